/*
 * Implements FlagDao on a RoomDatabase. Each one-shot call is a lambda run by
 * DBUtil.performSuspending, as a transaction for writes and read-only for reads. Booleans are
 * stored as the integers 1 and 0. The flag type is written as text from CommonTypeConverter and
 * read back through FlagTypeConverter. findAsFlow is the only method that does not suspend: it
 * builds a Flow that reruns its query whenever the flags table changes. Upserts and the entity
 * delete go through adapters set up in the constructor.
 */
package jwa.or.jp.valnoria.data.db.room.flag;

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

import jwa.or.jp.valnoria.data.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlagDao_Impl implements FlagDao {
  // Database whose connections every call borrows and whose table changes drive findAsFlow.
  private final RoomDatabase __db;

  // Room tries the INSERT first and falls back to the UPDATE for that entity when the INSERT hits
  // a primary-key or unique conflict; both upsert overloads share this adapter.
  private final EntityUpsertAdapter<FlagEntity> __upsertAdapterOfFlagEntity;

  private final EntityDeleteOrUpdateAdapter<FlagEntity> __deleteAdapterOfFlagEntity;

  // Turns flagType text back into a FlagType on every read; writes use the common converter
  // instead.
  private final FlagTypeConverter __flagTypeConverter = new FlagTypeConverter();

  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  public FlagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfFlagEntity = new EntityUpsertAdapter<FlagEntity>(new EntityInsertAdapter<FlagEntity>() {
      @Override
      public String createQuery() {
        return "INSERT INTO `flags` (`flagType`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FlagEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getFlagType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        // true binds as 1 and false as 0 in the integer value column.
        final int _tmp_1 = entity.getValue() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
      }
    }, new EntityDeleteOrUpdateAdapter<FlagEntity>() {
      @Override
      public String createQuery() {
        return "UPDATE `flags` SET `flagType` = ?,`value` = ? WHERE `flagType` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FlagEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getFlagType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        final int _tmp_1 = entity.getValue() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        // flagType is bound at position 1 for the SET list and again at position 3 for the WHERE
        // clause, so the existing row for that type receives the new value.
        final String _tmp_2 = __commonTypeConverter.fromEnum(entity.getFlagType());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_2);
        }
      }
    });
    this.__deleteAdapterOfFlagEntity = new EntityDeleteOrUpdateAdapter<FlagEntity>() {
      @Override
      public String createQuery() {
        // Only flagType is bound, so the entity's value has no effect on which row is deleted.
        return "DELETE FROM `flags` WHERE `flagType` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FlagEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getFlagType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
      }
    };
  }

  @Override
  public Object findAll(final Continuation<? super List<FlagEntity>> $completion) {
    // Aliased columns fix the result positions, letting the loop use indices 0 and 1 without a
    // name lookup.
    final String _sql = "Select `flags`.`flagType` AS `flagType`, `flags`.`value` AS `value` From flags";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfFlagType = 0;
        final int _columnIndexOfValue = 1;
        final List<FlagEntity> _result = new ArrayList<FlagEntity>();
        while (_stmt.step()) {
          final FlagEntity _item;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFlagType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFlagType);
          }
          final FlagType _tmpFlagType = __flagTypeConverter.fromString(_tmp);
          final boolean _tmpValue;
          final int _tmp_1;
          // The stored long is narrowed to int before the nonzero test, so 1 or 2 read as true and
          // 0 as false. A value such as 4294967296 also narrows to 0 and reads as false.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfValue));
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
  public Object upsert(final FlagEntity flagEntity, final Continuation<? super Unit> $completion) {
    // Runs the upsert in a write transaction and resolves to Unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfFlagEntity.upsert(_connection, flagEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final FlagEntity flagEntity,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Resolves to the number of rows deleted, 0 when the flag had no row.
      return __deleteAdapterOfFlagEntity.handle(_connection, flagEntity);
    }, $completion);
  }

  @Override
  public Object find(final FlagType type, final Continuation<? super FlagEntity> $completion) {
    // The query text is built outside the lambda, and the lambda prepares it on whichever
    // connection it is given.
    final String _sql = "Select * From flags Where flagType = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(type);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // SELECT * leaves the column order to the table, so indices come from the column names and
        // a missing column throws.
        final int _columnIndexOfFlagType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagType");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final FlagEntity _result;
        // Only the first row is read, and no matching row gives a null result.
        if (_stmt.step()) {
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfFlagType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFlagType);
          }
          final FlagType _tmpFlagType = __flagTypeConverter.fromString(_tmp_1);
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

  @NonNull
  @Override
  public Flow<FlagEntity> findAsFlow(@NonNull final FlagType type) {
    // false runs the query outside a transaction, and the array names flags as the table whose
    // changes make the Flow rerun this lambda and emit again.
    return FlowUtil.createFlow(__db, false, new String[] {"flags"}, (_connection) -> {
      final String _sql = "Select * From flags Where flagType = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(type);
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
          final FlagType _tmpFlagType = __flagTypeConverter.fromString(_tmp_1);
          final boolean _tmpValue;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfValue));
          _tmpValue = _tmp_2 != 0;
          _result = new FlagEntity(_tmpFlagType,_tmpValue);
        } else {
          // The Flow emits null while the flag has no row, and a later insert for that type causes
          // a fresh emission.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object delete(final FlagType type, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Deletes by type without needing an entity; the result is the changed-row count read from
      // the connection after the step.
      final String _sql = "DELETE From flags Where flagType = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(type);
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
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // There is no WHERE clause, so one step removes every row in flags.
      final String _sql = "DELETE FROM flags";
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
  public Object upsert(final List<FlagEntity> flagEntities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The whole list is upserted inside one transaction, each entity inserted or updated in
      // turn; an empty list writes nothing.
      __upsertAdapterOfFlagEntity.upsert(_connection, flagEntities);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Reports no provided type converters; both converters are created as fields of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
