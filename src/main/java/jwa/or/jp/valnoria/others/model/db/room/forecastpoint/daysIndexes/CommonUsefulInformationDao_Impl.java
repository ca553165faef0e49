/*
 * Implements CommonUsefulInformationDao on a RoomDatabase by binding entity fields to SQL
 * statements and turning result rows back into CommonUsefulInformationEntity objects. Writes run
 * through DBUtil.performSuspending as writable transactions, and findAll runs read-only.
 * findAllAsFlow wraps the same read in FlowUtil.createFlow, so it runs again whenever
 * common_useful_information changes. The constructor builds two adapters, one for INSERT OR
 * REPLACE and one for delete-by-id, and every matching write call reuses them. Each query written
 * inline here prepares its own statement and closes it in a finally block.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes;

import androidx.annotation.NonNull;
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

public final class CommonUsefulInformationDao_Impl implements CommonUsefulInformationDao {
  private final RoomDatabase __db;

  /**
   * Binds id, usefulInformationID and orderNumber to parameters 1 to 3 in the column order of its
   * INSERT statement. Both upsert overloads use this adapter.
   */
  private final EntityInsertAdapter<CommonUsefulInformationEntity> __insertAdapterOfCommonUsefulInformationEntity;

  /**
   * Binds only id, so delete(entity) removes the row whose id matches, whatever its other fields
   * hold.
   */
  private final EntityDeleteOrUpdateAdapter<CommonUsefulInformationEntity>
      __deleteAdapterOfCommonUsefulInformationEntity;

  public CommonUsefulInformationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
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
        // orderNumber is an int, widened to a 64-bit long for binding; findAll narrows it back
        // with a cast.
        statement.bindLong(3, entity.getOrderNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes a row whose key conflicts and then inserts the new row, which is what
        // makes both upsert overloads overwrite existing data.
        return "INSERT OR REPLACE INTO `common_useful_information` (`id`,`usefulInformationID`,`orderNumber`) VALUES (?,?,?)";
      }
    };
    this.__deleteAdapterOfCommonUsefulInformationEntity = new EntityDeleteOrUpdateAdapter<CommonUsefulInformationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommonUsefulInformationEntity entity) {
        // With a null id the DELETE compares id = NULL, which matches no row, so handle reports 0.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object delete(final CommonUsefulInformationEntity commonUsefulInformationEntity,
      final Continuation<? super Integer> $completion) {
    // The arguments are the database, read-only false and in-transaction true, so the delete runs
    // on a writable connection inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns the number of rows the DELETE changed, or 0 when the id matched nothing,
      // and that number becomes the Integer result.
      return __deleteAdapterOfCommonUsefulInformationEntity.handle(_connection, commonUsefulInformationEntity);
    }, $completion);
  }

  @Override
  public Object upsert(final CommonUsefulInformationEntity commonUsefulInformationEntity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCommonUsefulInformationEntity.insert(_connection, commonUsefulInformationEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final String usefulInformationId,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `common_useful_information` where usefulInformationID = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null usefulInformationId turns the filter into usefulInformationID = NULL, which SQL
        // never treats as true, so nothing is deleted.
        if (usefulInformationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, usefulInformationId);
        }
        _stmt.step();
        // The Integer result is the change count read from the connection right after the single
        // step.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        // Closing in finally releases the statement even when step throws, before
        // performSuspending rolls the transaction back.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<CommonUsefulInformationEntity> commonUsefulInformationEntities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Inserts each entity of the list through the shared adapter inside one transaction. An
      // empty list writes nothing, and an exception on any entity undoes the entities written
      // before it.
      __insertAdapterOfCommonUsefulInformationEntity.insert(_connection, commonUsefulInformationEntities);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `common_useful_information`";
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
  public Object findAll(final Continuation<? super List<CommonUsefulInformationEntity>> $completion) {
    // Each column is selected under an explicit alias, so indexes 0, 1 and 2 match the getters
    // used below.
    final String _sql = "select `common_useful_information`.`id` AS `id`, `common_useful_information`.`usefulInformationID` AS `usefulInformationID`, `common_useful_information`.`orderNumber` AS `orderNumber` from `common_useful_information` order by orderNumber asc";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<CommonUsefulInformationEntity> _result = new ArrayList<CommonUsefulInformationEntity>();
        // step returns false after the last row, so an empty table skips the loop and the method
        // returns an empty list.
        while (_stmt.step()) {
          final CommonUsefulInformationEntity _item;
          final String _tmpId;
          if (_stmt.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(0);
          }
          final String _tmpUsefulInformationID;
          if (_stmt.isNull(1)) {
            _tmpUsefulInformationID = null;
          } else {
            _tmpUsefulInformationID = _stmt.getText(1);
          }
          final int _tmpOrderNumber;
          // Casting the long to int keeps only its low 32 bits, so a stored 4294967297 would come
          // back as 1.
          _tmpOrderNumber = (int) (_stmt.getLong(2));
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
  public Flow<List<CommonUsefulInformationEntity>> findAllAsFlow(
      ) {
    // Watches the common_useful_information table. The block runs once when the Flow is collected
    // and again after each write to that table, emitting a fresh ordered list each time. The false
    // argument means the block does not run inside a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"common_useful_information"}, (_connection) -> {
      final String _sql = "select `common_useful_information`.`id` AS `id`, `common_useful_information`.`usefulInformationID` AS `usefulInformationID`, `common_useful_information`.`orderNumber` AS `orderNumber` from `common_useful_information` order by orderNumber asc";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<CommonUsefulInformationEntity> _result = new ArrayList<CommonUsefulInformationEntity>();
        while (_stmt.step()) {
          final CommonUsefulInformationEntity _item;
          final String _tmpId;
          if (_stmt.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(0);
          }
          final String _tmpUsefulInformationID;
          if (_stmt.isNull(1)) {
            _tmpUsefulInformationID = null;
          } else {
            _tmpUsefulInformationID = _stmt.getText(1);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(2));
          _item = new CommonUsefulInformationEntity(_tmpId,_tmpUsefulInformationID,_tmpOrderNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
