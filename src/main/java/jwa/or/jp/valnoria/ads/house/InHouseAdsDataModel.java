/*
 * Stores and reads in-house ad entities through ORMLite DAOs from the shared DBHelper, keyed by
 * the id column. Each method catches and logs its own exceptions and returns null or 0 instead of
 * throwing. Only save notifies observers of InHouseAdsDataContract.CONTENT_URI after a successful
 * write; find, findAll and delete send no notification.
 */
package jwa.or.jp.valnoria.ads.house;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.data.database.InHouseAdsDataContract;
import jwa.or.jp.valnoria.util.log.Logger;

public class InHouseAdsDataModel
{
    private static final String TAG = InHouseAdsDataEntity.class.getSimpleName();

    /**
     * Used only to reach the content resolver for change notifications.
     */
    private final Context context;

    public InHouseAdsDataModel( Context context )
    {
        this.context = context;
    }



    public void save( InHouseAdsDataEntity entity )
    {
        Logger.d(TAG, "save()");
        Logger.d(TAG, entity.toString());

        DBHelper helper = DBHelper.getInstance();

        try
        {
            Dao<InHouseAdsDataEntity, Long> dao = helper.getDao(InHouseAdsDataEntity.class);

            QueryBuilder<InHouseAdsDataEntity, Long> queryBuilder = dao.queryBuilder();
            // Looks up existing rows with the entity's id to choose between the replace path and
            // the insert path.
            queryBuilder.where().eq("id", entity.getId());

            List<InHouseAdsDataEntity> list = queryBuilder.query();
            // idで検索して登録済みならアップデート
            if( list != null )
            {
                if( list.size() > 0 )
                {
                    // update
                    Logger.d(TAG, "dao.update(entity)");

                    // delete
                    DeleteBuilder<InHouseAdsDataEntity, Long> deleteBuilder = dao.deleteBuilder();
                    // The existing row is removed first, so createOrUpdate then inserts the entity
                    // as a new row instead of updating its fields in place.
                    deleteBuilder.where().eq("id", entity.getId());
                    PreparedDelete<InHouseAdsDataEntity> preparedDelete = deleteBuilder.prepare();
                    dao.delete(preparedDelete);

                    Dao.CreateOrUpdateStatus status = dao.createOrUpdate(entity);

                    int result = status.getNumLinesChanged();
                    Logger.d(TAG, "update result = " + result);
                }
                else
                {
                    // insert
                    Logger.d(TAG, "dao.createOrUpdate(entity) 1");
                    // No row with this id exists, so createOrUpdate inserts the entity; the
                    // null-list branch below does the same.
                    dao.createOrUpdate(entity);
                }
            }
            else
            {
                // insert
                Logger.d(TAG, "dao.createOrUpdate(entity) 2");
                dao.createOrUpdate(entity);
            }

            // Skipped when any step above throws, because the exception jumps straight to the
            // catch.
            context.getContentResolver().notifyChange(InHouseAdsDataContract.CONTENT_URI, null);

        } catch(Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }
    }


    /**
     * Returns the first row whose id equals the argument, or null when no row matches or the query
     * fails.
     */
    public InHouseAdsDataEntity find( String id )
    {
        InHouseAdsDataEntity entity = null;

        DBHelper helper = DBHelper.getInstance();

        try
        {
            Dao<InHouseAdsDataEntity,Integer> dao = helper.getDao(InHouseAdsDataEntity.class);

            QueryBuilder<InHouseAdsDataEntity,Integer> qb = dao.queryBuilder();

            PreparedQuery<InHouseAdsDataEntity> pq =
                    qb.where().eq("id", id).prepare();

            List<InHouseAdsDataEntity> list = dao.query(pq);

            if( list != null )
            {
                if( list.size() != 0 )
                {
                    entity = list.get(0);
                }
            }

        } catch(Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }

        return entity;
    }


    public List<InHouseAdsDataEntity> findAll()
    {
        List<InHouseAdsDataEntity> list = null;

        DBHelper helper = DBHelper.getInstance();

        try
        {
            Dao<InHouseAdsDataEntity, Integer> dao = helper.getDao(InHouseAdsDataEntity.class);

            QueryBuilder<InHouseAdsDataEntity, Integer> qb = dao.queryBuilder();
            // Rows come back in ascending id order; the result is null rather than empty when the
            // query throws.
            qb.orderBy("id", true);

            PreparedQuery<InHouseAdsDataEntity> pq = qb.prepare();
            list = dao.query(pq);

        } catch(Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }

        return list;
    }



    public int delete( String id )
    {
        int result = 0;

        DBHelper helper = DBHelper.getInstance();

        try
        {
            Dao<InHouseAdsDataEntity, Integer> dao = helper.getDao(InHouseAdsDataEntity.class);
            // Looks the row up by id and deletes that entity; the result is the count that
            // dao.delete reports, and it stays 0 if an exception is thrown.
            InHouseAdsDataEntity entity = find(id);
            result = dao.delete(entity);

        } catch(Exception e)
        {
            Logger.e(TAG, "例外が発生しました", e);
        }

        return result;
    }




}
