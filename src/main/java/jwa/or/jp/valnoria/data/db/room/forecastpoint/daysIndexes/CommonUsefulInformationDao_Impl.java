/*
 * Stores the common_useful_information rows (id, usefulInformationID, orderNumber) in SQLite
 * through Room's connection API. The constructor builds two adapters once: one holds the SQL and
 * bind steps for insert-or-replace, the other for delete by id. The write methods run those
 * adapters, or hand-written statements, inside a write transaction through
 * DBUtil.performSuspending. Reads select the three columns in a fixed order and map each row to an
 * entity, either once from a suspending call or as a Flow that re-runs whenever the table changes.
 * Following the Kotlin convention for a Continuation parameter, each suspending method returns its
 * result or the coroutine suspension marker.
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonUsefulInformationDao_Impl implements CommonUsefulInformationDao {
  // Every statement runs against this database, which supplies the connections and tracks changes
  // to the table for the Flow query.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CommonUsefulInformationEntity> __insertAdapterOfCommonUsefulInformationEntity;

  private final EntityDeleteOrUpdateAdapter<CommonUsefulInformationEntity> __deleteAdapterOfCommonUsefulInformationEntity;

  public CommonUsefulInformationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds in column order: id at 1, usefulInformationID at 2, orderNumber at 3. Null strings are
    // bound as SQL NULL rather than skipped, so the positions stay aligned with the column list in
    // createQuery.
    this.__insertAdapterOfCommonUsefulInformationEntity = new EntityInsertAdapter<CommonUsefulInformationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommonUsefulInformationEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getUsefulInformationID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUsefulInformationID());
        }
        statement.bindLong(3, entity.getOrderNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a key conflict into delete-then-insert, so upserting an id that already
        // exists replaces all three columns instead of failing.
        return "INSERT OR REPLACE INTO `common_useful_information` (`id`,`usefulInformationID`,`orderNumber`) VALUES (?,?,?)";
      }
    };
    // Binds only the id, so delete(entity) ignores the other two fields. A null id binds NULL, and
    // `id = NULL` matches no row, so the count is 0.
    this.__deleteAdapterOfCommonUsefulInformationEntity = new EntityDeleteOrUpdateAdapter<CommonUsefulInformationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommonUsefulInformationEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `common_useful_information` WHERE `id` = ?";
      }
    };
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final List<CommonUsefulInformationEntity> entity,
      @NonNull final Continuation<? super Unit> $completion) {
    // The arguments false, true give a writable connection inside one transaction, so an exception
    // partway through the list rolls back the rows inserted earlier in the call.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCommonUsefulInformationEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final CommonUsefulInformationEntity entity,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCommonUsefulInformationEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final String target,
      @NonNull final Continuation<? super Integer> $completion) {
    // Has the same effect as the delete adapter but uses a hand-written statement. A null target
    // binds NULL, which matches no row.
    final String _sql = "delete from `common_useful_information` where id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (target == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, target);
        }
        _stmt.step();
        // Reads the connection's change count right after the single step, which is the number of
        // rows this DELETE removed.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final CommonUsefulInformationEntity target,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      int _result = 0;
      // handle returns the number of rows removed for this entity, so the result is 0 when no
      // stored row has its id.
      _result += __deleteAdapterOfCommonUsefulInformationEntity.handle(_connection, target);
      return _result;
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "delete from `common_useful_information`";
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
      @NonNull final Continuation<? super List<CommonUsefulInformationEntity>> $completion) {
    final String _sql = "select `common_useful_information`.`id` AS `id`, `common_useful_information`.`usefulInformationID` AS `usefulInformationID`, `common_useful_information`.`orderNumber` AS `orderNumber` from `common_useful_information` order by orderNumber asc";
    // The arguments true, false give a read-only connection with no explicit transaction, which is
    // enough for one SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // These are fixed positions that match the SELECT's explicit column order, not lookups by
        // name. Reordering the column list in _sql means changing them too.
        final int _columnIndexOfId = 0;
        final int _columnIndexOfUsefulInformationID = 1;
        final int _columnIndexOfOrderNumber = 2;
        final List<CommonUsefulInformationEntity> _result = new ArrayList<CommonUsefulInformationEntity>();
        // Each step advances one row. An empty table ends the loop at once and returns an empty
        // list, never null. Rows with equal orderNumber come back in an order SQLite leaves
        // unspecified.
        while (_stmt.step()) {
          final CommonUsefulInformationEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpUsefulInformationID;
          if (_stmt.isNull(_columnIndexOfUsefulInformationID)) {
            _tmpUsefulInformationID = null;
          } else {
            _tmpUsefulInformationID = _stmt.getText(_columnIndexOfUsefulInformationID);
          }
          final int _tmpOrderNumber;
          // Narrowing the stored 64-bit integer to int keeps the low 32 bits, so 4294967297 reads
          // back as 1.
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          _item = new CommonUsefulInformationEntity(_tmpId,_tmpUsefulInformationID,_tmpOrderNumber);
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
  public Flow<List<CommonUsefulInformationEntity>> findAllAsFlow() {
    final String _sql = "select `common_useful_information`.`id` AS `id`, `common_useful_information`.`usefulInformationID` AS `usefulInformationID`, `common_useful_information`.`orderNumber` AS `orderNumber` from `common_useful_information` order by orderNumber asc";
    // false means no transaction. The array names the table whose changes make Room re-run this
    // block and emit a new list, mapped the same way as findAll.
    return FlowUtil.createFlow(__db, false, new String[] {"common_useful_information"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfUsefulInformationID = 1;
        final int _columnIndexOfOrderNumber = 2;
        final List<CommonUsefulInformationEntity> _result = new ArrayList<CommonUsefulInformationEntity>();
        while (_stmt.step()) {
          final CommonUsefulInformationEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpUsefulInformationID;
          if (_stmt.isNull(_columnIndexOfUsefulInformationID)) {
            _tmpUsefulInformationID = null;
          } else {
            _tmpUsefulInformationID = _stmt.getText(_columnIndexOfUsefulInformationID);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          _item = new CommonUsefulInformationEntity(_tmpId,_tmpUsefulInformationID,_tmpOrderNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports that the database needs to supply no converter classes to this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
