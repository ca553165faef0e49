/*
 * Reads and writes RegisteredIndexesEntity rows, each linking a parent DaysIndexesEntity tab to
 * one index type and a sort order. Every method gets the child DAO from the DBHelper singleton
 * and, like DaysIndexesModel, logs exceptions and returns null or 0 instead of throwing.
 * DaysIndexesModel calls save and the single-row delete for individual children. The batch methods
 * here go through every parent from DaysIndexesModel.findAll to add or remove one index type on
 * all tabs at once.
 */
package jwa.or.jp.valnoria.mvvm.model.db.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.mvvm.model.data.IndexesType;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.entity.RegisteredIndexesEntity;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * <pre>
 *     対象の日付タブと指数マッピングテーブル用モデル
 * </pre>
 */

public class RegisteredIndexesModel {

    /**
     * Log tag used when reporting every caught exception in this class.
     */
    private static final String TAG = RegisteredIndexesModel.class.getSimpleName();

    private RegisteredIndexesModel() {
    }

    /**
     * 対象地点の指数表示順序マッピングレコードを保存する
     * @param indexesEntity 保存するレコード
     */
    public static void save(RegisteredIndexesEntity indexesEntity) {
        Dao<RegisteredIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(RegisteredIndexesEntity.class);
            // createOrUpdate inserts the row when its id is not yet stored and updates it
            // otherwise, so saving the same entity twice does not add a second row.
            dao.createOrUpdate(indexesEntity);
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
    }

    public static List<RegisteredIndexesEntity> find(DaysIndexesEntity parent) {
        Dao<RegisteredIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(RegisteredIndexesEntity.class);
            QueryBuilder<RegisteredIndexesEntity, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.setWhere(queryBuilder.where().eq("", parent));
            PreparedQuery<RegisteredIndexesEntity> preparedQuery = queryBuilder.prepare();
            return dao.query(preparedQuery);
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return null;
    }

    /**
     * Returns every child row, or null when the query fails.
     */
    public static List<RegisteredIndexesEntity> findAll() {
        DBHelper helper = DBHelper.getInstance();
        try {
            return helper.getDao(RegisteredIndexesEntity.class).queryForAll();
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return null;
    }

    public static int delete(RegisteredIndexesEntity indexesEntity) {
        Dao<RegisteredIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(RegisteredIndexesEntity.class);
            return dao.delete(indexesEntity);
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return 0;
    }

    /**
     * Deletes only the first child of the parent whose type matches and returns the DAO's count;
     * returns 0 when no child has that type or an error occurs.
     */
    public static int delete(DaysIndexesEntity parent, IndexesType indexesType) {
        Dao<RegisteredIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(RegisteredIndexesEntity.class);

            for (RegisteredIndexesEntity indexesEntity : parent.getIndexes()) {
                if (indexesEntity.getIndexesType() == indexesType) {
                    return dao.delete(indexesEntity);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return 0;
    }

    /**
     * Adds up the per-row counts, so a parent with three children that are all deleted returns 3;
     * any error returns 0 even if some rows were already removed.
     */
    public static int delete(DaysIndexesEntity parent) {
        Dao<RegisteredIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            int delCount = 0;
            dao = helper.getDao(RegisteredIndexesEntity.class);
            for (RegisteredIndexesEntity indexesEntity : parent.getIndexes()) {
                delCount += dao.delete(indexesEntity);
            }
            return delCount;
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return 0;
    }

    /**
     * Batch-deletes everything findAll returns, and returns the count or 0 on error.
     */
    public static int deleteAll() {
        Dao<RegisteredIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(RegisteredIndexesEntity.class);
            return dao.delete(findAll());
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return 0;
    }

    /**
     * For each parent, first removes an existing child of the type and then adds a new one with
     * the given sort order, so calling this again replaces that child instead of adding another
     * alongside it.
     */
    public static void save4Batch(IndexesType indexesType, int sortOrder) {
        try {
            List<DaysIndexesEntity> daysIndexesEntityList = DaysIndexesModel.findAll();
            for (DaysIndexesEntity daysIndexesEntity : daysIndexesEntityList) {
                delete(daysIndexesEntity, indexesType);
                RegisteredIndexesEntity rie = new RegisteredIndexesEntity(daysIndexesEntity, indexesType, sortOrder);
                save(rie);
            }
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
    }

    /**
     * The break limits deletion to one child of the type per parent. Example: with three parents,
     * two of which hold the type, the result is 2.
     */
    public static int delete4Batch(IndexesType indexesType) {
        int delCount = 0;
        List<DaysIndexesEntity> daysIndexesEntityList = DaysIndexesModel.findAll();
        for (DaysIndexesEntity daysIndexesEntity : daysIndexesEntityList) {
            for (RegisteredIndexesEntity indexesEntity : daysIndexesEntity.getIndexes()) {
                if (indexesEntity.getIndexesType() == indexesType) {
                    delCount += delete(indexesEntity);
                    break;
                }
            }
        }
        return delCount;
    }
}
