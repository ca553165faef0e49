/*
 * Backs MyRoomDatabase with the Room machinery for a fixed schema of 26 tables: SQL that creates
 * and drops them, a per-table check of the live layout, an invalidation tracker and a clear
 * routine over the same names, two auto migrations, and one lazily built DAO per DAO type. Room
 * opens the file through the delegate from createOpenDelegate. That delegate creates tables on a
 * fresh file, drops FTS triggers before migrating, and on each open enables foreign keys and
 * starts tracking. The table list recurs in the create, drop, validate, tracker and clear code, so
 * adding or renaming a table means editing each copy.
 */
package jwa.or.jp.valnoria.data.db.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeDao;
import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeDao_Impl;
import jwa.or.jp.valnoria.data.db.room.cache.integer.IntegerCacheDao;
import jwa.or.jp.valnoria.data.db.room.cache.integer.IntegerCacheDao_Impl;
import jwa.or.jp.valnoria.data.db.room.flag.FlagDao;
import jwa.or.jp.valnoria.data.db.room.flag.FlagDao_Impl;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDao;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV2;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV2_Impl;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV3;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV3_Impl;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDao_Impl;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDao;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDaoV2;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDaoV2_Impl;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDao_Impl;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao_Impl;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.DaysIndexesDao;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.DaysIndexesDao_Impl;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDao;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDaoV2;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDaoV2_Impl;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDao_Impl;
import jwa.or.jp.valnoria.data.db.room.maptype.MapTypeDao;
import jwa.or.jp.valnoria.data.db.room.maptype.MapTypeDao_Impl;
import jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingDao;
import jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingDao_Impl;
import jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingDao;
import jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingDao_Impl;
import jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardDao;
import jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardDao_Impl;
import jwa.or.jp.valnoria.data.db.room.step.StepsDao;
import jwa.or.jp.valnoria.data.db.room.step.StepsDao_Impl;
import jwa.or.jp.valnoria.data.db.room.tabposition.TabPositionDao;
import jwa.or.jp.valnoria.data.db.room.tabposition.TabPositionDao_Impl;
import jwa.or.jp.valnoria.data.db.room.theme.ThemeTypeDao;
import jwa.or.jp.valnoria.data.db.room.theme.ThemeTypeDao_Impl;
import jwa.or.jp.valnoria.data.db.room.weatherradarcustompin.WeatherRadarCustomPinDao;
import jwa.or.jp.valnoria.data.db.room.weatherradarcustompin.WeatherRadarCustomPinDao_Impl;
import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetDao_Impl;
import jwa.or.jp.valnoria.data.db.room.widget.airpressure.SixHoursAirPressureWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.airpressure.SixHoursAirPressureWidgetDao_Impl;
import jwa.or.jp.valnoria.data.db.room.widget.article.ArticleListWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.article.ArticleListWidgetDao_Impl;
import jwa.or.jp.valnoria.data.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao_Impl;
import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao_Impl;
import jwa.or.jp.valnoria.data.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao_Impl;

/**
 * Concrete database class whose only state is the DAO cache below. Every DAO getter locks on this
 * same instance, so first-time creation of different DAOs is serialised, although each getter
 * builds only its own DAO.
 */
@SuppressWarnings("unchecked")
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  /**
   * These 26 volatile fields each cache one DAO and stay null until the matching getter first
   * runs. Volatile makes a value written inside the lock visible, fully constructed, to threads
   * that read it without locking in the getter's fast path. No shown code resets a field once it
   * is set.
   */
  private volatile AllVersionNumberOfBootingDao _allVersionNumberOfBootingDao;

  private volatile EachVersionNumberOfBootingDao _eachVersionNumberOfBootingDao;

  private volatile IntegerCacheDao _integerCacheDao;

  private volatile FlagDao _flagDao;

  private volatile TabPositionDao _tabPositionDao;

  private volatile StepsDao _stepsDao;

  private volatile AppWidgetDao _appWidgetDao;

  private volatile ForecastDaysWidgetDao _forecastDaysWidgetDao;

  private volatile ForecastPointDao _forecastPointDao;

  private volatile CurrentLocationDaysIndexesDao _currentLocationDaysIndexesDao;

  private volatile DaysIndexesDao _daysIndexesDao;

  private volatile HideAdsRewardDao _hideAdsRewardDao;

  private volatile MapTypeDao _mapTypeDao;

  private volatile ThemeTypeDao _themeTypeDao;

  private volatile BackgroundModeDao _backgroundModeDao;

  private volatile ForecastPointDaoV2 _forecastPointDaoV2;

  private volatile ForecastPointDaoV3 _forecastPointDaoV3;

  private volatile UsefulInformationDao _usefulInformationDao;

  private volatile UsefulInformationDaoV2 _usefulInformationDaoV2;

  private volatile CommonUsefulInformationDao _commonUsefulInformationDao;

  private volatile CommonUsefulInformationDaoV2 _commonUsefulInformationDaoV2;

  private volatile ArticleListWidgetDao _articleListWidgetDao;

  private volatile HourlyTemperatureGraphWidgetDao _hourlyTemperatureGraphWidgetDao;

  private volatile CurrentWeatherInformationWidgetDao _currentWeatherInformationWidgetDao;

  private volatile SixHoursAirPressureWidgetDao _sixHoursAirPressureWidgetDao;

  private volatile WeatherRadarCustomPinDao _weatherRadarCustomPinDao;

  /**
   * Builds the delegate Room uses to create, validate and prepare the database file. Each call
   * returns a new anonymous delegate. The delegate keeps no fields and works only through the
   * connection it is handed and the enclosing database's internalInitInvalidationTracker.
   */
  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The first argument, 23, is the schema version Room compares with the version recorded in the
    // file when it chooses between creating, migrating or opening as is. The second string is the
    // same value createAllTables inserts into room_master_table, so changing one without the other
    // leaves the stored and expected values out of step. The third string is passed to Room
    // alongside it.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(23, "4c60c174cd00cb43093c708ce2b2ac62", "053c28fd57c155d40965a95d07e7f5e0") {
      // Lays down every table on a fresh file. Each statement uses IF NOT EXISTS, so a table that
      // is already present is skipped instead of making the call throw. Column order, types and
      // NOT NULL markers here have to match the TableInfo built in onValidateSchema, because
      // validation reads these very tables back.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The text column onlyKey is the whole primary key, so each distinct key string holds at
        // most one booting count. A plain insert with a repeated key fails on the key constraint.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `all_version_number_of_booting` (`numberOfBooting` INTEGER NOT NULL, `onlyKey` TEXT NOT NULL, PRIMARY KEY(`onlyKey`))");
        // Keyed by the integer versionCode, so the table holds one booting count per version code,
        // and both columns are required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `each_version_number_of_booting` (`versionCode` INTEGER NOT NULL, `numberOfBooting` INTEGER NOT NULL, PRIMARY KEY(`versionCode`))");
        // One row per cacheType string. Both the cached value and lastUpdateMillis are NOT NULL,
        // so every row has to carry a timestamp together with its value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `integer_cache` (`cacheType` TEXT NOT NULL, `value` INTEGER NOT NULL, `lastUpdateMillis` INTEGER NOT NULL, PRIMARY KEY(`cacheType`))");
        // Stores a single integer value per flagType string. The key is text, so any string can
        // become a flag row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `flags` (`flagType` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`flagType`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tab_position` (`id` INTEGER NOT NULL, `tabPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `steps` (`stepType` TEXT NOT NULL, `step` INTEGER NOT NULL, PRIMARY KEY(`stepType`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `app_widget` (`appWidgetId` INTEGER NOT NULL, `widgetType` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `forecast_days_widget` (`appWidgetId` INTEGER NOT NULL, `widgetTheme` TEXT NOT NULL, `daysType` TEXT NOT NULL, `jisCode` INTEGER NOT NULL, `jisName` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))");
        // managedId is the integer key that days_indexes points to. Of the twelve columns, lat and
        // lon are the only ones without NOT NULL, so a point may be stored with no coordinates
        // while every name and id column must be filled.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `forecast_point` (`managedId` INTEGER NOT NULL, `jisCode` INTEGER NOT NULL, `name` TEXT NOT NULL, `prefId` INTEGER NOT NULL, `prefName` TEXT NOT NULL, `areaId` INTEGER NOT NULL, `areaName` TEXT NOT NULL, `lat` REAL, `lon` REAL, `amedasId` INTEGER NOT NULL, `amedasName` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`managedId`))");
        // One sortOrder per indexesType. This table has no managedId column and no link to
        // forecast_point, unlike days_indexes below.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `current_location_days_indexes` (`indexesType` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`indexesType`))");
        // The composite key allows the same indexesType once per managedId. For example, rows (5,
        // A) and (6, A) may coexist, but a second (5, A) collides. ON DELETE CASCADE removes a
        // point's rows when its forecast_point row is deleted, but SQLite enforces this only while
        // foreign_keys is on, which onOpen sets.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `days_indexes` (`managedId` INTEGER NOT NULL, `indexesType` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`managedId`, `indexesType`), FOREIGN KEY(`managedId`) REFERENCES `forecast_point`(`managedId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // `_id` is declared last but is the sole primary key. count and lastUpdate are both
        // required integers.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hide_ads_reward` (`count` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // This table and the next two share one shape: an integer id key plus one required text
        // value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radar_type_selected` (`id` INTEGER NOT NULL, `selectedMapType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `theme_type` (`id` INTEGER NOT NULL, `themeType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `background_mode` (`id` INTEGER NOT NULL, `backgroundMode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Ids here are text rather than integers. leisureFacilityID is the only nullable column,
        // and orderNumber is the one integer column besides none other.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `forecast_point_v2` (`id` TEXT NOT NULL, `forecastPointType` TEXT NOT NULL, `areaID` TEXT NOT NULL, `prefectureID` TEXT NOT NULL, `municipalityID` TEXT NOT NULL, `leisureFacilityID` TEXT, `forecastPointName` TEXT NOT NULL, `amedasID` TEXT NOT NULL, `amedasName` TEXT NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same columns as forecast_point_v2 plus a required weatherForecastCardType. The two
        // tables are separate, and no statement here copies rows between them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `forecast_point_v3` (`id` TEXT NOT NULL, `forecastPointType` TEXT NOT NULL, `areaID` TEXT NOT NULL, `prefectureID` TEXT NOT NULL, `municipalityID` TEXT NOT NULL, `leisureFacilityID` TEXT, `forecastPointName` TEXT NOT NULL, `amedasID` TEXT NOT NULL, `amedasName` TEXT NOT NULL, `orderNumber` INTEGER NOT NULL, `weatherForecastCardType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each row points at a forecast_point_v2 id through forecastPointID. With foreign keys
        // enabled, deleting that point deletes these rows, and inserting a row whose
        // forecastPointID has no matching v2 point fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `useful_information` (`id` TEXT NOT NULL, `forecastPointID` TEXT NOT NULL, `usefulInformationID` TEXT NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`forecastPointID`) REFERENCES `forecast_point_v2`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same columns as useful_information, but the foreign key targets forecast_point_v3, so
        // cascades come from v3 deletions only.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `useful_information_v2` (`id` TEXT NOT NULL, `forecastPointID` TEXT NOT NULL, `usefulInformationID` TEXT NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`forecastPointID`) REFERENCES `forecast_point_v3`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Has the same id, usefulInformationID and orderNumber as useful_information but no
        // forecastPointID and no foreign key, so its rows are tied to no point.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `common_useful_information` (`id` TEXT NOT NULL, `usefulInformationID` TEXT NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as common_useful_information. Neither of the two common tables references any
        // other table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `common_useful_information_v2` (`id` TEXT NOT NULL, `usefulInformationID` TEXT NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This and the next three widget tables share one layout: a required integer appWidgetId
        // key, a text municipalityID, and isUseCurrentLocation stored as INTEGER. Each table
        // therefore holds at most one row per widget id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `article_list_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hourly_temperature_graph_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `current_weather_information_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `six_hours_air_pressure_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        // All eleven columns are NOT NULL, including the two REAL coordinates. Unlike
        // forecast_point, a pin cannot be stored without latitude and longitude.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weather_radar_custom_pin` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `municipalityID` TEXT NOT NULL, `iconType` TEXT NOT NULL, `colorType` TEXT NOT NULL, `shapeType` TEXT NOT NULL, `sizeType` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table outside the entity list: it is not validated, tracked, dropped or
        // cleared by this class.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row. Re-running the create
        // overwrites the stored string instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c60c174cd00cb43093c708ce2b2ac62')");
      }

      // Drops the 26 entity tables, each with IF EXISTS so a partly built file does not make the
      // call throw. room_master_table is not dropped, so its row remains until createAllTables
      // replaces it.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `all_version_number_of_booting`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `each_version_number_of_booting`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `integer_cache`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `flags`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tab_position`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `steps`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `app_widget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `forecast_days_widget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `forecast_point`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `current_location_days_indexes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `days_indexes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `hide_ads_reward`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `radar_type_selected`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `theme_type`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `background_mode`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `forecast_point_v2`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `forecast_point_v3`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `useful_information`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `useful_information_v2`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `common_useful_information`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `common_useful_information_v2`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `article_list_widget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `hourly_temperature_graph_widget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `current_weather_information_widget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `six_hours_air_pressure_widget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weather_radar_custom_pin`");
      }

      // No work after creation. The only row a fresh file gets from this class is the
      // room_master_table row written in createAllTables.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs each time a connection is opened, after creation or migration.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection, so observers registered with the tracker from
        // createInvalidationTracker hear about writes to the listed tables.
        internalInitInvalidationTracker(connection);
      }

      // Before migrations run, Room's helper removes FTS synchronisation triggers so that a
      // migration can alter tables freely. The schema here declares no FTS tables, which is why
      // the shadow table map in createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing runs after migrations, so any cleanup a migration needs happens inside the
      // migration itself.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks each of the 26 tables in turn against the layout this class expects: column name,
      // type, NOT NULL, primary key position, foreign keys and indices. The first table that
      // differs ends the check with a false result naming the table, its entity class and both
      // layouts. Tables after it are not examined. If every table matches, the result is true with
      // no message.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each block follows the same steps: build a column map, a foreign key set and an index
        // set, wrap them in a TableInfo, read the live table, and compare. The Column arguments
        // are name, type, notNull, primary key position, default value and origin. A position of 0
        // means the column is outside the key, so onlyKey at 1 mirrors PRIMARY KEY(onlyKey).
        final Map<String, TableInfo.Column> _columnsAllVersionNumberOfBooting = new HashMap<String, TableInfo.Column>(2);
        _columnsAllVersionNumberOfBooting.put("numberOfBooting", new TableInfo.Column("numberOfBooting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllVersionNumberOfBooting.put("onlyKey", new TableInfo.Column("onlyKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAllVersionNumberOfBooting = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAllVersionNumberOfBooting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllVersionNumberOfBooting = new TableInfo("all_version_number_of_booting", _columnsAllVersionNumberOfBooting, _foreignKeysAllVersionNumberOfBooting, _indicesAllVersionNumberOfBooting);
        // Reads the current columns, foreign keys and indices of the named table from the open
        // connection, for comparison with the expected TableInfo built just above.
        final TableInfo _existingAllVersionNumberOfBooting = TableInfo.read(connection, "all_version_number_of_booting");
        // Any single difference, such as a column marked NOT NULL on one side only, makes equals
        // false and stops validation here.
        if (!_infoAllVersionNumberOfBooting.equals(_existingAllVersionNumberOfBooting)) {
          // The message embeds the table name, the entity class and both layouts as text, so a
          // failure shows exactly which column or key differs.
          return new RoomOpenDelegate.ValidationResult(false, "all_version_number_of_booting(jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingEntity).\n"
                  + " Expected:\n" + _infoAllVersionNumberOfBooting + "\n"
                  + " Found:\n" + _existingAllVersionNumberOfBooting);
        }
        // versionCode carries key position 1 and numberOfBooting 0, matching PRIMARY
        // KEY(versionCode). Both columns are flagged notNull because the DDL marks both NOT NULL.
        final Map<String, TableInfo.Column> _columnsEachVersionNumberOfBooting = new HashMap<String, TableInfo.Column>(2);
        _columnsEachVersionNumberOfBooting.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEachVersionNumberOfBooting.put("numberOfBooting", new TableInfo.Column("numberOfBooting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEachVersionNumberOfBooting = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEachVersionNumberOfBooting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEachVersionNumberOfBooting = new TableInfo("each_version_number_of_booting", _columnsEachVersionNumberOfBooting, _foreignKeysEachVersionNumberOfBooting, _indicesEachVersionNumberOfBooting);
        final TableInfo _existingEachVersionNumberOfBooting = TableInfo.read(connection, "each_version_number_of_booting");
        if (!_infoEachVersionNumberOfBooting.equals(_existingEachVersionNumberOfBooting)) {
          return new RoomOpenDelegate.ValidationResult(false, "each_version_number_of_booting(jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingEntity).\n"
                  + " Expected:\n" + _infoEachVersionNumberOfBooting + "\n"
                  + " Found:\n" + _existingEachVersionNumberOfBooting);
        }
        // Three columns, with only cacheType in the key. If lastUpdateMillis lost its NOT NULL in
        // the DDL, the read would report notNull false and the comparison with true here would
        // fail.
        final Map<String, TableInfo.Column> _columnsIntegerCache = new HashMap<String, TableInfo.Column>(3);
        _columnsIntegerCache.put("cacheType", new TableInfo.Column("cacheType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntegerCache.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntegerCache.put("lastUpdateMillis", new TableInfo.Column("lastUpdateMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysIntegerCache = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesIntegerCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntegerCache = new TableInfo("integer_cache", _columnsIntegerCache, _foreignKeysIntegerCache, _indicesIntegerCache);
        final TableInfo _existingIntegerCache = TableInfo.read(connection, "integer_cache");
        if (!_infoIntegerCache.equals(_existingIntegerCache)) {
          return new RoomOpenDelegate.ValidationResult(false, "integer_cache(jwa.or.jp.valnoria.data.db.room.cache.integer.IntegerCacheEntity).\n"
                  + " Expected:\n" + _infoIntegerCache + "\n"
                  + " Found:\n" + _existingIntegerCache);
        }
        // flagType as the sole key at position 1, with value as a required INTEGER. No foreign
        // keys or indices are expected.
        final Map<String, TableInfo.Column> _columnsFlags = new HashMap<String, TableInfo.Column>(2);
        _columnsFlags.put("flagType", new TableInfo.Column("flagType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlags.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFlags = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlags = new TableInfo("flags", _columnsFlags, _foreignKeysFlags, _indicesFlags);
        final TableInfo _existingFlags = TableInfo.read(connection, "flags");
        if (!_infoFlags.equals(_existingFlags)) {
          return new RoomOpenDelegate.ValidationResult(false, "flags(jwa.or.jp.valnoria.data.db.room.flag.FlagEntity).\n"
                  + " Expected:\n" + _infoFlags + "\n"
                  + " Found:\n" + _existingFlags);
        }
        // Integer id as key and tabPosition as a required integer. The expected index set is
        // empty, so an index added to this table outside Room's definition would also cause a
        // mismatch.
        final Map<String, TableInfo.Column> _columnsTabPosition = new HashMap<String, TableInfo.Column>(2);
        _columnsTabPosition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabPosition.put("tabPosition", new TableInfo.Column("tabPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTabPosition = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTabPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabPosition = new TableInfo("tab_position", _columnsTabPosition, _foreignKeysTabPosition, _indicesTabPosition);
        final TableInfo _existingTabPosition = TableInfo.read(connection, "tab_position");
        if (!_infoTabPosition.equals(_existingTabPosition)) {
          return new RoomOpenDelegate.ValidationResult(false, "tab_position(jwa.or.jp.valnoria.data.db.room.tabposition.TabPositionEntity).\n"
                  + " Expected:\n" + _infoTabPosition + "\n"
                  + " Found:\n" + _existingTabPosition);
        }
        // stepType text key plus a required integer step. The expected layout has exactly these
        // two columns, so an extra column in the live table fails validation.
        final Map<String, TableInfo.Column> _columnsSteps = new HashMap<String, TableInfo.Column>(2);
        _columnsSteps.put("stepType", new TableInfo.Column("stepType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSteps = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSteps = new TableInfo("steps", _columnsSteps, _foreignKeysSteps, _indicesSteps);
        final TableInfo _existingSteps = TableInfo.read(connection, "steps");
        if (!_infoSteps.equals(_existingSteps)) {
          return new RoomOpenDelegate.ValidationResult(false, "steps(jwa.or.jp.valnoria.data.db.room.step.StepsEntity).\n"
                  + " Expected:\n" + _infoSteps + "\n"
                  + " Found:\n" + _existingSteps);
        }
        // appWidgetId is the integer key and widgetType a required text. This is the only widget
        // table whose second column is a type rather than a municipality.
        final Map<String, TableInfo.Column> _columnsAppWidget = new HashMap<String, TableInfo.Column>(2);
        _columnsAppWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppWidget.put("widgetType", new TableInfo.Column("widgetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAppWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAppWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppWidget = new TableInfo("app_widget", _columnsAppWidget, _foreignKeysAppWidget, _indicesAppWidget);
        final TableInfo _existingAppWidget = TableInfo.read(connection, "app_widget");
        if (!_infoAppWidget.equals(_existingAppWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "app_widget(jwa.or.jp.valnoria.data.db.room.widget.AppWidgetEntity).\n"
                  + " Expected:\n" + _infoAppWidget + "\n"
                  + " Found:\n" + _existingAppWidget);
        }
        // Five required columns with appWidgetId as the key. jisCode is checked as INTEGER and
        // jisName as TEXT, so a change of either declared type in the DDL breaks validation.
        final Map<String, TableInfo.Column> _columnsForecastDaysWidget = new HashMap<String, TableInfo.Column>(5);
        _columnsForecastDaysWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastDaysWidget.put("widgetTheme", new TableInfo.Column("widgetTheme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastDaysWidget.put("daysType", new TableInfo.Column("daysType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastDaysWidget.put("jisCode", new TableInfo.Column("jisCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastDaysWidget.put("jisName", new TableInfo.Column("jisName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysForecastDaysWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesForecastDaysWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForecastDaysWidget = new TableInfo("forecast_days_widget", _columnsForecastDaysWidget, _foreignKeysForecastDaysWidget, _indicesForecastDaysWidget);
        final TableInfo _existingForecastDaysWidget = TableInfo.read(connection, "forecast_days_widget");
        if (!_infoForecastDaysWidget.equals(_existingForecastDaysWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "forecast_days_widget(jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetEntity).\n"
                  + " Expected:\n" + _infoForecastDaysWidget + "\n"
                  + " Found:\n" + _existingForecastDaysWidget);
        }
        // Twelve columns. lat and lon are passed notNull false because the DDL declares them
        // without NOT NULL. Every other column, including the key managedId at position 1, is
        // checked as required.
        final Map<String, TableInfo.Column> _columnsForecastPoint = new HashMap<String, TableInfo.Column>(12);
        _columnsForecastPoint.put("managedId", new TableInfo.Column("managedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("jisCode", new TableInfo.Column("jisCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("prefId", new TableInfo.Column("prefId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("prefName", new TableInfo.Column("prefName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("areaName", new TableInfo.Column("areaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("amedasId", new TableInfo.Column("amedasId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("amedasName", new TableInfo.Column("amedasName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysForecastPoint = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesForecastPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForecastPoint = new TableInfo("forecast_point", _columnsForecastPoint, _foreignKeysForecastPoint, _indicesForecastPoint);
        final TableInfo _existingForecastPoint = TableInfo.read(connection, "forecast_point");
        if (!_infoForecastPoint.equals(_existingForecastPoint)) {
          return new RoomOpenDelegate.ValidationResult(false, "forecast_point(jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointEntity).\n"
                  + " Expected:\n" + _infoForecastPoint + "\n"
                  + " Found:\n" + _existingForecastPoint);
        }
        // indexesType is the text key and sortOrder a required integer. No foreign key is
        // expected, matching the DDL for this table.
        final Map<String, TableInfo.Column> _columnsCurrentLocationDaysIndexes = new HashMap<String, TableInfo.Column>(2);
        _columnsCurrentLocationDaysIndexes.put("indexesType", new TableInfo.Column("indexesType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentLocationDaysIndexes.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCurrentLocationDaysIndexes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCurrentLocationDaysIndexes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentLocationDaysIndexes = new TableInfo("current_location_days_indexes", _columnsCurrentLocationDaysIndexes, _foreignKeysCurrentLocationDaysIndexes, _indicesCurrentLocationDaysIndexes);
        final TableInfo _existingCurrentLocationDaysIndexes = TableInfo.read(connection, "current_location_days_indexes");
        if (!_infoCurrentLocationDaysIndexes.equals(_existingCurrentLocationDaysIndexes)) {
          return new RoomOpenDelegate.ValidationResult(false, "current_location_days_indexes(jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesEntity).\n"
                  + " Expected:\n" + _infoCurrentLocationDaysIndexes + "\n"
                  + " Found:\n" + _existingCurrentLocationDaysIndexes);
        }
        // Composite key: managedId at position 1 and indexesType at position 2, in the order of
        // PRIMARY KEY(managedId, indexesType). Declaring the key as (indexesType, managedId) would
        // read back positions 2 and 1 and fail the comparison.
        final Map<String, TableInfo.Column> _columnsDaysIndexes = new HashMap<String, TableInfo.Column>(3);
        _columnsDaysIndexes.put("managedId", new TableInfo.Column("managedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaysIndexes.put("indexesType", new TableInfo.Column("indexesType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaysIndexes.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDaysIndexes = new HashSet<TableInfo.ForeignKey>(1);
        // The argument order is referenced table, on-delete action, on-update action, local
        // columns, referenced columns. This reads as managedId referencing
        // forecast_point(managedId) with ON DELETE CASCADE and ON UPDATE NO ACTION, as in the DDL.
        _foreignKeysDaysIndexes.add(new TableInfo.ForeignKey("forecast_point", "CASCADE", "NO ACTION", Arrays.asList("managedId"), Arrays.asList("managedId")));
        final Set<TableInfo.Index> _indicesDaysIndexes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDaysIndexes = new TableInfo("days_indexes", _columnsDaysIndexes, _foreignKeysDaysIndexes, _indicesDaysIndexes);
        final TableInfo _existingDaysIndexes = TableInfo.read(connection, "days_indexes");
        if (!_infoDaysIndexes.equals(_existingDaysIndexes)) {
          return new RoomOpenDelegate.ValidationResult(false, "days_indexes(jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.DaysIndexesEntity).\n"
                  + " Expected:\n" + _infoDaysIndexes + "\n"
                  + " Found:\n" + _existingDaysIndexes);
        }
        // The map is keyed by column name, so `_id` appearing last in the DDL does not matter.
        // Only its key position 1 and its type and nullability are compared.
        final Map<String, TableInfo.Column> _columnsHideAdsReward = new HashMap<String, TableInfo.Column>(3);
        _columnsHideAdsReward.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAdsReward.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAdsReward.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHideAdsReward = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHideAdsReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHideAdsReward = new TableInfo("hide_ads_reward", _columnsHideAdsReward, _foreignKeysHideAdsReward, _indicesHideAdsReward);
        final TableInfo _existingHideAdsReward = TableInfo.read(connection, "hide_ads_reward");
        if (!_infoHideAdsReward.equals(_existingHideAdsReward)) {
          return new RoomOpenDelegate.ValidationResult(false, "hide_ads_reward(jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardEntity).\n"
                  + " Expected:\n" + _infoHideAdsReward + "\n"
                  + " Found:\n" + _existingHideAdsReward);
        }
        // The error message pairs the table radar_type_selected with MapTypeEntity, so a search by
        // entity name leads to this table rather than one named after map types.
        final Map<String, TableInfo.Column> _columnsRadarTypeSelected = new HashMap<String, TableInfo.Column>(2);
        _columnsRadarTypeSelected.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadarTypeSelected.put("selectedMapType", new TableInfo.Column("selectedMapType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRadarTypeSelected = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRadarTypeSelected = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadarTypeSelected = new TableInfo("radar_type_selected", _columnsRadarTypeSelected, _foreignKeysRadarTypeSelected, _indicesRadarTypeSelected);
        final TableInfo _existingRadarTypeSelected = TableInfo.read(connection, "radar_type_selected");
        if (!_infoRadarTypeSelected.equals(_existingRadarTypeSelected)) {
          return new RoomOpenDelegate.ValidationResult(false, "radar_type_selected(jwa.or.jp.valnoria.data.db.room.maptype.MapTypeEntity).\n"
                  + " Expected:\n" + _infoRadarTypeSelected + "\n"
                  + " Found:\n" + _existingRadarTypeSelected);
        }
        // Same layout as radar_type_selected: integer id key plus one required text column, here
        // themeType.
        final Map<String, TableInfo.Column> _columnsThemeType = new HashMap<String, TableInfo.Column>(2);
        _columnsThemeType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeType.put("themeType", new TableInfo.Column("themeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysThemeType = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesThemeType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeType = new TableInfo("theme_type", _columnsThemeType, _foreignKeysThemeType, _indicesThemeType);
        final TableInfo _existingThemeType = TableInfo.read(connection, "theme_type");
        if (!_infoThemeType.equals(_existingThemeType)) {
          return new RoomOpenDelegate.ValidationResult(false, "theme_type(jwa.or.jp.valnoria.data.db.room.theme.ThemeTypeEntity).\n"
                  + " Expected:\n" + _infoThemeType + "\n"
                  + " Found:\n" + _existingThemeType);
        }
        // Integer id key and a required backgroundMode text. As in the two tables before it, no
        // foreign keys or indices are expected.
        final Map<String, TableInfo.Column> _columnsBackgroundMode = new HashMap<String, TableInfo.Column>(2);
        _columnsBackgroundMode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundMode.put("backgroundMode", new TableInfo.Column("backgroundMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBackgroundMode = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBackgroundMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundMode = new TableInfo("background_mode", _columnsBackgroundMode, _foreignKeysBackgroundMode, _indicesBackgroundMode);
        final TableInfo _existingBackgroundMode = TableInfo.read(connection, "background_mode");
        if (!_infoBackgroundMode.equals(_existingBackgroundMode)) {
          return new RoomOpenDelegate.ValidationResult(false, "background_mode(jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeEntity).\n"
                  + " Expected:\n" + _infoBackgroundMode + "\n"
                  + " Found:\n" + _existingBackgroundMode);
        }
        // Ten columns with the text id as key. leisureFacilityID is the only one with notNull
        // false, mirroring the DDL where it lacks NOT NULL.
        final Map<String, TableInfo.Column> _columnsForecastPointV2 = new HashMap<String, TableInfo.Column>(10);
        _columnsForecastPointV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("forecastPointType", new TableInfo.Column("forecastPointType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("areaID", new TableInfo.Column("areaID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("prefectureID", new TableInfo.Column("prefectureID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("leisureFacilityID", new TableInfo.Column("leisureFacilityID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("forecastPointName", new TableInfo.Column("forecastPointName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("amedasID", new TableInfo.Column("amedasID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("amedasName", new TableInfo.Column("amedasName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysForecastPointV2 = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesForecastPointV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForecastPointV2 = new TableInfo("forecast_point_v2", _columnsForecastPointV2, _foreignKeysForecastPointV2, _indicesForecastPointV2);
        final TableInfo _existingForecastPointV2 = TableInfo.read(connection, "forecast_point_v2");
        if (!_infoForecastPointV2.equals(_existingForecastPointV2)) {
          return new RoomOpenDelegate.ValidationResult(false, "forecast_point_v2(jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointEntityV2).\n"
                  + " Expected:\n" + _infoForecastPointV2 + "\n"
                  + " Found:\n" + _existingForecastPointV2);
        }
        // Eleven columns: the ten of forecast_point_v2 plus weatherForecastCardType, checked as
        // required text. A v3 table missing that column fails here even though the v2 check
        // passed.
        final Map<String, TableInfo.Column> _columnsForecastPointV3 = new HashMap<String, TableInfo.Column>(11);
        _columnsForecastPointV3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("forecastPointType", new TableInfo.Column("forecastPointType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("areaID", new TableInfo.Column("areaID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("prefectureID", new TableInfo.Column("prefectureID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("leisureFacilityID", new TableInfo.Column("leisureFacilityID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("forecastPointName", new TableInfo.Column("forecastPointName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("amedasID", new TableInfo.Column("amedasID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("amedasName", new TableInfo.Column("amedasName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV3.put("weatherForecastCardType", new TableInfo.Column("weatherForecastCardType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysForecastPointV3 = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesForecastPointV3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForecastPointV3 = new TableInfo("forecast_point_v3", _columnsForecastPointV3, _foreignKeysForecastPointV3, _indicesForecastPointV3);
        final TableInfo _existingForecastPointV3 = TableInfo.read(connection, "forecast_point_v3");
        if (!_infoForecastPointV3.equals(_existingForecastPointV3)) {
          return new RoomOpenDelegate.ValidationResult(false, "forecast_point_v3(jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointEntityV3).\n"
                  + " Expected:\n" + _infoForecastPointV3 + "\n"
                  + " Found:\n" + _existingForecastPointV3);
        }
        // Four required columns with the text id as key. forecastPointID is not part of the key,
        // so several rows may point at the same forecast point.
        final Map<String, TableInfo.Column> _columnsUsefulInformation = new HashMap<String, TableInfo.Column>(4);
        _columnsUsefulInformation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsefulInformation.put("forecastPointID", new TableInfo.Column("forecastPointID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsefulInformation.put("usefulInformationID", new TableInfo.Column("usefulInformationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsefulInformation.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUsefulInformation = new HashSet<TableInfo.ForeignKey>(1);
        // Expects forecastPointID to reference forecast_point_v2(id) with cascade on delete and no
        // action on update.
        _foreignKeysUsefulInformation.add(new TableInfo.ForeignKey("forecast_point_v2", "CASCADE", "NO ACTION", Arrays.asList("forecastPointID"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesUsefulInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsefulInformation = new TableInfo("useful_information", _columnsUsefulInformation, _foreignKeysUsefulInformation, _indicesUsefulInformation);
        final TableInfo _existingUsefulInformation = TableInfo.read(connection, "useful_information");
        if (!_infoUsefulInformation.equals(_existingUsefulInformation)) {
          return new RoomOpenDelegate.ValidationResult(false, "useful_information(jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntity).\n"
                  + " Expected:\n" + _infoUsefulInformation + "\n"
                  + " Found:\n" + _existingUsefulInformation);
        }
        // Same columns as useful_information. Only the foreign key target below differs.
        final Map<String, TableInfo.Column> _columnsUsefulInformationV2 = new HashMap<String, TableInfo.Column>(4);
        _columnsUsefulInformationV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsefulInformationV2.put("forecastPointID", new TableInfo.Column("forecastPointID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsefulInformationV2.put("usefulInformationID", new TableInfo.Column("usefulInformationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsefulInformationV2.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUsefulInformationV2 = new HashSet<TableInfo.ForeignKey>(1);
        // Points forecastPointID at forecast_point_v3(id) instead of v2, so the live foreign key
        // has to name the v3 table to pass.
        _foreignKeysUsefulInformationV2.add(new TableInfo.ForeignKey("forecast_point_v3", "CASCADE", "NO ACTION", Arrays.asList("forecastPointID"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesUsefulInformationV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsefulInformationV2 = new TableInfo("useful_information_v2", _columnsUsefulInformationV2, _foreignKeysUsefulInformationV2, _indicesUsefulInformationV2);
        final TableInfo _existingUsefulInformationV2 = TableInfo.read(connection, "useful_information_v2");
        if (!_infoUsefulInformationV2.equals(_existingUsefulInformationV2)) {
          return new RoomOpenDelegate.ValidationResult(false, "useful_information_v2(jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntityV2).\n"
                  + " Expected:\n" + _infoUsefulInformationV2 + "\n"
                  + " Found:\n" + _existingUsefulInformationV2);
        }
        // Three required columns, no foreign keys. Compared with useful_information, the
        // forecastPointID column is absent.
        final Map<String, TableInfo.Column> _columnsCommonUsefulInformation = new HashMap<String, TableInfo.Column>(3);
        _columnsCommonUsefulInformation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUsefulInformation.put("usefulInformationID", new TableInfo.Column("usefulInformationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUsefulInformation.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCommonUsefulInformation = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCommonUsefulInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonUsefulInformation = new TableInfo("common_useful_information", _columnsCommonUsefulInformation, _foreignKeysCommonUsefulInformation, _indicesCommonUsefulInformation);
        final TableInfo _existingCommonUsefulInformation = TableInfo.read(connection, "common_useful_information");
        if (!_infoCommonUsefulInformation.equals(_existingCommonUsefulInformation)) {
          return new RoomOpenDelegate.ValidationResult(false, "common_useful_information(jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationEntity).\n"
                  + " Expected:\n" + _infoCommonUsefulInformation + "\n"
                  + " Found:\n" + _existingCommonUsefulInformation);
        }
        // Same expected layout as common_useful_information, checked against the separate v2
        // table.
        final Map<String, TableInfo.Column> _columnsCommonUsefulInformationV2 = new HashMap<String, TableInfo.Column>(3);
        _columnsCommonUsefulInformationV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUsefulInformationV2.put("usefulInformationID", new TableInfo.Column("usefulInformationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUsefulInformationV2.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCommonUsefulInformationV2 = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCommonUsefulInformationV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonUsefulInformationV2 = new TableInfo("common_useful_information_v2", _columnsCommonUsefulInformationV2, _foreignKeysCommonUsefulInformationV2, _indicesCommonUsefulInformationV2);
        final TableInfo _existingCommonUsefulInformationV2 = TableInfo.read(connection, "common_useful_information_v2");
        if (!_infoCommonUsefulInformationV2.equals(_existingCommonUsefulInformationV2)) {
          return new RoomOpenDelegate.ValidationResult(false, "common_useful_information_v2(jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationEntityV2).\n"
                  + " Expected:\n" + _infoCommonUsefulInformationV2 + "\n"
                  + " Found:\n" + _existingCommonUsefulInformationV2);
        }
        // appWidgetId key with text municipalityID and isUseCurrentLocation declared INTEGER. The
        // next three blocks expect this identical column set under their own table names.
        final Map<String, TableInfo.Column> _columnsArticleListWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleListWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleListWidget.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleListWidget.put("isUseCurrentLocation", new TableInfo.Column("isUseCurrentLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysArticleListWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesArticleListWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleListWidget = new TableInfo("article_list_widget", _columnsArticleListWidget, _foreignKeysArticleListWidget, _indicesArticleListWidget);
        final TableInfo _existingArticleListWidget = TableInfo.read(connection, "article_list_widget");
        if (!_infoArticleListWidget.equals(_existingArticleListWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "article_list_widget(jwa.or.jp.valnoria.data.db.room.widget.article.ArticleListWidgetEntity).\n"
                  + " Expected:\n" + _infoArticleListWidget + "\n"
                  + " Found:\n" + _existingArticleListWidget);
        }
        // Same three-column layout as article_list_widget, checked for the hourly temperature
        // graph table.
        final Map<String, TableInfo.Column> _columnsHourlyTemperatureGraphWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsHourlyTemperatureGraphWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyTemperatureGraphWidget.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyTemperatureGraphWidget.put("isUseCurrentLocation", new TableInfo.Column("isUseCurrentLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHourlyTemperatureGraphWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHourlyTemperatureGraphWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourlyTemperatureGraphWidget = new TableInfo("hourly_temperature_graph_widget", _columnsHourlyTemperatureGraphWidget, _foreignKeysHourlyTemperatureGraphWidget, _indicesHourlyTemperatureGraphWidget);
        final TableInfo _existingHourlyTemperatureGraphWidget = TableInfo.read(connection, "hourly_temperature_graph_widget");
        if (!_infoHourlyTemperatureGraphWidget.equals(_existingHourlyTemperatureGraphWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "hourly_temperature_graph_widget(jwa.or.jp.valnoria.data.db.room.widget.temperature.HourlyTemperatureGraphWidgetEntity).\n"
                  + " Expected:\n" + _infoHourlyTemperatureGraphWidget + "\n"
                  + " Found:\n" + _existingHourlyTemperatureGraphWidget);
        }
        // Same three-column widget layout again, for current_weather_information_widget.
        final Map<String, TableInfo.Column> _columnsCurrentWeatherInformationWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsCurrentWeatherInformationWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeatherInformationWidget.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeatherInformationWidget.put("isUseCurrentLocation", new TableInfo.Column("isUseCurrentLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCurrentWeatherInformationWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCurrentWeatherInformationWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentWeatherInformationWidget = new TableInfo("current_weather_information_widget", _columnsCurrentWeatherInformationWidget, _foreignKeysCurrentWeatherInformationWidget, _indicesCurrentWeatherInformationWidget);
        final TableInfo _existingCurrentWeatherInformationWidget = TableInfo.read(connection, "current_weather_information_widget");
        if (!_infoCurrentWeatherInformationWidget.equals(_existingCurrentWeatherInformationWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "current_weather_information_widget(jwa.or.jp.valnoria.data.db.room.widget.currentweather.CurrentWeatherInformationWidgetEntity).\n"
                  + " Expected:\n" + _infoCurrentWeatherInformationWidget + "\n"
                  + " Found:\n" + _existingCurrentWeatherInformationWidget);
        }
        // Last of the four identically shaped widget tables. A type change made to one of them
        // does not carry over to the others.
        final Map<String, TableInfo.Column> _columnsSixHoursAirPressureWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsSixHoursAirPressureWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSixHoursAirPressureWidget.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSixHoursAirPressureWidget.put("isUseCurrentLocation", new TableInfo.Column("isUseCurrentLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSixHoursAirPressureWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSixHoursAirPressureWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSixHoursAirPressureWidget = new TableInfo("six_hours_air_pressure_widget", _columnsSixHoursAirPressureWidget, _foreignKeysSixHoursAirPressureWidget, _indicesSixHoursAirPressureWidget);
        final TableInfo _existingSixHoursAirPressureWidget = TableInfo.read(connection, "six_hours_air_pressure_widget");
        if (!_infoSixHoursAirPressureWidget.equals(_existingSixHoursAirPressureWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "six_hours_air_pressure_widget(jwa.or.jp.valnoria.data.db.room.widget.airpressure.SixHoursAirPressureWidgetEntity).\n"
                  + " Expected:\n" + _infoSixHoursAirPressureWidget + "\n"
                  + " Found:\n" + _existingSixHoursAirPressureWidget);
        }
        // Eleven required columns, including REAL latitude and longitude flagged notNull true.
        // This differs from forecast_point, where the coordinates are nullable.
        final Map<String, TableInfo.Column> _columnsWeatherRadarCustomPin = new HashMap<String, TableInfo.Column>(11);
        _columnsWeatherRadarCustomPin.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("iconType", new TableInfo.Column("iconType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("colorType", new TableInfo.Column("colorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("shapeType", new TableInfo.Column("shapeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("sizeType", new TableInfo.Column("sizeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherRadarCustomPin.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWeatherRadarCustomPin = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWeatherRadarCustomPin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherRadarCustomPin = new TableInfo("weather_radar_custom_pin", _columnsWeatherRadarCustomPin, _foreignKeysWeatherRadarCustomPin, _indicesWeatherRadarCustomPin);
        final TableInfo _existingWeatherRadarCustomPin = TableInfo.read(connection, "weather_radar_custom_pin");
        if (!_infoWeatherRadarCustomPin.equals(_existingWeatherRadarCustomPin)) {
          return new RoomOpenDelegate.ValidationResult(false, "weather_radar_custom_pin(jwa.or.jp.valnoria.data.db.room.weatherradarcustompin.WeatherRadarCustomPinEntity).\n"
                  + " Expected:\n" + _infoWeatherRadarCustomPin + "\n"
                  + " Found:\n" + _existingWeatherRadarCustomPin);
        }
        // Reached only when all 26 comparisons matched. The null message signals that there is
        // nothing to report.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  /**
   * Builds the tracker that records writes to the listed tables so observers can be told which
   * tables changed.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is mapped to an FTS shadow table and no view is tracked, so
    // only the 26 names passed below are observed.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The 26 names are the same tables createAllTables makes. A table left out here would still be
    // written, but its changes would not reach observers.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "all_version_number_of_booting", "each_version_number_of_booting", "integer_cache", "flags", "tab_position", "steps", "app_widget", "forecast_days_widget", "forecast_point", "current_location_days_indexes", "days_indexes", "hide_ads_reward", "radar_type_selected", "theme_type", "background_mode", "forecast_point_v2", "forecast_point_v3", "useful_information", "useful_information_v2", "common_useful_information", "common_useful_information_v2", "article_list_widget", "hourly_temperature_graph_widget", "current_weather_information_widget", "six_hours_air_pressure_widget", "weather_radar_custom_pin");
  }

  /**
   * Deletes the rows of every entity table while keeping the tables and room_master_table in
   * place.
   */
  @Override
  public void clearAllTables() {
    // The true flag tells Room the schema has foreign keys. Here they are days_indexes to
    // forecast_point, useful_information to forecast_point_v2, and useful_information_v2 to
    // forecast_point_v3, so child and parent rows are cleared in a single pass.
    super.performClear(true, "all_version_number_of_booting", "each_version_number_of_booting", "integer_cache", "flags", "tab_position", "steps", "app_widget", "forecast_days_widget", "forecast_point", "current_location_days_indexes", "days_indexes", "hide_ads_reward", "radar_type_selected", "theme_type", "background_mode", "forecast_point_v2", "forecast_point_v3", "useful_information", "useful_information_v2", "common_useful_information", "common_useful_information_v2", "article_list_widget", "hourly_temperature_graph_widget", "current_weather_information_widget", "six_hours_air_pressure_widget", "weather_radar_custom_pin");
  }

  /**
   * Returns a fresh list on each call holding the automatic migrations from version 17 to 18 and
   * from 18 to 19, in that order. Both are constructed with no arguments, so nothing is taken from
   * autoMigrationSpecsMap.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Listed before 18 to 19 so that the list reads in version order.
    _autoMigrations.add(new MyRoomDatabase_AutoMigration_17_18_Impl());
    _autoMigrations.add(new MyRoomDatabase_AutoMigration_18_19_Impl());
    return _autoMigrations;
  }

  /**
   * Returns an empty set, telling Room that no AutoMigrationSpec class has to be supplied when the
   * database is built.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  /**
   * Maps each of the 26 DAO interfaces to the converter classes its implementation reports through
   * getRequiredConverters. Room can then check that any converter a DAO needs has been provided. A
   * new DAO without an entry here is absent from this map.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AllVersionNumberOfBootingDao.class, AllVersionNumberOfBootingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EachVersionNumberOfBootingDao.class, EachVersionNumberOfBootingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IntegerCacheDao.class, IntegerCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlagDao.class, FlagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TabPositionDao.class, TabPositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepsDao.class, StepsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppWidgetDao.class, AppWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForecastDaysWidgetDao.class, ForecastDaysWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForecastPointDao.class, ForecastPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentLocationDaysIndexesDao.class, CurrentLocationDaysIndexesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaysIndexesDao.class, DaysIndexesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HideAdsRewardDao.class, HideAdsRewardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MapTypeDao.class, MapTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeTypeDao.class, ThemeTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BackgroundModeDao.class, BackgroundModeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForecastPointDaoV2.class, ForecastPointDaoV2_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForecastPointDaoV3.class, ForecastPointDaoV3_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsefulInformationDao.class, UsefulInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsefulInformationDaoV2.class, UsefulInformationDaoV2_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonUsefulInformationDao.class, CommonUsefulInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonUsefulInformationDaoV2.class, CommonUsefulInformationDaoV2_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleListWidgetDao.class, ArticleListWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HourlyTemperatureGraphWidgetDao.class, HourlyTemperatureGraphWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentWeatherInformationWidgetDao.class, CurrentWeatherInformationWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SixHoursAirPressureWidgetDao.class, SixHoursAirPressureWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeatherRadarCustomPinDao.class, WeatherRadarCustomPinDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the single AllVersionNumberOfBootingDao for this database and builds it on first use.
   * Every getter below follows the same double-checked pattern over its own volatile field.
   */
  @Override
  public AllVersionNumberOfBootingDao getAllVersionNumberOfBootingDao() {
    // Fast path: once the field is set, later calls return it without taking the lock.
    if (_allVersionNumberOfBootingDao != null) {
      return _allVersionNumberOfBootingDao;
    } else {
      // The lock is this database instance, which all DAO getters share, so a first-time build
      // here waits on any other getter's first-time build.
      synchronized(this) {
        // Re-checked under the lock. When two threads both saw null above, the second finds the
        // first thread's instance here and returns it instead of building another.
        if(_allVersionNumberOfBootingDao == null) {
          _allVersionNumberOfBootingDao = new AllVersionNumberOfBootingDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance stored in the field, whether
        // this thread built it or found it already there.
        return _allVersionNumberOfBootingDao;
      }
    }
  }

  /**
   * Lazily builds EachVersionNumberOfBootingDao_Impl bound to this database and caches it, so
   * every call after the first returns the same object.
   */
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

  /**
   * The first call constructs IntegerCacheDao_Impl with this database. Later calls return the
   * cached instance straight from the volatile field.
   */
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

  /**
   * Returns the shared FlagDao. Two racing first calls still produce one instance, because
   * creation happens only after the null re-check inside the lock.
   */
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

  /**
   * Builds TabPositionDao_Impl at most once per database instance. The object passed in is this
   * database, so the DAO works against the same file and tracker.
   */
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

  /**
   * Same lazy pattern for StepsDao: null field means not yet built, non-null means built and
   * returned as is.
   */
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

  /**
   * Returns the cached AppWidgetDao, creating AppWidgetDao_Impl only when the field is still null
   * after the lock is taken.
   */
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

  /**
   * Lazily creates ForecastDaysWidgetDao_Impl. Its field is independent of the other widget DAO
   * fields, so building it leaves theirs null.
   */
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

  /**
   * First of three forecast point DAO getters, each with its own field. Obtaining this one does
   * not build ForecastPointDaoV2 or ForecastPointDaoV3.
   */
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

  /**
   * Builds CurrentLocationDaysIndexesDao_Impl on first call and then returns that same object for
   * the lifetime of this database instance.
   */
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

  /**
   * Returns the single DaysIndexesDao, constructed under the shared lock the first time any caller
   * asks.
   */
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

  /**
   * Lazily constructs HideAdsRewardDao_Impl. The fast-path null check means no locking once it
   * exists.
   */
  @Override
  public HideAdsRewardDao getHideAdsRewardDao() {
    if (_hideAdsRewardDao != null) {
      return _hideAdsRewardDao;
    } else {
      synchronized(this) {
        if(_hideAdsRewardDao == null) {
          _hideAdsRewardDao = new HideAdsRewardDao_Impl(this);
        }
        return _hideAdsRewardDao;
      }
    }
  }

  /**
   * Returns the cached MapTypeDao, built with this database as its constructor argument on the
   * first call.
   */
  @Override
  public MapTypeDao getMapTypeDao() {
    if (_mapTypeDao != null) {
      return _mapTypeDao;
    } else {
      synchronized(this) {
        if(_mapTypeDao == null) {
          _mapTypeDao = new MapTypeDao_Impl(this);
        }
        return _mapTypeDao;
      }
    }
  }

  /**
   * Same double-checked build for ThemeTypeDao: check, lock, re-check, construct, return.
   */
  @Override
  public ThemeTypeDao getThemeTypeDao() {
    if (_themeTypeDao != null) {
      return _themeTypeDao;
    } else {
      synchronized(this) {
        if(_themeTypeDao == null) {
          _themeTypeDao = new ThemeTypeDao_Impl(this);
        }
        return _themeTypeDao;
      }
    }
  }

  /**
   * Builds BackgroundModeDao_Impl once and hands the same instance to every later caller.
   */
  @Override
  public BackgroundModeDao getBackgroundModeDao() {
    if (_backgroundModeDao != null) {
      return _backgroundModeDao;
    } else {
      synchronized(this) {
        if(_backgroundModeDao == null) {
          _backgroundModeDao = new BackgroundModeDao_Impl(this);
        }
        return _backgroundModeDao;
      }
    }
  }

  /**
   * Keeps its own cache separate from getForecastPointDao and getForecastPointDaoV3, so each
   * forecast point DAO type has one instance of its own.
   */
  @Override
  public ForecastPointDaoV2 getForecastPointDaoV2() {
    if (_forecastPointDaoV2 != null) {
      return _forecastPointDaoV2;
    } else {
      synchronized(this) {
        if(_forecastPointDaoV2 == null) {
          _forecastPointDaoV2 = new ForecastPointDaoV2_Impl(this);
        }
        return _forecastPointDaoV2;
      }
    }
  }

  /**
   * Lazily builds ForecastPointDaoV3_Impl. The instance is distinct from the V2 DAO even though
   * both are created with the same database.
   */
  @Override
  public ForecastPointDaoV3 getForecastPointDaoV3() {
    if (_forecastPointDaoV3 != null) {
      return _forecastPointDaoV3;
    } else {
      synchronized(this) {
        if(_forecastPointDaoV3 == null) {
          _forecastPointDaoV3 = new ForecastPointDaoV3_Impl(this);
        }
        return _forecastPointDaoV3;
      }
    }
  }

  /**
   * Returns the single UsefulInformationDao, creating UsefulInformationDao_Impl under the lock
   * when the field is still null.
   */
  @Override
  public UsefulInformationDao getUsefulInformationDao() {
    if (_usefulInformationDao != null) {
      return _usefulInformationDao;
    } else {
      synchronized(this) {
        if(_usefulInformationDao == null) {
          _usefulInformationDao = new UsefulInformationDao_Impl(this);
        }
        return _usefulInformationDao;
      }
    }
  }

  /**
   * Same pattern for UsefulInformationDaoV2. Its field is separate from the one behind
   * getUsefulInformationDao.
   */
  @Override
  public UsefulInformationDaoV2 getUsefulInformationDaoV2() {
    if (_usefulInformationDaoV2 != null) {
      return _usefulInformationDaoV2;
    } else {
      synchronized(this) {
        if(_usefulInformationDaoV2 == null) {
          _usefulInformationDaoV2 = new UsefulInformationDaoV2_Impl(this);
        }
        return _usefulInformationDaoV2;
      }
    }
  }

  /**
   * Builds CommonUsefulInformationDao_Impl on first use. Later callers read the volatile field
   * without locking.
   */
  @Override
  public CommonUsefulInformationDao getCommonUsefulInformationDao() {
    if (_commonUsefulInformationDao != null) {
      return _commonUsefulInformationDao;
    } else {
      synchronized(this) {
        if(_commonUsefulInformationDao == null) {
          _commonUsefulInformationDao = new CommonUsefulInformationDao_Impl(this);
        }
        return _commonUsefulInformationDao;
      }
    }
  }

  /**
   * Lazily creates the V2 common useful information DAO, kept apart from the first version's
   * cached instance.
   */
  @Override
  public CommonUsefulInformationDaoV2 getCommonUsefulInformationDaoV2() {
    if (_commonUsefulInformationDaoV2 != null) {
      return _commonUsefulInformationDaoV2;
    } else {
      synchronized(this) {
        if(_commonUsefulInformationDaoV2 == null) {
          _commonUsefulInformationDaoV2 = new CommonUsefulInformationDaoV2_Impl(this);
        }
        return _commonUsefulInformationDaoV2;
      }
    }
  }

  /**
   * Returns the cached ArticleListWidgetDao, constructing ArticleListWidgetDao_Impl the first time
   * the field is found null under the lock.
   */
  @Override
  public ArticleListWidgetDao getArticleListWidgetDao() {
    if (_articleListWidgetDao != null) {
      return _articleListWidgetDao;
    } else {
      synchronized(this) {
        if(_articleListWidgetDao == null) {
          _articleListWidgetDao = new ArticleListWidgetDao_Impl(this);
        }
        return _articleListWidgetDao;
      }
    }
  }

  /**
   * Builds HourlyTemperatureGraphWidgetDao_Impl at most once. Concurrent first calls converge on
   * one instance through the re-check.
   */
  @Override
  public HourlyTemperatureGraphWidgetDao getHourlyTemperatureGraphWidgetDao() {
    if (_hourlyTemperatureGraphWidgetDao != null) {
      return _hourlyTemperatureGraphWidgetDao;
    } else {
      synchronized(this) {
        if(_hourlyTemperatureGraphWidgetDao == null) {
          _hourlyTemperatureGraphWidgetDao = new HourlyTemperatureGraphWidgetDao_Impl(this);
        }
        return _hourlyTemperatureGraphWidgetDao;
      }
    }
  }

  /**
   * Same lazy creation for CurrentWeatherInformationWidgetDao, bound to this database.
   */
  @Override
  public CurrentWeatherInformationWidgetDao getCurrentWeatherInformationWidgetDao() {
    if (_currentWeatherInformationWidgetDao != null) {
      return _currentWeatherInformationWidgetDao;
    } else {
      synchronized(this) {
        if(_currentWeatherInformationWidgetDao == null) {
          _currentWeatherInformationWidgetDao = new CurrentWeatherInformationWidgetDao_Impl(this);
        }
        return _currentWeatherInformationWidgetDao;
      }
    }
  }

  /**
   * Returns the single SixHoursAirPressureWidgetDao, building it on first request under the shared
   * monitor.
   */
  @Override
  public SixHoursAirPressureWidgetDao getSixHoursAirPressureWidgetDao() {
    if (_sixHoursAirPressureWidgetDao != null) {
      return _sixHoursAirPressureWidgetDao;
    } else {
      synchronized(this) {
        if(_sixHoursAirPressureWidgetDao == null) {
          _sixHoursAirPressureWidgetDao = new SixHoursAirPressureWidgetDao_Impl(this);
        }
        return _sixHoursAirPressureWidgetDao;
      }
    }
  }

  /**
   * Last DAO getter. It lazily builds WeatherRadarCustomPinDao_Impl and caches it in the volatile
   * field so later calls skip the lock.
   */
  @Override
  public WeatherRadarCustomPinDao getWeatherRadarCustomPinDao() {
    if (_weatherRadarCustomPinDao != null) {
      return _weatherRadarCustomPinDao;
    } else {
      synchronized(this) {
        if(_weatherRadarCustomPinDao == null) {
          _weatherRadarCustomPinDao = new WeatherRadarCustomPinDao_Impl(this);
        }
        return _weatherRadarCustomPinDao;
      }
    }
  }
}
