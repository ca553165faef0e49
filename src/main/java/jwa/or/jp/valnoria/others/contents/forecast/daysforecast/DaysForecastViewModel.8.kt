package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.resources2.AuthStateHolder
import brinevan.BrineVanRepository
import com.google.android.gms.ads.admanager.AdManagerAdView
import io.reactivex.rxjava3.processors.PublishProcessor
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.sugotoku.usecase.SugotokuStateUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.model.data.IndexComposeData
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.DisasterDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.PushContentRepository
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuRepository
import jwa.or.jp.valnoria.others.model.repository.data.UsefulInformationIndexModel
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preference.PreferenceRepository
import timber.log.Timber

class DaysForecastViewModel(application: Application) : AndroidViewModel(application) {
    enum class ForecastDay {
        Today, Tomorrow, None,
    }

    private var isLoaded = false

    private lateinit var forecastPointType: ForecastPointType

    private lateinit var adState: DaysForecastTabHolder
    private lateinit var daysReadingDataRepository: DaysReadingDataRepository
    private lateinit var forecastGamKeyValueDataRepository: ForecastGamKeyValueDataRepository
    private lateinit var usefulInformationRepository: UsefulInformationRepository
    private lateinit var adsConfigRepository: AuthStateHolder
    private lateinit var idUseCase: ApplicationContextUseCase
    private lateinit var tenkijpIdUseCase: GetTenkijpIdMeUseCase
    private lateinit var disasterDataRepository: DisasterDataRepository
    private lateinit var sugotokuRepository: SugotokuRepository
    private lateinit var sugotokuUseCase: SugotokuStateUseCase
    private lateinit var brineVanRepository: BrineVanRepository

    private lateinit var membershipServerInfoRepository: MembershipServerInfoRepository

    private lateinit var pushContentRepository: PushContentRepository

    private lateinit var preferenceRepository: PreferenceRepository
    private lateinit var lazyDelegate: Lazy<Any>

    private lateinit var uiState: MutableStateFlow<UiState>
    private lateinit var loadingFlow: StateFlow<Boolean>

    private lateinit var eventProcessor: PublishProcessor<ForecastEvent>
    private lateinit var eventFlow: Flow<ForecastEvent>
    private lateinit var forecastMode: AdLoadStatus
    private lateinit var disasterFlow: StateFlow<DisasterData?>

    private lateinit var messageState: MutableStateFlow<ForecastEvent>
    private lateinit var sugotokuState: StateFlow<Boolean>

    private lateinit var adViewsByTab: MutableMap<ForecastPointType, AdViews>

    private lateinit var loadError: MutableStateFlow<Boolean>
    private lateinit var adInfo: MutableStateFlow<Boolean>

    private lateinit var isIndexesVisible: MutableStateFlow<Boolean>
    private lateinit var indexesList: MutableStateFlow<List<IndexComposeData>>
    private lateinit var locationState: MutableStateFlow<Boolean>

    private var pointData: PointData? = null

    private lateinit var cachedList: ArrayList<IndexComposeData>

    private suspend fun fillIndexesData(list: List<UsefulInformationIndexModel>?) {
        Timber.d("fillIndexesData() ${pointData?.jisName}")
        // A null or empty list returns early and leaves the current index list and its visibility
        // flag unchanged.
        if (list.isNullOrEmpty()) return

        // pointData must be set before this runs, or the !! throws. A null registered list also
        // returns without emitting anything.
        val types = getRegisteredIndexesList(pointData!!) ?: return

        // Visibility depends on how many index types are registered, not on how many of them
        // matched a model below.
        isIndexesVisible.tryEmit(types.isNotEmpty())

        // The output keeps the order of the registered types. A type with no matching model is
        // dropped.
        val cachedList = types.mapNotNull { indexType ->
            val d = list.firstOrNull { model: UsefulInformationIndexModel -> model.usefulInformation == indexType }
            d?.run {
                val rankInt = indexRank.rankInt
                IndexComposeData(
                    label = usefulInformation.label,
                    usefulInformation = usefulInformation,
                    rank = rankInt,
                    resId = if (rankInt in 1..5) {

                        // Only ranks 1 to 5 have per-rank drawables.
                        val res: Resources = getApplication<Application>().resources

                        // Builds a name such as "indexes_<iconResName>_3" for rank 3.
                        // getIdentifier returns 0 when no drawable has that name.
                        val resourceId: Int = res.getIdentifier(
                            "indexes_${indexType.iconResName}_$rankInt",
                            "drawable",
                            getApplication<Application>().packageName,
                        )
                        resourceId
                    } else if (indexType.isDeprecated) {
                        R.drawable.indexes_deprecated
                    } else {
                        R.drawable.indexes_no_rank
                    },
                    ccUrl = url,
                    description = description,
                )
            }
        }

        // tryEmit on a MutableStateFlow always succeeds and replaces the whole list.
        indexesList.tryEmit(cachedList)
    }

    private lateinit var disasterState: MutableStateFlow<DisasterData?>
    private suspend fun getDisasterData() {
        val result = runCatching {
            disasterDataRepository.getDisasterData()
        }
        // A failure is only logged with the point name and is not rethrown to the caller.
        result.exceptionOrNull()?.let {
            Timber.e(it, "getDisasterData: ${pointData?.jisName} の防災情報データを取得できませんでした")
        }
    }

    // Raises the refresh flag for one frame so that the ad views reload.
    private suspend fun onRefreshAds() {
        // The new load status is set before the flag is raised, so collectors reacting to true see
        // it.
        forecastMode = AdLoadStatus.create()
        isLocationReady.emit(true)
        // Waiting one frame lets collectors observe true. Without it, the StateFlow could conflate
        // true and false and the refresh would be missed.
        awaitFrame()
        isLocationReady.tryEmit(false)
    }

    private lateinit var isLocationReady: MutableStateFlow<Boolean>
    private fun onSetEvent(event: ForecastEvent) {
        Timber.d("onSetEvent() event = $event")
        // A StateFlow skips a value equal to its current one, so repeating the same event does not
        // notify collectors again.
        viewModelScope.launch {
            messageState.emit(event)
        }
    }

    /**
     * Returns null when no ad view has been registered for this tab.
     */
    fun getAdView(tabType: ForecastPointType): AdManagerAdView? = adViewsByTab[tabType]?.getInfeed2AdView()

    private lateinit var bannerVisibleState: MutableStateFlow<Boolean>

    fun showDefaultMessage() {
        // Assigned directly, unlike onSetEvent, so the message is visible as soon as this returns.
        messageState.value = ForecastEvent.ShowString(getApplication<Application>().getString(R.string.default_message))
    }

    fun membershipFlow(): Flow<MembershipServerInformationData> = membershipServerInfoRepository.dataFlow.maintenanceType(semaphore.mybousaiMaintenanceSemaphore)
    fun onToggleShowDateType() {
        // The current day is read before the copy below flips it, so the scroll target matches the
        // new day.
        val isTodayNow = uiState.value.showDateType == ForecastDay.Today
        // Switching Today to Tomorrow scrolls to sunriseIndex, and switching back scrolls to
        // todayIndex.
        val scrollIndex = uiState.value.hoursListUiState.run {
            if (isTodayNow) {
                sunriseIndex
            } else {
                todayIndex
            }
        }
        uiState.value = uiState.value.copy(
            showDateType = if (isTodayNow) ForecastDay.Tomorrow else ForecastDay.Today,
        )
        viewModelScope.launch {
            // The scroll index is emitted only after the date type has been updated.
            eventFlow2.emit(scrollIndex)
        }
    }

    fun getRectangleAdView(tabType: ForecastPointType): AdManagerAdView? = adViewsByTab[tabType]?.getRectangleAdView()
    fun registerFlow(): Flow<MembershipServerInformationData> = membershipServerInfoRepository.dataFlow.maintenanceType(semaphore.registerSemaphore)
    fun setInfeed1AdView(tabType: ForecastPointType, adView: AdManagerAdView) {
        // The holder for a tab is created on first use. Setting a view again replaces that tab's
        // slot.
        adViewsByTab.getOrPut(tabType) {
            AdViews()
        }.setInfeed1AdView(adView)
    }

    fun setInfeed2AdView(tabType: ForecastPointType, adView: AdManagerAdView) {
        adViewsByTab.getOrPut(tabType) {
            AdViews()
        }.setInfeed2AdView(adView)
    }

    fun setRectangleAdView(tabType: ForecastPointType, adView: AdManagerAdView) {
        adViewsByTab.getOrPut(tabType) {
            AdViews()
        }.setRectangleAdView(adView)
    }

    private lateinit var scrollPositionEvents: MutableStateFlow<Pair<Float, Float>>
    fun emitScrollPosition(dynamicStart: Float, thumbHeight: Float) {
        // Only the latest pair is kept. tryEmit on a StateFlow never fails.
        scrollPositionEvents.tryEmit(Pair(dynamicStart, thumbHeight))
    }

    fun showMessage(message: String) {
        messageState.value = ForecastEvent.ShowMessage(message)
    }

    private lateinit var scrollPositionFlow: StateFlow<Pair<Float, Float>>
    private lateinit var dailyItems: MutableStateFlow<List<DaysReadingData>>
    private lateinit var pushContentState: MutableStateFlow<Boolean>
    private lateinit var pushContentFlow: StateFlow<Boolean>
    private lateinit var loadErrorFlow: StateFlow<Boolean>

    val disasterFlowPublic: StateFlow<DisasterData?>
        get() = disasterFlow
    val adsFlowPublic: StateFlow<Boolean>
        get() = adsFlow
    val loadingFlowPublic: StateFlow<Boolean>
        get() = loadingFlow
    val dayEventsFlowPublic: SharedFlow<Unit>
        get() = dayEventsFlow

    private lateinit var eventFlow2: MutableSharedFlow<Int>
    val eventFlow2Public: MutableSharedFlow<Unit>
        get() = dayEvents

    val scrollPositionFlowPublic: StateFlow<Pair<Float, Float>>
        get() = scrollPositionFlow
    private lateinit var adsFlow: StateFlow<Boolean>
    val adInfoFlowPublic: StateFlow<Boolean>
        get() = adInfoFlow
    private lateinit var adInfoFlow: StateFlow<Boolean>
    private lateinit var dayEvents: MutableSharedFlow<Unit>
    private lateinit var dayEventsFlow: SharedFlow<Unit>
    private lateinit var forecastGamKeyValueData: MutableStateFlow<AdSpace>
    private lateinit var forecastGamKeyValueDataFlow: StateFlow<AdSpace>
    private lateinit var lifecycleEvent: MutableStateFlow<Lifecycle.Event>
}
