package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import app.ads.AdSpace
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.AuthStateHolder
import brinevan.BrineVanRepository
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.ArrayList
import java.util.LinkedHashMap
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.sugotoku.usecase.SugotokuStateUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCase
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCaseImpl
import jwa.or.jp.valnoria.others.model.data.DaysWarnViewData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.WarnType
import jwa.or.jp.valnoria.others.model.repository.backgroundmode.BackgroundModeRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepository
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.DisasterDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.PushContentRepository
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuRepository
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepository
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

class DaysForecastViewModel(app: Application, private val forecastTabType: ForecastPointType, private val pointData: PointData?, private val colors: DaysForecastAdState, private val amedasLiveSummaryRepository: AmedasLiveSummaryRepository, private val warnDataRepository: WarnDataRepository, private val pointWeatherForecastRepository: PointWeatherForecastPackageRepository, private val daysReadingDataRepository: DaysReadingDataRepository, private val gamKeyValueDataRepository: ForecastGamKeyValueDataRepository, private val inHouseAdsRepository: InHouseAdsDataRepository, private val usefulInformationRepository: UsefulInformationRepository, private val tenkijpIdRepository: TenkijpIdRepository, private val authManager: AuthStateHolder, private val getAccessTokenUseCase: ApplicationContextUseCase, private val getTenkijpIdMeUseCase: GetTenkijpIdMeUseCase, private val disasterDataRepository: DisasterDataRepository, private val sugotokuRepository: SugotokuRepository, private val acquireDPointUseCase: SugotokuStateUseCase, private val brineVanRepository: BrineVanRepository) : AndroidViewModel(app) {

    /**
     * The screen starts in the loading state. The hours-list callbacks are bound to this instance
     * through function references.
     */
    private val statusFlow = MutableStateFlow(UiState(
        isLoading = true,
        hoursUiState = HoursListUiState(
            onToggleExpandHoursList = ::toggleExpandHoursList,
            onShowPointDialog = ::showDateTypeDialog,
            onChangeHoursDate = ::changeHoursLimitDate
        )
    ))
    val uiState: StateFlow<UiState> = statusFlow.asStateFlow()

    /**
     * Only the current-location tab shares MyLocationManager's error processor. Every other tab
     * gets its own processor, which nothing here feeds.
     */
    private val eventSubject: PublishProcessor<Throwable> = if (forecastTabType == ForecastPointType.CURRENT_LOCATION) MyLocationManager.updateRequestErrorProcessor else PublishProcessor.create<Throwable>()
    /**
     * Only the current-location tab follows the global location-update state. Other tabs always
     * report false.
     */
    private val _isLocationUpdating: Flow<Boolean> =
        if (forecastTabType == ForecastPointType.CURRENT_LOCATION) {
            Timber.d("init isUpdatingLocationDataSubject")
            MyLocationManager.isUpdatingStateFlow
        } else {
            MutableStateFlow(value = false)
        }

    private val _isLoadingState = MutableStateFlow(value = false)
    /**
     * The initial error state is the tab type itself.
     */
    private val _errorState = MutableStateFlow(value = forecastTabType)
    val errorState: StateFlow<ForecastPointType> = _errorState.asStateFlow()

    private val _locationName = MutableStateFlow(value = "debug")
    val locationName: StateFlow<String> = _locationName.asStateFlow()

    private val _lastTime = MutableStateFlow(value = "debug")
    val lastTime: StateFlow<String> = _lastTime.asStateFlow()

    private val _showEmptyMessage = MutableStateFlow(value = false)
    val showEmptyMessage: StateFlow<Boolean> = _showEmptyMessage

    private val _showAd = MutableStateFlow(value = false)
    val showAd: StateFlow<Boolean> = _showAd.asStateFlow()
    private val _shouldShowAd = MutableStateFlow(value = false)
    val shouldShowAd: StateFlow<Boolean> = _shouldShowAd.asStateFlow()

    /**
     * Reading data starts from warn data for WarnType.NONE until real data arrives.
     */
    private val _warnData: DaysWarnViewData = createWarnViewData(WarnType.NONE)

    private val _readingData = MutableStateFlow(_warnData)
    val readingData: StateFlow<DaysWarnViewData> = _readingData.asStateFlow()

    private var uiState2: DaysForecastUiState = DaysForecastUiState.initial()

    // 購読開始時に null を受け取れるよう初期値を流しておく
    private val _selectedViewId = MutableSharedFlow<Any?>(replay = 1).apply { tryEmit(null) }
    val selectedViewId: SharedFlow<Any?> = _selectedViewId.asSharedFlow()
    /**
     * Because the selection flow replays a null first, the toast state is computed once before any
     * view is selected.
     */
    private val hoursToast = _selectedViewId.map { viewId -> hoursToastState(viewId) }
    private val _forecastItems = MutableStateFlow(emptyList<AfterNDaysViewData>())
    private val _brineVanList = MutableStateFlow<BrineVan?>(value = null)
    private val _brineVanItem = _brineVanList.asStateFlow()

    private val _todayData = MutableStateFlow<PointForecastMain?>(value = null)
    private val todayData = _todayData.asStateFlow()
    private val _tomorrowData = MutableStateFlow<PointForecastMain?>(value = null)
    private val tomorrowData = _tomorrowData.asStateFlow()

    private val _shouldShowViews = MutableStateFlow(value = mapOf<Int, Boolean>())

    private val _currentDayData = MutableStateFlow<ViewData7DaysForecast?>(value = null)
    val currentDayData: StateFlow<ViewData7DaysForecast?> = _currentDayData.asStateFlow()

    /**
     * The title is jisName followed by a fixed suffix. It is empty when no point is given.
     */
    private val _pageTitle = MutableStateFlow(value = if (pointData != null) pointData.jisName + "\u306e\u5929\u6c17" else "")
    val pageTitle: StateFlow<String> = _pageTitle.asStateFlow()

    private val _shareItem = MutableStateFlow<PointETCSet?>(value = null)
    private val _shareItemState = _shareItem.asStateFlow()

    private val _checkBeforeAction = MutableStateFlow<ServiceState>(ServiceState.NONE)
    val checkBeforeAction: StateFlow<ServiceState> = _checkBeforeAction.asStateFlow()

    private val _isDailyForecastVisible = MutableStateFlow(value = false)
    val isDailyForecastVisible = _isDailyForecastVisible.asStateFlow()

    private val _bannerAdVisible = MutableStateFlow(value = false)
    val bannerAdVisible = _bannerAdVisible.asStateFlow()

    private val _isSelectedDayExpanded = MutableStateFlow(value = false)

    private val _indexData = MutableStateFlow(value = emptyList<PointIndexViewData>())

    private val _checkingBillingResult = MutableStateFlow(value = false)
    private val _isDAcquireLoading = MutableStateFlow(value = false)
    /**
     * Reports busy while either the d point acquisition or the billing check is in progress.
     */
    private val _isProcessing = _isDAcquireLoading.combine(_checkingBillingResult) { isDAcquireLoading, checkingBillingResult ->
        isDAcquireLoading || checkingBillingResult
    }

    private val backgroundModeRepository = BackgroundModeRepositoryImpl()
    private val backgroundModeFlow = backgroundModeRepository.backgroundModeAsFlow
    private val checkLitePlanSubscriptionUseCase: CheckLitePlanSubscriptionUseCase = CheckLitePlanSubscriptionUseCaseImpl()
    private val membershipServerInfoRepository: MembershipServerInfoRepository = MembershipServerInfoRepository

    private val _scrollPositionFlow = MutableStateFlow(value = Pair(0.0F, 0.0F))
    val scrollPosition: StateFlow<Pair<Float, Float>> = _scrollPositionFlow.asStateFlow()

    private val pushContentRepository: PushContentRepository = PushContentRepository
    private val pushContentDataFlow = pushContentRepository.dataFlow

    private val _brineVan = MutableStateFlow<BrineVan?>(value = null)
    private val _brineVanState = _brineVan.asStateFlow()

    private var _infoMessageState = MutableStateFlow<InfoMessageState?>(value = null)
    private val _infoMessageStateState = _infoMessageState.asStateFlow()

    private val _forecastHoursData = MutableStateFlow<PointForecastHours?>(value = null)
    val forecastHoursData: StateFlow<PointForecastHours?> = _forecastHoursData.asStateFlow()

    enum class ForecastDay {
        Today, Tomorrow, None
    }

    init {
        Timber.d("DaysForecastViewModel() コンストラクタ")
        // tryEmit on a MutableStateFlow always succeeds, so this never drops the name.
        _locationName.tryEmit(pointData?.jisName ?: "debug")

        viewModelScope.launch {
            messageEvents.collect{ server ->
                val pushMessage = server[BaseObject::class.java] as? PushMessage ?: return@collect
                if(pushMessage.getPriority()>0) {
                    val lists = messageFlow.replayCache as? List<PushMessage>
                    // 同種（イベント ID が同じ）push 通知が複数送信された際は、イベント ID が最新のもののみ表示する
                    if(!(lists.isNullOrEmpty().not() && (lists.count { it.getEventId() == pushMessage.getEventId() } >0))){
                        messageFlow.tryEmit(listOf(pushMessage))
                    }
                }
            }
        }

        viewModelScope.launch {
            pushContentRepository.fetchData()
        }

        viewModelScope.launch {
            // Collecting keeps the processor subscribed for the ViewModel's lifetime. Emitted
            // errors are consumed and not acted on.
            eventSubject
                .asFlow()
                .collectLatest { ignored ->
                }
        }

        // 監視処理
        viewModelScope.launch {
            // stateIn keeps both upstream flows collected for the whole lifetime of
            // viewModelScope, even though the combined value is Unit.
            combine(getEventFlow(), getLoadingState()) { eventID, loadingState -> }
                .stateIn(viewModelScope)
        }

        viewModelScope.launch {
            // Without pointData, index loading and background panel retrieval are both skipped.
            pointData ?: return@launch
            runCatching {
                val currentLocationFlow = pointRepository.find4CurrentLocationAsFlow().stateIn(viewModelScope) // 現在地ポイント

                // Without an ID the point list is empty. The combine below then always returns
                // early and never loads indexes.
                val pointFlow =
                    if (pointData.id != null) {
                        pointRepository.findAsFlow(pointData.id).stateIn(viewModelScope)
                    } else {
                        flowOf(listOf<PointData>()).stateIn(viewModelScope)
                    }
                // This reruns whenever the current-location list, the point list or a distinct UI
                // event changes. It skips loading if either list is empty or the first point lacks
                // cityIndexId or jisName.
                combine(
                    currentLocationFlow,
                    pointFlow,
                    getUiEvents().distinctUntilChanged(),
                ) { id, point, requestId ->
                    loadUsefulInformationForPoint(
                        id = id.getOrNull(0)?.id ?: return@combine,
                        cityIndexId = point.getOrNull(0)?.cityIndexId ?: return@combine,
                        jisName = point.getOrNull(0)?.jisName ?: return@combine
                    )
                }.stateIn(viewModelScope)
            }.onFailure {
                Timber.e(it, "setupIndexes() ")
            }

            // This starts only after the index setup above has produced its first value or failed,
            // because stateIn(viewModelScope) suspends until the first value. A failure there is
            // logged and does not stop this call.
            launch {
                retrieveBackgroundPanelData(data = pointData)
            }
        }

        viewModelScope.launch {
            loadDaysForecast()
        }

        // 最終更新メッセージ
        emitLastUpdatedText()
    }

    /**
     * Kotlin initializes properties in declaration order, after the init block above has already
     * run. Code called synchronously from init must not read these properties, because they are
     * still unset at that point.
     */
    private val _adConfig = AdSpace.FORECAST_HOURS
    /**
     * buildAdRequest runs once, on first access, not during construction.
     */
    private val _coroutineContextHolder by lazy {
        buildAdRequest()
    }
    private val _itemMap: MutableMap<Any, Any> = LinkedHashMap()
    private val _itemList = ArrayList<Any>()
    /**
     * With no replay or buffer, an event emitted while nobody collects is lost, and emit suspends
     * until current collectors receive it.
     */
    private val _oneShotEvent = MutableSharedFlow<Any>()
    val oneShotEvent: SharedFlow<Any> = _oneShotEvent.asSharedFlow()
}
