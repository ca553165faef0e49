/*
 * Wraps Firebase Analytics, Remote Config, Cloud Messaging and Installations behind one lazily
 * created singleton. initialize stores the Application and starts setup in a background coroutine.
 * setup waits for an Installations ID, then syncs the Analytics app instance ID to RevenueCat and
 * subscribes to a fixed messaging topic. On the first launch and every 50th it also sets the
 * notification, theme and widget user properties, and each run ends by starting a Remote Config
 * fetch. Every event, screen, user ID and user property call reads the shared app field; until
 * initialize has set it, those calls only log through Timber and send nothing.
 */
package jwa.or.jp.valnoria.others.model.firebase

import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository
import androidx.annotation.Size
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.os.Bundle
import app.theme.ThemeMode
import app.ui.util.ConnectivityChecker
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.revenuecat.purchases.Purchases
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTopicsRawData
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.firebase.data.FCMTopicsData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.firebase.data.eFCMTopic
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.nob.NumberOfBootingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * 1. setup() : 初期化
 *      ・リモートコンフィグ(Firebase)初期化
 *      ・Firebase Cloud Messaging 初期化
 *      ・Firebase Installations 初期化
 *      ・Firebase Analytics(ユーザートピックス、ユーザープロパティー、ログイン)　初期化
 * 2. sendXxxxEvent() : 各種イベント送信
 * 3. setXxxxUserProperties() : ユーザープロパティー設定(一度セットすれば新しい値で上書きされるまで有効)
 */
@StabilityInferred(parameters = 0)
class FirebaseManager private constructor() {

    /**
     * Set only by initialize. Each Analytics call checks this::app.isInitialized first and quietly
     * skips the send while it is unset.
     */
    private lateinit var app: Application

    /**
     * Obtained when the singleton is constructed and does not depend on app, so it can be used
     * before initialize runs.
     */
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    private val coroutinesScope = GlobalScope

    // Firebase の初期化と Installation ID の取得を保証
    // 失敗時は null を返す
    private suspend fun ensureFirebaseInitialized(): String? {
        // runCatching turns any exception, including the timeout from withTimeout after 5000 ms,
        // into a logged failure and a null result. setup reads that null as "Firebase not ready"
        // and stops its run.
        return runCatching {
            if (!this::app.isInitialized) {
                FirebaseApp.initializeApp(app)
            }
            // Installation ID の取得を待機（5秒でタイムアウト）
            withTimeout(5000L) { FirebaseInstallations.getInstance().id.await() }
        }.onSuccess { id -> Timber.d("Firebase Installation ID ready: $id") }
            .onFailure { e -> Timber.w(e, "Failed to retrieve Firebase Installations ID") }
            .getOrNull()
    }

    private fun initInstallations() {
    }

    /**
     * Only logs the outcome. On success it records whether a token is present, never the token
     * itself; otherwise it logs an error.
     */
    private fun initInstallationsResult(task: Task<InstallationTokenResult>) {
        if (task.isSuccessful) {
            Timber.d("initInstallations() Firebase Installations: Installation auth token received = ${task.result?.token != null}")
        } else {
            Timber.e("initInstallations() Firebase Installations: Unable to get Installation auth token")
        }
    }

    /**
     * The work runs inside a Completable subscribed on a new thread, so it never blocks the setup
     * coroutine, and the resulting Disposable is not kept. It sets a minimum fetch interval of
     * REMOTE_CONFIG_CACHE (3600 s) and a fetch timeout of REMOTE_CONFIG_TIME_LIMIT (60 s), applies
     * the in-app defaults, then fetches and activates.
     */
    private fun initRemoteConfig() {
        Completable
            .create { emitter ->
                val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    // デフォルトキャッシュ時間 1時間
                    .setMinimumFetchIntervalInSeconds(REMOTE_CONFIG_CACHE)
                    .setFetchTimeoutInSeconds(REMOTE_CONFIG_TIME_LIMIT)
                    .build()
                // The tasks returned by these two calls are not awaited before fetchAndActivate
                // starts.
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.setDefaultsAsync(AppResources.remoteConfigDefaults)

                val task = FirebaseRemoteConfig.getInstance().fetchAndActivate()
                // The complete listener fires on both success and failure, so the emitter always
                // completes and a failed fetch never reaches onError. The failure listener's extra
                // onComplete comes after a terminal event, which the RxJava emitter ignores.
                task.addOnCompleteListener {
                    Timber.d("initRemoteConfig():onComplete() 値取得に成功")
                    emitter.onComplete()
                }.addOnFailureListener { e ->
                    Timber.e(e, "initRemoteConfig():onFailure() 値取得に失敗")
                    emitter.onComplete()
                }
            }
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : DisposableCompletableObserver() {
                // Nothing to do here. onError below is reached only by an exception thrown
                // synchronously inside the create block.
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "initRemoteConfig():onError() エラー")
                }
            })
    }

    /**
     * 通知関連のユーザープロパティーをセットする
     *
     * @param application Application
     */
    private suspend fun setNotificationUserProperties(application: Application) {
        // Reads the stored topic data through a repository built on the given Application and
        // passes it to the public overload. A read failure is only logged, and no property is
        // changed.
        runCatching {
            FcmTopicsRawDataRepositoryImpl(application)
                .getFcmTopicsRawData()
        }
            .onSuccess { fcmTopicsRawData ->
                setNotificationUserProperties(fcmTopicsRawData)
            }
            .onFailure { e ->
                Timber.e(e, "setNotificationUserProperties()")
            }
    }

    /**
     * 通知受信設定のユーザープロパティーをセットする
     *
     * @param rawData FcmTopicsRawData
     */
    fun setNotificationUserProperties(
        rawData: FcmTopicsRawData,
    ) {
        // Only a record whose isError is 0 is used. Any other value leaves every notification
        // property as it was.
        if (rawData.isError == 0) {
            val topicsData: FCMTopicsData = FCMTopicsData.convert(rawData.topicList)

            // Analytics user properties are strings, so the booleans are concatenated into "true"
            // or "false".
            setUserProp(CustomUserProps.NOTIFICATION_NOTICE_ALL, "" + topicsData.isNoticeAllTopic)
            setUserProp(CustomUserProps.NOTIFICATION_EARTHQUAKE, "" + topicsData.isEarthquakeTopic)

            // 天気予報 出力(トピック選択 かつ 設定完了データ) ・・・登録済み状態
            val fcmForecastSettingsData = topicsData.fcmForecastSettingsData
            // The detailed forecast properties are written only when the topic is on and the
            // settings are CompleteData. Otherwise they are reset to "none" and "false", which
            // overwrites values left from an earlier run. For example, isForecastTopic true with
            // incomplete settings gives push_forecast "true" but push_forecast_jiscode "none".
            if (topicsData.isForecastTopic && fcmForecastSettingsData is FcmForecastSettingsData.CompleteData) {
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST, "" + topicsData.isForecastTopic)
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_JISCODE, fcmForecastSettingsData.jisCode.toString())
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_MORNING, fcmForecastSettingsData.isDeliverMorning.toString())
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_AFTERNOON, fcmForecastSettingsData.isDeliverAfternoon.toString())
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_EVENING, fcmForecastSettingsData.isDeliverEvening.toString())
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_NIGHT, fcmForecastSettingsData.isDeliverNight.toString())
            } else {
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST, "" + topicsData.isForecastTopic)
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_JISCODE, "none")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_MORNING, "false")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_AFTERNOON, "false")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_EVENING, "false")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_NIGHT, "false")
            }
        }
    }

    /**
     * Caller keys are merged after the base params, and putAll replaces keys of the same name, so
     * the caller's values win on a clash.
     */
    fun sendEvent(event: FirebaseEvents, bundle: Bundle? = null) {
        val baseParams = event.getBaseParams()
        bundle?.let { baseParams.putAll(bundle) }
        sendEvent(event.eventName, baseParams)
    }

    private fun sendEvent(
        @Size(min = 1L, max = 40L) eventName: String, params: Bundle?,
    ) {
        Timber.d("sendEvent() eventName = $eventName, params = $params")
        if (this::app.isInitialized) {
            FirebaseAnalytics.getInstance(app)
                .logEvent(eventName, params)
        }
    }

    /**
     * 現在設置されている天気のウィジェットの状況を送信
     */
    private fun setAppWidgetUserProperties(application: Application) {
        // Counts the placed instances of each of this app's widget providers. It reports them as
        // one comma-separated string and sets a flag for whether any instance exists.
        val appWidgetManager = AppWidgetManager.getInstance(application)

        // 初期化
        var userProperties = ""
        val keyOneDays = "ONE_DAYS"
        val keyTwoDays = "TWO_DAYS"
        val keyFourDays = "FOUR_DAYS"
        val keyEightDays = "EIGHT_DAYS"
        // linkedMapOf keeps insertion order, which fixes the order of the numbers in the report as
        // one, two, four, eight days. Every count starts at 0, so a provider that is absent
        // reports 0.
        val providerNumMap = linkedMapOf(Pair(keyOneDays, 0), Pair(keyTwoDays, 0), Pair(keyFourDays, 0), Pair(keyEightDays, 0))

        // インストールされているウィジェットプロバイダーを取得
        val installedProviders: List<AppWidgetProviderInfo> = appWidgetManager.installedProviders

        installedProviders.forEach {
            // Providers are matched on the package of their configure activity, so a provider
            // without a configure component is skipped.
            if (it.configure?.packageName == application.packageName) {
                Timber.d("setAppWidgetUserProperties() configure.packageName = ${it.configure?.packageName}")

                // Providerクラス名のうち、最後のクラス名のみを取得(例:OneDayWidgetProvider)
                val sWidgetProvider = it.provider.shortClassName.split(".").last()
                Timber.d(
                    "setAppWidgetUserProperties() sWidgetProvider = $sWidgetProvider" +
                            " providerShortClassName = ${it.provider.shortClassName}"
                )

                // An unknown class name falls back to the full short class name as its key, which
                // appends an extra entry after the four fixed ones.
                val providerShortClassName: String = when (sWidgetProvider) {
                    "OneDayWidgetProvider" -> keyOneDays
                    "TwoDayWidgetProvider" -> keyTwoDays
                    "FourDayWidgetProvider" -> keyFourDays
                    "EightDayWidgetProvider" -> keyEightDays
                    else -> {
                        // This Throwable is never thrown. It only attaches a stack trace to the
                        // debug log line.
                        val e = Throwable(
                            "error in setAppWidgetUserProperties()." +
                                    " undefine provider: \"${it.provider.shortClassName}\""
                        )
                        Timber.d(
                            t = e,
                            message = "setAppWidgetUserProperties() sWidgetProvider = $sWidgetProvider" +
                                    " providerShortClassName = ${it.provider.shortClassName}"
                        )
                        it.provider.shortClassName
                    }
                }
                Timber.d(
                    "setAppWidgetUserProperties() appWidgetManager.getAppWidgetIds(it.configure).size" +
                            " = ${appWidgetManager.getAppWidgetIds(it.provider).size}"
                )
                // This is an assignment, not an addition, so if two providers map to the same key
                // the last one counted wins.
                providerNumMap[providerShortClassName] = appWidgetManager.getAppWidgetIds(it.provider).size
            }
        }

        // i tracks the entry position. Entries 0 to 2 get a trailing ", " and entry 3 gets none.
        // Extra entries from unknown providers add nothing to the string, so counts 1, 0, 2, 0
        // give "1, 0, 2, 0".
        var i = 0
        providerNumMap.entries.forEach {
            Timber.d("setAppWidgetUserProperties() providerNumMap key = ${it.key} value = ${it.value}")
            val addedString = when (i) {
                3 -> it.value.toString()
                in 0..2 -> "${it.value}, "
                else -> ""
            }
            userProperties += addedString
            i++
        }
        // This is computed over all values, so instances of an unknown provider still make it true
        // even though the string leaves them out.
        val isWidgetInstalled = providerNumMap.values.any { it > 0 }
        setUserProp(CustomUserProps.IS_WIDGET_INSTALLED, "$isWidgetInstalled")
        setUserProp(CustomUserProps.WIDGET_FORECAST_DAYS, userProperties)
    }

    /**
     * The ID is passed through as is, including null. Nothing is sent while app is unset.
     */
    private fun setUserId(userId: String?) {
        Timber.d("setUserId() $userId")
        if (this::app.isInitialized) {
            FirebaseAnalytics.getInstance(app)
                .setUserId(userId)
        }
    }

    private fun setup(
        appearanceStateRepository: AppearanceStateRepository,
    ) {
        // A fresh CoroutineScope on Dispatchers.Default whose Job is not kept. initialize returns
        // at once, and this run cannot be cancelled from here.
        CoroutineScope(Dispatchers.Default).launch {
            // 0. Firebase初期化（失敗したらログだけ出して終了）
            val installationId = ensureFirebaseInitialized()
            // A null ID means the Installations ID timed out or failed. Every later step is then
            // skipped for this run, including the topic subscription and Remote Config.
            if (installationId == null) {
                Timber.w("Firebase not ready. Skipping Firebase initialization")
                return@launch
            }
            // 以降の処理は Firebase 初期化完了後にのみ実行
            // 1. Firebase Analytics
            if (this@FirebaseManager::app.isInitialized) {
                // Any failure here is only logged, and the following steps still run.
                runCatching { FirebaseAnalytics.getInstance(app) }
                    .onFailure { Timber.e(it, "FirebaseAnalytics initialization failed") }
            }

            // 1-2. FirebaseAnalytics の App Instance ID を RevenueCat に同期
            syncFirebaseAppInstanceIdToRevenueCat()

            // 2. Firebase Messaging ・・・ addForciblyTopic()
            addForciblyTopic()

            // 起動回数の取得
            runCatching {
                withContext(Dispatchers.IO) {
                    // The boot count is read on the IO dispatcher. It decides when the heavier
                    // user properties are refreshed: on launch 1 and on every multiple of 50, such
                    // as 50 or 100, but not on 49 or 51.
                    NumberOfBootingRepository.getInstance().findAllVersionNob()
                }
            }.onSuccess { nobModel ->
                if (nobModel.numberOfBooting == 1 || nobModel.numberOfBooting % 50 == 0) {
                    // Firebase Analytics のユーザープロパティ設定（初回起動時と起動50回毎にセット）
                    launch {
                        // This child coroutine lets the suspending repository reads for
                        // notification and theme run without holding up the widget properties and
                        // Remote Config steps below.
                        if (this@FirebaseManager::app.isInitialized) {
                            setNotificationUserProperties(app)
                        }
                        // A failed read gives null through getOrNull, and the theme properties are
                        // then skipped.
                        appearanceStateRepository.read().getOrNull()?.let { appearanceState ->
                            if (this@FirebaseManager::app.isInitialized) {
                                setThemeUserProperties(app, appearanceState)
                            }
                        }
                    }
                    // ウィジェット設置状況をセット（初回起動時と起動50回毎に更新）
                    if (this@FirebaseManager::app.isInitialized) {
                        // This runs synchronously on the Default dispatcher before Remote Config
                        // starts.
                        setAppWidgetUserProperties(app)
                    }
                }
            }.onFailure { e ->
                Timber.e(e, "setup():onError() エラー")
            }

            // 3. Firebase Remote Config initialize
            initRemoteConfig()

            // 4. Firebase Installations
            initInstallations()

            // Firebase Installations Debug
            val applicationId = FirebaseOptions.fromResource(app)?.applicationId
            // fromResource can return null, hence the safe calls. Each lookup reads the resources
            // again.
            val projectId = FirebaseOptions.fromResource(app)?.projectId

            // These identifiers are only written to the debug log and change no behaviour.
            Timber.d("Firebase app_id = $applicationId")
            if (applicationId?.contains(":000000000000:") == true) {
                Timber.d("Firebase Project Name == example-dev-project")
            } else {
                Timber.d("Firebase Project Name != example-dev-project\n$applicationId\n$projectId")
            }
        }
    }

    /**
     * FirebaseAnalytics の App Instance ID を RevenueCat に同期する
     */
    private fun syncFirebaseAppInstanceIdToRevenueCat() {
        // Requests the Analytics app instance ID asynchronously and passes it to the Purchases
        // shared instance. A null or blank ID is passed as null. Nothing happens while app is
        // unset.
        if (this::app.isInitialized) {
            try {
                // getAppInstanceId returns a Task, so this outer try covers only failures while
                // starting the request.
                FirebaseAnalytics.getInstance(app).getAppInstanceId()
                    .addOnSuccessListener { appInstanceId: String? ->
                        Timber.d("syncFirebaseAppInstanceIdToRevenueCat() appInstanceId = $appInstanceId")
                        // The listener runs later, outside the outer try, so it needs its own
                        // catch. This one covers errors such as sharedInstance throwing.
                        try {
                            if (!appInstanceId.isNullOrBlank()) {
                                Purchases.sharedInstance.setFirebaseAppInstanceID(appInstanceId)
                                Timber.d("syncFirebaseAppInstanceIdToRevenueCat() set to RevenueCat")
                            } else {
                                Purchases.sharedInstance.setFirebaseAppInstanceID(null)
                                Timber.d("syncFirebaseAppInstanceIdToRevenueCat() cleared on RevenueCat")
                            }
                        } catch (t: Throwable) {
                            Timber.e(t, "syncFirebaseAppInstanceIdToRevenueCat() RevenueCat setFirebaseAppInstanceID failed")
                        }
                    }
                    .addOnFailureListener { e ->
                        Timber.e(e, "syncFirebaseAppInstanceIdToRevenueCat() getAppInstanceId failed: ${e.message}")
                    }
            } catch (t: Throwable) {
                Timber.e(t, "syncFirebaseAppInstanceIdToRevenueCat() unexpected error")
            }
        }
    }

    @Suppress("unused")
    fun initialize(app: Application, appearanceStateRepository: AppearanceStateRepository) {
        // app must be stored before setup, because every step in setup reads it. Calling
        // initialize again replaces app and starts another setup run.
        this.app = app
        setup(appearanceStateRepository)
    }

    fun sendCurrentScreenName(events: ScreenViewEvents) {
        setCurrentScreenName(events.screenName, events.screenClass)
    }

    /**
     * 画面遷移を送信
     *
     * @param screenName String
     */
    @Suppress("unused")
    fun sendScreenViewEvent(
        @Size(min = 1L, max = 36L) screenName: String?,
    ) {
        // The same value is sent as both the screen name and the screen class.
        Timber.d("sendScreenViewEvent() screenName = $screenName")
        if (this::app.isInitialized) {
            FirebaseAnalytics.getInstance(app).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName, FirebaseAnalytics.Param.SCREEN_CLASS to screenName)
            )
        }
    }

    fun sendSelectContentsEvent(param: SelectContentParams, bundle: Bundle? = null) {
        val events = FirebaseEvents.SELECT_CONTENT
        // The bundle is filled in a fixed order: base params, then ITEM_NAME from param1Value,
        // then the caller's bundle. Caller keys, including ITEM_NAME, therefore override the
        // earlier ones.
        val bundleParams = Bundle().apply {
            putAll(events.getBaseParams())
            putString(FirebaseAnalytics.Param.ITEM_NAME, param.param1Value)
            bundle?.let { putAll(it) }
        }
        sendEvent(events.eventName, bundleParams)
    }

    /**
     * 画面遷移を送信
     *
     * @param screenName String
     * @param screenClass String
     */
    @Synchronized
    fun setCurrentScreenName(
        @Size(min = 1L, max = 36L) screenName: String,
        @Size(min = 1L, max = 36L) screenClass: String?,
    ) {
        // @Synchronized locks on the singleton, so concurrent screen reports are logged one at a
        // time. A null screenClass is sent as a null bundle value.
        Timber.d("setCurrentScreenName() screenName = $screenName, screenClass = $screenClass")
        if (this::app.isInitialized) {
            FirebaseAnalytics.getInstance(app).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName, FirebaseAnalytics.Param.SCREEN_CLASS to screenClass)
            )
        }
    }

    /**
     * @param firebaseId Firebase Analytics にセットするユーザーID
     * @param param NOT_LOGGED_IN, LOGGED_IN_PROVISIONAL_REGISTRATION, LOGGED_IN_REGISTRATION_COMPLETE
     */
    fun setMemberStatusUserProperties(firebaseId: String?, param: String) {
        // 会員ステータスのセット
        setUserProp(CustomUserProps.TENKIJP_MEMBER_STATUS, param)

        // userのセット
        setUserId(firebaseId)
    }

    /**
     * Firebase Analytics のユーザープロパティを更新します
     *
     * @param appearanceState アプリのテーマ設定
     */
    fun setThemeUserProperties(app: Application, appearanceState: ThemeMode) {
        // Sets two properties: the in-app theme label and the device's current dark mode state.
        Timber.d("setThemeUserProperties() appearanceState = $appearanceState")

        // アプリのテーマ設定
        setUserProp(CustomUserProps.IN_APP_THEME, appearanceState.label)

        // OSのテーマ設定
        val theme = if (ConnectivityChecker.isDarkMode(app)) {
            "dark"
        } else {
            "light"
        }
        // The OS theme comes from ConnectivityChecker.isDarkMode on the given app, reported as
        // "dark" or "light".
        setUserProp(CustomUserProps.OS_THEME, theme)
        Timber.d("setThemeUserProperties() end")
    }

    /**
     * Every user property goes through this single method, which resolves the sent name through
     * getUserPropName.
     */
    fun setUserProp(key: CustomUserProps, value: String) {
        Timber.d("setUserProp() ${key.getUserPropName()}, $value")
        if (this::app.isInitialized) {
            FirebaseAnalytics.getInstance(app)
                .setUserProperty(key.getUserPropName(), value)
        }
    }

    enum class TenkijpMemberStasus {
        NOT_LOGGED_IN,
        LOGGED_IN_PROVISIONAL_REGISTRATION,
        LOGGED_IN_REGISTRATION_COMPLETE,
    }

    /**
     * Each constant carries its lowercase string form in value.
     */
    enum class UsageStatus(val value: String) {
        IN_USE("in_use"),       // 使用中
        NOT_IN_USE("not_in_use"),       // 未使用
    }

    /**
     * Maps each property to the name sent to Analytics. Most constants return a fixed string. The
     * last five return name.lowercase(), so OS_THEME becomes "os_theme".
     */
    enum class CustomUserProps {
        WIDGET_FORECAST_DAYS {
            override fun getUserPropName(): String = "widget_type_and_num"
        },
        IS_WIDGET_INSTALLED {
            override fun getUserPropName(): String = "is_widget_installed"
        },
        ADJUST_ID {
            override fun getUserPropName(): String = "adjust_id"
        },
        LIVE_FOOTER_DRAWABLE {
            override fun getUserPropName(): String = "live_footer_design"
        },
        NOTIFICATION_NOTICE_ALL {
            override fun getUserPropName(): String = "push_notice_all"
        },
        NOTIFICATION_EARTHQUAKE {
            override fun getUserPropName(): String = "push_earthquake"
        },
        NOTIFICATION_FORECAST {
            override fun getUserPropName(): String = "push_forecast"
        },
        NOTIFICATION_FORECAST_JISCODE {
            override fun getUserPropName(): String = "push_forecast_jiscode"
        },
        NOTIFICATION_FORECAST_MORNING {
            override fun getUserPropName(): String = "push_forecast_morning"
        },
        NOTIFICATION_FORECAST_AFTERNOON {
            override fun getUserPropName(): String = "push_forecast_afternoon"
        },
        NOTIFICATION_FORECAST_EVENING {
            override fun getUserPropName(): String = "push_forecast_evening"
        },
        NOTIFICATION_FORECAST_NIGHT {
            override fun getUserPropName(): String = "push_forecast_night"
        },

        /**
         * ユーザーのビューモード設定（端末のユーザーが設定したライト・ダークモード）
         */
        OS_THEME {
            // Kotlin's lowercase() is locale-independent, so the sent name is the same on every
            // device.
            override fun getUserPropName(): String = name.lowercase()
        },

        /**
         * アプリのテーマ設定
         */
        IN_APP_THEME {
            override fun getUserPropName(): String = name.lowercase()
        },

        /**
         * ユーザーの天気JP会員ステータス
         */
        TENKIJP_MEMBER_STATUS {
            override fun getUserPropName(): String = name.lowercase()
        },

        /**
         * ユーザーの会員種別情報
         */
        TENKIJP_LITEPLAN_STATUS {
            override fun getUserPropName(): String = name.lowercase()
        },

        /**
         * デイリー天気チェックの利用状況
         */
        DAILY_WEATHER_CHECK_USE {
            override fun getUserPropName(): String = name.lowercase()
        };

        /**
         * Declared abstract, so every constant must supply its own name.
         */
        abstract fun getUserPropName(): String
    }

    /**
     * TenkiJPのリモートコンフィグkey一覧
     */
    enum class eRemoteConfigKey {
        /**
         * Each constant returns the key string used to look up a value in Remote Config.
         */
        LATEST_NOTICE_VERSION {
            override fun getKeyString(): String = "android_tenkijp_latest_notice_version"
        },

        BACKGROUND_JACK_V2 {
            override fun getKeyString(): String = "background_jack_v2"
        },

        /**
         * 会員サーバー情報
         */
        MEMBERSHIP_SERVER_INFO {
            override fun getKeyString(): String = "membership_server_info"
        },

        PUSH_CONTENT_LIST {
            override fun getKeyString(): String = "push_content_list"
        },

        CAMPAIGN_INFO {
            override fun getKeyString(): String = "mybousai_campaign_info"
        },

        CONTENT_APPEAL_CONDITION_LIST {
            override fun getKeyString(): String = "content_appeal_condition_list"
        },

        DAILY_WEATHER_CHECK_CAMPAIGN_INFO {
            override fun getKeyString(): String = "daily_weather_check_campaign_info"
        },

        DAILY_WEATHER_CHECK_INFORMATION {
            override fun getKeyString(): String = "daily_weather_check_information"
        },

        MEMBER_SHIP_CONTENT_LIST {
            override fun getKeyString(): String = "membership_content_list"
        };

        abstract fun getKeyString(): String

        /**
         * The JvmName is needed because this getter would otherwise compile to getKeyString,
         * clashing with the abstract function of the same JVM signature.
         */
        @get:JvmName("keyStringProperty")
        val keyString: String get() = getKeyString()
    }

    companion object {
        // リモートコンフィグ
        const val REMOTE_CONFIG_CACHE = 3600L // sec
        const val REMOTE_CONFIG_CACHE_DEBUG = 0L // 開発時は即時更新
        /**
         * The fetch timeout, in seconds, applied in initRemoteConfig.
         */
        private const val REMOTE_CONFIG_TIME_LIMIT = 60L // sec

        /**
         * by lazy is synchronized by default, and with the private constructor there is one
         * instance for all threads.
         */
        val instance: FirebaseManager by lazy {
            FirebaseManager()
        }

        // The property's getter already takes the JVM name getInstance.
        @JvmName("instanceOf")
        fun getInstance(): FirebaseManager = instance

        /**
         * Kept in the companion so it needs no instance. It subscribes to the NOTICE_ALL topic on
         * every setup run that gets past the Installations check. runCatching covers synchronous
         * failures, and the listeners cover asynchronous ones.
         */
        private fun addForciblyTopic() {
            runCatching {
                FirebaseMessaging.getInstance().subscribeToTopic(eFCMTopic.NOTICE_ALL.topicName)
                    .addOnSuccessListener {
                        Timber.d("Subscribed successfully to topic: ${eFCMTopic.NOTICE_ALL.topicName}")
                    }
                    .addOnFailureListener { exception ->
                        Timber.e(exception, "Failed to subscribe to topic: ${eFCMTopic.NOTICE_ALL.topicName}")
                    }
            }.onFailure { e ->
                Timber.e(e, "addForciblyTopic(): unexpected exception")
            }
        }
    }
}
