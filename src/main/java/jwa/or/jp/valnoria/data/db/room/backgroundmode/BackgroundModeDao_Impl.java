/*
 * Implements the background mode DAO on Room: each suspending method hands a small lambda to
 * DBUtil.performSuspending, which runs it on a connection, and the lambda calls one of the static
 * helpers below that prepares, steps and closes a statement. Writes run as not read-only inside a
 * transaction; reads run read-only without one. Enums become text through CommonTypeConverter on
 * write and come back through BackgroundModeConverter on read, so a stored name matching no
 * constant loads as NONE. The find, findAsFlow and delete queries name id = 1, treating that row
 * as the one meaningful record.
 */
package jwa.or.jp.valnoria.data.db.room.backgroundmode;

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

import jwa.or.jp.valnoria.data.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class BackgroundModeDao_Impl implements BackgroundModeDao {
    private final BackgroundModeConverter __backgroundModeConverter;
    private final CommonTypeConverter __commonTypeConverter;
    private final RoomDatabase __db;
    /**
     * Binds an entity into an INSERT OR REPLACE statement, so a write that conflicts with an
     * existing row replaces that row instead of failing.
     */
    private final EntityInsertAdapter<BackgroundModeEntity> __insertAdapterOfBackgroundModeEntity;

    public BackgroundModeDao_Impl(RoomDatabase database) {
        this.__commonTypeConverter = new CommonTypeConverter();
        this.__backgroundModeConverter = new BackgroundModeConverter();
        this.__db = database;
        this.__insertAdapterOfBackgroundModeEntity = new EntityInsertAdapter<BackgroundModeEntity>() {
            @Override
            public void bind(SQLiteStatement statement, BackgroundModeEntity entity) {
                // Parameter 1 is the id and parameter 2 the enum name; for example, an entity with
                // id 1 and mode ON binds 1 and "ON".
                statement.bindLong(1, entity.getId());
                String backgroundModeTmp = BackgroundModeDao_Impl.this.__commonTypeConverter.fromEnum(entity.getBackgroundMode());
                if (backgroundModeTmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, backgroundModeTmp);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `background_mode` (`id`,`backgroundMode`) VALUES (?,?)";
            }
        };
    }

    @Override
    public Object upsert(final BackgroundModeEntity backgroundModeEntity, Continuation<? super Unit> $completion) {
        // Arguments false and true mean not read-only and run in a transaction, the same as every
        // write in this class.
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BackgroundModeDao_Impl.upsertValue(BackgroundModeDao_Impl.this, backgroundModeEntity, (SQLiteConnection) obj);
            }
        }, $completion);
    }

    @Override
    public Object find(Continuation<? super BackgroundModeEntity> $completion) {
        // Only the row with id 1 is read; any other rows are seen only through findAll.
        final String _sql = "Select `background_mode`.`id` AS `id`, `background_mode`.`backgroundMode` AS `backgroundMode` From background_mode Where id = 1";
        // Read-only and outside a transaction, the same as findAll.
        return DBUtil.performSuspending(this.__db, true, false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BackgroundModeDao_Impl.findFirstValue(BackgroundModeDao_Impl.this, _sql, (SQLiteConnection) obj);
            }
        }, $completion);
    }

    @Override
    public Object findAll(Continuation<? super List<BackgroundModeEntity>> $completion) {
        final String _sql = "Select `background_mode`.`id` AS `id`, `background_mode`.`backgroundMode` AS `backgroundMode` From background_mode";
        return DBUtil.performSuspending(this.__db, true, false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BackgroundModeDao_Impl.findAllValues(BackgroundModeDao_Impl.this, _sql, (SQLiteConnection) obj);
            }
        }, $completion);
    }

    @Override
    public Flow<BackgroundModeEntity> findAsFlow() {
        final String _sql = "Select `background_mode`.`id` AS `id`, `background_mode`.`backgroundMode` AS `backgroundMode` From background_mode Where id = 1";
        // Room re-runs the query and emits a new value whenever the background_mode table is
        // reported changed; false means no transaction around each run.
        return FlowUtil.createFlow(this.__db, false, new String[]{"background_mode"}, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BackgroundModeDao_Impl.findAsFlowValue(BackgroundModeDao_Impl.this, _sql, (SQLiteConnection) obj);
            }
        });
    }

    @Override
    public Object delete(Continuation<? super Integer> $completion) {
        // Targets only the id 1 row, so other rows survive; deleteAll removes them all.
        final String _sql = "DELETE From background_mode Where id = 1";
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BackgroundModeDao_Impl.deleteFirstRow(_sql, (SQLiteConnection) obj);
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> $completion) {
        final String _sql = "DELETE FROM background_mode";
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BackgroundModeDao_Impl.deleteAllRows(_sql, (SQLiteConnection) obj);
            }
        }, $completion);
    }

    /**
     * Lists converter classes to be supplied from outside; it is empty because both converters are
     * built in the constructor.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the bound insert on the connection it is given; the Unit return matches upsert's Unit
     * continuation.
     */
    public static Unit upsertValue(BackgroundModeDao_Impl _this, BackgroundModeEntity $backgroundModeEntity, SQLiteConnection _connection) {
        _this.__insertAdapterOfBackgroundModeEntity.insert(_connection, $backgroundModeEntity);
        return Unit.INSTANCE;
    }

    /**
     * Steps at most once: no row yields null and one row yields an entity. The id is read as a
     * long and narrowed to int, and a NULL text column reaches the converter as null.
     */
    public static BackgroundModeEntity findFirstValue(BackgroundModeDao_Impl _this, String $_sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            BackgroundModeEntity _result = null;
            if (_stmt.step()) {
                int id_tmp = (int) _stmt.getLong(0);
                String backgroundModeTmp = _stmt.isNull(1) ? null : _stmt.getText(1);
                BackgroundMode backgroundMode = _this.__backgroundModeConverter.fromString(backgroundModeTmp);
                _result = new BackgroundModeEntity(id_tmp, backgroundMode);
            }
            return _result;
        } finally {
            // Closing in finally releases the prepared statement even when reading or conversion
            // throws.
            _stmt.close();
        }
    }

    /**
     * Collects every row, in the order the query returns them, into a new list; an empty table
     * yields an empty list rather than null.
     */
    public static List findAllValues(BackgroundModeDao_Impl _this, String $_sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            List _result = new ArrayList();
            while (_stmt.step()) {
                int id_tmp = (int) _stmt.getLong(0);
                String backgroundModeTmp = _stmt.isNull(1) ? null : _stmt.getText(1);
                BackgroundMode backgroundMode = _this.__backgroundModeConverter.fromString(backgroundModeTmp);
                _result.add(new BackgroundModeEntity(id_tmp, backgroundMode));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Applies the same mapping as findFirstValue, run by the Flow on each table change; it emits
     * null while the id 1 row is absent.
     */
    public static BackgroundModeEntity findAsFlowValue(BackgroundModeDao_Impl _this, String $_sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            BackgroundModeEntity _result = null;
            if (_stmt.step()) {
                int id_tmp = (int) _stmt.getLong(0);
                String backgroundModeTmp = _stmt.isNull(1) ? null : _stmt.getText(1);
                BackgroundMode backgroundMode = _this.__backgroundModeConverter.fromString(backgroundModeTmp);
                _result = new BackgroundModeEntity(id_tmp, backgroundMode);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Steps the DELETE once, then returns the changed-row count that getTotalChangedRows reads
     * from the connection, for example 1 if the id 1 row existed, otherwise 0.
     */
    public static Integer deleteFirstRow(String $_sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            _stmt.step();
            return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(_connection));
        } finally {
            _stmt.close();
        }
    }

    /**
     * Works like deleteFirstRow but with no WHERE clause, so the count equals the rows the table
     * held; for example, three rows give 3.
     */
    public static Integer deleteAllRows(String $_sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            _stmt.step();
            return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(_connection));
        } finally {
            _stmt.close();
        }
    }
}
