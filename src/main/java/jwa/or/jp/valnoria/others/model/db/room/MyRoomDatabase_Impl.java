/*
 * Builds the app's SQLite schema, checks it against the expected shape and hands out one DAO
 * object per getter. Opening runs through the delegate from createOpenDelegate. On a new file,
 * createAllTables builds every table and stamps the identity hash. On an existing older file,
 * migrations run between onPreMigrate and onPostMigrate (this class supplies the 17 to 18 step),
 * and onValidateSchema then compares each table with its expected columns and keys. Every open
 * ends in onOpen, which turns on foreign keys. The getters share this instance as their lock and
 * keep each DAO in a volatile field, so each DAO is built at most once per database object.
 */
package jwa.or.jp.valnoria.others.model.db.room;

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

import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeDao;
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheDao;
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheDao;
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagDao;
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointDao;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointDaoV2;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointDaoV2_Impl;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDao;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.DaysIndexesDao;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.DaysIndexesDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationDao;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeDao;
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.nob.allversion.AllVersionNumberOfBootingDao;
import jwa.or.jp.valnoria.others.model.db.room.nob.allversion.AllVersionNumberOfBootingDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.nob.eachversion.EachVersionNumberOfBootingDao;
import jwa.or.jp.valnoria.others.model.db.room.nob.eachversion.EachVersionNumberOfBootingDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardDao;
import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.step.StepsDao;
import jwa.or.jp.valnoria.others.model.db.room.step.StepsDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.tabposition.TabPositionDao;
import jwa.or.jp.valnoria.others.model.db.room.tabposition.TabPositionDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeDao;
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetDao_Impl;
import jwa.or.jp.valnoria.others.model.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao_Impl;

/**
 * Room database holding 22 tables, one lazily created DAO per table group, and schema version 18.
 * The table list is repeated in createAllTables, dropAllTables, onValidateSchema, clearAllTables
 * and createInvalidationTracker. All five copies must change together.
 */
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  /**
   * Holds the DAO built by getAllVersionNumberOfBootingDao and stays null until that first call.
   * Being volatile, the unlocked read at the top of the getter sees a fully constructed object
   * once another thread has stored it.
   */
  private volatile AllVersionNumberOfBootingDao _allVersionNumberOfBootingDao;

  /**
   * Written only inside the synchronized block of its own getter and never reset afterwards, like
   * every other DAO field in this class.
   */
  private volatile EachVersionNumberOfBootingDao _eachVersionNumberOfBootingDao;

  private volatile IntegerCacheDao _integerCacheDao;

  private volatile FlagDao _flagDao;

  private volatile TabPositionDao _tabPositionDao;

  private volatile StepsDao _stepsDao;

  private volatile AppWidgetDao _appWidgetDao;

  private volatile ForecastDaysWidgetDao _forecastDaysWidgetDao;

  /**
   * Separate from _forecastPointDaoV2 below, with its own getter, so building one of the two
   * forecast point DAOs never builds the other.
   */
  private volatile ForecastPointDao _forecastPointDao;

  private volatile CurrentLocationDaysIndexesDao _currentLocationDaysIndexesDao;

  private volatile DaysIndexesDao _daysIndexesDao;

  private volatile HideAdsRewardDao _hideAdsRewardDao;

  private volatile MapTypeDao _mapTypeDao;

  private volatile ThemeTypeDao _themeTypeDao;

  private volatile BackgroundModeDao _backgroundModeDao;

  /**
   * Independent of _forecastPointDao; both fields can be non-null at the same time if both getters
   * have been called.
   */
  private volatile ForecastPointDaoV2 _forecastPointDaoV2;

  private volatile UsefulInformationDao _usefulInformationDao;

  private volatile CommonUsefulInformationDao _commonUsefulInformationDao;

  private volatile ArticleListWidgetDao _articleListWidgetDao;

  private volatile HourlyTemperatureGraphWidgetDao _hourlyTemperatureGraphWidgetDao;

  private volatile CurrentWeatherInformationWidgetDao _currentWeatherInformationWidgetDao;

  /**
   * Last of the 22 cached DAO fields. No method here clears them, so clearAllTables empties the
   * tables while callers keep the same DAO objects.
   */
  private volatile JsonCacheDao _jsonCacheDao;

  /**
   * The base class calls this while opening the file and uses the returned delegate to create,
   * migrate, validate and open the schema. The delegate holds no state of its own beyond the
   * version and the two hash strings.
   */
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // 18 is the version the file is brought to. The first hash must equal the literal written into
    // room_master_table in createAllTables, because on open the stored value is compared with it
    // and a mismatch stops the open. The second hash is accepted as an alternative match for files
    // stamped in the older hash form.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(18, "6ce9ab30d6e2f564ffa887ec73372fc3", "bb0c1a4d93e41aed17860b88c7cae955") {
      // Runs only when the file has no schema yet (user_version 0) and is not called on later
      // opens. An edit to a statement here therefore reaches existing installs only through a
      // migration, while fresh installs get it at once.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // onlyKey is the whole primary key, so the table holds at most one row per distinct key
        // string. numberOfBooting is NOT NULL, so every insert must supply a count.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `all_version_number_of_booting` (`numberOfBooting` INTEGER NOT NULL, `onlyKey` TEXT NOT NULL, PRIMARY KEY(`onlyKey`))");
        // versionCode alone is the key: a second plain insert for the same code fails with a
        // constraint error unless the insert names a conflict strategy such as REPLACE.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `each_version_number_of_booting` (`versionCode` INTEGER NOT NULL, `numberOfBooting` INTEGER NOT NULL, PRIMARY KEY(`versionCode`))");
        // lastUpdateMillis is INTEGER, which in SQLite holds up to 8 bytes, so a Java long
        // millisecond time fits without loss.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `integer_cache` (`cacheType` TEXT NOT NULL, `value` INTEGER NOT NULL, `lastUpdateMillis` INTEGER NOT NULL, PRIMARY KEY(`cacheType`))");
        // flagType is TEXT and the key, so flags are looked up by string. Any boolean mapped onto
        // value is stored as 0 or 1, because SQLite has no boolean column type.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `flags` (`flagType` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`flagType`))");
        // A lone INTEGER primary key becomes SQLite's rowid, so lookups by id need no separate
        // index. theme_type, map_type and background_mode below use the same shape.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tab_position` (`id` INTEGER NOT NULL, `tabPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `steps` (`stepType` TEXT NOT NULL, `step` INTEGER NOT NULL, PRIMARY KEY(`stepType`))");
        // appWidgetId is the key here and in the four per-widget tables below, but no foreign key
        // links them. Deleting an app_widget row therefore leaves the matching rows in the other
        // widget tables in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `app_widget` (`appWidgetId` INTEGER NOT NULL, `widgetType` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))");
        // jisCode and jisName are both stored, so the name shown for a widget stays as it was
        // written even if the related forecast point changes.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `forecast_days_widget` (`appWidgetId` INTEGER NOT NULL, `widgetTheme` TEXT NOT NULL, `daysType` TEXT NOT NULL, `jisCode` INTEGER NOT NULL, `jisName` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))");
        // lat and lon are the only columns in this table without NOT NULL, so a point may be
        // stored with no coordinates. Every other column must be given on each insert.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `forecast_point` (`managedId` INTEGER NOT NULL, `jisCode` INTEGER NOT NULL, `name` TEXT NOT NULL, `prefId` INTEGER NOT NULL, `prefName` TEXT NOT NULL, `areaId` INTEGER NOT NULL, `areaName` TEXT NOT NULL, `lat` REAL, `lon` REAL, `amedasId` INTEGER NOT NULL, `amedasName` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`managedId`))");
        // Unlike days_indexes, this table has no managedId column, so its rows are not tied to any
        // forecast_point row and are not removed by the cascade.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `current_location_days_indexes` (`indexesType` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`indexesType`))");
        // The key is the pair (managedId, indexesType), so one point can hold many index types but
        // each type once. With foreign keys on, inserting a managedId absent from forecast_point
        // fails. Example: point 7 with types A and B has two rows, and deleting forecast_point 7
        // deletes both.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `days_indexes` (`managedId` INTEGER NOT NULL, `indexesType` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`managedId`, `indexesType`), FOREIGN KEY(`managedId`) REFERENCES `forecast_point`(`managedId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // _id is declared last but is the whole primary key, so the table keeps one row per _id
        // value. Column order in the statement does not matter to validation, which compares
        // columns by name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hide_ads_reward` (`count` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `map_type` (`id` INTEGER NOT NULL, `mapType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `theme_type` (`id` INTEGER NOT NULL, `themeType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `background_mode` (`id` INTEGER NOT NULL, `backgroundMode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id is TEXT, so unlike the INTEGER keys above it is not a rowid alias. leisureFacilityID
        // is the only nullable column here, so points without a leisure facility store NULL there.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `forecast_point_v2` (`id` TEXT NOT NULL, `forecastPointType` TEXT NOT NULL, `areaID` TEXT NOT NULL, `prefectureID` TEXT NOT NULL, `municipalityID` TEXT NOT NULL, `leisureFacilityID` TEXT, `forecastPointName` TEXT NOT NULL, `amedasID` TEXT NOT NULL, `amedasName` TEXT NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is the separate id, with no unique constraint on (forecastPointID,
        // usefulInformationID), so the same pair can appear in two rows with different ids.
        // Deleting a forecast_point_v2 row deletes every row pointing at it, but only while
        // foreign keys are on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `useful_information` (`id` TEXT NOT NULL, `forecastPointID` TEXT NOT NULL, `usefulInformationID` TEXT NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`forecastPointID`) REFERENCES `forecast_point_v2`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same columns as useful_information minus forecastPointID and its foreign key, so these
        // rows stay when forecast points are deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `common_useful_information` (`id` TEXT NOT NULL, `usefulInformationID` TEXT NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // article_list_widget and the next two tables share one shape. isUseCurrentLocation is
        // INTEGER because SQLite stores booleans as 0 or 1, and municipalityID is NOT NULL even
        // when the current location is used, so some value must still be written.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `article_list_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hourly_temperature_graph_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `current_weather_information_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        // cacheKey is the key while cacheType is not unique, so many rows can share one type. The
        // JSON text is stored whole in one column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `json_cache` (`cacheKey` TEXT NOT NULL, `cacheType` TEXT NOT NULL, `json` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`cacheKey`))");
        // Room's bookkeeping table for the identity hash. Its id is an INTEGER primary key, so the
        // fixed id written next always names a single row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any existing row with id 42, so a rerun leaves one row.
        // This literal must stay equal to the first hash passed at the top of createOpenDelegate,
        // or the next open rejects the file.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ce9ab30d6e2f564ffa887ec73372fc3')");
      }

      // Used when the file is rebuilt from scratch, such as by a destructive fallback migration,
      // before createAllTables runs again. IF EXISTS lets it run against a file missing some
      // tables. room_master_table is not dropped, and the later INSERT OR REPLACE overwrites its
      // row.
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
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `map_type`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `theme_type`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `background_mode`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `forecast_point_v2`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `useful_information`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `common_useful_information`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `article_list_widget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `hourly_temperature_graph_widget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `current_weather_information_widget`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `json_cache`");
      }

      // Runs right after createAllTables on a fresh file and does nothing, so every table starts
      // empty. No default rows are seeded, such as a tab position or theme.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Called on every open, after any creation or migration, before the database is handed to
      // callers.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // SQLite leaves foreign key enforcement off on each new connection, so it has to be
        // switched on at every open. Without it, the CASCADE deletes on days_indexes and
        // useful_information would not run, and rows pointing at missing parents would be
        // accepted.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker, so observers are told after writes to them.
        internalInitInvalidationTracker(connection);
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes the triggers Room uses to keep full-text tables in sync, so a migration can
        // rebuild tables without them firing. None of the 22 tables here is a full-text table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing extra runs after migration. The shape check in onValidateSchema decides whether
      // the migrated file is accepted.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the tables in the same order as createAllTables and stops at the first one that
      // differs. A false result carries a message naming the table, its entity class and both
      // shapes, and the open then fails with that message instead of using a file whose columns
      // differ from what the DAOs read.
      @Override
      @NonNull
      public ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Expected columns are keyed by name. The Column arguments are: name, SQL type, notNull,
        // position in the primary key (0 when the column is not part of it), expected default
        // (null for none), and where the expectation came from.
        final Map<String, TableInfo.Column> _columnsAllVersionNumberOfBooting = new HashMap<String, TableInfo.Column>(2);
        // Position 0 because only onlyKey forms the key. onlyKey, on the next line, carries
        // position 1.
        _columnsAllVersionNumberOfBooting.put("numberOfBooting", new TableInfo.Column("numberOfBooting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllVersionNumberOfBooting.put("onlyKey", new TableInfo.Column("onlyKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table is expected to have no foreign keys and no indices. A foreign
        // key added to the file by other means would make the comparison fail.
        final Set<TableInfo.ForeignKey> _foreignKeysAllVersionNumberOfBooting = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAllVersionNumberOfBooting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllVersionNumberOfBooting = new TableInfo("all_version_number_of_booting", _columnsAllVersionNumberOfBooting, _foreignKeysAllVersionNumberOfBooting, _indicesAllVersionNumberOfBooting);
        // Reads the table's actual columns, keys and indices from the open file. A missing table
        // comes back with no columns, which cannot equal the expected map, so it fails here too.
        final TableInfo _existingAllVersionNumberOfBooting = TableInfo.read(connection, "all_version_number_of_booting");
        if (!_infoAllVersionNumberOfBooting.equals(_existingAllVersionNumberOfBooting)) {
          // Returns at once, so tables after this one are not examined until this one matches.
          return new RoomOpenDelegate.ValidationResult(false, "all_version_number_of_booting(jwa.or.jp.valnoria.others.model.db.room.nob.allversion.AllVersionNumberOfBootingEntity).\n"
                  + " Expected:\n" + _infoAllVersionNumberOfBooting + "\n"
                  + " Found:\n" + _existingAllVersionNumberOfBooting);
        }
        // versionCode is put before numberOfBooting here but after it in the map above. Insertion
        // order has no effect, since entries are compared by name.
        final Map<String, TableInfo.Column> _columnsEachVersionNumberOfBooting = new HashMap<String, TableInfo.Column>(2);
        _columnsEachVersionNumberOfBooting.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEachVersionNumberOfBooting.put("numberOfBooting", new TableInfo.Column("numberOfBooting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEachVersionNumberOfBooting = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEachVersionNumberOfBooting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEachVersionNumberOfBooting = new TableInfo("each_version_number_of_booting", _columnsEachVersionNumberOfBooting, _foreignKeysEachVersionNumberOfBooting, _indicesEachVersionNumberOfBooting);
        final TableInfo _existingEachVersionNumberOfBooting = TableInfo.read(connection, "each_version_number_of_booting");
        if (!_infoEachVersionNumberOfBooting.equals(_existingEachVersionNumberOfBooting)) {
          return new RoomOpenDelegate.ValidationResult(false, "each_version_number_of_booting(jwa.or.jp.valnoria.others.model.db.room.nob.eachversion.EachVersionNumberOfBootingEntity).\n"
                  + " Expected:\n" + _infoEachVersionNumberOfBooting + "\n"
                  + " Found:\n" + _existingEachVersionNumberOfBooting);
        }
        // Capacity 3 matches the three columns put below, so the map holds them without resizing.
        final Map<String, TableInfo.Column> _columnsIntegerCache = new HashMap<String, TableInfo.Column>(3);
        _columnsIntegerCache.put("cacheType", new TableInfo.Column("cacheType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntegerCache.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Like lastUpdate in json_cache, this is checked only as INTEGER NOT NULL. The unit of the
        // stored number is not part of the check.
        _columnsIntegerCache.put("lastUpdateMillis", new TableInfo.Column("lastUpdateMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysIntegerCache = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesIntegerCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntegerCache = new TableInfo("integer_cache", _columnsIntegerCache, _foreignKeysIntegerCache, _indicesIntegerCache);
        final TableInfo _existingIntegerCache = TableInfo.read(connection, "integer_cache");
        if (!_infoIntegerCache.equals(_existingIntegerCache)) {
          return new RoomOpenDelegate.ValidationResult(false, "integer_cache(jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheEntity).\n"
                  + " Expected:\n" + _infoIntegerCache + "\n"
                  + " Found:\n" + _existingIntegerCache);
        }
        // value is checked only for INTEGER affinity and NOT NULL. Which numbers it holds is up to
        // the writers.
        final Map<String, TableInfo.Column> _columnsFlags = new HashMap<String, TableInfo.Column>(2);
        _columnsFlags.put("flagType", new TableInfo.Column("flagType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlags.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFlags = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlags = new TableInfo("flags", _columnsFlags, _foreignKeysFlags, _indicesFlags);
        final TableInfo _existingFlags = TableInfo.read(connection, "flags");
        if (!_infoFlags.equals(_existingFlags)) {
          return new RoomOpenDelegate.ValidationResult(false, "flags(jwa.or.jp.valnoria.others.model.db.room.flag.FlagEntity).\n"
                  + " Expected:\n" + _infoFlags + "\n"
                  + " Found:\n" + _existingFlags);
        }
        final Map<String, TableInfo.Column> _columnsTabPosition = new HashMap<String, TableInfo.Column>(2);
        _columnsTabPosition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabPosition.put("tabPosition", new TableInfo.Column("tabPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTabPosition = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTabPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabPosition = new TableInfo("tab_position", _columnsTabPosition, _foreignKeysTabPosition, _indicesTabPosition);
        final TableInfo _existingTabPosition = TableInfo.read(connection, "tab_position");
        if (!_infoTabPosition.equals(_existingTabPosition)) {
          return new RoomOpenDelegate.ValidationResult(false, "tab_position(jwa.or.jp.valnoria.others.model.db.room.tabposition.TabPositionEntity).\n"
                  + " Expected:\n" + _infoTabPosition + "\n"
                  + " Found:\n" + _existingTabPosition);
        }
        final Map<String, TableInfo.Column> _columnsSteps = new HashMap<String, TableInfo.Column>(2);
        _columnsSteps.put("stepType", new TableInfo.Column("stepType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSteps = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSteps = new TableInfo("steps", _columnsSteps, _foreignKeysSteps, _indicesSteps);
        final TableInfo _existingSteps = TableInfo.read(connection, "steps");
        if (!_infoSteps.equals(_existingSteps)) {
          return new RoomOpenDelegate.ValidationResult(false, "steps(jwa.or.jp.valnoria.others.model.db.room.step.StepsEntity).\n"
                  + " Expected:\n" + _infoSteps + "\n"
                  + " Found:\n" + _existingSteps);
        }
        // No foreign keys are expected, which matches the lack of links from the widget tables to
        // this one.
        final Map<String, TableInfo.Column> _columnsAppWidget = new HashMap<String, TableInfo.Column>(2);
        _columnsAppWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppWidget.put("widgetType", new TableInfo.Column("widgetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAppWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAppWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppWidget = new TableInfo("app_widget", _columnsAppWidget, _foreignKeysAppWidget, _indicesAppWidget);
        final TableInfo _existingAppWidget = TableInfo.read(connection, "app_widget");
        if (!_infoAppWidget.equals(_existingAppWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "app_widget(jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetEntity).\n"
                  + " Expected:\n" + _infoAppWidget + "\n"
                  + " Found:\n" + _existingAppWidget);
        }
        // Five columns with only appWidgetId in the key. A second row for the same widget id is a
        // key conflict, not an extra row.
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
          return new RoomOpenDelegate.ValidationResult(false, "forecast_days_widget(jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetEntity).\n"
                  + " Expected:\n" + _infoForecastDaysWidget + "\n"
                  + " Found:\n" + _existingForecastDaysWidget);
        }
        // Twelve columns. Every one except lat and lon is expected NOT NULL.
        final Map<String, TableInfo.Column> _columnsForecastPoint = new HashMap<String, TableInfo.Column>(12);
        _columnsForecastPoint.put("managedId", new TableInfo.Column("managedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("jisCode", new TableInfo.Column("jisCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("prefId", new TableInfo.Column("prefId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("prefName", new TableInfo.Column("prefName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPoint.put("areaName", new TableInfo.Column("areaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lat and lon expect notNull false, matching the CREATE statement. Declaring either NOT
        // NULL later needs a migration that rebuilds the table, or this check fails.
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
          return new RoomOpenDelegate.ValidationResult(false, "forecast_point(jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity).\n"
                  + " Expected:\n" + _infoForecastPoint + "\n"
                  + " Found:\n" + _existingForecastPoint);
        }
        final Map<String, TableInfo.Column> _columnsCurrentLocationDaysIndexes = new HashMap<String, TableInfo.Column>(2);
        _columnsCurrentLocationDaysIndexes.put("indexesType", new TableInfo.Column("indexesType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentLocationDaysIndexes.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCurrentLocationDaysIndexes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCurrentLocationDaysIndexes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentLocationDaysIndexes = new TableInfo("current_location_days_indexes", _columnsCurrentLocationDaysIndexes, _foreignKeysCurrentLocationDaysIndexes, _indicesCurrentLocationDaysIndexes);
        final TableInfo _existingCurrentLocationDaysIndexes = TableInfo.read(connection, "current_location_days_indexes");
        if (!_infoCurrentLocationDaysIndexes.equals(_existingCurrentLocationDaysIndexes)) {
          return new RoomOpenDelegate.ValidationResult(false, "current_location_days_indexes(jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesEntity).\n"
                  + " Expected:\n" + _infoCurrentLocationDaysIndexes + "\n"
                  + " Found:\n" + _existingCurrentLocationDaysIndexes);
        }
        // days_indexes is the first table whose expected foreign key set is not empty.
        final Map<String, TableInfo.Column> _columnsDaysIndexes = new HashMap<String, TableInfo.Column>(3);
        _columnsDaysIndexes.put("managedId", new TableInfo.Column("managedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 for managedId and 2 for indexesType encode PRIMARY KEY(managedId,
        // indexesType). Swapping them would fail the check even with identical columns.
        _columnsDaysIndexes.put("indexesType", new TableInfo.Column("indexesType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaysIndexes.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDaysIndexes = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. Each must match the FOREIGN KEY clause in
        // createAllTables word for word.
        _foreignKeysDaysIndexes.add(new TableInfo.ForeignKey("forecast_point", "CASCADE", "NO ACTION", Arrays.asList("managedId"), Arrays.asList("managedId")));
        final Set<TableInfo.Index> _indicesDaysIndexes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDaysIndexes = new TableInfo("days_indexes", _columnsDaysIndexes, _foreignKeysDaysIndexes, _indicesDaysIndexes);
        final TableInfo _existingDaysIndexes = TableInfo.read(connection, "days_indexes");
        if (!_infoDaysIndexes.equals(_existingDaysIndexes)) {
          return new RoomOpenDelegate.ValidationResult(false, "days_indexes(jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity).\n"
                  + " Expected:\n" + _infoDaysIndexes + "\n"
                  + " Found:\n" + _existingDaysIndexes);
        }
        final Map<String, TableInfo.Column> _columnsHideAdsReward = new HashMap<String, TableInfo.Column>(3);
        _columnsHideAdsReward.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAdsReward.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // _id comes last in the CREATE column list but still carries key position 1. Position
        // counts places within the key, not the column order.
        _columnsHideAdsReward.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHideAdsReward = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHideAdsReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHideAdsReward = new TableInfo("hide_ads_reward", _columnsHideAdsReward, _foreignKeysHideAdsReward, _indicesHideAdsReward);
        final TableInfo _existingHideAdsReward = TableInfo.read(connection, "hide_ads_reward");
        if (!_infoHideAdsReward.equals(_existingHideAdsReward)) {
          return new RoomOpenDelegate.ValidationResult(false, "hide_ads_reward(jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardEntity).\n"
                  + " Expected:\n" + _infoHideAdsReward + "\n"
                  + " Found:\n" + _existingHideAdsReward);
        }
        final Map<String, TableInfo.Column> _columnsMapType = new HashMap<String, TableInfo.Column>(2);
        _columnsMapType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapType.put("mapType", new TableInfo.Column("mapType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMapType = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMapType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapType = new TableInfo("map_type", _columnsMapType, _foreignKeysMapType, _indicesMapType);
        final TableInfo _existingMapType = TableInfo.read(connection, "map_type");
        if (!_infoMapType.equals(_existingMapType)) {
          return new RoomOpenDelegate.ValidationResult(false, "map_type(jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeEntity).\n"
                  + " Expected:\n" + _infoMapType + "\n"
                  + " Found:\n" + _existingMapType);
        }
        final Map<String, TableInfo.Column> _columnsThemeType = new HashMap<String, TableInfo.Column>(2);
        _columnsThemeType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeType.put("themeType", new TableInfo.Column("themeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysThemeType = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesThemeType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeType = new TableInfo("theme_type", _columnsThemeType, _foreignKeysThemeType, _indicesThemeType);
        final TableInfo _existingThemeType = TableInfo.read(connection, "theme_type");
        if (!_infoThemeType.equals(_existingThemeType)) {
          return new RoomOpenDelegate.ValidationResult(false, "theme_type(jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeEntity).\n"
                  + " Expected:\n" + _infoThemeType + "\n"
                  + " Found:\n" + _existingThemeType);
        }
        final Map<String, TableInfo.Column> _columnsBackgroundMode = new HashMap<String, TableInfo.Column>(2);
        _columnsBackgroundMode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundMode.put("backgroundMode", new TableInfo.Column("backgroundMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBackgroundMode = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBackgroundMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundMode = new TableInfo("background_mode", _columnsBackgroundMode, _foreignKeysBackgroundMode, _indicesBackgroundMode);
        final TableInfo _existingBackgroundMode = TableInfo.read(connection, "background_mode");
        if (!_infoBackgroundMode.equals(_existingBackgroundMode)) {
          return new RoomOpenDelegate.ValidationResult(false, "background_mode(jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeEntity).\n"
                  + " Expected:\n" + _infoBackgroundMode + "\n"
                  + " Found:\n" + _existingBackgroundMode);
        }
        // Ten columns, all TEXT except orderNumber, which matches the CREATE statement.
        final Map<String, TableInfo.Column> _columnsForecastPointV2 = new HashMap<String, TableInfo.Column>(10);
        _columnsForecastPointV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("forecastPointType", new TableInfo.Column("forecastPointType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("areaID", new TableInfo.Column("areaID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("prefectureID", new TableInfo.Column("prefectureID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForecastPointV2.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column in this table expected to be nullable. The check fails if the file
        // declares it NOT NULL.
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
          return new RoomOpenDelegate.ValidationResult(false, "forecast_point_v2(jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2).\n"
                  + " Expected:\n" + _infoForecastPointV2 + "\n"
                  + " Found:\n" + _existingForecastPointV2);
        }
        final Map<String, TableInfo.Column> _columnsUsefulInformation = new HashMap<String, TableInfo.Column>(4);
        _columnsUsefulInformation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsefulInformation.put("forecastPointID", new TableInfo.Column("forecastPointID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsefulInformation.put("usefulInformationID", new TableInfo.Column("usefulInformationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsefulInformation.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUsefulInformation = new HashSet<TableInfo.ForeignKey>(1);
        // The child column forecastPointID and the parent column id have different names, so the
        // two lists differ. Each list must still match the CREATE statement exactly.
        _foreignKeysUsefulInformation.add(new TableInfo.ForeignKey("forecast_point_v2", "CASCADE", "NO ACTION", Arrays.asList("forecastPointID"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesUsefulInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsefulInformation = new TableInfo("useful_information", _columnsUsefulInformation, _foreignKeysUsefulInformation, _indicesUsefulInformation);
        final TableInfo _existingUsefulInformation = TableInfo.read(connection, "useful_information");
        if (!_infoUsefulInformation.equals(_existingUsefulInformation)) {
          return new RoomOpenDelegate.ValidationResult(false, "useful_information(jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity).\n"
                  + " Expected:\n" + _infoUsefulInformation + "\n"
                  + " Found:\n" + _existingUsefulInformation);
        }
        // No foreign key is expected here, which is what keeps these rows apart from
        // forecast_point_v2 deletions.
        final Map<String, TableInfo.Column> _columnsCommonUsefulInformation = new HashMap<String, TableInfo.Column>(3);
        _columnsCommonUsefulInformation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUsefulInformation.put("usefulInformationID", new TableInfo.Column("usefulInformationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUsefulInformation.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCommonUsefulInformation = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCommonUsefulInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonUsefulInformation = new TableInfo("common_useful_information", _columnsCommonUsefulInformation, _foreignKeysCommonUsefulInformation, _indicesCommonUsefulInformation);
        final TableInfo _existingCommonUsefulInformation = TableInfo.read(connection, "common_useful_information");
        if (!_infoCommonUsefulInformation.equals(_existingCommonUsefulInformation)) {
          return new RoomOpenDelegate.ValidationResult(false, "common_useful_information(jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CommonUsefulInformationEntity).\n"
                  + " Expected:\n" + _infoCommonUsefulInformation + "\n"
                  + " Found:\n" + _existingCommonUsefulInformation);
        }
        // The same three columns and one-column key are expected for article_list_widget,
        // hourly_temperature_graph_widget and current_weather_information_widget.
        final Map<String, TableInfo.Column> _columnsArticleListWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleListWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleListWidget.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleListWidget.put("isUseCurrentLocation", new TableInfo.Column("isUseCurrentLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysArticleListWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesArticleListWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleListWidget = new TableInfo("article_list_widget", _columnsArticleListWidget, _foreignKeysArticleListWidget, _indicesArticleListWidget);
        final TableInfo _existingArticleListWidget = TableInfo.read(connection, "article_list_widget");
        if (!_infoArticleListWidget.equals(_existingArticleListWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "article_list_widget(jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetEntity).\n"
                  + " Expected:\n" + _infoArticleListWidget + "\n"
                  + " Found:\n" + _existingArticleListWidget);
        }
        final Map<String, TableInfo.Column> _columnsHourlyTemperatureGraphWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsHourlyTemperatureGraphWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyTemperatureGraphWidget.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyTemperatureGraphWidget.put("isUseCurrentLocation", new TableInfo.Column("isUseCurrentLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHourlyTemperatureGraphWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHourlyTemperatureGraphWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourlyTemperatureGraphWidget = new TableInfo("hourly_temperature_graph_widget", _columnsHourlyTemperatureGraphWidget, _foreignKeysHourlyTemperatureGraphWidget, _indicesHourlyTemperatureGraphWidget);
        final TableInfo _existingHourlyTemperatureGraphWidget = TableInfo.read(connection, "hourly_temperature_graph_widget");
        if (!_infoHourlyTemperatureGraphWidget.equals(_existingHourlyTemperatureGraphWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "hourly_temperature_graph_widget(jwa.or.jp.valnoria.others.model.db.room.widget.temperature.HourlyTemperatureGraphWidgetEntity).\n"
                  + " Expected:\n" + _infoHourlyTemperatureGraphWidget + "\n"
                  + " Found:\n" + _existingHourlyTemperatureGraphWidget);
        }
        final Map<String, TableInfo.Column> _columnsCurrentWeatherInformationWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsCurrentWeatherInformationWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeatherInformationWidget.put("municipalityID", new TableInfo.Column("municipalityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentWeatherInformationWidget.put("isUseCurrentLocation", new TableInfo.Column("isUseCurrentLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCurrentWeatherInformationWidget = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCurrentWeatherInformationWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentWeatherInformationWidget = new TableInfo("current_weather_information_widget", _columnsCurrentWeatherInformationWidget, _foreignKeysCurrentWeatherInformationWidget, _indicesCurrentWeatherInformationWidget);
        final TableInfo _existingCurrentWeatherInformationWidget = TableInfo.read(connection, "current_weather_information_widget");
        if (!_infoCurrentWeatherInformationWidget.equals(_existingCurrentWeatherInformationWidget)) {
          return new RoomOpenDelegate.ValidationResult(false, "current_weather_information_widget(jwa.or.jp.valnoria.others.model.db.room.widget.currentweather.CurrentWeatherInformationWidgetEntity).\n"
                  + " Expected:\n" + _infoCurrentWeatherInformationWidget + "\n"
                  + " Found:\n" + _existingCurrentWeatherInformationWidget);
        }
        final Map<String, TableInfo.Column> _columnsJsonCache = new HashMap<String, TableInfo.Column>(4);
        _columnsJsonCache.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonCache.put("cacheType", new TableInfo.Column("cacheType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonCache.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonCache.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign key and index sets are built inline here rather than in named locals.
        // The comparison is the same as for the tables above.
        final TableInfo _infoJsonCache = new TableInfo("json_cache", _columnsJsonCache, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingJsonCache = TableInfo.read(connection, "json_cache");
        if (!_infoJsonCache.equals(_existingJsonCache)) {
          return new RoomOpenDelegate.ValidationResult(false, "json_cache(jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheEntity).\n"
                  + " Expected:\n" + _infoJsonCache + "\n"
                  + " Found:\n" + _existingJsonCache);
        }
        // Reached only when all 22 tables match. Tables that exist in the file but are not listed
        // here are not checked.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // A new delegate object is built on each call. It holds only the version and hash values given
    // above, so separate instances behave alike.
    return _openDelegate;
  }

  /**
   * Empties every table listed below but keeps the tables, the schema version and
   * room_master_table. The identity hash therefore survives, and the next open does not recreate
   * anything.
   */
  @Override
  public void clearAllTables() {
    // true tells performClear that the schema has foreign keys, so their checks are deferred while
    // the tables are emptied. days_indexes and useful_information rows can then go in the same
    // pass as their parent rows, whatever the order.
    super.performClear(true, "all_version_number_of_booting", "each_version_number_of_booting", "integer_cache", "flags", "tab_position", "steps", "app_widget", "forecast_days_widget", "forecast_point", "current_location_days_indexes", "days_indexes", "hide_ads_reward", "map_type", "theme_type", "background_mode", "forecast_point_v2", "useful_information", "common_useful_information", "article_list_widget", "hourly_temperature_graph_widget", "current_weather_information_widget", "json_cache");
  }

  /**
   * Names every table whose writes are reported to observers. Observers can only name tables in
   * this list, so a table added to createAllTables must be added here as well.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no full-text tables are declared. Such tables would map content tables to
    // their shadow tables here.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view needs mapping to the tables it reads.
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 22 names must equal the CREATE TABLE names exactly, because changes are tracked per
    // table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "all_version_number_of_booting","each_version_number_of_booting","integer_cache","flags","tab_position","steps","app_widget","forecast_days_widget","forecast_point","current_location_days_indexes","days_indexes","hide_ads_reward","map_type","theme_type","background_mode","forecast_point_v2","useful_information","common_useful_information","article_list_widget","hourly_temperature_graph_widget","current_weather_information_widget","json_cache");
  }

  /**
   * Every DAO getter below follows this pattern: an unlocked volatile read for the common case,
   * then a locked second check before building the DAO.
   */
  @Override
  public AllVersionNumberOfBootingDao getAllVersionNumberOfBootingDao() {
    // Once the field is set, this read is all a call costs. No lock is taken after the first
    // successful call.
    if (_allVersionNumberOfBootingDao != null) {
      return _allVersionNumberOfBootingDao;
    } else {
      // The lock is this database instance, the same monitor as every other getter here. Two
      // threads building different DAOs at the same moment still take turns, but only on their
      // first calls.
      synchronized(this) {
        // The second check is what prevents two objects. Example: threads A and B both see null
        // above. A takes the lock and builds the DAO. B waits, then finds the field set here and
        // skips construction.
        if(_allVersionNumberOfBootingDao == null) {
          _allVersionNumberOfBootingDao = new AllVersionNumberOfBootingDao_Impl(this);
        }
        // Returned from inside the lock, so a thread that lost the race gets the object the winner
        // stored rather than a new one.
        return _allVersionNumberOfBootingDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The DAO gets this database as its only constructor argument, so
   * each DAO is bound to this one instance.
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
   * After the first call, later calls never reach the synchronized block, because the volatile
   * read at the top is non-null.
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
   * If the constructor on the next lines throws, the field stays null and the next call tries
   * again.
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
   * The DAO object is cached for the life of this database instance. A different database instance
   * builds its own.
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
   * getForecastPointDao and getForecastPointDaoV2 build distinct objects held in distinct fields.
   * Calling one leaves the other field null.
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
   * Builds the DAO object separately from getForecastPointDao. The two objects share only the
   * database instance passed to their constructors.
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
   * The rows this DAO can delete cascade-free are useful_information rows. Deleting their
   * forecast_point_v2 parent removes them through the foreign key instead.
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
   * Like every getter here, this one never returns null. The only path out of the inner block
   * assigns the field first whenever it is null.
   */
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

  /**
   * Gives the migrations declared on the database, here a single step used when an existing file
   * is at version 17. The map of spec instances is not read, because this step needs none.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Moves a file from version 17 to 18. This list alone offers no path from version 16 or lower.
    _autoMigrations.add(new MyRoomDatabase_AutoMigration_17_18_Impl());
    return _autoMigrations;
  }

  /**
   * Empty, which matches the unused map above. No auto migration here needs a spec class
   * describing renamed or deleted tables or columns.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. If a listed
   * converter class has no instance registered when the database is built, setup fails before any
   * DAO is used.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO interface, in the same order as the fields. An interface with no
    // converters still gets an entry with whatever list it reports.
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
    _typeConvertersMap.put(UsefulInformationDao.class, UsefulInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonUsefulInformationDao.class, CommonUsefulInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleListWidgetDao.class, ArticleListWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HourlyTemperatureGraphWidgetDao.class, HourlyTemperatureGraphWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentWeatherInformationWidgetDao.class, CurrentWeatherInformationWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JsonCacheDao.class, JsonCacheDao_Impl.getRequiredConverters());
    // The returned map has 22 keys, one for each DAO getter in this class.
    return _typeConvertersMap;
  }
}
