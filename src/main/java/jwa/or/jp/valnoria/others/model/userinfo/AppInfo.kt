/*
 * Keeps one process-wide record of app and user state and copies each value into a Crashlytics
 * custom key, so crash reports carry it. initialize builds the instance once from an Application,
 * and getInstance throws until that has happened. Construction sets the version values for the
 * platform and starts three background coroutines that later fill the boot counts, the registered
 * point IDs and the indexes-batch flag. It then counts placed widgets synchronously, and until the
 * coroutines finish those fields keep their defaults.
 */
package jwa.or.jp.valnoria.others.model.userinfo

import android.app.Application
import android.appwidget.AppWidgetManager
import app.util.IndexesBatchPrefs
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.nob.NumberOfBootingRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

// アプリ情報やユーザ設定などの一元管理クラス
class AppInfo(app: Application, val packageName: String) {

    /**
     * The enum only lists the values; assigning bootRootType sends the chosen constant's name to
     * Crashlytics.
     */
    enum class BootRootType {
        ICON_OR_RESUME_OR_RETURN_MAIN_ACTIVITY,
        WIDGET, NOTIFICATION, ELSE
    }

    companion object {
        /**
         * initialize keeps the first instance it makes, so a later call with a different
         * packageName returns that earlier object unchanged.
         */
        private var instance: AppInfo? = null
        fun getInstance(): AppInfo {
            // Throws a plain Exception instead of returning null, so initialize must run before
            // any caller uses this.
            return instance ?: throw Exception("Please call after initialization")
        }

        fun initialize(app: Application, packageName: String): AppInfo {
            return instance ?: AppInfo(app, packageName).also { instance = it }
        }
    }

    val appVersionCode: Int
    val appVersionName: String
    private var isForecastNotification: Boolean = false
        private set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("isForecastNotification", field)
        }
    private var isRainCloudNotification: Boolean = false
        private set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("isRainCloudNotification", field)
        }
    /**
     * Stays null until the NumberOfBootingRepository lookup in init succeeds, and stays null if
     * that lookup fails.
     */
    var bootCount: Int? = null
        private set
    var bootCount4Version: Int? = null
        private set
    var bootRootType: BootRootType = BootRootType.ELSE
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("BootRootType", field.name)
        }
    private val lastActivityHistory: MutableList<String> = mutableListOf()
    /**
     * The newest entry goes to index 0 and filterIndexed keeps indexes 0 to 9, so after 12 calls
     * only the ten most recent are reported, newest first.
     */
    fun setLastActivity(lastActivity: String) {
        lastActivityHistory.add(0, lastActivity)
        val lastActivityString =
            lastActivityHistory.filterIndexed { index, _ ->
                index <= 9
            }.joinToString(", ")
        Timber.d("setLastActivity() lastActivityString = $lastActivityString")
        FirebaseManager.instance.crashlytics.setCustomKey("lastActivity", lastActivityString)
    }

    var lastFragment: String = ""
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("lastFragment", field)
        }
    var isIndexesBatch: Boolean = false
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("isIndexesBatch", field)
        }
    /**
     * Crashlytics receives field.toString(), so null is sent as "null" and a list as something
     * like "[A, B]".
     */
    var registeredPointList: List<String>? = null
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey(
                "registeredPointList",
                field.toString(),
            )
        }
    var isLocationPermission: Boolean = false
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey(
                "locationPermission",
                field,
            )
        }
    var appWidgetSetNum: String = ""
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey(
                "appWidgetSetNum",
                field,
            )
        }

    init {
        // The code and name are both chosen by PlatformHolder.isSugotoku() and are fixed once
        // construction ends.
        appVersionCode = if (PlatformHolder.isSugotoku()) 4 else 288
        appVersionName = if (PlatformHolder.isSugotoku()) "2.0.1" else "2.35.0"
        FirebaseManager.instance.crashlytics.setCustomKey("appVersionCode", appVersionCode)
        FirebaseManager.instance.crashlytics.setCustomKey("appVersionName", appVersionName)
        // Each launch runs on its own in GlobalScope, so init returns before any of these results
        // arrive, and they may finish in any order.
        GlobalScope.launch {
            val result = kotlin.runCatching {
                NumberOfBootingRepository.getInstance().findAllVersionNob()
            }
            // The value is stored and sent only on success; a failure is only logged.
            result.onSuccess {
                bootCount = it.numberOfBooting
                FirebaseManager.instance.crashlytics.setCustomKey("bootCount", bootCount!!)
            }.onFailure {
                Timber.e(it, "onError(): エラー: ")
            }
        }
        GlobalScope.launch {
            val result = kotlin.runCatching {
                NumberOfBootingRepository.getInstance().findCurrentVersionNob()
            }
            result.onSuccess {
                bootCount4Version = it.numberOfBooting
                FirebaseManager.instance.crashlytics.setCustomKey("bootCount4Version", bootCount4Version!!)
            }.onFailure {
                Timber.e(it, "onFailure(): エラー: ")
            }
        }
        GlobalScope.launch {
            val pointList = mutableListOf<String>()
            // Suspends until the Room database reports it is initialized, so the repository below
            // is not read before then.
            MyRoomDatabase.isInitialized.filter { it }.first()
            // 登録されている地域のコードとIDを取得
            ForecastPointRepositoryV2(app).dataListFlow.first().forEach { data ->
                pointList.add(data.leisureFacilityID ?: data.municipalityID)
            }
            // Only the first emission of dataListFlow is used, and each entry is the leisure
            // facility ID when it is non-null, otherwise the municipality ID.
            registeredPointList = pointList
            // apply runs the block with the returned Boolean as this, so the stored preference
            // becomes isIndexesBatch.
            IndexesBatchPrefs.getIndexesBatch(app).apply { // 生活指数バッチの設定
                isIndexesBatch = this
            }
        }

        // アプリウィジェットが設置されているかを調べる
        appWidgetSetNum = createAppWidgetSetNumValue(app)
    }

    // 自アプリのウィジェットごとの設置数を文字列にする
    private fun createAppWidgetSetNumValue(application: Application): String {
        val appWidgetManager = AppWidgetManager.getInstance(application)
        val providerNumMap = mutableMapOf<String, Int>()
        appWidgetManager.installedProviders.forEach {
            // Providers with no configure activity are skipped, and only those whose configure
            // activity is in this app's package are counted.
            val configure = it.configure ?: return@forEach
            if (configure.packageName == application.packageName) {
                Timber.d("createAppWidgetValue() configure.packageName = ${it.configure?.packageName}")
                val shortClassName = it.provider.shortClassName
                Timber.d("createAppWidgetValue() appWidgetManager.getAppWidgetIds(it.provider).size = ${appWidgetManager.getAppWidgetIds(it.provider).size}")
                // The count is the number of widget IDs placed for that provider; two placed
                // widgets of one provider and none of another give "{X=2, Y=0}".
                providerNumMap[shortClassName] = appWidgetManager.getAppWidgetIds(it.provider).size
            }
        }
        Timber.d("createAppWidgetSetNumValue() providerNumMap = $providerNumMap")
        // When no provider matches, the result is "{}".
        return providerNumMap.toString()
    }
}
