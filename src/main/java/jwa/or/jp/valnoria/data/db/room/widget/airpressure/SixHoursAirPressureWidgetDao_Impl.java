/*
 * Stores each air-pressure widget's settings in the six_hours_air_pressure_widget table: the
 * widget id, an optional municipality ID, and a flag for using the current location. Upsert binds
 * all three columns through an adapter built once in the constructor, while the delete and find
 * methods prepare their own statements per call. All work runs through DBUtil.performSuspending on
 * the shared RoomDatabase. Writes use a writable connection inside a transaction, and find uses a
 * read-only connection without one. The flag is kept as an integer, 1 or 0.
 */
package jwa.or.jp.valnoria.data.db.room.widget.airpressure;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SixHoursAirPressureWidgetDao_Impl implements SixHoursAirPressureWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SixHoursAirPressureWidgetEntity> __insertAdapterOfSixHoursAirPressureWidgetEntity;

  public SixHoursAirPressureWidgetDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSixHoursAirPressureWidgetEntity = new EntityInsertAdapter<SixHoursAirPressureWidgetEntity>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final SixHoursAirPressureWidgetEntity entity) {
        statement.bindLong(1, entity.getAppWidgetId());
        // A missing municipality ID is stored as SQL NULL, which find turns back into null.
        if (entity.getMunicipalityID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMunicipalityID());
        }
        // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false.
        final int _tmp = entity.isUseCurrentLocation() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }

      @Override
      public String createQuery() {
        // The column order here must match the bind positions 1 to 3 above, and a row clashing on
        // a unique key is replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `six_hours_air_pressure_widget` (`appWidgetId`,`municipalityID`,`isUseCurrentLocation`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public Object upsert(final SixHoursAirPressureWidgetEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSixHoursAirPressureWidgetEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final int appWidgetId, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `six_hours_air_pressure_widget` where appWidgetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // If no row has this id, the statement changes nothing and raises no error.
        _stmt.step();
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `six_hours_air_pressure_widget`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object find(final int appWidgetId,
      final Continuation<? super SixHoursAirPressureWidgetEntity> $completion) {
    final String _sql = "select * from `six_hours_air_pressure_widget` where appWidgetId = ?";
    // The arguments true and false ask for a read-only connection with no transaction, since find
    // only reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // Column positions are looked up by name, so they hold whatever the table's column order
        // is; a missing column throws.
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfIsUseCurrentLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseCurrentLocation");
        final SixHoursAirPressureWidgetEntity _result;
        // With no matching row, step is false and find completes with null.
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
          // Any non-zero value counts as true, so 1 reads as true and 0 as false.
          _tmpIsUseCurrentLocation = _tmp != 0;
          _result = new SixHoursAirPressureWidgetEntity(_tmpAppWidgetId,_tmpMunicipalityID,_tmpIsUseCurrentLocation);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even if reading a column throws.
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
