/*
 * Drives the forecast home screen: it builds the ordered list of forecast tabs, picks the selected
 * tab and exposes banner and daily-weather-check button state as StateFlows for the UI. The init
 * block starts parallel collectors that react to the launch intent, device location, auth state,
 * login changes and location-setting errors. They share state through isLoggedIn, tabsState and
 * detailLocationPointData, so a login change or a new detail location ends in preparePointTabs
 * rebuilding tabsState. Screen-level events go out through the single-slot uiEvent StateFlow,
 * which collectNavigationEvents feeds to ForecastEventHandler. Click handlers first pass through
 * navigationEvents, and an init collector copies those into uiEvent.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Application
import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.resources2.AuthState
import app.resources2.AuthStateHolder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalAppealType
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCaseImpl
import jwa.or.jp.valnoria.others.model.data.ContentType
import jwa.or.jp.valnoria.others.model.data.MaintenanceInformation
import jwa.or.jp.valnoria.others.model.data.MembershipContentModel
import jwa.or.jp.valnoria.others.model.data.MembershipContentType
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.db.room.step.StepType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckButtonDisplaySettingsRepository
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckButtonDisplaySettingsRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepository
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.ContentAppealConditionRepository
import jwa.or.jp.valnoria.others.model.repository.data.DailyWeatherCheckTimeAchievementType
import jwa.or.jp.valnoria.others.model.repository.data.DailyWeatherCheckTimeSectionType
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTempDiffSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTempDiffSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.flag.ForecastNotificationForceSubscribeFlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.ShowCurrentLocationTabFlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.id.MembershipContentRepository
import jwa.or.jp.valnoria.others.model.repository.id.MembershipContentRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.step.PointGuideStepRepository
import jwa.or.jp.valnoria.others.model.repository.sugotoku.SugotokuPrivacyPolicyAgreementVersionRepository
import jwa.or.jp.valnoria.others.model.repository.sugotoku.SugotokuPrivacyPolicyAgreementVersionRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.widget.ForecastDaysWidgetRepository
import jwa.or.jp.valnoria.others.model.userinfo.prop.PropData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import app.banner.MembershipBannerContentUiModel.MembershipContentState
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.ButtonSettingsManager
import app.prefs.AgreedPolicyVersionStore
import auth.platform.PlatformHolder
import timber.log.Timber
import app.util.LaunchAndPermissions.hasLocationPermission
import app.util.LaunchAndPermissions.resolveSourceOfLaunch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.util.ShareImages
import androidx.lifecycle.AndroidViewModel
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import java.util.Locale
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.firebase.AdjustEvents
import kotlinx.coroutines.flow.flow
import navigation.PageMatcher

/**
 * Only the nested Factory in this code calls the internal constructor. It passes FORECAST_SCREEN
 * to ScreenTrackingViewModel as this screen's tracking event.
 */
class ForecastViewModel internal constructor(
    app: Application,
    private val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository,
    private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository,
    private val fcmTempDiffSettingsDataRepository: FcmTempDiffSettingsDataRepository,
    internal val detailLocationDataRepository: DetailLocationDataRepository,
    private val contentAppealConditionRepository: ContentAppealConditionRepository,
    private val membershipContentRepository: MembershipContentRepository,
    private val membershipServerInfoRepository: MembershipServerInfoRepository,
    private val membershipTodayAccessAchievementStatusRepository: MembershipTodayAccessAchievementStatusRepository,
    private val dailyWeatherCheckButtonRepository: DailyWeatherCheckButtonDisplaySettingsRepository,
    private val pointGuideStepRepository: PointGuideStepRepository,
    private val sugotokuPrivacyPolicyAgreementVersionRepository: SugotokuPrivacyPolicyAgreementVersionRepository
) : ScreenTrackingViewModel(app, ScreenViewEvents.FORECAST_SCREEN) {

    // 初回のタブ準備が完了したか
    private var isInitialized = false
    /**
     * Latest launch intent set by setIntent. The init collector runs handleDeepLink on each new
     * value. StateFlow drops a value equal to the current one, so setting the same Intent instance
     * again does not re-run deep-link handling.
     */
    private val intentState = MutableStateFlow<Intent?>(null)
    /**
     * Point resolved from the device location by updateDetailLocation. buildTabs uses it, not the
     * stored CURRENT_LOCATION row, as the current-location tab's data, and while it is null no
     * current-location tab is built.
     */
    private val detailLocationPointData = MutableStateFlow<PointData?>(null)

    // --- フラグ・リポジトリ系 ---
    internal val termOfUseFlagRepository = TermOfUseFlagRepository
    private val showCurrentLocationTabFlagRepository = ShowCurrentLocationTabFlagRepository
    private val forceSubscribeFlagRepository = ForecastNotificationForceSubscribeFlagRepository
    private val forecastDaysWidgetRepository = ForecastDaysWidgetRepository()

    // --- UI通知・イベント ---
    private val navigationEvents = MutableSharedFlow<UiEvent>(replay = 1)
    /**
     * Has replay = 1, so the init collector that copies events into _uiEvent also receives the
     * last click event emitted before it started.
     */
    private val navigationEventFlow = navigationEvents.asSharedFlow()

    // --- Tenkijp ID 関連 ---
    private val tenkijpIdRepository: TenkijpIdRepository = TenkijpIdRepositoryImpl(app)
    private val tenkijpIdUseCase: GetTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(tenkijpIdRepository)
    private val authStateRepository = AuthStateHolder()
    /**
     * Shares authStateRepository with initializeAuthenticationState, so the state produced by
     * loadAuthState is the state that collector then sees.
     */
    private val loadAuthStateUseCase = GetAccessTokenUseCaseImpl(authStateRepository)
    /**
     * A non-null value means a member is logged in. The init collector turns each value into
     * isLoggedIn and refetches membership content.
     */
    private val memberIdState = MutableStateFlow<String?>(null)

    private val contentAppealUseCase = GetContentAppealConditionTypeUseCase(
        contentAppealConditionRepository,
        CheckLitePlanSubscriptionUseCaseImpl()
    )
    /**
     * Null until fetchContentAppeal succeeds. clearContentAction sets it to Idle, not back to
     * null.
     */
    private val contentAction = MutableStateFlow<ForecastSection?>(null)
    val contentActionFlow: StateFlow<ForecastSection?> = contentAction.asStateFlow()

    // --- 予報取得関連 ---
    val forecastPointRepository = ForecastPointRepositoryV2(app)

    // --- 遷移・UI制御 ---
    private val _uiEvent = MutableStateFlow<UiEvent>(UiEvent.Nothing)
    /**
     * Holds only the latest event. An equal event set twice in a row is conflated, so clearUiEvent
     * must reset it to Nothing before the same event can be delivered again.
     */
    val uiEvent: StateFlow<UiEvent> = _uiEvent.asStateFlow()
    /**
     * Starts at the first tab. setTabPosition drops -1 but does not check other values against the
     * tab count.
     */
    private val tabPosition = MutableStateFlow(0)
    /**
     * Starts true and is only changed by the first preparePointTabs call, which sets it true and
     * then false in its finally block.
     */
    private val isLoading = MutableStateFlow(true)
    /**
     * Derived only from memberIdState in the init block. Its initial false value also triggers the
     * first preparePointTabs through the isLoggedIn collector.
     */
    private val isLoggedIn = MutableStateFlow(false)

    /**
     * Started eagerly so maintenance windows are known before any UI subscribes. Until the
     * repository emits, it is null, and every maintenance check then treats each content as not in
     * maintenance.
     */
    private val membershipServerData: StateFlow<MembershipServerInformationData?> = membershipServerInfoRepository
        .dataFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )
    /**
     * Null until fetchMembershipContent has read the repository or when that read fails. Null
     * yields no banners.
     */
    private val membershipContentState = MutableStateFlow<MembershipContentModel?>(null)

    /**
     * Chooses the afterLogin or beforeLogin banner list by login state, keeps distributed banners,
     * then drops those whose content type is in a maintenance window. Example: logged out,
     * beforeLogin has three banners, one not distributed and one whose type is in maintenance, so
     * the result is one banner. A null content model gives an empty list.
     */
    private val membershipBannerContents: StateFlow<List<MembershipContentModel.MembershipContentInformationModel>> =
        combine(isLoggedIn, membershipContentState, membershipServerData) { loggedIn, content, serverData ->
            Triple(loggedIn, content, serverData)
        }.map { (loggedIn, content, serverData) ->
            (if (loggedIn) content?.afterLogin else content?.beforeLogin)
                ?.filter { it.isDistributed() }.orEmpty().filter { banner ->
                getMaintenanceStatus(banner.membershipContentType, serverData) is MembershipContentState.Normal
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyList()
        )

    // 毎日天気チェックボタンの表示設定を再読込するためのトリガー
    private val dailyWeatherCheckButtonRefreshTrigger = MutableSharedFlow<Unit>(replay = 1)
    /**
     * Emits nothing until dailyWeatherCheckButtonRefreshTrigger fires (onStart or a successful
     * close). transformLatest cancels a read still in progress when a new trigger arrives.
     */
    private val isDailyWeatherCheckButtonDisplayed: Flow<Boolean> =
        dailyWeatherCheckButtonRefreshTrigger.transformLatest {
            // A failed settings read shows the button.
            emit(dailyWeatherCheckButtonRepository.read().getOrDefault(true))
        }

    /**
     * True means the button should hide because today's access for the current time section is
     * already counted.
     */
    private val isBonusAccessedFlow: Flow<Boolean> =
        combine(isLoggedIn, isDailyWeatherCheckButtonDisplayed) { loggedIn, isDisplayed ->
            if (!loggedIn || !isDisplayed) {
                // Logged-out users and a hidden button skip the achievement read entirely.
                return@combine false
            }
            // Any exception thrown while reading the achievement status becomes null instead of
            // breaking the combined flow.
            val achievementType = runCatching {
                membershipTodayAccessAchievementStatusRepository.read().getOrNull()
                    ?.timeAchievements
                    ?.get(DailyWeatherCheckTimeSectionType.from())
            }.getOrNull()
            // A null result from a failed read, a missing record or a section with no entry counts
            // as accessed. Example: logged in, button displayed, read fails, so the result is true
            // and the button is hidden.
            achievementType == DailyWeatherCheckTimeAchievementType.ACCESSED || achievementType == null
        }

    /**
     * Because isDailyWeatherCheckButtonDisplayed and isBonusAccessedFlow need the refresh trigger,
     * combine emits nothing and subscribers see the default DailyWeatherCheckButtonUiState until
     * onStart or a close has fired the trigger.
     */
    val dailyWeatherCheckButtonUiState: StateFlow<DailyWeatherCheckButtonUiState> = combine(
        isDailyWeatherCheckButtonDisplayed,
        isLoggedIn,
        membershipContentState,
        membershipServerData,
        isBonusAccessedFlow
    ) { isDisplayed, loggedIn, content, serverData, isBonusAccessed ->
        createDailyWeatherCheckButtonUiState(isDisplayed, loggedIn, content, serverData, isBonusAccessed)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = DailyWeatherCheckButtonUiState()
    )

    /**
     * Ordered tab list. Its indices are the positions used by tabPosition and
     * findTargetTabPosition, and only preparePointTabs writes it.
     */
    private val tabsState = MutableStateFlow<List<Pair<ForecastPointType, PointData>>>(emptyList())

    /**
     * Recomputed whenever tabs, position, banners or the loading flag change. It only runs while
     * the UI subscribes.
     */
    val uiState: StateFlow<UiState> = combine(
        tabsState,
        tabPosition.distinctUntilChanged { old, new -> old == new },
        membershipBannerContents,
        isLoading
    ) { tabs, position, bannerContents, loading ->
        UiState(tabs, position, loading, bannerContents)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = UiState()
    )

    /**
     * Each collector runs in its own child coroutine so a collect that never completes does not
     * block the others. All of them stop when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            // The initial null is ignored by handleDeepLink. The tab position lookup uses whatever
            // tabsState holds when the intent arrives.
            launch { intentState.collect { handleDeepLink() } }
            launch { MembershipServerInfoRepository.fetchData() }
            launch {
                // Each non-null location is resolved to detail data and applied. The resulting
                // point, or null for an unknown jisCode, goes to
                // forceRegisterForecastNotification.
                MyLocationManager.myLocationStateFlow.filterNotNull()
                    .map { detailLocationDataRepository.getDetailLocationData(it) }.collect { data ->
                    forceRegisterForecastNotification(updateDetailLocation(data))
                }
            }
            launch { watchMyLocation() }
            launch { setLocationErrorProcessor() }
            launch { initializeAuthenticationState() }
            launch {
                // Login state and membership content are refreshed together on every member id
                // value, including the initial null.
                memberIdState.collect { memberId ->
                    isLoggedIn.value = memberId != null
                    fetchMembershipContent()
                }
            }
            // Bridges click events, which use the replaying shared flow, into the single-slot
            // uiEvent state.
            launch { navigationEventFlow.collect { event -> _uiEvent.value = event } }
            // StateFlow emits its current value first, so this builds the tabs once at start-up
            // and again on every login change.
            launch { isLoggedIn.collect { preparePointTabs() } }
            // The Application is used as the Context the appeal use case needs.
            launch { fetchContentAppeal(app) }
            launch {
                // The privacy policy check runs only when the terms-of-use flag is already set.
                if (termOfUseFlagRepository.getFlag()) {
                    displayPrivacyPolicyIfNeeded()
                }
            }
        }
    }

    /**
     * Builds tabs in a fixed order: the current-location tab (detail point known and flag on),
     * then HOME (logged in and a HOME row stored), then every other stored point in repository
     * order. Example: logged out, flag on, location resolved, stored rows [HOME, CURRENT_LOCATION,
     * A, B] give [CURRENT_LOCATION, A, B].
     */
    private suspend fun buildTabs(): List<Pair<ForecastPointType, PointData>> {
        val loggedIn = isLoggedIn.value
        val showCurrentTab = showCurrentLocationTabFlagRepository.getFlag()
        // Takes one snapshot of the stored points. Later repository changes appear only when
        // preparePointTabs runs again.
        val points = forecastPointRepository.dataListFlow.first()
        Timber.d("buildTabs isLoggedIn: $loggedIn, showCurrentTab: $showCurrentTab")
        val currentLocationTab = detailLocationPointData.value
            ?.takeIf { showCurrentTab }
            ?.let { ForecastPointType.CURRENT_LOCATION to it }
        val homeTab = points.firstOrNull { it.forecastTabType == ForecastPointType.HOME }
            ?.takeIf { loggedIn }
            ?.let { ForecastPointType.HOME to PointData.create(it) }
        val otherTabs = points
            .filter {
                // The stored CURRENT_LOCATION row is always excluded here, because the
                // current-location tab, if any, comes from detailLocationPointData.
                it.forecastTabType != ForecastPointType.CURRENT_LOCATION &&
                    it.forecastTabType != ForecastPointType.HOME
            }
            .map { it.forecastTabType to PointData.create(it) }
        return listOfNotNull(currentLocationTab, homeTab) + otherTabs
    }

    /**
     * Maps the appeal type to a ForecastSection. MEMBERSHIP and LITE_PLAN both become
     * AdditionalContent with different appeal types, STORE_REVIEW becomes ShowStoreReview and
     * anything else becomes Idle. On failure the error is only logged and contentAction keeps its
     * previous value.
     */
    internal suspend fun fetchContentAppeal(context: Context) {
        contentAppealUseCase.execute(context)
            .onSuccess { type ->
                contentAction.emit(
                    when (type) {
                        ContentType.MEMBERSHIP -> ForecastSection.AdditionalContent(AdditionalAppealType.MEMBERSHIP)
                        ContentType.LITE_PLAN -> ForecastSection.AdditionalContent(
                            AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION
                        )
                        ContentType.STORE_REVIEW -> ForecastSection.ShowStoreReview
                        else -> ForecastSection.Idle
                    }
                )
            }
            .onFailure { Timber.d(it.toString()) }
    }

    private suspend fun fetchMembershipContent() {
        // A failed read stores null, which clears the banners and the campaign image.
        membershipContentState.update { membershipContentRepository.read().getOrNull() }
    }

    /**
     * Matches by jisCode, and isCurrentLocation decides whether only the CURRENT_LOCATION tab or
     * only the other tabs are searched. The first match wins. Example: tabs [CURRENT(1310),
     * HOME(1310), X(2710)], jisCode 1310, isCurrentLocation false, so the result is 1. No match
     * gives null instead of -1.
     */
    private fun findTargetTabPosition(jisCode: Int, isCurrentLocation: Boolean): Int? {
        val tabs = tabsState.value
        Timber.d("findTargetTabPosition() jisCode = $jisCode, isCurrentLocation = $isCurrentLocation tabs = $tabs")
        val position = if (isCurrentLocation) {
            tabs.indexOfFirst { it.first == ForecastPointType.CURRENT_LOCATION && it.second.jisCode == jisCode }
        } else {
            tabs.indexOfFirst { it.first != ForecastPointType.CURRENT_LOCATION && it.second.jisCode == jisCode }
        }
        return position.takeIf { it >= 0 }
    }

    /**
     * Subscribes the point's jisCode to forecast, rain-cloud and temperature-difference
     * notifications once per install. The flag is saved only after all three subscriptions
     * succeed. If one throws, the flag stays unset and the next location update tries again.
     */
    internal fun forceRegisterForecastNotification(pointData: PointData?) {
        Timber.d("forceRegisterForecastNotification() ")
        if (pointData == null) {
            Timber.d("forceRegisterForecastNotification() detailLocationPointData == null")
            return
        }
        viewModelScope.launch {
            runCatching {
                // Once the flag is true, every later call returns here without subscribing.
                if (forceSubscribeFlagRepository.getFlag()) {
                    return@runCatching
                }
                fcmForecastSettingsDataRepository.subscribe(
                    FcmForecastSettingsData.CompleteData(pointData.jisCode, true, false, true, false)
                )
                fcmRainCloudSettingsDataRepository.subscribe(pointData.jisCode)
                fcmTempDiffSettingsDataRepository.subscribe(
                    FcmTempDiffSettingsData.CompleteData(pointData.jisCode, listOf("1900"))
                )
                forceSubscribeFlagRepository.save(true)
            }.onFailure {
                Timber.e(it, "forecastNotificationForceSubscribeFlagRepository:saveAsSingle:onError():")
            }
        }
    }

    /**
     * Picks the maintenance window for the content type. OPEN_EXTERNAL_LINK has none and a null
     * server model gives none, so both count as Normal. Inside the window the state is Maintenance
     * with the server message, or an empty string when the message is null.
     */
    private fun getMaintenanceStatus(
        type: MembershipContentType,
        data: MembershipServerInformationData?
    ): MembershipContentState {
        val information: MaintenanceInformation? = when (type) {
            MembershipContentType.REGISTER -> data?.contents?.register
            MembershipContentType.LOGIN -> data?.contents?.login
            MembershipContentType.MEMBERSHIP -> data?.contents?.membership
            MembershipContentType.DAILY_WEATHER_CHECK -> data?.contents?.dailyWeatherCheck
            MembershipContentType.MY_ELTAVIK -> data?.contents?.mybousai
            MembershipContentType.OPEN_EXTERNAL_LINK -> null
        }
        // The window check is delegated to ShareImages.isNowWithin with the window's start and end
        // dates.
        if (information != null && ShareImages.isNowWithin(information.startDate, information.endDate)) {
            return MembershipContentState.Maintenance(information.message ?: "")
        }
        return MembershipContentState.Normal
    }

    /**
     * Without the extras bundle nothing happens. A missing jisCode reads as 0, so a tab is
     * selected only when some tab has jisCode 0.
     */
    private fun handleArticleListWidgetDeepLink(intent: Intent) {
        Timber.d("handleArticleListWidgetDeepLink()")
        val bundle = intent.extras?.getBundle("key_deep_link_extras") ?: return
        val articleUrl = bundle.getString("key_deep_link_article_url")
        findTargetTabPosition(
            bundle.getInt("key_jis_code", 0),
            bundle.getBoolean("key_is_current_location", false)
        )?.let { setTabPosition(it) }
        Timber.d("handleArticleListWidgetDeepLink() articleUrl = $articleUrl")
        // The tab is selected first, then the browser event is emitted only when the widget
        // supplied an article URL.
        if (articleUrl != null) {
            // tryEmit on a MutableStateFlow always succeeds and replaces any pending event.
            _uiEvent.tryEmit(UiEvent.NavigateToBrowserScreen(PlatformHolder.isSugotoku(), articleUrl))
        }
    }

    private fun handleCurrentWeatherInformationWidgetDeepLink(intent: Intent) {
        Timber.d("handleCurrentWeatherInformationWidgetDeepLink()")
        val bundle = intent.extras?.getBundle("key_deep_link_extras") ?: return
        findTargetTabPosition(
            bundle.getInt("key_jis_code", 0),
            bundle.getBoolean("key_is_current_location", false)
        )?.let { setTabPosition(it) }
    }

    /**
     * Dispatches on where the app was launched from. Notification launches only send an analytics
     * event and leave the tab unchanged, and any other source is just logged.
     */
    private fun handleDeepLink() {
        val intent = intentState.value ?: return
        val sourceOfLaunch = resolveSourceOfLaunch(intent, "handleDeepLink()")
        Timber.d("handleDeepLink() sourceOfLaunch = $sourceOfLaunch")
        when (sourceOfLaunch) {
            SourceOfLaunch.NOTIFICATION_TEMP_DIFF,
            SourceOfLaunch.NOTIFICATION_WEATHER_FORECAST -> sentOpenPushEvent(intent)
            SourceOfLaunch.WIDGET_WEATHER_FORECAST -> handleWeatherForecastWidgetDeepLink(intent)
            SourceOfLaunch.WIDGET_ARTICLE_LIST -> handleArticleListWidgetDeepLink(intent)
            SourceOfLaunch.WIDGET_HOURLY_TEMPERATURE_GRAPH -> handleHourlyTemperatureGraphWidgetDeepLink(intent)
            SourceOfLaunch.WIDGET_CURRENT_WEATHER_INFORMATION -> handleCurrentWeatherInformationWidgetDeepLink(intent)
            else -> Timber.d("handleDeepLink() \u901a\u5e38\u8d77\u52d5")
        }
    }

    private fun handleHourlyTemperatureGraphWidgetDeepLink(intent: Intent) {
        Timber.d("handleHourlyTemperatureGraphWidgetDeepLink()")
        val bundle = intent.extras?.getBundle("key_deep_link_extras") ?: return
        findTargetTabPosition(
            bundle.getInt("key_jis_code", 0),
            bundle.getBoolean("key_is_current_location", false)
        )?.let { setTabPosition(it) }
    }

    /**
     * This widget always targets a stored point, never the current-location tab.
     */
    private fun handleWeatherForecastWidgetDeepLink(intent: Intent) {
        Timber.d("handleWeatherForecastWidgetDeepLink()")
        val bundle = intent.extras?.getBundle("key_deep_link_extras") ?: return
        findTargetTabPosition(bundle.getInt("key_jis_code", 0), false)?.let { setTabPosition(it) }
    }

    /**
     * Loads the stored auth state first, then handles each auth state in turn. Each sign-in branch
     * collects the user-data flow inside the outer collect, so the next auth state is handled only
     * after that inner flow completes.
     */
    private suspend fun initializeAuthenticationState() {
        loadAuthState()
        authStateRepository.state.collect { authState ->
            Timber.d("Authentication state changed: $authState")
            when (authState) {
                is AuthState.LoggedOut, is AuthState.UnsubscribeSuccessful, is AuthState.SignedOut -> {
                    // Marks the analytics member status as not logged in before clearing the
                    // member id.
                    FirebaseManager.getInstance().setMemberStatusUserProperties(
                        null,
                        "NOT_LOGGED_IN".lowercase()
                    )
                    memberIdState.value = null
                    preparePointTabs()
                }
                is AuthState.SignInSuccessful -> tenkijpIdUseCase.execute(authState.accessToken).collect { userData ->
                    memberIdState.value = authState.id
                    // The home row is rewritten before the tabs are rebuilt so the rebuild reads
                    // the new home point.
                    updateHomeIfZipCodeExists(userData)
                    preparePointTabs()
                }
                is AuthState.SilentAuthenticationSuccessful -> tenkijpIdUseCase.execute(authState.accessToken).collect { _ ->
                    memberIdState.value = authState.id
                    preparePointTabs()
                }
                else -> Unit
            }
        }
    }

    /**
     * Returns a three-state result. Null means location availability could not be determined,
     * false means location is off or permission is missing, and otherwise the stored tab flag
     * decides.
     */
    private suspend fun isShowCurrentTab(context: Context): Boolean? {
        val isEnableLocation = MyLocationManager.isEnableLocation(context, "MainViewModel.isShowCurrentTab()")
            ?: return null
        if (!isEnableLocation || !hasLocationPermission(context)) {
            return false
        }
        return ShowCurrentLocationTabFlagRepository.getFlag()
    }

    /**
     * Only the first call shows the loading state. A failure keeps isInitialized false, so the
     * next call is treated as first again. The failure replaces tabs with nothing but surfaces
     * ShowInitializationErrorDialog.
     */
    internal suspend fun preparePointTabs() {
        val isFirstTime = !isInitialized
        if (isFirstTime) {
            isLoading.value = true
        }
        try {
            val tabs = buildTabs()
            Timber.d("preparePointTabs tabs: $tabs")
            tabsState.value = tabs
            // Set only after tabsState holds a successfully built list.
            if (!isInitialized) {
                isInitialized = true
            }
        } catch (e: Throwable) {
            Timber.e(e, "preparePointTabs failed")
            _uiEvent.emit(UiEvent.ShowInitializationErrorDialog)
        } finally {
            // Uses the value captured at entry so later calls leave isLoading untouched.
            if (isFirstTime) {
                isLoading.value = false
            }
        }
    }

    /**
     * Sends the open-push analytics event only when type, sentDatetime and a positive jisCode are
     * all present. A missing jisCode reads as 0 and suppresses the event.
     */
    private fun sentOpenPushEvent(intent: Intent) {
        val bundle = intent.extras?.getBundle("key_deep_link_extras") ?: return
        Timber.d("sentOpenPushEvent() bundle = $bundle")
        val jisCode = bundle.getInt("jiscode", 0)
        val type = bundle.getString("type")
        val sentDatetime = bundle.getString("sentDatetime")
        if (type != null && jisCode > 0 && sentDatetime != null) {
            FirebaseManager.getInstance().sendEvent(
                FirebaseEvents.OPEN_PUSH,
                bundleOf("type" to type, "jiscode" to jisCode, "sent_datetime" to sentDatetime)
            )
        }
    }

    /**
     * Listens to location-settings errors and keeps only ApiException. collectLatest cancels
     * handling of an earlier error if a new one arrives during its emit. Status codes other than
     * the two handled ones are only logged.
     */
    internal suspend fun setLocationErrorProcessor() {
        MyLocationManager.settingsErrorProcessor.asFlow()
            .filter { it is ApiException }
            .collectLatest { throwable ->
                Timber.e(throwable, "onNext() ")
                when ((throwable as ApiException).statusCode) {
                    6 -> {
                        Timber.i("\u30ed\u30b1\u30fc\u30b7\u30e7\u30f3\u8a2d\u5b9a\u304c\u6e80\u305f\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002 \u30ed\u30b1\u30fc\u30b7\u30e7\u30f3\u8a2d\u5b9a\u3092\u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u3057\u3088\u3046\u3068\u3057\u3066\u3044\u307e\u3059")
                        // For status code 6 the exception is cast to ResolvableApiException and
                        // carried in the event for the UI.
                        _uiEvent.emit(UiEvent.RequestDeviceLocationPermission(throwable as ResolvableApiException))
                    }
                    8502 -> {
                        Timber.e(
                            throwable,
                            "\u8a2d\u5b9a\u30a2\u30d7\u30ea\u304b\u3089\u4f4d\u7f6e\u60c5\u5831\u306e\u8a2d\u5b9a\u3092\u5909\u66f4\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"
                        )
                        // For status code 8502 the UI gets a snackbar with the same message that
                        // is logged.
                        _uiEvent.emit(
                            UiEvent.Snackbar("\u8a2d\u5b9a\u30a2\u30d7\u30ea\u304b\u3089\u4f4d\u7f6e\u60c5\u5831\u306e\u8a2d\u5b9a\u3092\u5909\u66f4\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059")
                        )
                    }
                }
            }
    }

    /**
     * True only on the Sugotoku platform, after the point guide step has reached its finish value,
     * and when the stored agreed version is below 1. A failed version read is logged and treated
     * as false.
     */
    private suspend fun shouldDisplayPrivacyPolicy(): Boolean {
        if (!PlatformHolder.isSugotoku()) {
            return false
        }
        if (pointGuideStepRepository.getCurrentStep() != StepType.POINT_GUIDE_STEP.finishValue) {
            return false
        }
        return sugotokuPrivacyPolicyAgreementVersionRepository.read()
            .map { it.version < 1 }
            .onFailure { Timber.e(it) }
            .getOrDefault(false)
    }

    /**
     * Chooses the click action by priority: logged-in users in a daily-weather-check maintenance
     * window, then logged-out users in a register maintenance window, then navigation by login
     * state. Example: logged out, register window active, so the result is
     * ShowRegisterMaintenanceDialog with that message. Missing server data means no window is
     * active.
     */
    private fun createDailyWeatherCheckButtonUiState(
        isDisplayed: Boolean,
        loggedIn: Boolean,
        membershipContent: MembershipContentModel?,
        serverData: MembershipServerInformationData?,
        isBonusAccessed: Boolean
    ): DailyWeatherCheckButtonUiState {
        // The campaign image is used only when the campaign is distributed and its URL is not
        // blank. Otherwise the button gets null.
        val imageUrl = membershipContent?.dailyWeatherCheckCampaign
            ?.takeIf { it.isDistributed() && !it.imageURL.isBlank() }
            ?.imageURL
        val dailyWeatherCheck = serverData?.contents?.dailyWeatherCheck
        val register = serverData?.contents?.register
        val dailyWeatherCheckMaintenance = dailyWeatherCheck?.let {
            ShareImages.isNowWithin(it.startDate, it.endDate) to it.message
        } ?: (false to null)
        val registerMaintenance = register?.let {
            ShareImages.isNowWithin(it.startDate, it.endDate) to it.message
        } ?: (false to null)
        val action = when {
            loggedIn && dailyWeatherCheckMaintenance.first ->
                ForecastEvent.ShowDailyWeatherCheckMaintenanceDialog(dailyWeatherCheckMaintenance.second)
            !loggedIn && registerMaintenance.first ->
                ForecastEvent.ShowRegisterMaintenanceDialog(registerMaintenance.second)
            loggedIn -> ForecastEvent.NavigateToDailyWeatherCheck
            else -> ForecastEvent.NavigateToMembershipLp
        }
        // The button is visible only off the Sugotoku platform, when the setting allows it and
        // today's access is not yet counted.
        return DailyWeatherCheckButtonUiState(
            !PlatformHolder.isSugotoku() && isDisplayed && !isBonusAccessed,
            imageUrl,
            action
        )
    }

    /**
     * Looks up the point by jisCode in the map assets. An unknown jisCode is logged and returns
     * null. A non-positive jisCode is returned but not applied. Otherwise the point becomes the
     * detail location, and the stored CURRENT_LOCATION row is rewritten with its existing id
     * before the tabs are rebuilt.
     */
    internal fun updateDetailLocation(data: LatLon2JisData): PointData? {
        Timber.d("updateDetailLocation() ")
        val pointData = MapAssetsManager.getInstance().jisCodePointDataMap[data.jisCode]
        if (pointData == null) {
            Timber.e("updateDetailLocation(): \u30a8\u30e9\u30fc: \u5b58\u5728\u3057\u306a\u3044jisCode\u3067\u3059 jisData = $data")
            return pointData
        }
        if (pointData.jisCode > 0) {
            val text = "Detail Location\uff1a" + pointData.prefName + "/" + pointData.jisName +
                "(id: " + pointData.managedId + ")"
            Timber.d("updateDetailLocation() $text")
            detailLocationPointData.value = pointData
            // Runs asynchronously, so the point is returned before the stored row is updated. With
            // no stored CURRENT_LOCATION row, neither the update nor the rebuild happens.
            viewModelScope.launch {
                val entity = forecastPointRepository.findByForecastPointType(ForecastPointType.CURRENT_LOCATION)
                    ?: return@launch
                forecastPointRepository.updateByForecastPointType(
                    PointData.convertToForecastPointEntityV2(pointData, entity.id)
                )
                preparePointTabs()
            }
        }
        return pointData
    }

    private suspend fun updateHome(userData: TenkijpIDUserData) {
        // Stops when the member's jisCode has no point in the map assets.
        val pointData = MapAssetsManager.getInstance().jisCodePointDataMap[userData.jisCode?.toInt()] ?: return
        val entity = forecastPointRepository.findByForecastPointType(ForecastPointType.HOME)
        // Only an existing HOME row is overwritten, keeping its id. None is created here.
        if (entity?.id == null) {
            return
        }
        forecastPointRepository.updateByForecastPointType(
            ForecastPointEntityV2(
                entity.id,
                ForecastPointType.HOME.value.toString(),
                pointData.areaId.toString(),
                pointData.prefId.toString(),
                pointData.jisCode.toString(),
                pointData.jisCode.toString(),
                pointData.jisName,
                pointData.amedasCode.toString(),
                pointData.amedasName,
                1
            )
        )
    }

    /**
     * Only a non-empty zipCode allows the update, and the home point itself still comes from the
     * member's jisCode.
     */
    private suspend fun updateHomeIfZipCodeExists(userData: TenkijpIDUserData?) {
        if (userData != null) {
            val zipCode = userData.zipCode
            if (!zipCode.isNullOrEmpty()) {
                updateHome(userData)
            }
        }
    }

    fun clearUiEvent() {
        // Resets the single-slot state so the next equal event is delivered again.
        _uiEvent.tryEmit(UiEvent.Nothing)
    }

    /**
     * Hands every UI event to ForecastEventHandler, which clears it after handling.
     */
    suspend fun collectNavigationEvents(
        activity: Activity,
        snackbarHostState: SnackbarHostState,
        onNavigateToTermOfUseScreen: () -> Unit,
        onNavigateToDailyWeatherCheckScreen: () -> Unit,
        onNavigateToMembershipBrowserScreen: (String, String?) -> Unit,
        onNavigateToSugotokuWebViewScreen: (String) -> Unit,
        context: Context,
    ) {
        // A new handler is built on each call and holds this ViewModel along with the navigation
        // callbacks.
        val handler = ForecastEventHandler(
            activity,
            snackbarHostState,
            onNavigateToTermOfUseScreen,
            onNavigateToDailyWeatherCheckScreen,
            onNavigateToMembershipBrowserScreen,
            onNavigateToSugotokuWebViewScreen,
            context,
            this,
        )
        // Suspends for as long as the caller's coroutine lives, because a StateFlow never
        // completes.
        uiEvent.collect { handler(it) }
    }

    fun closeDailyWeatherCheckButton() {
        // The analytics event is sent before the setting is saved, whether or not saving succeeds.
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_DAILY_WEATHER_CHECK_BUTTON_CLOSE)
        viewModelScope.launch {
            // Re-triggering only after a successful save makes the visibility flows re-read the
            // stored false. On failure the button stays as it was.
            runCatching { dailyWeatherCheckButtonRepository.update(false) }
                .onSuccess { dailyWeatherCheckButtonRefreshTrigger.emit(Unit) }
                .onFailure { Timber.e("Failed to update daily weather check button visibility.") }
        }
    }

    suspend fun displayPrivacyPolicyIfNeeded() {
        if (shouldDisplayPrivacyPolicy()) {
            // Sets the event directly on the state, replacing any pending event.
            _uiEvent.value = UiEvent.ShowUpdatePrivacyPolicyScreen
        }
    }

    suspend fun loadAuthState() {
        loadAuthStateUseCase.execute(getApplication<Application>())
    }

    fun clearContentAction() {
        // The value is set to Idle, so collectors see a change away from an appeal section.
        contentAction.value = ForecastSection.Idle
    }

    /**
     * Maps the button's action to a UiEvent and routes it through navigationEvents into uiEvent. A
     * null maintenance message becomes an empty string.
     */
    fun onDailyWeatherCheckButtonClick(action: ForecastEvent) {
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_DAILY_WEATHER_CHECK_BUTTON)
        viewModelScope.launch {
            val event = when (action) {
                is ForecastEvent.ShowDailyWeatherCheckMaintenanceDialog ->
                    UiEvent.ShowMembershipMaintenanceDialog(action.message.orEmpty())
                is ForecastEvent.ShowRegisterMaintenanceDialog ->
                    UiEvent.ShowMembershipMaintenanceDialog(action.message.orEmpty())
                ForecastEvent.NavigateToDailyWeatherCheck -> UiEvent.NavigateToDailyWeatherCheckScreen
                ForecastEvent.NavigateToMembershipLp ->
                    UiEvent.NavigateToMembershipBrowserScreen(
                        getApplication<Application>().getString(PageMatcher.MEMBER_GUIDE.resourceId)
                    )
            }
            navigationEvents.emit(event)
        }
    }

    fun setTabPosition(position: Int) {
        // tryEmit on a MutableStateFlow always succeeds, and equal positions are conflated.
        if (position != -1) {
            tabPosition.tryEmit(position)
        }
    }

    fun resetPropDataSendFlag() {
        // Clears the send flag on the shared PropData instance.
        PropData.instance.setSend(false)
    }

    fun onStart() {
        viewModelScope.launch {
            // The first trigger is what lets the daily-weather-check button flows emit at all.
            // Later ones re-read the stored setting.
            dailyWeatherCheckButtonRefreshTrigger.emit(Unit)
        }
    }

    /** Each time the home resumes, its view is reported and the current location updated. */
    override fun onResume() {
        super.onResume()
        viewModelScope.launch { updateLocationOnResume(this@ForecastViewModel) }
    }

    /**
     * Shows the location error dialog only when this call has just switched the current-location
     * tab flag off. Exceptions are logged and show nothing.
     */
    fun onUpdateLocationIfPossible() {
        viewModelScope.launch {
            runCatching {
                if (updateLocationIfPossibleAndReturnIsShowCloseCurrentLocationTabDialog(getApplication<Application>())) {
                    _uiEvent.emit(UiEvent.ShowLocationErrorDialog)
                }
            }.onFailure { Timber.e(it, "updateLocationIfPossible() ") }
        }
    }

    fun setIntent(intent: Intent?) {
        intentState.value = intent
    }

    /**
     * Returns true only on the call that flips the flag from on to off. Example: location off,
     * flag true, so it saves false and returns true. A second call reads false before saving and
     * returns false. When availability is unknown, nothing changes and it returns false.
     */
    suspend fun updateLocationIfPossibleAndReturnIsShowCloseCurrentLocationTabDialog(context: Context): Boolean {
        val showCurrentTab = isShowCurrentTab(context)
        if (showCurrentTab == null) {
            Timber.d("updateLocationIfPossible() \u4e2d\u65ad\u3057\u307e\u3059")
            return false
        }
        if (showCurrentTab) {
            // When the tab may show, a location update is requested and no dialog is needed.
            MyLocationManager.updateCurrentLocation(context, context.applicationContext)
            return false
        }
        val before = ShowCurrentLocationTabFlagRepository.getFlag()
        ShowCurrentLocationTabFlagRepository.save(false)
        val after = ShowCurrentLocationTabFlagRepository.getFlag()
        return before && !after
    }

    private val memberData = MutableStateFlow<TenkijpIDUserData?>(null)


    // 設定の読み込みに失敗した場合はボタンを表示する
    val isDailyWeatherCheckButtonVisibleFlow: Flow<Boolean> = flow {
        emit(dailyWeatherCheckButtonRepository.read().getOrElse { true })
    }

    /**
     * Collects the given error flow in viewModelScope and passes each error except
     * NoErrorDefaultThrowable to the callback. It returns immediately, without waiting for the
     * flow.
     */
    internal fun setLocationErrorProcessor(
        locationErrorFlow: Flow<Throwable>,
        onLocationError: suspend (Throwable) -> Unit,
    ) {
        viewModelScope.launch {
            locationErrorFlow
                .filter { it !is MyLocationManager.NoErrorDefaultThrowable }
                .collect { onLocationError(it) }
        }
    }

    /**
     * Maps a clock event to a navigation or dialog event emitted through navigationEvents.
     * Maintenance and Error both end in the maintenance dialog.
     */
    fun onClickDailyWeatherCheckButton(event: ForecastDailyWeatherCheckClockEvent) {
        viewModelScope.launch {
            when (event) {
                ForecastDailyWeatherCheckClockEvent.ClockIn ->
                    navigationEvents.emit(UiEvent.NavigateToDailyWeatherCheckScreen)

                ForecastDailyWeatherCheckClockEvent.GoToMemberGuide -> {
                    val url = getApplication<Application>().getString(PageMatcher.MEMBER_GUIDE.resourceId)
                    navigationEvents.emit(UiEvent.NavigateToMembershipBrowserScreen(url))
                }

                is ForecastDailyWeatherCheckClockEvent.Maintenance,
                is ForecastDailyWeatherCheckClockEvent.Error -> {
                    // A null message from either case becomes an empty string.
                    val message = when (event) {
                        is ForecastDailyWeatherCheckClockEvent.Maintenance -> event.message
                        is ForecastDailyWeatherCheckClockEvent.Error -> event.message
                        else -> null
                    } ?: ""
                    navigationEvents.emit(UiEvent.ShowMembershipMaintenanceDialog(message))
                }
            }
        }
    }

    /**
     * One-shot screen events carried by uiEvent. Nothing is the idle value that clearUiEvent
     * restores.
     */
    sealed class UiEvent {
        data class NavigateToBrowserScreen(val isSugotoku: Boolean, val url: String) : UiEvent()

        data object NavigateToDailyWeatherCheckScreen : UiEvent()

        /**
         * The token defaults to null, and every event built in this class leaves it unset.
         */
        data class NavigateToMembershipBrowserScreen(val url: String, val token: String? = null) : UiEvent()

        data object Nothing : UiEvent()

        data class RequestDeviceLocationPermission(val rae: ResolvableApiException) : UiEvent()

        data object ShowInitializationErrorDialog : UiEvent()

        data object ShowLocationErrorDialog : UiEvent()

        data class ShowMembershipMaintenanceDialog(val message: String) : UiEvent()

        data object ShowUpdatePrivacyPolicyScreen : UiEvent()

        data class Snackbar(val message: String) : UiEvent()
    }

    /**
     * Builds the three FCM settings repositories over one shared FcmTopicsDataRepositoryImpl. The
     * other dependencies are created here or taken from their shared instances.
     */
    class Factory(private val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val fcmTopicsRawDataRepository = FcmTopicsRawDataRepositoryImpl(application)
            val fcmTopicsDataRepository = FcmTopicsDataRepositoryImpl(fcmTopicsRawDataRepository)
            val fcmForecastSettingsDataRepository =
                FcmForecastSettingsDataRepositoryImpl(application, fcmTopicsDataRepository)
            val fcmRainCloudSettingsDataRepository =
                FcmRainCloudSettingsDataRepositoryImpl(application, fcmTopicsDataRepository)
            val fcmTempDiffSettingsDataRepository =
                FcmTempDiffSettingsDataRepositoryImpl(application, fcmTopicsDataRepository)
            val contentAppealConditionRepository = ContentAppealConditionRepository()
            return ForecastViewModel(
                application,
                fcmForecastSettingsDataRepository,
                fcmRainCloudSettingsDataRepository,
                fcmTempDiffSettingsDataRepository,
                DetailLocationDataRepositoryImpl(application),
                contentAppealConditionRepository,
                MembershipContentRepositoryImpl(),
                MembershipServerInfoRepository,
                MembershipTodayAccessAchievementStatusRepositoryImpl(application),
                DailyWeatherCheckButtonDisplaySettingsRepositoryImpl(ButtonSettingsManager(application)),
                PointGuideStepRepository.getInstance(),
                SugotokuPrivacyPolicyAgreementVersionRepositoryImpl(AgreedPolicyVersionStore(application))
            ) as T
        }
    }

    /**
     * Snapshot rendered by the screen. Its defaults serve as the initial value before any upstream
     * flow emits.
     */
    data class UiState(
        val tabs: List<Pair<ForecastPointType, PointData>> = emptyList(),
        val tabPosition: Int = 0,
        val isLoading: Boolean = false,
        val membershipBannerContents: List<MembershipContentModel.MembershipContentInformationModel> = emptyList()
    )
}
