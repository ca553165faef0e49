/*
 * Backs a live observation screen for one observation point. The current point is held in a state
 * flow. Each time that point changes, a forecast model is read from the repository and flattened
 * into one list of UI items: radar thumbnails, observation time, latest readings with today's
 * extremes, and the 10-minute and hourly tables. That list is replayed to collectors. A new point
 * comes either from updateLivePoint or from a result written into SavedStateHandle under a fixed
 * key, which the observer registered in init forwards. Near and radar taps log an analytics event
 * and emit one-shot navigation events, and onRefresh reloads the last point that was read.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.daylight.AmedasDetailWeatherForecastModel
import app.weather.model.AmedasPointModel
import app.weather.model.PrefectureType
import jwa.or.jp.valnoria.others.model.repository.weatherforecast.WeatherForecastRepository
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.di.ProvidersEntryPoint
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.getWindDrawableResSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Live画面のViewModel
 */
class TenkijpLivedViewModel(
    app: Application,
    pointData: PointData,
    amedasPointData: AmedasPointData,
    private val savedStateHandle: SavedStateHandle,
    private val label10MinText: String,
    private val label60MinText: String,
    private val amedasDetailWeatherForecastRepository: WeatherForecastRepository,
) : ScreenTrackingViewModel(app, ScreenViewEvents.TENKIJP_LIVED_SCREEN) {

    @Keep
    enum class eRadarImageType {
        Japan,
        Area,
        Pref,
    }

    /**
     * The observation point together with the prefecture and area it belongs to; this is the value
     * held by pointDataFlow and exposed through livePointData.
     */
    internal data class LivePointData(
        val amedasPointData: AmedasPointData,
        val prefId: Int,
        val prefName: String,
        val areaId: Int,
        val areaName: String,
    ) {
        override fun toString(): String =
            "TenkijpLivedPointData(amedasPointData=$amedasPointData, prefId=$prefId, prefName=$prefName, areaId=$areaId, areaName=$areaName)"
    }

    /**
     * One-shot navigation requests for the screen to act on; they are sent through
     * navigationEventFlow and are not stored as state.
     */
    internal sealed interface NavigationEvent {
        data class NearScreenEvent(
            val amedasCode: Int,
        ) : NavigationEvent {
            override fun toString(): String = "NavigateToLiveNearScreen(amedasCode=$amedasCode)"
        }

        /**
         * Carries both prefecture and area identity plus the tapped thumbnail, so the radar screen
         * can open at the matching level.
         */
        data class RadarScreenEvent(
            val prefName: String,
            val prefId: Int,
            val areaName: String,
            val areaId: Int,
            val selectedAreaType: eRadarImageType,
        ) : NavigationEvent {
            override fun toString(): String =
                "NavigateToLiveRadarScreen(prefName=$prefName, prefId=$prefId, areaName=$areaName, areaId=$areaId, selectedAreaType=$selectedAreaType)"
        }
    }

    /**
     * The last point a load was started for. It is set before the fetch, so onRefresh retries even
     * a point whose load failed; while it is still null, onRefresh only toggles the loading flag.
     */
    private var currentAmedasPointData: AmedasPointData? = null

    /**
     * Seeded from the constructor arguments, so the collector started in init loads the initial
     * point straight away.
     */
    private val pointDataFlow = MutableStateFlow(
        LivePointData(
            amedasPointData = amedasPointData,
            prefId = pointData.prefId,
            prefName = pointData.prefName,
            areaId = pointData.areaId,
            areaName = pointData.areaName,
        ),
    )
    internal val livePointData: StateFlow<LivePointData> = pointDataFlow.asStateFlow()

    /**
     * Emits whenever the state flow's value changes. A StateFlow skips values equal to the current
     * one, so re-setting an equal LivePointData triggers no reload, while one that differs only in
     * prefecture or area reloads the same point.
     */
    private val mappedAmedasPointData = pointDataFlow.map { it.amedasPointData }

    /**
     * replay = 1 lets a collector that subscribes after a load, for example a recreated view, get
     * the latest list at once.
     */
    private val liveItemsFlow = MutableSharedFlow<List<LiveUiModel>>(replay = 1)
    internal val liveItems: SharedFlow<List<LiveUiModel>> = liveItemsFlow.asSharedFlow()

    /**
     * No replay or buffer: an event emitted while nothing is collecting is dropped.
     */
    private val navigationEventFlow = MutableSharedFlow<NavigationEvent>()
    internal val navigationEvents = navigationEventFlow.asSharedFlow()

    /**
     * True only while onRefresh runs; the initial load and loads caused by a point change do not
     * set it.
     */
    private val loadingFlow = MutableStateFlow(false)
    internal val loading = loadingFlow.asStateFlow()

    /**
     * Kept in a field so the same instance can be removed in onCleared.
     */
    private val nearPointObserver = Observer<AmedasPointData> { point ->
        onNearPointSelected(point)
    }

    init {
        // collectLatest cancels a load still in progress when a newer point arrives, so a slow
        // earlier read cannot overwrite the list for the newer point.
        viewModelScope.launch(Dispatchers.IO) {
            mappedAmedasPointData.collectLatest { point ->
                updateTenkijpLivedData(point)
            }
        }

        // A ViewModel has no lifecycle owner, so observeForever is used and must be paired with
        // removeObserver in onCleared. If the key already holds a value, the observer receives it
        // on registration.
        savedStateHandle.getLiveData<AmedasPointData>("key_live_near_point_selected_result")
            .observeForever(nearPointObserver)
    }

    private fun onNearPointSelected(amedasPointData: AmedasPointData) {
        Timber.d("liveNearPointSelectedResultObserver: $amedasPointData")
        updateLivePoint(amedasPointData)
    }

    private fun AmedasDetailWeatherForecastModel.toUiModel(): LiveUiModel.LiveRadar {
        return LiveUiModel.LiveRadar(
            japanImageUrl = japanThumbnail,
            areaImageUrl = regionThumbnail,
            prefImageUrl = prefectureThumbnail,
        )
    }

    /**
     * Each section contributes its day header followed by its observations, and the whole list,
     * headers included, is capped at 25 entries. Example: sections of 20 and 10 observations give
     * 21 + 11 = 32 entries, trimmed to header, 20 rows, header, 3 rows.
     */
    private fun List<AmedasDetailWeatherForecastModel.ObservationSectionModel>.toHourlyUiList(): List<LiveUiModel> {
        return this.flatMap { section ->
            buildList {
                // map is used only for the side effect of add; its result is discarded.
                section.observations.map { observation ->
                    add(
                        LiveUiModel.AmedasItem(
                            dayOrTime = observation.time,
                            temp = observation.temperature,
                            precip = observation.precipitation,
                            precipRank = observation.precipitationRank,
                            windImageResId = observation.windDirectionType.getWindDrawableResSet().presentRes,
                            windSpeed = observation.windSpeed,
                            hourOfSunlight = observation.daylightHours,
                        ),
                    )
                }
            }.let {
                listOf(LiveUiModel.AmedasHeader(section.day)) + it
            }
        }.take(25)
    }

    /**
     * Same flattening as the hourly list but capped at 7 entries, so one section of 10
     * observations yields its header and the first 6 rows.
     */
    private fun List<AmedasDetailWeatherForecastModel.ObservationSectionModel>.to10MinUiList(): List<LiveUiModel> {
        return this.flatMap { section ->
            buildList {
                section.observations.map { observation ->
                    add(
                        LiveUiModel.AmedasItem(
                            dayOrTime = observation.time,
                            temp = observation.temperature,
                            precip = observation.precipitation,
                            precipRank = observation.precipitationRank,
                            windImageResId = observation.windDirectionType.getWindDrawableResSet().presentRes,
                            windSpeed = observation.windSpeed,
                            hourOfSunlight = observation.daylightHours,
                        ),
                    )
                }
            }.let {
                listOf(LiveUiModel.AmedasHeader(section.day)) + it
            }
        }.take(7)
    }

    /**
     * Builds the screen's items in a fixed order: radar thumbnails, observation time, latest
     * readings and extremes, 10-minute label and rows, hourly label and rows.
     */
    private fun AmedasDetailWeatherForecastModel.toSnapshot(): List<LiveUiModel> {
        val items = mutableListOf<LiveUiModel>()
        // Header画像
        items += toUiModel()

        // 観測日時
        items += LiveUiModel.PublishedDatetime(
            datetimeText = observationDayTime,
        )

        //　観測情報
        run {
            // "---" is passed through as the no-data marker without a unit; any other value gets
            // its unit, e.g. "12.3" becomes "12.3℃".
            val currentTemp = latestObservation.temperature.let {
                if (it == "---") it else "$it℃"
            }
            // A null suffix lets the UI omit the minutes suffix when daylight hours has no data.
            val sunTimeVisibility = if (latestObservation.daylightHours == "---") {
                null
            } else {
                "分"
            }
            val sunTime = latestObservation.daylightHours
            // A null direction still yields "風 " with nothing after it.
            val windDirection = "風 ${latestObservation.windDirection.orEmpty()}"
            val windSpeed = latestObservation.windSpeed.let { if (it == "---") it else "${it}m/s" }
            val precipitation = latestObservation.precipitation.let { if (it == "---") it else "${it}mm" }

            items += LiveUiModel.RecentEntries(
                recentUiModel = LiveUiModel.RecentEntries.RecentUiModel(
                    temperature = currentTemp,
                    daylightHours = sunTime,
                    daylightHoursSuffix = sunTimeVisibility,
                    windDirection = windDirection,
                    windSpeed = windSpeed,
                    precipitation = precipitation,
                ),
                extremeUiModel = LiveUiModel.RecentEntries.ExtremeUiModel(
                    maxTemperature = todayRecord.maximumTemperature.value.let { if (it == "---") it else "$it℃" },
                    maxTemperatureRecordTime = todayRecord.maximumTemperature.recordTime.let { if (it == "---") it else "($it)" },
                    minTemperature = todayRecord.minimumTemperature.value.let { if (it == "---") it else "$it℃" },
                    minTemperatureRecordTime = todayRecord.minimumTemperature.recordTime.let { if (it == "---") it else "($it)" },
                ),
            )
        }

        // 10分ごと
        items += LiveUiModel.AmedasLabel(
            label10MinText,
        )
        items += tenMinuteObservationSections.to10MinUiList()

        // 1時間ごと
        items += LiveUiModel.AmedasLabel(
            label60MinText,
        )
        items += hourlyObservationSections.toHourlyUiList()

        return items
    }

    /**
     * Emitting inside a launched coroutine lets click handlers return without suspending.
     */
    private fun emitNavigation(event: NavigationEvent) {
        viewModelScope.launch { navigationEventFlow.emit(event) }
    }

    /**
     * Any failure, whether an unknown prefecture id or a failed read, is logged, and nothing is
     * emitted, so collectors keep the previous list.
     */
    private suspend fun updateTenkijpLivedData(
        amedasPointData: AmedasPointData,
    ) {
        currentAmedasPointData = amedasPointData
        runCatching {
            // The lookup takes the prefecture id as a string, so the Int is converted first; an id
            // with no match aborts the load.
            val prefectureType = PrefectureType.fromId(amedasPointData.prefId.toString())
                ?: throw IllegalStateException("Invalid prefId")
            val areaType = prefectureType.area
            val amedasPoint = AmedasPointModel(amedasPointData.amedasCode.toString(), amedasPointData.amedasName)

            // データ取得
            val model = amedasDetailWeatherForecastRepository.read(
                area = areaType,
                prefecture = prefectureType,
                amedasPointModel = amedasPoint,
            ).getOrThrow()

            // ViewModel配信用の表示モデルに変換
            val snapshot = model.toSnapshot()
            // Emitted to the replaying flow, so this snapshot is what later subscribers receive.
            liveItemsFlow.emit(snapshot)
        }.onFailure { throwable ->
            Timber.e(throwable, "updateTenkijpLivedData() ")
        }
    }

    /**
     * Logs the tap, then asks for the near-points screen seeded with the current point's code; a
     * choice made there comes back through the SavedStateHandle observer.
     */
    internal fun onNearClicked(pointData: LivePointData) {
        // FirebaseAnalyticsを送信
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_NEAR_BUTTON)
        // 近くのライブから選択
        val navigateToLiveNearScreen = NavigationEvent.NearScreenEvent(
            amedasCode = pointData.amedasPointData.amedasCode,
        )
        emitNavigation(navigateToLiveNearScreen)
    }

    internal fun onRadarClicked(
        pointData: LivePointData,
        radarImageType: eRadarImageType,
    ) {
        // Both ids must be positive; otherwise the tap is ignored, with no analytics and no
        // navigation.
        if (pointData.prefId > 0 && pointData.areaId > 0) {
            // FirebaseAnalyticsを送信
            when (radarImageType) {
                eRadarImageType.Japan -> FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_THUMBNAIL_JAPAN)
                eRadarImageType.Area -> FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_THUMBNAIL_AREA)
                eRadarImageType.Pref -> FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_THUMBNAIL_PREF)
            }
            // レーダー表示へ遷移
            val navigateToLiveRadarScreen = NavigationEvent.RadarScreenEvent(
                prefName = pointData.prefName,
                prefId = pointData.prefId,
                areaName = pointData.areaName,
                areaId = pointData.areaId,
                selectedAreaType = radarImageType,
            )
            emitNavigation(navigateToLiveRadarScreen)
        }
    }

    /**
     * Sets loading false after the reload in both the success and failure cases, because
     * updateTenkijpLivedData catches its own failures.
     */
    internal fun onRefresh() {
        viewModelScope.launch {
            loadingFlow.emit(true)
            currentAmedasPointData?.let { pointData ->
                updateTenkijpLivedData(pointData)
            }
            loadingFlow.emit(false)
        }
    }

    /**
     * Looks up area data for the point's prefecture and takes the prefecture and area names and
     * ids from the first entry. tryEmit on a MutableStateFlow always succeeds, and the new value
     * drives a reload through mappedAmedasPointData.
     */
    internal fun updateLivePoint(amedasPointData: AmedasPointData) {
        val pointDataList = MapAssetsManager.getInstance().getAreaData(amedasPointData.prefId)
        if (pointDataList.isNotEmpty()) {
            with(pointDataList.first()) {
                pointDataFlow.tryEmit(
                    LivePointData(
                        amedasPointData = amedasPointData,
                        prefId = prefId,
                        prefName = prefName,
                        areaId = areaId,
                        areaName = areaName,
                    ),
                )
            }
        } else {
            // With no area data the current point stays unchanged and nothing is reloaded.
            Timber.e("updateLivePoint(): エラー: pointDataList is Empty")
        }
    }

    /**
     * Removes the observer added in init; without this, the SavedStateHandle LiveData would keep
     * this ViewModel reachable after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        savedStateHandle.getLiveData<AmedasPointData>("key_live_near_point_selected_result").removeObserver(nearPointObserver)
    }

    /**
     * Builds the ViewModel from a PointData and a SavedStateHandle, deriving the AmedasPointData,
     * label strings and repository it needs.
     */
    internal class Factory(
        private val app: Application,
        private val pointData: PointData,
        private val savedStateHandle: SavedStateHandle,
    ) : ViewModelProvider.AndroidViewModelFactory(app) {
        /**
         * Returns a TenkijpLivedViewModel whatever modelClass asks for, through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val amedasPointData = AmedasPointData(
                prefId = pointData.prefId,
                prefName = pointData.prefName,
                amedasCode = pointData.amedasCode,
                amedasName = pointData.amedasName,
            )
            // The repository is obtained through the Hilt entry point because this factory is
            // created by hand and is not injected.
            val provider = dagger.hilt.android.EntryPointAccessors
                .fromApplication(app, ProvidersEntryPoint::class.java)
            val amedasDetailWeatherForecastRepository = provider.infoRepository
            return TenkijpLivedViewModel(
                app = app,
                pointData = pointData,
                amedasPointData = amedasPointData,
                savedStateHandle = savedStateHandle,
                label10MinText = app.getString(AppResources.StringIds.label10Min),
                label60MinText = app.getString(AppResources.StringIds.label60Min),
                amedasDetailWeatherForecastRepository = amedasDetailWeatherForecastRepository,
            ) as T
        }
    }
}
