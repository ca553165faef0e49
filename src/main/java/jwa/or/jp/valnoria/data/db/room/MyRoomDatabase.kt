/*
 * Defines the app's Room database, with its data access objects and the default rows it needs
 * before use. On first creation of the database file, a Room callback writes raw default rows into
 * several tables. At startup, initAndInsertInitialValue stores the built database in the
 * companion, then runs the init steps in a fixed order. Each step adds a missing row and leaves
 * existing rows as they are. After the last step it sets a shared StateFlow to true, which
 * getInstance waits for before handing out the database. The companion also holds the names, the
 * schema version and one Migration factory for each version step.
 */
package jwa.or.jp.valnoria.data.db.room

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import jwa.or.jp.valnoria.data.apidata.IndexesType
import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeDao
import jwa.or.jp.valnoria.data.db.room.cache.integer.IntegerCacheDao
import jwa.or.jp.valnoria.data.db.room.flag.FlagDao
import jwa.or.jp.valnoria.data.db.room.flag.FlagEntity
import jwa.or.jp.valnoria.data.db.room.flag.FlagType
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDao
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV2
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV3
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDao
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDaoV2
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.DaysIndexesDao
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDao
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDaoV2
import jwa.or.jp.valnoria.data.db.room.maptype.MapType
import jwa.or.jp.valnoria.data.db.room.maptype.MapTypeDao
import jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingDao
import jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingDao
import jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardDao
import jwa.or.jp.valnoria.model.db.room.step.StepType
import jwa.or.jp.valnoria.data.db.room.step.StepsDao
import jwa.or.jp.valnoria.data.db.room.step.StepsEntity
import jwa.or.jp.valnoria.data.db.room.tabposition.TabPositionDao
import jwa.or.jp.valnoria.data.db.room.tabposition.TabPositionEntity
import jwa.or.jp.valnoria.data.db.room.theme.ThemeTypeDao
import jwa.or.jp.valnoria.data.db.room.weatherradarcustompin.WeatherRadarCustomPinDao
import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.airpressure.SixHoursAirPressureWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.article.ArticleListWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber

abstract class MyRoomDatabase : RoomDatabase() {

    /**
     * Goes through every FlagType value and upserts a default FlagEntity only where find returns
     * null, so flags already stored keep their values. Running it again adds nothing.
     */
    suspend fun initFlags(dispatcher: CoroutineDispatcher) {
        Timber.d("initFlags() ")
        withContext(dispatcher) {
            FlagType.values().forEach { type ->
                if (flagDao.find(type) == null) {
                    flagDao.upsert(FlagEntity(type))
                }
            }
        }
    }

    /**
     * Seeds the two launch-count tables only if their rows are missing. Example: if the preference
     * "NOS" holds 5 and no all-version row exists, the row is created with 5 and the preference is
     * set back to 0. On later calls the row exists, so the preference is not read again.
     */
    suspend fun initNumberOfBooting(application: Application, dispatcher: CoroutineDispatcher) {
        Timber.d("initNumberOfBooting() ")
        withContext(dispatcher) {
            allVersionNumberOfBootingDao
                .find()?.also {
                    Timber.d("initNumberOfBooting() allVersionNumberOfBooting 初期化済み")
                } ?: run {
                Timber.d("initNumberOfBooting() allVersionNumberOfBooting 初期化開始")
                val sp = application.getSharedPreferences("NumberOfStarts", Context.MODE_PRIVATE)
                val sharedPreferencesStartCount = sp.getInt("NOS", 0)

                val allVersionNumberOfBootingEntity: AllVersionNumberOfBootingEntity =
                    if (sharedPreferencesStartCount > 0) {
                        // apply() updates the in-memory preference at once and writes it to disk
                        // in the background, so this reset does not wait for the disk write.
                        sp.edit().putInt("NOS", 0).apply() //現在の経過値をリセット
                        AllVersionNumberOfBootingEntity(sharedPreferencesStartCount)
                    } else {
                        // sharedPreferencesStartCount = 0 なので変換する必要はない
                        AllVersionNumberOfBootingEntity(0)
                    }
                allVersionNumberOfBootingDao.upsert(allVersionNumberOfBootingEntity)
            }
            // Only this second block is wrapped in runCatching, so its failure is logged and
            // startup goes on. Exceptions from the all-version block above reach the caller.
            eachVersionNumberOfBootingDao
                .find(330)?.also {
                    Timber.d("initNumberOfBooting() eachVersionNumberOfBooting 初期化済み")
                } ?: run {
                Timber.d("initNumberOfBooting() eachVersionNumberOfBooting 初期化開始")
                kotlin.runCatching {
                    eachVersionNumberOfBootingDao
                        .upsert(
                            EachVersionNumberOfBootingEntity(
                                330, 0
                            )
                        )
                }.onFailure {
                    Timber.e(it, "initNumberOfBooting(): エラー: ")
                }
            }
        }
    }

    suspend fun initRemoteConfigData(dispatcher: CoroutineDispatcher) {
        try {
            withContext(dispatcher) {
            }
        } catch (e: Throwable) {
            Timber.e(e, "initRemoteConfigDataAsCompletable() ")
            throw e
        }
    }

    /**
     * also runs whether find returned a row or null, so the log line appears in both cases. The
     * elvis upsert runs only when no POINT_GUIDE_STEP row exists.
     */
    suspend fun initStep(dispatcher: CoroutineDispatcher) {
        Timber.d("initStep() ")
        withContext(dispatcher) {
            stepsDao.find(StepType.POINT_GUIDE_STEP)
                .also { Timber.d("initStep() stepsDao.findAsMaybe it = $it") }
                ?: stepsDao.upsert(StepsEntity(StepType.POINT_GUIDE_STEP))
        }
    }

    /**
     * Creates the single tab-position row with articleListTabPosition 0 only when find returns
     * null, so a saved position is never overwritten here.
     */
    suspend fun initTabPosition(dispatcher: CoroutineDispatcher) {
        Timber.d("initTabPosition()")
        withContext(dispatcher) {
            tabPositionDao.find() ?: tabPositionDao.upsert(
                TabPositionEntity(
                    articleListTabPosition = 0
                )
            )
        }
    }

    /**
     * Room generates the implementations of these abstract DAO properties from the subclass's
     * annotations, so nothing in this class assigns them.
     */
    abstract val forecastPointDao: ForecastPointDao
    abstract val forecastPointDaoV2: ForecastPointDaoV2
    abstract val forecastPointDaoV3: ForecastPointDaoV3
    abstract val usefulInformationDao: UsefulInformationDao
    abstract val usefulInformationDaoV2: UsefulInformationDaoV2
    abstract val commonUsefulInformationDao: CommonUsefulInformationDao
    abstract val commonUsefulInformationDaoV2: CommonUsefulInformationDaoV2
    abstract val daysIndexesDao: DaysIndexesDao
    abstract val currentLocationDaysIndexesDao: CurrentLocationDaysIndexesDao
    abstract val mapTypeDao: MapTypeDao
    abstract val hideAdsRewardDao: HideAdsRewardDao
    abstract val stepsDao: StepsDao
    abstract val themeTypeDao: ThemeTypeDao
    abstract val backgroundModeDao: BackgroundModeDao
    abstract val sixHoursAirPressureWidgetDao: SixHoursAirPressureWidgetDao
    abstract val currentWeatherInformationWidgetDao: CurrentWeatherInformationWidgetDao
    abstract val hourlyTemperatureGraphWidgetDao: HourlyTemperatureGraphWidgetDao
    abstract val forecastDaysWidgetDao: ForecastDaysWidgetDao
    abstract val articleListWidgetDao: ArticleListWidgetDao
    abstract val appWidgetDao: AppWidgetDao
    abstract val tabPositionDao: TabPositionDao
    abstract val weatherRadarCustomPinDao: WeatherRadarCustomPinDao
    abstract val integerCacheDao: IntegerCacheDao
    abstract val allVersionNumberOfBootingDao: AllVersionNumberOfBootingDao
    abstract val eachVersionNumberOfBootingDao: EachVersionNumberOfBootingDao
    abstract val flagDao: FlagDao

    companion object {
        const val DB_NAME = "tenkijp.room.db"

        private const val OLD_DB_NAME = "ormlite.valnoria"

        /**
         * Matches the end version of the last Migration factory below, 22 to 23.
         */
        const val DB_VERSION: Int = 23

        /**
         * Only insertInitialValue sets this to true, and nothing in this class sets it back to
         * false. getInstance reads and waits on the read-only view below.
         */
        private val _isInitialized = MutableStateFlow(false)
        val isInitialized: StateFlow<Boolean> = _isInitialized.asStateFlow()

        /**
         * Assigned in initAndInsertInitialValue before the initialized flag becomes true on that
         * path, so getInstance reads it only after it has been set there.
         */
        internal lateinit var instance: MyRoomDatabase

        /**
         * lazy builds one callback object on first access, and getRoomDataBaseCallBack returns
         * that same object each time.
         */
        private val roomDataBaseCallBack: RoomDatabase.Callback by lazy {
            object : RoomDatabase.Callback() {
                /**
                 * Room calls onCreate only when the database file is first created, not when an
                 * existing file is opened or migrated. These defaults therefore exist only on
                 * fresh installs, and migrations must add any rows they need.
                 */
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)

                    // CurrentLocationDaysIndexes
                    IndexesType.INITIAL_VALUE_LIST.mapIndexed { index, indexesType ->
                        ContentValues(2).apply {
                            // Each IndexesType in INITIAL_VALUE_LIST gets its position as
                            // sortOrder. For example, the first entry is stored with 0 and the
                            // second with 1. CONFLICT_REPLACE overwrites a row with the same key
                            // instead of failing.
                            put("indexesType", indexesType.name)
                            put("sortOrder", index)
                        }.also { contentValues ->
                            db.insert(
                                "current_location_days_indexes",
                                SQLiteDatabase.CONFLICT_REPLACE,
                                contentValues
                            )
                        }
                    }

                    // HideAdsReward
                    val hideAdsRewardValues = ContentValues(3).apply {
                        // These inserts use raw table and column names and bypass the entity
                        // classes. Renaming a table, column or stored value in an entity needs the
                        // same change here.
                        put("_id", 0)
                        put("count", 0)
                        put("lastUpdate", 0)
                    }
                    db.insert(
                        "hide_ads_reward",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        hideAdsRewardValues
                    )

                    // RadarTypeSelected
                    val radarTypeSelectedValues = ContentValues(2).apply {
                        put("id", 1)
                        // The map type is stored through MapType.DEFAULT.value, not a literal. The
                        // theme and background rows below store plain strings.
                        put("selectedMapType", MapType.DEFAULT.value)
                    }
                    db.insert(
                        "radar_type_selected",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        radarTypeSelectedValues
                    )

                    // ThemeType
                    val themeTypeValues = ContentValues(2).apply {
                        put("id", 1)
                        put("themeType", "FOLLOW_OS")
                    }
                    db.insert(
                        "theme_type",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        themeTypeValues
                    )

                    // BackgroundMode
                    val backgroundModeValues = ContentValues(2).apply {
                        put("id", 1)
                        put("backgroundMode", "NONE")
                    }
                    db.insert(
                        "background_mode",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        backgroundModeValues
                    )
                }
            }
        }

        /**
         * Dispatchers.IO is the default dispatcher. The same dispatcher is passed down, and each
         * init method switches to it again.
         */
        suspend fun initAndInsertInitialValue(
            application: Application,
            database: MyRoomDatabase,
            dispatcher: CoroutineDispatcher = Dispatchers.IO
        ) {
            withContext(dispatcher) {
                // Stored before the inserts, so instance is set by the time insertInitialValue
                // flips the flag.
                instance = database
                insertInitialValue(
                    application = application,
                    database = database,
                    dispatcher = dispatcher
                )
            }
        }

        /**
         * The order is booting counts, remote config, flags, tab position, then step.
         */
        internal suspend fun insertInitialValue(
            application: Application,
            database: MyRoomDatabase,
            dispatcher: CoroutineDispatcher = Dispatchers.IO
        ) {
            database.initNumberOfBooting(
                application = application,
                dispatcher = dispatcher
            )
            database.initRemoteConfigData(
                dispatcher = dispatcher
            )
            database.initFlags(
                dispatcher = dispatcher
            )
            database.initTabPosition(dispatcher = dispatcher)
            database.initStep(dispatcher = dispatcher)
            // Reached only if every earlier step returns normally. If one throws, the flag stays
            // false and threads in getInstance keep blocking.
            _isInitialized.emit(true)
        }

        /**
         * Fast path: once the flag is true, it returns instance without suspending. Otherwise
         * runBlocking blocks the calling thread until the flow first emits true. A call made
         * before initialization finishes therefore stalls that thread, including the main thread.
         */
        fun getInstance(): MyRoomDatabase {
            return if (isInitialized.value) {
                instance
            } else {
                runBlocking {
                    // Wait until the initial values have been inserted
                    isInitialized.first { it }
                    instance
                }
            }
        }

        /**
         * Returns the one lazily built callback. The first call creates it.
         */
        fun getRoomDataBaseCallBack(): RoomDatabase.Callback {
            return roomDataBaseCallBack
        }

        /**
         * Each factory call returns a new Migration object. Room selects a migration by its start
         * and end version pair.
         */
        fun migrate3to4(): Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate4to5(application: Application): Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate5to6(): Migration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate6to7(application: Application): Migration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate7to8(application: Application): Migration = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate8to9(application: Application): Migration = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate9to10(application: Application): Migration = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate10to11(): Migration = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate11to12(): Migration = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate12to13(): Migration = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate13to14(): Migration = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate14to15(): Migration = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate15to16(): Migration = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate16to17(): Migration = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate19to20(): Migration = object : Migration(19, 20) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate20to21(): Migration = object : Migration(20, 21) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        fun migrate21to22(): Migration = object : Migration(21, 22) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        /**
         * Its end version 23 equals DB_VERSION, so this is the last step on the upgrade path
         * shown.
         */
        fun migrate22to23(): Migration = object : Migration(22, 23) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }
    }
}
