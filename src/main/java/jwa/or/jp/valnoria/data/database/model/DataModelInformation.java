/*
 * Stores information records keyed by an event_name column, using an ORMLite DAO obtained from
 * DBHelper on each call. save upserts an entity. find returns the first row with a given
 * event_name, or null. findAll returns every row in ascending lastupdate order, or null when there
 * are none. dumpAll and delete are built on findAll and find, and every DAO exception is logged
 * and turned into a null or 0 result.
 */
package jwa.or.jp.valnoria.data.database.model;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.data.database.entity.DataEntityInformation;
import jwa.or.jp.valnoria.util.log.Logger;

public class DataModelInformation {
    private static final String TAG = DataModelInformation.class.getSimpleName();
    private final Context context;

    /**
     * The stored context is not read by any method of this class.
     */
    public DataModelInformation(Context context)
    {
        this.context = context;
    }

    /**
     * 保存 Insert または Update
     * @param entityInformation
     */
    public void save (DataEntityInformation entityInformation)
    {
        DBHelper helper = DBHelper.getInstance();
        try
        {
            Dao<DataEntityInformation,Integer> dao = helper.getDao(DataEntityInformation.class);
            // Insert or update is decided by the entity's id, not by event_name, so saving a new
            // entity with an existing event_name can add a second row.
            dao.createOrUpdate(entityInformation);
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
    public DataEntityInformation find (String event_name)
    {
        DBHelper helper = DBHelper.getInstance();
        DataEntityInformation information = null;
        try
        {
            Dao<DataEntityInformation,Integer> dao = helper.getDao(DataEntityInformation.class);
            QueryBuilder<DataEntityInformation,Integer> queryBuilder = dao.queryBuilder();
            // Exact match on event_name. If there are duplicates, the first row the query returns
            // is used.
            PreparedQuery<DataEntityInformation> preparedQuery = queryBuilder.where().eq("event_name", event_name).prepare();
            List<DataEntityInformation> list = dao.query(preparedQuery);

            if ( list != null && list.size() > 0 && list.get(0) != null)
            {
                information =  list.get(0);
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return information;
    }

    /**
     * データを全て取得します。
     * @return 全件のリスト。データがない場合は null。
     */
    public List<DataEntityInformation> findAll ()
    {
        DBHelper helper = DBHelper.getInstance();
        List<DataEntityInformation> list = null;

        try
        {
            Dao<DataEntityInformation, Integer> dao = helper.getDao(DataEntityInformation.class);
            PreparedQuery<DataEntityInformation> preparedQuery = dao.queryBuilder().orderBy("lastupdate", true).prepare();
            list = dao.query(preparedQuery);

            // An empty result is turned into null rather than an empty list, so callers have to
            // null-check the result, as dumpAll does.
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
        // Reuses findAll, so an empty table, or a query that fails, logs nothing.
        List<DataEntityInformation> Entries = this.findAll();
        if (Entries == null) {
            return;
        }

        for (int i = 0; i < Entries.size(); i++) {
            Logger.d("DUMP", "[information] " + Entries.get(i).toString());
        }
    }

    public int delete (String event_name)
    {
        int rtnCode = 0;
        DBHelper helper = DBHelper.getInstance();
        try
        {
            Dao<DataEntityInformation,Integer> dao = helper.getDao(DataEntityInformation.class);
            // Looks up the row by event_name first. The return value is the number of rows
            // deleted, and it stays 0 when the lookup or the delete throws.
            rtnCode = dao.delete(this.find(event_name));
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return rtnCode;
    }

}
