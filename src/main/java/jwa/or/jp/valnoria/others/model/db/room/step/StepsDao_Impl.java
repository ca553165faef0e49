/*
 * Implements StepsDao over a RoomDatabase. StepType values are turned into text with
 * CommonTypeConverter.fromEnum whenever they are bound, and back with StepTypeConverter.fromString
 * when a row is read. Writes run through DBUtil.performSuspending on a writable connection inside
 * a transaction. find runs read-only without a transaction, and findAsFlow reruns its query
 * through FlowUtil.createFlow whenever the steps table changes. The insert and delete adapters are
 * each built once and reused on every call. Every filtering query matches on stepType alone, so
 * the step count never decides which row is hit.
 */
package jwa.or.jp.valnoria.others.model.db.room.step;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.others.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class StepsDao_Impl implements StepsDao {
    private final RoomDatabase __db;
    /**
     * Converts StepType to the stored text. It is used for every bind: in both adapters and in the
     * keyed queries.
     */
    private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();
    /**
     * Converts stored text back to StepType and is used only when reading rows in find and
     * findAsFlow.
     */
    private final StepTypeConverter __stepTypeConverter = new StepTypeConverter();
    /**
     * This initializer reaches __commonTypeConverter through the outer instance, which is assigned
     * earlier in declaration order. bind itself only runs later, from upsert.
     */
    private final EntityInsertAdapter<StepsEntity> __insertAdapterOfStepsEntity = new EntityInsertAdapter<StepsEntity>() {
        @Override
        protected void bind(@NonNull SQLiteStatement statement, @NonNull StepsEntity entity) {
            String stepTypeValue = StepsDao_Impl.this.__commonTypeConverter.fromEnum(entity.getStepType());
            // A null result from fromEnum is bound as SQL NULL rather than passed to bindText.
            if (stepTypeValue == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, stepTypeValue);
            }

            // Binding order follows the column list in createQuery: 1 stepType, 2 step.
            statement.bindLong(2, (long)entity.getStep());
        }

        @Override
        @NonNull
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `steps` (`stepType`,`step`) VALUES (?,?)";
        }
    };
    /**
     * Assigned in the constructor. It binds only the stepType, so deleting an entity removes every
     * row with that step type whatever its step value.
     */
    private final EntityDeleteOrUpdateAdapter<StepsEntity> __deleteAdapterOfStepsEntity;

    /**
     * Both converters are created directly as fields, and this list of further converter classes
     * is empty.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object upsert(final StepsEntity entity, Continuation<? super Unit> continuation) {
        // false, true selects a writable connection and runs the insert inside a transaction; a
        // row with the same key is replaced.
        return DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection connection) {
                StepsDao_Impl.this.__insertAdapterOfStepsEntity.insert(connection, entity);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    public StepsDao_Impl(@NonNull RoomDatabase __db) {
        // The field initializers, including the insert adapter, run here, before __db and the
        // delete adapter are assigned.
        super();
        this.__db = __db;
        this.__deleteAdapterOfStepsEntity = new EntityDeleteOrUpdateAdapter<StepsEntity>() {
            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull StepsEntity entity) {
                String stepTypeValue = StepsDao_Impl.this.__commonTypeConverter.fromEnum(entity.getStepType());
                if (stepTypeValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, stepTypeValue);
                }

            }

            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `steps` WHERE `stepType` = ?";
            }
        };
    }

    @Override
    public Object delete(final StepsEntity entity, Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Integer>() {
            @Override
            public Integer invoke(SQLiteConnection connection) {
                // handle binds the entity's step type, runs the DELETE and returns the rows
                // removed, for example 0 when no row had that step type.
                int total = StepsDao_Impl.this.__deleteAdapterOfStepsEntity.handle(connection, entity);
                return Integer.valueOf(total);
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Integer>() {
            @Override
            public Integer invoke(SQLiteConnection connection) {
                String sql = "DELETE FROM `steps`";
                SQLiteStatement _stmt = connection.prepare(sql);

                int changedRows;
                try {
                    // One step executes the DELETE. The changed-row count is read from the same
                    // connection before the statement closes, giving the number of rows removed,
                    // or 0 on an empty table.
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
    public Object delete(final StepType key, Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1<SQLiteConnection, Integer>() {
            @Override
            public Integer invoke(SQLiteConnection connection) {
                String sql = "DELETE FROM `steps` WHERE stepType = ?";
                SQLiteStatement _stmt = connection.prepare(sql);

                int changedRows;
                try {
                    // Binding happens inside try, so the statement is closed even if the
                    // conversion throws.
                    String keyValue = StepsDao_Impl.this.__commonTypeConverter.fromEnum(key);
                    if (keyValue == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, keyValue);
                    }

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
    public Object find(final StepType stepType, Continuation<? super StepsEntity> continuation) {
        // true, false reads on a read-only connection without a transaction.
        return DBUtil.performSuspending(this.__db, true, false, new Function1<SQLiteConnection, StepsEntity>() {
            @Override
            public StepsEntity invoke(SQLiteConnection connection) {
                String sql = "SELECT * FROM `steps` WHERE stepType = ?";
                SQLiteStatement _stmt = connection.prepare(sql);

                StepsEntity result;
                try {
                    String stepTypeValue = StepsDao_Impl.this.__commonTypeConverter.fromEnum(stepType);
                    if (stepTypeValue == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, stepTypeValue);
                    }

                    // SELECT * gives no fixed column order, so positions are looked up by name. A
                    // missing column throws instead of reading the wrong one.
                    int _columnIndexOfStepType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stepType");
                    int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
                    // Only the first matching row is read. When no row has this step type, the
                    // result is null.
                    if (_stmt.step()) {
                        String _tmpStepType;
                        // A NULL stepType column is passed to fromString as null rather than read
                        // as text.
                        if (_stmt.isNull(_columnIndexOfStepType)) {
                            _tmpStepType = null;
                        } else {
                            _tmpStepType = _stmt.getText(_columnIndexOfStepType);
                        }

                        StepType _tmpStepType_1 = StepsDao_Impl.this.__stepTypeConverter.fromString(_tmpStepType);
                        // step is read as a 64-bit value and narrowed to int for the StepsEntity
                        // constructor.
                        int _tmpStep = (int)_stmt.getLong(_columnIndexOfStep);
                        result = new StepsEntity(_tmpStepType_1, _tmpStep);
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
    public Flow<StepsEntity> findAsFlow(final StepType stepType) {
        // Only changes to steps rerun the query. stepType is captured once, so every emission
        // looks up the same key, or emits null once its row is gone.
        return FlowUtil.createFlow(this.__db, false, new String[]{"steps"}, new Function1<SQLiteConnection, StepsEntity>() {
            @Override
            public StepsEntity invoke(SQLiteConnection connection) {
                String sql = "SELECT * FROM `steps` WHERE stepType = ?";
                // A new statement is prepared and closed on every rerun, so none is held between
                // emissions.
                SQLiteStatement _stmt = connection.prepare(sql);

                StepsEntity result;
                try {
                    String stepTypeValue = StepsDao_Impl.this.__commonTypeConverter.fromEnum(stepType);
                    if (stepTypeValue == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, stepTypeValue);
                    }

                    int _columnIndexOfStepType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stepType");
                    int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
                    if (_stmt.step()) {
                        String _tmpStepType;
                        if (_stmt.isNull(_columnIndexOfStepType)) {
                            _tmpStepType = null;
                        } else {
                            _tmpStepType = _stmt.getText(_columnIndexOfStepType);
                        }

                        StepType _tmpStepType_1 = StepsDao_Impl.this.__stepTypeConverter.fromString(_tmpStepType);
                        int _tmpStep = (int)_stmt.getLong(_columnIndexOfStep);
                        result = new StepsEntity(_tmpStepType_1, _tmpStep);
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
