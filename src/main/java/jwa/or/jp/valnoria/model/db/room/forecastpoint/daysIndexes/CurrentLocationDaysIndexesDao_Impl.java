/*
 * Stores and reads the ordered list of IndexesType values kept in the
 * current_location_days_indexes table, offering each operation as an RxJava, suspending or Flow
 * call. The constructor builds an insert-or-replace adapter, a delete-by-entity adapter and two
 * shared delete statements once, and the methods reuse them. Every write method runs its statement
 * inside its own transaction on the shared db. Writes turn the enum into text with the common
 * converter, while reads map text back with the indexes-type converter, so the two must agree on
 * the string form. All three readers return rows sorted by sortOrder ascending.
 */
package jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jwa.or.jp.valnoria.model.data.IndexesType;
import jwa.or.jp.valnoria.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentLocationDaysIndexesDao_Impl implements CurrentLocationDaysIndexesDao {
  // Shared database handle; the adapters and statements below are bound to it, and every write
  // opens its transaction on it.
  private final RoomDatabase db;

  // Reused by all four upsert variants; OR REPLACE makes an insert that hits a uniqueness conflict
  // overwrite the existing row instead of failing.
  private final EntityInsertionAdapter<CurrentLocationDaysIndexesEntity> __insertionAdapterOfCurrentLocationDaysIndexesEntity;

  // Matches rows by indexesType alone, so deleting an entity removes the stored row for that type
  // whatever its sortOrder is.
  private final EntityDeletionOrUpdateAdapter<CurrentLocationDaysIndexesEntity> __deletionAdapterOfCurrentLocationDaysIndexesEntity;

  // Pooled compiled statement: each use must acquire it and release it afterwards so later callers
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Used only on the write side, turning the enum into column text.
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  // Used only on the read side, turning column text back into an IndexesType.
  private final IndexesTypeConverter __indexesTypeConverter = new IndexesTypeConverter();

  public CurrentLocationDaysIndexesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCurrentLocationDaysIndexesEntity = new EntityInsertionAdapter<CurrentLocationDaysIndexesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `current_location_days_indexes` (`indexesType`,`sortOrder`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CurrentLocationDaysIndexesEntity value) {
        // A null converter result is bound as SQL NULL instead of being passed to bindString.
        final String _tmp = __commonTypeConverter.fromEnum(value.getIndexesType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The int sortOrder is widened to long for bindLong.
        stmt.bindLong(2, value.getSortOrder());
      }
    };
    this.__deletionAdapterOfCurrentLocationDaysIndexesEntity = new EntityDeletionOrUpdateAdapter<CurrentLocationDaysIndexesEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `current_location_days_indexes` WHERE `indexesType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CurrentLocationDaysIndexesEntity value) {
        final String _tmp = __commonTypeConverter.fromEnum(value.getIndexesType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from `current_location_days_indexes` where indexesType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from `current_location_days_indexes`";
        return _query;
      }
    };
  }

  @Override
  public Completable upsertAsCompletable(final CurrentLocationDaysIndexesEntity entity) {
    // Nothing is written until the Completable is subscribed; the callable returns null only to
    // satisfy Callable<Void>, and the Completable then completes.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCurrentLocationDaysIndexesEntity.insert(entity);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable upsertAsCompletable(final List<CurrentLocationDaysIndexesEntity> entityList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes through one transaction, so if any insert throws,
        // setTransactionSuccessful is skipped and none of the rows are committed.
        db.beginTransaction();
        try {
          __insertionAdapterOfCurrentLocationDaysIndexesEntity.insert(entityList);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Object upsert(final CurrentLocationDaysIndexesEntity entity,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional call; the coroutine suspends until the callable
    // finishes and then resumes with Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCurrentLocationDaysIndexesEntity.insert(entity);
          db.setTransactionSuccessful();
          // Returning inside try still runs finally, so endTransaction commits before the value
          // reaches the caller.
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object upsert(final List<CurrentLocationDaysIndexesEntity> entityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCurrentLocationDaysIndexesEntity.insert(entityList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final CurrentLocationDaysIndexesEntity entity,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns the number of rows removed, so the result is 0 when no stored row has
          // the entity's indexesType.
          _total +=__deletionAdapterOfCurrentLocationDaysIndexesEntity.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final IndexesType indexesType, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is bound before the transaction starts and released in finally only after
        // endTransaction, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(indexesType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        db.beginTransaction();
        try {
          // The result is the count of rows removed, for example 0 when the type was not stored.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The returned count equals the table size before the call, for example 5 for a table that
        // held five rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Maybe<List<CurrentLocationDaysIndexesEntity>> findAllAsMaybe() {
    // The query is acquired once, when the Maybe is built, not once per subscription.
    final String _sql = "select * from `current_location_days_indexes` order by sortOrder asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<CurrentLocationDaysIndexesEntity>>() {
      @Override
      public List<CurrentLocationDaysIndexesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // A missing column makes this throw, so a schema mismatch fails the read instead of
          // reading the wrong column.
          final int _cursorIndexOfIndexesType = CursorUtil.getColumnIndexOrThrow(_cursor, "indexesType");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          // Sized from the row count; an empty table yields an empty list, which Maybe emits as a
          // success because only a null result makes it complete empty.
          final List<CurrentLocationDaysIndexesEntity> _result = new ArrayList<CurrentLocationDaysIndexesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrentLocationDaysIndexesEntity _item;
            final IndexesType _tmpIndexesType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIndexesType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIndexesType);
            }
            // A NULL column reaches the converter as null, and the converter decides the resulting
            // enum.
            _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item = new CurrentLocationDaysIndexesEntity(_tmpIndexesType,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here, not after the first run, because the Maybe may be
      // subscribed and run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object findAll(
      final Continuation<? super List<CurrentLocationDaysIndexesEntity>> continuation) {
    final String _sql = "select * from `current_location_days_indexes` order by sortOrder asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort a query that is already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a plain read without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CurrentLocationDaysIndexesEntity>>() {
      @Override
      public List<CurrentLocationDaysIndexesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfIndexesType = CursorUtil.getColumnIndexOrThrow(_cursor, "indexesType");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final List<CurrentLocationDaysIndexesEntity> _result = new ArrayList<CurrentLocationDaysIndexesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrentLocationDaysIndexesEntity _item;
            final IndexesType _tmpIndexesType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIndexesType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIndexesType);
            }
            _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item = new CurrentLocationDaysIndexesEntity(_tmpIndexesType,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This callable runs exactly once per findAll call, so the statement is released right
          // after its single use.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CurrentLocationDaysIndexesEntity>> findAllAsFlow() {
    final String _sql = "select * from `current_location_days_indexes` order by sortOrder asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow re-runs the callable whenever a write invalidates the listed table and emits a
    // fresh sorted list each time, so the statement must outlive any single run.
    return CoroutinesRoom.createFlow(db, false, new String[]{"current_location_days_indexes"}, new Callable<List<CurrentLocationDaysIndexesEntity>>() {
      @Override
      public List<CurrentLocationDaysIndexesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfIndexesType = CursorUtil.getColumnIndexOrThrow(_cursor, "indexesType");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final List<CurrentLocationDaysIndexesEntity> _result = new ArrayList<CurrentLocationDaysIndexesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrentLocationDaysIndexesEntity _item;
            final IndexesType _tmpIndexesType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIndexesType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIndexesType);
            }
            _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item = new CurrentLocationDaysIndexesEntity(_tmpIndexesType,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is kept for the next re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters have to be supplied from outside, since both converters are
  // created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
