/*
 * Implements IntegerCacheDao on a RoomDatabase: each call hands a lambda to
 * DBUtil.performSuspending, which runs it on a database connection and resumes the caller's
 * continuation with its result. Writes pass read-only false and transaction true, and reads pass
 * read-only true with no transaction. A row is written by binding the cache type as text from
 * CommonTypeConverter plus two longs. It is read back by turning that text into an enum with
 * IntegerCacheTypeConverter. The adapters built in the constructor hold the SQL for upsert and for
 * deleting an entity.
 */
package jwa.or.jp.valnoria.data.db.room.cache.integer;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class IntegerCacheDao_Impl implements IntegerCacheDao {
  // Database whose connections every method borrows through DBUtil.performSuspending.
  private final RoomDatabase __db;

  // Pairs an INSERT with an UPDATE: Room's upsert adapter runs the INSERT and, when that fails on
  // a primary-key or unique conflict, runs the UPDATE for the same entity instead.
  private final EntityUpsertAdapter<IntegerCacheEntity> __upsertAdapterOfIntegerCacheEntity;

  private final EntityDeleteOrUpdateAdapter<IntegerCacheEntity> __deleteAdapterOfIntegerCacheEntity;

  // Used only on the read path, to turn stored cacheType text back into an enum; writes go through
  // the common converter.
  private final IntegerCacheTypeConverter __integerCacheTypeConverter = new IntegerCacheTypeConverter();

  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  public IntegerCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfIntegerCacheEntity = new EntityUpsertAdapter<IntegerCacheEntity>(new EntityInsertAdapter<IntegerCacheEntity>() {
      @Override
      public String createQuery() {
        return "INSERT INTO `integer_cache` (`cacheType`,`value`,`lastUpdateMillis`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final IntegerCacheEntity entity) {
        // A null converted type is bound as SQL NULL rather than passed to bindText.
        final String _tmp = __commonTypeConverter.fromEnum(entity.getCacheType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        // value and lastUpdateMillis are bound as longs at positions 2 and 3, matching the column
        // order of the INSERT.
        statement.bindLong(2, entity.getValue());
        statement.bindLong(3, entity.getLastUpdateMillis());
      }
    }, new EntityDeleteOrUpdateAdapter<IntegerCacheEntity>() {
      @Override
      public String createQuery() {
        return "UPDATE `integer_cache` SET `cacheType` = ?,`value` = ?,`lastUpdateMillis` = ? WHERE `cacheType` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final IntegerCacheEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getCacheType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        statement.bindLong(2, entity.getValue());
        statement.bindLong(3, entity.getLastUpdateMillis());
        // The type is bound a second time: positions 1 to 3 fill the SET list and position 4 fills
        // the WHERE clause, so the row whose cacheType equals the entity's gets all three fields
        // overwritten.
        final String _tmp_1 = __commonTypeConverter.fromEnum(entity.getCacheType());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
      }
    });
    this.__deleteAdapterOfIntegerCacheEntity = new EntityDeleteOrUpdateAdapter<IntegerCacheEntity>() {
      @Override
      public String createQuery() {
        // Matches on cacheType alone, so the entity's value and lastUpdateMillis play no part in
        // which row is removed.
        return "DELETE FROM `integer_cache` WHERE `cacheType` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final IntegerCacheEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getCacheType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
      }
    };
  }

  @Override
  public Object upsert(final IntegerCacheEntity entity, final Continuation<? super Unit> $completion) {
    // Runs the adapter inside a write transaction and resolves to Unit, since upsert reports no
    // row count.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfIntegerCacheEntity.upsert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final IntegerCacheEntity entity,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns the number of rows the DELETE affected, 0 when no row has this type.
      return __deleteAdapterOfIntegerCacheEntity.handle(_connection, entity);
    }, $completion);
  }

  @Override
  public Object delete(final IntegerCacheType type, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE From integer_cache Where cacheType = ?";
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
        // The changed-row count read from the connection after stepping the DELETE becomes the
        // Integer result.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM integer_cache";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE, and with no WHERE clause every row of integer_cache is
        // removed.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object find(final IntegerCacheType type,
      final Continuation<? super List<IntegerCacheEntity>> $completion) {
    final String _sql = "Select * From integer_cache Where cacheType = ?";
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
        // SELECT * fixes no column order, so each index is looked up by name, and a missing column
        // throws instead of reading the wrong slot.
        final int _columnIndexOfCacheType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cacheType");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfLastUpdateMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdateMillis");
        final List<IntegerCacheEntity> _result = new ArrayList<IntegerCacheEntity>();
        // Each step advances to the next matching row; the list stays empty when the type has no
        // row.
        while (_stmt.step()) {
          final IntegerCacheEntity _item;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCacheType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCacheType);
          }
          // Text that names no IntegerCacheType constant becomes NONE here rather than failing the
          // query.
          final IntegerCacheType _tmpCacheType = __integerCacheTypeConverter.fromString(_tmp_1);
          final long _tmpValue;
          _tmpValue = _stmt.getLong(_columnIndexOfValue);
          final long _tmpLastUpdateMillis;
          _tmpLastUpdateMillis = _stmt.getLong(_columnIndexOfLastUpdateMillis);
          _item = new IntegerCacheEntity(_tmpCacheType,_tmpValue,_tmpLastUpdateMillis);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object findAll(final Continuation<? super List<IntegerCacheEntity>> $completion) {
    // The columns are aliased explicitly, so their positions in the result are known in advance.
    final String _sql = "Select `integer_cache`.`cacheType` AS `cacheType`, `integer_cache`.`value` AS `value`, `integer_cache`.`lastUpdateMillis` AS `lastUpdateMillis` From integer_cache";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Fixed indices 0, 1 and 2 follow the SELECT list order: cacheType, value,
        // lastUpdateMillis.
        final int _columnIndexOfCacheType = 0;
        final int _columnIndexOfValue = 1;
        final int _columnIndexOfLastUpdateMillis = 2;
        final List<IntegerCacheEntity> _result = new ArrayList<IntegerCacheEntity>();
        while (_stmt.step()) {
          final IntegerCacheEntity _item;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCacheType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCacheType);
          }
          final IntegerCacheType _tmpCacheType = __integerCacheTypeConverter.fromString(_tmp);
          final long _tmpValue;
          _tmpValue = _stmt.getLong(_columnIndexOfValue);
          final long _tmpLastUpdateMillis;
          _tmpLastUpdateMillis = _stmt.getLong(_columnIndexOfLastUpdateMillis);
          _item = new IntegerCacheEntity(_tmpCacheType,_tmpValue,_tmpLastUpdateMillis);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reports no provided type converters for the database to supply; both converters this class
  // uses are created as its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
