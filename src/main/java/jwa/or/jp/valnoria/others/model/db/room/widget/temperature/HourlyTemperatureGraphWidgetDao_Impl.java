/*
 * Implements the widget DAO on a RoomDatabase, running each query inside DBUtil.performSuspending,
 * which takes the caller's Continuation and returns Object. find reads at most one row for an
 * appWidgetId and maps its three columns to an entity, or returns null when nothing matches.
 * delete and deleteAll each run a single delete statement. upsert binds the entity through an
 * insert adapter whose INSERT OR REPLACE statement overwrites a conflicting row. Every statement
 * prepared inside a lambda is closed in a finally block, so it is released even when binding or
 * stepping throws.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.temperature;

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

public final class HourlyTemperatureGraphWidgetDao_Impl implements HourlyTemperatureGraphWidgetDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every upsert call.
   */
  private final EntityInsertAdapter<HourlyTemperatureGraphWidgetEntity> __insertAdapterOfHourlyTemperatureGraphWidgetEntity;

  public HourlyTemperatureGraphWidgetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHourlyTemperatureGraphWidgetEntity = new EntityInsertAdapter<HourlyTemperatureGraphWidgetEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HourlyTemperatureGraphWidgetEntity entity) {
        // Bind positions 1 to 3 must follow the column order in createQuery's column list.
        statement.bindLong(1, entity.getAppWidgetId());
        // A null municipalityID is stored as SQL NULL, and find maps NULL back to null.
        if (entity.getMunicipalityID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMunicipalityID());
        }
        // The boolean is stored as an integer, true as 1 and false as 0.
        final int _tmp = entity.isUseCurrentLocation() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, SQLite deletes a row that conflicts on a unique key and then inserts
        // the new one, so the call never fails on a duplicate appWidgetId.
        return "INSERT OR REPLACE INTO `hourly_temperature_graph_widget` (`appWidgetId`,`municipalityID`,`isUseCurrentLocation`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public Object find(final int appWidgetId,
      @NonNull final Continuation<? super HourlyTemperatureGraphWidgetEntity> $completion) {
    final String _sql = "select * from `hourly_temperature_graph_widget` where appWidgetId = ?";
    // The flags request a read-only connection without a transaction, since this method only
    // reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // Each column index is looked up by name, and the lookup throws if the result set lacks
        // that column.
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfIsUseCurrentLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseCurrentLocation");
        final HourlyTemperatureGraphWidgetEntity _result;
        // Only the first row is read. When step() finds no row, the result is null.
        if (_stmt.step()) {
          final int _tmpAppWidgetId;
          // SQLite returns integers as long, so the value is narrowed to int.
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
          // Any nonzero value reads as true, so a stored 1 gives true and a stored 0 gives false.
          _tmpIsUseCurrentLocation = _tmp != 0;
          _result = new HourlyTemperatureGraphWidgetEntity(_tmpAppWidgetId, _tmpMunicipalityID, _tmpIsUseCurrentLocation);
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
  public Object delete(final int appWidgetId, @NonNull final Continuation<? super Unit> $completion) {
    final String _sql = "delete from `hourly_temperature_graph_widget` where appWidgetId = ?";
    // Writes run on a writable connection inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // A single step executes the delete. If no row matches, nothing changes and no error is
        // raised.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object upsert(@NonNull final HourlyTemperatureGraphWidgetEntity entity,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter prepares, binds and executes its INSERT OR REPLACE statement on this
      // connection.
      __insertAdapterOfHourlyTemperatureGraphWidgetEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
    final String _sql = "delete from `hourly_temperature_graph_widget`";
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

  /**
   * Returns an empty list, since the entity's columns are bound directly as long, text or NULL.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
