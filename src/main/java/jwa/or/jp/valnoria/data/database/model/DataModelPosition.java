/*
 * Keeps the tab position from the last time the screen was opened, as one row with id 1, through
 * an ORMLite DAO obtained from DBHelper on each call. If that row is missing, find creates it with
 * position 0. getPosition reads through find and falls back to DEFAULT_POSITION only when find
 * returns null, which happens when the query throws. isExist and delete are also built on find.
 */
package jwa.or.jp.valnoria.data.database.model;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;

import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.data.database.entity.DataEntityPosition;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * 前回開いた際のタブの位置をデータベースに格納  MODEL　クラス
 * SQLiteが入出力を担当
 */
public class DataModelPosition {

    private static final String TAG = DataModelPosition.class.getSimpleName();
    private final Context context;
    /**
     * Returned by getPosition only when find fails. An empty table yields 0 instead, because find
     * writes a row with position 0.
     */
    private static final int DEFAULT_POSITION = 5;


    public DataModelPosition(Context context)
    {
        this.context = context;
    }

    /**
     * 保存 Insert または Update
     * @param entityPosition
     */
    public void save (DataEntityPosition entityPosition)
    {
        DBHelper helper = DBHelper.getInstance();
        try
        {
            Dao<DataEntityPosition,Integer> dao = helper.getDao(DataEntityPosition.class);
            dao.createOrUpdate(entityPosition);
            // The entity itself is concatenated into the message, so what gets logged is its
            // toString() output.
            Logger.d(TAG + ":save()", "Tab位置を保存しました。tabPosition = " + entityPosition);
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
    }

    /**
     * データを検索して、取得します。複数件ヒットした場合は、最初のレコードが対象になります。
     * @return 検索成功時のEntityデータ。
     */
    public DataEntityPosition find ()
    {
        DBHelper helper = DBHelper.getInstance();
        DataEntityPosition entityPosition = null;
        try
        {
            Dao<DataEntityPosition,Integer> dao = helper.getDao(DataEntityPosition.class);
            // Restricted to id 1, the only row that find creates. Ordering by lastupdate therefore
            // matters only if several rows share that id.
            PreparedQuery<DataEntityPosition> preparedQuery = dao.queryBuilder().orderBy("lastupdate", true).where().idEq(1).prepare();
            List<DataEntityPosition> list = dao.query(preparedQuery);

            if ( list != null && list.size() > 0 && list.get(0) != null)
            {
                entityPosition =  list.get(0);
            }
            else
            {
                //データがまだ存在しない場合は、仮にTab位置に0を書き込む。
                entityPosition = new DataEntityPosition(1, 0);
                // Saving the placeholder means later reads return the stored 0 and not
                // DEFAULT_POSITION.
                this.save(entityPosition);
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
            // Null here is the one case where getPosition falls back to DEFAULT_POSITION and
            // isExist returns false.
            entityPosition = null;
        }
        return entityPosition;
    }

    /**
     * タブ位置を返す。データがない場合は、デフォルト値を返す。
     * @return ポジション
     */
    public int getPosition ()
    {
        DataEntityPosition entityPosition = this.find();
        if ( entityPosition != null ) {
            return entityPosition.getPosition();
        }
        else {
            return DEFAULT_POSITION;
        }
    }

    public boolean isExist ()
    {
        boolean rtnBool = false;
        DBHelper helper = DBHelper.getInstance();
        try
        {
            // Because find creates the row when it is missing, this returns false only when find
            // throws.
            DataEntityPosition position = this.find();
            if ( position != null )
            {
                rtnBool = true;
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return rtnBool;
    }

    public int delete ()
    {
        int rtnCode = 0;
        DBHelper helper = DBHelper.getInstance();
        try
        {
            Dao<DataEntityPosition,Integer> dao = helper.getDao(DataEntityPosition.class);
            // If the row did not exist, find creates it first and this call then deletes it.
            rtnCode = dao.delete(this.find());
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return rtnCode;
    }

}
