/*
 * Reports this app's state to Firebase: at startup it sets up Analytics, subscribes the device to
 * the all-notices messaging topic, starts a Remote Config fetch and, on the first boot and every
 * fiftieth, records notification and home-screen widget settings as Analytics user properties. The
 * single instance comes from the companion object, and `initialize` is the startup entry point.
 * Later calls log screen views, events and user properties through the same Analytics instance.
 * Startup work runs off the caller's thread on RxJava schedulers and a coroutine, so it can finish
 * after `initialize` returns.
 */
package jwa.or.jp.valnoria.model.firebase

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.pm.ApplicationInfo
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import io.reactivex.Completable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetType
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.firebase.data.FCMTopicsData
import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.model.firebase.data.FcmTopicsRawData
import jwa.or.jp.valnoria.model.firebase.data.eFCMTopic
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.nob.NumberOfBootingRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Firebaseとのやり取りを担うクラス（Analytics, Crashlytics, RemoteConfig, Messaging 等）
 */
class FirebaseManager private constructor() {

    /**
     * Crashlytics handle made public so other code can record crashes and keys without calling
     * `getInstance` itself.
     */
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    // Coroutinesスコープ
    private val coroutinesScope = GlobalScope

    /**
     * Holds the Remote Config fetch intervals, the singleton and the forced topic subscription.
     */
    companion object {
        /** RemoteConfigの有効期限(リリース用)(秒単位指定) */
        const val REMOTE_CONFIG_CACHE = 86400L  // 24時間
        /** RemoteConfigの有効期限(デバッグ用) */
        const val REMOTE_CONFIG_CACHE_DEBUG = 0L

        /**
         * シングルトンインスタンス (Lazy初期化)
         *
         * @return FirebaseManagerインスタンス
         */
        val instance: FirebaseManager by lazy {       // シングルトン
            // The private constructor means this lazy block is the only way to get an instance;
            // Kotlin's default lazy mode is synchronized, so concurrent first accesses still get
            // one instance.
            FirebaseManager()
        }

        /**
         * Topic購読を強制的に購読
         */
        private fun addForciblyTopic() {
            // Runs on every `setup`, so the notices-for-all topic is subscribed again even if the
            // user unsubscribed earlier.
            FirebaseMessaging
                .getInstance()
                .subscribeToTopic(eFCMTopic.NOTICE_ALL.topicName)
        }
    }

    /**
     * setup() を外から呼ぶ
     */
    fun initialize(app: MyApp) {
        // `setup` runs Analytics creation, the topic subscription, the boot-count check, Remote
        // Config and project logging, in that order.
        setup(app)
    }

    /**
     * Firebaseを初期化
     */
    private fun setup(app: MyApp) {
        // Analyticsセットアップ
        FirebaseAnalytics.getInstance(app)

        // フォースフルにTopicを購読させる。
        FirebaseManager.addForciblyTopic()

        // 起動回数取得
        NumberOfBootingRepository.findAllVersionNobAsMaybe()
            .toSingle()
            .map { vNob ->
                // 起動回数が 1回目または50回に一回 のときのみ、UserProperty をセット
                if (vNob.numberOfBooting == 1 || vNob.numberOfBooting %50 ==0) {
                    // The notification properties need a suspend repository call, so they run in a
                    // coroutine and may be set after the widget properties on the next line.
                    coroutinesScope.launch {
                        setNotificationUserProperties(app)
                    }
                    // Runs synchronously on the io thread chosen by `subscribeOn` below.
                    setAppWidgetUserProperties(app)
                }
                // The value is passed on unchanged; only the side effects matter, and
                // `ignoreElement` then drops it.
                vNob
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .subscribe(object: DisposableCompletableObserver() {
                override fun onComplete() {
                }
                // Any failure from the boot-count lookup, including an empty result that makes
                // `toSingle` fail, is only logged.
                override fun onError(e: Throwable) {
                    Timber.e(e,"setup():onError() エラー")
                }
            })

        // Remote Config セットアップ
        initRemoteConfig()

        // FirebaseProject情報
        val firebaseOp = FirebaseOptions.fromResource(app)
        // `fromResource` returns null when the Firebase resource values are missing, so both IDs
        // may be null here.
        val sProjectAppId = firebaseOp?.applicationId
        val sProjectName  = firebaseOp?.projectId
        Timber.d("Firebase app_id = $sProjectAppId")
        // Logs only; the result changes nothing else.
        if (sProjectAppId?.contains(":000000000000:") == true) {
            Timber.d("Firebase Project Name == example-dev-project")
        } else {
            Timber.d("Firebase Project Name != example-dev-project\n$sProjectAppId\n$sProjectName")
        }
    }

    /**
     * UserPropety: Notification 系のセット
     */
    private suspend fun setNotificationUserProperties(app: Application) {
        // Wraps the repository load so a failure is logged rather than thrown out of the
        // coroutine.
        runCatching {
            FcmTopicsRawDataRepositoryImpl(app).getFcmTopicsRawData()
        }.onSuccess {
            setNotificationUserProperties(it)
        }.onFailure {
            Timber.e(it, "setNotificationUserProperties()")
        }
    }

    /**
     * UserPropety: Notification 系のセット
     */
    fun setNotificationUserProperties(rawData: FcmTopicsRawData) {
        // A nonzero `isError` means no user property is set at all, and the earlier values stay in
        // Analytics.
        if (rawData.isError == 0) {
            val topicData = FCMTopicsData.convert(rawData.topicList)
            setUserProp(CustomUserProps.NOTIFICATION_NOTICE_ALL, "${topicData.isNoticeAllTopic}")    // 全てのお知らせ
            setUserProp(CustomUserProps.NOTIFICATION_EARTHQUAKE, "${topicData.isEarthquakeTopic}")    // 地震情報
            // Per-slot delivery flags and the JIS code are reported only when the forecast topic
            // is on and its settings are complete.
            if (topicData.isForecastTopic && topicData.fcmForecastSettingsData is FcmForecastSettingsData.CompleteData) { // 天気予報を購読するか
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST, "${topicData.isForecastTopic}")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_JISCODE, "${(topicData.fcmForecastSettingsData as FcmForecastSettingsData.CompleteData).jisCode}")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_MORNING, "${(topicData.fcmForecastSettingsData as FcmForecastSettingsData.CompleteData).isDeliverMorning}")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_AFTERNOON, "${(topicData.fcmForecastSettingsData as FcmForecastSettingsData.CompleteData).isDeliverAfternoon}")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_EVENING, "${(topicData.fcmForecastSettingsData as FcmForecastSettingsData.CompleteData).isDeliverEvening}")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_NIGHT, "${(topicData.fcmForecastSettingsData as FcmForecastSettingsData.CompleteData).isDeliverNight}")
            } else {
                // Any other case still reports the real forecast flag, with "none" for the code
                // and false for every delivery slot.
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST, "${topicData.isForecastTopic}")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_JISCODE, "none")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_MORNING, "false")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_AFTERNOON, "false")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_EVENING, "false")
                setUserProp(CustomUserProps.NOTIFICATION_FORECAST_NIGHT, "false")
            }
        }
    }

    /**
     * UserPropety: AppWidget 系のセット
     */
    private fun setAppWidgetUserProperties(app: Application) {
        val appWidgetManager = AppWidgetManager.getInstance(app)

        // キー：ウィジェットタイプ、値：設置されている数 で集計するMap
        val providerNumMap = linkedMapOf<String, Int>(
            ForecastDaysWidgetType.ONE_DAYS.name to 0,
            ForecastDaysWidgetType.TWO_DAYS.name to 0,
            ForecastDaysWidgetType.FOUR_DAYS.name to 0,
            ForecastDaysWidgetType.EIGHT_DAYS.name to 0
        )

        // ウィジェットの設置数を集計するためのループ
        appWidgetManager.installedProviders.forEach {
            // パッケージ名が一致するウィジェットだけに絞り込み。他のアプリのウィジェットも拾ってくるため。
            if (it.configure?.packageName != app.packageName) {
                // A provider with no configure activity has a null package name, so it is skipped
                // too.
                return@forEach
            }

            val widgetProvider = it.configure
            Timber.d("setAppWidgetUserProperties() configure.packageName = ${widgetProvider?.packageName}")

            val providerShortClassName = it.provider.shortClassName
            // Keeps only the last dotted segment; for example ".widget.OneDayWidgetProvider" gives
            // "OneDayWidgetProvider".
            val sWidgetProvider = providerShortClassName.split(".").last()
            Timber.d("setAppWidgetUserProperties() sWidgetProvider = $sWidgetProvider providerShortClassName = $providerShortClassName")

            val forecastDays = when (sWidgetProvider) {
                "OneDayWidgetProvider" -> ForecastDaysWidgetType.ONE_DAYS.name      // 1日予報
                "TwoDayWidgetProvider" -> ForecastDaysWidgetType.TWO_DAYS.name         // 2日予報
                "FourDayWidgetProvider" -> ForecastDaysWidgetType.FOUR_DAYS.name       // 4日予報
                "EightDayWidgetProvider" -> ForecastDaysWidgetType.EIGHT_DAYS.name      // 8日予報
                else -> {
                    Timber.e(Throwable("error in setAppWidgetUserProperties(). undefine provider: \"$providerShortClassName\""),
                        "setAppWidgetUserProperties() sWidgetProvider = $sWidgetProvider providerShortClassName = $providerShortClassName")
                    // An unknown provider keeps its full short class name as the key, which adds a
                    // fifth or later entry to the map.
                    providerShortClassName
                }
            }

            val ids = appWidgetManager.getAppWidgetIds(it.provider)
            Timber.d("setAppWidgetUserProperties() appWidgetManager.getAppWidgetIds(it.configure).size = ${ids.size}")
            // This assigns rather than adds, so the stored count is the number of IDs for this one
            // provider.
            providerNumMap[forecastDays] = ids.size
        }

        var forecastDaysText = ""
        providerNumMap.entries.forEachIndexed { index, entry ->
            Timber.d("setAppWidgetUserProperties() providerNumMap key = ${entry.key} value = ${entry.value}")
            // カンマを挿入可否判定
            val numText = when {
                // The fourth entry ends the text with no comma; for counts 2, 0, 1, 0 the result
                // is "2, 0, 1, 0".
                index == 3 -> "${entry.value}"
                // An entry at index 4 or above, from an unknown provider, produces no text and so
                // is left out of the property.
                index <  3 -> "${entry.value}, "
                else -> ""
            }
            forecastDaysText += numText
        }
        setUserProp(CustomUserProps.WIDGET_FORECAST_DAYS, forecastDaysText)
    }

    /**
     * 現在のコンテキストをセットする
     *
     * @param screenName スクリーンの名前
     * @param screenClass スクリーンのクラス名 ※具体的にはactivity, fragmentの名前
     */
    @Synchronized
    fun setCurrentScreenName(screenName: String, screenClass: String?) {
        // Sends the screen as a standard `screen_view` event; the class may be null.
        FirebaseAnalytics
            .getInstance(MyApp.getInstance())
            .logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName,
                    FirebaseAnalytics.Param.SCREEN_CLASS to screenClass ))
    }

    /**
     * イベントを送信する。基本はこれを使う
     *
     * @param event FirebaseのAnalyticsイベント定義クラス
     * @param addParams 追加のAnalyticsイベントパラメータ定義クラス
     */
    fun sendEvent(event: FirebaseEvents,
                  addParams: Bundle? = null) {
        // Starts from the event's own base parameters, then merges the extra ones.
        val baseParams = event.getBaseParams()
        // イベントパラメータを追加する
        addParams?.let { baseParams.putAll(it) }   // 追加パラメータはベースパラメータに追加されてまとめて送る。
        // イベント送信
        sendEvent(event.eventName, baseParams)
    }

    /**
     * SelectContent イベントを送信する。こちらは ItemName を引数でもらうパターン
     *
     * param1Value: アイテム名
     *
     * @param param セレクトコンテンツ定義クラスのデータ
     * @param addBundle 追加のAnalyticsイベントパラメータ定義クラス
     */
    fun sendSelectContentsEvent(param: SelectContentParams,
                                addBundle: Bundle? = null) {
        // Analyticsイベント
        val fireBaseEvent = FirebaseEvents.SELECT_CONTENT
        // パラメータを作成
        val baseParams = Bundle()
        // Copies the base parameters into a new Bundle before adding the item name.
        baseParams.putAll(fireBaseEvent.getBaseParams())
        // `param1Value` becomes the standard `item_name`; because `addBundle` is merged
        // afterwards, it can override this value.
        baseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, param.param1Value)
        // オプションの追加パラメータ
        addBundle?.let { baseParams.putAll(it) }    // 追加パラメータはベースパラメータに追加されてまとめて送る。
        // イベント送信
        sendEvent(fireBaseEvent.eventName, baseParams)
    }

    /**
     * イベントを送信する
     *
     * @param eventName イベントの名前
     * @param params イベントのパラメータ
     */
    private fun sendEvent(eventName: String, params: Bundle) {
        Timber.d("sendEvent() eventName = $eventName, params = $params")
        // Every public event method ends here, so this log line shows each event sent.
        FirebaseAnalytics
            .getInstance(MyApp.getInstance())
            .logEvent(eventName, params)
    }

    /**
     * ユーザプロパティを設定する
     *
     * @param key プロパティのキー
     * @param value プロパティの値
     */
    fun setUserProp(key: CustomUserProps, value: String) {
        Timber.d("setUserProp() ${key.userPropName}, $value")
        // User property values are strings, so callers turn booleans and counts into text first.
        FirebaseAnalytics
            .getInstance(MyApp.getInstance())
            .setUserProperty(key.userPropName, value)
    }

    /**
     * Remote Configの初期化を実施
     */
    private fun initRemoteConfig() {
        Completable
            .create { emitter ->
                FirebaseRemoteConfig.getInstance().apply {
                    // A debuggable build uses a minimum fetch interval of 0 seconds so every fetch
                    // goes to the server; other builds use 86400 seconds, which is 24 hours.
                    setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(
                            if ((MyApp.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) REMOTE_CONFIG_CACHE_DEBUG else REMOTE_CONFIG_CACHE)
                        .build())
                    // Defaults from the XML resource apply until fetched values are activated.
                    setDefaultsAsync(R.xml.firebase_remote_config_defaults)
                }
                FirebaseRemoteConfig
                    .getInstance()
                    .fetchAndActivate()
                    .addOnCompleteListener {
                        Timber.d("initRemoteConfig():onComplete() 値取得に成功")
                        // Both listeners end the Completable with `onComplete`, so a failed fetch
                        // never reaches the observer's `onError`.
                        emitter.onComplete()
                    }
                    .addOnFailureListener { e ->
                        Timber.e(e,"initRemoteConfig():onFailure() 値取得に失敗")
                        emitter.onComplete()
                    }
            }
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : DisposableCompletableObserver() {
                override fun onComplete() {
                }
                override fun onError(e: Throwable) {
                    // Reached only if the create block itself throws.
                    Timber.e(e,"initRemoteConfig():onError() エラー")
                }
            })
    }

    /**
     * RemoteConfig のキー
     */
    enum class eRemoteConfigKey(val keyString: String) {
        /** お知らせの最新バージョン */
        LATEST_NOTICE_VERSION("android_tenkijp_latest_notice_version"),
        /** ご挨拶表示のデザイン */
        LIVE_FOOTER_DRAWABLE("live_footer_design"),
    }

    /**
     * UserProperties のキー
     */
    enum class CustomUserProps(val userPropName: String) {
        /** ウィジェットの種類ごとの設置数（1日, 2日, 4日, 8日 の順にカンマ区切り） */
        WIDGET_FORECAST_DAYS("widget_type_and_num"),
        ADJUST_ID("adjust_id"),
        /** ご挨拶表示のデザインの種類 */
        LIVE_FOOTER_DRAWABLE("live_footer_design"),
        /** プロシュア通知：お知らせ全て */
        NOTIFICATION_NOTICE_ALL("push_notice_all"),
        /** プロシュア通知：地震情報 */
        NOTIFICATION_EARTHQUAKE("push_earthquake"),
        /** プロシュア通知：天気予報 */
        NOTIFICATION_FORECAST("push_forecast"),
        /** プロシュア通知：天気予報(JISコード) */
        NOTIFICATION_FORECAST_JISCODE("push_forecast_jiscode"),
        /** プロシュア通知：天気予報(朝配信) */
        NOTIFICATION_FORECAST_MORNING("push_forecast_morning"),
        /** プロシュア通知：天気予報(昼配信) */
        NOTIFICATION_FORECAST_AFTERNOON("push_forecast_afternoon"),
        /** プロシュア通知：天気予報(夕方配信) */
        NOTIFICATION_FORECAST_EVENING("push_forecast_evening"),
        /** プロシュア通知：天気予報(夜間配信) */
        NOTIFICATION_FORECAST_NIGHT("push_forecast_night"),
    }
}
