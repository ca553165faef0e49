/*
 * Implements IntegerCacheDao on a RoomDatabase: each suspending method hands a lambda to
 * DBUtil.performSuspending, which runs it on a connection, read-only for queries and inside a
 * transaction for writes. Enum keys become SQL text through CommonTypeConverter.fromEnum and come
 * back through IntegerCacheTypeConverter.fromString, so the two must stay inverse for a stored
 * type to round-trip. The delete and upsert adapters are built once in the constructor and reused
 * by every call. Every prepared statement is closed in a finally block, so a failing step does not
 * leave it open.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.integer;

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

import jwa.or.jp.valnoria.others.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IntegerCacheDao_Impl implements IntegerCacheDao {
  private final RoomDatabase __db;
  
  private final IntegerCacheTypeConverter __integerCacheTypeConverter = new IntegerCacheTypeConverter();
  
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();
  
  // Matches rows by cacheType alone; handle returns the number of rows removed, 0 when no row has
  // that type.
  private final EntityDeleteOrUpdateAdapter<IntegerCacheEntity> __deleteAdapterOfIntegerCacheEntity;
  
  private final EntityUpsertAdapter<IntegerCacheEntity> __upsertAdapterOfIntegerCacheEntity;
  
  public IntegerCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deleteAdapterOfIntegerCacheEntity = new EntityDeleteOrUpdateAdapter<IntegerCacheEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final IntegerCacheEntity entity) {
        // A null conversion binds SQL NULL, and since cacheType = NULL is never true in SQLite,
        // such an entity deletes nothing.
        final String _tmp = __commonTypeConverter.fromEnum(entity.getCacheType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `integer_cache` WHERE `cacheType` = ?";
      }
    };
    // Room's upsert first runs the INSERT; if that hits a uniqueness conflict with an existing
    // row, it runs the UPDATE instead of adding a duplicate.
    this.__upsertAdapterOfIntegerCacheEntity = new EntityUpsertAdapter<IntegerCacheEntity>(new EntityInsertAdapter<IntegerCacheEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final IntegerCacheEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getCacheType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        // Parameter positions 1 to 3 follow the column list of the INSERT text; reordering either
        // side would swap values between columns.
        statement.bindLong(2, entity.getValue());
        statement.bindLong(3, entity.getLastUpdateMillis());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `integer_cache` (`cacheType`,`value`,`lastUpdateMillis`) VALUES (?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<IntegerCacheEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final IntegerCacheEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getCacheType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        statement.bindLong(2, entity.getValue());
        statement.bindLong(3, entity.getLastUpdateMillis());
        // The fourth parameter is the WHERE key: cacheType is bound again so the update rewrites
        // the row of the same type, e.g. an entity (A, 5, 1000) replaces a stored (A, 3, 900).
        final String _tmp_1 = __commonTypeConverter.fromEnum(entity.getCacheType());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `integer_cache` SET `cacheType` = ?,`value` = ?,`lastUpdateMillis` = ? WHERE `cacheType` = ?";
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns no classes; both converters this DAO uses are constructed as fields above.
    return Collections.emptyList();
  }

  @Override
  public Object findAll(@NonNull final Continuation<? super List<IntegerCacheEntity>> $completion) {
    // The columns are listed explicitly in this order, which is why the loop reads them by the
    // fixed indices 0, 1 and 2.
    final String _sql = "Select `integer_cache`.`cacheType` AS `cacheType`, `integer_cache`.`value` AS `value`, `integer_cache`.`lastUpdateMillis` AS `lastUpdateMillis` From integer_cache";
    // Passing true, false runs this as a read-only operation without a transaction; the write
    // methods below pass false, true.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<IntegerCacheEntity> _result = new ArrayList<IntegerCacheEntity>();
        while (_stmt.step()) {
          final IntegerCacheEntity _item;
          final String _tmp;
          // A NULL cacheType column reaches fromString as null, so the entity's type is whatever
          // IntegerCacheTypeConverter returns for null.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          final IntegerCacheType _tmpCacheType;
          _tmpCacheType = __integerCacheTypeConverter.fromString(_tmp);
          final long _tmpValue;
          _tmpValue = _stmt.getLong(1);
          final long _tmpLastUpdateMillis;
          _tmpLastUpdateMillis = _stmt.getLong(2);
          _item = new IntegerCacheEntity(_tmpCacheType,_tmpValue,_tmpLastUpdateMillis);
          _result.add(_item);
        }
        // An empty table gives an empty list, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object find(final IntegerCacheType keyCacheType,
      @NonNull final Continuation<? super List<IntegerCacheEntity>> $completion) {
    final String _sql = "Select * From integer_cache Where cacheType = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(keyCacheType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Select * leaves column order to the table definition, so indices are looked up by name;
        // a missing column throws before any row is read.
        final int _columnIndexOfCacheType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cacheType");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfLastUpdateMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdateMillis");
        final List<IntegerCacheEntity> _result = new ArrayList<IntegerCacheEntity>();
        while (_stmt.step()) {
          final IntegerCacheEntity _item;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCacheType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCacheType);
          }
          final IntegerCacheType _tmpCacheType;
          _tmpCacheType = __integerCacheTypeConverter.fromString(_tmp_1);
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
  public Object delete(final IntegerCacheEntity value,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns the number of rows deleted; when nothing matches it returns 0 rather than failing.
      int _result = __deleteAdapterOfIntegerCacheEntity.handle(_connection, value);
      return _result;
    }, $completion);
  }

  @Override
  public Object delete(final IntegerCacheType cacheType,
      @NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE From integer_cache Where cacheType = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(cacheType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // A DELETE yields no rows, so one step runs it; getTotalChangedRows then reads how many
        // rows it removed, e.g. 2 if two rows shared the type.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM integer_cache";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // Returns the number of rows cleared, 0 on an empty table.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object upsert(final IntegerCacheEntity value,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // No row count is reported for an upsert, so the call completes with Unit.
      __upsertAdapterOfIntegerCacheEntity.upsert(_connection, value);
      return Unit.INSTANCE;
    }, $completion);
  }
}
