/*
 * Implements DaysIndexesDao against the days_indexes table, where each row ties a managedId to an
 * index type and a sortOrder. The constructor builds an insert-or-replace adapter and a delete
 * adapter keyed on managedId plus indexesType; the upsert and delete(entity) methods go through
 * these adapters. Every write runs in a read-write transaction and returns Unit or a changed-row
 * count. Reads filter by managedId and order by sortOrder, writing the enum through
 * CommonTypeConverter and reading it back through IndexesTypeConverter. The suspending find and
 * the Flow-based findAsFlow decode rows the same way.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.others.model.data.IndexesType;
import jwa.or.jp.valnoria.others.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaysIndexesDao_Impl implements DaysIndexesDao {
  private final RoomDatabase __db;

  // Shared by both upsert overloads, so single and list inserts bind columns identically.
  private final EntityInsertAdapter<DaysIndexesEntity> __insertAdapterOfDaysIndexesEntity;

  // Used only by delete(entity); it needs both managedId and indexesType to match.
  private final EntityDeleteOrUpdateAdapter<DaysIndexesEntity> __deleteAdapterOfDaysIndexesEntity;

  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  private final IndexesTypeConverter __indexesTypeConverter = new IndexesTypeConverter();

  public DaysIndexesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDaysIndexesEntity = new EntityInsertAdapter<DaysIndexesEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DaysIndexesEntity entity) {
        // Parameter order follows the INSERT column list: managedId 1, indexesType 2, sortOrder 3.
        statement.bindLong(1, entity.getManagedId());
        // A null converter result is stored as SQL NULL instead of text.
        final String _tmp = __commonTypeConverter.fromEnum(entity.getIndexesType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        statement.bindLong(3, entity.getSortOrder());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row colliding on a key or unique column is dropped and this one
        // is written, so re-upserting an entity updates its sortOrder.
        return "INSERT OR REPLACE INTO `days_indexes` (`managedId`,`indexesType`,`sortOrder`) VALUES (?,?,?)";
      }
    };
    this.__deleteAdapterOfDaysIndexesEntity = new EntityDeleteOrUpdateAdapter<DaysIndexesEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DaysIndexesEntity entity) {
        // The WHERE clause needs both keys, so an entity for managedId 5 deletes nothing stored
        // under managedId 6 even if the type matches.
        statement.bindLong(1, entity.getManagedId());
        final String _tmp = __commonTypeConverter.fromEnum(entity.getIndexesType());
        if (_tmp == null) {
          // If the type converts to null, indexesType = NULL never matches, so the entity delete
          // returns 0.
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `days_indexes` WHERE `managedId` = ? AND `indexesType` = ?";
      }
    };
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final DaysIndexesEntity info,
      @NonNull final Continuation<? super Unit> $completion) {
    // Writable connection inside a transaction; the insert either commits whole or not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDaysIndexesEntity.insert(_connection, info);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final List<DaysIndexesEntity> info,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // All list elements go in within one transaction, and an empty list changes nothing.
      __insertAdapterOfDaysIndexesEntity.insert(_connection, info);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final IndexesType indexesType,
      @NonNull final Continuation<? super Integer> $completion) {
    // Matches on type only, so this clears that type across all managedIds and returns the total
    // removed.
    final String _sql = "delete from `days_indexes` where indexesType = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(indexesType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _stmt.step();
        // Reads the changed-row count immediately after step(), so it reflects this delete only.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final DaysIndexesEntity info,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns how many rows matched both managedId and indexesType.
      return __deleteAdapterOfDaysIndexesEntity.handle(_connection, info);
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    // Empties the whole table and returns the number of rows removed; an empty table returns 0.
    final String _sql = "delete from `days_indexes`";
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
  @Nullable
  public Object deleteAssociatedWithParent(final int managedId,
      @NonNull final Continuation<? super Integer> $completion) {
    // Removes every row of one parent; for example, three rows under managedId 7 return 3.
    final String _sql = "delete from days_indexes where managedId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, managedId);
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object find(final int managedId, @NonNull final Continuation<? super List<DaysIndexesEntity>> $completion) {
    // Uses select *, so column positions are looked up by name below instead of being fixed.
    final String _sql = "select * from days_indexes where managedId = ? order by sortOrder asc";
    // Read-only with no transaction, which suits a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, managedId);
        // getColumnIndexOrThrow fails with an error if the column is missing from the result,
        // instead of reading the wrong position.
        final int _columnIndexOfManagedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managedId");
        final int _columnIndexOfIndexesType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexesType");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final List<DaysIndexesEntity> _result = new ArrayList<DaysIndexesEntity>();
        while (_stmt.step()) {
          final DaysIndexesEntity _item;
          final int _tmpManagedId;
          // managedId and sortOrder are stored as 64-bit integers and narrowed to int, so values
          // outside int range would wrap.
          _tmpManagedId = (int) (_stmt.getLong(_columnIndexOfManagedId));
          final IndexesType _tmpIndexesType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfIndexesType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfIndexesType);
          }
          // Stored text, or null when the column is NULL, is turned back into the enum by a
          // different converter from the one used for writing.
          _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _item = new DaysIndexesEntity(_tmpManagedId,_tmpIndexesType,_tmpSortOrder);
          _result.add(_item);
        }
        // No matching managedId yields an empty list, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Flow<List<DaysIndexesEntity>> findAsFlow(final int managedId) {
    final String _sql = "select * from days_indexes where managedId = ? order by sortOrder asc";
    // The Flow re-runs the query on any write to days_indexes, including rows of other managedIds,
    // and then emits the recomputed list for this managedId.
    return FlowUtil.createFlow(__db, false, new String[] {"days_indexes"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, managedId);
        final int _columnIndexOfManagedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managedId");
        final int _columnIndexOfIndexesType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexesType");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final List<DaysIndexesEntity> _result = new ArrayList<DaysIndexesEntity>();
        while (_stmt.step()) {
          final DaysIndexesEntity _item;
          final int _tmpManagedId;
          _tmpManagedId = (int) (_stmt.getLong(_columnIndexOfManagedId));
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
          _item = new DaysIndexesEntity(_tmpManagedId,_tmpIndexesType,_tmpSortOrder);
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
    // Both converters are built by this class, so the empty list means none has to be supplied
    // from outside.
    return Collections.emptyList();
  }
}
