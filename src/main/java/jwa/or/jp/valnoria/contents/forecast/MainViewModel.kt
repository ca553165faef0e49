/*
 * Drives the main forecast screen by keeping a list of tabs, each a tab type paired with an
 * optional point, and pushing every change of that list into the fragment adapter through
 * DiffUtil. In the init block, resolved detail-location data is turned into a PointData through
 * the map assets; that point feeds a subject whose emissions rebuild the tabs from the stored
 * forecast points, and the first usable point also triggers a one-time forecast-notification
 * subscription. tabDataList and currentTabPositionLive are shared state: the radar, season-URL and
 * boot-position methods all index the list with the current position, so that position must stay
 * inside the list. The boot position is read from intent extras (widget or notification) or from
 * the saved tab position, and the intent is cleared after it is used once. Rx subscriptions go
 * into one CompositeDisposable and coroutines into viewModelScope; both end in onCleared.
 */
package jwa.or.jp.valnoria.contents.forecast

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.model.MyLocation
import jwa.or.jp.valnoria.model.MyLocationManager
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.data.LatLon2JisData
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.db.room.step.StepType
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.model.repository.data.DetailLocationDataRepository
import jwa.or.jp.valnoria.model.repository.data.DisasterDataRepository
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.model.repository.flag.ForecastNotificationForceSubscribeFlagRepository
import jwa.or.jp.valnoria.model.repository.flag.NotificationDotFlagRepository
import jwa.or.jp.valnoria.model.repository.flag.SawSlideTutorialFlagRepository
import jwa.or.jp.valnoria.model.repository.flag.ShowCurrentLocationTabFlagRepository
import jwa.or.jp.valnoria.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.model.repository.nob.NumberOfBootingRepository
import jwa.or.jp.valnoria.model.repository.step.PointGuideStepRepository
import jwa.or.jp.valnoria.model.repository.tabposition.TabPositionRepository
import jwa.or.jp.valnoria.model.repository.widget.ForecastDaysWidgetRepository
import jwa.or.jp.valnoria.model.season.SeasonManager
import jwa.or.jp.valnoria.model.userinfo.AppInfo
import jwa.or.jp.valnoria.util.hasLocationPermission
import jwa.or.jp.valnoria.util.Utils
import jwa.or.jp.valnoria.widget.OneDayWidgetProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * MainActivity用: ViewModel
 */
@Suppress("ClassName", "CascadeIf")
class MainViewModel(
        app: Application,
        val adapter: FragmentStateAdapter,
        private val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository
) : AndroidViewModel(app) {
    companion object {
        const val SAVED_STATE_KEY_TAB_DATA_LIST: String = "SAVED_STATE_KEY_TAB_DATA_LIST"
    }

    /**
     * Read only by getScrollPosWhenBoot, which sets it back to null, so it must be assigned before
     * that call and each intent is used for at most one boot-position lookup.
     */
    var intent: Intent? = null

    class TabViewData(val iconDrawable: Drawable, val text: String?, val foregroundColor: Int)

    /**
     * Holds the Rx subscriptions from init and from saveRecyclerViewCurrentPosition; clearing it
     * in onCleared disposes them all, including a tab-position save that has not finished.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * asLiveData collects the ads-hidden flow only while the LiveData has an active observer,
     * which is why init attaches a permanent observer.
     */
    val isHideAdsLive: LiveData<Boolean> = HideAdsRepository
            .isHideAdsState()
            .asLiveData()

    private val isHideAdsObserver = Observer<Boolean> {
        Timber.d("isHideAds = $it ")
    }

    /**
     * Drawerが開いたか閉じたかのステータスを流す
     */
    val isOpenDrawerSubject = BehaviorSubject.createDefault(false)

    /**
     * 合計の起動回数
     */
    val allVersionNobProcessor = NumberOfBootingRepository.allVersionNobProcessor

    /**
     * 現在のバージョンの起動回数
     */
    private val currentVersionNobProcessor = NumberOfBootingRepository.currentVersionNobProcessor

    /**
     * タブの現在地の天気情報のjisコードの位置情報
     * （MyLocationManager.getMyLocationSubjectと違ってjisコードに変換済みの位置情報）
     */
    private val currentLocationPointDataSubject = BehaviorSubject.create<PointData>()
    val pointGuideStepRepository = PointGuideStepRepository
    val termOfUseFlagRepository = TermOfUseFlagRepository

    /**
     * 現在地の天気予報のタブを表示するかのフラグリポジトリ
     * ※ただし、現在地の天気の取得とは別物
     */
    private val showCurrentLocationTabFlagRepo = ShowCurrentLocationTabFlagRepository
    val sawSlideTutorialFlagRepository = SawSlideTutorialFlagRepository
    val forecastNotificationForceSubscribeFlagRepository = ForecastNotificationForceSubscribeFlagRepository
    val notificationDotFlagRepository = NotificationDotFlagRepository
    private val forecastDaysWidgetRepository = ForecastDaysWidgetRepository()
    val disasterDataRepository = DisasterDataRepository()
    /**
     * fetchData runs while the ViewModel is being built, before the init block subscribes to
     * dataSubject, because property initializers run in declaration order ahead of that init
     * block.
     */
    private val detailLocationDataRepository = DetailLocationDataRepository.apply {
        fetchData()
    }

    val tabPositionRepository = TabPositionRepository

    /**
     * 画面上のカレントのタブポジション値
     */
    var currentTabPositionLive: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * 現在の季節
     */
    var seasonLive = MutableLiveData<SeasonManager.eSeason>().apply {
        // postValue applies NONE later on the main thread; onResume then posts the current season
        // the same way.
        postValue(SeasonManager.eSeason.NONE)
    }

    val forecastPointRepository = ForecastPointRepository().apply {
        viewModelScope.launch {
            // Starts loading the stored forecast points in viewModelScope while the object is
            // still being constructed; this@apply is the new repository itself.
            loadForecastPoints(this@apply)
        }
    }

    /**
     * タブのデータリスト
     */
    val tabDataList = arrayListOf<Pair<ForecastTabType, PointData?>>()

    var assetMapDebugTextLive = MutableLiveData<String>().apply {
        value = "for debug"
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        isHideAdsLive.observeForever(isHideAdsObserver)

        // 現在地とアナリティクスの初期化の両方が揃ったら現在地を流す
        Observable
            .combineLatest(
                    MyLocationManager.myLocationSubject,
                    MyApp.instance.isAnalyticsInitSubject,
                    BiFunction<MyLocation, Boolean, Pair<MyLocation, Boolean>> { t1, t2 ->
                        Timber.d("Observable.combineLatest apply() for prop t1 = $t1 \nt2 = $t2")
                        // combineLatest emits nothing until both sources have produced a value,
                        // then emits again on each new value from either source, pairing the
                        // latest location with the latest analytics-init flag.
                        t1 to t2
                    })
            .subscribeOn(Schedulers.newThread())
            .filter { it.second }
            .map {
                return@map it.first
            }
            .subscribeBy(
                    onError = { throwable: Throwable ->
                    },
                    onNext = { myLocation: MyLocation ->
                    }
            )
            .addTo(compositeDisposable)

        // 詳細位置データのsubjectを監視して、位置名が取得済みの場合は詳細地点データに変換する
        detailLocationDataRepository
            .dataSubject
            .filter {
                // A non-null name means the detail location has been resolved. Unresolved data
                // still rebuilds the tabs as a side effect inside the filter, so stored points are
                // shown, and is then dropped.
                val isInitialized = it.name != null
                if (!isInitialized) {
                    viewModelScope.launch {
                        updateTabs()
                    }
                }
                return@filter isInitialized
            }
            .observeOn(AndroidSchedulers.mainThread())
            .concatMapMaybe {
                // concatMapMaybe handles one item at a time in order. A null result from
                // updateDetailLocation completes the Maybe empty, so nothing reaches onNext.
                // Errors are logged and turned into completion, so one failed lookup does not end
                // the subscription.
                Maybe.fromCallable<PointData?> { updateDetailLocation(it) }
                        .doOnError { throwable -> Timber.e(throwable, "updateDetailLocation() failed") }
                        .onErrorComplete()
            }
            .observeOn(Schedulers.newThread())
            .subscribeBy(
                    onError = { throwable: Throwable ->
                        Timber.e(throwable, "detailLocationDataRepository.dataSubject onError")
                    },
                    onNext = { pointData: PointData? ->
                        // 天気変化通知のキーを強制的にONにする非同期処理をかける(リポジトリ的にまだ無かったらのみ)
                        forceRegisterForecastNotification(pointData)
                    })
            .addTo(compositeDisposable)

        // Every resolved current-location point rebuilds the tabs on the main thread, which places
        // that point into the current-location tab.
        currentLocationPointDataSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {

                        },
                        onNext = {
                            viewModelScope.launch {
                                updateTabs()
                            }
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * ListAdapterのデータセットを変更する
     * @param dataList データリスト(pair)
     */
    internal fun changeDataSet(dataList: ArrayList<Pair<ForecastTabType, PointData?>>) {
        // Copied before clearing because the DiffUtil callbacks compare the old contents with the
        // new ones held in tabDataList.
        val oldList = ArrayList(tabDataList)
        tabDataList.clear()
        tabDataList.addAll(dataList)

        Timber.d("changeDataSet() oldList = $oldList")
        Timber.d("changeDataSet() newList = $tabDataList")

        // DiffUtilを使う
        val diff = DiffUtil.calculateDiff(
                object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldList.size

                    override fun getNewListSize(): Int = tabDataList.size

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldItem = oldList[oldItemPosition]
                        val newItem = tabDataList[newItemPosition]
                        // Items match when the tab type and jisCode are equal, and two null points
                        // also count as equal. For example, a CURRENT_LOCATION tab whose point
                        // goes from null to jisCode 100 counts as a different item, so DiffUtil
                        // reports a removal and an insertion instead of a change.
                        return oldItem.first == newItem.first && oldItem.second?.jisCode == newItem.second?.jisCode
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        // Uses Pair equality, which in turn relies on how PointData defines
                        // equals.
                        return oldList[oldItemPosition] == tabDataList[newItemPosition]
                    }
                },
                true)

        // 差分をアダプターに反映する
        diff.dispatchUpdatesTo(adapter)
    }

    override fun onCleared() {
        // Disposes the Rx chains from init, including the subject subscriptions that launch
        // updateTabs.
        compositeDisposable.clear()
        isHideAdsLive.removeObserver(isHideAdsObserver)

        super.onCleared()
    }

    /**
     * 復帰系処理
     */
    fun onResume() {
        // Refreshes the season on each resume; postValue also allows this to be called from a
        // thread other than the main thread.
        seasonLive.postValue(SeasonManager.getInstance().nowSeason)

        viewModelScope.launch {
            onResumeAsync()
        }

        // Fetches the disaster data again on each resume.
        updateDisasterFlag()
    }

    /**
     * 中断系処理
     */
    fun onPause() {
        MyApp.instance.propData?.isSend = false
    }

    /**
     * DBの地点データと現在地タブの表示フラグからタブを更新する
     */
    suspend fun updateTabs() {
        // DBの中身を見る
        val list = forecastPointRepository.dataListFlow.first()
        // The stored list is read once through first() and is not kept up to date; tabs are
        // rebuilt only when updateTabs is called again.
        Timber.d("cityEntityList.size() = ${list.size}")

        Timber.d("showCurrentLocationTabFlagRepo.getFlag()\t\t\t\t\t\t= ${showCurrentLocationTabFlagRepo.getFlag()}")
        Timber.d("Utils.isLocationEnabled()\t\t\t\t\t\t\t\t\t= ${Utils.isLocationEnabled()}")
        Timber.d("hasLocationPermissions(getApplication())\t\t\t\t\t\t= ${hasLocationPermission(MyApp.instance)}")

        // 新しいデータリストを取得
        val newList = arrayListOf<Pair<ForecastTabType, PointData?>>()
        // Only the saved flag decides whether the tab appears here; the location and permission
        // checks happen separately in updateLocationIfPossible.
        val showCurrentTab = showCurrentLocationTabFlagRepo.getFlag()
        if (showCurrentTab) {
            // The current-location tab always goes first, at index 0, and carries the last
            // resolved point or null if none has arrived yet.
            newList.add(Pair(ForecastTabType.CURRENT_LOCATION, currentLocationPointDataSubject.value))
        }

        list.forEach {
            if (it.forecastTabType == ForecastTabType.CURRENT_LOCATION) {
                // Stored entries of the current-location type are skipped so that tab appears only
                // once, as the first entry.
                return@forEach
            } else {
                val pointData = PointData.create(it)
                newList.add(Pair(it.forecastTabType, pointData))
            }
        }

        withContext(Dispatchers.Main) {
            // tabDataList is replaced and the adapter notified on the main thread, so UI code that
            // reads the list sees a consistent state.
            changeDataSet(newList)
        }
    }

    /**
     * 詳細位置データのjisCodeから詳細地点データを作成する
     * @param latLon2JisData 所属コードまで取得済みのデータ
     */
    private fun updateDetailLocation(latLon2JisData: LatLon2JisData): PointData? {
        Timber.d("updateDetailLocation() ")

        var pointData: PointData? = null
        // jisCodeから都道府県名/市区町村区名を引っ張る
        val jisCodePointDataMap = MapAssetsManager.instance.jisCodePointDataMap
        // The lookup is by jisCode in the asset map; an unknown code is logged and null is
        // returned, which the Rx chain turns into an empty result.
        val pair = jisCodePointDataMap[latLon2JisData.jisCode]
        if (pair == null) {
            Timber.e("updateDetailLocation(): エラー: 存在しないjisCodeです jisData = $latLon2JisData")
        } else {
            pointData = pair
            // Only a positive jisCode is sent on as the current-location point and triggers a tab
            // rebuild, but the pair is returned for any found code, so
            // forceRegisterForecastNotification also receives codes of zero or below.
            if (pair.jisCode > 0) {
                val log = "Detail Location：${pair.prefName}/${pair.jisName}(id: ${pair.managedId})"
                Timber.d("updateDetailLocation() $log")

                currentLocationPointDataSubject.onNext(pair)
            }
        }

        return pointData
    }

    /**
     * 災害フラグを更新する
     */
    private fun updateDisasterFlag() {
        // Fetches the disaster data again; updateDisasterFlag is called from onResume.
        disasterDataRepository.fetchData()
    }

    /**
     * 現在地のタブを表示するかをSuspend処理で取得する
     *   「位置情報取得が有効で権限があるか？」 &&
     *   「現在地のタブを表示するフラグがアプリ内でONになっているか？」
     * @return 表示するか null→エラー発生 true→タブ表示する false→表示しない
     */
    private suspend fun isShowCurrentTab(activityContext: Context): Boolean? {
        // A null isEnableLocation means the location state could not be determined; the method
        // then returns null, and the caller stops without changing anything.
        val result = MyLocationManager.isEnableLocation(activityContext, "MainViewModel.isShowCurrentTab()")
        // 位置情報の有効判定が取れなかった場合
        val isEnableLocation = result.isEnableLocation ?: return null

        // Returns false when location is off or permission is missing, and the saved tab flag
        // otherwise; the flag matters only when both location checks pass.
        val isShowCurrentTab = if (!isEnableLocation || !hasLocationPermission(MyApp.instance)) {
            false
        } else {
            showCurrentLocationTabFlagRepo.getFlag()
        }

        Timber.d("isShowCurrentTab() result = $isShowCurrentTab")
        return isShowCurrentTab
    }

    /**
     * 現在地のタブを表示できる場合は現在地を更新する。
     * 表示できない場合は詳細位置のキャッシュを消して現在地のタブ表示フラグをOFFにする
     */
    suspend fun updateLocationIfPossible(activity: Activity) {
        val showCurrentTab = isShowCurrentTab(activity)
        when (showCurrentTab) {
            null -> {
                // 中断
                Timber.d("updateLocationIfPossible() 中断します")
                return
            }
            true -> {
                // Location is usable and the tab is wanted, so a fresh current location is
                // requested; the result comes back through MyLocationManager's subject.
                MyLocationManager.updateCurrentLocation(activity)
            }
            false -> {
                // The flag is read before it is set to false so a true-to-false change can be
                // detected below.
                val beforeShowTabFlag = showCurrentLocationTabFlagRepo.getFlag()
                // Deletes the cached detail-location JSON, so an old location is not shown again
                // when it cannot be refreshed.
                val deleteCount = MyRoomDatabase.instance.jsonCacheDao.deleteAsCoroutine(JsonCacheType.DETAIL_LOCATION_V1)
                if (deleteCount >= 1) {
                    Timber.d("Locationデータ初期化")
                }

                showCurrentLocationTabFlagRepo.save(false)
                viewModelScope.launch {
                    // Tab rebuilding runs in its own coroutine and is not awaited; the dialog
                    // below does not depend on it.
                    updateTabs()
                }
                val afterShowTabFlag = showCurrentLocationTabFlagRepo.getFlag()

                // ON状態からOFF状態にしたときのみ、メニューの説明をするダイアログを表示する
                if (beforeShowTabFlag && !afterShowTabFlag) {
                    val settings = MyApp.instance.getString(R.string.settings_toolbar_title)
                    val point = MyApp.instance.getString(R.string.settings_registration_point)
                    val switchText = MyApp.instance.getString(R.string.settings_point_current_location_switch_text)

                    // Builds the message as HTML so the three menu labels from the resources can
                    // be shown in a colored font through wrapFontTag.
                    val messageHtml =
                            """
                                <html>
                                <p>位置情報取得権限がないため「現在地の天気予報」をOFFにしました.</p>
                                <p>再度「現在地の天気予報」をONにする際はメニューの[${wrapFontTag(settings)}]>[${wrapFontTag(point)}]>[${wrapFontTag(switchText)}]からONにすることができます</p>
                                </html>
                            """.trimIndent()

                    val message = HtmlCompat.fromHtml(messageHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)

                    DialogFactory()
                            .create(activity, DialogFactory.DialogType.DEFAULT)
                            .setMessage(message)
                            .setPositiveButton("はい") { _, _ ->
                            }
                            .show()
                }
            }
        }
    }

    /**
     * Surrounds the text with a font color tag, for example "Settings" becomes <font
     * color="#ee4444">Settings</font>, for use inside the HTML dialog message.
     */
    private fun wrapFontTag(targetMessage: String): String {
        val h = "<font color=\"#ee4444\">"
        val b = "</font>"
        val result = StringBuilder()
                .append(h)
                .append(targetMessage)
                .append(b)
                .toString()
        return result
    }

    /**
     * 起動時のスクロール位置を取得する
     * widget・通知から起動された場合は該当地点のタブ位置、それ以外は前回のタブ位置を返す
     */
    suspend fun getScrollPosWhenBoot(): Int {
        // Stays 0 when a widget or notification launch cannot be matched to a registered point.
        var position = 0

        // widgetから来た場合
        var businessFlagFromWidget = false
        // 通知から来た場合
        var businessFlagFromNotification = false

        var jisCode = 0
        var isRegistered = false
        val bundle = intent?.extras
        // widgetからのインテントのみ特殊な取得処理
        if (bundle != null && bundle.containsKey("appWidgetId")) {
            Timber.d("scrollWhenBoot() widgetから起動")
            AppInfo.bootRootType = AppInfo.BootRootType.WIDGET
            val widgetId = bundle.getInt("appWidgetId", 0)
            // If no stored widget data exists for the id, businessFlagFromWidget stays false and
            // the launch is handled like an icon launch, using the saved tab position.
            val data = forecastDaysWidgetRepository.find(widgetId)
            if (data != null) {
                jisCode = data.jisCode
                if (jisCode > 0) {
                    // isRegistered is true only when the point is also among the stored forecast
                    // points; otherwise the position stays 0.
                    isRegistered = forecastPointRepository.find(jisCode) != null
                }
                businessFlagFromWidget = true
            }
            // The update broadcast is sent to the tapped widget even when its stored data was not
            // found.
            updateTappedWidget(widgetId)
            // 通知からの起動
        } else if (bundle != null && bundle.containsKey("jiscode") && bundle.containsKey("jisName")) {
            Timber.d("scrollWhenBoot() 通知から起動")
            AppInfo.bootRootType = AppInfo.BootRootType.NOTIFICATION
            businessFlagFromNotification = true
            jisCode = bundle.getInt("jiscode", 0)
            if (jisCode > 0) {
                isRegistered = forecastPointRepository.find(jisCode) != null
            }
        }

        // 特殊な処理以外はこっちのフロー
        if (!businessFlagFromWidget && !businessFlagFromNotification) {
            Timber.d("scrollWhenBoot() アイコンから起動 or Resume or MainActivityに戻ってきただけ")
            // 前回終了時のタブの位置に移動する
            AppInfo.bootRootType = AppInfo.BootRootType.ICON_OR_RESUME_OR_RETURN_MAIN_ACTIVITY
            // blockingFirst blocks the calling thread until the repository emits a position, even
            // though this is a suspend function.
            position = tabPositionRepository.observable.blockingFirst()
        } else if (isRegistered && jisCode > 0) {
            // 逆順で登録済都市を検索
            position = tabDataList.size - 1
            var isFound = false
            for (pair in tabDataList.reversed()) {
                val data = pair.second
                if (pair.first == ForecastTabType.REGISTERED_CITY && data != null && jisCode == data.jisCode) {
                    isFound = true
                    break
                }
                position--
            }
            // Registered cities are searched first and facilities second, so a city tab wins over
            // a facility tab with the same jisCode.
            if (!isFound) {
                // 登録済都市に無ければ登録済施設を逆順で検索
                position = tabDataList.size - 1
                for (pair in tabDataList.reversed()) {
                    val pointData = pair.second
                    if (pair.first == ForecastTabType.REGISTERED_FACILITY && pointData != null && jisCode == pointData.jisCode) {
                        isFound = true
                        break
                    }
                    position--
                }
                if (!isFound) {
                    // Neither a city nor a facility tab has the code, so the first tab is used.
                    position = 0
                }
            }
        }

        // Clearing the intent makes later calls, such as after a resume, use the saved tab
        // position instead of jumping to the widget or notification point again.
        intent = null
        return position
    }

    /**
     * タップされたwidgetに更新を通知する
     */
    private fun updateTappedWidget(appWidgetId: Int) {
        // widgetの情報が取れない場合の防御処理
        val oneDayWidgetInfo = AppWidgetManager
                .getInstance(MyApp.instance)
                .getAppWidgetInfo(appWidgetId)

        // getAppWidgetInfo returns null for an id that is not bound to any widget, so the
        // broadcast is skipped in that case.
        val componentName = oneDayWidgetInfo?.provider

        if (componentName == null) {
            Timber.e("updateTappedWidget() componentName == null")
            return
        }

        val intent = Intent()
        Timber.d("updateTappedWidget() componentName.className = ${componentName.className}")
        intent.setClassName(MyApp.instance.packageName, componentName.className)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // An explicit broadcast to the widget's own provider class, limited to the single tapped
        // id, so only that widget updates.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, arrayOf(appWidgetId).toIntArray())
        MyApp.instance.sendBroadcast(intent)
    }

    /**
     * デバッグ用に即時にwidgetの情報を更新する
     */
    fun updateOneDayWidgetsDebug() {
        val provider = ComponentName(MyApp.instance.packageName, OneDayWidgetProvider::class.java.name)
        // Collects every placed instance of the one-day widget so they all update at once.
        val ids = AppWidgetManager.getInstance(MyApp.instance)
                .getAppWidgetIds(provider)

        val intent = Intent()
        intent.setClassName(MyApp.instance.packageName, provider.className)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        MyApp.instance.sendBroadcast(intent)
    }

    /**
     * アプリのレビュー誘導をするかを判定する
     *
     * このバージョンの起動回数が25回or200回のときにレビュー依頼する
     */
    fun requestReviewAsSingle(): Single<Boolean> {
        // firstOrError takes only the first boot-count entity, so the Single gives one answer per
        // call and fails if the processor completes empty.
        val single: Single<Boolean> = currentVersionNobProcessor
            .subscribeOn(Schedulers.io())
            .map { entity ->
                val result = (entity.numberOfBooting == 25) ||
                        (entity.numberOfBooting == 200)
                if (result) {
                    Timber.d("currentVersionNobProcessor この" + "バージョンの起動回数 = ${entity.numberOfBooting} なのでレビュー依頼 開始")
                    // When prompting, addCurrentVersionNobAsCompletable is started here and not
                    // waited for; the result still returns true right away.
                    NumberOfBootingRepository
                        .addCurrentVersionNobAsCompletable()
                        .subscribe()
                } else {
                    Timber.d("currentVersionNobProcessor この" + "バージョンの起動回数 = ${entity.numberOfBooting} なのでレビュー依頼 しない")
                }
                return@map result
            }.firstOrError()

        return single
    }

    /**
     * 現在地データが取れる状態になった or DetailLocationDataRepository#dataSubjectの情報が更新される状態
     * のときのみ、天気変化通知のキーを強制的にONにする非同期処理をかける(リポジトリ的にまだ無かったらのみ)
     */
    private fun forceRegisterForecastNotification(detailLocationPointData: PointData?) {
        Timber.d("forceRegisterForecastNotification() ")
        // Without a point there is no jisCode to subscribe for, so nothing happens.
        detailLocationPointData ?: let {
            Timber.d("forceRegisterForecastNotification() detailLocationPointData == null")
            return
        }

        viewModelScope.launch {
            try {
                val result = forecastNotificationForceSubscribeFlagRepository.getFlag()
                // The saved flag makes the forced subscription happen at most once; after it is
                // saved, later location updates skip this step.
                if (!result) {
                    fcmForecastSettingsDataRepository.subscribe(
                            FcmForecastSettingsData.CompleteData(
                                    detailLocationPointData.jisCode,
                                    true,
                                    false,
                                    true,
                                    false
                            )
                    )

                    // The flag is saved only after subscribe returns without an exception, so a
                    // failure keeps it false and the next emission tries again.
                    forecastNotificationForceSubscribeFlagRepository.save(true)
                }
            } catch (e: Throwable) {
                Timber.e(e, "forecastNotificationForceSubscribeFlagRepository:saveAsSingle:onError():")
            }
        }
    }

    /**
     * The navigation and overflow menus both clear the same notification-dot flag.
     */
    fun onMenuNavigationClicked() {
        viewModelScope.launch {
            notificationDotFlagRepository.save(false)
        }
    }

    fun onMenuMoreClicked() {
        viewModelScope.launch {
            notificationDotFlagRepository.save(false)
        }
    }

    /**
     * Debug action that clears the slide-tutorial flag so the tutorial counts as not seen.
     */
    fun onMenuDebugItemClickedInitSawSlideTutorialFlag() {
        viewModelScope.launch {
            try {
                sawSlideTutorialFlagRepository.save(false)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "onMenuDebugItemClickedInitSawSlideTutorialFlag() ")
            }
        }
    }

    /**
     * Picks coordinates by tab type: the live device location for the current-location tab, the
     * point's own values for a city, and for a facility its own values or, if either is null, the
     * asset map entry for its jisCode. An empty tab list gives (null, null).
     */
    fun getGouuRadarZoomLatLon(): Pair<Double?, Double?> {
        if (tabDataList.isEmpty()) {
            return Pair(null, null)
        }
        // Assumes currentTabPositionLive is non-null and inside the list range; an out-of-range
        // index throws.
        val pair = tabDataList[currentTabPositionLive.value!!]

        val result = when (pair.first) {
            ForecastTabType.CURRENT_LOCATION -> {
                val latitude = MyLocationManager.myLocationSubject.value?.lat
                val longitude = MyLocationManager.myLocationSubject.value?.lon
                Pair(latitude, longitude)
            }
            ForecastTabType.REGISTERED_CITY -> {
                val latitude = pair.second?.lat
                val longitude = pair.second?.lon
                Pair(latitude, longitude)
            }
            ForecastTabType.REGISTERED_FACILITY -> {
                var latitude: Double? = null
                var longitude: Double? = null
                if (pair.second?.lat != null && pair.second?.lon != null) {
                    latitude = pair.second?.lat!!
                    longitude = pair.second?.lon!!
                } else {
                    // lat/lonがnullの場合はjisCodeから地点データを引く
                    MapAssetsManager.instance.jisCodePointDataMap[pair.second?.jisCode]?.let {
                        if (it.lat != null && it.lon != null) {
                            latitude = it.lat!!
                            longitude = it.lon!!
                        }
                    }
                }
                Pair(latitude, longitude)
            }
        }
        return result
    }

    /**
     * Adds "areaId/prefId/" to the base URL, for example base "u/" with areaId 3 and prefId 13
     * gives "u/3/13/". The base URL is returned unchanged when there are no tabs or the current
     * tab has no point.
     */
    private fun getSeasonUrl(defUrl: String): String {
        if (tabDataList.isEmpty()) {
            return defUrl
        }
        val pair = tabDataList[currentTabPositionLive.value!!]

        if (pair.second == null) {
            return defUrl
        }
        val areaId = pair.second!!.areaId
        val prefId = pair.second!!.prefId

        val prefCityIdString = "${areaId}/${prefId}/"

        return "$defUrl$prefCityIdString"
    }

    /**
     * The wind page URL is regional, built from the current tab's area and prefecture ids.
     */
    fun getSeasonKazeUrl(): String {
        val url = MyApp.instance.getString(R.string.web_url_season_kaze)
        return getSeasonUrl(url)
    }

    fun getSeasonSkiUrl(): String {
        val url = MyApp.instance.getString(R.string.web_url_season_ski)
        // 静的
        return url
    }

    /**
     * Pollen uses the regional URL except for prefId 3, 4 or 50, and the base URL when there are
     * no tabs or no point.
     */
    fun getSeasonPollenUrl(): String {
        // prefIdが3, 4, 50の場合は地域別のURLにせずそのまま返す
        val url = MyApp.instance.getString(R.string.web_url_season_kafun)
        if (tabDataList.isEmpty()) {
            return url
        }
        val pair = tabDataList[currentTabPositionLive.value!!]

        if (pair.second == null) {
            return url
        }
        if ((pair.second!!.prefId == 3) || (pair.second!!.prefId == 4) || (pair.second!!.prefId == 50)) {
            return url
        }

        return getSeasonUrl(url)
    }

    /**
     * Cherry-blossom uses the regional URL except for prefId 50.
     */
    fun getSeasonSakuraUrl(): String {
        // prefIdが50の場合は地域別のURLにせずそのまま返す
        val url = MyApp.instance.getString(R.string.web_url_season_sakura)

        if (tabDataList.isEmpty()) {
            return url
        }
        val pair = tabDataList[currentTabPositionLive.value!!]

        if (pair.second == null) {
            return url
        }
        if (pair.second!!.prefId == 50) {
            return url
        }

        return getSeasonUrl(url)
    }

    fun getSeasonGoldenWeekUrl(): String {
        val url = MyApp.instance.getString(R.string.web_url_season_gw)
        // 静的
        return url
    }

    /**
     * The heat-stroke page always goes through getSeasonUrl, so it gets a regional path whenever
     * the current tab has a point.
     */
    fun getSeasonHeatStrokeUrl(): String {
        val url = MyApp.instance.getString(R.string.web_url_season_heat)
        return getSeasonUrl(url)
    }

    fun getSeasonTsuyuUrl(): String {
        val url = MyApp.instance.getString(R.string.web_url_season_tsuyu)
        // 静的
        return url
    }

    /**
     * Autumn-leaves follows the same rule as the sakura page: prefId 50 and missing data give the
     * base URL.
     */
    fun getSeasonKouyouUrl(): String {
        // prefIdが50の場合は地域別のURLにせずそのまま返す
        val url = MyApp.instance.getString(R.string.web_url_season_kouyou)

        if (tabDataList.isEmpty()) {
            return url
        }
        val pair = tabDataList[currentTabPositionLive.value!!]

        if (pair.second == null) {
            return url
        }
        if (pair.second!!.prefId == 50) {
            return url
        }

        return getSeasonUrl(url)
    }

    fun getSeasonHatsuhinodeUrl(): String {
        val url = MyApp.instance.getString(R.string.web_url_season_hatsuhinode)
        // 静的
        return url
    }

    /**
     * The save runs on the io scheduler; because it is added to compositeDisposable, onCleared
     * cancels a save that is still running.
     */
    fun saveRecyclerViewCurrentPosition(currentPagePosition: Int, calledFrom: String) {
        Timber.d("saveRecyclerViewCurrentPosition() called from : $calledFrom")
        compositeDisposable.add(
                tabPositionRepository
                        .saveAsCompletable(currentPagePosition)
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(
                                onError = { throwable: Throwable ->
                                    Timber.e(throwable, "saveRecyclerViewCurrentPosition() called from : $calledFrom")
                                },
                                onComplete = {
                                    Timber.d("saveRecyclerViewCurrentPosition() currentPagePosition = $currentPagePosition")
                                }
                        )
        )
    }

    /**
     * The event is sent only when the terms are accepted, the tutorial has been seen and the
     * point-guide step equals its finish value; otherwise nothing is sent.
     */
    suspend fun fireReadyFiamEventIfConditionsWasMet() {
        val isAcceptTerm = TermOfUseFlagRepository.getFlag()
        val isSawTutorial = SawSlideTutorialFlagRepository.getFlag()
        val isFinishedByGuide = PointGuideStepRepository.getCurrentStep() == StepType.POINT_GUIDE_STEP.finishValue
        if (isAcceptTerm && isSawTutorial && isFinishedByGuide) {
            FirebaseManager.instance.sendEvent(FirebaseEvents.READY_FIAM)
        }
    }
}
