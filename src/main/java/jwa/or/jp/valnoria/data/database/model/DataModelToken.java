/*
 * Stores a push token record through an ORMLite DAO obtained from DBHelper on each call. find
 * returns the row with the earliest lastupdate. If the table is empty, find inserts an entity with
 * id 1 and empty token fields. save calls find first, so it can copy the stored old token onto the
 * incoming entity before upserting it. Saving therefore creates the id-1 row as a side effect
 * whenever the table was empty.
 */
package jwa.or.jp.valnoria.data.database.model;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;

import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.data.database.entity.DataEntityToken;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * トークンをデータベースに格納するModelクラス
 * SQLiteが入出力を担当
 */
public class DataModelToken {

    private static final String TAG = DataModelToken.class.getSimpleName();
    private final Context context;

    /**
     * The stored context is not read by any method of this class.
     */
    public DataModelToken(Context context)
    {
        this.context = context;
    }

    /**
     * 保存 Insert または Update
     * すでに前のデータが存在し、 oldtoken項目を持っている時に、新しいデータの token 項目が null でなければ
     * 既存の oldtoken を代入する
     * @param entityToken
     */
    public void save (DataEntityToken entityToken)
    {
        DBHelper helper = DBHelper.getInstance();
        try
        {
            // This may insert the default id-1 row when the table is empty. In that case the old
            // token read below comes from that new row.
            DataEntityToken currEntityToken = this.find();

            //すでに前のデータが存在し、 oldtoken項目を持っている時に、新しいデータの token 項目が null でなければ
            //既存の oldtoken を代入する
            if ( (entityToken != null) && (currEntityToken != null) ) {
                String oldToken = currEntityToken.getOldToken();
                // The copy needs both values to be non-null: a non-null new token and a non-null
                // stored old token. Otherwise the entity's own old token is saved unchanged.
                if ( (entityToken.getToken() != null) && ( oldToken != null ) ) {
                    entityToken.setOldToken(oldToken);
                }
            }

            Dao<DataEntityToken,Integer> dao = helper.getDao(DataEntityToken.class);
            // Upsert by the entity's id. Exceptions are logged, so the caller cannot tell that the
            // save failed.
            dao.createOrUpdate(entityToken);
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
    }

    /**
     * データを検索して、取得します。複数件ヒットした場合は、最初のレコードが対象になります。
     * 存在しない場合は、新規にレコードを作ります。
     * @return 検索成功時のEntityデータ。
     */
    public DataEntityToken find ()
    {
        DBHelper helper = DBHelper.getInstance();
        DataEntityToken entityToken = null;
        try
        {
            Dao<DataEntityToken,Integer> dao = helper.getDao(DataEntityToken.class);
            // Ascending lastupdate order, so the oldest row is returned when there are several.
            PreparedQuery<DataEntityToken> preparedQuery = dao.queryBuilder().orderBy("lastupdate", true).prepare();
            List<DataEntityToken>  list = dao.query(preparedQuery);

            if ( list != null && list.size() > 0 && list.get(0) != null)
            {
                entityToken =  list.get(0);
            }
            else
            {
                // Inserted right away, so every later find sees a row.
                entityToken = new DataEntityToken(1, "", "");
                dao.createOrUpdate(entityToken);
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
            // Null is returned only when the query or the default insert throws. save then skips
            // the old-token copy.
            entityToken = null;
        }
        return entityToken;
    }



}
