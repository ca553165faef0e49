/*
 * Implements CommonUsefulInformationDaoV2 with SQLite statements on the RoomDatabase passed to the
 * constructor. Writes go through two adapters built once in the constructor: one binds id,
 * usefulInformationID and orderNumber into an INSERT OR REPLACE, and the other binds only id into
 * a DELETE. Each suspending method hands its work to DBUtil.performSuspending: writes run on a
 * writable connection inside a transaction, and findAll runs on a read-only connection.
 * findAllAsFlow registers the table so its query runs again after changes. Both reads map columns
 * into CommonUsefulInformationEntityV2 by fixed positions.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonUsefulInformationDaoV2_Impl implements CommonUsefulInformationDaoV2 {
    // Every method uses this database; it supplies the connections and the change tracking that
    // createFlow depends on.
    private final RoomDatabase __db;

    // Both upsert overloads use this one adapter, so the INSERT OR REPLACE text and its bindings
    // are defined in one place.
    private final EntityInsertAdapter<CommonUsefulInformationEntityV2> __insertAdapterOfCommonUsefulInformationEntityV2;

    // Used only by delete(entity), which deletes by id and ignores the other fields.
    private final EntityDeleteOrUpdateAdapter<CommonUsefulInformationEntityV2> __deleteAdapterOfCommonUsefulInformationEntityV2;

    public CommonUsefulInformationDaoV2_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCommonUsefulInformationEntityV2 = new EntityInsertAdapter<CommonUsefulInformationEntityV2>() {
            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final CommonUsefulInformationEntityV2 entity) {
                // A null id is bound as SQL NULL instead of being passed to bindText.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
                if (entity.getUsefulInformationID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getUsefulInformationID());
                }
                // orderNumber is a primitive int, so it is always bound with no null check.
                // Positions 1 to 3 must stay in the same order as the column list in createQuery.
                statement.bindLong(3, entity.getOrderNumber());
            }

            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `common_useful_information_v2` (`id`,`usefulInformationID`,`orderNumber`) VALUES (?,?,?)";
            }
        };
        // Binds only position 1 to match the single placeholder in its DELETE, so two entities
        // with the same id delete the same row.
        this.__deleteAdapterOfCommonUsefulInformationEntityV2 = new EntityDeleteOrUpdateAdapter<CommonUsefulInformationEntityV2>() {
            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final CommonUsefulInformationEntityV2 entity) {
                // A null id binds NULL, and id = NULL is never true in SQL, so such an entity
                // deletes nothing.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `common_useful_information_v2` WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object upsert(@NonNull final List<CommonUsefulInformationEntityV2> info,
            @NonNull final Continuation<? super Unit> $completion) {
        // The flags ask for a writable connection inside a transaction, so if a row in a list
        // fails, the rows already written in that call are rolled back.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            CommonUsefulInformationDaoV2_Impl.this.__insertAdapterOfCommonUsefulInformationEntityV2.insert(_connection, info);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object upsert(@NonNull final CommonUsefulInformationEntityV2 info,
            @NonNull final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            CommonUsefulInformationDaoV2_Impl.this.__insertAdapterOfCommonUsefulInformationEntityV2.insert(_connection, info);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object delete(@NonNull final CommonUsefulInformationEntityV2 info,
            @NonNull final Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // handle returns how many rows the DELETE changed, which is 0 when no row has that id.
            int _result = CommonUsefulInformationDaoV2_Impl.this.__deleteAdapterOfCommonUsefulInformationEntityV2.handle(_connection, info);
            return _result;
        }, $completion);
    }

    @Override
    public Object delete(@NonNull final String id, @NonNull final Continuation<? super Integer> $completion) {
        // The statement is prepared inside the lambda because the connection exists only there,
        // and the finally block closes it even if step throws.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final String _sql = "delete from `common_useful_information_v2` where id = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Binding NULL makes the condition id = NULL, which never holds in SQL, so no row
                // is deleted and the result is 0.
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, id);
                }
                _stmt.step();
                // Reads the change count of the DELETE just run, and that count becomes the
                // Integer result.
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
        // Same pattern with no bound values; the result is the number of rows the table held.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final String _sql = "delete from `common_useful_information_v2`";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object findAll(@NonNull final Continuation<? super List<CommonUsefulInformationEntityV2>> $completion
    ) {
        // The flags ask for a read-only connection with no transaction, since a single SELECT
        // needs neither write access nor a transaction.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final String _sql = "select `common_useful_information_v2`.`id` AS `id`, `common_useful_information_v2`.`usefulInformationID` AS `usefulInformationID`, `common_useful_information_v2`.`orderNumber` AS `orderNumber` from `common_useful_information_v2` order by orderNumber asc";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // The positions are fixed because the SQL selects the three columns in exactly
                // this order, so changing the select list means changing these indexes too.
                final int _columnIndexOfId = 0;
                final int _columnIndexOfUsefulInformationID = 1;
                final int _columnIndexOfOrderNumber = 2;
                final List<CommonUsefulInformationEntityV2> _result = new ArrayList<CommonUsefulInformationEntityV2>();
                // step returns false once the rows run out, so an empty table gives an empty list,
                // never null.
                while (_stmt.step()) {
                    final CommonUsefulInformationEntityV2 _item;
                    final String _tmpId;
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId);
                    }
                    final String _tmpUsefulInformationID;
                    if (_stmt.isNull(_columnIndexOfUsefulInformationID)) {
                        _tmpUsefulInformationID = null;
                    } else {
                        _tmpUsefulInformationID = _stmt.getText(_columnIndexOfUsefulInformationID);
                    }
                    final int _tmpOrderNumber;
                    // The column is read as a 64-bit value and the cast narrows it to int.
                    _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
                    _item = new CommonUsefulInformationEntityV2(_tmpId,_tmpUsefulInformationID,_tmpOrderNumber);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Flow<List<CommonUsefulInformationEntityV2>> findAllAsFlow() {
        // The SQL text is built once, outside the lambda, and reused each time the query runs
        // again.
        final String _sql = "select `common_useful_information_v2`.`id` AS `id`, `common_useful_information_v2`.`usefulInformationID` AS `usefulInformationID`, `common_useful_information_v2`.`orderNumber` AS `orderNumber` from `common_useful_information_v2` order by orderNumber asc";
        // The table name array tells Room which table to watch. After each change to it, the
        // lambda runs again and the Flow emits a new list. The false argument means the query runs
        // without a transaction.
        return FlowUtil.createFlow(__db, false, new String[] {"common_useful_information_v2"}, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = 0;
                final int _columnIndexOfUsefulInformationID = 1;
                final int _columnIndexOfOrderNumber = 2;
                final List<CommonUsefulInformationEntityV2> _result = new ArrayList<CommonUsefulInformationEntityV2>();
                while (_stmt.step()) {
                    final CommonUsefulInformationEntityV2 _item;
                    final String _tmpId;
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId);
                    }
                    final String _tmpUsefulInformationID;
                    if (_stmt.isNull(_columnIndexOfUsefulInformationID)) {
                        _tmpUsefulInformationID = null;
                    } else {
                        _tmpUsefulInformationID = _stmt.getText(_columnIndexOfUsefulInformationID);
                    }
                    final int _tmpOrderNumber;
                    _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
                    _item = new CommonUsefulInformationEntityV2(_tmpId,_tmpUsefulInformationID,_tmpOrderNumber);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The list is empty because every column maps directly to String or int, so no type
        // converters are needed.
        return Collections.emptyList();
    }
}
