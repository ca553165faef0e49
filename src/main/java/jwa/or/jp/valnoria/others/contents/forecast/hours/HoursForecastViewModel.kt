/*
 * Loads a two-week forecast for a chosen point from the repository, flattens its days and hours
 * into display rows for a scrolling list, and builds a parallel list of per-day index entries for
 * a day picker. The public update call starts an IO coroutine that reads the repository, builds
 * both lists in createViewData, publishes them as one UiState, then loads the hide-ads flag.
 * Selection state is shared through flows: a row position maps to a day index through each row's
 * indexListViewIndex, and pause stops that mapping. Banner loading is gated by adState, which a
 * new point resets to Idle so the next load carries fresh targeting.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import app.ads.AdLoadListener
import app.ads.AdSpace
import app.ads.AdRequestFactory
import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.concurrent.CopyOnWriteArrayList
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.data.HoursIndexViewData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.data.getDisplayString
import jwa.or.jp.valnoria.others.model.repository.data.getWindDrawableResSet
import jwa.or.jp.valnoria.others.model.repository.data.getWindThickDrawableResSet
import jwa.or.jp.valnoria.others.model.repository.forecast.TwoWeekWeatherForecastPackageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.ListItem.ItemType
import app.ui.util.ConnectivityChecker.isNetworkAvailable as isConnected
import app.ui.util.toBriefIconRes
import app.ui.util.toDetailedIconRes

class HoursForecastViewModel(app: Application,
                             private val repository: TwoWeekWeatherForecastPackageRepository
) : AndroidViewModel(app) {
    /**
     * Set while the private update is reading the repository and cleared on either outcome; the
     * public update drops calls that arrive in that window.
     */
    private var loadingHours = false
    private var pointData: PointData? = null
    private val _scrollIndexFlow = MutableStateFlow(0)
    val scrollIndexFlow: StateFlow<Int> = _scrollIndexFlow.asStateFlow()
    private var paused = false
    /**
     * With replay = 1, a collector that subscribes later still receives the last index that was
     * emitted.
     */
    private val _selectionFlow = MutableSharedFlow<Int>( replay = 1,
        extraBufferCapacity = 0,)
    val selectionFlow: SharedFlow<Int> = _selectionFlow.asSharedFlow()
    /**
     * Holds a day index into indexesList, not a row position. Being a StateFlow, it emits nothing
     * when the same value is set again.
     */
    private val _selectedIndex = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> = _selectedIndex.asStateFlow()
    /**
     * Starts in the loading state. It leaves that state only when createViewData publishes a
     * result, so a failed read keeps it loading.
     */
    private val _uiStateFlow = MutableStateFlow(UiState(true))
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow.asStateFlow()
    /**
     * Stays -1 until setCurrentIndex is called, and onDrawerOpen forwards whatever value it holds,
     * including -1.
     */
    private var currentIndex = -1
    /**
     * Receives the selected point's jisName on each accepted update.
     */
    private val _debugMessageFlow = MutableStateFlow("Debug")
    private val debugMessageFlow: StateFlow<String> = _debugMessageFlow.asStateFlow()

    //ADS
    private val adPlacement: AdSpace = AdSpace.FORECAST_HOURS
    /**
     * Built once per ViewModel and shared by every loadAd3 call and by the AdLoadListener, so
     * targeting added on one call stays on the builder for later ones.
     */
    private val adRequestBuilder: AdManagerAdRequest.Builder by lazy {
        AdRequestFactory.createAdRequest(getApplication(), adPlacement)
    }

    /**
     * Moves Idle to Loading in loadAd3, then to Loaded when the listener callback runs. update and
     * resetAdState put it back to Idle.
     */
    private var adState = LoadState.Idle

    /**
     * Returns at once while a load is running or has finished, so the same state allows one
     * request until it is reset. Targeting is set only when a point is known: all three ids must
     * be positive to send them as decimal strings, otherwise all three keys are sent empty. With
     * no point, no targeting keys are added here.
     */
    fun loadAd3(adManagerAdView: AdManagerAdView) {
        if(adState.isLoadingOrLoaded()){
            return
        }
        adState = LoadState.Loading
        pointData?.let {
            // Inside the let block, pointData is non-null, so requirePointData does not reach its
            // !! failure here.
            if(requirePointData().jisCode>0 && requirePointData().areaId>0 && requirePointData().prefId>0){
                adRequestBuilder.addCustomTargeting("pref", ""+requirePointData().prefId)
                adRequestBuilder.addCustomTargeting("area", ""+requirePointData().areaId)
                adRequestBuilder.addCustomTargeting("jiscode", ""+requirePointData().jisCode)
            }else{
                adRequestBuilder.addCustomTargeting("pref", "")
                adRequestBuilder.addCustomTargeting("area", "")
                adRequestBuilder.addCustomTargeting("jiscode", "")
            }
        }
        val adRequest = adRequestBuilder.build()
        // Blocks focus from reaching the ad view's children, so focus cannot move into the banner.
        adManagerAdView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // assign adListener
        adManagerAdView.adListener = AdLoadListener(adManagerAdView,adRequestBuilder, adManagerAdView.adUnitId, adPlacement) {
            adState = LoadState.Loaded
        }

        adManagerAdView.loadAd(adRequest)

        Timber.d("loadAd() FORECAST_HOURS 広告読み込み開始")
    }

    /**
     * A failed lookup shows a snackbar and then falls back to false, so ads are shown when the
     * flag cannot be read. This must run after createViewData, because the UiState published there
     * resets isHideAds to its default false.
     */
    private suspend fun loadIsHideAds(){
        val result = HideAdsRepository.isHideAds()
            if( result.isFailure){
                getApplication<Application>().getString(R.string.hide_ads_load_error).let {
                    showSnackbar(it)
                }
            }
            val isHideAds = result.getOrDefault(false)
            _uiStateFlow.update {
                it.copy(isHideAds = isHideAds)
            }
    }
    /**
     * Has no replay or buffer, so a message emitted while nothing collects is dropped.
     */
    private val _snackbarMessageFlow  = MutableSharedFlow<String>()
    val snackbarMessageFlow : SharedFlow<String> = _snackbarMessageFlow.asSharedFlow()

    /**
     * Launches a coroutine because emit suspends until every current collector has taken the
     * value. This lets non-suspending callers use it.
     */
    fun showSnackbar(message: String) {
        viewModelScope.launch {
            _snackbarMessageFlow.emit(message)
        }
    }
    /**
     * A null point is ignored. A non-null point replaces the stored one and clears the ad state.
     * In the coroutine, the forecast read and the hide-ads lookup run one after the other, and the
     * lookup runs even if the read failed.
     */
    fun update(_pointData: PointData?) {
        if(loadingHours) return
        _pointData?.let {
            pointData = it
            _debugMessageFlow.tryEmit("DebugView: ${it.jisName}")
            adState = LoadState.Idle

            viewModelScope.launch(Dispatchers.IO) {
                // Resolves to the private suspend overload, because the argument here is a
                // non-null PointData.
                update(it)
                loadIsHideAds()
            }
        }
    }

    /**
     * On success the list is rebuilt. On failure the error is only logged and uiStateFlow is left
     * unchanged.
     */
    private suspend fun update(pointData: PointData) {
        loadingHours = true
        val hoursDataOperationResult = repository.read(pointData.jisCode)
        if(hoursDataOperationResult.isSuccess){
            val hoursDataForecast = hoursDataOperationResult.getOrThrow()
            loadingHours = false
            createViewData(hoursDataForecast)
        }
        hoursDataOperationResult.exceptionOrNull()?.let {
            loadingHours = false
            Timber.e(it, "update(): HoursData取得失敗 $pointData")
        }
    }

    /**
     * Walks the days in order and builds rows. Each day may add a header, then either one
     * After11DayItem when it has no hours or one row per hour. itemCounter counts non-header rows
     * and headerCor counts headers, so their sum is always the list position of the next row.
     * Example: a header plus three past hours puts the next row at 1 + 3 = 4.
     */
    private suspend fun createViewData(hoursData: TwoWeekWeatherForecastPackageModel) {
        Timber.d("createViewData() ")
        var itemCounter = 0
        var headerCor = 0
        var needsScrollIndex = 0
        var needsScrollIndexFlow = true
        var current = ""
        val list : MutableList<ListItem>  = mutableListOf()
        var forecastItems = 0
        val hoursIndexViewDataList = mutableListOf<HoursIndexViewData>()
        hoursData.days.forEach { day ->
            forecastItems = hoursIndexViewDataList.size
            // The position passed here is itemCounter + headerCor, the list position where this
            // day's header is about to go.
            val titleViewData = HoursIndexViewData(day.day,day.isNationalHoliday,itemCounter+headerCor,
                day.weatherType.toDetailedIconRes(),day.dayOfTheWeek,day.accuracy.getDisplayString())
            titleViewData.updateChecked(forecastItems==0)
            hoursIndexViewDataList.add(titleViewData)
            // A header is added only when the day string differs from the previous day's. A
            // repeated day string shares the earlier header.
            if(current!=day.day){
                current = day.day
                Timber.d("createViewData() headerCount = $headerCor")
                list.add(
                    SectionHeaderItem(day.day,day.isNationalHoliday, day.dayOfTheWeek, day.hours.firstOrNull()?.forecastType?.let {
                        if(it is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Weather ){
                            it.model.weatherDateType
                        } else null
                    },hoursIndexViewDataList.size-1, day.needsDisplaySnowfallAmount )
                )
                headerCor ++
            }
            if(day.hours.isEmpty()){
                list.add(createAfter11DayItem(hoursIndexViewDataList, day, day))
                itemCounter ++
            }else{
                day.hours.forEach { hours ->
                    when (hours.forecastTimelineType) {
                        TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastTimelineType.PAST -> {
                            list.add(createPastItem(hoursIndexViewDataList, day, day, hours))
                        }
                        TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastTimelineType.PRESENT -> {
                            // Only the first PRESENT hour gets isCurrent = true. Its scroll target
                            // is one row before it, because itemCounter has not yet been
                            // incremented for it. Example: a header plus three past hours gives 3
                            // + 1 - 1 = 3, the last past row.
                            list.add(createFutureItem(hoursIndexViewDataList, day, day, hours, needsScrollIndexFlow).also {
                                if(needsScrollIndexFlow) {
                                    needsScrollIndex = itemCounter+headerCor-1
                                    needsScrollIndexFlow = false
                                }
                            })
                        }
                    }
                    // Incremented for every hour, whichever branch ran.
                    itemCounter++
                }
            }
        }
            // Uses the default isHideAds of false. loadIsHideAds, run next by update, sets the
            // real flag.
            _uiStateFlow.emit(UiState(false, list, hoursIndexViewDataList))
        Timber.d("createViewData() hoursIndexViewDataList.size() = ${hoursIndexViewDataList.size}")
        // The ad row is added to the same list instance already placed in the emitted state. It
        // takes the last row's day index, so it is left out when no day produced a row.
        if(list.isNotEmpty()) list += AdItem(pointData,list.last().indexListViewIndex, false)
        Timber.d("createViewData() hoursIndexViewDataList.size() = ${hoursIndexViewDataList.size}")
        // When no PRESENT hour exists, the target stays 0. Because this is a StateFlow, a target
        // equal to the current value is not emitted again.
        if(list.isNotEmpty() && hoursIndexViewDataList.isNotEmpty()){
            _scrollIndexFlow.tryEmit(needsScrollIndex )
        }
    }

    /**
     * Throws if no point has been set. It is only called inside pointData?.let.
     */
    private fun requirePointData(): PointData {
        return pointData!!
    }

    fun resetAdState(){
        adState = LoadState.Idle
    }

    /**
     * Its one caller passes the same DailyModel as both day and hours. The row points at the last
     * index entry, which is the day being processed.
     */
    private fun createAfter11DayItem(
        hoursIndexViewData: MutableList<HoursIndexViewData>,
        day: TwoWeekWeatherForecastPackageModel.DailyModel,
        hours: TwoWeekWeatherForecastPackageModel.DailyModel
    ) = After11DayItem(
        hours.day, hours.weatherType.toDetailedIconRes(),
        hours.accuracy.getDisplayString(), hoursIndexViewData.size-1, day.needsDisplaySnowfallAmount
    )

    /**
     * The icon depends on the forecast type. A Daily date type uses the detailed icon, an Hourly
     * one uses the brief icon, and NoData uses the no-data drawable. Sunrise and sunset use their
     * present-style drawables.
     */
    private fun createFutureItem(
        hoursIndexViewData: MutableList<HoursIndexViewData>,
        day: TwoWeekWeatherForecastPackageModel.DailyModel,
        hours: TwoWeekWeatherForecastPackageModel.DailyModel,
        hoursData: TwoWeekWeatherForecastPackageModel.HourlyModel,
        isCurrent:Boolean
    ): FutureItem {
        val weatherIconId = hoursData.let {
            when(it.forecastType){
                is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Weather -> {
                    when(it.forecastType.model.weatherDateType){
                        is TwoWeekWeatherForecastPackageModel.HourlyModel.WeatherDateType.Daily -> {
                            (it.forecastType.model.weatherDateType.weatherType.toDetailedIconRes())
                        }
                        is TwoWeekWeatherForecastPackageModel.HourlyModel.WeatherDateType.Hourly -> {
                            (it.forecastType.model.weatherDateType.weatherType.toBriefIconRes())
                        }
                        is TwoWeekWeatherForecastPackageModel.HourlyModel.WeatherDateType.NoData -> {
                            R.drawable.weather_icon_no_data
                        }
                    }
                }
                is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunrise -> {
                        R.drawable.sunrise_icon_present
                }
                is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunset -> {
                    R.drawable.sunset_icon_present
                }
            }
        }
        // Checked once per row. A connected device gets the regular wind set and an offline one
        // gets the thick set.
        val isConnected = isConnected(getApplication())
        // Falls back to the present default wind drawable for non-weather rows and for weather
        // rows with no wind direction.
        val windIconId = hoursData.let {
            (if(it.forecastType is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Weather){
                it.forecastType.model.windDirectionType?.let { windDirectionType->
                   if(isConnected){
                       windDirectionType.getWindDrawableResSet()
                   }else{
                       windDirectionType.getWindThickDrawableResSet()
                   }
                }?.presentRes ?: R.drawable.wind_icon_present_default
            } else{
                R.drawable.wind_icon_present_default
            })
        }
        // indexListViewIndex is the last index entry, the day being processed. isCurrent comes
        // from the caller's first-present flag.
        return FutureItem(

            hours.day, hoursData,hoursIndexViewData.size - 1,weatherIconId, windIconId, isCurrent, day.needsDisplaySnowfallAmount
        )
    }


    /**
     * Mirrors createFutureItem but picks the past variants of the sunrise, sunset and wind
     * drawables. It has no isCurrent flag.
     */
    private fun createPastItem(
        hoursIndexViewData: MutableList<HoursIndexViewData>,
        day: TwoWeekWeatherForecastPackageModel.DailyModel,
        hours: TwoWeekWeatherForecastPackageModel.DailyModel,
        hoursData: TwoWeekWeatherForecastPackageModel.HourlyModel
    ): PastItem {
        val weatherIconId = hoursData.let {
            when(it.forecastType){
                is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Weather -> {
                    when(it.forecastType.model.weatherDateType){
                        is TwoWeekWeatherForecastPackageModel.HourlyModel.WeatherDateType.Daily -> {
                            (it.forecastType.model.weatherDateType.weatherType.toDetailedIconRes())
                        }
                        is TwoWeekWeatherForecastPackageModel.HourlyModel.WeatherDateType.Hourly -> {
                            (it.forecastType.model.weatherDateType.weatherType.toBriefIconRes())
                        }
                        is TwoWeekWeatherForecastPackageModel.HourlyModel.WeatherDateType.NoData -> {
                            R.drawable.weather_icon_no_data
                        }
                    }
                }
                is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunrise -> {
                    R.drawable.sunrise_icon_past
                }
                is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunset -> {
                    R.drawable.sunset_icon_past
                }
            }
        }
        val isConnected = isConnected(getApplication())
        val windIconId = hoursData.let {
            if(it.forecastType is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Weather){
                it.forecastType.model.windDirectionType?.let { windDirectionType->
                    if(isConnected){
                       windDirectionType.getWindDrawableResSet()
                    }else{
                        windDirectionType.getWindThickDrawableResSet()
                    }
                }?.pastRes ?: R.drawable.wind_icon_past_default
            } else{
                R.drawable.wind_icon_past_default
            }
        }
        return PastItem(hours.day, hoursData, hoursIndexViewData.size - 1,weatherIconId, windIconId, day.needsDisplaySnowfallAmount)
    }

    private fun LoadState.isLoadingOrLoaded(): Boolean = this == LoadState.Loading || this == LoadState.Loaded
    /**
     * Waits 400 ms, then pushes currentIndex into both the selected-index flow and the selection
     * flow.
     */
    fun onDrawerOpen() {
        viewModelScope.launch {
            delay(400)
            _selectedIndex.tryEmit(currentIndex)
            _selectionFlow.tryEmit(currentIndex)
        }
    }

    /**
     * The argument is a position in indexesList. That entry is checked and every other entry
     * unchecked, so an out-of-range value leaves none checked.
     */
    fun updateCheckedIndex(hoursIndexViewData:Int) {
        uiStateFlow.value.indexesList.forEachIndexed{
            index, data ->
            data.updateChecked(hoursIndexViewData==index)
        }
    }
    fun emitSelection(index: Int){
        _selectionFlow.tryEmit(index)
    }
    fun setCurrentIndex(index: Int){
        currentIndex = index
    }
    /**
     * The argument is a row position in hoursList. Calls are ignored while paused or for position
     * 0 or below. The row's day index is emitted only when it differs from the current selection.
     * An AdItem row carries the last row's day index.
     */
    fun selectIndex(index:Int){
        if(paused || index<=0){
            return
        }
        val indexListViewIndex = uiStateFlow.value.hoursList[index].indexListViewIndex
        if(indexListViewIndex==selectedIndex.value){
            return
        }
        _selectedIndex.tryEmit(indexListViewIndex)
    }

    /**
     * Re-enables selectIndex after pause.
     */
    fun resume() {
        paused = false
    }

    fun pause() {
        paused = true
    }

    enum class LoadState {
        Loading,
        Loaded,
        Idle
    }
    /**
     * Defaults to empty CopyOnWriteArrayLists. createViewData passes its own mutable list instead.
     */
    data class UiState(
        val isLoading:Boolean = false,
        val hoursList:List<ListItem> = CopyOnWriteArrayList(),
        val indexesList : List<HoursIndexViewData> = CopyOnWriteArrayList(),
        val isHideAds : Boolean = false
    )


    /**
     * Implemented by every row type. indexListViewIndex is the position of the row's day in
     * UiState.indexesList.
     */
    interface ListItem {
        val indexListViewIndex :Int
        /**
         * Each row class exposes its matching constant through itemType.
         */
        enum class ItemType{
            LabelItem,
            FutureItem,
            FutureAfter11DayItem,
            PastItem,
            AdItem
        }
    }

    /**
     * A marker type implemented only by the per-hour rows, PastItem and FutureItem.
     */
    interface ForecastItem:ListItem{

    }

    /**
     * Equality and hashCode are hand-written over every constructor value in order, with a factor
     * of 31 per step. The constant itemType is left out.
     */
    class PastItem(
        val date: String,
        val hoursData: TwoWeekWeatherForecastPackageModel.HourlyModel,
        override val indexListViewIndex: Int,
        val forecastIconId: Int,
        val windIconId: Int,
        val needsDisplaySnowfallAmount: Boolean,
    ) : ForecastItem {

        val itemType: ItemType = ItemType.PastItem

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PastItem) return false

            if (date != other.date) return false
            if (hoursData != other.hoursData) return false
            if (indexListViewIndex != other.indexListViewIndex) return false
            if (forecastIconId != other.forecastIconId) return false
            if (windIconId != other.windIconId) return false
            if (needsDisplaySnowfallAmount != other.needsDisplaySnowfallAmount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = date.hashCode()
            result = 31 * result + hoursData.hashCode()
            result = 31 * result + indexListViewIndex.hashCode()
            result = 31 * result + forecastIconId.hashCode()
            result = 31 * result + windIconId.hashCode()
            result = 31 * result + needsDisplaySnowfallAmount.hashCode()
            return result
        }

        override fun toString(): String {
            return "PastItemViewDataImpl(date=$date, hoursData=$hoursData, indexListViewIndex=$indexListViewIndex, " +
                    "forecastIconId=$forecastIconId, windIconId=$windIconId, needsDisplaySnowfallAmount=" +
                    "$needsDisplaySnowfallAmount)"
        }

    }

    /**
     * Compares the same values as PastItem plus isCurrent, so the same hour compares unequal when
     * only the current marker moves.
     */
    class FutureItem(
        val date: String,
        val hoursData: TwoWeekWeatherForecastPackageModel.HourlyModel,
        override val indexListViewIndex: Int,
        val forecastIconId: Int,
        val windIconId: Int,
        val isCurrent: Boolean,
        val needsDisplaySnowfallAmount: Boolean,
    ) : ForecastItem {

        val itemType: ItemType = ItemType.FutureItem


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FutureItem) return false

            if (date != other.date) return false
            if (hoursData != other.hoursData) return false
            if (indexListViewIndex != other.indexListViewIndex) return false
            if (forecastIconId != other.forecastIconId) return false
            if (windIconId != other.windIconId) return false
            if (isCurrent != other.isCurrent) return false
            if (needsDisplaySnowfallAmount != other.needsDisplaySnowfallAmount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = date.hashCode()
            result = 31 * result + hoursData.hashCode()
            result = 31 * result + indexListViewIndex.hashCode()
            result = 31 * result + forecastIconId.hashCode()
            result = 31 * result + windIconId.hashCode()
            result = 31 * result + isCurrent.hashCode()
            result = 31 * result + needsDisplaySnowfallAmount.hashCode()
            return result
        }

        override fun toString(): String {
            return "FutureItemViewDataImpl(date=$date, hoursData=$hoursData, indexListViewIndex=$indexListViewIndex," +
                    " forecastIconId=$forecastIconId, windIconId=$windIconId, isCurrent=$isCurrent," +
                    " needsDisplaySnowfallAmount=$needsDisplaySnowfallAmount)"
        }

    }

    /**
     * A null forecastType adds 0 to the hash. indexListViewIndex ties the header to its day entry.
     */
    class SectionHeaderItem(
        val date: String,
        val isHolyDay: Boolean,
        val dayOfWeek: String,
        val forecastType: TwoWeekWeatherForecastPackageModel.HourlyModel. WeatherDateType?,
        override val indexListViewIndex: Int,
        val needsDisplaySnowfallAmount: Boolean,
    ): ListItem {

        val itemType: ItemType = ItemType.LabelItem


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionHeaderItem) return false

            if (date != other.date) return false
            if (isHolyDay != other.isHolyDay) return false
            if (dayOfWeek != other.dayOfWeek) return false
            if (forecastType != other.forecastType) return false
            if (indexListViewIndex != other.indexListViewIndex) return false
            if (needsDisplaySnowfallAmount != other.needsDisplaySnowfallAmount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = date.hashCode()
            result = 31 * result + isHolyDay.hashCode()
            result = 31 * result + dayOfWeek.hashCode()
            result = 31 * result + (forecastType?.hashCode() ?: 0)
            result = 31 * result + indexListViewIndex.hashCode()
            result = 31 * result + needsDisplaySnowfallAmount.hashCode()
            return result
        }

        override fun toString(): String {
            return "SectionHeaderItemViewDataImpl(date=$date, isHolyDay=$isHolyDay, dayOfWeek=$dayOfWeek," +
                    " forecastType=$forecastType, indexListViewIndex=$indexListViewIndex," +
                    " needsDisplaySnowfallAmount=$needsDisplaySnowfallAmount)"
        }


    }

    /**
     * needsDisplaySnowfallAmount is private but still takes part in equality and hashing.
     */
    class After11DayItem(
        val date: String,
        val forecastIconId: Int,
        val acc: String,
        override val indexListViewIndex: Int,
        private val needsDisplaySnowfallAmount: Boolean,
    ) : ListItem {

        val itemType: ItemType = ItemType.FutureAfter11DayItem


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is After11DayItem) return false

            if (date != other.date) return false
            if (forecastIconId != other.forecastIconId) return false
            if (acc != other.acc) return false
            if (indexListViewIndex != other.indexListViewIndex) return false
            if (needsDisplaySnowfallAmount != other.needsDisplaySnowfallAmount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = date.hashCode()
            result = 31 * result + forecastIconId.hashCode()
            result = 31 * result + acc.hashCode()
            result = 31 * result + indexListViewIndex.hashCode()
            result = 31 * result + needsDisplaySnowfallAmount.hashCode()
            return result
        }

        override fun toString(): String {
            return "After11DaysItemViewDataImpl(date=$date, forecastIconId=$forecastIconId, acc=$acc," +
                    " indexListViewIndex=$indexListViewIndex, needsDisplaySnowfallAmount=$needsDisplaySnowfallAmount)"
        }
    }

    /**
     * Equality covers the point, the day index and the flag. createViewData always passes false
     * for the flag.
     */
    class AdItem(private val pointData: PointData?,override val indexListViewIndex: Int, private val needsDisplaySnowfallAmount: Boolean)
        : ListItem {
        private val itemType: ItemType = ItemType.AdItem
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdItem) return false

            if (pointData != other.pointData) return false
            if (indexListViewIndex != other.indexListViewIndex) return false
            if (needsDisplaySnowfallAmount != other.needsDisplaySnowfallAmount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = pointData?.hashCode() ?: 0
            result = 31 * result + indexListViewIndex.hashCode()
            result = 31 * result + needsDisplaySnowfallAmount.hashCode()
            return result
        }

        override fun toString(): String {
            return "AdsItemViewDataImpl(pointData=$pointData, indexListViewIndex=$indexListViewIndex," +
                    " needsDisplaySnowfallAmount=$needsDisplaySnowfallAmount)"
        }
    }

    companion object


}
