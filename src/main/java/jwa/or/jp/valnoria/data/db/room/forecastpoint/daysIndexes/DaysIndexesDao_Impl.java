/*
 * Implements DaysIndexesDao over the Room table days_indexes, which stores, for each managedId,
 * IndexesType entries with a sortOrder. Upserts and entity deletes go through two adapters built
 * in the constructor, while the other deletes prepare their own statements. Each write runs
 * through DBUtil.performSuspending on a read-write connection inside a transaction and resumes the
 * caller through the Kotlin continuation. Reads bind managedId, step the rows and rebuild
 * entities, and findAsFlow wraps the same query in a Flow that runs again whenever the table
 * changes. Enums are written with CommonTypeConverter and read back with IndexesTypeConverter.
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
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.data.apidata.IndexesType;
import jwa.or.jp.valnoria.data.db.room.CommonTypeConverter;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaysIndexesDao_Impl implements DaysIndexesDao {
  private final RoomDatabase __db;

  // Built once and reused by both upsert overloads; it holds the INSERT statement and how to bind
  // an entity to it.
  private final EntityInsertAdapter<DaysIndexesEntity> __insertAdapterOfDaysIndexesEntity;

  private final EntityDeleteOrUpdateAdapter<DaysIndexesEntity> __deleteAdapterOfDaysIndexesEntity;

  // Used only when writing, to turn IndexesType into column text; reads go through the separate
  // converter below.
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  // Used only when reading rows back, so an unknown stored name becomes IndexesType.none instead
  // of failing the query.
  private final IndexesTypeConverter __indexesTypeConverter = new IndexesTypeConverter();

  public DaysIndexesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDaysIndexesEntity = new EntityInsertAdapter<DaysIndexesEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes insert an upsert: a row that clashes on a key constraint is overwritten
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `days_indexes` (`managedId`,`indexesType`,`sortOrder`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DaysIndexesEntity entity) {
        // Binds by position in the column list. For example, an entity with managedId 5 and
        // sortOrder 2 binds 5, then the converted type name, then 2.
        statement.bindLong(1, (long) (entity.getManagedId()));
        final String _tmp = __commonTypeConverter.fromEnum(entity.getIndexesType());
        // A null from the converter is stored as SQL NULL, not as text.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        statement.bindLong(3, (long) (entity.getSortOrder()));
      }
    };
    this.__deleteAdapterOfDaysIndexesEntity = new EntityDeleteOrUpdateAdapter<DaysIndexesEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on managedId and indexesType only, so the entity's sortOrder plays no part in
        // which row is removed.
        return "DELETE FROM `days_indexes` WHERE `managedId` = ? AND `indexesType` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DaysIndexesEntity entity) {
        statement.bindLong(1, (long) (entity.getManagedId()));
        final String _tmp = __commonTypeConverter.fromEnum(entity.getIndexesType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }
    };
  }

  @Override
  @NonNull
  public Flow<List<DaysIndexesEntity>> findAsFlow(final int managedId) {
    final String _sql = "select * from days_indexes where managedId = ? order by sortOrder asc";
    // false means the read gets no transaction; the table array makes Room run this block again
    // and emit a new list after each write to days_indexes.
    return FlowUtil.createFlow(__db, false, new String[] {"days_indexes"}, __query -> {
      final SQLiteStatement _stmt = __query.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) (managedId));
        // Columns are looked up by name because select * does not fix their order; a missing
        // column throws here instead of reading the wrong data.
        final int _columnIndexOfManagedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managedId");
        final int _columnIndexOfIndexesType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexesType");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final List<DaysIndexesEntity> _result = new ArrayList<DaysIndexesEntity>();
        // step() returns false after the last row, so when nothing matches the result is an empty
        // list, never null.
        while (_stmt.step()) {
          final DaysIndexesEntity _item;
          final int _tmpManagedId;
          // SQLite returns 64-bit integers; narrowing to int gives back ids that were written from
          // int unchanged.
          _tmpManagedId = (int) (_stmt.getLong(_columnIndexOfManagedId));
          final IndexesType _tmpIndexesType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfIndexesType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfIndexesType);
          }
          // Stored names that are not in IndexesType come back as IndexesType.none, so the row
          // still yields an entity.
          _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _item = new DaysIndexesEntity(_tmpManagedId,_tmpIndexesType,_tmpSortOrder);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when mapping a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final DaysIndexesEntity record,
      @NonNull final Continuation<? super Unit> $completion) {
    // Fails at the call, before any database work, rather than inside the transaction.
    if (record == null) throw new NullPointerException();
    // false, true: a read-write connection wrapped in a transaction; Unit is returned once the row
    // is written.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDaysIndexesEntity.insert(_connection, record);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final List<DaysIndexesEntity> records,
      @NonNull final Continuation<? super Unit> $completion) {
    if (records == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // All records share one transaction, so an exception part way rolls back the ones already
      // written; an empty list writes nothing.
      __insertAdapterOfDaysIndexesEntity.insert(_connection, records);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final IndexesType indexesType,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes this type under every managedId, not under one parent.
      final String _sql = "delete from `days_indexes` where indexesType = ?";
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
        // The number of rows the last statement changed, which is how many this delete removed (0
        // when none matched).
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final DaysIndexesEntity record,
      @NonNull final Continuation<? super Integer> $completion) {
    if (record == null) throw new NullPointerException();
    // handle returns how many rows the keyed DELETE removed, which is 0 when no row has that pair.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __deleteAdapterOfDaysIndexesEntity.handle(_connection, record), $completion);
  }

  @Override
  @Nullable
  public Object deleteAssociatedWithParent(final int managedId,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Clears every row of one managedId, whatever its type, and returns the count removed.
      final String _sql = "delete from days_indexes where managedId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) (managedId));
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Has no WHERE clause, so it empties the table and returns how many rows it held.
      final String _sql = "delete from `days_indexes`";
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
  public Object find(final int managedId,
      @NonNull final Continuation<? super List<DaysIndexesEntity>> $completion) {
    final String _sql = "select * from days_indexes where managedId = ? order by sortOrder asc";
    // true, false: a read-only connection with no transaction. It runs once and does not watch the
    // table; for example, sortOrders 3, 1, 2 come back as 1, 2, 3.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) (managedId));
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
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because both converters are created directly as fields rather than supplied by the
    // database.
    return Collections.emptyList();
  }
}
