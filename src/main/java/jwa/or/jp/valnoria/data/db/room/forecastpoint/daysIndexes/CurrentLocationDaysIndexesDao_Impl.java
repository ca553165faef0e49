/*
 * Stores the current_location_days_indexes rows, each an indexes type with its sort order, and
 * reads them back ordered by sortOrder. The type is written as text through
 * CommonTypeConverter.fromEnum and read back through IndexesTypeConverter.fromString. Those two
 * converters must agree on each type's string, or stored rows will not round-trip. Writes run in a
 * write transaction through DBUtil.performSuspending. findAll reads once, while findAllAsFlow
 * re-queries whenever this table changes.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.data.apidata.IndexesType;
import jwa.or.jp.valnoria.data.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentLocationDaysIndexesDao_Impl implements CurrentLocationDaysIndexesDao {
  private final RoomDatabase __db;

  // Every write path (insert, the delete adapter and delete by type) uses this to turn an
  // IndexesType into text.
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  // Only the read paths use this, to turn stored text back into an IndexesType.
  private final IndexesTypeConverter __indexesTypeConverter = new IndexesTypeConverter();

  private final EntityInsertAdapter<CurrentLocationDaysIndexesEntity> __insertAdapterOfCurrentLocationDaysIndexesEntity;

  private final EntityDeleteOrUpdateAdapter<CurrentLocationDaysIndexesEntity> __deleteAdapterOfCurrentLocationDaysIndexesEntity;

  public CurrentLocationDaysIndexesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the converted type at 1 and sortOrder at 2, matching the column list in createQuery. A
    // null converter result is bound as SQL NULL.
    this.__insertAdapterOfCurrentLocationDaysIndexesEntity = new EntityInsertAdapter<CurrentLocationDaysIndexesEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CurrentLocationDaysIndexesEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getIndexesType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        statement.bindLong(2, entity.getSortOrder());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The delete adapter matches on indexesType as the key, so upserting a stored type
        // replaces its row. For example, storing type A with sortOrder 3 over an existing A with 1
        // leaves one A row with 3.
        return "INSERT OR REPLACE INTO `current_location_days_indexes` (`indexesType`,`sortOrder`) VALUES (?,?)";
      }
    };
    // Binds only the converted type, so the entity's sortOrder plays no part in which row is
    // deleted.
    this.__deleteAdapterOfCurrentLocationDaysIndexesEntity = new EntityDeleteOrUpdateAdapter<CurrentLocationDaysIndexesEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CurrentLocationDaysIndexesEntity entity) {
        final String _tmp = __commonTypeConverter.fromEnum(entity.getIndexesType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `current_location_days_indexes` WHERE `indexesType` = ?";
      }
    };
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final List<CurrentLocationDaysIndexesEntity> entity,
      @NonNull final Continuation<? super Unit> $completion) {
    // One transaction covers the whole list, so a failure midway rolls back the rows inserted
    // earlier in the same call.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCurrentLocationDaysIndexesEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final CurrentLocationDaysIndexesEntity entity,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCurrentLocationDaysIndexesEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final IndexesType target,
      @NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "delete from `current_location_days_indexes` where indexesType = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Uses the same converter as the adapters, so the WHERE compares against the exact text
        // that was stored. If fromEnum yields null, NULL is bound, `indexesType = NULL` matches
        // nothing, and the result is 0.
        final String _tmp = __commonTypeConverter.fromEnum(target);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _stmt.step();
        // Takes the connection's change count right after this one DELETE, which is the number of
        // rows it removed.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final CurrentLocationDaysIndexesEntity target,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      int _result = 0;
      // handle yields 0 when no row has this type, otherwise the number of rows removed.
      _result += __deleteAdapterOfCurrentLocationDaysIndexesEntity.handle(_connection, target);
      return _result;
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "delete from `current_location_days_indexes`";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // Counts every row removed, so an empty table gives 0.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object findAll(
      @NonNull final Continuation<? super List<CurrentLocationDaysIndexesEntity>> $completion) {
    final String _sql = "select `current_location_days_indexes`.`indexesType` AS `indexesType`, `current_location_days_indexes`.`sortOrder` AS `sortOrder` from `current_location_days_indexes` order by sortOrder asc";
    // Uses a read-only connection with no explicit transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // These positions follow the SELECT's explicit column order and must change with it.
        final int _columnIndexOfIndexesType = 0;
        final int _columnIndexOfSortOrder = 1;
        final List<CurrentLocationDaysIndexesEntity> _result = new ArrayList<CurrentLocationDaysIndexesEntity>();
        while (_stmt.step()) {
          final CurrentLocationDaysIndexesEntity _item;
          final IndexesType _tmpIndexesType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfIndexesType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfIndexesType);
          }
          // Null text is not handled here but passed to fromString, so a NULL column maps to
          // whatever that converter returns for null.
          _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
          final int _tmpSortOrder;
          // Narrowing from long keeps only the low 32 bits of the stored value.
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _item = new CurrentLocationDaysIndexesEntity(_tmpIndexesType,_tmpSortOrder);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Flow<List<CurrentLocationDaysIndexesEntity>> findAllAsFlow() {
    final String _sql = "select `current_location_days_indexes`.`indexesType` AS `indexesType`, `current_location_days_indexes`.`sortOrder` AS `sortOrder` from `current_location_days_indexes` order by sortOrder asc";
    // Each change to the named table triggers a new emission, rebuilt the same way as findAll and
    // in sortOrder order.
    return FlowUtil.createFlow(__db, false, new String[] {"current_location_days_indexes"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfIndexesType = 0;
        final int _columnIndexOfSortOrder = 1;
        final List<CurrentLocationDaysIndexesEntity> _result = new ArrayList<CurrentLocationDaysIndexesEntity>();
        while (_stmt.step()) {
          final CurrentLocationDaysIndexesEntity _item;
          final IndexesType _tmpIndexesType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfIndexesType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfIndexesType);
          }
          _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _item = new CurrentLocationDaysIndexesEntity(_tmpIndexesType,_tmpSortOrder);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Requires no converter classes from the database, because this class creates its own converters
  // in its fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
