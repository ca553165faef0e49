/*
 * Holds the screen state for one forecast tab, either the current location or a saved point, and
 * refreshes that state from several repositories. onResume, and update or onRefresh for a saved
 * point, run updateVariousData, which awaits each fetch in turn: ad key values, index slots,
 * forecast days, warnings, observed data, reading articles and in-house ads. Results are posted
 * into LiveData, Observable fields or view-data objects changed in place, which views bind to. The
 * pull-to-refresh spinner state comes from two BehaviorSubjects, one for location updating and one
 * for forecast fetching. setupIndexesView has to run before the forecast data arrives, because
 * fillIndexesData only fills index slots that the setup marked visible.
 */
package jwa.or.jp.valnoria.contents.forecast

import android.app.Application
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.MyLocationManager
import jwa.or.jp.valnoria.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.model.data.AmedasPointData
import jwa.or.jp.valnoria.model.data.DaysReadingViewData
import jwa.or.jp.valnoria.model.data.DaysReadingsViewData
import jwa.or.jp.valnoria.model.data.DaysWarnViewData
import jwa.or.jp.valnoria.model.data.ForecastData4Days
import jwa.or.jp.valnoria.model.data.ForecastGamKeyValueData
import jwa.or.jp.valnoria.model.data.InHouseAdsViewData
import jwa.or.jp.valnoria.model.data.IndexViewData
import jwa.or.jp.valnoria.model.data.IndexesType
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.ReadingEntryData
import jwa.or.jp.valnoria.model.data.TenkijpLivedData
import jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData
import jwa.or.jp.valnoria.model.data.WarnType
import jwa.or.jp.valnoria.model.repository.data.DaysReadingDataRepository
import jwa.or.jp.valnoria.model.repository.data.DaysReadingDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.ForecastDaysDataRepository
import jwa.or.jp.valnoria.model.repository.data.ForecastDaysDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.model.repository.data.ForecastGamKeyValueDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.InHouseAdsDataRepository
import jwa.or.jp.valnoria.model.repository.data.InHouseAdsDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.TenkijpLivedDataRepository
import jwa.or.jp.valnoria.model.repository.data.TenkijpLivedDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.WarnDataRepository
import jwa.or.jp.valnoria.model.repository.data.WarnDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.forecastpoint.indexes.DaysIndexesRepository
import jwa.or.jp.valnoria.util.IndexesBatchManager
import jwa.or.jp.valnoria.util.Utils
import jwa.or.jp.valnoria.util.isMainThread
import kotlinx.coroutines.launch
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

/**
 * The tab type and pointData are fixed for the instance's lifetime. When pointData is null,
 * updateVariousData returns at once, so only the default and initial values are ever shown.
 */
class DaysForecastViewModel(
    app: Application,
    private val forecastTabType: ForecastTabType,
    val pointData: PointData?
) : AndroidViewModel(app) {
    /**
     * Holds the subscriptions made in init. onCleared clears it so the shared location streams
     * stop posting into this instance.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * An empty string means there is no error to show. A failed forecast fetch posts a message
     * here, and clearNetworkErrorSnackBarTextLive resets it to empty.
     */
    private val _networkErrorSnackBarTextLive = MutableLiveData("")
    val networkErrorSnackBarTextLive: LiveData<String> = _networkErrorSnackBarTextLive

    // 現在地天気で特有のRx
    val locationRequestErrorProcessor: PublishProcessor<Throwable> = if (forecastTabType == ForecastTabType.CURRENT_LOCATION) {
        // The current-location tab listens to the location manager's shared error stream. Other
        // tabs get a private processor that nothing in this class emits to, so their location
        // error flag stays false.
        MyLocationManager.updateRequestErrorProcessor
    } else {
        PublishProcessor.create()
    }

    /**
     * Set from locationRequestErrorProcessor in init. It is true for any emitted Throwable except
     * a MyLocationManager.NoErrorDefaultThrowable, which acts as the signal that clears the error.
     */
    val isLocationErrorLive = MutableLiveData<Boolean>().apply {
        value = false
    }

    // 現在地でのみ使う
    private val isUpdatingLocationDataSubject: BehaviorSubject<Boolean> = if (forecastTabType == ForecastTabType.CURRENT_LOCATION) {
        // For the current-location tab, this is the location manager's own subject, so a location
        // update started anywhere shows the refresh spinner here as well.
        MyLocationManager.isUpdatingSubject
    } else {
        // Other tabs never update location, so a constant false lets the spinner follow
        // isGettingForecastDataSubject alone.
        BehaviorSubject.createDefault(false)
    }
    /**
     * Set true at the start of updateVariousData. updateForecastDaysData sets it false on both
     * success and failure, so the spinner stops once the forecast fetch ends.
     */
    private val isGettingForecastDataSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Combined value of the two subjects in init. It is true while either a location update or a
     * forecast fetch is running.
     */
    val swipeRefreshingLive = MutableLiveData<Boolean>().apply {
        value = false
    }
    val forecastTabTypeLive = MutableLiveData<ForecastTabType>().apply {
        value = forecastTabType
    }
    val debugCityNameTextObs = ObservableField<String>("debug")
    val debugTextObs = ObservableField<String>("debug")
    /**
     * Despite its name, this posts false when a key-value fetch starts and true once it ends,
     * whether the fetch succeeded or not. Read it as "fetch finished".
     */
    private val _isFetchingGamKeyValueLive = MutableLiveData<Boolean>(false)
    val isGamKeyValueLive: LiveData<Boolean> = _isFetchingGamKeyValueLive

    //// 警報等情報
    private val warnDataRepository: WarnDataRepository = WarnDataRepositoryImpl()
    /**
     * Starts at NONE, so no warning is shown before the first fetch. updateWarnData also falls
     * back to NONE when the fetch fails.
     */
    private val _warnViewDataLive = MutableLiveData<DaysWarnViewData>(DaysWarnViewData(WarnType.NONE))
    val warnViewDataLive: LiveData<DaysWarnViewData> = _warnViewDataLive


    //// 4予報分データ　最初の4日分
    private val forecastDaysDataRepository: ForecastDaysDataRepository = ForecastDaysDataRepositoryImpl()

    /**
     * The today/tomorrow and after-N-days LiveData are each filled by fillForecastData from one
     * position of the fetched lists. A slot whose entry is missing keeps its earlier value.
     */
    private val _todayViewDataLive = MutableLiveData<TodayAndTomorrowViewData>()
    val todayViewDataLive: LiveData<TodayAndTomorrowViewData> = _todayViewDataLive
    private val _tomorrowViewDataLive = MutableLiveData<TodayAndTomorrowViewData>()
    val tomorrowViewDataLive: LiveData<TodayAndTomorrowViewData> = _tomorrowViewDataLive

    private val _after02DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after02DaysViewDataLive: LiveData<AfterNDaysViewData> = _after02DaysViewDataLive
    private val _after03DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after03DaysViewDataLive: LiveData<AfterNDaysViewData> = _after03DaysViewDataLive
    private val _after04DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after04DaysViewDataLive: LiveData<AfterNDaysViewData> = _after04DaysViewDataLive
    private val _after05DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after05DaysViewDataLive: LiveData<AfterNDaysViewData> = _after05DaysViewDataLive
    private val _after06DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after06DaysViewDataLive: LiveData<AfterNDaysViewData> = _after06DaysViewDataLive
    private val _after07DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after07DaysViewDataLive: LiveData<AfterNDaysViewData> = _after07DaysViewDataLive
    private val _after08DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after08DaysViewDataLive: LiveData<AfterNDaysViewData> = _after08DaysViewDataLive
    private val _after09DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after09DaysViewDataLive: LiveData<AfterNDaysViewData> = _after09DaysViewDataLive
    private val _after10DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after10DaysViewDataLive: LiveData<AfterNDaysViewData> = _after10DaysViewDataLive
    private val _after11DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after11DaysViewDataLive: LiveData<AfterNDaysViewData> = _after11DaysViewDataLive
    private val _after12DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after12DaysViewDataLive: LiveData<AfterNDaysViewData> = _after12DaysViewDataLive
    private val _after13DaysViewDataLive = MutableLiveData<AfterNDaysViewData>()
    val after13DaysViewDataLive: LiveData<AfterNDaysViewData> = _after13DaysViewDataLive
    val isOpenTwoWeeksViewLive = MutableLiveData<Boolean>(false)



    //// 指数関係情報
    val isVisibleIndexesViewObs = ObservableBoolean(false)
    /**
     * The five index slots are changed in place rather than replaced. setupIndexesView sets
     * visibility, name, type and click listener, and fillEachIndexesData later sets rank and url.
     */
    var index1ViewData = IndexViewData(false, "---", null)
    var index2ViewData = IndexViewData(false, "---", null)
    var index3ViewData = IndexViewData(false, "---", null)
    var index4ViewData = IndexViewData(false, "---", null)
    var index5ViewData = IndexViewData(false, "---", null)
    private val daysIndexesRepository = DaysIndexesRepository()


    ////きしょうちょう関係情報
    private val _tenkijpLivedDataLive = MutableLiveData<TenkijpLivedData>()
    val tenkijpLivedDataLive: LiveData<TenkijpLivedData> = _tenkijpLivedDataLive
    private val tenkijpLivedDataRepository: TenkijpLivedDataRepository = TenkijpLivedDataRepositoryImpl()


    ////日直関係情報
    private val daysReadingDataRepository: DaysReadingDataRepository = DaysReadingDataRepositoryImpl()
    /**
     * Its three reading slots are filled in place by convertReadingData2ViewData.
     */
    val daysReadingsViewData: DaysReadingsViewData = DaysReadingsViewData()
    val isOpenHoursDrawerObs = ObservableBoolean(false)


    // 自前広告関連情報
    private val inHouseAdsRepository: InHouseAdsDataRepository = InHouseAdsDataRepositoryImpl()
    /**
     * Posted only when the in-house ad fetch succeeds. On failure the previous ad stays.
     */
    val inHouseAdsViewDataLive = MutableLiveData<InHouseAdsViewData>()


    // GamKeyValue
    var forecastGamKeyValueData: ForecastGamKeyValueData? = null
        /**
         * Written only by updateGamKeyValue on success. It stays null until the first successful
         * fetch, and keeps its old value after a failed one.
         */
        private set
    private val gamKeyValueDataRepository: ForecastGamKeyValueDataRepository = ForecastGamKeyValueDataRepositoryImpl()

    // 広告常時アタリが出方のコントロール変数
    var isAdLoadingStarted4Infeed1 = false
    /**
     * These flags are reset to false on every onResume.
     */
    var isAdLoadingStarted4Infeed2 = false
    var isAdLoadingStarted4Rectangle = false


    // 天気予報データの更新に成功したのかどうかを管理する変数
    var isSuccessUpdateForecastData4Days = false

    //// トップ画像シェア
    val shareTitleTextLive = MutableLiveData<String>().apply {
        // postValue is used while the object is being built, so observers get the title later on
        // the main thread. It becomes "<jisName>の天気" for a known point and an empty string when
        // pointData is null.
        this.postValue(pointData?.run {
            "${jisName}の天気"
        } ?: run { "" })
    }

    val shareDateTimeTextLive = MutableLiveData<String>()

    companion object {
        fun getViewModelKey(
            forecastTabType: ForecastTabType,
            pointData: PointData?
        ): String {
            // Joins the tab type name and the point's managedId with an underscore. For example,
            // CURRENT_LOCATION with a null pointData gives "CURRENT_LOCATION_null". Distinct
            // points or tabs get distinct keys only as far as managedId is distinct.
            return "${forecastTabType.name}_${pointData?.managedId}"
        }
    }

    init {
        // The init steps wire the location error stream into isLocationErrorLive. They then derive
        // swipeRefreshingLive from the two busy subjects and set the first share timestamp.
        Timber.d("DaysForecastViewModel() コンストラクタ")
        debugCityNameTextObs.set(pointData?.jisName)


        // 現在地天気特有のRxを監視
        locationRequestErrorProcessor.subscribeBy(
            onError = { error ->

            },
            onNext = { error ->
                isLocationErrorLive.postValue(error !is MyLocationManager.NoErrorDefaultThrowable)
            }
        )
            .addTo(compositeDisposable)
        // A BehaviorSubject replays its current value on subscribe, so this posts an initial
        // spinner state right away. If location updating is true, the spinner is true. Otherwise
        // it follows the forecast-fetch flag. For example, location false and forecast true gives
        // true.
        isUpdatingLocationDataSubject
            .subscribeBy(
                onError = {

                },
                onNext = {
                    Timber.d("init isUpdatingLocationDataSubject onNext() $it ${isGettingForecastDataSubject.value}")
                    swipeRefreshingLive.postValue(if (it) {
                        it
                    } else {
                        isGettingForecastDataSubject.value!!
                    })
                }
            )
            .addTo(compositeDisposable)

        // Mirrors the subscription above from the forecast side, so a change to either subject
        // gives the same OR of the two values. Location true and forecast false still gives true.
        isGettingForecastDataSubject
            .subscribeBy(
                onError = {

                },
                onNext = {
                    Timber.d("init isGettingForecastDataSubject onNext() ${isUpdatingLocationDataSubject.value} $it")
                    swipeRefreshingLive.postValue(if (isUpdatingLocationDataSubject.value!!) {
                        isUpdatingLocationDataSubject.value!!
                    } else {
                        it
                    })
                }
            )
            .addTo(compositeDisposable)

        // This observer only logs. It is registered with observeForever, so it needs no lifecycle
        // owner.
        swipeRefreshingLive.observeForever {
            Timber.d("swipeRefreshingLive.observeForever swipeRefreshingLive = ${it}")

        }

        updateShareTimeText()
    }


    override fun onCleared() {
        // Disposes the init subscriptions before the base cleanup. This matters most for the
        // current-location tab, whose subjects belong to the location manager and outlive this
        // ViewModel.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Resets the ad-loading flags, then refreshes all data directly. Unlike update, this never
     * takes the location branch, even for the current-location tab.
     */
    suspend fun onResume(
        onClickIndexesAddButton: () -> Unit
    ) {
        // 広告常時アタリの変数をリセット
        isAdLoadingStarted4Infeed1 = false
        isAdLoadingStarted4Infeed2 = false
        isAdLoadingStarted4Rectangle = false

        updateVariousData(
            onClickIndexesAddButton,
            "${DaysForecastViewModel::class.java.simpleName} onResume()"
        )
    }

    /**
     * 予報データをViewDataへ反映
     */
    private fun updateForecastViewData(updateData: ForecastData4Days) {
        // Pushes one fetched forecast into the day slots and the index slots, then sets a debug
        // line showing when the data was made.
        Timber.d("updateForecastViewData() ${pointData?.jisName} のForecastデータを更新")

        // 4日予報
        fillForecastData(
            updateData.todayTomorrowData.entries,
            updateData.after2To13DaysData.entries
        )

        // 指数関係情報
        fillIndexesData(
            updateData.indexes
        )

        // テスト表示
        val updateDateString = DateFormat.format(
            "yyyy/MM/dd kk:mm:ss",
            updateData.timestamp.toLong() * 1000
        )
        // The timestamp is read as seconds and multiplied by 1000 for DateFormat, which takes
        // milliseconds. For example, a timestamp of 60 becomes 60000 ms.
        debugTextObs.set("更新 : ${pointData?.jisName} timestamp:$updateDateString")
    }

    /**
     *  - 現在地 or 保存地点の天気データ更新
     */
    suspend fun update(
        mainActivity: MainActivity,
        onClickIndexesAddButton: () -> Unit,
        calledFrom: String
    ) {
        // 現在地の場合
        if (forecastTabTypeLive.value == ForecastTabType.CURRENT_LOCATION) {
            // The current-location tab only asks for a new location here and returns. It does not
            // call updateVariousData in this path.
            updateLocation(mainActivity, calledFrom)
            return
        }

        // それ以外（都市指定の場合）
        updateVariousData(
            onClickIndexesAddButton,
            calledFrom
        )
    }

    /**
     * Starts updateLocationCoroutine in viewModelScope only when the location manager's busy flag
     * is known and false. A null or true value skips it, so repeated refreshes do not start
     * overlapping location requests.
     */
    private fun updateLocation(mainActivity: MainActivity, calledFrom: String) {
        Timber.d("updateLocation() calledFrom = ${calledFrom}")
        val isUpdatingLocation = MyLocationManager.isUpdatingSubject.value
        Timber.d("updateLocation() isUpdatingLocation = ${isUpdatingLocation}")
        if (isUpdatingLocation != null && !isUpdatingLocation) {
            viewModelScope.launch {
                updateLocationCoroutine(mainActivity)
            }
        }
    }

    /**
     * いろんなデータの更新を集約してるだけ
     */
    private suspend fun updateVariousData(
        onClickIndexesAddButton: () -> Unit,
        calledFrom: String
    ) {


        // Copied to a local so the null check smart-casts it for the calls below.
        val pointData = pointData
        Timber.d("updateVariousData() pointData?.jisName = ${pointData?.jisName} calledFrom = ${calledFrom}")
        if (pointData == null) {
            Timber.d("updateVariousData() pointData == null calledFrom = ${calledFrom}")
            return
        }

        // Turns the refresh spinner on before the first await. updateForecastDaysData is the step
        // that turns it off.
        isGettingForecastDataSubject.onNext(true)

        // GamKeyValue関係
        updateGamKeyValue(pointData)

        // インデックスエリアのセットアップ
        setupIndexesView(onClickIndexesAddButton)

        // 4日予報
        updateForecastDaysData(pointData)

        // 警報
        updateWarnData(pointData)


        // きしょうちょう
        updateTenkijpLivedData(pointData)

        // 日直
        updateDaysReadingData(pointData)

        // 自前広告
        updateInHouseAds()
    }

    /**
     * The repository returns a pair, and only its second part is used as the forecast. On success
     * the busy flag is cleared first, so the spinner stops before the view data is filled. On
     * failure the success flag is cleared and an error message is posted. Current-location tabs
     * get a "(現在地)" prefix on that message.
     */
    private suspend fun updateForecastDaysData(pointData: PointData) {
        try {
            val forecastData = forecastDaysDataRepository.getForecastData4DaysData(pointData)
            Timber.d("updateForecastDaysData: 予報データが更新されました ${pointData.jisName}")
            isGettingForecastDataSubject.onNext(false)
            isSuccessUpdateForecastData4Days = true
            updateForecastViewData(forecastData.second)
        } catch (error: Throwable) {
            Timber.e(error,"updateForecastDaysData: エラー: 取得失敗 ${pointData.jisName}(${pointData.jisCode})")
            isSuccessUpdateForecastData4Days = false
            val textHead = when (forecastTabType) {
                ForecastTabType.CURRENT_LOCATION -> "(現在地)"
                else -> ""
            }
            isGettingForecastDataSubject.onNext(false)
            _networkErrorSnackBarTextLive.postValue(textHead + "${pointData.jisName} の天気予報の取得に失敗しました。")
        }
    }

    private suspend fun updateWarnData(pointData: PointData) {
        try {
            val warnData = warnDataRepository.getWarnData(pointData)
            // Priority is special warning, then warning, then alert, and only a value of exactly 1
            // counts. For example, isWarn 1 with isAlert 1 gives WARN.
            val warnType = if (warnData.second.isSpecialWarn == 1) {
                WarnType.SPECIAL_WARN
            } else if (warnData.second.isWarn == 1) {
                WarnType.WARN
            } else if (warnData.second.isAlert == 1) {
                WarnType.ALERT
            } else {
                WarnType.NONE
            }
            _warnViewDataLive.postValue(DaysWarnViewData(warnType))
            Timber.d("updateWarnData() ${pointData.jisName} の警報・注意報データを更新しました")
        } catch (error: Throwable) {
            Timber.e(error,"updateWarnData() エラー: 取得失敗 ${pointData.jisName}(${pointData.jisCode})")
            // A failed fetch replaces any earlier warning state with NONE, so an old warning is
            // not kept on screen.
            _warnViewDataLive.postValue(DaysWarnViewData(WarnType.NONE))
        }
    }


    /**
     * きしょうちょう
     */
    private suspend fun updateTenkijpLivedData(pointData: PointData) {
        // Builds the lookup key for observed data from the point's prefecture and AMeDAS fields.
        val amedasPointData = AmedasPointData(
            pointData.prefId,
            pointData.prefName,
            pointData.amedasCode,
            pointData.amedasName,
        )
        try {
            val tenkijpLivedData = tenkijpLivedDataRepository.getTenkijpLivedData(amedasPointData)
            // On failure the error is only logged, and the LiveData keeps its earlier value.
            _tenkijpLivedDataLive.postValue(tenkijpLivedData.second)
        } catch (error: Throwable) {
            Timber.e(error, "updateTenkijpLivedData() ")
        }
    }


    private suspend fun updateDaysReadingData(pointData: PointData) {

        try {
            // Only the second part of the returned pair is used. Its entry list is mapped into at
            // most three reading slots.
            val daysReaingData = daysReadingDataRepository.getDaysReadingData(pointData)
            convertReadingData2ViewData(daysReaingData.second.entryDataList)
            Timber.d("updateDaysReadingData ${pointData.jisName} DaysReadingデータを更新しました")
        } catch(error: Throwable) {
            Timber.e("updateDaysReadingData ${pointData.jisName} DaysReadingデータを取得できませんでした")
        }
    }

    private suspend fun updateGamKeyValue(pointData: PointData) {
        try {
            // Posts false so observers know a fetch is under way. Both the success and failure
            // paths post true afterwards, so waiting observers always get a finish signal.
            _isFetchingGamKeyValueLive.postValue(false)
            val gamKeyValueData =
                gamKeyValueDataRepository.getForecastGamKeyValueData(pointData)
            forecastGamKeyValueData = gamKeyValueData.second
            _isFetchingGamKeyValueLive.postValue(true)
            Timber.d("updateGamKeyValue() ${pointData.jisName} のGamKeyValueを更新しました")
        } catch (error: Throwable) {
            Timber.e(error, "updateGamKeyValue() ${pointData.jisName} のGamKeyValueを取得できませんでした")
            _isFetchingGamKeyValueLive.postValue(true)
        }
    }

    private suspend fun updateInHouseAds() {
        try {
            // Copies title, body, image URL and link from the second part of the returned pair
            // into a new view object.
            val inHouseAdsData = inHouseAdsRepository.getInHouseAdsData()
            inHouseAdsViewDataLive.postValue(
                InHouseAdsViewData(
                    inHouseAdsData.second.title,
                    inHouseAdsData.second.body,
                    inHouseAdsData.second.imageUrl,
                    inHouseAdsData.second.url
                )
            )
        } catch (error: Throwable) {
            Timber.e(error, "updateInHouseAds() ")
        }
    }

    suspend fun onRefresh(
        mainActivity: MainActivity,
        onClickIndexesAddButton: () -> Unit
    ) {
        // Refresh goes through update, so a pull on the current-location tab asks for a new
        // location instead of fetching forecast data directly.
        update(
            mainActivity,
            onClickIndexesAddButton,
            "${DaysForecastViewModel::class.java.simpleName} onRefresh()"
        )
    }


    private fun fillForecastData(
        todayAndTomorrowEntryList: List<ForecastData4Days.TodayTomorrowEntry>,
        after2To13DaysEntryList: List<ForecastData4Days.After2To13DaysEntry>
    ) {
        // Resources and the package name are read once and passed to each view-data builder to
        // resolve icon names.
        val context = MyApp.instance
        val resource = context.resources
        val packageName = context.packageName

        if (todayAndTomorrowEntryList.isNotEmpty()) {
            val todayData = todayAndTomorrowEntryList[0]
            _todayViewDataLive.postValue(
                createTodayTomorrowViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    todayData
                )
            )
        }

        if (todayAndTomorrowEntryList.size >= 2) {
            val tomorrowData = todayAndTomorrowEntryList[1]
            _tomorrowViewDataLive.postValue(
                createTodayTomorrowViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    tomorrowData
                )
            )
        }

        // Entry i of the after-2-to-13-days list feeds the slot for day i + 2, up to 12 entries. A
        // list of 5 entries fills days 2 through 6 and leaves days 7 through 13 as they were.
        // Extra entries beyond 12 are ignored.
        if (after2To13DaysEntryList.isNotEmpty()) {
            val after02DaysData = after2To13DaysEntryList[0]
            _after02DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after02DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 2) {
            val after03DaysData = after2To13DaysEntryList[1]
            _after03DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after03DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 3) {
            val after04DaysData = after2To13DaysEntryList[2]
            _after04DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after04DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 4) {
            val after05DaysData = after2To13DaysEntryList[3]
            _after05DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after05DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 5) {
            val after06DaysData = after2To13DaysEntryList[4]
            _after06DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after06DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 6) {
            val after07DaysData = after2To13DaysEntryList[5]
            _after07DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after07DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 7) {
            val after08DaysData = after2To13DaysEntryList[6]
            _after08DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after08DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 8) {
            val after09DaysData = after2To13DaysEntryList[7]
            _after09DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after09DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 9) {
            val after10DaysData = after2To13DaysEntryList[8]
            _after10DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after10DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 10) {
            val after11DaysData = after2To13DaysEntryList[9]
            _after11DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after11DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 11) {
            val after12DaysData = after2To13DaysEntryList[10]
            _after12DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after12DaysData
                )
            )
        }

        if (after2To13DaysEntryList.size >= 12) {
            val after13DaysData = after2To13DaysEntryList[11]
            _after13DaysViewDataLive.postValue(
                createAfterNDaysViewData(
                    resource,
                    packageName,
                    this@DaysForecastViewModel,
                    after13DaysData
                )
            )
        }
    }

    private fun createTodayTomorrowViewData(
        resource: Resources,
        packageName: String,
        model: DaysForecastViewModel,
        todayAndTomorrowEntry: ForecastData4Days.TodayTomorrowEntry
    ): TodayAndTomorrowViewData {
        // Resolves the drawable by name. getIdentifier returns 0 when the name is unknown.
        val iconId = resource.getIdentifier(
            todayAndTomorrowEntry.weatherIconIdName,
            "drawable",
            packageName
        )
        // Holiday flags are compared as the string "1". Any other value counts as not a holiday.
        val dayOfWeekColor =
            model.selectWeekColorInt(
                todayAndTomorrowEntry.dayOfWeek,
                todayAndTomorrowEntry.isHolyDay == "1"
            )
        val pAmVisible = model.judgePercentVisible(todayAndTomorrowEntry.precipitationAm)
        val pPmVisible = model.judgePercentVisible(todayAndTomorrowEntry.precipitationPm)
        // When Utils.getDrawableResource returns null for the resolved id, the week_no_data
        // drawable is used instead.
        return TodayAndTomorrowViewData(
            dayOfWeekTextColor = dayOfWeekColor,
            entry = todayAndTomorrowEntry,
            weatherIconDrawable = Utils.getDrawableResource(iconId) ?: Utils.getDrawableResource(R.drawable.week_no_data)!!,
            pAmVisible = pAmVisible,
            pPmVisible = pPmVisible
        )
    }

    private fun createAfterNDaysViewData(
        resource: Resources,
        packageName: String,
        model: DaysForecastViewModel,
        after2To13DaysEntry: ForecastData4Days.After2To13DaysEntry
    ): AfterNDaysViewData {
        val iconId = resource.getIdentifier(
            after2To13DaysEntry.weatherIconIdName,
            "drawable",
            packageName
        )
        // The day colour and icon fallback work as in createTodayTomorrowViewData. This builder
        // has a single whole-day precipitation flag instead of separate AM and PM flags.
        val dayOfWeekColor = model.selectWeekColorInt(after2To13DaysEntry.dayOfWeek, after2To13DaysEntry.isHolyDay == "1")
        return AfterNDaysViewData(
            dayOfWeekTextColor = dayOfWeekColor,
            entry = after2To13DaysEntry,
            weatherIconDrawable = Utils.getDrawableResource(iconId) ?: Utils.getDrawableResource(R.drawable.week_no_data)!!,
            pVisible = model.judgePercentVisible(after2To13DaysEntry.precipitationDay),
        )
    }

    /**
     * 曜日テキストの色を選択
     */
    private fun selectWeekColorInt(youbi: String?, isHolyDay: Boolean): Int {
        // "土" uses the min-temperature colour, "日" uses the max-temperature colour, and any other
        // label, including null, uses black.
        val colorInt = when (youbi) {
            "土" -> {
                Utils.getColorResource(R.color.text_color_min_temp)
            }
            "日" -> {
                Utils.getColorResource(R.color.text_color_max_temp)
            }
            else -> {
                Utils.getColorResource(R.color.text_color_black)
            }
        }
        // A holiday always uses the max-temperature colour, whatever the day label is. For
        // example, "土" with isHolyDay true gives text_color_max_temp.
        return if (isHolyDay) {
            Utils.getColorResource(R.color.text_color_max_temp)
        } else {
            colorInt
        }
    }

    private fun judgePercentVisible(p: String?): Boolean {
        // A percentage is hidden for null, the "---" placeholder or an empty string. Any other
        // text, such as "30", is shown.
        return if (p == null || p == "---" || p.isEmpty()) {
            false
        } else {
            true
        }
    }

    /**
     * 指数エリア表示のセットアップ
     */
    private suspend fun setupIndexesView(
        onClickIndexesAddButton: () -> Unit
    ) {
        Timber.d("setupIndexesView() ${pointData?.jisName}")
        val localPointData = pointData ?: return
        // Returns without touching the slots when there is no point or tab type, so the slots keep
        // their earlier state.
        val localForecastTabType = forecastTabTypeLive.value ?: return

        val indexesTypeList =
            when (localForecastTabType) {
                ForecastTabType.CURRENT_LOCATION -> {
                    daysIndexesRepository.find4CurrentLocation().map { it.indexesType }
                }
                else -> {
                    // When the batch flag is set, saved points use the same index list as the
                    // current location. Otherwise each point uses its own list, looked up by
                    // managedId.
                    if (IndexesBatchManager.get(getApplication())) {
                        // バッチ処理で全部保存している場合
                        daysIndexesRepository.find4CurrentLocation().map { it.indexesType }
                    } else {
                        // バッチ処理で保存されていない場合
                        daysIndexesRepository.find(localPointData.managedId).map { it.indexesType }
                    }
                }
            }

        // 1つ目のデータがあるかチェック
        if (indexesTypeList.size >= 1) {
            // The first slot decides whether the whole index area is visible. An empty list hides
            // the area and resets slot 1.
            val indexType = indexesTypeList[0]
            val title = indexType.label
            isVisibleIndexesViewObs.set(true)
            index1ViewData.apply {
                isVisible = true
                indexName = title
                this.indexType = indexType
            }
        } else {
            isVisibleIndexesViewObs.set(false)
            index1ViewData.apply {
                isVisible = false
                indexName = "---"
                indexType = null
            }
        }
        // Listeners are rebuilt on each setup so they hold the latest callback and the slot's
        // current data.
        index1ViewData.onClickListener = IndexOnClickListener(
            index1ViewData,
            onClickIndexesAddButton
        )

        // 2つ目のデータがあるかチェック
        if (indexesTypeList.size >= 2) {
            // Slots 2 to 5 follow one rule. Slot k shows index k when the list has at least k
            // entries. It shows the "追加" add button when the list has exactly k - 1 entries, and
            // is hidden otherwise. For example, 2 entries show slots 1 and 2, put the add button
            // in slot 3, and hide slots 4 and 5. With 5 or more entries, no add button appears.
            val indexType = indexesTypeList[1]
            val title = indexType.label
            index2ViewData.apply {
                isVisible = true
                indexName = title
                this.indexType = indexType
                isAddButtonFlag = false
            }
        } else {
            if (indexesTypeList.size == 1) {
                index2ViewData.apply {
                    isVisible = true
                    indexName = "追加"
                    indexType = null
                    isAddButtonFlag = true
                }
            } else {
                index2ViewData.apply {
                    isVisible = false
                    indexName = "---"
                    indexType = null
                    isAddButtonFlag = false
                }
            }
        }
        index2ViewData.onClickListener = IndexOnClickListener(
            index2ViewData,
            onClickIndexesAddButton
        )

        // 3つ目のデータがあるかチェック
        if (indexesTypeList.size >= 3) {
            val indexType = indexesTypeList[2]
            val title = indexType.label
            index3ViewData.apply {
                isVisible = true
                indexName = title
                this.indexType = indexType
                isAddButtonFlag = false
            }
        } else {
            if (indexesTypeList.size == 2) {
                index3ViewData.apply {
                    isVisible = true
                    indexName = "追加"
                    indexType = null
                    isAddButtonFlag = true
                }
            } else {
                index3ViewData.apply {
                    isVisible = false
                    indexName = "---"
                    indexType = null
                    isAddButtonFlag = false
                }
            }
        }
        index3ViewData.onClickListener = IndexOnClickListener(
            index3ViewData,
            onClickIndexesAddButton
        )

        // 4つ目のデータがあるかチェック
        if (indexesTypeList.size >= 4) {
            val indexType = indexesTypeList[3]
            val title = indexType.label
            index4ViewData.apply {
                isVisible = true
                indexName = title
                this.indexType = indexType
                isAddButtonFlag = false
            }
        } else {
            if (indexesTypeList.size == 3) {
                index4ViewData.apply {
                    isVisible = true
                    indexName = "追加"
                    indexType = null
                    isAddButtonFlag = true
                }
            } else {
                index4ViewData.apply {
                    isVisible = false
                    indexName = "---"
                    indexType = null
                    isAddButtonFlag = false
                }
            }
        }
        index4ViewData.onClickListener = IndexOnClickListener(
            index4ViewData,
            onClickIndexesAddButton
        )

        // 5つ目のデータがあるかチェック
        if (indexesTypeList.size >= 5) {
            val indexType = indexesTypeList[4]
            val title = indexType.label
            index5ViewData.apply {
                isVisible = true
                indexName = title
                this.indexType = indexType
                isAddButtonFlag = false
            }
        } else {
            if (indexesTypeList.size == 4) {
                index5ViewData.apply {
                    isVisible = true
                    indexName = "追加"
                    indexType = null
                    isAddButtonFlag = true
                }
            } else {
                index5ViewData.apply {
                    isVisible = false
                    indexName = "---"
                    indexType = null
                    isAddButtonFlag = false
                }
            }
        }
        index5ViewData.onClickListener = IndexOnClickListener(
            index5ViewData,
            onClickIndexesAddButton
        )

    }

    /**
     * Synchronized on the ViewModel instance, so two forecast results cannot fill the five slots
     * at the same time.
     */
    @Synchronized
    private fun fillIndexesData(indexesData: ForecastData4Days.IndexesData) {
        Timber.d("fillIndexesData() ${pointData?.jisName}")

        // Skips filling when setupIndexesView found no indexes.
        if (!isVisibleIndexesViewObs.get()) {
            return
        }

        val indexesEntryMap = indexesData.indexesTypeMap

        fillEachIndexesData(index1ViewData, indexesEntryMap)
        fillEachIndexesData(index2ViewData, indexesEntryMap)
        fillEachIndexesData(index3ViewData, indexesEntryMap)
        fillEachIndexesData(index4ViewData, indexesEntryMap)
        fillEachIndexesData(index5ViewData, indexesEntryMap)
    }

    private fun fillEachIndexesData(
        viewData: IndexViewData,
        indexesEntryMap: Map<IndexesType, ForecastData4Days.IndexesEntry>,
    ) {
        Timber.d("fillEachIndexesData() ${pointData?.jisName}")
        // Only slots that show a real index are filled. Hidden slots, add-button slots and slots
        // without a type return early.
        val indexType = viewData.indexType
        val isVisible = viewData.isVisible
        val addButtonFlag = viewData.isAddButtonFlag

        // インデックスのView表示・非・追加ボタン表示になってる場合は処理しない
        if (!isVisible || addButtonFlag || indexType == null) {
            return
        }

        // データが存在するかチェック
        if (!indexesEntryMap.containsKey(indexType)) {
            return
        }

        // Returns early when the fetched data has no entry for this slot's index type, so the slot
        // keeps its earlier rank and url.
        val item = indexesEntryMap[indexType] ?: return
        val imageUrl = item.url
        val rank = item.rank
        // The rank arrives as text and is parsed to an Int. A null or non-numeric rank becomes 0.
        // For example, "3" gives 3 and "abc" gives 0.
        val rankInt = if (rank != null) {
            try {
                rank.toInt()
            } catch (e: Exception) {
                Timber.e(e, "fillIndexesData() String to Intでエラー")
                0
            }
        } else {
            0
        }

        Timber.d("fillEachIndexesData(): ${pointData?.jisName} 正常にセットされました")

        // Sets rank and url on the shared slot object and then calls notifyChange on it.
        viewData.apply {
            this.rank = rankInt
            this.url = imageUrl
        }.notifyChange()
    }

    /**
     * 取得した日直データをViewDataに反映
     */
    private fun convertReadingData2ViewData(readingEntryDataList: List<ReadingEntryData>) {
        // Maps up to the first three entries, in order, into daysReading0, 1 and 2. Slots without
        // a matching entry keep their earlier content.
        if (readingEntryDataList.size >= 1) {
            val daysReadingViewData = daysReadingsViewData.daysReading0
            convertEachReadingData2ViewData(daysReadingViewData, readingEntryDataList[0])
        }
        if (readingEntryDataList.size >= 2) {
            val daysReadingViewData = daysReadingsViewData.daysReading1
            convertEachReadingData2ViewData(daysReadingViewData, readingEntryDataList[1])
        }
        if (readingEntryDataList.size >= 3) {
            val daysReadingViewData = daysReadingsViewData.daysReading2
            convertEachReadingData2ViewData(daysReadingViewData, readingEntryDataList[2])
        }
    }

    private fun convertEachReadingData2ViewData(viewData: DaysReadingViewData, data: ReadingEntryData) {
        val iconDrawable :Drawable?
        val iconTitle :String
        // The article type picks the icon and its label. "generalCondition" reuses the entry's own
        // title as the label, two other types get fixed labels, and any other type gets a
        // transparent icon with an empty label.
        when(data.articleType) {
            "generalCondition" -> {
                iconDrawable = Utils.getDrawableResource(R.drawable.icon_reading_generalcondition)
                iconTitle = data.title
            }
            "forecaster_diary" -> {
                iconDrawable = Utils.getDrawableResource(R.drawable.icon_reading_diary)
                iconTitle = "日直予報士"
            }
            "suppl" -> {
                iconDrawable = Utils.getDrawableResource(R.drawable.icon_reading_suppl)
                iconTitle = "tenki.jpサプリ"
            }
            else -> {
                iconDrawable = Utils.getDrawableResource(R.drawable.transparency)
                iconTitle = ""
            }
        }

        // Every slot field is overwritten, so no content from an earlier article remains.
        viewData.apply {
            title = data.title
            summary = data.bodyLead
            imageUrl = data.image
            url = data.permalink
            this.iconDrawable = iconDrawable
            iconText = iconTitle
            dateTime = data.publicDatetime

        }
    }

    fun updateShareTimeText() {
        val pattern = "MM/dd HH:mm"
        val formatter = DateTimeFormatter.ofPattern(pattern)
        // Locale.JAPAN only sets the calendar's locale. The time is the current instant in the
        // device's default time zone, formatted as month/day hour:minute in 24-hour time.
        val c = Calendar.getInstance(Locale.JAPAN)
        val now = DateTimeUtils.toZonedDateTime(c)

        val newText = MyApp.instance.getString(R.string.days_forecast_share_public_time_text, now.format(formatter))
        // LiveData.setValue may only be called on the main thread. The value is set directly
        // there, so observers see it at once, and posted from any other thread.
        if (isMainThread()) {
            shareDateTimeTextLive.value = newText
        } else {
            shareDateTimeTextLive.postValue(newText)
        }

    }

    fun clearNetworkErrorSnackBarTextLive() {
        // Posts the empty string, which observers read as "no error message".
        _networkErrorSnackBarTextLive.postValue("")
    }
}
