/*
 * Stores and reads rows of the useful_information table through a RoomDatabase, each row holding
 * an id, a forecast point ID, a useful information ID and an order number. Writes go through two
 * adapters built once in the constructor: an INSERT OR REPLACE adapter shared by both upsert
 * methods, and a delete-by-id adapter used by delete(entity). The other deletes prepare their own
 * SQL. Every suspending method does its work on a connection lent by DBUtil.performSuspending. The
 * two reads for a forecast point share one query and row mapping: find returns a list once, and
 * findAsFlow returns a Flow that re-runs the query when the table is written.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes;

import androidx.annotation.NonNull;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UsefulInformationDao_Impl implements UsefulInformationDao {
  /**
   * Shared database whose connections every method borrows; findAsFlow also watches it for writes
   * to useful_information.
   */
  private final RoomDatabase __db;

  /**
   * Binds all four columns in the order id, forecastPointID, usefulInformationID, orderNumber. A
   * row whose id already exists is replaced rather than rejected.
   */
  private final EntityInsertAdapter<UsefulInformationEntity> __insertAdapterOfUsefulInformationEntity;

  /**
   * Binds only the id, so delete(entity) matches on the id alone and ignores the entity's other
   * fields.
   */
  private final EntityDeleteOrUpdateAdapter<UsefulInformationEntity> __deleteAdapterOfUsefulInformationEntity;

  public UsefulInformationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUsefulInformationEntity = new EntityInsertAdapter<UsefulInformationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UsefulInformationEntity entity) {
        // Each nullable string is bound either as SQL NULL or as text, and positions 1 to 3 follow
        // the column order in createQuery.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getForecastPointID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getForecastPointID());
        }
        if (entity.getUsefulInformationID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUsefulInformationID());
        }
        // orderNumber is a primitive int, so it is always bound, widened to a long.
        statement.bindLong(4, entity.getOrderNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With REPLACE, upserting an entity whose id is already stored swaps the old row for the
        // new one instead of raising a conflict.
        return "INSERT OR REPLACE INTO `useful_information` (`id`,`forecastPointID`,`usefulInformationID`,`orderNumber`) VALUES (?,?,?,?)";
      }
    };
    this.__deleteAdapterOfUsefulInformationEntity = new EntityDeleteOrUpdateAdapter<UsefulInformationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UsefulInformationEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Removes at most the rows whose primary id equals the bound value.
        return "DELETE FROM `useful_information` WHERE `id` = ?";
      }
    };
  }

  /**
   * Returns an empty list because every column here is a plain string or int.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object delete(final UsefulInformationEntity entity,
      final Continuation<? super Integer> $completion) {
    // The flags ask for a writable connection (not read-only) and a transaction. The result is the
    // number of rows the adapter removed, 0 when no row has that id.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      int _result = __deleteAdapterOfUsefulInformationEntity.handle(_connection, entity);
      return _result;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    final String _sql = "delete from `useful_information`";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // Reads the count of rows changed by the statement just stepped, so the caller learns how
        // many rows were cleared.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final String usefulInformationID, final Continuation<? super Integer> $completion) {
    // Matches on usefulInformationID, not on id, so rows sharing that value under every forecast
    // point are removed. A null argument binds NULL, and because "= NULL" is never true in SQL,
    // nothing is removed.
    final String _sql = "delete from `useful_information` where usefulInformationID = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (usefulInformationID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, usefulInformationID);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAssociatedWithParent(final String forecastPointID,
      final Continuation<? super Integer> $completion) {
    // Removes every row of one forecast point and returns how many went. As with the other
    // deletes, a null argument matches nothing.
    final String _sql = "delete from useful_information where forecastPointID = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (forecastPointID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointID);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object upsert(final UsefulInformationEntity useful_information,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter's row id is discarded, so the caller only gets Unit once the write is done.
      __insertAdapterOfUsefulInformationEntity.insert(_connection, useful_information);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object upsert(final List<UsefulInformationEntity> useful_information,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Each list element is inserted inside the same transaction, so if one insert throws, none
      // of the list is kept. An empty list writes nothing.
      __insertAdapterOfUsefulInformationEntity.insert(_connection, useful_information);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object find(final String forecastPointID,
      final Continuation<? super List<UsefulInformationEntity>> $completion) {
    final String _sql = "select * from useful_information where forecastPointID = ? order by orderNumber asc";
    // Runs read-only and outside a transaction. The ORDER BY returns rows by ascending
    // orderNumber; for example, stored orders 3, 1, 2 come back as 1, 2, 3, and rows with equal
    // orderNumber have no fixed order.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (forecastPointID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointID);
        }
        // Columns are found by name because select * fixes no position in the code. A missing
        // column throws instead of filling the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointID");
        final int _columnIndexOfUsefulInformationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usefulInformationID");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final List<UsefulInformationEntity> _result = new ArrayList<UsefulInformationEntity>();
        // Builds one entity per row. An unknown forecast point gives an empty list, never null.
        while (_stmt.step()) {
          final UsefulInformationEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointID;
          if (_stmt.isNull(_columnIndexOfForecastPointID)) {
            _tmpForecastPointID = null;
          } else {
            _tmpForecastPointID = _stmt.getText(_columnIndexOfForecastPointID);
          }
          final String _tmpUsefulInformationID;
          if (_stmt.isNull(_columnIndexOfUsefulInformationID)) {
            _tmpUsefulInformationID = null;
          } else {
            _tmpUsefulInformationID = _stmt.getText(_columnIndexOfUsefulInformationID);
          }
          final int _tmpOrderNumber;
          // The integer column is read as a long and cast to fit the entity's int field.
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          _item = new UsefulInformationEntity(_tmpId,_tmpForecastPointID,_tmpUsefulInformationID,_tmpOrderNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<UsefulInformationEntity>> findAsFlow(final String forecastPointID) {
    final String _sql = "select * from useful_information where forecastPointID = ? order by orderNumber asc";
    // The table array makes the flow run the query again and emit a fresh list after each write to
    // useful_information. The false flag means the read runs outside a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"useful_information"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (forecastPointID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointID);
        }
        // Same name-based column lookup and row mapping as find, so the two must be changed
        // together.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointID");
        final int _columnIndexOfUsefulInformationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usefulInformationID");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final List<UsefulInformationEntity> _result = new ArrayList<UsefulInformationEntity>();
        while (_stmt.step()) {
          final UsefulInformationEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointID;
          if (_stmt.isNull(_columnIndexOfForecastPointID)) {
            _tmpForecastPointID = null;
          } else {
            _tmpForecastPointID = _stmt.getText(_columnIndexOfForecastPointID);
          }
          final String _tmpUsefulInformationID;
          if (_stmt.isNull(_columnIndexOfUsefulInformationID)) {
            _tmpUsefulInformationID = null;
          } else {
            _tmpUsefulInformationID = _stmt.getText(_columnIndexOfUsefulInformationID);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          _item = new UsefulInformationEntity(_tmpId,_tmpForecastPointID,_tmpUsefulInformationID,_tmpOrderNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
