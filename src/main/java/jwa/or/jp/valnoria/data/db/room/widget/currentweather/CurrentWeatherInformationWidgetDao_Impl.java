/*
 * Persists current weather widget settings as rows of current_weather_information_widget, one per
 * appWidgetId. Writes hand the entity to a single insert adapter, whose bind fills three
 * placeholders and whose SQL replaces any clashing row. Reads, single deletes and the full clear
 * each prepare their own statement and close it in a finally block. Every call is wrapped in
 * DBUtil.performSuspending, so the result arrives through the supplied Continuation.
 */
package jwa.or.jp.valnoria.data.db.room.widget.currentweather;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CurrentWeatherInformationWidgetDao_Impl implements CurrentWeatherInformationWidgetDao {
  private final RoomDatabase __db;

  /**
   * Created in the constructor and shared by every upsert call, so the statement text and the
   * binding logic are defined in one place.
   */
  private final EntityInsertAdapter<CurrentWeatherInformationWidgetEntity> __insertAdapterOfCurrentWeatherInformationWidgetEntity;


  public CurrentWeatherInformationWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;

    this.__insertAdapterOfCurrentWeatherInformationWidgetEntity = new EntityInsertAdapter<CurrentWeatherInformationWidgetEntity>() {
      @Override
      public void bind(SQLiteStatement statement, CurrentWeatherInformationWidgetEntity entity) {
        // The bind order must match the column list in createQuery; changing either one alone
        // would write values into the wrong columns.
        statement.bindLong(1, entity.getAppWidgetId());
        if (entity.getMunicipalityID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMunicipalityID());
        }
        // The boolean becomes 1 or 0, which find turns back with a nonzero test.
        final int _tmp2 = entity.isUseCurrentLocation() ? 1 : 0;
        statement.bindLong(3, _tmp2);
      }

      @Override
      public String createQuery() {
        // If a row already holds the same primary or unique key, SQLite deletes it and inserts
        // this one, so upsert never fails on a repeat save for that key.
        return "INSERT OR REPLACE INTO `current_weather_information_widget` (`appWidgetId`,`municipalityID`,`isUseCurrentLocation`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public Object upsert(final CurrentWeatherInformationWidgetEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      upsertRow(entity, _connection);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object find(final int appWidgetId,
      final Continuation<? super CurrentWeatherInformationWidgetEntity> $completion) {
    // The block only runs a SELECT, so it is marked read-only and runs without a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "select * from `current_weather_information_widget` where appWidgetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfIsUseCurrentLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseCurrentLocation");
        final CurrentWeatherInformationWidgetEntity _result;
        // With no row for the id, step() is false and the method completes with null; with a row,
        // only that first row is mapped.
        if (_stmt.step()) {
          final int _tmpAppWidgetId;
          _tmpAppWidgetId = (int) (_stmt.getLong(_columnIndexOfAppWidgetId));
          final String _tmpMunicipalityID;
          // A NULL municipalityID comes back as null rather than an empty string.
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final boolean _tmpIsUseCurrentLocation;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUseCurrentLocation));
          // For example, a stored 1 gives true and 0 gives false; any other nonzero value also
          // gives true.
          _tmpIsUseCurrentLocation = _tmp != 0;
          _result = new CurrentWeatherInformationWidgetEntity(_tmpAppWidgetId,_tmpMunicipalityID,_tmpIsUseCurrentLocation);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final int appWidgetId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `current_weather_information_widget` where appWidgetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // A single step runs the DELETE; an id with no row leaves the table unchanged and raises
        // no error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // There is no WHERE clause, so every widget's row in this table is removed.
      final String _sql = "delete from `current_weather_information_widget`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * No converters are needed because every column maps to an int, a String or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Unit upsertRow(final CurrentWeatherInformationWidgetEntity entity,
      final SQLiteConnection _connection) {
    __insertAdapterOfCurrentWeatherInformationWidgetEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }
}
