/*
 * Implements UsefulInformationDaoV2 over the Room table useful_information_v2, where each row
 * links a forecastPointID to a usefulInformationID with an orderNumber. The constructor builds two
 * adapters, one for INSERT OR REPLACE and one for DELETE by id, and the other writes prepare their
 * own DELETE. Each write runs through DBUtil.performSuspending on a read-write connection inside a
 * transaction and resumes the caller through the continuation. find and findAsFlow share one query
 * that lists a forecast point's rows by orderNumber, and the flow runs it again whenever the table
 * changes.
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

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsefulInformationDaoV2_Impl implements UsefulInformationDaoV2 {
  private final RoomDatabase __db;

  // Reused by both upsert overloads; its bind sets the column order id, forecastPointID,
  // usefulInformationID, orderNumber.
  private final EntityInsertAdapter<UsefulInformationEntityV2> __insertAdapterOfUsefulInformationEntityV2;

  private final EntityDeleteOrUpdateAdapter<UsefulInformationEntityV2> __deleteAdapterOfUsefulInformationEntityV2;

  public UsefulInformationDaoV2_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUsefulInformationEntityV2 = new EntityInsertAdapter<UsefulInformationEntityV2>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE turns a clash on a key constraint into an overwrite, so saving an existing
        // key updates that row in place.
        return "INSERT OR REPLACE INTO `useful_information_v2` (`id`,`forecastPointID`,`usefulInformationID`,`orderNumber`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UsefulInformationEntityV2 entity) {
        // Each text column binds SQL NULL when its getter returns null, instead of binding text.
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
        statement.bindLong(4, (long) (entity.getOrderNumber()));
      }
    };
    this.__deleteAdapterOfUsefulInformationEntityV2 = new EntityDeleteOrUpdateAdapter<UsefulInformationEntityV2>() {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone, so the entity's other fields do not affect which row is removed.
        return "DELETE FROM `useful_information_v2` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UsefulInformationEntityV2 entity) {
        // A null id binds NULL, and because id = NULL is never true in SQL, such a delete removes
        // nothing and reports 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
  }

  @Override
  @NonNull
  public Flow<List<UsefulInformationEntityV2>> findAsFlow(@NonNull final String forecastPointID) {
    final String _sql = "select * from useful_information_v2 where forecastPointID = ? order by orderNumber asc";
    // The table array makes Room run the query again and emit a fresh list after every write to
    // useful_information_v2; false means the read gets no transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"useful_information_v2"}, __query -> {
      final SQLiteStatement _stmt = __query.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null here would bind NULL, and forecastPointID = NULL matches no rows, giving an empty
        // list.
        if (forecastPointID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointID);
        }
        // Looked up by name because select * leaves column order to the table; a missing column
        // throws instead of mapping the wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointID");
        final int _columnIndexOfUsefulInformationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usefulInformationID");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final List<UsefulInformationEntityV2> _result = new ArrayList<UsefulInformationEntityV2>();
        // No matching row gives an empty list, never null. For example, stored orderNumbers 2, 0,
        // 1 come back as 0, 1, 2.
        while (_stmt.step()) {
          final UsefulInformationEntityV2 _item;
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
          // Narrowed from SQLite's 64-bit integer, so values written from int come back unchanged.
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          _item = new UsefulInformationEntityV2(_tmpId,_tmpForecastPointID,_tmpUsefulInformationID,_tmpOrderNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even when a row fails to map.
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Object find(@NonNull final String forecastPointID,
      @NonNull final Continuation<? super List<UsefulInformationEntityV2>> $completion) {
    final String _sql = "select * from useful_information_v2 where forecastPointID = ? order by orderNumber asc";
    // true, false: a read-only connection with no transaction; unlike findAsFlow it runs once and
    // does not watch the table.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (forecastPointID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointID");
        final int _columnIndexOfUsefulInformationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usefulInformationID");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final List<UsefulInformationEntityV2> _result = new ArrayList<UsefulInformationEntityV2>();
        while (_stmt.step()) {
          final UsefulInformationEntityV2 _item;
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
          _item = new UsefulInformationEntityV2(_tmpId,_tmpForecastPointID,_tmpUsefulInformationID,_tmpOrderNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final UsefulInformationEntityV2 record,
      @NonNull final Continuation<? super Unit> $completion) {
    // Rejects null before touching the database, so the error shows at the call and not inside the
    // transaction.
    if (record == null) throw new NullPointerException();
    // false, true: a read-write connection wrapped in a transaction; Unit is returned once the row
    // is written.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUsefulInformationEntityV2.insert(_connection, record);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object upsert(@NonNull final List<UsefulInformationEntityV2> records,
      @NonNull final Continuation<? super Unit> $completion) {
    if (records == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // All records go through one transaction, so an exception on any of them rolls back the
      // earlier ones; an empty list writes nothing.
      __insertAdapterOfUsefulInformationEntityV2.insert(_connection, records);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final UsefulInformationEntityV2 record,
      @NonNull final Continuation<? super Integer> $completion) {
    if (record == null) throw new NullPointerException();
    // handle returns how many rows the DELETE by id removed, which is 0 when no row has that id.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __deleteAdapterOfUsefulInformationEntityV2.handle(_connection, record), $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final String usefulInformationID,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Matches usefulInformationID, not id, so it removes that information's link under every
      // forecast point.
      final String _sql = "delete from `useful_information_v2` where usefulInformationID = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (usefulInformationID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, usefulInformationID);
        }
        _stmt.step();
        // The number of rows changed by the last statement on this connection, which is how many
        // this DELETE removed.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAssociatedWithParent(@NonNull final String forecastPointID,
      @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes every link of one forecast point, whatever its usefulInformationID, and returns
      // the count removed.
      final String _sql = "delete from useful_information_v2 where forecastPointID = ?";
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
  @Nullable
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Has no WHERE clause, so it clears the table and returns how many rows it held.
      final String _sql = "delete from `useful_information_v2`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column here binds directly as text or integer, with no type converter
    // involved.
    return Collections.emptyList();
  }
}
