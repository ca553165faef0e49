/*
 * Implements the widget-settings DAO on Room's connection API. Each public suspending method
 * passes a lambda to DBUtil.performSuspending, which runs it on a database connection and reaches
 * a static ...OnConnection entry point that runs one SQL statement. Writes go through an insert
 * adapter built once in the constructor. Lookups and deletes prepare, bind, step and close their
 * own statements, and the result comes back through the continuation-passing Object convention.
 */
package jwa.or.jp.valnoria.data.db.room.widget.temperature;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class HourlyTemperatureGraphWidgetDao_Impl implements HourlyTemperatureGraphWidgetDao {
   private final RoomDatabase __db;
   /**
    * Built once per DAO and reused by every upsert; it maps entity getters to the three positional
    * parameters.
    */
   private final EntityInsertAdapter<HourlyTemperatureGraphWidgetEntity> __insertAdapterOfHourlyTemperatureGraphWidgetEntity;

   public HourlyTemperatureGraphWidgetDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfHourlyTemperatureGraphWidgetEntity = new EntityInsertAdapter<HourlyTemperatureGraphWidgetEntity>() {
         @Override
         public String createQuery() {
            // OR REPLACE makes this an upsert: when the new row clashes on a key or unique
            // constraint, SQLite deletes the old row first, so saving the same widget again
            // overwrites it instead of failing.
            return "INSERT OR REPLACE INTO `hourly_temperature_graph_widget` (`appWidgetId`,`municipalityID`,`isUseCurrentLocation`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, HourlyTemperatureGraphWidgetEntity entity) {
            statement.bindLong(1, (long)entity.getAppWidgetId());
            // Parameters are 1-based in column order; a null municipality ID is bound as SQL NULL
            // rather than text, and find turns it back into null.
            if (entity.getMunicipalityID() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getMunicipalityID());
            }

            // Booleans are stored as integers, so an entity (42, null, true) binds 42, NULL and 1.
            statement.bindLong(3, entity.isUseCurrentLocation() ? 1L : 0L);
         }
      };
   }

   /**
    * Empty because every column maps directly to a long, text or integer-flag value.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public Object upsert(final HourlyTemperatureGraphWidgetEntity entity, Continuation<? super Unit> $completion) {
      // Flags are read-only false and in-transaction true, so the insert runs on a writable
      // connection inside a transaction; the Object result is Unit or the suspended marker.
      return DBUtil.performSuspending(this.__db, false, true, connection -> upsertOnConnection(this, entity, connection), $completion);
   }

   public Object delete(final int appWidgetId, Continuation<? super Unit> $completion) {
      return DBUtil.performSuspending(this.__db, false, true, connection -> deleteOnConnection(appWidgetId, connection), $completion);
   }

   public Object find(final int appWidgetId, Continuation<? super HourlyTemperatureGraphWidgetEntity> $completion) {
      // The lookup is the only call marked read-only and run without a transaction.
      return DBUtil.performSuspending(this.__db, true, false, connection -> findOnConnection(appWidgetId, connection), $completion);
   }

   public Object deleteAll(Continuation<? super Unit> $completion) {
      return DBUtil.performSuspending(this.__db, false, true, connection -> deleteAllOnConnection(connection), $completion);
   }

   // Entry points run on the database connection by the blocks above.
   public static Unit upsertOnConnection(HourlyTemperatureGraphWidgetDao_Impl impl, HourlyTemperatureGraphWidgetEntity entity, SQLiteConnection connection) {
      return impl.executeUpsert(entity, connection);
   }

   public static Unit deleteOnConnection(int appWidgetId, SQLiteConnection connection) {
      return executeDelete(appWidgetId, connection);
   }

   public static HourlyTemperatureGraphWidgetEntity findOnConnection(int appWidgetId, SQLiteConnection connection) {
      return executeFind(appWidgetId, connection);
   }

   public static Unit deleteAllOnConnection(SQLiteConnection connection) {
      return executeDeleteAll(connection);
   }

   private static Unit executeDelete(int appWidgetId, SQLiteConnection _connection) {
      String _sql = "delete from `hourly_temperature_graph_widget` where appWidgetId = ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);

      Unit result;
      try {
         _stmt.bindLong(1, (long)appWidgetId);
         // Deleting an id that has no row is not an error and still yields Unit.
         _stmt.step();
         result = Unit.INSTANCE;
      } finally {
         // Closing in finally releases the prepared statement even when binding or stepping
         // throws.
         _stmt.close();
      }

      return result;
   }

   private static Unit executeDeleteAll(SQLiteConnection _connection) {
      String _sql = "delete from `hourly_temperature_graph_widget`";
      SQLiteStatement _stmt = _connection.prepare(_sql);

      Unit result;
      try {
         _stmt.step();
         result = Unit.INSTANCE;
      } finally {
         _stmt.close();
      }

      return result;
   }

   private static HourlyTemperatureGraphWidgetEntity executeFind(int appWidgetIdArg, SQLiteConnection _connection) {
      String _sql = "select * from `hourly_temperature_graph_widget` where appWidgetId = ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);

      HourlyTemperatureGraphWidgetEntity result;
      try {
         _stmt.bindLong(1, (long)appWidgetIdArg);
         // Positions are looked up by name because the query selects *, and getColumnIndexOrThrow
         // fails at once if one of the three columns is missing.
         int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
         int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
         int _columnIndexOfIsUseCurrentLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseCurrentLocation");
         HourlyTemperatureGraphWidgetEntity entity;
         // Only the first matching row is read; when step() returns false no row has this id and
         // the result is null.
         if (_stmt.step()) {
            int appWidgetId = (int)_stmt.getLong(_columnIndexOfAppWidgetId);
            String municipalityID;
            if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
               municipalityID = null;
            } else {
               municipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
            }

            // Any nonzero stored value reads as true, matching the 1/0 the insert adapter writes;
            // the id is narrowed from long to int.
            boolean isUseCurrentLocation = (int)_stmt.getLong(_columnIndexOfIsUseCurrentLocation) != 0;
            entity = new HourlyTemperatureGraphWidgetEntity(appWidgetId, municipalityID, isUseCurrentLocation);
         } else {
            entity = null;
         }

         result = entity;
      } finally {
         _stmt.close();
      }

      return result;
   }

   private Unit executeUpsert(HourlyTemperatureGraphWidgetEntity entity, SQLiteConnection _connection) {
      // The adapter prepares, binds and steps the insert on this connection, so the transaction
      // opened by upsert covers it.
      this.__insertAdapterOfHourlyTemperatureGraphWidgetEntity.insert(_connection, entity);
      return Unit.INSTANCE;
   }
}
