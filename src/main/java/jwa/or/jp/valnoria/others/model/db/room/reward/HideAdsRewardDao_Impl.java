/*
 * Implements HideAdsRewardDao over a RoomDatabase. upsert and delete run through
 * DBUtil.performSuspending on a writable connection inside a transaction, and find runs on a
 * read-only connection without one. findAsFlow instead hands its query to FlowUtil.createFlow,
 * which reruns it whenever the hide_ads_reward table changes. The insert adapter is built once in
 * the constructor and reused by every upsert. Reads and delete filter on _id = 0, while upsert
 * writes whatever _id the entity carries.
 */
package jwa.or.jp.valnoria.others.model.db.room.reward;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class HideAdsRewardDao_Impl implements HideAdsRewardDao {
    private final RoomDatabase __db;
    /**
     * Binds count, lastUpdate and _id in that order to the three placeholders of its INSERT OR
     * REPLACE statement; the bind indexes must follow the column list in createQuery.
     */
    private final EntityInsertAdapter<HideAdsRewardEntity> __insertAdapterOfHideAdsRewardEntity;

    public HideAdsRewardDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfHideAdsRewardEntity = new EntityInsertAdapter<HideAdsRewardEntity>() {
            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull HideAdsRewardEntity entity) {
                statement.bindLong(1, entity.getCount());
                statement.bindLong(2, entity.getLastUpdate());
                // get_id is widened to long for bindLong. A row stored with an _id other than 0 is
                // never seen by find, findAsFlow or delete.
                statement.bindLong(3, (long)entity.get_id());
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `hide_ads_reward` (`count`,`lastUpdate`,`_id`) VALUES (?,?,?)";
            }
        };
    }

    /**
     * Every column here is a plain number, bound with bindLong or read with getLong, so the list
     * of converter classes is empty.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object upsert(final HideAdsRewardEntity entity, Continuation<? super Unit> continuation) {
        // false, true selects a writable connection and wraps the insert in a transaction;
        // returning Unit lets the suspend call complete with no value.
        return DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection connection) {
                HideAdsRewardDao_Impl.this.__insertAdapterOfHideAdsRewardEntity.insert(connection, entity);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object delete(Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Integer>() {
            @Override
            public Integer invoke(SQLiteConnection connection) {
                String sql = "DELETE FROM `hide_ads_reward` WHERE _id = 0";
                SQLiteStatement _stmt = connection.prepare(sql);

                int changedRows;
                try {
                    // A DELETE yields no rows, so one step runs it. The changed-row count is read
                    // from the connection before the statement is closed, for example 1 when the
                    // row existed and 0 otherwise.
                    _stmt.step();
                    changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    _stmt.close();
                }

                return Integer.valueOf(changedRows);
            }
        }, continuation);
    }

    @Override
    public Object find(Continuation<? super HideAdsRewardEntity> continuation) {
        // true, false runs the query on a read-only connection with no transaction, since nothing
        // is written.
        return DBUtil.performSuspending(this.__db, true, false, new Function1<SQLiteConnection, HideAdsRewardEntity>() {
            @Override
            public HideAdsRewardEntity invoke(SQLiteConnection connection) {
                String sql = "SELECT `hide_ads_reward`.`count` AS `count`, `hide_ads_reward`.`lastUpdate` AS `lastUpdate`, `hide_ads_reward`.`_id` AS `_id` FROM `hide_ads_reward` WHERE _id = 0";
                SQLiteStatement _stmt = connection.prepare(sql);

                HideAdsRewardEntity result;
                try {
                    // Columns are read by position, in the order of the aliases in the SELECT: 0
                    // count, 1 lastUpdate, 2 _id. If no row has _id 0 the result is null, so
                    // callers must handle a missing row.
                    if (_stmt.step()) {
                        // count is read as a 64-bit value and narrowed to int for the entity
                        // constructor.
                        int _tmpCount = (int)_stmt.getLong(0);
                        long _tmpLastUpdate = _stmt.getLong(1);
                        HideAdsRewardEntity _tmpResult = new HideAdsRewardEntity(_tmpCount, _tmpLastUpdate);
                        // The constructor takes only count and lastUpdate, so _id is set
                        // afterwards from column 2.
                        _tmpResult.set_id((int)_stmt.getLong(2));
                        result = _tmpResult;
                    } else {
                        result = null;
                    }
                } finally {
                    _stmt.close();
                }

                return result;
            }
        }, continuation);
    }

    @Override
    public Flow<HideAdsRewardEntity> findAsFlow() {
        String _sql = "SELECT `hide_ads_reward`.`count` AS `count`, `hide_ads_reward`.`lastUpdate` AS `lastUpdate`, `hide_ads_reward`.`_id` AS `_id` FROM `hide_ads_reward` WHERE _id = 0";
        // The flow watches only hide_ads_reward. Each change to that table reruns the block below
        // and emits the current row, or null once the row is gone.
        return FlowUtil.createFlow(this.__db, false, new String[]{"hide_ads_reward"}, new Function1<SQLiteConnection, HideAdsRewardEntity>() {
            @Override
            public HideAdsRewardEntity invoke(SQLiteConnection connection) {
                // The statement is prepared anew on every rerun and closed in finally, so none is
                // kept between emissions.
                SQLiteStatement _stmt = connection.prepare(_sql);

                HideAdsRewardEntity result;
                try {
                    if (_stmt.step()) {
                        int _tmpCount = (int)_stmt.getLong(0);
                        long _tmpLastUpdate = _stmt.getLong(1);
                        HideAdsRewardEntity _tmpResult = new HideAdsRewardEntity(_tmpCount, _tmpLastUpdate);
                        _tmpResult.set_id((int)_stmt.getLong(2));
                        result = _tmpResult;
                    } else {
                        result = null;
                    }
                } finally {
                    _stmt.close();
                }

                return result;
            }
        });
    }
}
