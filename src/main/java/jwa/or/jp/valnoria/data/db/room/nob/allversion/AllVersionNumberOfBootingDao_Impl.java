/*
 * Room-backed access to the single-row boot counter table all_version_number_of_booting, keyed by
 * the text column onlyKey. Writes go through an upsert adapter that pairs an INSERT with an UPDATE
 * matching on onlyKey, run as a blocking write. Reads use one fixed query for the row keyed
 * AllVersionNumberOfBooting. That query runs either once as a suspending call or as a Flow that is
 * re-queried when the table changes.
 */
package jwa.or.jp.valnoria.data.db.room.nob.allversion;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class AllVersionNumberOfBootingDao_Impl implements AllVersionNumberOfBootingDao {
    private final RoomDatabase __db;
    private final EntityUpsertAdapter<AllVersionNumberOfBootingEntity> __upsertAdapterOfAllVersionNumberOfBootingEntity;

    public AllVersionNumberOfBootingDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The upsert adapter tries the INSERT first and, on a unique-key conflict, runs the UPDATE
        // with the same entity, so an existing row is overwritten instead of duplicated.
        this.__upsertAdapterOfAllVersionNumberOfBootingEntity = new EntityUpsertAdapter<AllVersionNumberOfBootingEntity>(new EntityInsertAdapter<AllVersionNumberOfBootingEntity>() {
            @Override
            public void bind(final SQLiteStatement statement, final AllVersionNumberOfBootingEntity entity) {
                // Parameter positions follow the INSERT column order: numberOfBooting is 1 and
                // onlyKey is 2, and a null key is bound as SQL NULL.
                statement.bindLong(1, entity.getNumberOfBooting());
                if (entity.getOnlyKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getOnlyKey());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT INTO `all_version_number_of_booting` (`numberOfBooting`,`onlyKey`) VALUES (?,?)";
            }
        }, new EntityDeleteOrUpdateAdapter<AllVersionNumberOfBootingEntity>() {
            @Override
            public void bind(final SQLiteStatement statement,
                    final AllVersionNumberOfBootingEntity entity) {
                // Positions 1 and 2 fill the SET clause and position 3 fills the WHERE clause.
                statement.bindLong(1, entity.getNumberOfBooting());
                if (entity.getOnlyKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getOnlyKey());
                }
                // onlyKey is bound a second time, so the row is found by its current key and the
                // key is rewritten with the same value.
                if (entity.getOnlyKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getOnlyKey());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE `all_version_number_of_booting` SET `numberOfBooting` = ?,`onlyKey` = ? WHERE `onlyKey` = ?";
            }
        });
    }

    @Override
    public void upsert(final AllVersionNumberOfBootingEntity allAppVersionNumberOfTimeBooting) {
        // Runs on the calling thread as a writable transaction, and the block's null return is
        // discarded.
        DBUtil.performBlocking(__db, false, true,
                connection -> upsertEntity(allAppVersionNumberOfTimeBooting, connection));
    }

    @Override
    public Object find(final Continuation<? super AllVersionNumberOfBootingEntity> $completion) {
        // Read-only and outside a transaction, the Continuation receives the entity, or null when
        // the keyed row does not exist yet.
        return DBUtil.performSuspending(__db, true, false,
                connection -> readEntityForFind(connection), $completion);
    }

    @Override
    public Flow<AllVersionNumberOfBootingEntity> findAsFlow() {
        // The table name list tells Room which invalidations re-run the query, so each upsert
        // above makes the Flow emit the current row again.
        return FlowUtil.createFlow(
                __db,
                false,
                new String[] {
                    "all_version_number_of_booting"
                },
                connection -> readEntityForFlow(connection));
    }

    /**
     * The entity needs no type converters, so this list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static AllVersionNumberOfBootingEntity readEntityForFind(final SQLiteConnection _connection) {
        // Only the row keyed AllVersionNumberOfBooting is selected, and both read paths share this
        // exact query.
        final String _sql = "Select `all_version_number_of_booting`.`numberOfBooting` AS `numberOfBooting`, `all_version_number_of_booting`.`onlyKey` AS `onlyKey` From all_version_number_of_booting Where onlyKey = \"AllVersionNumberOfBooting\"";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final AllVersionNumberOfBootingEntity _result;
            // step returns false when no row matches, which yields null rather than an exception.
            if (_stmt.step()) {
                final int _tmpNumberOfBooting;
                // The column is read as a long and narrowed to int, so a value beyond int range
                // would wrap.
                _tmpNumberOfBooting = (int) (_stmt.getLong(0));
                // The constructor takes only the count, and onlyKey is applied afterwards through
                // its setter.
                _result = new AllVersionNumberOfBootingEntity(_tmpNumberOfBooting);
                final String _tmpOnlyKey;
                if (_stmt.isNull(1)) {
                    _tmpOnlyKey = null;
                } else {
                    _tmpOnlyKey = _stmt.getText(1);
                }
                _result.setOnlyKey(_tmpOnlyKey);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static AllVersionNumberOfBootingEntity readEntityForFlow(final SQLiteConnection _connection) {
        // Same query and mapping as readEntityForFind, and the Flow path calls this method on each
        // emission.
        final String _sql = "Select `all_version_number_of_booting`.`numberOfBooting` AS `numberOfBooting`, `all_version_number_of_booting`.`onlyKey` AS `onlyKey` From all_version_number_of_booting Where onlyKey = \"AllVersionNumberOfBooting\"";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final AllVersionNumberOfBootingEntity _result;
            if (_stmt.step()) {
                final int _tmpNumberOfBooting;
                _tmpNumberOfBooting = (int) (_stmt.getLong(0));
                _result = new AllVersionNumberOfBootingEntity(_tmpNumberOfBooting);
                final String _tmpOnlyKey;
                if (_stmt.isNull(1)) {
                    _tmpOnlyKey = null;
                } else {
                    _tmpOnlyKey = _stmt.getText(1);
                }
                _result.setOnlyKey(_tmpOnlyKey);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private Object upsertEntity(final AllVersionNumberOfBootingEntity entity,
            final SQLiteConnection _connection) {
        // The adapter decides between INSERT and UPDATE, and the null return only satisfies the
        // lambda's result type.
        __upsertAdapterOfAllVersionNumberOfBootingEntity.upsert(_connection, entity);
        return null;
    }
}
