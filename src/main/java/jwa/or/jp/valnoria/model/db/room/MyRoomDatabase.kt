/*
 * Builds the app's Room database, moves older installs up to the current schema, and seeds default
 * rows before the rest of the app reads them. `initAsCompletable` builds the database, stores it
 * in `instance`, and returns one chain of seeding Completables; nothing is seeded until a caller
 * subscribes to that chain. Migrations 3→10 each create the tables a version added. Several of
 * them also copy rows from the legacy SQLite file `OLD_DB_NAME`, opened read-only, into the new
 * tables. A fresh install skips the migrations and instead gets its starting current-location
 * indexes from the `onCreate` callback.
 */
package jwa.or.jp.valnoria.model.db.room

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException

import jwa.or.jp.valnoria.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.model.data.IndexesType
import jwa.or.jp.valnoria.model.db.room.cache.integer.IntegerCacheDao
import jwa.or.jp.valnoria.model.db.room.cache.integer.IntegerCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.integer.IntegerCacheType
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheDao
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.flag.FlagDao
import jwa.or.jp.valnoria.model.db.room.flag.FlagEntity
import jwa.or.jp.valnoria.model.db.room.flag.FlagType
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointDao
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesEntity
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.DaysIndexesDao
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity
import jwa.or.jp.valnoria.model.db.room.nob.allversion.AllVersionNumberOfBootingDao
import jwa.or.jp.valnoria.model.db.room.nob.allversion.AllVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.model.db.room.nob.eachversion.EachVersionNumberOfBootingDao
import jwa.or.jp.valnoria.model.db.room.nob.eachversion.EachVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.model.db.room.step.StepType
import jwa.or.jp.valnoria.model.db.room.step.StepsDao
import jwa.or.jp.valnoria.model.db.room.step.StepsEntity
import jwa.or.jp.valnoria.model.db.room.tabposition.TabPositionDao
import jwa.or.jp.valnoria.model.db.room.tabposition.TabPositionEntity
import jwa.or.jp.valnoria.model.db.room.widget.AppWidgetDao
import jwa.or.jp.valnoria.model.db.room.widget.AppWidgetEntity
import jwa.or.jp.valnoria.model.db.room.widget.WidgetType
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetDao
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetEntity
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetTheme
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetType
import jwa.or.jp.valnoria.model.repository.forecastpoint.indexes.DaysIndexesRepository
import jwa.or.jp.valnoria.util.sharedpreference.NumberOfStartsManager

import timber.log.Timber

/**
 * Room creates and validates one table per entity in this list, and `version` comes from
 * `DB_VERSION`, so adding an entity means changing both and adding a migration.
 */
@Database(entities = [JsonCacheEntity::class,
    IntegerCacheEntity::class,
    CurrentLocationDaysIndexesEntity::class,
    DaysIndexesEntity::class,
    ForecastPointEntity::class,
    AppWidgetEntity::class,
    ForecastDaysWidgetEntity::class,
    EachVersionNumberOfBootingEntity::class,
    AllVersionNumberOfBootingEntity::class,
    FlagEntity::class,
    TabPositionEntity::class,
    StepsEntity::class],
    version = MyRoomDatabase.DB_VERSION, exportSchema = false )
/**
 * Abstract on purpose: Room generates the subclass and the DAO implementations behind the abstract
 * properties below.
 */
abstract class MyRoomDatabase: RoomDatabase() {

    /**
     * Each DAO property is implemented by Room's generated code and shares this database's
     * connection, so all DAOs see the same tables and transactions.
     */
    abstract val jsonCacheDao: JsonCacheDao
    abstract val integerCacheDao: IntegerCacheDao
    abstract val currentLocationDaysIndexesDao: CurrentLocationDaysIndexesDao
    abstract val daysIndexesDao: DaysIndexesDao
    abstract val forecastPointDao: ForecastPointDao
    abstract val appWidgetDao: AppWidgetDao
    abstract val forecastDaysWidgetDao: ForecastDaysWidgetDao
    abstract val eachVersionNumberOfBootingDao: EachVersionNumberOfBootingDao
    abstract val allVersionNumberOfBootingDao: AllVersionNumberOfBootingDao
    abstract val flagDao: FlagDao
    abstract val tabPositionDao: TabPositionDao
    abstract val stepsDao: StepsDao

    companion object {
        /**
         * This must equal the `to` version of the last migration passed to `addMigrations`
         * (currently `migrate9to10`), otherwise Room finds no upgrade path to this version.
         */
        const val DB_VERSION = 10
        const val DB_NAME = "tenkijp.room.db"
        /**
         * Legacy database file, resolved through `getDatabasePath`; the migrations only read it
         * and never write or delete it.
         */
        private const val OLD_DB_NAME = "ormlite.valnoria"

        /**
         * Set only by `initAsCompletable`; reading it before that call throws
         * `UninitializedPropertyAccessException`, and calling it again replaces the previous
         * instance.
         */
        lateinit var instance: MyRoomDatabase
            private set

        /**
         * The returned Completable must be subscribed for the default rows to be written; building
         * the database alone writes nothing.
         */
        fun initAsCompletable(app: Application): Completable {
            Timber.d("initAsCompletable() ")
            // Room opens the file, and runs any migration or `onCreate`, on the first real
            // database access, which here is the first DAO query in the seeding chain below.
            instance = Room.databaseBuilder(
                    app,
                    MyRoomDatabase::class.java,
                    DB_NAME)
                .addMigrations(migrate3to4(),
                    migrate4to5(app),
                    migrate5to6(),
                    migrate6to7(app),
                    migrate7to8(app),
                    migrate8to9(app),
                    migrate9to10(app))
                .addCallback(roomDataBaseCallBack)
                .build()

            // Seeding order is fixed by this list because `concat` subscribes to each item only
            // after the previous one completes; an error in one item ends the chain and skips the
            // items after it.
            val completableList = ArrayList<Completable>().apply {
                add(instance.initNumberOfBootingAsCompletable())
                add(instance.initRemoteConfigDataAsCompletable())
                add(instance.initFlagsAsCompletable())
                add(instance.initTabPositionAsCompletable())
                add(instance.initStepAsCompletable())
            }

            return Completable.concat(completableList)
        }

        /**
         * Each migration's CREATE statement has to match the matching entity's columns, types,
         * nullability and keys exactly, because Room compares the migrated schema with the
         * entities after the upgrade and fails if they differ.
         */
        fun migrate3to4() = object: Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate() Migration(3, 4)")
                try {
                    database.execSQL("CREATE TABLE `integer_cache` (`cacheType` TEXT NOT NULL, `value` INTEGER NOT NULL, `lastUpdateMillis` INTEGER NOT NULL, PRIMARY KEY(`cacheType`))")
                } catch (e: SQLException) {
                    Timber.e(e, "migrate() Migration(3, 4)")
                    // Rethrowing makes the upgrade fail instead of leaving the database without a
                    // table that Room expects.
                    throw e
                }
            }
        }

        /**
         * Creates the flags table and then fills it from the legacy file. Failure to create the
         * table is fatal, while failure to read the legacy file is only logged.
         */
        fun migrate4to5(app: Application) = object: Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate() Migration(4, 5)")
                try {
                    database.execSQL("CREATE TABLE `flags` (`flagType` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`flagType`))")
                } catch (e: SQLException) {
                    Timber.e(e, "migrate4to5() ")
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "migrate4to5() ")
                    throw e
                }

                // Every failure while reading the legacy file (missing file, missing table or
                // column) is caught below, so the upgrade still succeeds and the new table keeps
                // whatever rows were inserted up to that point.
                try {
                    val oldFile = app.getDatabasePath(OLD_DB_NAME)
                    SQLiteDatabase.openDatabase(
                        oldFile.path,
                        null,
                        SQLiteDatabase.OPEN_READONLY
                    ).use { oldDatabase ->
                        oldDatabase.query(
                            "flags",
                            arrayOf("*"),
                            null,
                            null,
                            null,
                            null,
                            ""
                        ).use { cursor ->
                            for (flagType in FlagType.values()) {
                                Timber.d("migrate4to5() flagType = $flagType")
                                // The cursor is rewound for each `FlagType` and scanned from the
                                // start, so old rows may be in any order. With no rows at all,
                                // `moveToFirst` returns false and every flag is skipped.
                                if (!cursor.moveToFirst()) continue
                                do {
                                    val oldFlagType = cursor.getString(cursor.getColumnIndex("flagType"))
                                    Timber.d("migrate4to5() flagType = $flagType, oldFlagType = $oldFlagType")
                                    // Only old rows whose name matches a current `FlagType` are
                                    // copied; old names with no matching enum value are ignored.
                                    if (flagType.name == oldFlagType) {
                                        @Suppress("BooleanLiteralArgument")
                                        val flag: Boolean = cursor.getInt(cursor.getColumnIndex("flag")) == 1
                                        // The old integer is turned into a Boolean (1 → true, any
                                        // other value → false) before it is stored in the INTEGER
                                        // `value` column.
                                        with(ContentValues()) {
                                            put("flagType", flagType.name)
                                            put("value", flag)
                                            database.insert("flags", SQLiteDatabase.CONFLICT_REPLACE, this)
                                        }
                                        // Stops at the first old row with this name, so a
                                        // duplicate later in the cursor is never read.
                                        break
                                    }
                                } while (cursor.moveToNext())
                            }
                        }
                    }
                } catch (e: SQLiteException) {
                    Timber.e(e, "migrate4to5() ")
                } catch (e: FileNotFoundException) {
                    Timber.e(e, "migrate4to5() ")
                } catch (e: Exception) {
                    Timber.e(e, "migrate4to5() ")
                }
            }
        }

        /**
         * Only adds the `tab_position` table. The default row is written later by
         * `initTabPositionAsCompletable`, not here.
         */
        fun migrate5to6() = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate5to6() ")
                try {
                    database.execSQL("CREATE TABLE `tab_position` (`id` INTEGER NOT NULL, `tabPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                } catch (e: SQLException) {
                    Timber.e(e, "migrate5to6() ")
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "migrate5to6() ")
                    throw e
                }
            }
        }
        /**
         * Creates the `steps` table and copies the point-guide progress from the old `states`
         * table. Only a failure to create the table aborts the upgrade.
         */
        fun migrate6to7(app: Application) = object: Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate6to7() ")
                try {
                    database.execSQL("CREATE TABLE `steps` (`stepType` TEXT NOT NULL, `step` INTEGER NOT NULL, PRIMARY KEY(`stepType`))")
                    try {
                        val oldFile = app.getDatabasePath(OLD_DB_NAME)
                        SQLiteDatabase.openDatabase(oldFile.path, null, SQLiteDatabase.OPEN_READONLY).use { oldDatabase ->
                            oldDatabase.query("states", arrayOf("*"), null, null, null, null, "").use { cursor ->
                                while (cursor.moveToNext()) {
                                    // Only the `POINT_GUIDE_STEP` state is carried over; every
                                    // other state type is logged and dropped.
                                    val stateType = cursor.getString(cursor.getColumnIndex("stateType"))
                                    if (stateType == "POINT_GUIDE_STEP") {
                                        val state = cursor.getString(cursor.getColumnIndex("state"))
                                        // Turns the old text state into a step number. For
                                        // example, "STEP_3" becomes 3, "YET" becomes the enum's
                                        // initial value, and any unknown text is treated as
                                        // finished.
                                        val step = when (state) {
                                            "YET" -> StepType.POINT_GUIDE_STEP.initialValue
                                            "STEP_1" -> 1
                                            "STEP_2" -> 2
                                            "STEP_3" -> 3
                                            "STEP_4" -> 4
                                            else -> StepType.POINT_GUIDE_STEP.finishValue
                                        }
                                        // `stepType` is the primary key, so if the old table has
                                        // several point-guide rows, the last one read replaces the
                                        // earlier ones.
                                        with(ContentValues()) {
                                            put("stepType", StepType.POINT_GUIDE_STEP.name)
                                            put("step", step)
                                            database.insert("steps", SQLiteDatabase.CONFLICT_REPLACE, this)
                                        }
                                    } else {
                                        Timber.e("migrate 6 -> 7  未定義のstateType: $stateType")
                                    }
                                }
                            }
                        }
                    } catch (e: SQLiteException) {
                        Timber.e(e, "migrate6to7()")
                    } catch (e: FileNotFoundException) {
                        Timber.e(e, "migrate6to7()")
                    } catch (e: Exception) {
                        Timber.e(e, "migrate6to7()")
                    }
                } catch (e: SQLException) {
                    Timber.e(e, "migrate6to7()")
                    throw e
                }
            }
        }
        /**
         * Creates the two widget tables and rebuilds one row in each for every legacy widget that
         * the launcher still knows. No log line marks the start of this migration.
         */
        fun migrate7to8(app: Application) = object: Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("CREATE TABLE `app_widget` (`appWidgetId` INTEGER NOT NULL, `widgetType` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))")
                    // Both tables are keyed by `appWidgetId`, so a widget's general row and its
                    // forecast settings row are linked by that id.
                    database.execSQL("CREATE TABLE `forecast_days_widget` (`appWidgetId` INTEGER NOT NULL, `widgetTheme` TEXT NOT NULL, `daysType` TEXT NOT NULL, `jisCode` INTEGER NOT NULL, `jisName` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))")

                    try {
                        val oldFile = app.getDatabasePath(OLD_DB_NAME)
                        SQLiteDatabase.openDatabase(oldFile.path, null, SQLiteDatabase.OPEN_READONLY).use { oldDatabase ->
                            oldDatabase.query("widget", arrayOf("*"), null, null, null, null, "").use { cursor ->
                                Timber.d("migrate7to8() cursor.count = ${cursor.count}")
                                while (cursor.moveToNext()) {
                                    val appWidgetId = cursor.getInt(cursor.getColumnIndex ("app_widget_id"))
                                    val jisCode = cursor.getInt(cursor.getColumnIndex("jiscode"))
                                    val jisName = cursor.getString(cursor.getColumnIndex("name"))
                                    Timber.d("migrate7to8() appWidgetId = $appWidgetId  jisName = $jisName")
                                    // Asks the system which provider owns this widget id. When the
                                    // id no longer belongs to a placed widget the result is null
                                    // and the row is skipped.
                                    val providerShortClassName = AppWidgetManager.getInstance(app).getAppWidgetInfo(appWidgetId)?.provider?.shortClassName
                                    if (providerShortClassName == null) {
                                        continue
                                    }
                                    // Uses only the last dotted segment of the class name. For
                                    // example, ".widget.TwoDayWidgetProvider" gives
                                    // "TwoDayWidgetProvider", which selects `TWO_DAYS`.
                                    val sWidgetProvider = providerShortClassName.split(".").last()
                                    Timber.d("migrate() migrate7to8() sWidgetProvider = $sWidgetProvider providerShortClassName = $providerShortClassName")
                                    // A provider outside these four names is logged with a stack
                                    // trace and the widget is skipped, so it gets no rows in
                                    // either table.
                                    val forecastDaysWidgetType: ForecastDaysWidgetType = when(sWidgetProvider) {
                                        "OneDayWidgetProvider" -> ForecastDaysWidgetType.ONE_DAYS
                                        "TwoDayWidgetProvider" -> ForecastDaysWidgetType.TWO_DAYS
                                        "FourDayWidgetProvider" -> ForecastDaysWidgetType.FOUR_DAYS
                                        "EightDayWidgetProvider" -> ForecastDaysWidgetType.EIGHT_DAYS
                                        else -> {
                                            Timber.e(Throwable("error in migrate7to8(). undefine provider: \"$providerShortClassName\""), "migrate7to8() sWidgetProvider = $sWidgetProvider providerShortClassName = $providerShortClassName")
                                            continue
                                        }
                                    }
                                    // The numbers passed to `ContentValues` are only initial
                                    // capacities and match the number of columns written.
                                    with(ContentValues(2)) {
                                        put("appWidgetId", appWidgetId)
                                        put("widgetType", WidgetType.WEATHER_FORECAST_DAYS.name)
                                        database.insert("app_widget", SQLiteDatabase.CONFLICT_REPLACE, this)
                                    }
                                    // Every migrated widget starts with the `LIGHT` theme because
                                    // the legacy table has no theme column to copy.
                                    with(ContentValues(5)) {
                                        put("appWidgetId", appWidgetId)
                                        put("widgetTheme", ForecastDaysWidgetTheme.LIGHT.name)
                                        put("daysType", forecastDaysWidgetType.name)
                                        put("jisCode", jisCode)
                                        put("jisName", jisName)
                                        database.insert("forecast_days_widget", SQLiteDatabase.CONFLICT_REPLACE, this)
                                    }
                                }
                            }
                        }
                    } catch (e: SQLiteException) {
                        Timber.e(e, "migrate7to8()")
                    } catch (e: FileNotFoundException) {
                        Timber.e(e, "migrate7to8()")
                    } catch (e: Exception) {
                        Timber.e(e, "migrate7to8()")
                    }
                } catch (e: SQLException) {
                    Timber.e(e, "migrate7to8()")
                    throw e
                }
            }
        }
        /**
         * Creates `forecast_point` and copies the legacy registered points into it, renaming the
         * snake_case columns to the camelCase names the entity uses.
         */
        fun migrate8to9(app: Application) = object: Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate8to9() ")
                // `lat` and `lon` are the only nullable columns, matching points stored without
                // coordinates; every other column must be present.
                val sql = """
                    CREATE TABLE `forecast_point` (
                    	`managedId` INTEGER NOT NULL,
                    	`jisCode` INTEGER NOT NULL,
                    	`name` TEXT NOT NULL,
                    	`prefId` INTEGER NOT NULL,
                    	`prefName` TEXT NOT NULL,
                    	`areaId` INTEGER NOT NULL,
                    	`areaName` TEXT NOT NULL,
                    	`lat` REAL,
                    	`lon` REAL,
                    	`amedasId` INTEGER NOT NULL,
                    	`amedasName` TEXT NOT NULL,
                    	`sortOrder` INTEGER NOT NULL,
                    	PRIMARY KEY(`managedId`)
                    )""".trimIndent()
                try {
                    // `days_indexes`, created in migration 9→10, references this table, so this
                    // table has to exist before that migration runs.
                    database.execSQL(sql)
                    try {
                        val oldFile = app.getDatabasePath(OLD_DB_NAME)
                        SQLiteDatabase.openDatabase(oldFile.path, null, SQLiteDatabase.OPEN_READONLY).use { oldDatabase ->
                            oldDatabase.query("forecast_point", arrayOf("*"), null, null, null, null, "").use { cursor ->
                                Timber.d("migrate8to9() cursor.count = ${cursor.count}")
                                while (cursor.moveToNext()) {
                                    // The old `managed_id` becomes the new primary key as is, so
                                    // the old ids stay valid wherever other rows refer to a point.
                                    val managedId = cursor.getInt(cursor.getColumnIndex("managed_id"))
                                    val name = cursor.getString(cursor.getColumnIndex("name"))
                                    val jisCode = cursor.getInt(cursor.getColumnIndex("jiscode"))
                                    val prefId = cursor.getInt(cursor.getColumnIndex("map_pref_id"))
                                    val prefName = cursor.getString(cursor.getColumnIndex("map_pref_name"))
                                    val areaId = cursor.getInt(cursor.getColumnIndex("map_area_id"))
                                    val areaName = cursor.getString(cursor.getColumnIndex("map_area_name"))
                                    // The `isNull` check keeps a missing coordinate as NULL;
                                    // `getDouble` alone would return 0.0, which is a real
                                    // coordinate.
                                    val lat = if (cursor.isNull(cursor.getColumnIndex("lat"))) null else cursor.getDouble(cursor.getColumnIndex("lat"))
                                    val lon = if (cursor.isNull(cursor.getColumnIndex("lon"))) null else cursor.getDouble(cursor.getColumnIndex("lon"))
                                    val amedasId = cursor.getInt(cursor.getColumnIndex("amedascode"))
                                    val amedasName = cursor.getString(cursor.getColumnIndex("amedasname"))
                                    val sortOrder = cursor.getInt(cursor.getColumnIndex("sort_order"))
                                    Timber.d("migrate8to9() managedId = $managedId  name = $name")
                                    // `CONFLICT_REPLACE` means a repeated `managed_id` in the old
                                    // table leaves only the last row read.
                                    with(ContentValues(12)) {
                                        put("managedId", managedId)
                                        put("jisCode", jisCode)
                                        put("name", name)
                                        put("prefId", prefId)
                                        put("prefName", prefName)
                                        put("areaId", areaId)
                                        put("areaName", areaName)
                                        put("lat", lat)
                                        put("lon", lon)
                                        put("amedasId", amedasId)
                                        put("amedasName", amedasName)
                                        put("sortOrder", sortOrder)
                                        database.insert("forecast_point", SQLiteDatabase.CONFLICT_REPLACE, this)
                                    }
                                }
                            }
                        }
                    } catch (e: SQLiteException) {
                        Timber.e(e, "migrate8to9()")
                    } catch (e: FileNotFoundException) {
                        Timber.e(e, "migrate8to9()")
                    } catch (e: Exception) {
                        Timber.e(e, "migrate8to9()")
                    }
                } catch (e: SQLException) {
                    Timber.e(e, "migrate8to9() ")
                }
            }
        }

        /**
         * 旧DBの登録指標を days_indexes と current_location_days_indexes へ移行する
         */
        fun migrate9to10(app: Application) = object: Migration(9, 10) {
            // Unlike the earlier migrations, both CREATE statements run outside the try, so a
            // failure there ends the upgrade, while every later read error is logged and
            // swallowed.
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate9to10() ")
                val cli_sql = """
                    CREATE TABLE `current_location_days_indexes` (
                    	`indexesType` TEXT NOT NULL,
                    	`sortOrder` INTEGER NOT NULL,
                    	PRIMARY KEY(`indexesType`)
                    )""".trimIndent()
                // The composite key allows one row per index type for each point. `ON DELETE
                // CASCADE` removes a point's index rows when its `forecast_point` row is deleted,
                // provided SQLite foreign keys are enabled on the connection.
                val di_sql = """
                    CREATE TABLE `days_indexes` (
                    	`managedId` INTEGER NOT NULL,
                    	`indexesType` TEXT NOT NULL,
                    	`sortOrder` INTEGER NOT NULL,
                    	PRIMARY KEY(`managedId`, `indexesType`),
                    	foreign key(`managedId`) references `forecast_point`(`managedId`) ON DELETE CASCADE
                    )""".trimIndent()
                database.execSQL(cli_sql)
                database.execSQL(di_sql)
                try {
                    val oldFile = app.getDatabasePath(OLD_DB_NAME)
                    SQLiteDatabase.openDatabase(oldFile.path, null, SQLiteDatabase.OPEN_READONLY).use { oldDatabase ->
                        oldDatabase.query("days_indexes", arrayOf("*"), null, null, null, null, "").use { daysIndexesCursor ->
                            Timber.d("migrate9to10() daysIndexesCursor.count = ${daysIndexesCursor.count}")
                            while (daysIndexesCursor.moveToNext()) {
                                // The old `_id` is used only as the parent key to look up this
                                // tab's registered indexes in the second table.
                                val id = daysIndexesCursor.getInt(daysIndexesCursor.getColumnIndex("_id"))
                                val managedId = daysIndexesCursor.getInt(daysIndexesCursor.getColumnIndex("managed_id"))
                                // `valueOf` throws on a tab name that no longer exists. The
                                // generic catch below then ends the copy for all remaining rows,
                                // and rows already inserted stay.
                                val tabType = ForecastTabType.valueOf(daysIndexesCursor.getString(daysIndexesCursor.getColumnIndex("tabType")))
                                Timber.d("migrate8to9() _id = $id managedId = $managedId  tabType = $tabType")

                                val parent_id = id.toString()
                                // A child query runs for each parent row, giving the indexes
                                // registered for that tab in their stored order.
                                oldDatabase.query("registered_indexes_table", arrayOf("*"),
                                    "parent_id = ?",
                                    arrayOf(parent_id),
                                    null, null, "").use { registeredIndexesCursor ->
                                    while (registeredIndexesCursor.moveToNext()) {
                                        val rIC_parent_id = registeredIndexesCursor.getInt(registeredIndexesCursor.getColumnIndex("parent_id"))
                                        val rIC_indexes_type = IndexesType.valueOf(registeredIndexesCursor.getString(registeredIndexesCursor.getColumnIndex("indexes_type")))
                                        val rIC_sort_order = registeredIndexesCursor.getInt(registeredIndexesCursor.getColumnIndex("sort_order"))
                                        Timber.d("migrate9to10() parentId: $rIC_parent_id, managedId: $managedId, indexesType: $rIC_indexes_type, sortOrder: $rIC_sort_order")
                                        // A `managedId` of 0 or a current-location tab both mean
                                        // the current location, so those indexes go to the table
                                        // that has no point key.
                                        if ((managedId == 0) || (tabType == ForecastTabType.CURRENT_LOCATION)) {
                                            with(ContentValues(2)) {
                                                put("indexesType", rIC_indexes_type.name)
                                                put("sortOrder", rIC_sort_order)
                                                // `current_location_days_indexes` is keyed by
                                                // `indexesType` alone, so if several parents
                                                // qualify, the last `sortOrder` read for a type
                                                // wins.
                                                database.insert("current_location_days_indexes", SQLiteDatabase.CONFLICT_REPLACE, this)
                                            }
                                        } else {
                                            with(ContentValues(3)) {
                                                put("managedId", managedId)
                                                put("indexesType", rIC_indexes_type.name)
                                                put("sortOrder", rIC_sort_order)
                                                // Rows for regular points are keyed by (managedId,
                                                // indexesType); a repeated pair keeps the last
                                                // `sortOrder` read.
                                                database.insert("days_indexes", SQLiteDatabase.CONFLICT_REPLACE, this)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: SQLiteException) {
                    Timber.e(e, "migrate9to10()")
                } catch (e: FileNotFoundException) {
                    Timber.e(e, "migrate9to10()")
                } catch (e: Exception) {
                    Timber.e(e, "migrate9to10()")
                }
            }
        }

        /**
         * Room calls `onCreate` only when it creates the file at the current version, so upgraded
         * installs get their current-location indexes only from migration 9→10.
         */
        val roomDataBaseCallBack: RoomDatabase.Callback by lazy {
            object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // 現在地の指標の初期設定値を設定する
                    DaysIndexesRepository.INITIAL_VALUE_LIST.mapIndexed{ index, indexesType ->
                        with(ContentValues(2)) {
                            put("indexesType", indexesType.name)
                            // The list position becomes the sort order. For example, the third
                            // entry of `INITIAL_VALUE_LIST` is stored with `sortOrder` 2.
                            put("sortOrder", index)
                            db.insert("current_location_days_indexes", SQLiteDatabase.CONFLICT_REPLACE, this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes sure both boot-counter rows exist, all-version first and then the per-version row. An
     * existing row is never overwritten.
     */
    private fun initNumberOfBootingAsCompletable(): Completable {
        val initCompletableList = ArrayList<Completable>().apply {
            // `isEmpty` turns the Maybe into true when no row exists and false when one is found,
            // and that value picks between writing a row and doing nothing.
            add(allVersionNumberOfBootingDao.findAsMaybe()
                .isEmpty
                .flatMapCompletable{
                    Timber.d("initNumberOfBootingAsCompletable() all version nob 初期化 isEmpty = $it")
                    if (it) {
                        // Reads the older counter before resetting it. For example, a stored count
                        // of 5 becomes the new row's value and the old counter is reset, while a
                        // count of 0 or less is left alone and the row starts at 0.
                        val allNob = NumberOfStartsManager.get()
                        val entity = if (allNob > 0) {
                            NumberOfStartsManager.reset()
                            AllVersionNumberOfBootingEntity(allNob)
                        } else {
                            AllVersionNumberOfBootingEntity(0)
                        }
                        allVersionNumberOfBootingDao.upsertAsCompletable(
                            entity)
                    } else {
                        // Finishes at once without writing, the same as `Completable.complete()`
                        // in the methods below.
                        Completable.create { it.onComplete() }
                    }
                }
                .doOnError{ Timber.e(it, "initNumberOfBootingAsCompletable(): エラー: ")}
                .doOnSubscribe{ Timber.d("initNumberOfBootingAsCompletable() AllVersion doOnSubscribe") }
                .doOnDispose { Timber.d("initNumberOfBootingAsCompletable() AllVersion doOnDispose")}
            )
            // Looks up the per-version row under the key 137 and creates it with count 0 when it
            // is missing. Neither item in this method sets `subscribeOn`, so both run on whatever
            // scheduler the caller subscribes on.
            add(eachVersionNumberOfBootingDao.findAsMaybe(137)
                .isEmpty
                .flatMapCompletable{
                    Timber.d("initNumberOfBootingAsCompletable() version nob 初期化 isEmpty = $it")
                    if (it) {
                        eachVersionNumberOfBootingDao.upsertAsCompletable(
                            EachVersionNumberOfBootingEntity(137, 0))
                    } else {
                        Completable.create { it.onComplete() }
                    }
                }
                .doOnError{ Timber.e(it, "initNumberOfBootingAsCompletable(): エラー: ")}
                .doOnSubscribe{ Timber.d("initNumberOfBootingAsCompletable() CurrentVersion doOnSubscribe")}
                .doOnDispose { Timber.d("initNumberOfBootingAsCompletable() CurrentVersion doOnDispose")}
            )
        }
        return Completable.concat(initCompletableList)
    }

    /**
     * Seeds the `LATEST_NOTICE_VERSION` cache entry with value 0 and time 0 only when it is
     * absent, so a stored value is kept across restarts.
     */
    private fun initRemoteConfigDataAsCompletable(): Completable {
        Timber.d("initRemoteConfigDataAsCompletable() ")
        val completableList = ArrayList<Completable>().apply {
            add(integerCacheDao.findAsMaybe(IntegerCacheType.LATEST_NOTICE_VERSION)
                .isEmpty
                .subscribeOn(Schedulers.io())
                .flatMapCompletable {
                    Timber.d("initRemoteConfigDataAsCompletable() flatMapCompletable")
                    if (it) {
                        integerCacheDao.upsertAsCompletable(
                            IntegerCacheEntity(IntegerCacheType.LATEST_NOTICE_VERSION, 0, 0))
                    } else {
                        Completable.complete()
                    }
                })
        }
        return Completable.concat(completableList)
    }

    /**
     * Builds one lookup-then-insert Completable for each `FlagType` and runs them in enum order. A
     * flag added to the enum gets its row on the next start, while existing flags keep their
     * values.
     */
    private fun initFlagsAsCompletable(): Completable {
        Timber.d("initFlagsAsCompletable() ")
        val completableList = ArrayList<Completable>().apply {
            FlagType.values().forEach {
                add(flagDao.findAsMaybe(it)
                    .isEmpty
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable { isEmpty ->
                        if (isEmpty) {
                            // Only `flagType` is given, so the other fields come from the entity's
                            // defaults.
                            flagDao.upsertAsCompletable(FlagEntity(flagType = it))
                                .subscribeOn(Schedulers.io())
                        } else {
                            Completable.complete()
                        }
                    })
            }
        }
        return Completable.concat(completableList)
    }

    /**
     * Writes a tab position of 0 only when the table has no row, so a saved position survives
     * restarts.
     */
    private fun initTabPositionAsCompletable(): Completable {
        Timber.d("initTabPositionAsCompletable() ")
        return tabPositionDao.findAsMaybe()
            .isEmpty
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { isEmpty ->
                if (isEmpty) {
                    tabPositionDao.upsertAsCompletable(TabPositionEntity(tabPosition = 0))
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Creates the point-guide step row from the entity's defaults only when it is missing. A value
     * carried over by migration 6→7 therefore stays unchanged.
     */
    private fun initStepAsCompletable(): Completable {
        val completableList = ArrayList<Completable>().apply {
            add(
                stepsDao.findAsMaybe(StepType.POINT_GUIDE_STEP)
                    .isEmpty
                    .flatMapCompletable{isEmpty ->
                        if (isEmpty) {
                            stepsDao.upsertAsCompletable(StepsEntity(stepType = StepType.POINT_GUIDE_STEP))
                        } else {
                            Completable.complete()
                        }

                    }
            )
        }
        return Completable.concat(completableList)
    }
}
