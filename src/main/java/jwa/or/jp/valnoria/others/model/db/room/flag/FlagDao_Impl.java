/*
 * Implements FlagDao on a RoomDatabase, storing FlagType as text through
 * CommonTypeConverter.fromEnum and reading it back through FlagTypeConverter.fromString, with the
 * boolean kept as the integer 1 or 0. Suspending reads and writes run their SQL in lambdas passed
 * to DBUtil.performSuspending. findAsFlow instead registers its lambda with FlowUtil.createFlow,
 * which re-runs it when the flags table is invalidated. Delete and upsert adapters are built once
 * in the constructor and shared by every call, and each prepared statement is closed in finally
 * even when a step throws.
 */
package jwa.or.jp.valnoria.others.model.db.room.flag;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.others.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlagDao_Impl implements FlagDao {
  private final RoomDatabase __db;
  
  private final FlagTypeConverter __flagTypeConverter = new FlagTypeConverter();
  
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();
  
  private final EntityDeleteOrUpdateAdapter<FlagEntity> __deleteAdapterOfFlagEntity;
  
  private final EntityUpsertAdapter<FlagEntity> __upsertAdapterOfFlagEntity;
  
  public FlagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Removes the row by flagType alone; value is not part of the match, so deleting (F, false)
    // also removes a stored (F, true).
    this.__deleteAdapterOfFlagEntity = new EntityDeleteOrUpdateAdapter<FlagEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FlagEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getFlagType());
        // A null type string binds NULL, which no row equals in SQL, so nothing is deleted.
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `flags` WHERE `flagType` = ?";
      }
    };
    // Upsert tries the INSERT first and, on a uniqueness conflict with an existing row, runs the
    // UPDATE, so writing the same type twice leaves its last value.
    this.__upsertAdapterOfFlagEntity = new EntityUpsertAdapter<FlagEntity>(new EntityInsertAdapter<FlagEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FlagEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getFlagType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        // Booleans are written as 1 or 0; the readers below map any nonzero integer back to true.
        final int _tmp_1 = entity.getValue() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `flags` (`flagType`,`value`) VALUES (?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<FlagEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FlagEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getFlagType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        final int _tmp_1 = entity.getValue() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        // Parameter 3 is the WHERE key; the same flagType is bound again, so the update only
        // touches the row of that type.
        final String _tmp_2 = __commonTypeConverter.fromEnum(entity.getFlagType());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_2);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `flags` SET `flagType` = ?,`value` = ? WHERE `flagType` = ?";
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object findAll(@NonNull final Continuation<? super List<FlagEntity>> $completion) {
    // Columns are listed in this order so the loop can read flagType at index 0 and value at index
    // 1 without a name lookup.
    final String _sql = "Select `flags`.`flagType` AS `flagType`, `flags`.`value` AS `value` From flags";
    // Read-only with no transaction; the write methods pass false, true so they run inside a
    // transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<FlagEntity> _result = new ArrayList<FlagEntity>();
        while (_stmt.step()) {
          final FlagEntity _item;
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          final FlagType _tmpFlagType;
          _tmpFlagType = __flagTypeConverter.fromString(_tmp);
          final boolean _tmpValue;
          final int _tmp_1;
          // The stored integer is narrowed to int before the zero test, e.g. 1 gives true and 0
          // gives false.
          _tmp_1 = (int) (_stmt.getLong(1));
          _tmpValue = _tmp_1 != 0;
          _item = new FlagEntity(_tmpFlagType,_tmpValue);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<FlagEntity> findAsFlow(@NonNull final FlagType key) {
    final String _sql = "Select * From flags Where flagType = ?";
    // false means no transaction, and the table array lists what is watched, so any write to
    // flags, even to another type's row, makes the query run again.
    return FlowUtil.createFlow(__db, false, new String[] {"flags"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(key);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Column indices are resolved by name because Select * leaves their order to the table; a
        // missing column throws.
        final int _columnIndexOfFlagType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagType");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final FlagEntity _result;
        // Only the first matching row is read; with no match the result is null rather than an
        // exception.
        if (_stmt.step()) {
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfFlagType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFlagType);
          }
          final FlagType _tmpFlagType;
          _tmpFlagType = __flagTypeConverter.fromString(_tmp_1);
          final boolean _tmpValue;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfValue));
          _tmpValue = _tmp_2 != 0;
          _result = new FlagEntity(_tmpFlagType,_tmpValue);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object find(final FlagType key,
      @NonNull final Continuation<? super FlagEntity> $completion) {
    final String _sql = "Select * From flags Where flagType = ?";
    // Same row mapping as findAsFlow, but run once as a read-only call whose result, a FlagEntity
    // or null, resumes $completion.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(key);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfFlagType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagType");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final FlagEntity _result;
        if (_stmt.step()) {
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfFlagType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFlagType);
          }
          final FlagType _tmpFlagType;
          _tmpFlagType = __flagTypeConverter.fromString(_tmp_1);
          final boolean _tmpValue;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfValue));
          _tmpValue = _tmp_2 != 0;
          _result = new FlagEntity(_tmpFlagType,_tmpValue);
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
  public Object delete(final FlagEntity value,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns how many rows the DELETE removed, 0 when the type is absent.
      int _result = __deleteAdapterOfFlagEntity.handle(_connection, value);
      return _result;
    }, $completion);
  }

  @Override
  public Object delete(final FlagType key,
      @NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE From flags Where flagType = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(key);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // One step executes the DELETE; the changed-row count read right after on the same
        // connection is the result.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM flags";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // Number of flag rows cleared, 0 when the table was already empty.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object upsert(final FlagEntity value,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfFlagEntity.upsert(_connection, value);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object upsert(final List<FlagEntity> value,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The list form runs insert-or-update for each element on one connection inside a single
      // transaction, so a failure partway rolls back the whole batch; an empty list writes
      // nothing.
      __upsertAdapterOfFlagEntity.upsert(_connection, value);
      return Unit.INSTANCE;
    }, $completion);
  }
}
