/*
 * Stores and reads the ordered list of index types kept for the current location in the
 * current_location_days_indexes table. The constructor builds two adapters, one for
 * insert-or-replace and one for delete-by-type. Write methods run these adapters, or statements
 * they prepare themselves, inside a read-write transaction and return either Unit or a changed-row
 * count. Enum values are written as text through CommonTypeConverter and read back through
 * IndexesTypeConverter, so the two converters must agree on that text. Reads come in three forms
 * (suspending, Flow and Maybe), and all three run the same query ordered by sortOrder.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.others.model.data.IndexesType;
import jwa.or.jp.valnoria.others.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentLocationDaysIndexesDao_Impl implements CurrentLocationDaysIndexesDao {
  // Database that every operation here runs against; it is passed to each DBUtil, RxRoom and
  // FlowUtil call.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by all four upsert variants, so the SQL and the
  // binding live in one place.
  private final EntityInsertAdapter<CurrentLocationDaysIndexesEntity> __insertAdapterOfCurrentLocationDaysIndexesEntity;

  // Used only by delete(entity); it matches rows by indexesType alone and ignores sortOrder.
  private final EntityDeleteOrUpdateAdapter<CurrentLocationDaysIndexesEntity> __deleteAdapterOfCurrentLocationDaysIndexesEntity;

  // Turns the enum into the text that is bound on every write and on the indexesType parameter of
  // delete(type).
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  // Turns stored text back into an IndexesType on every read path; it must understand whatever
  // CommonTypeConverter writes.
  private final IndexesTypeConverter __indexesTypeConverter = new IndexesTypeConverter();

  public CurrentLocationDaysIndexesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCurrentLocationDaysIndexesEntity = new EntityInsertAdapter<CurrentLocationDaysIndexesEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CurrentLocationDaysIndexesEntity entity) {
        // Parameter 1 is the indexesType text. If the converter gives null, SQL NULL is bound
        // instead of text.
        final String _tmp = __commonTypeConverter.fromEnum(entity.getIndexesType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        // Parameter 2 is sortOrder, bound as a 64-bit integer even though it is read back as an
        // int.
        statement.bindLong(2, entity.getSortOrder());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row colliding on a key or unique column is removed and this one
        // is written in its place, so a second upsert of the same type changes its sortOrder
        // rather than failing.
        return "INSERT OR REPLACE INTO `current_location_days_indexes` (`indexesType`,`sortOrder`) VALUES (?,?)";
      }
    };
    this.__deleteAdapterOfCurrentLocationDaysIndexesEntity = new EntityDeleteOrUpdateAdapter<CurrentLocationDaysIndexesEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CurrentLocationDaysIndexesEntity entity) {
        // Binds only the type. Two entities with the same indexesType but different sortOrder
        // therefore delete the same row.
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
  public Object upsert(@NonNull final CurrentLocationDaysIndexesEntity info,
      @NonNull final Continuation<? super Unit> $completion) {
    // The flags request a writable connection (not read-only) inside a transaction, and the block
    // returns Unit because the caller expects no value.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCurrentLocationDaysIndexesEntity.insert(_connection, info);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Completable upsertAsCompletable(
      @NonNull final CurrentLocationDaysIndexesEntity info) {
    // Same insert as the suspending form, wrapped in an RxJava Completable. It completes when the
    // insert finishes and signals an error if the insert throws.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfCurrentLocationDaysIndexesEntity.insert(_connection, info);
      return Unit.INSTANCE;
    });
  }

  @Override
  @Nullable
  public Object upsert(
      @NonNull final List<CurrentLocationDaysIndexesEntity> info,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The whole list is inserted in one transaction, so a failure partway through rolls back the
      // earlier rows. An empty list writes nothing.
      __insertAdapterOfCurrentLocationDaysIndexesEntity.insert(_connection, info);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Completable upsertAsCompletable(
      @NonNull final List<CurrentLocationDaysIndexesEntity> info) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfCurrentLocationDaysIndexesEntity.insert(_connection, info);
      return Unit.INSTANCE;
    });
  }

  @Override
  @Nullable
  public Object delete(@NonNull final IndexesType type,
      @NonNull final Continuation<? super Integer> $completion) {
    // Deletes by type without needing an entity; the result is the number of rows removed, such as
    // 0 when the type is not stored.
    final String _sql = "delete from `current_location_days_indexes` where indexesType = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __commonTypeConverter.fromEnum(type);
        // If the converter returns null, NULL is bound. In SQL, indexesType = NULL is never true,
        // so nothing is deleted and 0 is returned.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _stmt.step();
        // Reads the connection's changed-row count right after step(), so the count belongs to
        // this delete.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final CurrentLocationDaysIndexesEntity info,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter reports how many rows matched the bound indexesType, which gives 0 or more.
      return __deleteAdapterOfCurrentLocationDaysIndexesEntity.handle(_connection, info);
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    // Clears the whole table and returns how many rows were removed; an already empty table
    // returns 0.
    final String _sql = "delete from `current_location_days_indexes`";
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
  public Object findAll(
      @NonNull final Continuation<? super List<CurrentLocationDaysIndexesEntity>> $completion) {
    // Columns are listed explicitly, so indexesType is always position 0 and sortOrder position 1,
    // and the loop reads them by index instead of looking them up by name.
    final String _sql = "select `current_location_days_indexes`.`indexesType` AS `indexesType`, `current_location_days_indexes`.`sortOrder` AS `sortOrder` from `current_location_days_indexes` order by sortOrder asc";
    // Read-only and outside a transaction, which suits a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<CurrentLocationDaysIndexesEntity> _result = new ArrayList<CurrentLocationDaysIndexesEntity>();
        while (_stmt.step()) {
          final CurrentLocationDaysIndexesEntity _item;
          final IndexesType _tmpIndexesType;
          final String _tmp;
          // A NULL indexesType is passed to the converter as null; whatever fromString returns for
          // null goes into the entity.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
          final int _tmpSortOrder;
          // sortOrder is stored as a 64-bit integer and narrowed to int, so stored values outside
          // int range would wrap.
          _tmpSortOrder = (int) (_stmt.getLong(1));
          _item = new CurrentLocationDaysIndexesEntity(_tmpIndexesType,_tmpSortOrder);
          _result.add(_item);
        }
        // An empty table yields an empty list, never null.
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
    // FlowUtil re-runs the block whenever current_location_days_indexes is written, so collectors
    // get a fresh sorted list after each upsert or delete.
    return FlowUtil.createFlow(__db, false, new String[] {"current_location_days_indexes"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<CurrentLocationDaysIndexesEntity> _result = new ArrayList<CurrentLocationDaysIndexesEntity>();
        while (_stmt.step()) {
          final CurrentLocationDaysIndexesEntity _item;
          final IndexesType _tmpIndexesType;
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(1));
          _item = new CurrentLocationDaysIndexesEntity(_tmpIndexesType,_tmpSortOrder);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public Maybe<List<CurrentLocationDaysIndexesEntity>> findAllAsMaybe() {
    final String _sql = "select `current_location_days_indexes`.`indexesType` AS `indexesType`, `current_location_days_indexes`.`sortOrder` AS `sortOrder` from `current_location_days_indexes` order by sortOrder asc";
    // Maybe form of the same read. The block always returns a list, possibly empty, rather than
    // null.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<CurrentLocationDaysIndexesEntity> _result = new ArrayList<CurrentLocationDaysIndexesEntity>();
        while (_stmt.step()) {
          final CurrentLocationDaysIndexesEntity _item;
          final IndexesType _tmpIndexesType;
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(1));
          _item = new CurrentLocationDaysIndexesEntity(_tmpIndexesType,_tmpSortOrder);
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
    // Both converters are created by this class itself, and the empty list says that no converter
    // instance has to be supplied from outside.
    return Collections.emptyList();
  }
}
