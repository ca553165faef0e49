/*
 * Implements UsefulInformationDao against the useful_information table using Room's connection and
 * statement API. Writes go through two adapters built once in the constructor. One is an
 * insert-or-replace adapter that binds all four columns. The other is a delete adapter keyed on
 * id. The other deletes and both queries prepare their own SQL on each call. Every suspending
 * method runs its block through DBUtil.performSuspending: writes run as non-read-only inside a
 * transaction, and reads run read-only without one. findAsFlow wraps the same select that find
 * uses in a Flow tied to the useful_information table, and every prepared statement is closed in a
 * finally block.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsefulInformationDao_Impl implements UsefulInformationDao {
  // Shared database handle that every adapter call, suspending block and Flow runs against.
  private final RoomDatabase __db;

  // Built once and reused for both upsert overloads; its bind positions 1 to 4 must stay in the
  // same order as the column list in its createQuery.
  private final EntityInsertAdapter<UsefulInformationEntity> __insertAdapterOfUsefulInformationEntity;

  private final EntityDeleteOrUpdateAdapter<UsefulInformationEntity> __deleteAdapterOfUsefulInformationEntity;

  public UsefulInformationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUsefulInformationEntity = new EntityInsertAdapter<UsefulInformationEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UsefulInformationEntity entity) {
        // The three text columns are bound as SQL NULL when the entity holds null, and as text
        // otherwise.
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
        // orderNumber is a primitive int, so it needs no null check and is widened to a long for
        // binding.
        statement.bindLong(4, entity.getOrderNumber());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing key replace that row, which is
        // what lets both upsert methods overwrite instead of fail.
        return "INSERT OR REPLACE INTO `useful_information` (`id`,`forecastPointID`,`usefulInformationID`,`orderNumber`) VALUES (?,?,?,?)";
      }
    };
    // Binds only id, so an entity is deleted by its id whatever its other fields hold.
    this.__deleteAdapterOfUsefulInformationEntity = new EntityDeleteOrUpdateAdapter<UsefulInformationEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UsefulInformationEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `useful_information` WHERE `id` = ?";
      }
    };
  }

  // Returns an empty list because every column maps straight to a String or an int, so no type
  // converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final UsefulInformationEntity forecast,
      final Continuation<? super Unit> $completion) {
    // Runs as a write (isReadOnly false) inside a transaction, and completes with Unit once the
    // row is written.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUsefulInformationEntity.insert(_connection, forecast);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object upsert(final List<UsefulInformationEntity> forecast,
      final Continuation<? super Unit> $completion) {
    // The whole list is inserted within the one transaction opened here, and an empty list writes
    // nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUsefulInformationEntity.insert(_connection, forecast);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final UsefulInformationEntity entity,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns how many rows the delete removed, so an id with no row gives 0.
      final int _result = __deleteAdapterOfUsefulInformationEntity.handle(_connection, entity);
      return _result;
    }, $completion);
  }

  @Override
  public Object deleteAssociatedWithParent(final String forecastPointId,
      final Continuation<? super Integer> $completion) {
    // Removes every row that belongs to one forecast point, whatever its usefulInformationID.
    final String _sql = "delete from useful_information where forecastPointID = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // In SQL, a comparison with NULL never matches, so a null forecastPointId deletes nothing
        // and the method returns 0.
        if (forecastPointId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointId);
        }
        _stmt.step();
        // Reads the change count from the same connection right after the delete, so the result is
        // the number of rows this statement removed.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final String usefulInformationId,
      final Continuation<? super Integer> $completion) {
    // Matches on usefulInformationID, not the id column, so it removes every row that carries that
    // value, possibly under several forecast points.
    final String _sql = "delete from `useful_information` where usefulInformationID = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (usefulInformationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, usefulInformationId);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Has no WHERE clause, so it empties the table and returns how many rows were removed.
    final String _sql = "delete from `useful_information`";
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
  public Object find(final String forecastPointId,
      final Continuation<? super List<UsefulInformationEntity>> $completion) {
    // Rows come back in ascending orderNumber, and rows with equal orderNumber have no defined
    // order between them.
    final String _sql = "select * from useful_information where forecastPointID = ? order by orderNumber asc";
    // Runs read-only without a transaction, the reverse of the write methods above.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (forecastPointId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointId);
        }
        // With select *, column positions are looked up by name, and a missing column throws
        // instead of reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointID");
        final int _columnIndexOfUsefulInformationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usefulInformationID");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final List<UsefulInformationEntity> _result = new ArrayList<UsefulInformationEntity>();
        // Each step moves to the next row until false, so a forecast point with no rows yields an
        // empty list, never null.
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
          // The stored value is read as a long and narrowed to int, so a value outside the int
          // range would wrap.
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
  @NonNull
  public Flow<List<UsefulInformationEntity>> findAsFlow(@NonNull final String forecastPointId) {
    final String _sql = "select * from useful_information where forecastPointID = ? order by orderNumber asc";
    // The Flow runs this block when collected and again after writes to useful_information,
    // emitting a freshly built list each time.
    return FlowUtil.createFlow(__db, false, new String[] {"useful_information"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (forecastPointId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointId);
        }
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
