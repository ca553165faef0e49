package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.ads.AdSpace
import app.resources2.AuthStateHolder
import brinevan.BrineVanRepository
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.sugotoku.usecase.GetSugotokuDailyRewardUseCaseImpl
import jwa.or.jp.valnoria.others.contents.sugotoku.usecase.SugotokuStateUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCase
import jwa.or.jp.valnoria.others.model.data.DaysWarnViewData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastGamKeyValueData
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
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.rxjava3.processors.PublishProcessor
import timber.log.Timber

/**
 * The defaults for idUseCase, tenkijpIdUseCase and sugotokuUseCase are built from parameters
 * declared earlier in this list, so those parameters have to stay ahead of them.
 */
class DaysForecastViewModel(
    application: Application,
    private val forecastPointType: ForecastPointType,
    private val pointData: PointData?,
    private val adState: DaysForecastTabHolder,
    private val amedasLiveSummaryRepository: AmedasLiveSummaryRepository,
    private val warnDataRepository: WarnDataRepository,
    private val pointWeatherForecastPackageRepository: PointWeatherForecastPackageRepository,
    private val daysReadingDataRepository: DaysReadingDataRepository,
    private val forecastGamKeyValueDataRepository: ForecastGamKeyValueDataRepository,
    private val inHouseAdsDataRepository: InHouseAdsDataRepository,
    private val usefulInformationRepository: UsefulInformationRepository,
    private val tenkijpIdRepository: TenkijpIdRepository,
    private val adsConfigRepository: AuthStateHolder = AuthStateHolder(),
    private val idUseCase: ApplicationContextUseCase = GetAccessTokenUseCaseImpl(adsConfigRepository),
    private val tenkijpIdUseCase: GetTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(
        tenkijpIdRepository
    ),
    private val disasterDataRepository: DisasterDataRepository,
    private val sugotokuRepository: SugotokuRepository,
    private val sugotokuUseCase: SugotokuStateUseCase = GetSugotokuDailyRewardUseCaseImpl(
        sugotokuRepository,
    ),
    private val brineVanRepository: BrineVanRepository
) : AndroidViewModel(application) {

    companion object {
        /**
         * Builds the per-tab key as "<type name>_<managedId>". For a point with managedId 42 the
         * key is "<type name>_42", and a null point gives "<type name>_null", so every null-point
         * view model of one type shares a key.
         */
        fun getViewModelKey2(forecastTabType: ForecastPointType, data: PointData?): String {
            Timber.d("getViewModelKey() ${forecastTabType.name}_${data?.managedId}")
            return "${forecastTabType.name}_${data?.managedId}"
        }
    }

    /**
     * StateFlow skips a value equal to the current one, so an update that leaves the state equal
     * to what it was is not sent to collectors.
     */
    private val _uiState = MutableStateFlow(DaysForecastUiState())
    val uiState: StateFlow<DaysForecastUiState> = _uiState.asStateFlow()
    /**
     * A PublishProcessor only delivers to current subscribers, so events sent before the flow is
     * collected are not replayed.
     */
    private val _events = PublishProcessor.create<DaysForecastEvent>()
    val events: Flow<DaysForecastEvent> = _events.asFlow()
    private val _loading = MutableStateFlow(false)
    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()
    private val _errorFlow = MutableStateFlow<String?>(null)
    val errorFlow: StateFlow<String?> = _errorFlow.asStateFlow()
    private val _amedasFlow = MutableStateFlow(AmedasViewData())
    val amedasFlow: StateFlow<AmedasViewData> = _amedasFlow.asStateFlow()
    private val _daysFlow = MutableStateFlow(DaysViewData())
    val daysFlow: StateFlow<DaysViewData> = _daysFlow.asStateFlow()
    private val _bannerAdFlow = MutableStateFlow(BannerAdViewData())
    val bannerAdFlow: StateFlow<BannerAdViewData> = _bannerAdFlow.asStateFlow()
    private val _adsViewDataFlow = MutableStateFlow(AdsViewData())
    val adsViewDataFlow: StateFlow<AdsViewData> = _adsViewDataFlow.asStateFlow()
    private var gamKeyValueData: ForecastGamKeyValueData? = null
    private val warnData = DaysWarnViewData()
    private val _readingSummaryFlow = MutableStateFlow<String?>(null)
    val readingSummaryFlow: StateFlow<String?> = _readingSummaryFlow.asStateFlow()
    private var daysForecastUiState: DaysForecastUiState? = null
    private var isDataLoaded = false
    /**
     * With extraBufferCapacity = 1 and DROP_OLDEST, tryEmit never fails and emit never suspends.
     * When collectors fall behind, only the newest pending event is kept. With no collector and no
     * replay, an event is dropped.
     */
    private val _eventsFlow = MutableSharedFlow<DaysForecastEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventsFlow: SharedFlow<DaysForecastEvent> = _eventsFlow.asSharedFlow()
    /**
     * Collectors get events from both the processor and the shared flow. The order between the two
     * sources is not fixed.
     */
    val daysForecastEvents: Flow<DaysForecastEvent> = merge(events, eventsFlow)
    /**
     * The value is a mutable list. Adding to the same instance does not emit, because the new
     * value is equal to the old one. A changed list has to be set as a new instance.
     */
    private val _afterNDaysFlow = MutableStateFlow(ArrayList<CloneAfterNDaysData>())
    private val _afterNDaysDataFlow = MutableStateFlow(CloneAfterNDaysData())
    val afterNDaysDataFlow: StateFlow<CloneAfterNDaysData> = _afterNDaysDataFlow.asStateFlow()
    private val _lastAmedasFlow = MutableStateFlow(AmedasViewData())
    val lastAmedasFlow: StateFlow<AmedasViewData> = _lastAmedasFlow.asStateFlow()
    /**
     * Same rule as _afterNDaysFlow: put a new list to notify collectors rather than changing the
     * current one.
     */
    private val _disasterFlow = MutableStateFlow(ArrayList<UmishiruDisasterData>())
    val disasterFlow: StateFlow<ArrayList<UmishiruDisasterData>> = _disasterFlow.asStateFlow()
    private val _lastAdsViewDataFlow = MutableStateFlow(AdsViewData())
    private var isBackgroundModeEnabled = false
    private val _amedasEvents = MutableStateFlow<AmedasLiveDataEvent?>(null)
    val amedasEvents: StateFlow<AmedasLiveDataEvent?> = _amedasEvents.asStateFlow()
    private val _idFlow = MutableStateFlow<String?>(null)
    val idFlow: StateFlow<String?> = _idFlow.asStateFlow()
    private val _statusFlow = MutableStateFlow<String?>(null)
    val statusFlow: StateFlow<String?> = _statusFlow.asStateFlow()
    private val _dailyMapFlow = MutableStateFlow<Map<String, DailyForecastViewData>>(emptyMap())
    val dailyMapFlow: StateFlow<Map<String, DailyForecastViewData>> = _dailyMapFlow.asStateFlow()
    private val _errorFlow2 = MutableStateFlow<String?>(null)
    val errorFlow2: StateFlow<String?> = _errorFlow2.asStateFlow()
    private val _backgroundAdItemsFlow = MutableStateFlow<List<BackgroundAdItem>>(emptyList())
    val backgroundAdItemsFlow: StateFlow<List<BackgroundAdItem>> = _backgroundAdItemsFlow.asStateFlow()
    private val _createdAdItems = MutableStateFlow<CreativeAdItem?>(null)
    private val _sugotokuFlow = MutableStateFlow(SugotokuWidgetItem())
    private val _backgroundAdFlow = MutableStateFlow<BackgroundAdItem?>(null)
    private val _isForegroundAdsReady = MutableStateFlow(false)
    val isForegroundAdsReady: Flow<Boolean> = _isForegroundAdsReady
    private val backgroundModeRepository = BackgroundModeRepositoryImpl()
    val backgroundAdFlow: Flow<BackgroundAdItem?> = _backgroundAdFlow

    /**
     * The application context must be a TenkijpApplication, or this cast throws while the view
     * model is being built.
     */
    private val checkLitePlanSubscriptionUseCase = CheckLitePlanSubscriptionUseCase((application.applicationContext as TenkijpApplication).billingClientLifecycle)
    private val membershipServerInfoRepository=MembershipServerInfoRepository()
    private val _dialogEvent = MutableStateFlow<DialogEvent?>(null)
    val dialogEvent: StateFlow<DialogEvent?> = _dialogEvent.asStateFlow()
    private val pushContentRepository = PushContentRepository()
    /**
     * No replay, so a push event sent before anything collects is not delivered later.
     */
    private val _pushContentEvents = MutableSharedFlow<PushContentEvent>(
        extraBufferCapacity = 1, // 最新1件だけ保持
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _pushContentFlow = MutableStateFlow<String?>(null)
    val pushContentFlow: StateFlow<String?> = _pushContentFlow.asStateFlow()
    private var _pushEventFlag = MutableStateFlow<String?>(null)
    val pushEventFlag: StateFlow<String?> = _pushEventFlag.asStateFlow()
    private val _handleLoadFailureFlag = MutableStateFlow<DaysForecastEvent.LoadError?>(null)
    val handleLoadFailureFlag: StateFlow<DaysForecastEvent.LoadError?> = _handleLoadFailureFlag.asStateFlow()
    private val _adConfigs=AdSpace()
    /**
     * Built lazily on first access, with one flow for each ForecastPointType entry, all keyed with
     * this view model's pointData. A key built for any other point finds no entry. replay = 5
     * means a new collector first gets the last five values sent on that key.
     */
    private val _adsViewDataFlows: MutableMap<String, MutableSharedFlow<AdsViewData?>> by lazy {
        mutableMapOf<String, MutableSharedFlow<AdsViewData?>>().apply {
            ForecastPointType.entries.forEach { type ->
                val key = getViewModelKey2(forecastTabType = type, data = pointData)
                put(key, MutableSharedFlow(replay = 5))
            }
        }
    }
    /**
     * Remembers a list position for each key, and starts empty, so a key with no saved position
     * has no entry.
     */
    private val _positionListState: MutableMap<String, Int> = mutableMapOf()
    private val _adsCloneFlows = ArrayList<CloneAdsViewData>()
    /**
     * Same buffering as _eventsFlow: emitting never suspends, and an event sent while nothing is
     * collecting is lost.
     */
    private val _eventFlow = MutableSharedFlow<DaysForecastEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow: SharedFlow<DaysForecastEvent> = _eventFlow.asSharedFlow()

}
