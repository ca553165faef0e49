/*
 * Implements StepsDao on the steps table, where each row holds stepType text and a step count. A
 * StepType becomes text through CommonTypeConverter.fromEnum when binding, and
 * StepTypeConverter.fromString turns it back when reading, so a stored name with no matching
 * constant comes back as StepType.NONE. Upserts use a reusable INSERT OR REPLACE adapter and
 * entity deletes use an adapter that matches on stepType only. The other methods prepare their SQL
 * on each call. findAsFlow reruns its select each time the steps table changes.
 */
package jwa.or.jp.valnoria.data.db.room.step;

import jwa.or.jp.valnoria.model.db.room.step.StepType;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.data.db.room.CommonTypeConverter;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StepsDao_Impl implements StepsDao {
  private final RoomDatabase __db;

  /**
   * Both converters are shared by the adapters and queries below: CommonTypeConverter handles
   * writes and bound parameters, StepTypeConverter handles reads.
   */
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  private final StepTypeConverter __stepTypeConverter = new StepTypeConverter();

  private final EntityInsertAdapter<StepsEntity> __insertAdapterOfStepsEntity;

  private final EntityDeleteOrUpdateAdapter<StepsEntity> __deleteAdapterOfStepsEntity;

  public StepsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStepsEntity = new EntityInsertAdapter<StepsEntity>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final StepsEntity entity) {
        // If fromEnum returns null, the value is bound as SQL NULL rather than as text.
        final String _tmp = __commonTypeConverter.fromEnum(entity.getStepType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        // Only stepType and step are written, and a row that clashes on a key is replaced instead
        // of raising an error.
        statement.bindLong(2, entity.getStep());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `steps` (`stepType`,`step`) VALUES (?,?)";
      }
    };
    // Binds only stepType, so deleting an entity removes the row of that type whatever its step
    // value.
    this.__deleteAdapterOfStepsEntity = new EntityDeleteOrUpdateAdapter<StepsEntity>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final StepsEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getStepType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `steps` WHERE `stepType` = ?";
      }
    };
  }

  @Override
  public Object upsert(final StepsEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfStepsEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final StepsEntity entity,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns the number of rows the DELETE affected, 0 when no row had that stepType.
      final int _result = __deleteAdapterOfStepsEntity.handle(_connection, entity);
      return _result;
    }, $completion);
  }

  @Override
  public Object delete(final StepType stepType,
      final Continuation<? super Integer> $completion) {
    // Gives the same result as deleting an entity of that type but needs only the StepType, and
    // the number of removed rows is read after step.
    final String _sql = "DELETE FROM steps WHERE stepType = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(stepType);
        // If the parameter is NULL, stepType = NULL is never true in SQL, so no row is deleted and
        // 0 is returned.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Clears every row of steps and returns how many were removed, 0 on an empty table.
    final String _sql = "DELETE FROM steps";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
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
  public Object find(final StepType stepType,
      final Continuation<? super StepsEntity> $completion) {
    final String _sql = "SELECT * FROM steps WHERE stepType = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(stepType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // The columns are looked up by name because SELECT * does not fix their order, and
        // getColumnIndexOrThrow fails if either column is absent.
        final int _columnIndexOfStepType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stepType");
        final int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
        final StepsEntity _result;
        // Only the first matching row is read, and with no match the result is null.
        if (_stmt.step()) {
          final StepType _tmpStepType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfStepType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStepType);
          }
          // A NULL column is passed on as null text, and a name with no StepType constant becomes
          // StepType.NONE instead of failing the read.
          _tmpStepType = __stepTypeConverter.fromString(_tmp_1);
          final int _tmpStep;
          _tmpStep = (int) (_stmt.getLong(_columnIndexOfStep));
          _result = new StepsEntity(_tmpStepType,_tmpStep);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<StepsEntity> findAsFlow(final StepType stepType) {
    final String _sql = "SELECT * FROM steps WHERE stepType = ?";
    // Any write to steps, for any step type, reruns this block and emits the row for the bound
    // stepType, or null once that row is gone.
    return FlowUtil.createFlow(__db, false, new String[] {"steps"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(stepType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfStepType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stepType");
        final int _columnIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "step");
        final StepsEntity _result;
        if (_stmt.step()) {
          final StepType _tmpStepType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfStepType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStepType);
          }
          _tmpStepType = __stepTypeConverter.fromString(_tmp_1);
          final int _tmpStep;
          _tmpStep = (int) (_stmt.getLong(_columnIndexOfStep));
          _result = new StepsEntity(_tmpStepType,_tmpStep);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list, so no converter has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
