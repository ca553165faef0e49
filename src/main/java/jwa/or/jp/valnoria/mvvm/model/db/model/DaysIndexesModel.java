/*
 * Keeps, for each forecast tab type and place code, a parent DaysIndexesEntity row that owns
 * RegisteredIndexesEntity child rows naming which indexes the tab shows and in what order. Every
 * method gets its DAO from the DBHelper singleton. Saves write the parent with createOrUpdate and
 * then pass each child to RegisteredIndexesModel, and deleting a single parent removes its
 * children through that model before the parent itself. Queries filter on the tabType and jisCode
 * columns, with the tab type stored as the enum name. Errors are logged and become null, 0 or a
 * silent return instead of being thrown, so callers must check results.
 */
package jwa.or.jp.valnoria.mvvm.model.db.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.mvvm.model.data.IndexesType;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.entity.RegisteredIndexesEntity;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * <pre>
 *     日予報日タブ選択時の指数選択モデル
 * </pre>
 */

public class DaysIndexesModel {

    /**
     * Log tag used when reporting every caught exception in this class.
     */
    private static final String TAG = DaysIndexesModel.class.getSimpleName();

    /**
     * Only static methods are used, so no instance is ever created.
     */
    private DaysIndexesModel() {}

    /**
     * 予報日区分タブに対する地点における初期表示指数のレコード群の生成。<br>
     * 既に存在すれば行データの削除となる。
     * @param jiscode 地点コード
     * @param forecastTabType 予報日付区分
     */
    public static void initialize(int jiscode, DaysIndexesEntity.ForecastTabType forecastTabType) {
        // The current-location tab is one slot whatever the place code, so every row of that tab
        // type is removed; a registered city loses only the row matching its own code.
        switch (forecastTabType) {
            case CURRENT_LOCATION:
                List<DaysIndexesEntity> oldEntryList = find(forecastTabType);
                if (oldEntryList != null && !oldEntryList.isEmpty()) {
                    for (final DaysIndexesEntity daysIndexesEntity : oldEntryList) {
                        delete(daysIndexesEntity);
                    }
                }
                break;
            case REGISTERED_CITY:
                DaysIndexesEntity oldEntry = find(forecastTabType, jiscode);
                if (oldEntry != null) {
                    delete(oldEntry);
                }
                break;
            default:
                break;
        }

        // The new parent gets three default indexes, and their sort orders 0, 1 and 2 set the
        // display order that findRegisteredIndexes later applies.
        DaysIndexesEntity daysIndexesEntity = new DaysIndexesEntity(jiscode, forecastTabType);
        List<RegisteredIndexesEntity> indexesEntryList = new ArrayList<>();
        indexesEntryList.add(new RegisteredIndexesEntity(daysIndexesEntity, IndexesType.uv_index_ranking,0));
        indexesEntryList.add(new RegisteredIndexesEntity(daysIndexesEntity, IndexesType.particulate_matter,1));
        indexesEntryList.add(new RegisteredIndexesEntity(daysIndexesEntity, IndexesType.cloth_dried, 2));
        save(daysIndexesEntity, indexesEntryList);
    }

    /**
     * 現在地タブの表示指数を元に、登録地点タブの表示指数のレコード群を生成
     * @param jiscode 地点コード
     */
    public static void initialize4CurrentLocTabIndexes(int jiscode) {
        // A current-location parent must already exist: if it is missing, find4Batch returns null
        // and the getIndexes call below throws a NullPointerException that nothing here catches.
        DaysIndexesEntity oldEntry = find(DaysIndexesEntity.ForecastTabType.REGISTERED_CITY, jiscode);
        if (oldEntry != null) {
            delete(oldEntry);
        }
        DaysIndexesEntity daysIndexesEntity = new DaysIndexesEntity(jiscode, DaysIndexesEntity.ForecastTabType.REGISTERED_CITY);
        List<RegisteredIndexesEntity> indexesEntryList = new ArrayList<>();
        // Copies the type and sort order of each current-location child into a new child of the
        // registered-city parent, so both tabs show the same indexes in the same order.
        for (RegisteredIndexesEntity indexesEntity : find4Batch().getIndexes()) {
            indexesEntryList.add(new RegisteredIndexesEntity(daysIndexesEntity, indexesEntity.getIndexesType(), indexesEntity.getSortOrder()));
        }
        save(daysIndexesEntity, indexesEntryList);
    }

    /**
     * 対象タブの表示指数レコード群を保存
     * @param parent 地点登録レコード
     * @param registeredIndexes 対象日タブの表示指数の順位つきレコード群
     */
    public static void save(DaysIndexesEntity parent, List<RegisteredIndexesEntity> registeredIndexes) {
        Dao<DaysIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            // 現在地タブは一つ登録地点で差し替える
            if (parent.getTabType().equals(DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION.toString())) {
                delete(DaysIndexesEntity.ForecastTabType.valueOf(parent.getTabType()));
            }
            // Both DAOs are requested before any write, though only the parent DAO is kept.
            dao = helper.getDao(DaysIndexesEntity.class);
            helper.getDao(RegisteredIndexesEntity.class);
            // The parent is written before its children so that the children saved next refer to a
            // stored parent.
            dao.createOrUpdate(parent);
            // RegisteredIndexesModel.save catches its own errors, so one failed child is logged
            // and the remaining children are still saved.
            for (final RegisteredIndexesEntity index : registeredIndexes) {
                RegisteredIndexesModel.save(index);
            }
        } catch (Exception e){
            Logger.e(TAG, "例外が発生しました", e);
        }
    }

    /**
     * Single-child form of save: it replaces the current-location slot and writes the parent in
     * the same way, then stores only the given child.
     */
    public static void save(DaysIndexesEntity parent, RegisteredIndexesEntity registeredIndexes) {
        Dao<DaysIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            if (parent.getTabType().equals(DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION.toString())) {
                delete(DaysIndexesEntity.ForecastTabType.valueOf(parent.getTabType()));
            }
            dao = helper.getDao(DaysIndexesEntity.class);
            helper.getDao(RegisteredIndexesEntity.class);
            dao.createOrUpdate(parent);
            RegisteredIndexesModel.save(registeredIndexes);
        } catch (Exception e){
            Logger.e(TAG, "例外が発生しました", e);
        }
    }

    /**
     * Returns the number of parent rows the DAO removed, or 0 on error; children are deleted one
     * by one first, and a null collection means there are none to remove.
     */
    public static int delete(DaysIndexesEntity indexesEntity) {
        Dao<DaysIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(DaysIndexesEntity.class);
            ForeignCollection<RegisteredIndexesEntity> indexesEntities = indexesEntity.getIndexes();
            if (indexesEntities != null) {
                for (final RegisteredIndexesEntity entity : indexesEntities) {
                    RegisteredIndexesModel.delete(entity);
                }
            }
            return dao.delete(indexesEntity);
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return 0;
    }

    /**
     * Batch-deletes every parent row of the tab type and returns the count, or 0 on error; unlike
     * delete(DaysIndexesEntity), it removes no children.
     */
    public static int delete(DaysIndexesEntity.ForecastTabType forecastTabType) {
        Dao<DaysIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(DaysIndexesEntity.class);
            QueryBuilder<DaysIndexesEntity, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.setWhere(queryBuilder.where().eq("tabType", forecastTabType.toString()));
            PreparedQuery<DaysIndexesEntity> preparedQuery = queryBuilder.prepare();
            List<DaysIndexesEntity> list = dao.query(preparedQuery);
            return dao.delete(list);
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return 0;
    }

    /**
     * Returns only the first parent that matches both the tab type and the place code; null means
     * no match or a failed query.
     */
    public static DaysIndexesEntity find(DaysIndexesEntity.ForecastTabType forecastTabType, int jiscode) {
        Dao<DaysIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(DaysIndexesEntity.class);
            QueryBuilder<DaysIndexesEntity, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.setWhere(queryBuilder.where().eq("tabType", forecastTabType.toString()).and().eq("jisCode", jiscode));
            PreparedQuery<DaysIndexesEntity> preparedQuery = queryBuilder.prepare();
            List<DaysIndexesEntity> list = dao.query(preparedQuery);
            return list.size() > 0 ? list.get(0) : null;
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return null;
    }

    /**
     * An empty list means there are no rows of this tab type, while null means the query failed.
     */
    public static List<DaysIndexesEntity> find(DaysIndexesEntity.ForecastTabType forecastTabType) {
        Dao<DaysIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(DaysIndexesEntity.class);
            QueryBuilder<DaysIndexesEntity, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.setWhere(queryBuilder.where().eq("tabType", forecastTabType.toString()));
            PreparedQuery<DaysIndexesEntity> preparedQuery = queryBuilder.prepare();
            return dao.query(preparedQuery);
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return null;
    }

    /**
     * A null from the DAO becomes an empty list, but an exception still returns null.
     */
    public static List<DaysIndexesEntity> findAll() {
        DBHelper helper = DBHelper.getInstance();
        try {
            List<DaysIndexesEntity> list = helper.getDao(DaysIndexesEntity.class).queryForAll();
            return (list != null ? list : new ArrayList<>());
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return null;
    }

    /**
     * Picks the parent the same way initialize does (the first current-location row, or the row
     * for the place code) and returns its children sorted by ascending sort order, or null when
     * there is no parent. Example: children with orders 2, 0, 1 come back in the order 0, 1, 2.
     */
    public static List<RegisteredIndexesEntity> findRegisteredIndexes(DaysIndexesEntity.ForecastTabType forecastTabType, int jiscode) {
        DaysIndexesEntity daysIndexesEntity = null;
        List<RegisteredIndexesEntity> registeredIndexesEntityList = null;
        switch (forecastTabType) {
            case CURRENT_LOCATION:
                List<DaysIndexesEntity> daysIndexesEntityList = find(forecastTabType);
                if (daysIndexesEntityList != null && !daysIndexesEntityList.isEmpty()) {
                    daysIndexesEntity = daysIndexesEntityList.get(0);
                }
                break;
            case REGISTERED_CITY:
                daysIndexesEntity = find(forecastTabType, jiscode);
                break;
            default:
                break;
        }
        if (daysIndexesEntity != null) {
            // The children are copied so the sort runs on a plain list and not on the entity's
            // foreign collection.
            registeredIndexesEntityList = new LinkedList<>(daysIndexesEntity.getIndexes());
            // The subtraction comparator is correct only while sort orders stay small enough that
            // the difference cannot overflow an int.
            Collections.sort(registeredIndexesEntityList, (lhs, rhs) -> lhs.getSortOrder() - rhs.getSortOrder());
        }
        return registeredIndexesEntityList;
    }

    /**
     * Deletes all parent rows returned by findAll in one batch and returns the count, or 0 on
     * error.
     */
    public static int deleteAll() {
        Dao<DaysIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(DaysIndexesEntity.class);
            List<DaysIndexesEntity> list = findAll();
            return dao.delete(list);
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return 0;
    }

    /**
     * Returns the first current-location parent; with no rows, get(0) throws, and the exception is
     * logged and turned into null.
     */
    public static DaysIndexesEntity find4Batch() {
        Dao<DaysIndexesEntity, Integer> dao;
        DBHelper helper = DBHelper.getInstance();
        try {
            dao = helper.getDao(DaysIndexesEntity.class);
            QueryBuilder<DaysIndexesEntity, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.setWhere(queryBuilder.where().eq("tabType", DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION));
            PreparedQuery<DaysIndexesEntity> preparedQuery = queryBuilder.prepare();
            List<DaysIndexesEntity> list = dao.query(preparedQuery);
            return list.get(0);
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return null;
    }

    /**
     * Calls the single-child save once for every parent from findAll, passing the same child
     * entity each time.
     */
    public static void save4Batch(RegisteredIndexesEntity registeredIndexesEntity) {
        for (DaysIndexesEntity parent : findAll()) {
            save(parent, registeredIndexesEntity);
        }
    }
}
