/*
 * Drives a settings screen for three kinds of push (forecast, rain cloud, temperature difference)
 * by holding one NotificationSettingsUiState in a StateFlow whose callbacks are this class's own
 * methods. User actions flip switches optimistically, open confirm dialogs kept in the state's
 * dialog list, or queue navigation effects. Confirmed actions run topic use cases, and their
 * result flows pass through the attach methods into per-kind subscription and settings flows.
 * Collectors started in init turn those flows back into the UI state, so every change reaches the
 * screen by the same path. Selections made on other screens return through a SavedStateHandle key,
 * and onResume reloads topics and unsubscribes kinds when hasNotificationPermission reports false.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.model.location.GeofenceClient
import jwa.or.jp.valnoria.others.model.repository.raincloud.PushPointTypeManager
import jwa.or.jp.valnoria.others.model.repository.raincloud.RetryStatusManager
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.SubscribeForecastTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.UnsubscribeForecastTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.UpdateForecastTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.UpdateForecastViewDataUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.RequestSampleForecastPushUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.NotificationRainCloudUseCaseResult
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.RequestRainCloudPushSampleUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.StartCurrentLocationRainCloudPushUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.StopCurrentLocationRainCloudPushUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.SubscribeRainCloudTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UnsubscribeRainCloudTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateGeofenceUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateRainCloudTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateRainCloudViewDataUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff.RequestSampleTempDiffPushUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff.SubscribeTempDiffTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff.UnsubscribeTempDiffTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff.UpdateTempDiffTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff.UpdateTempDiffViewDataUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff.NotificationTempDiffUseCaseResult
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTempDiffSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTempDiffSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepositoryImpl
import jwa.or.jp.valnoria.others.model.location.FusedLocationClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import jwa.or.jp.valnoria.others.util.hasLocationPermission
import jwa.or.jp.valnoria.others.util.hasNotificationPermission
import timber.log.Timber
import app.notification.state.DialogUiState
import app.notification.state.ForecastSettingsUiState
import app.notification.state.LitePlanPromotionBannerUiState
import app.notification.state.NotificationSelectionResult
import app.notification.state.NotificationSettingsEffect
import app.notification.state.NotificationSettingsUiState
import app.notification.state.PermissionSettingsUiState
import app.notification.state.RainCloudSettingsUiState
import app.notification.state.TempDiffSettingsUiState

/**
 * Every collaborator has a default built from app, so the Factory below passes only app and
 * savedStateHandle. Defaults are evaluated in declaration order, which lets later ones, such as
 * the use cases, reuse repositories declared before them. Any single collaborator can be replaced
 * by a named argument.
 */
class NotificationSettingsViewModel(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    fcmTopicsDataRepository: FcmTopicsDataRepository =
        FcmTopicsDataRepositoryImpl(FcmTopicsRawDataRepositoryImpl(app)),
    private val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository =
        FcmForecastSettingsDataRepositoryImpl(app, fcmTopicsDataRepository),
    private val locationRepository: LocationRepository =
        LocationRepositoryImpl(FusedLocationClient(app)),
    private val detailLocationDataRepository: DetailLocationDataRepository =
        DetailLocationDataRepositoryImpl(app),
    private val rainCloudPushPointTypeRepository: RainCloudPushPointTypeRepository =
        RainCloudPushPointTypeRepositoryImpl(PushPointTypeManager(app)),
    private val currentLocationRainCloudPushRetryStatusRepository: CurrentLocationRainCloudPushRetryStatusRepositoryImpl =
        CurrentLocationRainCloudPushRetryStatusRepositoryImpl(RetryStatusManager(app)),
    private val subscriptionOnlyFeatureRepository: SubscriptionOnlyFeatureRepository =
        SubscriptionOnlyFeatureRepositoryImpl(),
    private val updateForecastTopicUseCase: UpdateForecastTopicUseCase =
        UpdateForecastTopicUseCase(fcmForecastSettingsDataRepository),
    private val subscribeForecastTopicUseCase: SubscribeForecastTopicUseCase =
        SubscribeForecastTopicUseCase(fcmForecastSettingsDataRepository),
    private val unsubscribeForecastTopicUseCase: UnsubscribeForecastTopicUseCase =
        UnsubscribeForecastTopicUseCase(fcmForecastSettingsDataRepository),
    private val requestSampleForecastPushUseCase: RequestSampleForecastPushUseCase =
        RequestSampleForecastPushUseCase(fcmForecastSettingsDataRepository),
    val updateForecastViewDataUseCase: UpdateForecastViewDataUseCase =
        UpdateForecastViewDataUseCase(
            MapAssetsManager.getInstance().jisCodePointDataMap,
            unsubscribeForecastTopicUseCase
        ),
    private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository =
        FcmRainCloudSettingsDataRepositoryImpl(app, fcmTopicsDataRepository),
    private val updateRainCloudTopicUseCase: UpdateRainCloudTopicUseCase =
        UpdateRainCloudTopicUseCase(fcmRainCloudSettingsDataRepository),
    private val subscribeRainCloudTopicUseCase: SubscribeRainCloudTopicUseCase =
        SubscribeRainCloudTopicUseCase(fcmRainCloudSettingsDataRepository),
    private val unsubscribeRainCloudTopicUseCase: UnsubscribeRainCloudTopicUseCase =
        UnsubscribeRainCloudTopicUseCase(fcmRainCloudSettingsDataRepository),
    private val requestRainCloudPushSampleUseCase: RequestRainCloudPushSampleUseCase =
        RequestRainCloudPushSampleUseCase(fcmRainCloudSettingsDataRepository),
    val updateRainCloudViewDataUseCase: UpdateRainCloudViewDataUseCase =
        UpdateRainCloudViewDataUseCase(
            MapAssetsManager.getInstance().jisCodePointDataMap,
            unsubscribeRainCloudTopicUseCase
        ),
    private val updateGeofenceUseCase: UpdateGeofenceUseCase = UpdateGeofenceUseCase(GeofenceClient(app)),
    private val startCurrentLocationRainCloudPushUseCase: StartCurrentLocationRainCloudPushUseCase =
        StartCurrentLocationRainCloudPushUseCase(
            app.applicationContext,
            subscribeRainCloudTopicUseCase,
            updateGeofenceUseCase,
            locationRepository,
            detailLocationDataRepository,
            rainCloudPushPointTypeRepository,
            currentLocationRainCloudPushRetryStatusRepository
        ),
    private val stopCurrentLocationRainCloudPushUseCase: StopCurrentLocationRainCloudPushUseCase =
        StopCurrentLocationRainCloudPushUseCase(
            app.applicationContext,
            updateGeofenceUseCase,
            rainCloudPushPointTypeRepository,
            currentLocationRainCloudPushRetryStatusRepository
        ),
    private val fcmTempDiffSettingsDataRepository: FcmTempDiffSettingsDataRepository =
        FcmTempDiffSettingsDataRepositoryImpl(app, fcmTopicsDataRepository),
    private val updateTempDiffTopicUseCase: UpdateTempDiffTopicUseCase =
        UpdateTempDiffTopicUseCase(fcmTempDiffSettingsDataRepository),
    private val subscribeTempDiffTopicUseCase: SubscribeTempDiffTopicUseCase =
        SubscribeTempDiffTopicUseCase(fcmTempDiffSettingsDataRepository),
    private val unsubscribeTempDiffTopicUseCase: UnsubscribeTempDiffTopicUseCase =
        UnsubscribeTempDiffTopicUseCase(fcmTempDiffSettingsDataRepository),
    val updateTempDiffViewDataUseCase: UpdateTempDiffViewDataUseCase =
        UpdateTempDiffViewDataUseCase(
            MapAssetsManager.getInstance().jisCodePointDataMap,
            unsubscribeTempDiffTopicUseCase
        ),
    private val requestSampleTempDiffPushUseCase: RequestSampleTempDiffPushUseCase =
        RequestSampleTempDiffPushUseCase(fcmTempDiffSettingsDataRepository)
) : ScreenTrackingViewModel(app, ScreenViewEvents.NOTIFICATION_SETTINGS_SCREEN) {

    // Seeded from hasNotificationPermission(app) at construction and rewritten in onResume and
    // onCurrentLocationSelected. The init collector copies every change into
    // uiState.hasPermission, and the coroutines launched in onResume read it to decide whether to
    // unsubscribe.
    private val permissionGrantedFlow = MutableStateFlow(hasNotificationPermission(app))
    // Starts false, so the lite plan banner is visible until fetchIsSubscriptionFeatureAvailable
    // writes true. Within this class only the banner collector in init reads it.
    private val subscriptionAvailableFlow = MutableStateFlow(false)

    // Forecast
    private val forecastSubscriptionFlow = MutableStateFlow(false)
    // Source of truth for the forecast setting, starting at Yet. The attach method writes use case
    // results here, and each new value restarts the forecast view-data pipeline in init. Its
    // current value also feeds test pushes, point and timing selection, and the data passed to the
    // forecast screens.
    val forecastSettingsFlow = MutableStateFlow<FcmForecastSettingsData>(
        FcmForecastSettingsData.Yet
    )

    // RainCloud
    private val rainCloudSubscriptionFlow = MutableStateFlow(false)
    // Rain-cloud counterpart of forecastSettingsFlow. Its CompleteData jisCode is also what
    // getJisCodeFromTempDiff returns.
    private val rainCloudSettingsFlow = MutableStateFlow<FcmRainCloudSettingsData>(
        FcmRainCloudSettingsData.Yet
    )
    // A MutableSharedFlow with no replay and no buffer, so a Unit emitted while nobody collects
    // sampleEventSharedFlow is dropped rather than delivered later.
    private val sampleEventFlow = MutableSharedFlow<Unit>()
    val sampleEventSharedFlow: SharedFlow<Unit> = sampleEventFlow.asSharedFlow()

    // TempDiff
    private val tempDiffSubscriptionFlow = MutableStateFlow(false)
    // Temperature-difference counterpart of forecastSettingsFlow. onTempDiffPointSelected and the
    // temperature-difference test push read its current value.
    private val tempDiffSettingsFlow = MutableStateFlow<FcmTempDiffSettingsData>(
        FcmTempDiffSettingsData.Yet
    )

    // UI State
    private val uiStateFlow = MutableStateFlow(
        NotificationSettingsUiState(
            hasPermission = permissionGrantedFlow.value,
            litePlanPromotionBannerUiState = LitePlanPromotionBannerUiState(
                isVisible = subscriptionAvailableFlow.value.not(),
                onClick = ::onClickLitePlanPromotionBanner
            ),
            permissionSettings = PermissionSettingsUiState(
                onClickRequestPermission = ::onClickRequestPermission
            ),
            forecastSettings = ForecastSettingsUiState(
                onToggleSwitch = ::onToggleForecastNotification,
                onClickTestPush = ::onClickForecastPermissionButton,
                onClickChangeCity = ::onClickForecastChangeAreaAction,
                onClickChangeTime = ::onClickWeatherPushChangeTime
            ),
            rainCloudSettings = RainCloudSettingsUiState(
                onToggleSwitch = ::onToggleRainCloudNotification,
                onClickTestPush = ::onClickRainCloudSampleCell,
                onClickChangeCity = ::onClickRainCloudChangeAreaButton,
                onClickAllowAlways = ::onClickRainCloudNeedPermissionButton,
                onClickUpdateLocation = ::onClickRainCloudUpdateCurrentLocation
            ),
            tempDiffSettings = TempDiffSettingsUiState(
                onToggleSwitch = ::onToggleTempDiffNotification,
                onClickTestPush = ::onClickTempDiffSampleCell,
                onClickChangeCity = ::onClickTempDiffChangeAreaButton
            ),
            dialogs = createDialogs()
        )
    )

    // Read-only view of uiStateFlow. The initial value of uiStateFlow reads permissionGrantedFlow
    // and subscriptionAvailableFlow, so those properties must stay declared above it. Its dialog
    // list comes from createDialogs, whose lambdas only touch uiStateFlow when they are invoked,
    // after construction.
    val uiState: StateFlow<NotificationSettingsUiState> = uiStateFlow.asStateFlow()

    // Holds pending one-shot effects as a list rather than a single value. Several effects raised
    // before the screen consumes them are all kept, and each stays until onScreenEventProcessed
    // removes it.
    private val screenEventFlow =
        MutableStateFlow<List<NotificationSettingsEffect>>(emptyList())
    // Exposes the pending effect queue. An entry that is never passed to onScreenEventProcessed
    // stays in the list and is seen again by every later collector.
    val rainCloudStateFlow: StateFlow<List<NotificationSettingsEffect>> =
        screenEventFlow.asStateFlow()

    // Kept in a field so that onCleared can remove the same instance that init registered with
    // observeForever.
    private val savedStateObserver =
        Observer<NotificationSelectionResult> { result ->
            handleNotificationSettingsResult(result)
        }

    // Everything started here lives until viewModelScope is cancelled: the navigation-result
    // observer, the banner sync, three view-data pipelines, three subscription-flag collectors and
    // the permission collector.
    init {
        // Observe navigation results
        savedStateHandle
            .getLiveData<NotificationSelectionResult>("key_notification_settings_result")
            .observeForever(savedStateObserver)

        // Keeps the lite plan banner in sync with the subscription state
        subscriptionAvailableFlow
            .map { isAvailable -> updateLitePlanPromotionBanner(!isAvailable) }
            .launchIn(viewModelScope)

        // Rebuilds the forecast section whenever forecastSettingsFlow changes. transformLatest
        // cancels the previous view-data flow when a newer settings value arrives, so a slow
        // result for an older value never overwrites a newer one.
        viewModelScope.launch {
            forecastSettingsFlow
                .transformLatest { settings ->
                    val base = uiStateFlow.value.forecastSettings
                    // Each view-data result replaces the enabled flag, the checked flag and both
                    // texts, overriding what the subscription-flag collector wrote for this
                    // section. Fields not set in the copy keep the values that base held when this
                    // settings value arrived.
                    emitAll(
                        updateForecastViewDataUseCase.execute(settings).map { result ->
                            base.copy(
                                isForecastEnabled = result.viewData.isEnableForecastPush,
                                isForecastChecked = result.isCheckedSwitch,
                                forecastPointText = result.viewData.forecastPointText,
                                forecastTimeText = result.viewData.forecastTimeText
                            )
                        }
                    )
                }
                .collect { forecastSettings ->
                    uiStateFlow.update { it.copy(forecastSettings = forecastSettings) }
                }
        }

        // Same pipeline for rain cloud. The view-data use case receives the settings paired with
        // PREMIUM_NONE, the only frame type this screen applies, and its result sets the enabled
        // flag, the checked flag and the point text.
        viewModelScope.launch {
            rainCloudSettingsFlow
                .transformLatest { settings ->
                    val base = uiStateFlow.value.rainCloudSettings
                    emitAll(
                        updateRainCloudViewDataUseCase.execute(
                            NotificationRainCloudFrameType.PREMIUM_NONE to settings
                        ).map { result ->
                            base.copy(
                                isRainCloudEnabled = result.viewData.isEnable,
                                isRainCloudChecked = result.isCheckedSwitch,
                                rainCloudPointText = result.viewData.pointText
                            )
                        }
                    )
                }
                .collect { rainCloudSettings ->
                    uiStateFlow.update { it.copy(rainCloudSettings = rainCloudSettings) }
                }
        }

        // Same pipeline for temperature difference. The view data sets the enabled flag, the
        // checked flag and the point text.
        viewModelScope.launch {
            tempDiffSettingsFlow
                .transformLatest { settings ->
                    val base = uiStateFlow.value.tempDiffSettings
                    emitAll(
                        updateTempDiffViewDataUseCase.execute(settings).map { result ->
                            base.copy(
                                isTempDiffEnabled = result.viewData.isEnable,
                                isTempDiffChecked = result.isCheckedSwitch,
                                tempDiffPointText = result.viewData.pointText
                            )
                        }
                    )
                }
                .collect { tempDiffSettings ->
                    uiStateFlow.update { it.copy(tempDiffSettings = tempDiffSettings) }
                }
        }

        // The subscription flags are StateFlows, so this collector runs only when a flag actually
        // changes. An attach call that emits the same value twice updates nothing.
        viewModelScope.launch {
            forecastSubscriptionFlow.collect { isEnabled ->
                uiStateFlow.update {
                    // Both enabled and checked follow the flag. While a use case reports progress
                    // the flag is false and the switch shows as disabled and off. When progress
                    // ends both become true until the view-data pipeline refines them.
                    it.copy(
                        forecastSettings = it.forecastSettings.copy(
                            isForecastEnabled = isEnabled,
                            isForecastChecked = isEnabled
                        )
                    )
                }
            }
        }

        viewModelScope.launch {
            // Rain-cloud counterpart of the forecast flag collector, with the same skipping of
            // equal values.
            rainCloudSubscriptionFlow.collect { isEnabled ->
                uiStateFlow.update {
                    it.copy(
                        rainCloudSettings = it.rainCloudSettings.copy(
                            isRainCloudEnabled = isEnabled,
                            isRainCloudChecked = isEnabled
                        )
                    )
                }
            }
        }

        // Temperature-difference counterpart of the forecast flag collector.
        viewModelScope.launch {
            tempDiffSubscriptionFlow.collect { isEnabled ->
                uiStateFlow.update {
                    it.copy(
                        tempDiffSettings = it.tempDiffSettings.copy(
                            isTempDiffEnabled = isEnabled,
                            isTempDiffChecked = isEnabled
                        )
                    )
                }
            }
        }

        // Mirrors permissionGrantedFlow into uiState.hasPermission. The initial value was already
        // copied when uiStateFlow was built.
        viewModelScope.launch {
            permissionGrantedFlow.collect { hasPermission ->
                uiStateFlow.update { it.copy(hasPermission = hasPermission) }
            }
        }
    }

    // Builds the view model with only app and savedStateHandle, leaving every other collaborator
    // at its default.
    class Factory(
        private val app: Application,
        private val savedStateHandle: SavedStateHandle
    ): ViewModelProvider.AndroidViewModelFactory(app) {
        /**
         * The cast is unchecked and ignores modelClass, so this factory only yields a usable
         * result when asked for NotificationSettingsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) : T =
            NotificationSettingsViewModel(app, savedStateHandle) as T
    }

    // Builds each dialog once. Each button callback first hides its own dialog by class and then
    // runs the follow-up action. showDialog finds dialogs by exact runtime class and takes the
    // first match, so only the first dialog of any class can ever be shown.
    private fun createDialogs(): List<DialogUiState> {
        return listOf(
            DialogUiState.ConfirmRequestPermissionDialogUiState(
                onClickPositive = {
                    showDialog(false, DialogUiState.ConfirmRequestPermissionDialogUiState::class.java)
                    onConfirmRequestPermission()
                },
                onClickNegative = {
                    showDialog(false, DialogUiState.ConfirmRequestPermissionDialogUiState::class.java)
                }
            ),
            DialogUiState.PermissionNotAllowedDialogUiState(
                onClickPositive = {
                    showDialog(false, DialogUiState.PermissionNotAllowedDialogUiState::class.java)
                    navigateToNoticeSettings()
                },
                onClickNegative = {
                    showDialog(false, DialogUiState.PermissionNotAllowedDialogUiState::class.java)
                }
            ),
            DialogUiState.ConfirmDisableForecastNotificationDialogUiState(
                onClickPositive = {
                    showDialog(false, DialogUiState.ConfirmDisableForecastNotificationDialogUiState::class.java)
                    onStopForecastNotification()
                },
                onClickNegative = {
                    showDialog(false, DialogUiState.ConfirmDisableForecastNotificationDialogUiState::class.java)
                    onCancelDisableForecastNotification()
                }
            ),
            DialogUiState.ConfirmDisableRainCloudNotificationDialogUiState(
                onClickPositive = {
                    showDialog(false, DialogUiState.ConfirmDisableRainCloudNotificationDialogUiState::class.java)
                    onStopRainCloudNotification(NotificationRainCloudFrameType.PREMIUM_NONE)
                },
                onClickNegative = {
                    showDialog(false, DialogUiState.ConfirmDisableRainCloudNotificationDialogUiState::class.java)
                    onCancelDisableRainCloudNotification()
                }
            ),
            DialogUiState.ConfirmDisableTempDiffNotificationDialogUiState(
                onClickPositive = {
                    showDialog(false, DialogUiState.ConfirmDisableTempDiffNotificationDialogUiState::class.java)
                    onStopTempDiffNotification()
                },
                onClickNegative = {
                    showDialog(false, DialogUiState.ConfirmDisableTempDiffNotificationDialogUiState::class.java)
                    onCancelDisableTempDiffNotification()
                }
            ),
            DialogUiState.ConfirmPushForecastTestDialogUiState(
                onClickPositive = {
                    showDialog(false, DialogUiState.ConfirmPushForecastTestDialogUiState::class.java)
                    onClickRequestSampleForecastPushButton()
                },
                onClickNegative = {
                    showDialog(false, DialogUiState.ConfirmPushForecastTestDialogUiState::class.java)
                }
            ),
            DialogUiState.ConfirmPushRainCloudTestDialogUiState(
                onClickPositive = {
                    showDialog(false, DialogUiState.ConfirmPushRainCloudTestDialogUiState::class.java)
                    requestRainCloudPushSample(NotificationRainCloudFrameType.PREMIUM_NONE)
                },
                onClickNegative = {
                    showDialog(false, DialogUiState.ConfirmPushRainCloudTestDialogUiState::class.java)
                }
            ),
            DialogUiState.ConfirmPushTempDiffTestDialogUiState(
                onClickPositive = {
                    showDialog(false, DialogUiState.ConfirmPushTempDiffTestDialogUiState::class.java)
                    onClickRequestSampleTempDiffPushButton()
                },
                onClickNegative = {
                    showDialog(false, DialogUiState.ConfirmPushTempDiffTestDialogUiState::class.java)
                }
            ),
            DialogUiState.ForecastProgressDialogUiState(),
            DialogUiState.RainCloudProgressDialogUiState(),
            DialogUiState.TempDiffProgressDialogUiState(),
            DialogUiState.NeverAskAgainDialogUiState(
                onPositiveClick = {
                    showDialog(false, DialogUiState.NeverAskAgainDialogUiState::class.java)
                    emitScreenEvent(NotificationSettingsEffect.NavigateToNoticeSettings)
                },
                onNegativeClick = {
                    showDialog(false, DialogUiState.NeverAskAgainDialogUiState::class.java)
                }
            )
        )
    }

    // Sends an analytics select-content event with the banner parameters and a lowercased constant
    // string under param2Key, then signals sampleEventSharedFlow. The emit is launched in a
    // coroutine because emit on a shared flow is a suspending call.
    fun onClickLitePlanPromotionBanner() {
        val params = SelectContentParams.TENKIJP_LITEPLAN_APPEAL_BANNER
        FirebaseManager.getInstance().sendSelectContentsEvent(
            params,
            bundleOf(params.param2Key to "PUSH_NOTIFICATION_SETTING".lowercase())
        )
        // If there is no subscriber, the emit returns at once and the signal is lost, because the
        // flow keeps no replay.
        viewModelScope.launch {
            sampleEventFlow.emit(Unit)
        }
    }

    // Sends the select-content event with its parameters only, unlike the banner click, which adds
    // a bundle.
    private fun sendSelectContentEvent(params: SelectContentParams) {
        FirebaseManager.getInstance().sendSelectContentsEvent(params)
    }

    // Only opens the confirm dialog. The dialog's positive button leads to
    // onConfirmRequestPermission.
    fun onClickRequestPermission() {
        showDialog(
            visible = true,
            DialogUiState.ConfirmRequestPermissionDialogUiState::class.java
        )
    }

    // Runs after the positive button of the confirm-request-permission dialog and queues
    // NavigateBack.
    private fun onConfirmRequestPermission() {
        emitScreenEvent(NotificationSettingsEffect.NavigateBack)
    }

    // Reached from the positive button of the PermissionNotAllowed dialog.
    private fun navigateToNoticeSettings() {
        emitScreenEvent(NotificationSettingsEffect.NavigateToNoticeSettings)
    }

    // Returns the jisCode of rainCloudSettingsFlow when it holds CompleteData, otherwise null.
    // Both temperature-difference callers turn null into 0 before navigating.
    fun getJisCodeFromTempDiff(): Int? {
        return (rainCloudSettingsFlow.value as? FcmRainCloudSettingsData.CompleteData)?.jisCode
    }

    // Logs the analytics event and opens the temperature-difference test dialog. The push is
    // requested only after the dialog's positive button is pressed.
    private fun onClickTempDiffSampleCell() {
        sendSelectContentEvent(
            SelectContentParams.MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_SAMPLE_CELL
        )
        showDialog(
            visible = true,
            DialogUiState.ConfirmPushTempDiffTestDialogUiState::class.java
        )
    }

    // Wired to the forecast section's onClickTestPush callback. It logs the sample-cell event and
    // opens the forecast test dialog, whose positive button calls
    // onClickRequestSampleForecastPushButton.
    private fun onClickForecastPermissionButton() {
        sendSelectContentEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_SAMPLE_CELL)
        showDialog(
            visible = true,
            DialogUiState.ConfirmPushForecastTestDialogUiState::class.java
        )
    }

    // Queues the timing dialog navigation for the PREMIUM_NONE frame, with a snapshot of the data
    // for all three frames built at click time.
    private fun onClickWeatherPushChangeTime() {
        sendSelectContentEvent(
            SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_BUTTON
        )
        emitScreenEvent(
            NotificationSettingsEffect.NavigateToChangeTimingDialog(
                targetNotificationFrameType = NotificationForecastFrameType.PREMIUM_NONE,
                forecastNotificationScreenTransitionData = buildForecastScreenData(),
            )
        )
    }

    // Logs the area-change event and queues navigation to the temperature-difference point screen.
    private fun onClickTempDiffChangeAreaButton() {
        sendSelectContentEvent(
            SelectContentParams.MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_AREA_CHANGE_BUTTON
        )
        // Falls back to jisCode 0 when no complete rain-cloud setting exists, for example while
        // rainCloudSettingsFlow is still Yet.
        val jisCode = getJisCodeFromTempDiff() ?: 0
        emitScreenEvent(
            NotificationSettingsEffect.NavigateToTempDiffPrefScreen(jisCode)
        )
    }

    // Wired to the rain-cloud onClickAllowAlways callback. It queues navigation to permission
    // settings without checking any permission first.
    private fun onClickRainCloudNeedPermissionButton() {
        sendSelectContentEvent(
            SelectContentParams.MENU_SETTING_RAIN_PUSH_NEED_PERMISSION_BUTTON
        )
        emitScreenEvent(
            NotificationSettingsEffect.NavigateToPermissionSettings
        )
    }

    // Queues the rain-cloud point screen for PREMIUM_NONE, with transition data for all three
    // frames.
    private fun onClickRainCloudChangeAreaButton() {
        sendSelectContentEvent(SelectContentParams.MENU_SETTING_RAIN_PUSH_AREA_CHANGE_BUTTON)
        emitScreenEvent(
            NotificationSettingsEffect.NavigateToRainCloudPrefScreen(
                targetNotificationFrameType = NotificationRainCloudFrameType.PREMIUM_NONE,
                rainCloudNotificationScreenTransitionData = buildRainCloudTransitionData(),
            )
        )
    }

    // Launched in a coroutine because the sample request collects a flow. The only caller, the
    // test dialog, passes PREMIUM_NONE.
    private fun requestRainCloudPushSample(targetFrameType: NotificationRainCloudFrameType) {
        viewModelScope.launch {
            executeRequestRainCloudPushSampleUseCase(targetFrameType)
        }
    }

    // Only opens the rain-cloud test dialog. requestRainCloudPushSample runs when the dialog's
    // positive button is pressed.
    private fun onClickRainCloudSampleCell() {
        sendSelectContentEvent(SelectContentParams.MENU_SETTING_RAIN_PUSH_SAMPLE_CELL)
        showDialog(
            visible = true,
            DialogUiState.ConfirmPushRainCloudTestDialogUiState::class.java
        )
    }

    // Logs the update-location event, then either starts the current-location subscription or
    // sends the screen to permission settings.
    private fun onClickRainCloudUpdateCurrentLocation() {
        sendSelectContentEvent(SelectContentParams.MENU_SETTING_RAIN_PUSH_UPDATE_CURRENT_LOCATION)
        // The subscription starts only when hasLocationPermission(app) is true. Otherwise the
        // NavigateToPermissionSettings effect is queued and nothing else happens here.
        if (hasLocationPermission(app)) {
            subscribeCurrentLocationRainCloudTopic()
            return
        }
        emitScreenEvent(
            NotificationSettingsEffect.NavigateToPermissionSettings
        )
    }

    // Uses whatever forecast setting is current at the moment the dialog is confirmed, in any
    // state. The use case result is attached like any other forecast result.
    private fun onClickRequestSampleForecastPushButton() {
        viewModelScope.launch {
            executeRequestSampleForecastPushUseCase(forecastSettingsFlow.value)
        }
    }

    // Same as the forecast sample request, but uses the current temperature-difference setting.
    private fun onClickRequestSampleTempDiffPushButton() {
        viewModelScope.launch {
            executeRequestSampleTempDiffPushUseCase(
                tempDiffSettingsFlow.value
            )
        }
    }

    // Queues the same navigation effect as turning the forecast switch on, built from the current
    // settings.
    private fun onClickForecastChangeAreaAction() {
        sendSelectContentEvent(
            SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_AREA_BUTTON
        )
        emitScreenEvent(
            NotificationSettingsEffect.NavigateToForecastPrefScreen(
                targetNotificationFrameType = NotificationForecastFrameType.PREMIUM_NONE,
                forecastNotificationScreenTransitionData = buildForecastScreenData(),
            )
        )
    }

    // Called from the positive button of the disable dialog. It unsubscribes only when the
    // forecast setting is CompleteData; in any other state no topic call is made and the switch
    // stays off from the toggle.
    private fun onStopForecastNotification() {
        viewModelScope.launch {
            if (forecastSettingsFlow.value is FcmForecastSettingsData.CompleteData) {
                executeUnsubscribeForecastTopicUseCase()
            }
        }
    }

    // When the saved point type is CurrentLocation, stops the current-location push first and then
    // unsubscribes the topic. Both steps run in one coroutine, so the unsubscribe waits for the
    // stop to finish.
    private fun onStopRainCloudNotification(
        targetFrameType: NotificationRainCloudFrameType
    ) {
        Timber.d("onStopRainCloudNotification() targetFrameType = $targetFrameType")
        viewModelScope.launch {
            // A failed read of the point type counts as not using the current location, so only
            // the topic unsubscribe runs.
            val isUseCurrentLocation = getIsUseCurrentLocationForRainCloud()
            if (isUseCurrentLocation) {
                stopCurrentLocationRainCloudPush()
            }
            // Runs even when stopping the current-location push failed, because that failure is
            // only logged.
            executeUnsubscribeRainCloudTopicUseCase(targetFrameType)
        }
    }

    // Unsubscribes without any check, unlike the forecast stop, which first requires CompleteData.
    private fun onStopTempDiffNotification() {
        Timber.d("onStopTempDiffNotification()")
        viewModelScope.launch {
            executeUnsubscribeTempDiffTopicUseCase()
        }
    }

    // Flips the checked flag before anything is confirmed, then reads the new value back. If the
    // switch is now on, the user is sent to pick a point on the forecast screen. If it is now off,
    // the disable dialog asks first, and cancelling that dialog restores the switch.
    private fun onToggleForecastNotification() {
        uiStateFlow.update {
            it.copy(
                forecastSettings = it.forecastSettings.copy(
                    isForecastChecked = !it.forecastSettings.isForecastChecked
                )
            )
        }

        // Read after the update so that the branch sees the flipped value. For example, a switch
        // that was checked is now false and takes the dialog path.
        val forecastSettingsAfter = uiStateFlow.value.forecastSettings
        if (forecastSettingsAfter.isForecastChecked) {
            emitScreenEvent(
                NotificationSettingsEffect.NavigateToForecastPrefScreen(
                    targetNotificationFrameType = NotificationForecastFrameType.PREMIUM_NONE,
                    forecastNotificationScreenTransitionData = buildForecastScreenData(),
                )
            )
        } else {
            showDialog(
                visible = true,
                DialogUiState.ConfirmDisableForecastNotificationDialogUiState::class.java
            )
        }
    }

    // Same flow as the forecast toggle, for rain cloud: checked leads to the point screen and
    // unchecked leads to the disable dialog.
    private fun onToggleRainCloudNotification() {
        uiStateFlow.update {
            it.copy(
                rainCloudSettings = it.rainCloudSettings.copy(
                    isRainCloudChecked = !it.rainCloudSettings.isRainCloudChecked
                )
            )
        }

        val rainCloudSettingsAfter = uiStateFlow.value.rainCloudSettings
        if (rainCloudSettingsAfter.isRainCloudChecked) {
            emitScreenEvent(
                NotificationSettingsEffect.NavigateToRainCloudPrefScreen(
                    targetNotificationFrameType = NotificationRainCloudFrameType.PREMIUM_NONE,
                    rainCloudNotificationScreenTransitionData = buildRainCloudTransitionData(),
                )
            )
        } else {
            showDialog(
                visible = true,
                DialogUiState.ConfirmDisableRainCloudNotificationDialogUiState::class.java
            )
        }
    }

    // Same flow for temperature difference. The point screen gets the jisCode from
    // getJisCodeFromTempDiff, or 0.
    private fun onToggleTempDiffNotification() {
        uiStateFlow.update {
            it.copy(
                tempDiffSettings = it.tempDiffSettings.copy(
                    isTempDiffChecked = !it.tempDiffSettings.isTempDiffChecked
                )
            )
        }
        val tempDiffSettingsAfter = uiStateFlow.value.tempDiffSettings
        if (tempDiffSettingsAfter.isTempDiffChecked) {
            val jisCode = getJisCodeFromTempDiff() ?: 0
            emitScreenEvent(
                NotificationSettingsEffect.NavigateToTempDiffPrefScreen(jisCode)
            )
        } else {
            showDialog(
                visible = true,
                DialogUiState.ConfirmDisableTempDiffNotificationDialogUiState::class.java
            )
        }
    }

    // Restores the switches when disabling a notification is cancelled
    private fun onCancelDisableForecastNotification() {
        // Sets enabled as well as checked to true, whatever they were before the toggle.
        uiStateFlow.update {
            it.copy(
                forecastSettings = it.forecastSettings.copy(
                    isForecastEnabled = true,
                    isForecastChecked = true
                )
            )
        }
    }

    // Rain-cloud counterpart, restoring both flags to true.
    private fun onCancelDisableRainCloudNotification() {
        uiStateFlow.update {
            it.copy(
                rainCloudSettings = it.rainCloudSettings.copy(
                    isRainCloudEnabled = true,
                    isRainCloudChecked = true
                )
            )
        }
    }

    // Temperature-difference counterpart, restoring both flags to true.
    private fun onCancelDisableTempDiffNotification() {
        uiStateFlow.update {
            it.copy(
                tempDiffSettings = it.tempDiffSettings.copy(
                    isTempDiffEnabled = true,
                    isTempDiffChecked = true
                )
            )
        }
    }

    // Called by the banner collector in init with the inverse of subscriptionAvailableFlow, so an
    // available feature means a hidden banner.
    private fun updateLitePlanPromotionBanner(isVisible: Boolean) {
        uiStateFlow.update {
            it.copy(
                litePlanPromotionBannerUiState = it.litePlanPromotionBannerUiState.copy(
                    isVisible = isVisible
                )
            )
        }
    }

    // Matches by exact runtime class, not by subclass; if no dialog matches, nothing changes.
    // withShown yields the dialog to store, and updateDialog writes it back in place.
    private fun showDialog(visible: Boolean, type: Class<*>) {
        val dialog = uiStateFlow.value.dialogs.firstOrNull { it.javaClass == type }
        dialog?.withShown(visible)?.let { updateDialog(it) }
    }

    // Copies the current list, replaces the first entry of the same class, and writes the whole
    // list back into the state. A class that is not in the list leaves the entries unchanged.
    private fun updateDialog(dialog: DialogUiState) {
        val currentDialogs = uiStateFlow.value.dialogs.toMutableList()
        val index = currentDialogs.indexOfFirst { it.javaClass == dialog.javaClass }
        if (index != -1) {
            currentDialogs[index] = dialog
        }
        uiStateFlow.update { it.copy(dialogs = currentDialogs) }
    }

    // Returns realLocation inside a fixed label when updatable is true, and returns it unchanged
    // otherwise.
    private fun showCurrentLocationLabel(realLocation: String, updatable: Boolean): String {
        return if (updatable) "現在地（$realLocation）" else realLocation
    }

    // Empty messages are dropped, so use case results without text queue no snackbar effect.
    private fun showMessage(message: String) {
        if (message.isNotEmpty()) {
            emitScreenEvent(NotificationSettingsEffect.Snackbar(message))
        }
    }

    // Appends to the end, so events keep their order, and an equal event queued twice stays as two
    // entries.
    private fun emitScreenEvent(event: NotificationSettingsEffect) {
        screenEventFlow.update { it + event }
    }

    // Entry point for results that other screens write under the saved-state key. Each result is
    // handled in its own coroutine because several handlers suspend.
    private fun handleNotificationSettingsResult(result: NotificationSelectionResult) {
        Timber.d("handleNotificationSettingsResult: $result")
        // Point and timing results carry the chosen values into their handlers, while the
        // current-location result only starts the subscription.
        viewModelScope.launch {
            when (result) {
                is NotificationSelectionResult.ForecastPushPointSelectionResult ->
                    onForecastPointSelected(result.jisCode)
                is NotificationSelectionResult.ForecastPushTimingSelectionResult ->
                    onTargetFrameSelected(
                        result.frameType,
                        result.morning,
                        result.afternoon,
                        result.evening,
                        result.night
                    )
                is NotificationSelectionResult.RainCloudPushPointSelectionResult ->
                    onRainCloudPointSelected(result.frameType, result.jisCode)
                // The current-location result is matched by identity because it carries no data.
                NotificationSelectionResult.CurrentLocationRainCloudPushSelectionResult ->
                    onSelectedCurrentLocationForRainCloud()
                is NotificationSelectionResult.TempDiffPushPointSelectionResult ->
                    onTempDiffPointSelected(result.jisCode)
            }
        }
    }

    // Snapshot of forecast data for the three frame types, passed to the forecast point and timing
    // screens. Only PREMIUM_NONE carries real data.
    fun buildForecastScreenData(): ForecastNotificationScreenTransitionData {
        return ForecastNotificationScreenTransitionData(
            buildTimingSerializer(NotificationForecastFrameType.PREMIUM_NONE),
            buildTimingSerializer(NotificationForecastFrameType.PREMIUM_01),
            buildTimingSerializer(NotificationForecastFrameType.PREMIUM_02)
        )
    }

    // Rain-cloud counterpart of buildForecastScreenData, carrying only a jisCode per frame.
    fun buildRainCloudTransitionData(): RainCloudNotificationScreenTransitionData {
        return RainCloudNotificationScreenTransitionData(
            buildRainCloudNotificationData(NotificationRainCloudFrameType.PREMIUM_NONE),
            buildRainCloudNotificationData(NotificationRainCloudFrameType.PREMIUM_01),
            buildRainCloudNotificationData(NotificationRainCloudFrameType.PREMIUM_02)
        )
    }

    // Only PREMIUM_NONE reads forecastSettingsFlow. PREMIUM_01 and PREMIUM_02 yield null for both
    // fields, and UNDEFINED_ERROR throws.
    private fun buildTimingSerializer(
        frameType: NotificationForecastFrameType
    ): ForecastNotificationScreenTransitionData.ForecastNotificationData {
        val forecastSettingsData = when (frameType) {
            NotificationForecastFrameType.UNDEFINED_ERROR -> throw Throwable("frameType is undefined")
            NotificationForecastFrameType.PREMIUM_NONE -> {
                forecastSettingsFlow.value
            }
            NotificationForecastFrameType.PREMIUM_01,
            NotificationForecastFrameType.PREMIUM_02 -> {
                null
            }
        }
        // Non-null only for CompleteData. OnlyTiming, Yet and error states give a null jisCode.
        val beforeJisCode = (forecastSettingsData as? FcmForecastSettingsData.CompleteData)?.jisCode
        // Falls back to every delivery time when no timing is selected
        val beforeTimings = forecastSettingsData?.let {
            // Example: CompleteData with only the night flag set is kept as it is.
            // OnlyTiming(false, false, false, false), or a state without timing, becomes
            // OnlyTiming(true, true, true, true). A null settings value, as for the premium
            // frames, stays null.
            if (it is FcmForecastSettingsData.IDeliveryTiming &&
                (it.isDeliverMorning || it.isDeliverAfternoon || it.isDeliverEvening || it.isDeliverNight)
            ) {
                it
            } else {
                FcmForecastSettingsData.OnlyTiming(true, true, true, true)
            }
        }
        return ForecastNotificationScreenTransitionData.ForecastNotificationData(
            beforeJisCode,
            beforeTimings as FcmForecastSettingsData.IDeliveryTiming?
        )
    }

    // Only PREMIUM_NONE reads rainCloudSettingsFlow, and a jisCode is passed only for
    // CompleteData. UNDEFINED_ERROR throws.
    private fun buildRainCloudNotificationData(
        frameType: NotificationRainCloudFrameType
    ): RainCloudNotificationScreenTransitionData.RainCloudNotificationData {
        val rainCloudSettingsData = when (frameType) {
            NotificationRainCloudFrameType.PREMIUM_NONE -> {
                rainCloudSettingsFlow.value
            }
            NotificationRainCloudFrameType.PREMIUM_01,
            NotificationRainCloudFrameType.PREMIUM_02 -> {
                null
            }
            NotificationRainCloudFrameType.UNDEFINED_ERROR -> throw Throwable("frameType is undefined")
        }
        return RainCloudNotificationScreenTransitionData.RainCloudNotificationData(
            (rainCloudSettingsData as? FcmRainCloudSettingsData.CompleteData)?.jisCode
        )
    }

    // Reads the stored rain-cloud point type. A failed read gives null, which is not
    // CurrentLocation, so the result is false.
    private suspend fun getIsUseCurrentLocationForRainCloud(): Boolean {
        val rainCloudPushPointType = rainCloudPushPointTypeRepository.read().getOrNull()
        return rainCloudPushPointType is RainCloudPushPointType.CurrentLocation
    }

    // Called from onResume when the permission flag is false and the forecast setting is complete.
    private suspend fun stopForecastNotificationWhenPermissionNotGranted() {
        Timber.d("onStopForecastNotificationWhenPermissionNotGranted()")
        executeUnsubscribeForecastTopicUseCase()
    }

    // Failures are logged and not rethrown, so callers continue with the topic step either way.
    private suspend fun stopCurrentLocationRainCloudPush() {
        stopCurrentLocationRainCloudPushUseCase.execute()
            .onSuccess {
                Timber.d("stopCurrentLocationRainCloudPush success")
            }
            .onFailure {
                Timber.e(it)
            }
    }

    // Reloads the forecast topic and attaches each emitted state. It suspends until the use case
    // flow completes, so the permission check that follows it in onResume sees the reloaded
    // setting.
    private suspend fun executeUpdateForecastTopicUseCase() {
        Timber.d("executeUpdateForecastTopicUseCase() ")
        updateForecastTopicUseCase.execute(Unit).collect { state ->
            Timber.d("updateForecastTopicUseCase result = $state")
            attachForecastUseCaseResult(state)
        }
    }

    // Rain-cloud reload. Results go to the attach method for PREMIUM_NONE.
    private suspend fun executeUpdateRainCloudTopicUseCase() {
        Timber.d("executeUpdateRainCloudTopicUseCase() ")
        updateRainCloudTopicUseCase.execute(Unit).collect { state ->
            attachRainCloudUseCaseResultToNoPremium(state)
        }
    }

    // Temperature-difference reload, attached the same way.
    private suspend fun executeUpdateTempDiffTopicUseCase() {
        Timber.d("executeUpdateTempDiffTopicUseCase() ")
        updateTempDiffTopicUseCase.execute(Unit).collect { state ->
            Timber.d("executeUpdateTempDiffTopicUseCase result = $state")
            attachTempDiffUseCaseResult(state)
        }
    }

    // Every emitted state is attached, including progress states, so the subscription flag drops
    // to false while progress is reported.
    private suspend fun executeUnsubscribeForecastTopicUseCase() {
        Timber.d("executeUnsubscribeForecastTopicUseCase() ")
        unsubscribeForecastTopicUseCase.execute(Unit).collect { state ->
            Timber.d("unsubscribeForecastTopicUseCase result = $state")
            attachForecastUseCaseResult(state)
        }
    }

    // Temperature-difference unsubscribe, attached state by state.
    private suspend fun executeUnsubscribeTempDiffTopicUseCase() {
        Timber.d("executeUnsubscribeTempDiffTopicUseCase() ")
        unsubscribeTempDiffTopicUseCase.execute(Unit).collect { state ->
            Timber.d("executeUnsubscribeTempDiffTopicUseCase result = $state")
            attachTempDiffUseCaseResult(state)
        }
    }

    // Only results for PREMIUM_NONE are applied. Any other frame type in a result throws inside
    // collect, which ends the collection and the calling coroutine with that exception.
    private suspend fun executeUnsubscribeRainCloudTopicUseCase(
        targetFrameType: NotificationRainCloudFrameType
    ) {
        Timber.d("executeUnsubscribeRainCloudTopicUseCase() targetFrameType = $targetFrameType")
        unsubscribeRainCloudTopicUseCase.execute(targetFrameType).collect { state ->
            when (state.targetFrameType) {
                NotificationRainCloudFrameType.PREMIUM_NONE -> {
                    attachRainCloudUseCaseResultToNoPremium(state.notificationRainCloudUseCaseResult)
                }
                NotificationRainCloudFrameType.PREMIUM_01,
                NotificationRainCloudFrameType.PREMIUM_02,
                NotificationRainCloudFrameType.UNDEFINED_ERROR -> throw Throwable("不適切なFrameTypeです")
            }
        }
    }

    // Order matters. The subscription flag is set first, then the message is queued, then the
    // settings value is stored. Storing it restarts the view-data pipeline, whose result has the
    // last word on enabled and checked.
    private suspend fun attachForecastUseCaseResult(state: NotificationForecastUseCaseResult) {
        // Example: a state with progress true emits false, so the switch is disabled and
        // unchecked; progress false emits true.
        forecastSubscriptionFlow.emit(!state.progress)
        showMessage(state.message)
        // An equal settings value is ignored by the StateFlow, so the view-data pipeline does not
        // rerun for it.
        forecastSettingsFlow.emit(state.fcmForecastSettingsData)
    }

    // Supports only PREMIUM_NONE. The sample request uses the rain-cloud setting current at call
    // time, and any other frame type throws before a request is made.
    private suspend fun executeRequestRainCloudPushSampleUseCase(
        targetFrameType: NotificationRainCloudFrameType
    ) {
        Timber.d("executeRequestRainCloudPushSampleUseCase() ")
        val resultFlow = when (targetFrameType) {
            NotificationRainCloudFrameType.PREMIUM_NONE ->
                requestRainCloudPushSampleUseCase.execute(rainCloudSettingsFlow.value)
            NotificationRainCloudFrameType.PREMIUM_01,
            NotificationRainCloudFrameType.PREMIUM_02,
            NotificationRainCloudFrameType.UNDEFINED_ERROR -> throw Throwable("不適切なFrameTypeです")
        }
        resultFlow.collect { state ->
            attachRainCloudUseCaseResultToNoPremium(state)
        }
    }

    // Uses the state passed in, captured when the dialog was confirmed, instead of reading the
    // flow again.
    private suspend fun executeRequestSampleForecastPushUseCase(
        state: FcmForecastSettingsData
    ) {
        Timber.d("executeRequestForecastPushTestUseCase() state = $state")
        requestSampleForecastPushUseCase
            .execute(state)
            .collect {
                Timber.d("requestForecastPushTestUseCase result = $it ")
                attachForecastUseCaseResult(it)
            }
    }

    // Temperature-difference sample request, attached like other temperature-difference results.
    private suspend fun executeRequestSampleTempDiffPushUseCase(
        state: FcmTempDiffSettingsData
    ) {
        Timber.d("executeRequestSampleTempDiffPushUseCase() state = $state")
        requestSampleTempDiffPushUseCase
            .execute(state)
            .collect {
                Timber.d("executeRequestSampleTempDiffPushUseCase result = $it ")
                attachTempDiffUseCaseResult(it)
            }
    }

    // Same order as the forecast attach method: flag, then message, then settings.
    private suspend fun attachRainCloudUseCaseResultToNoPremium(state: NotificationRainCloudUseCaseResult) {
        rainCloudSubscriptionFlow.emit(!state.progress)
        showMessage(state.message)
        rainCloudSettingsFlow.emit(state.fcmRainCloudSettingsData)
    }

    // Same order as the forecast attach method.
    private suspend fun attachTempDiffUseCaseResult(state: NotificationTempDiffUseCaseResult) {
        tempDiffSubscriptionFlow.emit(!state.progress)
        showMessage(state.message)
        tempDiffSettingsFlow.emit(state.fcmTempDiffSettingsData)
    }

    // Subscribes with complete point and timing data, and attaches every result, including
    // intermediate ones.
    private suspend fun executeSubscribeForecastTopicUseCase(
        state: FcmForecastSettingsData.CompleteData
    ) {
        Timber.d("executeSubscribeForecastTopicUseCase() data = $state")
        subscribeForecastTopicUseCase.execute(state).collect { state ->
            Timber.d("subscribeForecastTopicUseCase result = $state")
            attachForecastUseCaseResult(state)
        }
    }

    // The use case gets the frame type and jisCode as a pair. Only results for PREMIUM_NONE are
    // applied, and other frame types throw.
    private suspend fun executeSubscribeRainCloudTopicUseCase(
        targetFrameType: NotificationRainCloudFrameType,
        jisCode: Int
    ) {
        Timber.d("executeSubscribeRainCloudTopicUseCase() targetFrameType = $targetFrameType, jisCode = $jisCode")
        subscribeRainCloudTopicUseCase.execute(targetFrameType to jisCode).collect { state ->
            when (state.frameType) {
                NotificationRainCloudFrameType.PREMIUM_NONE -> {
                    attachRainCloudUseCaseResultToNoPremium(state.notificationRainCloudUseCaseResult)
                }
                NotificationRainCloudFrameType.PREMIUM_01,
                NotificationRainCloudFrameType.PREMIUM_02,
                NotificationRainCloudFrameType.UNDEFINED_ERROR -> throw Throwable("不適切なFrameTypeです")
            }
        }
    }

    // Subscribes with a complete point setting and attaches each result.
    private suspend fun executeSubscribeTempDiffTopicUseCase(
        data: FcmTempDiffSettingsData.CompleteData
    ) {
        subscribeTempDiffTopicUseCase.execute(data).collect { state ->
            Timber.d("executeSubscribeTempDiffTopicUseCase result = $state")
            attachTempDiffUseCaseResult(state)
        }
    }

    // Runs on Dispatchers.IO. It shows the rain-cloud progress dialog, waits for the start use
    // case flow to finish, then hides the dialog. Only successful results queue their message.
    private fun subscribeCurrentLocationRainCloudTopic() {
        viewModelScope.launch(Dispatchers.IO) {
            showDialog(
                visible = true,
                DialogUiState.RainCloudProgressDialogUiState::class.java
            )
            // Collection suspends until the flow completes, so the hide call below waits for every
            // result.
            startCurrentLocationRainCloudPushUseCase.execute().collect { result ->
                result.onSuccess { showMessage(it.message) }
            }
            showDialog(
                visible = false,
                DialogUiState.RainCloudProgressDialogUiState::class.java
            )
        }
    }

    // Nothing in this class calls it, so the banner stays visible until a caller does. Success
    // with AVAILABLE gives true; any other state, or a failure, gives false and keeps the banner
    // visible.
    suspend fun fetchIsSubscriptionFeatureAvailable() {
        subscriptionAvailableFlow.value = subscriptionOnlyFeatureRepository
            .read(SubscriptionOnlyFeatureType.CurrentLocationRainCloudPush.INSTANCE)
            .fold(
                onSuccess = { it == SubscriptionOnlyFeatureState.AVAILABLE },
                onFailure = {
                    Timber.e(it)
                    false
                }
            )
    }

    // The fine/coarse location request of the current-location rain-cloud push ends the same way.
    fun onCurrentLocationFallbackResult(
        hasPermission: Boolean,
        shouldShowLocationPermissionSettingDialog: Boolean
    ) = onPermissionResult(hasPermission, shouldShowLocationPermissionSettingDialog)

    // Outcome of the location permission request. If granted, the current-location subscription
    // starts. If denied with a rationale, the never-ask-again dialog is shown. If denied without
    // one, nothing happens.
    fun onPermissionResult(granted: Boolean, showRationale: Boolean) {
        if (granted) {
            subscribeCurrentLocationRainCloudTopic()
            return
        }
        if (showRationale) {
            showDialog(true, DialogUiState.NeverAskAgainDialogUiState::class.java)
        }
    }

    // Tracks the screen and refreshes the permission flag. It then reloads topics only while the
    // forecast or rain-cloud setting is still Yet; the temperature-difference state is not part of
    // that check.
    override fun onResume() {
        trackScreen()
        // Refreshed before the launches below, which read it only after their reload finishes.
        permissionGrantedFlow.value = hasNotificationPermission(app)
        // Topics are refreshed only while a setting has not been loaded yet
        if (forecastSettingsFlow.value != FcmForecastSettingsData.Yet &&
            rainCloudSettingsFlow.value != FcmRainCloudSettingsData.Yet
        ) {
            return
        }
        // The three reloads run in separate coroutines, so they proceed concurrently. Each one
        // checks the permission only after its own reload completes, so the check sees the freshly
        // loaded setting.
        viewModelScope.launch {
            executeUpdateForecastTopicUseCase()
            // Without notification permission, a forecast setting that reloaded as CompleteData is
            // unsubscribed.
            if (!permissionGrantedFlow.value &&
                forecastSettingsFlow.value is FcmForecastSettingsData.CompleteData
            ) {
                stopForecastNotificationWhenPermissionNotGranted()
            }
        }
        // Rain-cloud reload. Its stop path also ends a current-location push before unsubscribing.
        viewModelScope.launch {
            executeUpdateRainCloudTopicUseCase()
            if (!permissionGrantedFlow.value &&
                rainCloudSettingsFlow.value is FcmRainCloudSettingsData.CompleteData
            ) {
                onStopRainCloudNotification(NotificationRainCloudFrameType.PREMIUM_NONE)
            }
        }
        // Temperature-difference reload, which stops the topic under the same permission rule.
        viewModelScope.launch {
            executeUpdateTempDiffTopicUseCase()
            if (!permissionGrantedFlow.value &&
                tempDiffSettingsFlow.value is FcmTempDiffSettingsData.CompleteData
            ) {
                onStopTempDiffNotification()
            }
        }
    }

    // Starts the current-location subscription for the navigation result.
    // subscribeCurrentLocationRainCloudTopic launches its own IO coroutine, so this outer
    // coroutine ends at once.
    fun onSelectedCurrentLocationForRainCloud() {
        viewModelScope.launch(Dispatchers.IO) {
            subscribeCurrentLocationRainCloudTopic()
        }
    }

    // Outcome of the notification permission request. If granted, NavigateBack is queued. If
    // denied with a rationale, the never-ask-again dialog is shown. Otherwise nothing happens.
    fun onNotificationPermissionSelected(isGranted: Boolean, isAvailableRationale: Boolean) {
        if (isGranted) {
            emitScreenEvent(NotificationSettingsEffect.NavigateBack)
            return
        }
        if (isAvailableRationale) {
            showDialog(true, DialogUiState.NeverAskAgainDialogUiState::class.java)
        }
    }

    // Stores isGranted as the permission flag, then reports it. Granted shows one snackbar
    // message; denied with a rationale shows another; denied without one opens the
    // PermissionNotAllowed dialog.
    fun onCurrentLocationSelected(isGranted: Boolean, isAvailableRationale: Boolean) {
        permissionGrantedFlow.value = isGranted
        if (isGranted) {
            showMessage(app.getString(R.string.notification_permission_granted))
        } else {
            if (isAvailableRationale) {
                showMessage(app.getString(R.string.notification_permission_denied))
            } else {
                showDialog(true, DialogUiState.PermissionNotAllowedDialogUiState::class.java)
            }
        }
    }

    // Removes only the first entry equal to event, so an event queued twice needs two calls.
    fun onScreenEventProcessed(event: NotificationSettingsEffect) {
        screenEventFlow.update { it - event }
    }

    // For PREMIUM_NONE, a complete setting is resubscribed with the new timings and its existing
    // jisCode. Otherwise the timings are kept locally as OnlyTiming until a point is chosen. Other
    // frame types throw inside the coroutine.
    fun onTargetFrameSelected(
        targetFrame: NotificationForecastFrameType,
        isDeliverMorning: Boolean,
        isDeliverAfternoon: Boolean,
        isDeliverEvening: Boolean,
        isDeliverNight: Boolean
    ) {
        viewModelScope.launch {
            when (targetFrame) {
                NotificationForecastFrameType.PREMIUM_NONE -> {
                    val value = forecastSettingsFlow.value
                    if (value is FcmForecastSettingsData.CompleteData) {
                        executeSubscribeForecastTopicUseCase(
                            FcmForecastSettingsData.CompleteData(
                                value.jisCode,
                                isDeliverMorning,
                                isDeliverAfternoon,
                                isDeliverEvening,
                                isDeliverNight
                            )
                        )
                    } else {
                        // No topic call happens here. onForecastPointSelected later merges these
                        // timings into CompleteData.
                        forecastSettingsFlow.emit(
                            FcmForecastSettingsData.OnlyTiming(
                                isDeliverMorning,
                                isDeliverAfternoon,
                                isDeliverEvening,
                                isDeliverNight
                            )
                        )
                    }
                }
                NotificationForecastFrameType.PREMIUM_01,
                NotificationForecastFrameType.PREMIUM_02,
                NotificationForecastFrameType.UNDEFINED_ERROR -> throw Throwable("不適切なFrameTypeです")
            }
        }
    }

    // If the stored point type is CurrentLocation, that push is stopped before subscribing to the
    // chosen point, so a fixed point replaces the current-location push.
    suspend fun onRainCloudPointSelected(
        targetFrameType: NotificationRainCloudFrameType,
        jisCode: Int
    ) {
        if (getIsUseCurrentLocationForRainCloud()) {
            stopCurrentLocationRainCloudPush()
        }
        executeSubscribeRainCloudTopicUseCase(targetFrameType, jisCode)
    }

    suspend fun onTempDiffPointSelected(jisCode: Int) {
        val value = tempDiffSettingsFlow.value
        // Every prior state maps to the same CompleteData, with the chosen jisCode and a fixed
        // one-entry list. Nothing from the earlier value is carried over.
        val data = when (value) {
            is FcmTempDiffSettingsData.IllegalError,
            is FcmTempDiffSettingsData.NetWorkError,
            FcmTempDiffSettingsData.NoSettings,
            FcmTempDiffSettingsData.NowLoading,
            FcmTempDiffSettingsData.Yet,
            is FcmTempDiffSettingsData.CompleteData -> FcmTempDiffSettingsData.CompleteData(jisCode, listOf("1900"))
        }
        // Subscribes only when the new data differs from the current value. An equal value is
        // emitted back, which the StateFlow ignores. For example, choosing any jisCode while the
        // state is Yet always differs and subscribes.
        if (value != data) {
            executeSubscribeTempDiffTopicUseCase(data)
        } else {
            tempDiffSettingsFlow.emit(data)
        }
    }

    // Keeps any timings already chosen; otherwise all four delivery times default to on.
    suspend fun onForecastPointSelected(jisCode: Int) {
        val value = forecastSettingsFlow.value
        // Example: OnlyTiming(true, false, false, true) with jisCode 13101 gives
        // CompleteData(13101, true, false, false, true). Yet or an error state gives
        // CompleteData(13101, true, true, true, true).
        val completeData = when (value) {
            FcmForecastSettingsData.IllegalError,
            FcmForecastSettingsData.NetworkError,
            FcmForecastSettingsData.NoSettings,
            FcmForecastSettingsData.NowLoading,
            FcmForecastSettingsData.Yet,
            is FcmForecastSettingsData.OnlyPoint ->
                FcmForecastSettingsData.CompleteData(jisCode, true, true, true, true)
            is FcmForecastSettingsData.OnlyTiming,
            is FcmForecastSettingsData.CompleteData -> {
                // Both matched branches are read through IDeliveryTiming to take their four flags.
                val timing = value as FcmForecastSettingsData.IDeliveryTiming
                FcmForecastSettingsData.CompleteData(
                    jisCode,
                    timing.isDeliverMorning,
                    timing.isDeliverAfternoon,
                    timing.isDeliverEvening,
                    timing.isDeliverNight
                )
            }
        }
        // Only a changed setting is subscribed. An equal one is emitted back, which
        // forecastSettingsFlow, being a StateFlow, ignores.
        if (value != completeData) {
            executeSubscribeForecastTopicUseCase(completeData)
        } else {
            forecastSettingsFlow.emit(completeData)
        }
    }

    // Removes the observer that init registered. observeForever is not tied to a lifecycle, so the
    // observer stays attached to the LiveData until it is removed here.
    override fun onCleared() {
        Timber.d("onCleared()")
        super.onCleared()
        // Must use the same key as init, so that the removal targets the LiveData that holds the
        // observer.
        savedStateHandle
            .getLiveData<NotificationSelectionResult>("key_notification_settings_result")
            .removeObserver(savedStateObserver)
    }
}
