/*
 * Room-backed access to each_version_number_of_booting, a table holding one boot count per integer
 * versionCode. upsert writes a row inside a blocking write transaction, using an
 * INSERT-then-UPDATE adapter keyed on versionCode. find and findAsFlow run the same parameterised
 * SELECT for a given versionCode, either once as a suspending read or as a Flow refreshed when the
 * table changes. Both read paths bind the code, locate columns by name, and return null when that
 * version has no row.
 */
package jwa.or.jp.valnoria.data.db.room.nob.eachversion;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class EachVersionNumberOfBootingDao_Impl implements EachVersionNumberOfBootingDao {
    private final RoomDatabase __db;
    private final EntityUpsertAdapter<EachVersionNumberOfBootingEntity> __upsertAdapterOfEachVersionNumberOfBootingEntity;

    public EachVersionNumberOfBootingDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The key here is the versionCode column itself, so the UPDATE both matches on it and sets
        // it to the same value.
        this.__upsertAdapterOfEachVersionNumberOfBootingEntity = new EntityUpsertAdapter<EachVersionNumberOfBootingEntity>(new EntityInsertAdapter<EachVersionNumberOfBootingEntity>() {
            @Override
            public void bind(final SQLiteStatement statement,
                    final EachVersionNumberOfBootingEntity entity) {
                // Positions match the INSERT column list: versionCode is 1 and numberOfBooting is
                // 2.
                statement.bindLong(1, entity.getVersionCode());
                statement.bindLong(2, entity.getNumberOfBooting());
            }

            @Override
            public String createQuery() {
                return "INSERT INTO `each_version_number_of_booting` (`versionCode`,`numberOfBooting`) VALUES (?,?)";
            }
        }, new EntityDeleteOrUpdateAdapter<EachVersionNumberOfBootingEntity>() {
            @Override
            public void bind(final SQLiteStatement statement,
                    final EachVersionNumberOfBootingEntity entity) {
                statement.bindLong(1, entity.getVersionCode());
                statement.bindLong(2, entity.getNumberOfBooting());
                // Position 3 is the WHERE key. For example, entity (versionCode 12,
                // numberOfBooting 5) becomes SET versionCode = 12, numberOfBooting = 5 WHERE
                // versionCode = 12.
                statement.bindLong(3, entity.getVersionCode());
            }

            @Override
            public String createQuery() {
                return "UPDATE `each_version_number_of_booting` SET `versionCode` = ?,`numberOfBooting` = ? WHERE `versionCode` = ?";
            }
        });
    }

    @Override
    public void upsert(final EachVersionNumberOfBootingEntity eachVersionNumberOfTimeBooting) {
        // Writable and in a transaction, on the calling thread.
        DBUtil.performBlocking(__db, false, true,
                connection -> upsertEntity(eachVersionNumberOfTimeBooting, connection));
    }

    @Override
    public Object find(final int versionCode,
            final Continuation<? super EachVersionNumberOfBootingEntity> $completion) {
        // versionCode is captured by the lambda and bound once a connection is available, and a
        // missing row resumes the caller with null.
        return DBUtil.performSuspending(__db, true, false,
                connection -> readEachVersionForFind(versionCode, connection), $completion);
    }

    @Override
    public Flow<EachVersionNumberOfBootingEntity> findAsFlow(final int versionCode) {
        // Each invalidation of the named table re-runs the lookup for this versionCode, including
        // changes to other versions' rows.
        return FlowUtil.createFlow(
                __db,
                false,
                new String[] {
                    "each_version_number_of_booting"
                },
                connection -> readEachVersionForFlow(versionCode, connection));
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static EachVersionNumberOfBootingEntity readEachVersionForFind(final int versionCode,
            final SQLiteConnection _connection) {
        final String _sql = "Select * From each_version_number_of_booting Where versionCode = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // SQLite parameters are one-based, so the single ? is index 1.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, versionCode);
            // Select * gives no fixed column order, so indexes are looked up by name, and a
            // missing column throws here before any row is read.
            final int _columnIndexOfVersionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "versionCode");
            final int _columnIndexOfNumberOfBooting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfBooting");
            final EachVersionNumberOfBootingEntity _result;
            // Only the first result row is mapped, and no match gives null.
            if (_stmt.step()) {
                final int _tmpVersionCode;
                // Both columns are read as long and narrowed to int.
                _tmpVersionCode = (int) (_stmt.getLong(_columnIndexOfVersionCode));
                final int _tmpNumberOfBooting;
                _tmpNumberOfBooting = (int) (_stmt.getLong(_columnIndexOfNumberOfBooting));
                _result = new EachVersionNumberOfBootingEntity(_tmpVersionCode, _tmpNumberOfBooting);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closed in finally so the statement is released even if binding or reading throws.
            _stmt.close();
        }
    }

    private static EachVersionNumberOfBootingEntity readEachVersionForFlow(final int versionCode,
            final SQLiteConnection _connection) {
        // Same lookup as readEachVersionForFind, used for each Flow emission, and the SQL differs
        // only in keyword case.
        final String _sql = "SELECT * FROM each_version_number_of_booting WHERE versionCode = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, versionCode);
            final int _columnIndexOfVersionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "versionCode");
            final int _columnIndexOfNumberOfBooting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfBooting");
            final EachVersionNumberOfBootingEntity _result;
            if (_stmt.step()) {
                final int _tmpVersionCode;
                _tmpVersionCode = (int) (_stmt.getLong(_columnIndexOfVersionCode));
                final int _tmpNumberOfBooting;
                _tmpNumberOfBooting = (int) (_stmt.getLong(_columnIndexOfNumberOfBooting));
                _result = new EachVersionNumberOfBootingEntity(_tmpVersionCode, _tmpNumberOfBooting);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private Object upsertEntity(final EachVersionNumberOfBootingEntity entity,
            final SQLiteConnection _connection) {
        // INSERT is tried first and the UPDATE runs on a key conflict, and the null return
        // satisfies the lambda's result type.
        __upsertAdapterOfEachVersionNumberOfBootingEntity.upsert(_connection, entity);
        return null;
    }
}
