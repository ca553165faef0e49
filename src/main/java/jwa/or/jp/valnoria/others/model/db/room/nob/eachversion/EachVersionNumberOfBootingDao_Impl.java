/*
 * Room implementation of the per-version DAO, where each row pairs a versionCode with its
 * numberOfBooting. The upsert adapter inserts a row and, on a conflict, updates the row with the
 * same versionCode. find and findAsFlow bind the requested versionCode into a SELECT * and build
 * an entity from the first matching row, returning null when that version has no row. findAsFlow
 * repeats this whenever the table changes.
 */
package jwa.or.jp.valnoria.others.model.db.room.nob.eachversion;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class EachVersionNumberOfBootingDao_Impl implements EachVersionNumberOfBootingDao {
    private final RoomDatabase __db;
    private final EntityUpsertAdapter<EachVersionNumberOfBootingEntity> __upsertAdapterOfEachVersionNumberOfBootingEntity;

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public EachVersionNumberOfBootingDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        // Example: upserting version 12 with count 3 first tries INSERT (12, 3); if a row for 12
        // already exists and the insert hits a unique-constraint conflict, the UPDATE sets count 3
        // WHERE versionCode = 12.
        this.__upsertAdapterOfEachVersionNumberOfBootingEntity = new EntityUpsertAdapter<>(new EntityInsertAdapter<EachVersionNumberOfBootingEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT INTO `each_version_number_of_booting` (`versionCode`,`numberOfBooting`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull EachVersionNumberOfBootingEntity entity) {
                statement.bindLong(1, (long) entity.getVersionCode());
                statement.bindLong(2, (long) entity.getNumberOfBooting());
            }
        }, new EntityDeleteOrUpdateAdapter<EachVersionNumberOfBootingEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE `each_version_number_of_booting` SET `versionCode` = ?,`numberOfBooting` = ? WHERE `versionCode` = ?";
            }

            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull EachVersionNumberOfBootingEntity entity) {
                statement.bindLong(1, (long) entity.getVersionCode());
                statement.bindLong(2, (long) entity.getNumberOfBooting());
                // versionCode fills both the SET and the WHERE, so the update never moves a row to
                // another version.
                statement.bindLong(3, (long) entity.getVersionCode());
            }
        });
    }

    @Override
    public void upsert(final EachVersionNumberOfBootingEntity item) {
        // Uses a writable connection inside a transaction, and the caller's thread blocks until it
        // is done.
        DBUtil.performBlocking(this.__db, false, true, _connection -> {
            this.__upsertAdapterOfEachVersionNumberOfBootingEntity.upsert(_connection, item);
            return null;
        });
    }

    @Override
    public Object find(final int targetVersionCode, Continuation<? super EachVersionNumberOfBootingEntity> continuation) {
        final String sql = "Select * From each_version_number_of_booting Where versionCode = ?";
        // Read-only with no transaction; the result comes back through the continuation.
        return DBUtil.performSuspending(this.__db, true, false, _connection -> {
            EachVersionNumberOfBootingEntity eachVersionNumberOfBootingEntity;
            SQLiteStatement _stmt = _connection.prepare(sql);
            try {
                _stmt.bindLong(1, targetVersionCode);
                // SELECT * gives no fixed column order, so positions are looked up by name; a
                // missing column throws rather than reading the wrong value.
                int _columnIndexOfVersionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "versionCode");
                int _columnIndexOfNumberOfBooting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfBooting");
                // Only the first matching row is used; if there is none, the result is null.
                if (_stmt.step()) {
                    // Both columns are narrowed from long to int.
                    int i = (int) _stmt.getLong(_columnIndexOfVersionCode);
                    eachVersionNumberOfBootingEntity = new EachVersionNumberOfBootingEntity(i, (int) _stmt.getLong(_columnIndexOfNumberOfBooting));
                } else {
                    eachVersionNumberOfBootingEntity = null;
                }
                return eachVersionNumberOfBootingEntity;
            } finally {
                // Released in finally even if a lookup throws, for example on a missing column.
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Flow<EachVersionNumberOfBootingEntity> findAsFlow(final int targetVersionCode) {
        final String sql = "SELECT * FROM each_version_number_of_booting WHERE versionCode = ?";
        // Re-runs whenever each_version_number_of_booting changes, so a Flow for version 12 also
        // re-runs its query after writes to other versions' rows.
        return FlowUtil.createFlow(this.__db, false, new String[]{"each_version_number_of_booting"}, _connection -> {
            EachVersionNumberOfBootingEntity eachVersionNumberOfBootingEntity;
            SQLiteStatement _stmt = _connection.prepare(sql);
            try {
                _stmt.bindLong(1, targetVersionCode);
                int _columnIndexOfVersionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "versionCode");
                int _columnIndexOfNumberOfBooting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfBooting");
                if (_stmt.step()) {
                    int i = (int) _stmt.getLong(_columnIndexOfVersionCode);
                    eachVersionNumberOfBootingEntity = new EachVersionNumberOfBootingEntity(i, (int) _stmt.getLong(_columnIndexOfNumberOfBooting));
                } else {
                    eachVersionNumberOfBootingEntity = null;
                }
                return eachVersionNumberOfBootingEntity;
            } finally {
                _stmt.close();
            }
        });
    }
}
