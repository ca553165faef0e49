/*
 * Implements IntegerCacheDao on a RoomDatabase for the integer_cache table, where rows are matched
 * by a cache type stored as text and each holds a long value plus a last-update time in
 * milliseconds. The constructor builds the insert, delete and shared statements once, and every
 * method reuses them. Each method returns an RxJava Completable, Single or Maybe whose callable
 * runs only on subscription, so the subscriber chooses the thread. Writes run inside a transaction
 * that commits only when no exception escapes. Writes turn the enum into text with
 * CommonTypeConverter, and reads turn the text back with IntegerCacheTypeConverter.
 */
package jwa.or.jp.valnoria.model.db.room.cache.integer;

import android.database.Cursor;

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
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jwa.or.jp.valnoria.model.db.room.CommonTypeConverter;

public final class IntegerCacheDao_Impl implements IntegerCacheDao {
  private final RoomDatabase db;

  /**
   * Uses INSERT OR REPLACE, so an entity that conflicts with an existing row replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<IntegerCacheEntity> __insertionAdapterOfIntegerCacheEntity;

  /**
   * Turns the enum into the text bound to every cacheType parameter; reads use the other converter
   * instead.
   */
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  private final IntegerCacheTypeConverter __integerCacheTypeConverter = new IntegerCacheTypeConverter();

  /**
   * Deletes by cacheType alone, so the value and lastUpdateMillis of the passed entity play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter<IntegerCacheEntity> __deletionAdapterOfIntegerCacheEntity;

  /**
   * Shared statements are compiled once and handed out through acquire, and each caller must give
   * them back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IntegerCacheDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfIntegerCacheEntity = new EntityInsertionAdapter<IntegerCacheEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `integer_cache` (`cacheType`,`value`,`lastUpdateMillis`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IntegerCacheEntity value) {
        final String _tmp;
        _tmp = __commonTypeConverter.fromEnum(value.getCacheType());
        // A null converted name is bound as SQL NULL rather than as a string.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Positions 2 and 3 follow the column order in the INSERT, and both columns are bound as
        // 64-bit integers.
        stmt.bindLong(2, value.getValue());
        stmt.bindLong(3, value.getLastUpdateMillis());
      }
    };
    this.__deletionAdapterOfIntegerCacheEntity = new EntityDeletionOrUpdateAdapter<IntegerCacheEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `integer_cache` WHERE `cacheType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IntegerCacheEntity value) {
        final String _tmp;
        _tmp = __commonTypeConverter.fromEnum(value.getCacheType());
        // A NULL bound here makes `cacheType = NULL`, which is never true in SQL, so no row is
        // deleted.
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
        final String _query = "DELETE From integer_cache Where cacheType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM integer_cache";
        return _query;
      }
    };
  }

  @Override
  public Completable upsertAsCompletable(final IntegerCacheEntity e) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws before setTransactionSuccessful, endTransaction in finally rolls the
        // insert back.
        db.beginTransaction();
        try {
          __insertionAdapterOfIntegerCacheEntity.insert(e);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable upsertAsCompletable(final List<IntegerCacheEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure partway leaves none of its
          // entities written.
          __insertionAdapterOfIntegerCacheEntity.insert(entities);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final IntegerCacheEntity e) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns how many rows were affected, so the Single emits 0 when no row had that
          // cacheType.
          _total +=__deletionAdapterOfIntegerCacheEntity.handle(e);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final IntegerCacheType cacheType) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire can hand back the same compiled statement again, so the parameter is rebound on
        // each call and the statement is released in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = __commonTypeConverter.fromEnum(cacheType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        db.beginTransaction();
        try {
          // executeUpdateDelete gives the number of deleted rows, for example 0 when the type was
          // not stored.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // Emits how many rows were removed; with three cached types stored, it emits 3.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<IntegerCacheEntity> findAsMaybe(final IntegerCacheType cacheType) {
    // The query is built and bound when this method is called, but it runs only when the Maybe is
    // subscribed.
    final String _sql = "Select * From integer_cache Where cacheType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __commonTypeConverter.fromEnum(cacheType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return Maybe.fromCallable(new Callable<IntegerCacheEntity>() {
      @Override
      public IntegerCacheEntity call() throws Exception {
        // Passing false and null gives a plain query with no cancellation signal. The cursor is
        // closed in finally even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLastUpdateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateMillis");
          final IntegerCacheEntity _result;
          // Only the first row is read. With no row the callable returns null, and
          // Maybe.fromCallable then completes without a value.
          if(_cursor.moveToFirst()) {
            final IntegerCacheType _tmpCacheType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCacheType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCacheType);
            }
            // Stored text is mapped back to the enum only through IntegerCacheTypeConverter, so
            // the stored names must be ones it can read.
            _tmpCacheType = __integerCacheTypeConverter.fromString(_tmp_1);
            final long _tmpValue;
            _tmpValue = _cursor.getLong(_cursorIndexOfValue);
            final long _tmpLastUpdateMillis;
            _tmpLastUpdateMillis = _cursor.getLong(_cursorIndexOfLastUpdateMillis);
            _result = new IntegerCacheEntity(_tmpCacheType,_tmpValue,_tmpLastUpdateMillis);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query goes back to the pool when this callable is garbage-collected, so the same
      // query serves every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<IntegerCacheEntity>> findAll() {
    final String _sql = "Select * From integer_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This callable always returns a list, so the Maybe emits an empty list rather than completing
    // empty when the table has no rows.
    return Maybe.fromCallable(new Callable<List<IntegerCacheEntity>>() {
      @Override
      public List<IntegerCacheEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLastUpdateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateMillis");
          // getCount presizes the list to the number of rows returned.
          final List<IntegerCacheEntity> _result = new ArrayList<IntegerCacheEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IntegerCacheEntity _item;
            final IntegerCacheType _tmpCacheType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCacheType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCacheType);
            }
            _tmpCacheType = __integerCacheTypeConverter.fromString(_tmp);
            final long _tmpValue;
            _tmpValue = _cursor.getLong(_cursorIndexOfValue);
            final long _tmpLastUpdateMillis;
            _tmpLastUpdateMillis = _cursor.getLong(_cursorIndexOfLastUpdateMillis);
            _item = new IntegerCacheEntity(_tmpCacheType,_tmpValue,_tmpLastUpdateMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, since both converters this DAO uses are created as its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
