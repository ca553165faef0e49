/*
 * Stores and reads a single GPS record through an ORMLite DAO that it obtains from DBHelper on
 * each call. find returns the oldest row by lastupdate. If there is no row or the query fails,
 * find builds a default entity with id 1 and saves it, so later calls see that row. isExist,
 * getMapPrefId and delete all go through find, which means each of them can create the default row
 * as a side effect.
 */
package jwa.or.jp.valnoria.data.database.model;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.data.database.entity.DataEntityGPS;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * GPS情報をデータベースに MODEL　クラス
 * SQLiteが入出力を担当
 */
public class DataModelGPS {

    private static final String TAG = DataModelGPS.class.getSimpleName();
    private final Context context;

    /**
     * The stored context is not read by any method of this class.
     */
    public DataModelGPS(Context context)
    {
        this.context = context;
    }

    /**
     * 保存 Insert または Update
     * @param entityGPS
     */
    public void save (DataEntityGPS entityGPS)
    {
        DBHelper helper = DBHelper.getInstance();
        try
        {
            Dao<DataEntityGPS,Integer> dao = helper.getDao(DataEntityGPS.class);
            // createOrUpdate inserts or updates based on the entity's id. Exceptions are logged,
            // not thrown.
            dao.createOrUpdate(entityGPS);
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
    }

    /**
     * データを検索して、取得します。複数件ヒットした場合は、最初のレコードが対象になります。
     * 存在しない場合は、プロパティ初期値を持った DataEntityGPSクラスのインスタンスが返ります。
     * @return 検索成功時のEntityデータ。
     */
    public DataEntityGPS find ()
    {
        DBHelper helper = DBHelper.getInstance();
        DataEntityGPS entityGPS = null;
        try
        {
            Dao<DataEntityGPS,Integer> dao = helper.getDao(DataEntityGPS.class);
            QueryBuilder<DataEntityGPS,Integer> queryBuilder = dao.queryBuilder();
            // Ascending order on lastupdate, so when several rows exist the one with the earliest
            // lastupdate is returned.
            PreparedQuery<DataEntityGPS> preparedQuery = queryBuilder.orderBy("lastupdate", true).prepare();
            List<DataEntityGPS> list = dao.query(preparedQuery);

            if ( list != null && list.size() > 0 && list.get(0) != null )
            {
                entityGPS =  list.get(0);
            }
            else
            {
                // The default entity has id 1 with zeros and empty strings. It is persisted at
                // once, so the next find returns it from the table.
                entityGPS = new DataEntityGPS(1,0,"", 0,"",0,"", 0,"", "", "");
                this.save(entityGPS);
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
            // A query failure also yields a saved default entity rather than null.
            entityGPS = new DataEntityGPS(1,0,"",0,"",0,"",0,"","","");
            this.save(entityGPS);
        }
        return entityGPS;
    }


    /**
     * データの存在チェックを行います。内部で find() が呼ばれます。
     * @return 成功true / 失敗 false
     */
    public boolean isExist ()
    {
        boolean rtnBool = false;
        try
        {
            // Because find substitutes a default entity whenever it is empty or fails, this
            // reports true even for a table that held no row before the call.
            DataEntityGPS entityGPS = this.find();
            if ( entityGPS != null )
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

    /**
     * Map表示用の都道府県IDを返す
     * @return ID
     */
    public int getMapPrefId()
    {
        int rtn = 0;
        try
        {
            DataEntityGPS entityGPS = this.find();
            if ( entityGPS != null )
            {
                // If the table was empty, this is the map prefecture ID of the default entity that
                // find just created.
                rtn = entityGPS.getMapPrefId();
            }
            else
            {
                rtn = 0;
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return rtn;
    }

    public int delete ()
    {
        int rtnCode = 0;
        DBHelper helper = DBHelper.getInstance();
        try
        {
            Dao<DataEntityGPS,Integer> dao = helper.getDao(DataEntityGPS.class);
            // Deletes the row that find returns. On an empty table, find first creates the default
            // row, and this call then deletes it again.
            rtnCode = dao.delete(this.find());
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return rtnCode;
    }

}
