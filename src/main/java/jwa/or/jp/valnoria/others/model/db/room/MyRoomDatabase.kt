/*
 * Room database that stores the app's settings, counters, caches and widget configuration, and
 * seeds its default rows. The creation callback fills several single-row tables when the database
 * file is first built. `initAndInsertInitialValue` stores the built database in `instance`, runs
 * the init steps one after another, and then sets `isInitialized` to true. `getInstance` hands out
 * `instance` at once when that flag is true; otherwise it blocks the calling thread until the flag
 * turns true. The init steps only insert rows that are missing, so running them on every start
 * keeps existing data.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.util.sharedpreference.NumberOfStartsManager
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeDao
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeEntity
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheDao
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheEntity
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheTypeConverter
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheDao
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagDao
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagEntity
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagTypeConverter
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointDaoV2
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CommonUsefulInformationEntity
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesEntity
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.DaysIndexesDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeDao
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeEntity
import jwa.or.jp.valnoria.others.model.db.room.nob.allversion.AllVersionNumberOfBootingDao
import jwa.or.jp.valnoria.others.model.db.room.nob.allversion.AllVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.others.model.db.room.nob.eachversion.EachVersionNumberOfBootingDao
import jwa.or.jp.valnoria.others.model.db.room.nob.eachversion.EachVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardDao
import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardEntity
import jwa.or.jp.valnoria.others.model.db.room.step.StepType
import jwa.or.jp.valnoria.others.model.db.room.step.StepsDao
import jwa.or.jp.valnoria.others.model.db.room.step.StepsEntity
import jwa.or.jp.valnoria.others.model.db.room.tabposition.TabPositionDao
import jwa.or.jp.valnoria.others.model.db.room.tabposition.TabPositionEntity
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeDao
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.currentweather.CurrentWeatherInformationWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.temperature.HourlyTemperatureGraphWidgetEntity
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * These converters let Room store the listed converter types in columns of every entity in this
 * database.
 */
@TypeConverters(
    CommonTypeConverter::class,
    IntegerCacheTypeConverter::class,
    FlagTypeConverter::class
)
/**
 * The version comes from `DB_VERSION`. The exported schema JSON is what lets Room generate the
 * 17→18 AutoMigration. The earlier steps use the manual `Migration` objects returned by the
 * companion factories.
 */
@Database(
    version = MyRoomDatabase.DB_VERSION,
    entities = [
        AllVersionNumberOfBootingEntity::class,
        EachVersionNumberOfBootingEntity::class,
        IntegerCacheEntity::class,
        FlagEntity::class,
        TabPositionEntity::class,
        StepsEntity::class,
        AppWidgetEntity::class,
        ForecastDaysWidgetEntity::class,
        ForecastPointEntity::class,
        CurrentLocationDaysIndexesEntity::class,
        DaysIndexesEntity::class,
        HideAdsRewardEntity::class,
        MapTypeEntity::class,
        ThemeTypeEntity::class,
        BackgroundModeEntity::class,
        ForecastPointEntityV2::class,
        UsefulInformationEntity::class,
        CommonUsefulInformationEntity::class,
        ArticleListWidgetEntity::class,
        HourlyTemperatureGraphWidgetEntity::class,
        CurrentWeatherInformationWidgetEntity::class,
        JsonCacheEntity::class,
    ],
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 17, to = 18)]
)
/**
 * Room generates the concrete subclass, and each abstract val becomes the getter for one DAO.
 */
abstract class MyRoomDatabase : RoomDatabase() {
    abstract val allVersionNumberOfBootingDao: AllVersionNumberOfBootingDao
    abstract val eachVersionNumberOfBootingDao: EachVersionNumberOfBootingDao
    abstract val integerCacheDao: IntegerCacheDao
    abstract val flagDao: FlagDao
    abstract val tabPositionDao: TabPositionDao
    abstract val stepsDao: StepsDao
    abstract val appWidgetDao: AppWidgetDao
    abstract val forecastDaysWidgetDao: ForecastDaysWidgetDao
    abstract val forecastPointDao: ForecastPointDao
    abstract val currentLocationDaysIndexesDao: CurrentLocationDaysIndexesDao
    abstract val daysIndexesDao: DaysIndexesDao
    abstract val hideAdsRewardDao: HideAdsRewardDao
    abstract val mapTypeDao: MapTypeDao
    abstract val themeTypeDao: ThemeTypeDao
    abstract val backgroundModeDao: BackgroundModeDao
    abstract val forecastPointDaoV2: ForecastPointDaoV2
    abstract val usefulInformationDao: UsefulInformationDao
    abstract val commonUsefulInformationDao: CommonUsefulInformationDao
    abstract val articleListWidgetDao: ArticleListWidgetDao
    abstract val hourlyTemperatureGraphWidgetDao: HourlyTemperatureGraphWidgetDao
    abstract val currentWeatherInformationWidgetDao: CurrentWeatherInformationWidgetDao
    abstract val jsonCacheDao: JsonCacheDao

    companion object {
        /**
         * Raise this together with every schema change and give it a matching migration, or Room
         * refuses to open a database with an older version.
         */
        const val DB_VERSION = 18
        const val DB_NAME = "tenkijp.room.db"
        private const val OLD_DB_NAME = "ormlite.valnoria"
        /**
         * Assigned only in `initAndInsertInitialValue`. Reading it before then throws
         * `UninitializedPropertyAccessException`, which `getInstance` avoids by waiting on
         * `isInitialized`.
         */
        internal lateinit var instance: MyRoomDatabase // runBlockingなgetInstance()用

        /**
         * Starts false and is set to true only at the end of `insertInitialValue`. Nothing in this
         * class sets it back to false.
         */
        private val _isInitialized = MutableStateFlow(false)
        val isInitialized = _isInitialized.asStateFlow()
        /**
         * Room calls `onCreate` only when the database file is first created, not on later opens
         * or migrations. Installs that are upgraded from an older version therefore do not get
         * these rows from here.
         */
        val roomDataBaseCallBack:Callback by lazy {
            object : Callback(){
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // 現在地用の天気情報組み合わせinitialValue
                    UsefulInformationRepository.INITIAL_VALUE_LIST.forEachIndexed { index, indexesType ->
                        val values = ContentValues(2).apply {
                            put("indexesType", indexesType.name)
                            put("sortOrder", index)
                        }
                        // Raw inserts bypass Room's entity mapping, so these table and column
                        // names must match the entities exactly. `CONFLICT_REPLACE` overwrites a
                        // row with the same key instead of failing.
                        db.insert("current_location_days_indexes", SQLiteDatabase.CONFLICT_REPLACE, values)
                    }
                    // 広告削除特典獲得回数 initialValue
                    val hideAdsRewardValues = ContentValues(3).apply {
                        // Seeds the reward row with key 0, a count of 0 and a `lastUpdate` of 0.
                        put("_id", 0)
                        put("count", 0)
                        put("lastUpdate", 0)
                    }
                    db.insert("hide_ads_reward", SQLiteDatabase.CONFLICT_REPLACE, hideAdsRewardValues)
                    // 地図タイプ initialValue
                    val mapTypeValues = ContentValues(2).apply {
                        put("id", 1)
                        // Written as plain text, so it must match the stored form of the `mapType`
                        // column. The same applies to the theme and background values below.
                        put("mapType", "NONE")
                    }
                    db.insert("map_type", SQLiteDatabase.CONFLICT_REPLACE, mapTypeValues)
                    // テーマタイプ initialValue
                    val themeTypeValues = ContentValues(2).apply {
                        put("id", 1)
                        put("themeType", "FOLLOW_OS")
                    }
                    db.insert("theme_type", SQLiteDatabase.CONFLICT_REPLACE, themeTypeValues)
                    // 背景
                    val backgroundModeValues = ContentValues(2).apply {
                        put("id", 1)
                        put("backgroundMode", "NONE")
                    }
                    db.insert("background_mode", SQLiteDatabase.CONFLICT_REPLACE, backgroundModeValues)
                }
            }
        }
        /**
         * The steps run in order and each one switches to `dispatcher` itself. If one throws, for
         * example `initRemoteConfigData` rethrowing, the later steps and the emit are skipped, so
         * `isInitialized` stays false.
         */
        suspend fun insertInitialValue(
            application: Application,
            database: MyRoomDatabase,
            dispatcher: CoroutineDispatcher = Dispatchers.IO,
        ) {
            database.initNumberOfBooting(application = application, dispatcher = dispatcher)
            database.initRemoteConfigData(dispatcher = dispatcher)
            database.initFlags(dispatcher = dispatcher)
            database.initTabPosition(dispatcher = dispatcher)
            database.initStep(dispatcher = dispatcher)
            // The emit comes last, so `getInstance` only returns after every row has been seeded.
            _isInitialized.emit(true)
        }

        /**
         * Fast path: once the flag is true, `instance` is returned without suspending.
         */
        fun getInstance(): MyRoomDatabase {
            return if (isInitialized.value) {
                instance
            } else {
                // `runBlocking` blocks the calling thread until `isInitialized` first emits true.
                // Callers therefore wait as long as initialization is unfinished.
                runBlocking {
                    // 初期化完了を待ってから返す
                    isInitialized.first { it }
                    instance
                }
            }
        }

        /**
         * `instance` is assigned before `insertInitialValue` runs, so it is already set by the
         * time the emit releases any waiting `getInstance` callers.
         */
        suspend fun initAndInsertInitialValue(
            application: Application,
            database: MyRoomDatabase,
            dispatcher: CoroutineDispatcher = Dispatchers.IO,
        ) = withContext(dispatcher) {
            instance = database
            insertInitialValue(
                application = application,
                database = database,
                dispatcher = dispatcher
            )
        }
        /**
         * Factories for the manual migrations from version 3 up to 17. The step from 17 to 18
         * comes from the AutoMigration above, so it has no factory here. Factories that take an
         * `Application` pass it to the migration's constructor.
         */
        fun migrate3to4(): Migration = Migration3To4()
        fun migrate4to5(app:Application): Migration = Migration4to5(app)
        fun migrate5to6(): Migration = Migration5to6()
        fun migrate6to7(app: Application): Migration = Migration6to7(app)
        fun migrate7to8(app: Application): Migration = Migration7to8(app)
        fun migrate8to9(app: Application): Migration = Migration8To9(app)
        fun migrate9to10(app: Application): Migration = Migration9To10(app)
        fun migrate10to11(): Migration = Migration10To11()
        fun migrate11to12(): Migration = Migration11To12()
        fun migrate12to13(): Migration = Migration12To13()
        fun migrate13to14(): Migration = Migration13To14()
        fun migrate14to15(): Migration = Migration14To15()
        fun migrate15to16(): Migration = Migration15To16()
        fun migrate16to17(): Migration = Migration16To17()
    }

    /**
     * Makes sure the all-versions boot counter row and the row for the current key both exist.
     * Existing counts are left untouched.
     */
    suspend fun initNumberOfBooting(
        application: Application,
        dispatcher: CoroutineDispatcher
    ): Unit = withContext(dispatcher) {
        Timber.d("initNumberOfBooting() ")
        // 起動回数 start ------
        if (allVersionNumberOfBootingDao.find() == null) {
            Timber.d("initNumberOfBooting() allVersionNumberOfBooting 初期化開始")
            // Carries a count already kept by `NumberOfStartsManager` into Room. For example, a
            // stored 5 becomes a row with 5 and the preference is reset. Once the row exists this
            // branch is not entered again, so the count is read only once.
            val numberOfBooting = NumberOfStartsManager.get(application)
            val allVersionNumberOfBootingEntity = when {
                numberOfBooting > 0 -> {
                    NumberOfStartsManager.reset(application)
                    AllVersionNumberOfBootingEntity(numberOfBooting = numberOfBooting)
                }
                else -> {
                    AllVersionNumberOfBootingEntity(numberOfBooting = 0)
                }
            }
            // Unlike the per-version insert below, this upsert is not wrapped in try/catch, so a
            // failure here propagates out of `insertInitialValue`.
            allVersionNumberOfBootingDao.upsert(allVersionNumberOfBootingEntity)
        } else {
            Timber.d("initNumberOfBooting() allVersionNumberOfBooting 初期化済み")
        }
        // 起動回数 end ------

        // 当該バージョンの起動回数 start ------
        val eachVersionNumberOfBootingKey = when (PlatformHolder.isSugotoku()) {
            true -> 4
            false -> 288
        }
        if (eachVersionNumberOfBootingDao.find(eachVersionNumberOfBootingKey) == null) {
            Timber.d("initNumberOfBooting() eachVersionNumberOfBooting 初期化開始")
            // A failure here is logged and swallowed, so `insertInitialValue` goes on to the
            // remaining steps.
            try {
                eachVersionNumberOfBootingDao.upsert(
                    EachVersionNumberOfBootingEntity(
                        versionCode = eachVersionNumberOfBootingKey,
                        numberOfBooting = 0
                    )
                )
            }catch (t:Throwable){
                Timber.e(t,"initNumberOfBooting(): エラー: ")
                // 例外キャッチし、アプリ落とさないようにする
            }
        } else {
            Timber.d("initNumberOfBooting() eachVersionNumberOfBooting 初期化済み")
        }
        // 当該バージョンの起動回数 end ------

    }

    /**
     * Loads the remote configuration on `dispatcher`. It logs and rethrows any failure, which
     * stops `insertInitialValue` before flags, tab position and steps are seeded.
     */
    suspend fun initRemoteConfigData(
        dispatcher: CoroutineDispatcher
    ) {
        try {
            withContext(dispatcher) {
                RemoteConfigRepositoryImpl.getInstance().loadRemoteConfigData()
            }
        }catch (t:Throwable){
            Timber.e(t, "initRemoteConfigDataAsCompletable() ")
            throw t
        }
    }
    suspend fun initFlags(dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        Timber.d("initFlags() ")
        // Each `FlagType` constant gets a row with the entity's default fields if it has none. A
        // constant added later gets its row on the next start, and existing flag values are kept.
        FlagType.values().forEach { flagKey ->
            // flag start ------
            if (flagDao.find(flagKey) == null) {
                flagDao.upsert(FlagEntity(flagType = flagKey))
            }
            // flag end ------
        }
    }

    suspend fun initTabPosition(dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        Timber.d("initTabPosition()")
        // Seeds tab position 0 only when no row exists, so a saved position survives restarts.
        if (tabPositionDao.find() == null) {
            val tabPositionEntity = TabPositionEntity(
                tabPosition = 0
            )
            tabPositionDao.upsert(tabPositionEntity)
        }
    }

    suspend fun initStep(
        dispatcher: CoroutineDispatcher
    ) = withContext(dispatcher) {
        Timber.d("initStep() ")
        // The point guide step is inserted once with the entity defaults. The empty `else` branch
        // leaves an existing row, and whatever progress it holds, unchanged.
        val findStep = stepsDao.find(StepType.POINT_GUIDE_STEP)
        Timber.d("initStep() stepsDao.findAsMaybe it = $findStep")
        when (findStep) {
            null -> {
                stepsDao.upsert(
                    StepsEntity(
                        stepType = StepType.POINT_GUIDE_STEP
                    )
                )
            }
            else -> {
            }
        }
    }
}
