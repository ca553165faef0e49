package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import app.ads.AdSpace
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.AuthStateHolder
import app.banner.BannerTapAction
import com.google.android.gms.ads.admanager.AdManagerAdView
import dialog.CampaignInformationDialogData
import java.util.Calendar
import java.util.Locale
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCase
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.repository.backgroundmode.BackgroundModeRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.DisasterDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepository
import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import app.util.ShareImages

internal class DaysForecastViewModel(application: Application) : AndroidViewModel(application) {
    private var isRefreshing: Boolean = false

    private lateinit var forecastPointType: ForecastPointType
    private lateinit var pointData: PointData
    private lateinit var adViewsByTab: Map<ForecastPointType, AdViews>
    private lateinit var adState: DaysForecastTabHolder
    private lateinit var daysReadingDataRepository: DaysReadingDataRepository
    private lateinit var forecastGamKeyValueDataRepository: ForecastGamKeyValueDataRepository
    private lateinit var inHouseAdsDataRepository: InHouseAdsDataRepository
    private lateinit var adsConfigRepository: AuthStateHolder
    private lateinit var idUseCase: ApplicationContextUseCase
    private lateinit var disasterDataRepository: DisasterDataRepository
    private lateinit var backgroundModeRepository: BackgroundModeRepositoryImpl
    private lateinit var membershipServerInfoRepository: MembershipServerInfoRepository

    private lateinit var eventsBackingFlow: MutableStateFlow<ForecastEvent?>
    private lateinit var uiBackingFlow: MutableStateFlow<UiState>
    private lateinit var refreshingBackingFlow: MutableStateFlow<Boolean>
    private lateinit var errorMessageBackingFlow: MutableStateFlow<String?>
    private lateinit var visibleBackingFlow: MutableStateFlow<Boolean>
    private lateinit var backgroundChangeBackingFlow: MutableStateFlow<Boolean>
    private lateinit var reloadBackingFlow: MutableStateFlow<Boolean>
    private lateinit var newsAndWarningsBackingFlow: MutableStateFlow<Boolean>
    private lateinit var lastUpdatedTextBackingFlow: MutableStateFlow<String?>
    private lateinit var amedasState: StateFlow<Any?>
    private lateinit var calendarState: MutableStateFlow<Any?>
    private lateinit var calendarStateUpdate: MutableStateFlow<Any?>
    private lateinit var premiumNState: MutableStateFlow<Any?>
    private lateinit var premiumBackingFlow: MutableStateFlow<Any?>
    private lateinit var pendingUpdates: Flow<Any?>

    private lateinit var forecastMode: AdLoadStatus
    val forecastTabType: StateFlow<ForecastPointType>
    val adInfoState: StateFlow<Any?>
    val premiumState: StateFlow<Any?>
    val disasterDataRepositoryAccess: DisasterDataRepository get() = disasterDataRepository
    val bannerVisibleState: StateFlow<Boolean> get() = visibleBackingFlow.asStateFlow()
    val rewardDPointState: StateFlow<Any?>
    val uiEvents: SharedFlow<ForecastEvent>
    val messageEvents: Flow<Unit>
    val pointState: StateFlow<Any?>
    val afterNDaysState: StateFlow<Any?>
    val backgroundChangeState: StateFlow<Boolean> get() = backgroundChangeBackingFlow.asStateFlow()
    val pendingEvents: Flow<Any?>
    val indexesState: StateFlow<Any?>
    val checkLitePlanUseCase: CheckLitePlanSubscriptionUseCase

    fun acquireRewardDPoints() {
        viewModelScope.launch {
            val result = sugotokuUseCase.execute(Unit)
            result
                .onSuccess { value ->
                    val sugotokuResult = value
                    // Null fields from the result become empty strings, so the dialog data never
                    // holds null text.
                    campaignInformationFlow.value = CampaignInformationDialogData(
                        imageUrl = sugotokuResult.imageUrl ?: "",
                        title = sugotokuResult.title ?: "",
                        message = sugotokuResult.message ?: ""
                    )
                }
                .onFailure { error ->
                    Timber.e(error, "AcquireDPointResult.Failure: ${error.message}")
                    // On failure the error is logged, and the user sees a localized message
                    // instead of the raw error text.
                    val message = getApplication<Application>().getString(AppResources.StringIds.d_point_acquire_error)
                    showErrorMessage(message)
                }
        }
    }

    fun setProgressVisible(show: Boolean) {
        // Only progressVisible changes; the rest of the UI and banner state carries over
        // unchanged.
        val uiStateClone = uiBackingFlow.value.let { state ->
            state.copy(
                daysForecastBannerUiState = state.daysForecastBannerUiState.copy(
                    progressVisible = show
                )
            )
        }
        uiBackingFlow.value = uiStateClone
    }

    fun handleUiEvent(uiEvent: BannerTapAction) {
        when (uiEvent) {
            is BannerTapAction.OnTapAddNewIndex -> {
                onIndexesAddClicked()
            }

            is BannerTapAction.OnTapIndexItem -> {
                val indexesType = uiEvent.indexesType
                val url = uiEvent.url
                onTopIndexClicked(indexesType, url)
            }

            is BannerTapAction.OnTapLitePlanBanner -> {
                onLitePlanBannerClicked()
            }

            is BannerTapAction.OnTapPushSettingsButton -> {
                onPushSettingClick()
            }

            is BannerTapAction.OnTapPushContentBanner -> {
                dismissPanel()
            }

            is BannerTapAction.OnTapMembershipBanner -> {
                onMembershipBannerClicked(uiEvent.content)
            }

            is BannerTapAction.OnTapDaysReadingItem -> {
                onDaysReadingItemClicked(uiEvent.item)
            }

            is BannerTapAction.OnTapForecastReadingMore -> {
                onForecastReadingMoreClicked(uiEvent.articleType, uiEvent.label)
            }

            is BannerTapAction.OnTapForecastReadingItem -> {
                onForecastReadingItemClicked(uiEvent.item)
            }

            is BannerTapAction.OnTapBrineVanBanner -> {
                onBrineVanBannerClicked(uiEvent.content)
            }

            is BannerTapAction.OnTapBackgroundSettingsButton -> {
                onBackgroundSettingsClicked()
            }

            is BannerTapAction.OnTapEltavikInformationBar -> {
                onEltavikInformationBarClicked(uiEvent.item)
            }

            is BannerTapAction.OnTapHideAdsDialogSubscriptionButton -> {
                hideSubscriptionAdsDialog()
            }

            is BannerTapAction.OnTapHideAdsDialogWatchVideoButton -> {
                hideRewardAdsDialog()
            }
        }
    }

    fun emitLastUpdatedText() {
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd HH:mm")
        // Locale.JAPAN sets only the calendar's locale; the time zone is still the device default.
        // The pattern gives text such as "03/07 09:05".
        val text = DateTimeUtils.toZonedDateTime(Calendar.getInstance(Locale.JAPAN)).format(dateTimeFormatter)
        val message = getApplication<Application>().getString(AppResources.StringIds.last_updated_time, text)
        when (ShareImages.isEnabled()) {
            true -> {
                lastUpdatedTextBackingFlow.tryEmit(message)
            }

            false -> {
                lastUpdatedTextBackingFlow.tryEmit(message)
            }
        }
    }

    fun emitRefreshEvent() {
        val refreshEvent = ForecastEvent.RefreshEvent

        // A StateFlow drops a value equal to its current one. A RefreshEvent sent while the
        // previous one is still held is not delivered again.
        eventsBackingFlow.tryEmit(refreshEvent)

    }

    fun clearErrorMessage() {
        // Null means there is no error message to show.
        errorMessageBackingFlow.value = null
    }

    fun hideAdLoading() {
        reloadBackingFlow.value = false
    }

    fun showAdLoading() {
        // tryEmit on a MutableStateFlow always succeeds, so this works the same as assigning true.
        reloadBackingFlow.tryEmit(true)
    }

    fun finishRefresh() {
        refreshingBackingFlow.tryEmit(false)
    }

    fun resetUiState() {
        newsAndWarningsBackingFlow.tryEmit(false)
        // Clearing the share dialog state together with the news-and-warnings flag returns the
        // screen to its base state.
        uiBackingFlow.update { state ->
            state.copy(shareDialogUiState = null)
        }
    }

    fun onRefresh() {
        isRefreshing = true
        // The launch does not wait for loadAllData, so refresh() below runs before loading has
        // finished.
        viewModelScope.launch {
            loadAllData()
        }
        val message = DaysForecastViewModel::class.java.simpleName + " onRefresh()"
        refresh(message)
    }

    fun resetRectangleAd(currentTabType: ForecastPointType) {
        // Removing the tab makes the next loadGamRectangle call for it run again. Idle clears the
        // slot's state, and a null view empties the tab's rectangle.
        forecastMode.loadedTabsRectangle.remove(currentTabType)
        forecastMode = forecastMode.copy(gamRectangle = AdLoadStatus.LoadState.Idle)
        adViewsByTab[currentTabType]?.setRectangleAdView(null)
    }

    fun resetInfeed2Ad(currentTabType: ForecastPointType) {
        // Removing the tab lets loadGamInfeed2 load again for it. The slot goes back to Idle and
        // the tab's view is cleared.
        forecastMode.loadedTabsInfeed2.remove(currentTabType)
        forecastMode = forecastMode.copy(gamInfeed2 = AdLoadStatus.LoadState.Idle)
        adViewsByTab[currentTabType]?.setInfeed2AdView(null)
    }

    fun resetInfeed1Ad(currentTabType: ForecastPointType) {
        // Removing the tab lets loadGamInfeed1 load again for it. The slot goes back to Idle and
        // the tab's view is cleared.
        forecastMode.loadedTabsInfeed1.remove(currentTabType)
        forecastMode = forecastMode.copy(gamInfeed1 = AdLoadStatus.LoadState.Idle)
        adViewsByTab[currentTabType]?.setInfeed1AdView(null)
    }

    fun loadGamInfeed1(
        tabs: List<ForecastPointType>,
        adView: AdManagerAdView,
        currentTabType: ForecastPointType
    ) {
        // Each tab loads this slot at most once; a tab only becomes eligible again after
        // resetInfeed1Ad removes it from the loaded set.
        val isLoaded = forecastMode.isTabLoadedInfeed1(currentTabType)
        val shouldStart = isLoaded.not()

        if (shouldStart.not()) return


        // The state is set to Loading before the coroutine starts, so it already reads Loading
        // when this function returns, before loadAds runs.
        forecastMode = forecastMode.copy(gamInfeed1 = AdLoadStatus.LoadState.Loading)

        viewModelScope.launch {
            // The log records the tab that is current when the coroutine runs, which may differ
            // from currentTabType.
            val tabType = this@DaysForecastViewModel.forecastTabType
            Timber.d("loadGamInfeed1() forecastTabType = ${tabType.value}")
            // Marks the slot as loaded and remembers the tab once the ad has arrived.
            val callback: (String) -> Unit = { message ->
                val old = forecastMode
                val new = old.copy(gamInfeed1 = AdLoadStatus.LoadState.Loaded)
                forecastMode = new
                forecastMode.loadedTabsInfeed1.add(currentTabType)
            }
            loadAds(tabs, adView, AdSpace.FORECAST_DAYS_INFEED1, callback)
        }

    }

    fun loadGamInfeed2(
        tabs: List<ForecastPointType>,
        adView: AdManagerAdView,
        currentTabType: ForecastPointType
    ) {
        // Same once-per-tab rule as infeed 1, tracked in its own set, so each slot is loaded and
        // reset on its own.
        val isLoaded = forecastMode.isTabLoadedInfeed2(currentTabType)
        val shouldStart = isLoaded.not()

        if (shouldStart.not()) return

        // Set before launching so the slot reads Loading as soon as this call returns.
        forecastMode = forecastMode.copy(gamInfeed2 = AdLoadStatus.LoadState.Loading)

        viewModelScope.launch {
            val callback: (String) -> Unit = { message ->
                val old = forecastMode
                val new = old.copy(gamInfeed2 = AdLoadStatus.LoadState.Loaded)
                forecastMode = new
                forecastMode.loadedTabsInfeed2.add(currentTabType)
            }
            loadAds(
                tabs,
                adView,
                AdSpace.FORECAST_DAYS_INFEED2,
                callback
            )
        }
    }

    fun loadGamRectangle(
        tabs: List<ForecastPointType>,
        adView: AdManagerAdView,
        currentTabType: ForecastPointType
    ) {
        // Same once-per-tab rule as the infeed slots, tracked in the rectangle's own set.
        val isLoaded = forecastMode.isTabLoadedRectangle(currentTabType)
        val shouldStart = isLoaded.not()

        if (shouldStart.not()) return

        forecastMode = forecastMode.copy(gamRectangle = AdLoadStatus.LoadState.Loading)

        viewModelScope.launch {
            val callback: (String) -> Unit = { message ->
                val old = forecastMode
                val new = old.copy(gamRectangle = AdLoadStatus.LoadState.Loaded)
                forecastMode = new
                forecastMode.loadedTabsRectangle.add(currentTabType)
            }
            loadAds(
                tabs,
                adView,
                AdSpace.FORECAST_DAYS_RECTANGLE,
                callback
            )
        }
    }
}
