/*
 * Implements the current-weather widget DAO on Room's SQLite statement API. Each method hands a
 * lambda to DBUtil.performSuspending together with a Kotlin Continuation, so it runs as a suspend
 * call and returns Object, the Java form of a suspend function. Writes ask for a writable
 * connection inside a transaction, and find asks for a read-only one without a transaction. The
 * insert adapter built in the constructor is reused by each upsert, and every hand-written
 * statement is closed in a finally block whether binding or stepping succeeds or throws.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.currentweather;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CurrentWeatherInformationWidgetDao_Impl implements CurrentWeatherInformationWidgetDao {
  /**
   * Database whose connections every method borrows; it is set once in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CurrentWeatherInformationWidgetEntity> __insertAdapterOfCurrentWeatherInformationWidgetEntity;

  public CurrentWeatherInformationWidgetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds placeholders 1 to 3 in the same order as the column list in createQuery; reordering
    // one without the other would write values into the wrong columns.
    this.__insertAdapterOfCurrentWeatherInformationWidgetEntity = new EntityInsertAdapter<CurrentWeatherInformationWidgetEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CurrentWeatherInformationWidgetEntity entity) {
        statement.bindLong(1, entity.getAppWidgetId());
        if (entity.getMunicipalityID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMunicipalityID());
        }
        // Stored as an integer because SQLite has no boolean type; find turns any nonzero value
        // back into true.
        final int _tmp = entity.isUseCurrentLocation() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, SQLite deletes a row that breaks a uniqueness constraint and
        // inserts this one, so upsert overwrites all three columns of an existing row.
        return "INSERT OR REPLACE INTO `current_weather_information_widget` (`appWidgetId`,`municipalityID`,`isUseCurrentLocation`) VALUES (?,?,?)";
      }
    };
  }

  /**
   * Returns an empty list, declaring no type converter classes for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final CurrentWeatherInformationWidgetEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCurrentWeatherInformationWidgetEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object find(final int appWidgetId,
      final Continuation<? super CurrentWeatherInformationWidgetEntity> $completion) {
    final String _sql = "select * from `current_weather_information_widget` where appWidgetId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // Column positions are looked up by name once, before stepping; a missing column throws
        // here rather than producing a half-built entity.
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfIsUseCurrentLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseCurrentLocation");
        final CurrentWeatherInformationWidgetEntity _result;
        // Steps only once, so at most the first matching row is read; with no match the result is
        // null.
        if (_stmt.step()) {
          final int _tmpAppWidgetId;
          _tmpAppWidgetId = (int) (_stmt.getLong(_columnIndexOfAppWidgetId));
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final boolean _tmpIsUseCurrentLocation;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUseCurrentLocation));
          // Example: a stored 1 gives true, 0 gives false, and any other integer such as 2 also
          // gives true.
          _tmpIsUseCurrentLocation = _tmp != 0;
          _result = new CurrentWeatherInformationWidgetEntity(_tmpAppWidgetId,_tmpMunicipalityID,_tmpIsUseCurrentLocation);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final int appWidgetId, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from `current_weather_information_widget` where appWidgetId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // A single step runs the delete; when no row has this appWidgetId, nothing is removed and
        // no error is raised.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from `current_weather_information_widget`";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
