/*
 * Stores per-widget management records keyed by app_widget_id, through an ORMLite DAO obtained
 * from DBHelper on each call. save upserts an entity. find returns the first row for a widget ID,
 * or null. findAll returns all rows by ascending lastupdate, or null when there are none. dumpAll
 * logs every row and delete removes the row that find locates. DAO exceptions are logged and
 * turned into null or 0 results, not rethrown.
 */
package jwa.or.jp.valnoria.data.database.model;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.data.database.entity.DataEntityWidget;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * ウィジェットの管理情報をデータベースに保存するためのModelクラス
 * SQLiteが入出力を担当
 */
public class DataModelWidget {

    private static final String TAG = DataModelWidget.class.getSimpleName();
    private final Context context;

    /**
     * The stored context is not read by any method of this class.
     */
    public DataModelWidget(Context context)
    {
        this.context = context;
    }

    /**
     * 保存 Insert または Update
     * @param entityWidget
     */
    public void save (DataEntityWidget entityWidget)
    {
        DBHelper helper = DBHelper.getInstance();
        try
        {
            Dao<DataEntityWidget,Integer> dao = helper.getDao(DataEntityWidget.class);
            // createOrUpdate matches on the entity's id, which is not necessarily app_widget_id,
            // so uniqueness per widget depends on the ids that callers set.
            dao.createOrUpdate(entityWidget);
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
    }

    /**
     * データを検索して、取得します。複数件ヒットした場合は、最初のレコードが対象になります。
     * 存在しない場合は、nullが返る。
     * @return 検索成功時のEntityデータ。
     */
    public DataEntityWidget find (int app_widget_id)
    {
        DBHelper helper = DBHelper.getInstance();
        DataEntityWidget widget = null;
        try
        {
            Dao<DataEntityWidget,Integer> dao = helper.getDao(DataEntityWidget.class);
            QueryBuilder<DataEntityWidget,Integer> queryBuilder = dao.queryBuilder();
            // Exact match on app_widget_id. Only the first matching row is returned, and null
            // means no row or a failed query.
            PreparedQuery<DataEntityWidget> preparedQuery = queryBuilder.where().eq("app_widget_id",app_widget_id).prepare();
            List<DataEntityWidget>  list = dao.query(preparedQuery);

            if ( list != null && list.size() > 0 && list.get(0) != null)
            {
                widget =  list.get(0);
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return widget;
    }

    /**
     * データを全て取得します。
     * @return 全件のリスト。データがない場合は null。
     */
    public List<DataEntityWidget> findAll ()
    {
        DBHelper helper = DBHelper.getInstance();
        List<DataEntityWidget> list = null;

        try
        {
            Dao<DataEntityWidget, Integer> dao = helper.getDao(DataEntityWidget.class);
            PreparedQuery	<DataEntityWidget> preparedQuery = dao.queryBuilder().orderBy("lastupdate", true).prepare();
            list = dao.query(preparedQuery);

            // An empty table gives null instead of an empty list, so callers must null-check it
            // before iterating.
            if (list != null && list.size()>0 && list.get(0) != null ) {
                return list;
            }
            list = null;
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
            list = null;
        }
        return list;
    }

    /**
     *  データベースに全て格納されている情報のダンプ
     */
    public  void dumpAll()
    {
        // Relies on findAll returning null for an empty or failed query. It returns early in that
        // case.
        List<DataEntityWidget> Entries = this.findAll();
        if (Entries == null) {
            return;
        }

        for (int i = 0; i < Entries.size(); i++) {
            Logger.d("DUMP", "[widget] " + Entries.get(i).toString());
        }
    }

    public int delete (int app_widget_id)
    {
        int rtnCode = 0;
        DBHelper helper = DBHelper.getInstance();
        try
        {
            Dao<DataEntityWidget,Integer> dao = helper.getDao(DataEntityWidget.class);
            // Finds the row by app_widget_id, then deletes it. The result is the number of rows
            // removed, and it stays 0 when the lookup or the delete throws.
            rtnCode = dao.delete(this.find(app_widget_id));
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return rtnCode;
    }



}
