/*
 * Holds app-wide runtime facts and copies each one into Crashlytics custom keys, so a crash report
 * carries the latest state. Kotlin creates the singleton on first access. Its init block then tags
 * the version, starts two Rx queries for boot counts on the io scheduler and launches a coroutine
 * that loads registered points and the indexes-batch flag. Last, it counts placed widgets on the
 * calling thread. The Rx and coroutine work finish on their own threads, so their fields may still
 * hold defaults after the first access returns.
 */
package jwa.or.jp.valnoria.model.userinfo

import android.annotation.SuppressLint
import android.app.Application
import android.appwidget.AppWidgetManager
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.db.room.nob.allversion.AllVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.model.db.room.nob.eachversion.EachVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.model.repository.nob.NumberOfBootingRepository
import jwa.or.jp.valnoria.util.IndexesBatchManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import timber.log.Timber

@SuppressLint("LongLogTag")
object AppInfo {

    val TAG = this.javaClass.simpleName

    /**
     * Read once from MyApp.instance during initialisation, so that instance must already exist
     * when AppInfo is first touched.
     */
    val packageName = MyApp.instance.packageName

    const val appVersionCode = 137
    const val appVersionName = "2.12.0"

    /**
     * Stays null until the all-version query succeeds, and stays null for good if that query finds
     * no row or fails.
     */
    var bootCount: Int? = null
        private set
    var bootCount4Version: Int? = null
        private set

    /**
     * アプリ起動種別
     */
    enum class BootRootType {
        ICON_OR_RESUME_OR_RETURN_MAIN_ACTIVITY,
        WIDGET,
        NOTIFICATION,
        ELSE
    }

    private var isForecastNotification = false
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("isForecastNotification", field)
        }
    private var isRainCloudNotification = false
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("isRainCloudNotification", field)
        }

    /**
     * Null until the init coroutine finishes; the Crashlytics key then reads the literal "null",
     * because toString is called on a nullable value.
     */
    var registeredPointList: List<Int>? = null
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("registeredPointList", value.toString())
        }

    var isLocationPermission = false
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("locationPermission", value)
        }

    var isIndexesBatch = false
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("isIndexesBatch", value)
        }

    /**
     * Starts as ELSE, so reports from launches that never set a route show ELSE.
     */
    var bootRootType = BootRootType.ELSE
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("BootRootType", field.name)
        }

    /**
     * Empty until a caller records a screen; lastActivity and lastFragment work the same way.
     */
    var lastActivity = ""
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("lastActivity", value)
        }
    var lastFragment = ""
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("lastFragment", value)
        }

    var appWidgetSetNum = ""
        set(value) {
            field = value
            FirebaseManager.instance.crashlytics.setCustomKey("appWidgetSetNum", value)
        }

    init {
        FirebaseManager.instance.crashlytics.setCustomKey("appVersionCode", appVersionCode)
        FirebaseManager.instance.crashlytics.setCustomKey("appVersionName", appVersionName)

        // Maybe.toSingle turns an empty result into a NoSuchElementException, so a missing row
        // lands in onError and bootCount stays null.
        NumberOfBootingRepository.findAllVersionNobAsMaybe()
            .toSingle()
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<AllVersionNumberOfBootingEntity>() {
                override fun onSuccess(entity: AllVersionNumberOfBootingEntity) {
                    bootCount = entity.numberOfBooting
                    FirebaseManager.instance.crashlytics.setCustomKey("bootCount", bootCount!!)
                    // Disposes the observer after its single result, on success and on error
                    // alike.
                    dispose()
                }

                override fun onError(e: Throwable) {
                    Timber.e(e,"onError(): エラー: ")
                    dispose()
                }
            })

        NumberOfBootingRepository.findCurrentVersionNobAsMaybe()
            .toSingle()
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<EachVersionNumberOfBootingEntity>() {
                override fun onSuccess(entity: EachVersionNumberOfBootingEntity) {
                    bootCount4Version = entity.numberOfBooting
                    FirebaseManager.instance.crashlytics.setCustomKey("bootCount4Version", bootCount4Version!!)
                    dispose()
                }

                override fun onError(e: Throwable) {
                    Timber.e(e,"onError(): エラー: ")
                    dispose()
                }
            })

        // Runs on GlobalScope, so this work is not tied to any lifecycle and may finish after init
        // has returned.
        GlobalScope.launch {
            val tmpList = mutableListOf<Int>()
            // first() takes only the current list and then stops collecting, so later changes to
            // the points are not reflected here.
            ForecastPointRepository().dataListFlow.first().forEach { entity ->
                tmpList += entity.managedId
            }
            registeredPointList = tmpList
            isIndexesBatch = IndexesBatchManager.get(MyApp.instance)
        }

        // App Widget登録数を取得する
        appWidgetSetNum = createAppWidgetSetNumValue(MyApp.instance)
    }

    /**
     * App Widget の各種数を算出する
     *
     * @param app Application
     * @return 各App Widgetを一つのStringにして返す
     */
    private fun createAppWidgetSetNumValue(app: Application) =
        AppWidgetManager.getInstance(app)
            .let { appWidgetManager ->
                mutableMapOf<String, Int>().apply {
                    // Keeps only providers that have a configure activity in this app's package. A
                    // provider of this app with no configure activity is never counted, not even
                    // as zero.
                    appWidgetManager.installedProviders
                        .forEach { appWidgetProviderInfo ->
                            if (appWidgetProviderInfo.configure == null) {
                                return@forEach
                            }
                            if (appWidgetProviderInfo.configure.packageName != app.packageName) {
                                return@forEach
                            }
                            Timber.d("createAppWidgetValue() configure.packageName = ${appWidgetProviderInfo.configure?.packageName}")
                            // Keys by short class name, so two providers that share one short name
                            // overwrite each other and only the later count is kept.
                            put(
                                appWidgetProviderInfo.provider.shortClassName,
                                appWidgetManager.getAppWidgetIds(appWidgetProviderInfo.provider).size
                            )

                            // Queries the widget ids a second time just for the log, so the logged
                            // count can differ from the stored one if a widget changes in between.
                            Timber.d(
                                "createAppWidgetValue() appWidgetManager.getAppWidgetIds(it.provider).size = ${
                                    appWidgetManager
                                        .getAppWidgetIds(appWidgetProviderInfo.provider).size
                                }"
                            )
                        }
                }
            }
            .also { Timber.d("createAppWidgetSetNumValue() providerNumMap = $it") }
            .toString()
}
