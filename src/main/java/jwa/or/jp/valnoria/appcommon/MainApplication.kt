/*
 * Sets up process-wide state when the app process starts. It records itself as the shared
 * instance, passes the subclass's platform to PlatformHolder, starts the ad, crash-reporting and
 * billing SDKs, and builds device and app info for PropData. The class is its own CoroutineScope
 * on Dispatchers.Default. onCreate launches one coroutine that reads the advertising ID and
 * another on the IO dispatcher that runs, in this order, asset loading, database setup and
 * migration, default forecast points, boot counting, the theme and finally analytics. Nested
 * classes handle font results, the Adjust ID callback, activity lifecycle hooks and forwarding
 * Timber warnings and errors to Crashlytics; onTerminate cancels the shared job.
 */
package jwa.or.jp.valnoria.appcommon

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.HandlerCompat
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAdidReadListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen

import dagger.hilt.android.EntryPointAccessors

import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import jwa.or.jp.valnoria.others.DataMigrationState
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.di.DatabaseEntryPoint
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.db.room.migrate.DataSourceMigratorImpl
import jwa.or.jp.valnoria.others.model.domain.app.ThemeSwitcherImpl
import jwa.or.jp.valnoria.others.model.firebase.AdjustEvents
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.nob.NumberOfBootingRepository
import jwa.or.jp.valnoria.others.model.userinfo.AppInfo
import jwa.or.jp.valnoria.others.model.userinfo.DeviceInfo
import jwa.or.jp.valnoria.others.model.userinfo.prop.PropData

import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository
import jwa.or.jp.valnoria.appshared.platform.Platform
import auth.platform.PlatformHolder
import app.util.ShareImages

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import leakcanary.AppWatcher
import leakcanary.ObjectWatcher

import timber.log.Timber

/**
 * Abstract so that each subclass supplies themeType; everything else here is shared startup logic
 * driven from onCreate.
 */
@StabilityInferred(parameters = 0)
abstract class MainApplication : Application(), CoroutineScope, Configuration.Provider {

    /**
     * LeakCanary watcher used by ActivityLifecycleLogger to check that destroyed activities become
     * weakly reachable; if one stays retained, LeakCanary reports it.
     */
    val objectWatcher: ObjectWatcher = AppWatcher.objectWatcher

    /** コルーチンジョブ */
    private val job = Job()
    /**
     * Coroutines started with a plain launch run on Dispatchers.Default, and all are children of
     * job, so cancelling job cancels every coroutine this class started.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    /**
     * Built on each read from the injected workerFactory; it must be injected before WorkManager
     * asks for this, since reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Platform variant supplied by the subclass; it is stored in PlatformHolder and also decides
     * whether Adjust gets COPPA compliance in initializeAnalytics.
     */
    abstract val themeType: Platform

    override fun onCreate() {
        super.onCreate()
        Log.d("$TAG:onCreate()", "　")
        // Set first so that code reached from the steps below can already read sInstance.
        sInstance = this
        // Must run before initSdks and the coroutines below so that code reading PlatformHolder
        // sees the subclass's platform.
        PlatformHolder.setPlatform(themeType)
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
        // Plants CrashlyticsTree, so the Timber calls from here on also reach Crashlytics at WARN
        // and ERROR level; the Log.d call above goes only to logcat.
        initSdks()
        requestFonts()
        Timber.d("onCreate() packageName = $packageName")
        val locale = Locale.getDefault()
        val tm: TelephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // SIM operator, language and country are captured once at startup; a later locale change
        // is not reflected in this object.
        val deviceInfo = DeviceInfo.getInstance(
            tm.simOperator,
            locale.language,
            locale.country,
        )
        val appInfo = AppInfo.initialize(this, packageName)
        // DataMigrationState is the same object that the IO coroutine later completes with
        // emitResult, so PropData can observe when migration finishes.
        PropData.initialize(
            this,
            DataMigrationState,
            deviceInfo,
            appInfo,
        )
        // Runs on Dispatchers.Default via the class scope; failures such as missing Play services
        // are only logged, and the three flows then receive no value.
        launch {
            try {
                val advertisingIdInfo =
                    withContext(Dispatchers.IO) {
                        // getAdvertisingIdInfo blocks, so it is moved to the IO dispatcher instead
                        // of running on a Default thread.
                        AdvertisingIdClient.getAdvertisingIdInfo(this@MainApplication)
                    }
                Timber.d("init aaIdInfo.id = ${advertisingIdInfo.id}")
                // A null ID becomes an empty string, so collectors of aaidSharedFlow always get a
                // non-null value.
                val aaid = advertisingIdInfo.id.orEmpty()
                deviceInfo.aaidSharedFlow.emit(aaid)
                // Both dnt and lmt come from the same limit-ad-tracking flag: enabled emits 1 to
                // each flow, disabled emits 0 to each.
                deviceInfo.dntSharedFlow.emit(if (advertisingIdInfo.isLimitAdTrackingEnabled) 1 else 0)
                deviceInfo.lmtSharedFlow.emit(if (advertisingIdInfo.isLimitAdTrackingEnabled) 1 else 0)
                Timber.d("init aaid = $aaid")
            } catch (exception: Throwable) {
                Timber.e(exception, "AAID取得エラー")
            }
        }
        try {
            // Runs synchronously on the main thread at every launch, so images shared in an
            // earlier session are gone before any activity starts; a failure is logged and startup
            // continues.
            ShareImages.clearSharedImages(this)
            Timber.d("onCreate() deleteAllShareImage Success")
        } catch (exception: Throwable) {
            Timber.e(exception, "onCreate() deleteAllShareImage Failed")
        }
        // Resolved here on the main thread and captured by the IO coroutine, which uses its
        // database and repository.
        val databaseEntryPoint =
            EntryPointAccessors.fromApplication(this, DatabaseEntryPoint::class.java)

        // Each step has its own try, so one failing step is logged and the next still runs; the
        // order matters because later steps read data written by earlier ones.
        launch(Dispatchers.IO) {
            // Assets初期化
            try {
                Timber.d("onCreate() Assets初期化")
                MapAssetsManager.initialize(this@MainApplication)
                Timber.d("onCreate() Assets初期化完了")
            } catch (e: Throwable) {
                Timber.e(e, "initAssets エラー: ")
            }

            // DB初期化
            try {
                Timber.d("onCreate() Room初期化")
                // Room must be initialized before the migration and the default-point inserts
                // below touch the database.
                MyRoomDatabase.initAndInsertInitialValue(this@MainApplication, databaseEntryPoint.database)
                // The migration result is published even when it reports a failed migration; only
                // an exception skips the emit.
                DataMigrationState.emitResult(
                    DataSourceMigratorImpl.migrate(this@MainApplication)
                )
                Timber.d("onCreate() Room初期化完了")
            } catch (throwable: Throwable) {
                Timber.e(throwable, "onCreate() DB初期化中にエラー")
            }

            // 初期データ追加
            try {
                Timber.d("onCreate() 初期データ追加")
                // 現在地
                if (ForecastPointRepositoryV2(this@MainApplication)
                        .countByForecastPointType(ForecastPointType.CURRENT_LOCATION) <= 0
                ) {
                    // Inserted only when no CURRENT_LOCATION point exists: on a fresh database the
                    // count is 0 and one row with a random UUID is added, and on later launches
                    // the count is at least 1 and nothing is inserted.
                    ForecastPointRepositoryV2(this@MainApplication).add(
                        ForecastPointEntityV2(
                            UUID.randomUUID().toString(),
                            "0",
                            "3",
                            "16",
                            "13101",
                            null,
                            "千代田区",
                            "44132",
                            "東京",
                            0,
                        )
                    )
                }
                // HOME
                val homeId = UUID.randomUUID().toString()
                // Same guard for HOME; homeId is used only when this branch runs.
                if (ForecastPointRepositoryV2(this@MainApplication)
                        .countByForecastPointType(ForecastPointType.HOME) <= 0
                ) {
                    val forecastPointHome = ForecastPointEntityV2(
                        homeId,
                        "1",
                        "3",
                        "16",
                        "13101",
                        null,
                        "千代田区",
                        "44132",
                        "東京",
                        1,
                    )
                    // The HOME point goes through initializeData rather than add like the
                    // current-location point, with the same fixed area values but "1" and 1 where
                    // that point has "0" and 0.
                    ForecastPointRepositoryV2(this@MainApplication).initializeData(forecastPointHome)
                }
                Timber.d("onCreate() 初期データ追加完了")
            } catch (e: Throwable) {
                Timber.e(e, "onCreate() 初期データ追加中にエラー")
            }
            // Nob初期化
            try {
                Timber.d("onCreate() Nob初期化")
                // Boot counts are updated here, before initializeAnalytics reads them in this same
                // coroutine, so the first-launch check sees this launch.
                NumberOfBootingRepository.getInstance().run {
                    addAllVersionNob()
                    addCurrentVersionNob()
                }
                Timber.d("onCreate() Nob初期化完了")
            } catch (e: Throwable) {
                Timber.e(e, "onCreate() Nob初期化エラー")
            }
            // テーマ切り替え
            try {
                // getOrThrow turns a failed read into an exception, which is caught so that
                // startup goes on with whatever theme is already applied.
                val themeMode = databaseEntryPoint.forecastRepository.read().getOrThrow()
                ThemeSwitcherImpl.applyTheme(themeMode)
            } catch (e: Throwable) {
                Timber.d("onCreate() theme 初期化エラー")
            }
            // Not wrapped in try, so an exception from analytics setup leaves this coroutine; it
            // runs last, after boot counts exist.
            initializeAnalytics(databaseEntryPoint.forecastRepository)
        }
    }

    /**
     * Suspends until Adjust returns its ID, then passes that ID to Firebase user properties and
     * RevenueCat; it must run on the IO coroutine after boot counting.
     */
    private suspend fun initializeAnalytics(appearanceStateRepository: AppearanceStateRepository) {
        Timber.d("Analytics系 初期化")
        FirebaseManager.getInstance().initialize(
            this,
            appearanceStateRepository,
        )

        // Always uses the production environment, whatever the build type.
        val config = AdjustConfig(
            this,
            getString(R.string.c_adjust_app_token),
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )
        config.setLogLevel(LogLevel.SUPPRESS)
        // Only the SUGOTOKU platform gets COPPA compliance; other platforms use the default Adjust
        // config.
        if (themeType == Platform.SUGOTOKU) {
            config.enableCoppaCompliance()
            config.enableCoppaCompliance()
        }
        Adjust.initSdk(config)

        // Bridges Adjust's callback API into a suspend call: the coroutine waits until
        // AdIdReadListener resumes it with the ID, which may be null.
        val remoteAdjustId = suspendCoroutine { continuation ->
            Adjust.getAdid(AdIdReadListener(continuation))
        }
        Timber.d("adjustId = $remoteAdjustId")
        FirebaseManager.getInstance().setUserProp(FirebaseManager.CustomUserProps.ADJUST_ID, remoteAdjustId!!)

        // 初回起動のイベントタグ
        val numberOfBootingEntity =
            NumberOfBootingRepository.getInstance().findAllVersionNob()
        // Example: a numberOfBooting of 1 sends the FIRST_LAUNCH event, and 2 or more sends
        // nothing, so the event is tied to the first counted boot.
        if (numberOfBootingEntity.numberOfBooting == 1) {
            Adjust.trackEvent(AdjustEvent(AdjustEvents.FIRST_LAUNCH.adjustEventToken))
        }

        // The same config and Adjust ID are passed on so that RevenueCat purchases can be matched
        // to Adjust.
        try {
            // Note: RevenueCatの設定にadjustIdを入れる
            RevenueCatWrapper.setupAdjustAndSyncPurchases(config, remoteAdjustId)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "onCreate() RevenueCat adjust設定失敗")
            // A failure here returns early, so the completion log below is written only when
            // RevenueCat setup succeeds.
            return
        }
        Timber.d("Analytics系 初期化完了")
    }

    /**
     * 広告の音声をミュートする
     */
    private fun muteAds(status: InitializationStatus) {
        // Called from the MobileAds init callback, so ads are muted once initialization completes;
        // the status value is not read.
        MobileAds.setAppMuted(true)
    }

    private fun initSdks() {
        // Time-zone data must be loaded before any ThreeTen date code runs, so this comes first.
        AndroidThreeTen.init(this)
        // Admobを初期化
        MobileAds.initialize(this) { status -> muteAds(status) }
        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // From here on, Timber warnings and errors are also sent to Crashlytics.
        Timber.plant(CrashlyticsTree(crashlytics = crashlytics))

        // RevenueCat 設定
        Timber.d("onCreate() RevenueCat初期化")
        // Billing is set up synchronously before the coroutines start, so the later
        // setupAdjustAndSyncPurchases call finds it initialized.
        RevenueCatWrapper.initialize(
            this,
            false,
        )
        Timber.d("onCreate() RevenueCat初期化完了")
    }

    override fun onTerminate() {
        super.onTerminate()
        // Cancels every coroutine this application launched.
        job.cancel()
    }

    private fun requestFonts() {
        // Four queries to the Google Play Services font provider; results are only logged by
        // FontLoadCallback, and the returned Typeface is not stored.
        listOf(
            "Noto Sans",
            "name=Roboto&weight=300",
            "Open Sans",
            "name=Open Sans&weight=300",
        ).forEach { font ->
            FontsContractCompat.requestFont(
                this,
                FontRequest(
                    "com.google.android.gms.fonts",
                    "com.google.android.gms",
                    font,
                    R.array.com_google_android_gms_fonts_certs_dev,
                ),
                FontLoadCallback(font),
                HandlerCompat.createAsync(mainLooper)
            )
        }
    }

    /**
     * Logs the outcome of one font request under the query string it was created with.
     */
    private class FontLoadCallback(private val fontName: String) : FontsContractCompat.FontRequestCallback() {

        override fun onTypefaceRetrieved(typeface: Typeface) {
            Timber.d("FontRequestCallback onTypefaceRetrieved() $fontName, ${typeface.weight}")
        }

        /**
         * Maps the reason code to its constant name for the log; an unlisted code is logged as
         * NONE.
         */
        override fun onTypefaceRequestFailed(reason: Int) {
            val str =
                when (reason) {
                    FAIL_REASON_FONT_LOAD_ERROR -> "FAIL_REASON_FONT_LOAD_ERROR"
                    FAIL_REASON_FONT_NOT_FOUND -> "FAIL_REASON_FONT_NOT_FOUND"
                    FAIL_REASON_FONT_UNAVAILABLE -> "FAIL_REASON_FONT_UNAVAILABLE"
                    FAIL_REASON_MALFORMED_QUERY -> "FAIL_REASON_MALFORMED_QUERY"
                    FAIL_REASON_PROVIDER_NOT_FOUND -> "FAIL_REASON_PROVIDER_NOT_FOUND"
                    FAIL_REASON_WRONG_CERTIFICATES -> "FAIL_REASON_WRONG_CERTIFICATES"
                    FAIL_REASON_SECURITY_VIOLATION -> "FAIL_REASON_SECURITY_VIOLATION"
                    else -> "NONE"
                }
            Timber.e("FontRequestCallback onTypefaceRequestFailed() $fontName, $str")
        }
    }

    /**
     * Resumes the suspended initializeAnalytics coroutine with the ID that Adjust delivers.
     */
    private class AdIdReadListener(private val continuation: Continuation<String?>) : OnAdidReadListener {
        override fun onAdidRead(adid: String?) {
            continuation.resume(adid)
        }
    }

    /**
     * Inner class, so it can use objectWatcher from the enclosing application; mostly logs each
     * lifecycle step.
     */
    private inner class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Timber.d(":onActivityCreated() ${activity.localClassName}")
        }

        override fun onActivityStarted(activity: Activity) {
            Timber.d(":onActivityStarted() ${activity.localClassName}")
        }

        override fun onActivityResumed(activity: Activity) {
            Timber.d(":onActivityResumed() ${activity.localClassName}")
            // Keeps AppInfo updated with the simple class name of the activity most recently
            // resumed.
            AppInfo.getInstance().setLastActivity(activity.javaClass.simpleName)
            // Paired with Adjust.onPause below, so Adjust counts a session only while an activity
            // is in the foreground.
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Timber.d(":onActivityPaused() ${activity.localClassName}")
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
            Timber.d(":onActivityStopped() ${activity.localClassName}")
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Timber.d(":onActivitySaveInstanceState() ${activity.localClassName}")
        }

        override fun onActivityDestroyed(activity: Activity) {
            Timber.d(":onActivityDestroyed() ${activity.localClassName}")
            // Each destroyed activity is handed to LeakCanary under its class name, so an activity
            // that stays reachable is reported as a leak.
            objectWatcher.expectWeaklyReachable(
                activity,
                activity.localClassName
            )
        }
    }

    /**
     * Timber tree that forwards only WARN and ERROR to Crashlytics and drops every other priority.
     */
    private class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
        /**
         * Example: Timber.e(e, "x") without a tag logs "ERROR: tag{tag is null} x" and also
         * records e as a non-fatal exception; a call without a throwable only adds the log line.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.WARN -> {
                    crashlytics.log("WARN: tag{${tag ?: "tag is null"}} $message")
                    if (t != null) crashlytics.recordException(t)
                }

                Log.ERROR -> {
                    crashlytics.log("ERROR: tag{${tag ?: "tag is null"}} $message")
                    if (t != null) crashlytics.recordException(t)
                }

                else -> {}
            }
        }
    }

    companion object {

        /**
         * Used only as the tag prefix of the Log.d call in onCreate.
         */
        private val TAG = MainApplication::class.java.simpleName

        /** Read by the other versions' classes through jwa.or.jp.valnoria.MyApp. */
        var sInstance: MainApplication? = null
            /**
             * Assigned only in onCreate; outside code can read it but not replace it.
             */
            private set

    }

}
