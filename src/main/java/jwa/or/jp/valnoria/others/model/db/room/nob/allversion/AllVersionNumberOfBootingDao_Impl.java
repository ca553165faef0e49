/*
 * Room implementation of the all-version DAO, which stores numberOfBooting under the onlyKey row.
 * Writes go through one upsert adapter that pairs an INSERT with an UPDATE keyed on onlyKey. find
 * and findAsFlow run the same two-column SELECT and map its first row to an entity, or return null
 * when no row matches. find reads once while suspending, and findAsFlow re-runs the query whenever
 * Room sees the table change.
 */
package jwa.or.jp.valnoria.others.model.db.room.nob.allversion;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class AllVersionNumberOfBootingDao_Impl implements AllVersionNumberOfBootingDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every upsert call; it holds the insert and
     * update statements below.
     */
    private final EntityUpsertAdapter<AllVersionNumberOfBootingEntity> __upsertAdapterOfAllVersionNumberOfBootingEntity;

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public AllVersionNumberOfBootingDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        // The upsert adapter tries the INSERT first and falls back to the UPDATE when the insert
        // fails on a unique-constraint conflict.
        this.__upsertAdapterOfAllVersionNumberOfBootingEntity = new EntityUpsertAdapter<>(new EntityInsertAdapter<AllVersionNumberOfBootingEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT INTO `all_version_number_of_booting` (`numberOfBooting`,`onlyKey`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull AllVersionNumberOfBootingEntity entity) {
                // Parameter order must match the column list: numberOfBooting at 1, onlyKey at 2.
                statement.bindLong(1, (long) entity.getNumberOfBooting());
                String onlyKey = entity.getOnlyKey();
                // A null key is written as SQL NULL rather than failing.
                if (onlyKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, onlyKey);
                }
            }
        }, new EntityDeleteOrUpdateAdapter<AllVersionNumberOfBootingEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE `all_version_number_of_booting` SET `numberOfBooting` = ?,`onlyKey` = ? WHERE `onlyKey` = ?";
            }

            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull AllVersionNumberOfBootingEntity entity) {
                statement.bindLong(1, (long) entity.getNumberOfBooting());
                String onlyKey = entity.getOnlyKey();
                if (onlyKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, onlyKey);
                }
                // onlyKey is bound twice, as the new value and as the WHERE match, so the key
                // itself is left unchanged; a null key binds NULL in the WHERE, which matches no
                // row.
                String onlyKey2 = entity.getOnlyKey();
                if (onlyKey2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, onlyKey2);
                }
            }
        });
    }

    @Override
    public void upsert(final AllVersionNumberOfBootingEntity item) {
        // Runs on a writable connection inside a transaction, blocking until the insert or update
        // finishes.
        DBUtil.performBlocking(this.__db, false, true, _connection -> {
            this.__upsertAdapterOfAllVersionNumberOfBootingEntity.upsert(_connection, item);
            return null;
        });
    }

    @Override
    public Object find(Continuation<? super AllVersionNumberOfBootingEntity> continuation) {
        // Columns are aliased in a fixed order, so the reader below can use positions 0 and 1
        // without name lookups.
        final String sql = "Select `all_version_number_of_booting`.`numberOfBooting` AS `numberOfBooting`, `all_version_number_of_booting`.`onlyKey` AS `onlyKey` From all_version_number_of_booting Where onlyKey = \"AllVersionNumberOfBooting\"";
        // Read-only and outside a transaction; the result comes back through the continuation, so
        // the caller suspends instead of blocking.
        return DBUtil.performSuspending(this.__db, true, false, _connection -> {
            AllVersionNumberOfBootingEntity allVersionNumberOfBootingEntity;
            SQLiteStatement _stmt = _connection.prepare(sql);
            try {
                // Only the first row is read; step returning false means no row has the fixed key,
                // and the result is null.
                if (_stmt.step()) {
                    String str = null;
                    // The stored 64-bit integer is narrowed to int, so values beyond the int range
                    // wrap.
                    int i = (int) _stmt.getLong(0);
                    AllVersionNumberOfBootingEntity allVersionNumberOfBootingEntity2 = new AllVersionNumberOfBootingEntity(i);
                    if (!_stmt.isNull(1)) {
                        str = _stmt.getText(1);
                    }
                    // The key is applied after construction and is null when the column holds
                    // NULL.
                    allVersionNumberOfBootingEntity2.setOnlyKey(str);
                    allVersionNumberOfBootingEntity = allVersionNumberOfBootingEntity2;
                } else {
                    allVersionNumberOfBootingEntity = null;
                }
                return allVersionNumberOfBootingEntity;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Flow<AllVersionNumberOfBootingEntity> findAsFlow() {
        final String sql = "Select `all_version_number_of_booting`.`numberOfBooting` AS `numberOfBooting`, `all_version_number_of_booting`.`onlyKey` AS `onlyKey` From all_version_number_of_booting Where onlyKey = \"AllVersionNumberOfBooting\"";
        // Observes the all_version_number_of_booting table: each change re-runs this block and
        // emits the fresh entity, or null once the row is gone.
        return FlowUtil.createFlow(this.__db, false, new String[]{"all_version_number_of_booting"}, _connection -> {
            AllVersionNumberOfBootingEntity allVersionNumberOfBootingEntity;
            SQLiteStatement _stmt = _connection.prepare(sql);
            try {
                if (_stmt.step()) {
                    String str = null;
                    int i = (int) _stmt.getLong(0);
                    AllVersionNumberOfBootingEntity allVersionNumberOfBootingEntity2 = new AllVersionNumberOfBootingEntity(i);
                    if (!_stmt.isNull(1)) {
                        str = _stmt.getText(1);
                    }
                    allVersionNumberOfBootingEntity2.setOnlyKey(str);
                    allVersionNumberOfBootingEntity = allVersionNumberOfBootingEntity2;
                } else {
                    allVersionNumberOfBootingEntity = null;
                }
                return allVersionNumberOfBootingEntity;
            } finally {
                _stmt.close();
            }
        });
    }
}
