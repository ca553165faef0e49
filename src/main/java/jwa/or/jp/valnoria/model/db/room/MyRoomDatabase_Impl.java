/*
 * Implements the app's Room database at schema version 10. It creates, drops, validates and
 * empties twelve tables, and hands out twelve DAO implementations that are each built lazily.
 * Opening goes through createOpenHelper. Its RoomOpenHelper delegate creates the tables on a new
 * file and checks each table's columns, keys and foreign keys against the expected shape. On every
 * open it also turns on foreign keys and starts invalidation tracking. The same twelve table names
 * recur in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a table that is added or renamed must be changed in all five. Every DAO
 * getter passes this same instance to the DAO it builds.
 */
package jwa.or.jp.valnoria.model.db.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jwa.or.jp.valnoria.model.db.room.cache.integer.IntegerCacheDao;
import jwa.or.jp.valnoria.model.db.room.cache.integer.IntegerCacheDao_Impl;
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheDao;
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheDao_Impl;
import jwa.or.jp.valnoria.model.db.room.flag.FlagDao;
import jwa.or.jp.valnoria.model.db.room.flag.FlagDao_Impl;
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointDao;
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointDao_Impl;
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao;
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao_Impl;
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.DaysIndexesDao;
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.DaysIndexesDao_Impl;
import jwa.or.jp.valnoria.model.db.room.nob.allversion.AllVersionNumberOfBootingDao;
import jwa.or.jp.valnoria.model.db.room.nob.allversion.AllVersionNumberOfBootingDao_Impl;
import jwa.or.jp.valnoria.model.db.room.nob.eachversion.EachVersionNumberOfBootingDao;
import jwa.or.jp.valnoria.model.db.room.nob.eachversion.EachVersionNumberOfBootingDao_Impl;
import jwa.or.jp.valnoria.model.db.room.step.StepsDao;
import jwa.or.jp.valnoria.model.db.room.step.StepsDao_Impl;
import jwa.or.jp.valnoria.model.db.room.tabposition.TabPositionDao;
import jwa.or.jp.valnoria.model.db.room.tabposition.TabPositionDao_Impl;
import jwa.or.jp.valnoria.model.db.room.widget.AppWidgetDao;
import jwa.or.jp.valnoria.model.db.room.widget.AppWidgetDao_Impl;
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetDao;
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  // Each DAO field starts null and is set at most once by its getter while holding this object's
  // monitor. The field is volatile so the getter's unlocked null check sees a fully constructed
  // DAO written by another thread; without volatile the double-checked locking in the getters
  // would not be sound.
  private volatile AllVersionNumberOfBootingDao _allVersionNumberOfBootingDao;

  private volatile EachVersionNumberOfBootingDao _eachVersionNumberOfBootingDao;

  private volatile JsonCacheDao _jsonCacheDao;

  private volatile IntegerCacheDao _integerCacheDao;

  private volatile FlagDao _flagDao;

  private volatile TabPositionDao _tabPositionDao;

  private volatile StepsDao _stepsDao;

  private volatile AppWidgetDao _appWidgetDao;

  private volatile ForecastDaysWidgetDao _forecastDaysWidgetDao;

  private volatile ForecastPointDao _forecastPointDao;

  private volatile CurrentLocationDaysIndexesDao _currentLocationDaysIndexesDao;

  private volatile DaysIndexesDao _daysIndexesDao;

  // Builds the SupportSQLiteOpenHelper behind every connection. The anonymous
  // RoomOpenHelper.Delegate holds all schema logic, and the helper itself comes from the factory
  // carried in the configuration, opened under the configured database name.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given version 10. RoomOpenHelper compares this with the version stored in
    // the file to decide between creating the tables, running migrations, or a plain open, so a
    // schema change needs this number and the hash strings passed after the delegate to move
    // together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs on a new file, and again after dropAllTables during a destructive migration. Every
      // table statement uses IF NOT EXISTS, so a table that already exists keeps its rows. The
      // column types and NOT NULL flags written here must match onValidateSchema exactly, or the
      // next open fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `all_version_number_of_booting` (`numberOfBooting` INTEGER NOT NULL, `onlyKey` TEXT NOT NULL, PRIMARY KEY(`onlyKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `each_version_number_of_booting` (`versionCode` INTEGER NOT NULL, `numberOfBooting` INTEGER NOT NULL, PRIMARY KEY(`versionCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `json_cache` (`cacheKey` TEXT NOT NULL, `cacheType` TEXT NOT NULL, `json` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`cacheKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `integer_cache` (`cacheType` TEXT NOT NULL, `value` INTEGER NOT NULL, `lastUpdateMillis` INTEGER NOT NULL, PRIMARY KEY(`cacheType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flags` (`flagType` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`flagType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_position` (`id` INTEGER NOT NULL, `tabPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `steps` (`stepType` TEXT NOT NULL, `step` INTEGER NOT NULL, PRIMARY KEY(`stepType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_widget` (`appWidgetId` INTEGER NOT NULL, `widgetType` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forecast_days_widget` (`appWidgetId` INTEGER NOT NULL, `widgetTheme` TEXT NOT NULL, `daysType` TEXT NOT NULL, `jisCode` INTEGER NOT NULL, `jisName` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))");
        // lat and lon are the only columns among the twelve tables without NOT NULL, so a forecast
        // point may be stored without coordinates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forecast_point` (`managedId` INTEGER NOT NULL, `jisCode` INTEGER NOT NULL, `name` TEXT NOT NULL, `prefId` INTEGER NOT NULL, `prefName` TEXT NOT NULL, `areaId` INTEGER NOT NULL, `areaName` TEXT NOT NULL, `lat` REAL, `lon` REAL, `amedasId` INTEGER NOT NULL, `amedasName` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`managedId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_location_days_indexes` (`indexesType` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`indexesType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `days_indexes` (`managedId` INTEGER NOT NULL, `indexesType` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`managedId`, `indexesType`), FOREIGN KEY(`managedId`) REFERENCES `forecast_point`(`managedId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table keeps a single row at id 42 holding the schema identity hash, and
        // INSERT OR REPLACE keeps it at one row when this runs again. RoomOpenHelper reads that
        // row back on later opens and compares it with the hash strings given to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e56c23586d8a0418fe2b66a0e81e6e2b')");
      }

      // Drops the twelve entity tables but not room_master_table, then reports the destructive
      // migration to each registered callback in list order. The callback loop is skipped when
      // mCallbacks is null.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `all_version_number_of_booting`");
        _db.execSQL("DROP TABLE IF EXISTS `each_version_number_of_booting`");
        _db.execSQL("DROP TABLE IF EXISTS `json_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `integer_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `flags`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_position`");
        _db.execSQL("DROP TABLE IF EXISTS `steps`");
        _db.execSQL("DROP TABLE IF EXISTS `app_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `forecast_days_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `forecast_point`");
        _db.execSQL("DROP TABLE IF EXISTS `current_location_days_indexes`");
        _db.execSQL("DROP TABLE IF EXISTS `days_indexes`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the first-creation event to each registered callback on a newly created file;
      // nothing happens when mCallbacks is null.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters. mDatabase is stored first, so the database is usable from here on.
      // Foreign keys are enabled next, and the invalidation tracker is initialised on this
      // connection before user callbacks run, so their onOpen code sees both already in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off for each new connection, so without this the
        // days_indexes cascade would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps. DBUtil.dropFtsSyncTriggers removes any Room FTS sync
      // triggers, so migrations work on plain tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after migrations here. The check of their result is done by onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables one at a time. For each, it builds the expected TableInfo, reads the
      // live one with TableInfo.read, and at the first mismatch returns a failed result naming the
      // table, its entity class, and both shapes; later tables are not checked. The Column
      // arguments are name, type affinity, notNull, position in the primary key (0 when not part
      // of it), default value, and origin.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAllVersionNumberOfBooting = new HashMap<String, TableInfo.Column>(2);
        // numberOfBooting is not in the key, so its position is 0. onlyKey gets position 1,
        // matching PRIMARY KEY(onlyKey); changing the key in only one of the two places makes this
        // table fail validation.
        _columnsAllVersionNumberOfBooting.put("numberOfBooting", new TableInfo.Column("numberOfBooting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllVersionNumberOfBooting.put("onlyKey", new TableInfo.Column("onlyKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllVersionNumberOfBooting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllVersionNumberOfBooting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllVersionNumberOfBooting = new TableInfo("all_version_number_of_booting", _columnsAllVersionNumberOfBooting, _foreignKeysAllVersionNumberOfBooting, _indicesAllVersionNumberOfBooting);
        final TableInfo _existingAllVersionNumberOfBooting = TableInfo.read(_db, "all_version_number_of_booting");
        // TableInfo.equals compares the table name, its columns and its foreign keys. Any drift in
        // types, nullability or key positions therefore lands here, and the message shows the
        // expected shape above the shape found on disk.
        if (! _infoAllVersionNumberOfBooting.equals(_existingAllVersionNumberOfBooting)) {
          return new RoomOpenHelper.ValidationResult(false, "all_version_number_of_booting(jwa.or.jp.valnoria.model.db.room.nob.allversion.AllVersionNumberOfBootingEntity).\n"
                  + " Expected:\n" + _infoAllVersionNumberOfBooting + "\n"
                  + " Found:\n" + _existingAllVersionNumberOfBooting);
        }
        final HashMap<String, TableInfo.Column> _columnsEachVersionNumberOfBooting = new HashMap<String, TableInfo.Column>(2);
        // The map is keyed by column name, so the order of put calls does not matter; only the
        // values inside each Column are compared.
        _columnsEachVersionNumberOfBooting.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEachVersionNumberOfBooting.put("numberOfBooting", new TableInfo.Column("numberOfBooting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEachVersionNumberOfBooting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEachVersionNumberOfBooting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEachVersionNumberOfBooting = new TableInfo("each_version_number_of_booting", _columnsEachVersionNumberOfBooting, _foreignKeysEachVersionNumberOfBooting, _indicesEachVersionNumberOfBooting);
        final TableInfo _existingEachVersionNumberOfBooting = TableInfo.read(_db, "each_version_number_of_booting");
        if (! _infoEachVersionNumberOfBooting.equals(_existingEachVersionNumberOfBooting)) {
          return new RoomOpenHelper.ValidationResult(false, "each_version_number_of_booting(jwa.or.jp.valnoria.model.db.room.nob.eachversion.EachVersionNumberOfBootingEntity).\n"
                  + " Expected:\n" + _infoEachVersionNumberOfBooting + "\n"
                  + " Found:\n" + _existingEachVersionNumberOfBooting);
        }
        // The HashMap capacity passed in each block equals that table's column count. Here it is
        // 4, for cacheKey, cacheType, json and lastUpdate.
        final HashMap<String, TableInfo.Column> _columnsJsonCache = new HashMap<String, TableInfo.Column>(4);
        _columnsJsonCache.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonCache.put("cacheType", new TableInfo.Column("cacheType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonCache.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonCache.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsonCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsonCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsonCache = new TableInfo("json_cache", _columnsJsonCache, _foreignKeysJsonCache, _indicesJsonCache);
        final TableInfo _existingJsonCache = TableInfo.read(_db, "json_cache");
        if (! _infoJsonCache.equals(_existingJsonCache)) {
          return new RoomOpenHelper.ValidationResult(false, "json_cache(jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity).\n"
                  + " Expected:\n" + _infoJsonCache + "\n"
                  + " Found:\n" + _existingJsonCache);
        }
        final HashMap<String, TableInfo.Column> _columnsIntegerCache = new HashMap<String, TableInfo.Column>(3);
        // cacheType is both a TEXT column and the whole primary key (position 1), so integer_cache
        // holds at most one row per cache type.
        _columnsIntegerCache.put("cacheType", new TableInfo.Column("cacheType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntegerCache.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntegerCache.put("lastUpdateMillis", new TableInfo.Column("lastUpdateMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntegerCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntegerCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntegerCache = new TableInfo("integer_cache", _columnsIntegerCache, _foreignKeysIntegerCache, _indicesIntegerCache);
        final TableInfo _existingIntegerCache = TableInfo.read(_db, "integer_cache");
        if (! _infoIntegerCache.equals(_existingIntegerCache)) {
          return new RoomOpenHelper.ValidationResult(false, "integer_cache(jwa.or.jp.valnoria.model.db.room.cache.integer.IntegerCacheEntity).\n"
                  + " Expected:\n" + _infoIntegerCache + "\n"
                  + " Found:\n" + _existingIntegerCache);
        }
        final HashMap<String, TableInfo.Column> _columnsFlags = new HashMap<String, TableInfo.Column>(2);
        _columnsFlags.put("flagType", new TableInfo.Column("flagType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlags.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlags = new TableInfo("flags", _columnsFlags, _foreignKeysFlags, _indicesFlags);
        final TableInfo _existingFlags = TableInfo.read(_db, "flags");
        if (! _infoFlags.equals(_existingFlags)) {
          return new RoomOpenHelper.ValidationResult(false, "flags(jwa.or.jp.valnoria.model.db.room.flag.FlagEntity).\n"
                  + " Expected:\n" + _infoFlags + "\n"
                  + " Found:\n" + _existingFlags);
        }
        final HashMap<String, TableInfo.Column> _columnsTabPosition = new HashMap<String, TableInfo.Column>(2);
        // id is the only key column of tab_position, and its position 1 matches PRIMARY KEY(`id`)
        // in createAllTables.
        _columnsTabPosition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabPosition.put("tabPosition", new TableInfo.Column("tabPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabPosition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabPosition = new TableInfo("tab_position", _columnsTabPosition, _foreignKeysTabPosition, _indicesTabPosition);
        final TableInfo _existingTabPosition = TableInfo.read(_db, "tab_position");
        if (! _infoTabPosition.equals(_existingTabPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_position(jwa.or.jp.valnoria.model.db.room.tabposition.TabPositionEntity).\n"
                  + " Expected:\n" + _infoTabPosition + "\n"
                  + " Found:\n" + _existingTabPosition);
        }
        final HashMap<String, TableInfo.Column> _columnsSteps = new HashMap<String, TableInfo.Column>(2);
        _columnsSteps.put("stepType", new TableInfo.Column("stepType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSteps = new TableInfo("steps", _columnsSteps, _foreignKeysSteps, _indicesSteps);
        final TableInfo _existingSteps = TableInfo.read(_db, "steps");
        if (! _infoSteps.equals(_existingSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "steps(jwa.or.jp.valnoria.model.db.room.step.StepsEntity).\n"
                  + " Expected:\n" + _infoSteps + "\n"
                  + " Found:\n" + _existingSteps);
        }
        final HashMap<String, TableInfo.Column> _columnsAppWidget = new HashMap<String, TableInfo.Column>(2);
        // The same appWidgetId is also the primary key of forecast_days_widget. Neither table
        // declares a foreign key, so they are validated independently and the expected foreign-key
        // set stays empty.
        _columnsAppWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppWidget.put("widgetType", new TableInfo.Column("widgetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppWidget = new TableInfo("app_widget", _columnsAppWidget, _foreignKeysAppWidget, _indicesAppWidget);
        final TableInfo _existingAppWidget = TableInfo.read(_db, "app_widget");
        if (! _infoAppWidget.equals(_existingAppWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "app_widget(jwa.or.jp.valnoria.model.db.room.widget.AppWidgetEntity).\n"
                  + " Expected:\n" + _infoAppWidget + "\n"
                  + " Found:\n" + _existingAppWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsForecastDaysWidget = new HashMap<String, TableInfo.Column>(5);
        _columnsForecastDaysWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastDaysWidget.put("widgetTheme", new TableInfo.Column("widgetTheme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastDaysWidget.put("daysType", new TableInfo.Column("daysType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastDaysWidget.put("jisCode", new TableInfo.Column("jisCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastDaysWidget.put("jisName", new TableInfo.Column("jisName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForecastDaysWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForecastDaysWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForecastDaysWidget = new TableInfo("forecast_days_widget", _columnsForecastDaysWidget, _foreignKeysForecastDaysWidget, _indicesForecastDaysWidget);
        final TableInfo _existingForecastDaysWidget = TableInfo.read(_db, "forecast_days_widget");
        if (! _infoForecastDaysWidget.equals(_existingForecastDaysWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "forecast_days_widget(jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetEntity).\n"
                  + " Expected:\n" + _infoForecastDaysWidget + "\n"
                  + " Found:\n" + _existingForecastDaysWidget);
        }
        // forecast_point has the most columns, so its map is sized for 12 entries.
        final HashMap<String, TableInfo.Column> _columnsForecastPoint = new HashMap<String, TableInfo.Column>(12);
        _columnsForecastPoint.put("managedId", new TableInfo.Column("managedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("jisCode", new TableInfo.Column("jisCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("prefId", new TableInfo.Column("prefId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("prefName", new TableInfo.Column("prefName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("areaName", new TableInfo.Column("areaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false for lat and lon only, mirroring the REAL columns that have no NOT NULL
        // in createAllTables; every other column in this table passes true.
        _columnsForecastPoint.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("amedasId", new TableInfo.Column("amedasId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("amedasName", new TableInfo.Column("amedasName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForecastPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForecastPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForecastPoint = new TableInfo("forecast_point", _columnsForecastPoint, _foreignKeysForecastPoint, _indicesForecastPoint);
        final TableInfo _existingForecastPoint = TableInfo.read(_db, "forecast_point");
        if (! _infoForecastPoint.equals(_existingForecastPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "forecast_point(jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity).\n"
                  + " Expected:\n" + _infoForecastPoint + "\n"
                  + " Found:\n" + _existingForecastPoint);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrentLocationDaysIndexes = new HashMap<String, TableInfo.Column>(2);
        _columnsCurrentLocationDaysIndexes.put("indexesType", new TableInfo.Column("indexesType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentLocationDaysIndexes.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentLocationDaysIndexes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentLocationDaysIndexes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentLocationDaysIndexes = new TableInfo("current_location_days_indexes", _columnsCurrentLocationDaysIndexes, _foreignKeysCurrentLocationDaysIndexes, _indicesCurrentLocationDaysIndexes);
        final TableInfo _existingCurrentLocationDaysIndexes = TableInfo.read(_db, "current_location_days_indexes");
        if (! _infoCurrentLocationDaysIndexes.equals(_existingCurrentLocationDaysIndexes)) {
          return new RoomOpenHelper.ValidationResult(false, "current_location_days_indexes(jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesEntity).\n"
                  + " Expected:\n" + _infoCurrentLocationDaysIndexes + "\n"
                  + " Found:\n" + _existingCurrentLocationDaysIndexes);
        }
        final HashMap<String, TableInfo.Column> _columnsDaysIndexes = new HashMap<String, TableInfo.Column>(3);
        // Positions 1 and 2 record the column order of PRIMARY KEY(managedId, indexesType).
        // Swapping them describes a different key, and validation would fail.
        _columnsDaysIndexes.put("managedId", new TableInfo.Column("managedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaysIndexes.put("indexesType", new TableInfo.Column("indexesType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaysIndexes.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaysIndexes = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are: referenced table, on-delete action, on-update action,
        // local columns, referenced columns. CASCADE and NO ACTION mirror the ON DELETE and ON
        // UPDATE clauses of the CREATE TABLE statement.
        _foreignKeysDaysIndexes.add(new TableInfo.ForeignKey("forecast_point", "CASCADE", "NO ACTION",Arrays.asList("managedId"),Arrays.asList("managedId")));
        final HashSet<TableInfo.Index> _indicesDaysIndexes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDaysIndexes = new TableInfo("days_indexes", _columnsDaysIndexes, _foreignKeysDaysIndexes, _indicesDaysIndexes);
        final TableInfo _existingDaysIndexes = TableInfo.read(_db, "days_indexes");
        if (! _infoDaysIndexes.equals(_existingDaysIndexes)) {
          return new RoomOpenHelper.ValidationResult(false, "days_indexes(jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity).\n"
                  + " Expected:\n" + _infoDaysIndexes + "\n"
                  + " Found:\n" + _existingDaysIndexes);
        }
        // Reached only after every one of the twelve tables has matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e56c23586d8a0418fe2b66a0e81e6e2b", "7225959d5f504e7345d5938d430ce06d");
    // The callback connects the platform's create, upgrade and open events to the RoomOpenHelper
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the twelve tables whose changes Room can report to observers; a table left out of this
  // list cannot be observed. The database has no FTS shadow tables and no views, so both maps are
  // empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "all_version_number_of_booting","each_version_number_of_booting","json_cache","integer_cache","flags","tab_position","steps","app_widget","forecast_days_widget","forecast_point","current_location_days_indexes","days_indexes");
  }

  // Deletes every row from all twelve tables in one transaction while keeping the schema.
  // assertNotMainThread rejects calls made from the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys lasts only until the transaction ends, so nothing later has to reset
        // it.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `all_version_number_of_booting`");
      _db.execSQL("DELETE FROM `each_version_number_of_booting`");
      _db.execSQL("DELETE FROM `json_cache`");
      _db.execSQL("DELETE FROM `integer_cache`");
      _db.execSQL("DELETE FROM `flags`");
      _db.execSQL("DELETE FROM `tab_position`");
      _db.execSQL("DELETE FROM `steps`");
      _db.execSQL("DELETE FROM `app_widget`");
      _db.execSQL("DELETE FROM `forecast_days_widget`");
      _db.execSQL("DELETE FROM `forecast_point`");
      _db.execSQL("DELETE FROM `current_location_days_indexes`");
      _db.execSQL("DELETE FROM `days_indexes`");
      // Success is marked only after all twelve deletes. If any delete throws, this step is
      // skipped and endTransaction rolls back, leaving no table partly cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation declares, so Room can
  // match them against the converters supplied for this database. The map has one entry per DAO.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AllVersionNumberOfBootingDao.class, AllVersionNumberOfBootingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EachVersionNumberOfBootingDao.class, EachVersionNumberOfBootingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JsonCacheDao.class, JsonCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IntegerCacheDao.class, IntegerCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlagDao.class, FlagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TabPositionDao.class, TabPositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepsDao.class, StepsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppWidgetDao.class, AppWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForecastDaysWidgetDao.class, ForecastDaysWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForecastPointDao.class, ForecastPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentLocationDaysIndexesDao.class, CurrentLocationDaysIndexesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaysIndexesDao.class, DaysIndexesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read returns at once once the DAO exists, and the
  // second null check under the lock stops two threads from both building one. For example, if two
  // threads both see null, the first to take the lock builds the DAO and the second finds it set
  // and returns the same object.
  @Override
  public AllVersionNumberOfBootingDao getAllVersionNumberOfBootingDao() {
    if (_allVersionNumberOfBootingDao != null) {
      return _allVersionNumberOfBootingDao;
    } else {
      synchronized(this) {
        if(_allVersionNumberOfBootingDao == null) {
          _allVersionNumberOfBootingDao = new AllVersionNumberOfBootingDao_Impl(this);
        }
        return _allVersionNumberOfBootingDao;
      }
    }
  }

  // Uses the same locking as getAllVersionNumberOfBootingDao, so every caller shares one
  // EachVersionNumberOfBootingDao_Impl bound to this database.
  @Override
  public EachVersionNumberOfBootingDao getEachVersionNumberOfBootingDao() {
    if (_eachVersionNumberOfBootingDao != null) {
      return _eachVersionNumberOfBootingDao;
    } else {
      synchronized(this) {
        if(_eachVersionNumberOfBootingDao == null) {
          _eachVersionNumberOfBootingDao = new EachVersionNumberOfBootingDao_Impl(this);
        }
        return _eachVersionNumberOfBootingDao;
      }
    }
  }

  // Builds JsonCacheDao_Impl on first use only. Later calls, from any thread, return that same
  // object without locking.
  @Override
  public JsonCacheDao getJsonCacheDao() {
    if (_jsonCacheDao != null) {
      return _jsonCacheDao;
    } else {
      synchronized(this) {
        if(_jsonCacheDao == null) {
          _jsonCacheDao = new JsonCacheDao_Impl(this);
        }
        return _jsonCacheDao;
      }
    }
  }

  @Override
  public IntegerCacheDao getIntegerCacheDao() {
    if (_integerCacheDao != null) {
      return _integerCacheDao;
    } else {
      synchronized(this) {
        if(_integerCacheDao == null) {
          _integerCacheDao = new IntegerCacheDao_Impl(this);
        }
        return _integerCacheDao;
      }
    }
  }

  // Repeated calls, even concurrent ones, yield one FlagDao_Impl. The synchronized block is
  // entered only while the field is still null.
  @Override
  public FlagDao getFlagDao() {
    if (_flagDao != null) {
      return _flagDao;
    } else {
      synchronized(this) {
        if(_flagDao == null) {
          _flagDao = new FlagDao_Impl(this);
        }
        return _flagDao;
      }
    }
  }

  @Override
  public TabPositionDao getTabPositionDao() {
    if (_tabPositionDao != null) {
      return _tabPositionDao;
    } else {
      synchronized(this) {
        if(_tabPositionDao == null) {
          _tabPositionDao = new TabPositionDao_Impl(this);
        }
        return _tabPositionDao;
      }
    }
  }

  @Override
  public StepsDao getStepsDao() {
    if (_stepsDao != null) {
      return _stepsDao;
    } else {
      synchronized(this) {
        if(_stepsDao == null) {
          _stepsDao = new StepsDao_Impl(this);
        }
        return _stepsDao;
      }
    }
  }

  @Override
  public AppWidgetDao getAppWidgetDao() {
    if (_appWidgetDao != null) {
      return _appWidgetDao;
    } else {
      synchronized(this) {
        if(_appWidgetDao == null) {
          _appWidgetDao = new AppWidgetDao_Impl(this);
        }
        return _appWidgetDao;
      }
    }
  }

  @Override
  public ForecastDaysWidgetDao getForecastDaysWidgetDao() {
    if (_forecastDaysWidgetDao != null) {
      return _forecastDaysWidgetDao;
    } else {
      synchronized(this) {
        if(_forecastDaysWidgetDao == null) {
          _forecastDaysWidgetDao = new ForecastDaysWidgetDao_Impl(this);
        }
        return _forecastDaysWidgetDao;
      }
    }
  }

  // Returns the shared ForecastPointDao_Impl, constructing it under this database's monitor on
  // first request.
  @Override
  public ForecastPointDao getForecastPointDao() {
    if (_forecastPointDao != null) {
      return _forecastPointDao;
    } else {
      synchronized(this) {
        if(_forecastPointDao == null) {
          _forecastPointDao = new ForecastPointDao_Impl(this);
        }
        return _forecastPointDao;
      }
    }
  }

  @Override
  public CurrentLocationDaysIndexesDao getCurrentLocationDaysIndexesDao() {
    if (_currentLocationDaysIndexesDao != null) {
      return _currentLocationDaysIndexesDao;
    } else {
      synchronized(this) {
        if(_currentLocationDaysIndexesDao == null) {
          _currentLocationDaysIndexesDao = new CurrentLocationDaysIndexesDao_Impl(this);
        }
        return _currentLocationDaysIndexesDao;
      }
    }
  }

  // Same pattern for the last DAO. It locks on this database object, just like the other eleven
  // getters, so first-time creation of any two DAOs is serialised.
  @Override
  public DaysIndexesDao getDaysIndexesDao() {
    if (_daysIndexesDao != null) {
      return _daysIndexesDao;
    } else {
      synchronized(this) {
        if(_daysIndexesDao == null) {
          _daysIndexesDao = new DaysIndexesDao_Impl(this);
        }
        return _daysIndexesDao;
      }
    }
  }
}
