/*
 * Coordinates app start-up and the main screen around the data-migration state: it picks the start
 * screen, keeps the bottom navigation menu current and turns web-to-app intents and menu taps into
 * flows that the UI collects. onStart checks the Lite plan, cleans data, schedules the rain-cloud
 * retry worker and starts the migration. observeAppInitialization waits for the migration result,
 * then navigateToMainScreen picks the start screen and replays any held web-to-app action. The
 * term-of-use and slide-tutorial flags gate refreshes, held intents and the start destination.
 * currentTabData, set by the screen, decides the coordinates and area path that the seasonal menu
 * URLs use.
 */
package jwa.or.jp.valnoria.others

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.others.model.repository.application.ForcedUpdateVersionRepository
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.SignOutUseCaseImpl
import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavEvent
import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavItem
import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavigationUiState
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCaseImpl
import jwa.or.jp.valnoria.others.model.billing.usecase.ResetTenkijpLiteDataUseCaseImpl
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType
import jwa.or.jp.valnoria.others.model.data.WebToApp
import jwa.or.jp.valnoria.others.model.db.room.migrate.DataSourceMigratorResult
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.LatestNoticeVersionRepository
import jwa.or.jp.valnoria.others.model.repository.flag.NotificationDotFlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.SawSlideTutorialFlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.step.PointGuideStepRepository
import jwa.or.jp.valnoria.others.model.repository.useractionguide.UserActionGuideRepositoryImpl
import jwa.or.jp.valnoria.others.model.season.SeasonManager
import jwa.or.jp.valnoria.others.model.season.SeasonManager.eSeason
import jwa.or.jp.valnoria.others.model.usecase.settings.point.DeleteExceededForecastPointUseCase
import jwa.or.jp.valnoria.others.worker.RainCloudPushRetryWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.ScreenParameter
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.model.repository.raincloud.PushPointTypeManager
import jwa.or.jp.valnoria.others.model.repository.raincloud.RetryStatusManager
import timber.log.Timber
import jwa.or.jp.valnoria.others.model.repository.application.ForcedUpdateLevel
import webtoapp.isLitePlanRelated
import webtoapp.isScreenTransition
import app.resources2.AuthState
import auth.storage.SecureAccountStorage
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.db.room.step.StepType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds its repositories and use cases itself; only forcedUpdateVersionRepository is injected,
 * and it is read only by shouldForceUpdate.
 */
class MainViewModel(
    app: Application,
    private val forcedUpdateVersionRepository: ForcedUpdateVersionRepository,
) : AndroidViewModel(app) {

    /**
     * Written only by setSourceOfLaunch and read in onStart; while it is null, no launched event
     * is sent.
     */
    private var sourceOfLaunch: SourceOfLaunch? = null

    /**
     * Set only when both values are non-null, and never cleared. While it is null,
     * getCurrentTabLatLon returns two nulls and the season labels carry no area suffix.
     */
    private var currentTabData: Pair<ForecastPointType, PointData>? = null

    /**
     * Holds a web-to-app parameter that arrived before the tutorial was completed.
     * continuePendingWebToApp replays it, and only clearActionEvent resets it.
     */
    private val _pendingWebToAppAction = MutableStateFlow<WebToApp.ActionParameter?>(null)

    /**
     * Receives a parameter only after the tutorial is completed, either straight from
     * handleWebToAppIntent or replayed from the pending flow.
     */
    private val _webToAppActionFlow = MutableStateFlow<WebToApp.ActionParameter?>(null)
    val webToAppActionState = _webToAppActionFlow.asStateFlow()

    val pointGuideStepRepository: PointGuideStepRepository =
        PointGuideStepRepository.getInstance()

    val termOfUseFlagRepository = TermOfUseFlagRepository
    @Suppress("MemberVisibilityCanBePrivate")
    val sawSlideTutorialFlagRepository = SawSlideTutorialFlagRepository

    private val notificationDotFlagRepository = NotificationDotFlagRepository

    /**
     * One AuthStateHolder feeds both the access-token and sign-out use cases, and the init block
     * watches its state to trigger the profile fetch.
     */
    private val myAuthRepository: TenkijpIdRepository =
        TenkijpIdRepositoryImpl(app)
    private val getTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(myAuthRepository)
    private val authStateRepository = AuthStateHolder()
    private val getAccessTokenUseCase = GetAccessTokenUseCaseImpl(authStateRepository)
    private val signOutUseCase = SignOutUseCaseImpl(authStateRepository)

    /**
     * Stays null until the first successful sign-in or silent authentication; after that it holds
     * each value the profile use case emits.
     */
    private val _loadingStateFlow = MutableStateFlow<TenkijpIDUserData?>(null)
    val loadingState: StateFlow<TenkijpIDUserData?> = _loadingStateFlow.asStateFlow()

    private val _tabChangeFlow = MutableStateFlow(false)
    val tabChangeState: MutableStateFlow<Boolean> = _tabChangeFlow

    private val _events = MutableSharedFlow<Unit>()
    val forecastEvents: SharedFlow<Unit> = _events.asSharedFlow()

    /**
     * Seeded with the season at construction and refreshed in onStart. It is combined with the
     * badge flag to build the fourth menu slot.
     */
    private val _seasonFlow = MutableStateFlow(SeasonManager.nowSeason)

    private val usefulInformationRepository = UsefulInformationRepository(app)
    private val forecastPointRepositoryV2 = ForecastPointRepositoryV2(
        application = app,
        usefulInformationRepository = usefulInformationRepository,
    )

    /**
     * Shared by the reset use case and startRainCloudRetryWorkerIfNeeded, so both read the same
     * stored push point type.
     */
    private val rainCloudPushPointTypeRepository = RainCloudPushPointTypeRepositoryImpl(
        pushPointTypeManager = PushPointTypeManager(app)
    )
    private val checkLitePlanSubscriptionUseCase = CheckLitePlanSubscriptionUseCaseImpl()
    /**
     * Runs in onStart only when the Lite plan check succeeds and reports no subscription.
     */
    private val resetTenkijpLiteDataUseCase = ResetTenkijpLiteDataUseCaseImpl(
        deleteExceededForecastPointUseCase = DeleteExceededForecastPointUseCase(
            forecastPointRepositoryV2 = forecastPointRepositoryV2,
        ),
        rainCloudPushPointTypeRepository = rainCloudPushPointTypeRepository,
        currentLocationRainCloudPushRetryStatusRepository = CurrentLocationRainCloudPushRetryStatusRepositoryImpl(
            retryStatusManager = RetryStatusManager(app.applicationContext),
        ),
        userActionGuideRepository = UserActionGuideRepositoryImpl(app.applicationContext),
    )

    private var debugLiveData = MutableLiveData<String>().apply {
        value = "for debug"
    }

    /**
     * Set from outside through setSubscriptionState, and set back to false each time
     * navigateToMainScreen runs.
     */
    private val _subscriptionState = MutableStateFlow(false)
    val subscriptionState: StateFlow<Boolean> =
        _subscriptionState.asStateFlow()

    /**
     * Changed only with tryEmit, which always succeeds on a MutableStateFlow, so show and hide
     * never fail or suspend.
     */
    private val _tutorialVisibleFlow = MutableStateFlow(false)
    val tutorialVisibleState: StateFlow<Boolean> = _tutorialVisibleFlow.asStateFlow()

    /**
     * The callback sends menu taps to selectBottomNavigationItem. The menus list starts with the
     * class default and is replaced once setupBottomNavigationMenu's combine emits.
     */
    private val _bottomNavigationMenuState = MutableStateFlow(
        BottomNavigationUiState(
            onMenuSelected = { navItem ->
                selectBottomNavigationItem(navItem = navItem)
            },
        ),
    )
    val bottomNavigationMenuState: StateFlow<BottomNavigationUiState> =
        _bottomNavigationMenuState.asStateFlow()

    /**
     * Has no replay or buffer, so a value emitted while no collector is active is dropped, not
     * queued.
     */
    internal val _bottomNavigationEvent = MutableSharedFlow<BottomNavEvent>()
    val bottomNavigationEvents: SharedFlow<BottomNavEvent> =
        _bottomNavigationEvent.asSharedFlow()

    /**
     * Stays null until navigateToMainScreen has worked out the start destination.
     */
    private val _navigationState = MutableStateFlow<ScreenParameter?>(null)
    val navigationState: StateFlow<ScreenParameter?> = _navigationState.asStateFlow()

    private val _refreshEvents = MutableSharedFlow<Unit>()
    val refreshEvents: SharedFlow<Unit> = _refreshEvents.asSharedFlow()

    /**
     * Replay 1 lets a collector that subscribes late still get the signal, and DROP_OLDEST keeps
     * only the latest. It is emitted only after a successful migration on the isSugotoku platform.
     */
    private val _mainInitializationDoneFlow = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val readyFiamEvents: SharedFlow<Unit> = _mainInitializationDoneFlow.asSharedFlow()

    /**
     * Emitted from observeAppInitialization when shouldForceUpdate returns true.
     */
    private val _openLitePlanDialog = MutableSharedFlow<Unit>()
    val litePlanPrompts: SharedFlow<Unit> = _openLitePlanDialog.asSharedFlow()

    /**
     * Emitted only when the migration result is not Success.
     */
    private val _navigationEvent = MutableSharedFlow<Unit>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    init {
        // Runs first, so menu state is being built before the auth and readiness coroutines start.
        setupBottomNavigationMenu()

        viewModelScope.launch {
            // The profile is fetched again on every sign-in, for as long as the ViewModel lives.
            authStateRepository.state.collect { state ->
                val accessToken = (state as? AuthState.SignInSuccessful)?.accessToken
                    ?: (state as? AuthState.SilentAuthenticationSuccessful)?.accessToken ?: return@collect
                // A MutableStateFlow is itself a FlowCollector, so each profile value is written
                // straight into it. The outer collect waits until this inner flow completes before
                // taking the next auth state, and any states that arrive meanwhile collapse into
                // the latest.
                getTenkijpIdMeUseCase.execute(accessToken).collect(_loadingStateFlow)
            }
        }

        viewModelScope.launch {
            // Suspends until all readiness conditions hold, so the event is sent at most once per
            // ViewModel.
            fireReadyFiamEventIfConditionsWasMet()
        }
    }

    private fun setupBottomNavigationMenu() {
        viewModelScope.launch {
            // Rebuilds the menu list whenever the badge flag or season changes. The outer
            // distinctUntilChanged skips the state update when the rebuilt list equals the
            // previous one.
            combine(
                notificationDotFlagRepository.flagAsFlow.distinctUntilChanged(),
                _seasonFlow,
            ) { showBadge: Boolean, season: SeasonManager.eSeason ->
                createMenuUiStates(showBadge = showBadge, season = season)
            }
                .distinctUntilChanged()
                .collect { menuUiStates ->
                    _bottomNavigationMenuState.update { state ->
                        state.copy(
                            menus = menuUiStates
                        )
                    }
                }
        }
    }

    private fun createMenuUiStates(
        showBadge: Boolean,
        season: SeasonManager.eSeason,
    ): List<BottomNavigationUiState.MenuUiState> {
        // Always five entries in fixed order, and only Home carries the badge. The fourth slot
        // depends on the season; for example, SKI puts NavItemGroup.Ski there.
        return listOf(
            BottomNavigationUiState.MenuUiState(
                showBadge = showBadge,
                menu = BottomNavItem.Home,
            ),
            BottomNavigationUiState.MenuUiState(menu = BottomNavItem.Forecast),
            BottomNavigationUiState.MenuUiState(menu = BottomNavItem.Map),
            BottomNavigationUiState.MenuUiState(menu = mapSeasonToMenu(season = season) as BottomNavItem),
            BottomNavigationUiState.MenuUiState(menu = BottomNavItem.Menu),
        )
    }

    private fun mapSeasonToMenu(season: SeasonManager.eSeason): BottomNavItem.NavItemGroup {
        // Used as the return expression over an enum, so the when must cover every eSeason value;
        // adding a season without a branch fails to compile.
        return when (season) {
            eSeason.NONE -> BottomNavItem.NavItemGroup.Week
            eSeason.KAZE1, eSeason.KAZE2 -> BottomNavItem.NavItemGroup.Cough
            eSeason.SKI -> BottomNavItem.NavItemGroup.Ski
            eSeason.KAFUN -> BottomNavItem.NavItemGroup.Pollen
            eSeason.SAKURA -> BottomNavItem.NavItemGroup.Sakura
            eSeason.GW -> BottomNavItem.NavItemGroup.GoldenWeek
            eSeason.HEAT1, eSeason.HEAT2, eSeason.HEAT3 -> BottomNavItem.NavItemGroup.Heatstroke
            eSeason.TSUYU1, eSeason.TSUYU2 -> BottomNavItem.NavItemGroup.RainySeason
            eSeason.KOUYOU -> BottomNavItem.NavItemGroup.Kouyou
            eSeason.HATSUHINODE1, eSeason.HATSUHINODE2 -> BottomNavItem.NavItemGroup.NewYear
        }
    }

    fun showTutorialOverlay() {
        _tutorialVisibleFlow.tryEmit(true)
    }

    fun setSourceOfLaunch(source: SourceOfLaunch) {
        sourceOfLaunch = source
        Timber.d("setSourceOfLaunch: $sourceOfLaunch")
    }

    fun hideTutorialOverlay() {
        _tutorialVisibleFlow.tryEmit(false)
    }

    /**
     * Signs out the current Tenkijp ID user.
     */
    fun signOut(activity: Activity) {
        // Runs in viewModelScope, so the sign-out is abandoned if the ViewModel is cleared first.
        viewModelScope.launch {
            signOutUseCase.execute(activity)
        }
    }

    fun setCurrentTabData(forecastPointType: ForecastPointType?, pointData: PointData?) {
        // Both values are needed; a partial update is logged and leaves the previous tab data in
        // place.
        if (forecastPointType == null || pointData == null) {
            Timber.d("Invalid CurrentTabData: type = $forecastPointType, data = $pointData")
            return
        }

        currentTabData = Pair(forecastPointType, pointData)
    }

    /**
     * 表示中のタブ地点の緯度経度
     */
    internal fun getCurrentTabLatLon(): Pair<Double?, Double?> {
        // Returns a pair of nullable latitude and longitude; any case without a position gives two
        // nulls.
        val tabData = currentTabData ?: return Pair(null, null)
        return when (tabData.first) {
            ForecastPointType.CURRENT_LOCATION -> {
                // For the current location, the live value from MyLocationManager is used, not the
                // stored point data.
                val latitude = MyLocationManager.myLocationStateFlow.value?.lat
                val longitude = MyLocationManager.myLocationStateFlow.value?.lon
                Pair(latitude, longitude)
            }

            ForecastPointType.HOME,
            ForecastPointType.REGISTERED_CITY,
            ForecastPointType.REGISTERED_FACILITY -> {
                // Example: a registered city with null lat but a known jisCode takes the
                // coordinates from the asset map; if that entry is missing too, the result is two
                // nulls.
                val pointData = tabData.second
                if (pointData.lat != null && pointData.lon != null) {
                    Pair(pointData.lat, pointData.lon)
                } else {
                    // 地点データに緯度経度が無い場合はアセットの地点データから取得する
                    val assetPointData =
                        MapAssetsManager.getInstance().jisCodePointDataMap[pointData.jisCode]
                    if (assetPointData?.lat != null && assetPointData.lon != null) {
                        Pair(assetPointData.lat, assetPointData.lon)
                    } else {
                        Pair(null, null)
                    }
                }
            }

            else -> Pair(null, null)
        }
    }

    private suspend fun startRainCloudRetryWorkerIfNeeded() {
        // A failed read, or any type other than CurrentLocation, schedules nothing.
        rainCloudPushPointTypeRepository.read()
            .getOrNull()
            ?.takeIf { pointType ->
                pointType is RainCloudPushPointType.CurrentLocation
            }
            ?.let {
                // 現在地で登録済みであればリトライ用のWorkerを開始する
                WorkManager.getInstance(getApplication<Application>()).enqueueUniquePeriodicWork(
                    RainCloudPushRetryWorker.tag,
                    ExistingPeriodicWorkPolicy.KEEP,
                    RainCloudPushRetryWorker.createPeriodicRequest(),
                )
            }
    }

    private suspend fun isTutorialCompleted(): Boolean {
        // The term-of-use flag is checked first, and the slide-tutorial flag is read only once it
        // is true.
        return with(termOfUseFlagRepository) {
            if (!getFlag()) {
                return@with false
            }
            sawSlideTutorialFlagRepository.getFlag()
        }
    }

    fun onStart() {
        // This launch and the IO launch below run at the same time, so their order is not fixed.
        viewModelScope.launch {
            // Runs before the migration check, so a refresh is emitted on every onStart after the
            // tutorial, even when the rest is skipped.
            if (isTutorialCompleted()) {
                emitRefreshEvent()
            }

            val isInProgress = DataMigrationState.migratingState.value
            // A true value means the migration has already started, and the whole block below is
            // skipped.
            if (isInProgress) {
                // 既に起動済みの場合はなにもしない
                Timber.d("onStart() MyAppModel is already initialized")
                return@launch
            } else {
                // onSuccess returns the same Result, so the following exceptionOrNull logs a
                // failed subscription check; on failure no data reset happens.
                checkLitePlanSubscriptionUseCase.execute(Unit)
                    .onSuccess { isSubscribed ->
                        if (!PlatformHolder.isSugotoku) {
                            // Firebaseに送信する用プロパティの更新
                            FirebaseManager.getInstance().setUserProp(
                                FirebaseManager.CustomUserProps.TENKIJP_LITEPLAN_STATUS,
                                if (isSubscribed) {
                                    "subscribed" // 加入している
                                } else {
                                    "not_subscribed" // 加入していない
                                }
                            )
                        }

                        // Example: a successful check that returns false sets the Firebase
                        // property to not_subscribed, then resets the Lite data.
                        if (!isSubscribed) {
                            // 未加入の場合は、データクリーンアップを行う
                            resetTenkijpLiteDataUseCase.execute(Unit).apply {
                                if (isSuccess) {
                                    Timber.d("ResetTenkijpLiteData完了")
                                }
                                exceptionOrNull()?.run {
                                    Timber.e(this, "ResetTenkijpLiteData失敗")
                                }
                            }
                        }
                    }
                    .exceptionOrNull()?.run {
                        Timber.e(this, "LitePlanのサブスクリプション状態取得失敗")
                    }

                // Runs whether the subscription check succeeded or failed.
                startRainCloudRetryWorkerIfNeeded()

                // Writing the season flow makes setupBottomNavigationMenu rebuild the menu if the
                // season has changed since the last value.
                _seasonFlow.value = SeasonManager.nowSeason
                sourceOfLaunch?.let {
                    sendLaunchedEvent(sourceOfLaunch = it)
                }

                // Called last, after the subscription, worker and season steps.
                DataMigrationState.startMigration()
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // runCatching swallows any failure from either fetch. After the first fetch fails, the
            // second is not attempted.
            runCatching {
                if (isTutorialCompleted()) {
                    LatestNoticeVersionRepository.fetchData()
                    MembershipServerInfoRepository.fetchData()
                }
            }
        }
    }

    private suspend fun fireReadyFiamEventIfConditionsWasMet() {
        Timber.d("fireReadyFiamEventIfConditionsWasMet() ")

        // combine emits only once each filtered source has produced a value, so first() waits
        // until both flags are true and the step is above zero.
        combine(
            TermOfUseFlagRepository.flagAsFlow.filter { it },
            SawSlideTutorialFlagRepository.flagAsFlow.filter { it },
            PointGuideStepRepository.getInstance().dataFlow.filter { step -> step > 0 },
            ::Triple,
        ).first()

        Timber.d("fireReadyFiamEventIfConditionsWasMet() conditions met, sending event")
        FirebaseManager.getInstance().sendEvent(FirebaseEvents.READY_FIAM)
    }

    fun setSubscriptionState(value: Boolean) {
        _subscriptionState.value = value
    }

    fun getUser() {
        viewModelScope.launch {
            // The returned value is not used here.
            getAccessTokenUseCase.execute(getApplication<Application>())
        }
    }

    private suspend fun emitRefreshEvent() {
        _refreshEvents.emit(Unit)
    }

    fun handleWebToAppIntent(intent: Intent) {
        viewModelScope.launch {
            val parameter = parseWebToAppParameter(intent = intent)

            // Before the tutorial is done, a parameter is held only if it has an action; one
            // without an action is dropped.
            if (!isTutorialCompleted()) {
                if (parameter.action != null) {
                    _pendingWebToAppAction.emit(parameter)
                }
                return@launch
            }

            // After the tutorial, the parameter is emitted even when its action or screen is null.
            _webToAppActionFlow.emit(parameter)
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so the collector sets both flows back to null once it
     * has handled a value, so that an identical later intent is delivered again.
     */
    suspend fun clearActionEvent() {
        _pendingWebToAppAction.emit(null)
        _webToAppActionFlow.emit(null)
    }

    private fun continuePendingWebToApp() {
        viewModelScope.launch {
            // Replays the held parameter but does not clear it; clearing it is left to
            // clearActionEvent.
            val parameter = _pendingWebToAppAction.value ?: return@launch
            // Checks the tutorial again, so a call made before completion leaves the parameter
            // held.
            if (!isTutorialCompleted()) return@launch

            _webToAppActionFlow.emit(parameter)
        }
    }

    private fun parseWebToAppParameter(intent: Intent): WebToApp.ActionParameter {
        val intentUri = intent.data

        val actionKey = WebToApp.Parameter.ACTION.value
        // The URI query parameter wins over the intent extra of the same key; the extra is used
        // only when the URI is null or lacks the key.
        val actionString = intentUri?.getQueryParameter(actionKey)
            ?: intent.getStringExtra(actionKey)
        val action = WebToApp.Action.from(value = actionString)

        val screenKey = WebToApp.Parameter.SCREEN.value
        val screenString = intentUri?.getQueryParameter(screenKey)
            ?: intent.getStringExtra(screenKey)
        val screen = WebToApp.Screen.from(value = screenString)

        return WebToApp.ActionParameter(
            action = action,
            screen = screen,
        )
    }

    /**
     * A null action gives false.
     */
    fun isLitePlanAction(actionParameter: WebToApp.ActionParameter): Boolean {
        return actionParameter.action?.let { action -> action.isLitePlanRelated() } == true
    }

    fun isScreenTransitionAction(actionParameter: WebToApp.ActionParameter): Boolean {
        val action = actionParameter.action
        // Needs all three: a non-null action, a screen-transition action and a non-null screen.
        return action != null && action.isScreenTransition() && actionParameter.screen != null
    }

    private fun sendLaunchedEvent(sourceOfLaunch: SourceOfLaunch) {
        // The launch source appears only in this log; the Firebase event is sent without it.
        Timber.d("sendLaunchedEvent() sourceOfLaunch = $sourceOfLaunch")

        viewModelScope.launch(Dispatchers.IO) {
            FirebaseManager.getInstance()
                .sendEvent(FirebaseEvents.LAUNCHED)
        }
    }

    fun observeAppInitialization() {
        // Takes only the first non-null migration result, so later results are ignored for this
        // call.
        viewModelScope.launch {
            // 初期化が完了して初めて画面が表示されるようにする
            val result = DataMigrationState.resultState
                .filterNotNull()
                .first()

            Timber.d("DataSourceMigratorResult: $result")
            when (result) {
                is DataSourceMigratorResult.Success -> {
                    // Success: 状態に応じて起動画面を切り替え
                    if (PlatformHolder.isSugotoku) {
                        _mainInitializationDoneFlow.emit(Unit)
                    } else {
                        // Example: a REQUIRED forced-update level makes this false and opens the
                        // Lite plan prompt instead of navigating.
                        val shouldCheckSubscriptionAvailability = !shouldForceUpdate()
                        if (shouldCheckSubscriptionAvailability) {
                            // 強制アップデート不要の場合
                            navigateToMainScreen()
                        } else {
                            _openLitePlanDialog.emit(Unit)
                        }
                    }
                }

                else -> {
                    Timber.e("DataSourceMigratorResult failed: $result")
                    // Failure: 何らかの問題が発生した場合
                    _navigationEvent.emit(Unit)
                }
            }
        }
    }

    fun navigateToMainScreen() {
        // The order matters: the subscription state is reset, then the destination is computed,
        // which can suspend on the migration state, and only then is a held web-to-app action
        // replayed.
        viewModelScope.launch {
            _subscriptionState.value = false
            _navigationState.value = detectStartDestination()
            continuePendingWebToApp()
        }
    }

    /**
     * Waits for the app initialization, then determines the starting screen
     * from the term-of-use and slide-tutorial flags.
     */
    private suspend fun detectStartDestination(): ScreenParameter {
        // Suspends until the migration state becomes true.
        DataMigrationState.migratingState.filter { it }.first()

        // Takes only the first combined pair; == true turns anything other than true into false
        // before the pair is passed to StartDestinationCombiner.
        return combine(
            termOfUseFlagRepository.flagAsFlow,
            sawSlideTutorialFlagRepository.flagAsFlow,
        ) { termOfUse, slideTutorial ->
            StartDestinationCombiner()(termOfUse == true, slideTutorial == true)
        }.first()
    }

    /**
     * 起動時のバージョンチェックを行う
     *
     * @return 強制アップデートが必要な場合はtrue、それ以外はfalse
     */
    private suspend fun shouldForceUpdate(): Boolean {
        // A failed read is logged and becomes null, which does not equal REQUIRED, so a failure
        // does not force an update.
        return forcedUpdateVersionRepository.read()
            .onFailure {
                Timber.e(it, "shouldForceUpdate() failed")
            }
            .getOrNull() == ForcedUpdateLevel.REQUIRED
    }

    /**
     * BottomNavigationMenuを選択した場合の処理
     */
    private fun selectBottomNavigationItem(navItem: BottomNavItem) {
        viewModelScope.launch {
            // Each tap runs in its own coroutine in viewModelScope, so it stops when the ViewModel
            // is cleared.
            BottomNavigationSelectCoroutine(navItem, this@MainViewModel).run()
        }
    }

    internal suspend fun emitBottomNavigationEvent(navItem: BottomNavItem.NavItemGroup) {
        // Each branch first sends the select-content analytics event with its key and then returns
        // the URL, so the analytics event goes out before the navigation event.
        val url = when (navItem) {
            // 週間天気
            is BottomNavItem.NavItemGroup.Week -> {
                sendSelectContentEvent(value = "week")
                getApplication<Application>().getString(R.string.Hb)
            }
            // 風邪・咳
            is BottomNavItem.NavItemGroup.Cough -> {
                sendSelectContentEvent(value = "cough")
                getCoughLabel()
            }
            // スキー場天気
            is BottomNavItem.NavItemGroup.Ski -> {
                sendSelectContentEvent(value = "ski")
                getSkiLabel()
            }
            // 花粉情報
            is BottomNavItem.NavItemGroup.Pollen -> {
                sendSelectContentEvent(value = "pollen")
                getPollenLabel()
            }
            // 桜開花予想
            is BottomNavItem.NavItemGroup.Sakura -> {
                sendSelectContentEvent(value = "sakura")
                getCherryBlossomLabel()
            }
            // GW特集
            is BottomNavItem.NavItemGroup.GoldenWeek -> {
                sendSelectContentEvent(value = "goldenweek")
                getGoldenWeekLabel()
            }
            // 熱中症指数情報
            is BottomNavItem.NavItemGroup.Heatstroke -> {
                sendSelectContentEvent(value = "heatstroke")
                getHeatstrokeLabel()
            }
            // 梅雨
            is BottomNavItem.NavItemGroup.RainySeason -> {
                sendSelectContentEvent(value = "rainy-season")
                getRainySeasonLabel()
            }
            // 紅葉予想
            is BottomNavItem.NavItemGroup.Kouyou -> {
                sendSelectContentEvent(value = "kouyou")
                getAutumnLeavesLabel()
            }
            // 初日の出情報
            is BottomNavItem.NavItemGroup.NewYear -> {
                sendSelectContentEvent(value = "newyear")
                getNewYearLabel()
            }
        }

        // URLを開くイベントを発行する
        _bottomNavigationEvent.emit(
            BottomNavEvent.NavigateToWebViewOrCustomTab(url = url),
        )
    }

    private fun sendSelectContentEvent(value: String) {
        // The value is stored in the bundle under the event's param2Key.
        val eventName = SelectContentParams.TOP_HDFT_SEASON_BUTTON
        FirebaseManager.getInstance().sendSelectContentsEvent(
            eventName,
            Bundle().apply {
                putString(
                    eventName.param2Key,
                    value,
                )
            },
        )
    }

    /**
     * 花粉情報
     */
    private fun getPollenLabel(): String {
        val baseLabel = getApplication<Application>().getString(R.string.Lb)
        val tabData = currentTabData?.second
        // For prefId 3, 4 or 50 the base URL is returned without the area suffix; any other
        // prefId, or no tab data, goes through appendAreaPathSuffix.
        if (
            tabData?.prefId == 3
            || tabData?.prefId == 4
            || tabData?.prefId == 50
        ) {
            return baseLabel
        } else {
            return appendAreaPathSuffix(label = baseLabel)
        }
    }

    /**
     * 熱中症指数情報
     */
    private fun getHeatstrokeLabel(): String {
        val baseLabel = getApplication<Application>().getString(R.string.Kb)
        // Always passes through appendAreaPathSuffix, so the suffix is added whenever tab data
        // exists.
        return appendAreaPathSuffix(label = baseLabel)
    }

    /**
     * 梅雨
     */
    private fun getRainySeasonLabel(): String {
        val baseLabel = getApplication<Application>().getString(R.string.Qb)
        return baseLabel
    }

    /**
     * 風邪・咳
     */
    private fun getCoughLabel(): String {
        val baseLabel = getApplication<Application>().getString(R.string.Mb)
        return appendAreaPathSuffix(label = baseLabel)
    }

    /**
     * 初日の出情報
     */
    private fun getNewYearLabel(): String {
        val baseLabel = getApplication<Application>().getString(R.string.Jb)
        return baseLabel
    }

    /**
     * 桜開花予想
     */
    private fun getCherryBlossomLabel(): String {
        val baseLabel = getApplication<Application>().getString(R.string.Ob)
        val tabData = currentTabData?.second
        // Only prefId 50 skips the area suffix here.
        if (tabData?.prefId == 50) {
            return baseLabel
        } else {
            return appendAreaPathSuffix(
                label = baseLabel,
            )
        }
    }

    /**
     * スキー場天気
     */
    private fun getSkiLabel(): String {
        val baseLabel = getApplication<Application>().getString(R.string.Pb)
        return baseLabel
    }

    /**
     * 紅葉予想
     */
    private fun getAutumnLeavesLabel(): String {
        val baseLabel = getApplication<Application>().getString(R.string.Nb)
        val tabData = currentTabData?.second
        // Only prefId 50 skips the area suffix here.
        if (tabData?.prefId == 50) {
            return baseLabel
        } else {
            return appendAreaPathSuffix(
                label = baseLabel,
            )
        }
    }

    /**
     * GW特集
     */
    private fun getGoldenWeekLabel(): String {
        val baseLabel = getApplication<Application>().getString(R.string.Ib)
        return baseLabel
    }

    /**
     * URL末尾にエリアを追加
     */
    private fun appendAreaPathSuffix(label: String): String {
        // Without tab data the label is returned unchanged.
        val tabData = currentTabData?.second ?: return label
        val areaPath = "${tabData.areaId}/${tabData.prefId}/"
        // The path is joined with no separator. Example: areaId 3 and prefId 13 turn "base" into
        // "base3/13/".
        return "$label$areaPath"
    }

    fun onLitePlanSubscribed() {
        Timber.d("onLitePlanSubscribed() called")
        // Only triggers a refresh event; the subscription state flow is not changed here.
        viewModelScope.launch {
            emitRefreshEvent()
        }
    }



  private inner class TripleFactory
  {

    suspend operator fun invoke(
      first: Boolean,
      second: Boolean,
      third: Int
    ) = Triple(first, second, third)
  }

  private class StepFinishIntFlow(private val source: Flow<Int>) : Flow<Int>
  {

    override suspend fun collect(collector: FlowCollector<Int>)
    {
      source.collect(StepFinishIntCollector(collector))
    }
  }

  private class StepFinishIntCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int>
  {

    override suspend fun emit(value: Int)
    {
      if (value == StepType.POINT_GUIDE_STEP.finishValue) {
        collector.emit(value)
      }
    }
  }

  private class ReadyFiamSecondBooleanFlow(private val source: Flow<Boolean>) : Flow<Boolean>
  {

    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
      source.collect(ReadyFiamSecondBooleanCollector(collector))
    }
  }

  private class ReadyFiamSecondBooleanCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean>
  {

    override suspend fun emit(value: Boolean)
    {
      if (value) {
        collector.emit(value)
      }
    }
  }

  private class ReadyFiamBooleanFlow(private val source: Flow<Boolean>) : Flow<Boolean>
  {

    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
      source.collect(ReadyFiamBooleanCollector(collector))
    }
  }

  private class ReadyFiamBooleanCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean>
  {

    override suspend fun emit(value: Boolean)
    {
      if (value) {
        collector.emit(value)
      }
    }
  }

  private class StartDestinationCombiner
  {

    suspend operator fun invoke(
      isAcceptTermOfUse: Boolean,
      isTutorialCompleted: Boolean,
    ): ScreenParameter
    {
      // The term of use takes precedence. Example: (false, true) gives TermOfUseScreen, (true,
      // false) gives TutorialScreen, and only (true, true) gives TopNavGraph.
      return if (!isAcceptTermOfUse) {
        ScreenParameter.TermOfUseScreen()
      }
      else if (!isTutorialCompleted) {
        ScreenParameter.TutorialScreen
      }
      else {
        ScreenParameter.TopNavGraph
      }
    }
  }

  private class FilteredBooleanFlow(private val source: Flow<Boolean>) : Flow<Boolean>
  {

    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
      source.collect(FilteredBooleanCollector(collector))
    }
  }

  private class FilteredBooleanCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean>
  {

    override suspend fun emit(value: Boolean)
    {
      if (value) {
        collector.emit(value)
      }
    }
  }

}
