/*
 * Shows the notification settings screen: it draws the view model's UI state as a scrolling column
 * of settings cards and dialogs, and turns the view model's list of pending effects into
 * navigation, permission requests, snackbars or opening system settings. Three activity-result
 * launchers send permission results back to view model callbacks. The view model is refreshed once
 * on entry through fetchIsSubscriptionFeatureAvailable and again on every ON_RESUME. A separate
 * shared flow drives a boolean, through StateBlinkCollector, that shows an appeal sheet for
 * additional content. Each handled effect is reported back with onScreenEventProcessed so the view
 * model can drop it.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.permission.NeverAskAgainDialog
import app.notification.state.DialogUiState
import app.notification.state.NotificationSettingsEffect
import app.notification.state.NotificationSettingsUiState
import app.util.UiUtils
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ForecastSettingsCard
import jwa.or.jp.valnoria.others.contents.settings.notification.components.PermissionSettingsCard
import jwa.or.jp.valnoria.others.contents.settings.notification.components.RainCloudSettingsCard
import jwa.or.jp.valnoria.others.contents.settings.notification.components.TempDiffSettingsCard
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.dialog.ConfirmDialogContent
import jwa.or.jp.valnoria.others.contents.settings.notification.dialog.ProgressDialogContent
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalAppealType
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalContentAppealScreen
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * The default view model is built by its Factory from the application taken from LocalContext and
 * the given SavedStateHandle; viewModel() scopes it to the current ViewModelStoreOwner, so
 * recompositions reuse one instance. The function lambdas are caller-supplied navigation hooks,
 * invoked only from handleUiEvents.
 */
@Composable
fun notificationSettingsScreen(
    savedStateHandle: SavedStateHandle,
    viewModel: NotificationSettingsViewModel = viewModel(
        factory = NotificationSettingsViewModel.Factory(
            app = (LocalContext.current).getApplication(),
            savedStateHandle = savedStateHandle
        )
    ),
    onNavigateToForecastNotification: (
        targetNotificationFrameType: NotificationForecastFrameType,
        forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) -> Unit,
    onNavigateToForecastDetail: (
        targetNotificationFrameType: NotificationForecastFrameType,
        forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) -> Unit,
    onNavigateToRainCloudNotification: (
        targetNotificationFrameType: NotificationRainCloudFrameType,
        rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData
    ) -> Unit,
    onNavigateToTempDiff: (jisCode: Int) -> Unit,
    onLitePlanSubscribed: () -> Unit
) {
    // LaunchedEffect(Unit) runs once when the screen enters composition, not on recomposition; it
    // runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.fetchIsSubscriptionFeatureAvailable()
    }

    // The cast throws if LocalActivity yields null, so this screen must be hosted in an Activity;
    // the activity is needed for rationale checks and for opening permission settings.
    val activity = LocalActivity.current as Activity

    // Launchers must be registered unconditionally during composition, before any launch call;
    // this one reports whether POST_NOTIFICATIONS was granted and whether a rationale may be
    // shown.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        viewModel.onCurrentLocationSelected(
            isGranted = granted,
            isAvailableRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
                // devices always report false for the rationale.
                activity.shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                false
            }
        )
    }

    // Single-permission launcher for ACCESS_BACKGROUND_LOCATION, whose result goes to
    // onPermissionResult rather than to the notification callback.
    val currentLocationBackgroundPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        viewModel.onPermissionResult(
            granted = granted,
            showRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                !activity.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            } else {
                false
            }
        )
    }

    // Fine and coarse location are requested together. For example, if fine is denied and coarse
    // is granted, hasPermission is false. shouldShowForeground is true when the system would not
    // show a rationale for at least one of the two permissions.
    val currentLocationFallbackPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val shouldShowForeground =
            !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        viewModel.onCurrentLocationFallbackResult(
            hasPermission = permissions.values.all { it },
            shouldShowLocationPermissionSettingDialog = shouldShowForeground
        )
    }

    // These local helpers are passed to handleUiEvents as function references, so the effect
    // handler can start permission requests without holding the launchers itself.
    fun requestNotificationPermission() {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun requestLocationPermissions() {
        currentLocationFallbackPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    fun requestBackgroundLocationPermission() {
        currentLocationBackgroundPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    // Runs on every resume, including the return from the system settings screen opened through
    // openPermissionSettings.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    // collectAsState triggers recomposition whenever uiState emits a new value.
    val notificationSettingsUiState by viewModel.uiState.collectAsState()
    // The collected value is the list of pending effects passed to handleUiEvents below.
    val uiEvents by viewModel.rainCloudStateFlow.collectAsState()
    // remember keeps one SnackbarHostState across recompositions; the Scaffold's SnackbarHost and
    // the Snackbar effect branch must share it, or shown messages would never appear.
    val snackbarHostState = remember { SnackbarHostState() }
    // Only StateBlinkCollector sets this flag, and nothing here resets it to false permanently.
    val isBlinkingAddtionalContentAppealScreen = remember { mutableStateOf(false) }

    // collect suspends for as long as the screen stays composed, and each Unit emission runs
    // StateBlinkCollector.emit to completion before the next one.
    LaunchedEffect(Unit) {
        viewModel.sampleEventSharedFlow.collect(
            StateBlinkCollector(isBlinkingAddtionalContentAppealScreen)
        )
    }

    // Only the UI state and the shared snackbar host go to the view; all event handling stays in
    // this function.
    NotificationSettingsScreenView(
        uiState = notificationSettingsUiState,
        snackbarHostState = snackbarHostState
    )

    // The analytics bundle pairs param2Key with the appeal type's contentName and param3Key with
    // the literal lowercased to push_notification_setting.
    if (isBlinkingAddtionalContentAppealScreen.value) {
        FirebaseManager.getInstance().sendSelectContentsEvent(
            param = SelectContentParams.ADDITIONAL_CONTENT_APPEAL,
            bundle = bundleOf(
                SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param2Key to AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION.contentName,
                SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param3Key to "PUSH_NOTIFICATION_SETTING".lowercase()
            )
        )
        // The appeal sheet receives the same onLitePlanSubscribed callback that the caller passed
        // to this screen.
        AdditionalContentAppealScreen(
            type = AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION,
            onLitePlanSubscribed = onLitePlanSubscribed
        )
    }

    // This runs on every recomposition with the current effect list. After its action runs, each
    // effect is passed to viewModel.onScreenEventProcessed.
    handleUiEvents(
        viewModel = viewModel,
        effects = uiEvents,
        snackbarHostState = snackbarHostState,
        onNavigateToForecastPrefScreen = onNavigateToForecastNotification,
        onNavigateToChangeTimingDialog = onNavigateToForecastDetail,
        onNavigateToRainCloudPrefScreen = onNavigateToRainCloudNotification,
        onNavigateToTempDiffPrefScreen = onNavigateToTempDiff,
        requestNotificationPermission = ::requestNotificationPermission,
        requestLocationPermissions = ::requestLocationPermissions,
        requestBackgroundLocationPermission = ::requestBackgroundLocationPermission,
        openPermissionSettings = {
            UiUtils.openPermissionSettings(activity)
        }
    )
}

/**
 * This is a Composable because it calls LaunchedEffect. Branches wrapped in LaunchedEffect(event)
 * run their work once per distinct event value and do not repeat on recomposition while the same
 * event stays in the list. If the event disappears from the list, its effect leaves composition
 * and any work still running is cancelled.
 */
@Composable
private fun handleUiEvents(
    viewModel: NotificationSettingsViewModel,
    effects: List<NotificationSettingsEffect>,
    snackbarHostState: SnackbarHostState,
    onNavigateToForecastPrefScreen: (
        targetNotificationFrameType: NotificationForecastFrameType,
        forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) -> Unit,
    onNavigateToChangeTimingDialog: (
        targetNotificationFrameType: NotificationForecastFrameType,
        forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) -> Unit,
    onNavigateToRainCloudPrefScreen: (
        targetNotificationFrameType: NotificationRainCloudFrameType,
        rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData
    ) -> Unit,
    onNavigateToTempDiffPrefScreen: (jisCode: Int) -> Unit,
    requestNotificationPermission: () -> Unit,
    requestLocationPermissions: () -> Unit,
    requestBackgroundLocationPermission: () -> Unit,
    openPermissionSettings: () -> Unit
) {
    // Effects are handled in list order; an empty list composes nothing.
    effects.forEach { event ->
        when (event) {
            is NotificationSettingsEffect.NavigateBack -> {
                requestNotificationPermission()
                viewModel.onScreenEventProcessed(event)
            }

            is NotificationSettingsEffect.NavigateToForecastPrefScreen -> {
                // The navigation callback runs before onScreenEventProcessed, so the event is reported
                // only after the callback returns.
                LaunchedEffect(event) {
                    onNavigateToForecastPrefScreen(
                        event.targetNotificationFrameType,
                        event.forecastNotificationScreenTransitionData
                    )
                    viewModel.onScreenEventProcessed(event)
                }
            }

            is NotificationSettingsEffect.NavigateToChangeTimingDialog -> {
                // Like the forecast branch, this passes the frame type and transition data to the
                // callback, then reports the event.
                LaunchedEffect(event) {
                    onNavigateToChangeTimingDialog(
                        event.targetNotificationFrameType,
                        event.forecastNotificationScreenTransitionData
                    )
                    viewModel.onScreenEventProcessed(event)
                }
            }

            is NotificationSettingsEffect.NavigateToRainCloudPrefScreen -> {
                // The rain-cloud callback receives the rain-cloud frame type and transition data
                // carried by the event.
                LaunchedEffect(event) {
                    onNavigateToRainCloudPrefScreen(
                        event.targetNotificationFrameType,
                        event.rainCloudNotificationScreenTransitionData
                    )
                    viewModel.onScreenEventProcessed(event)
                }
            }

            is NotificationSettingsEffect.NavigateToTempDiffPrefScreen -> {
                // Only the event's jisCode reaches the temperature-difference callback.
                LaunchedEffect(event) {
                    onNavigateToTempDiffPrefScreen(event.jisCode)
                    viewModel.onScreenEventProcessed(event)
                }
            }

            is NotificationSettingsEffect.NavigateToNoticeSettings -> {
                LaunchedEffect(event) {
                    requestLocationPermissions()
                    viewModel.onScreenEventProcessed(event)
                }
            }

            is NotificationSettingsEffect.NavigateToLitePlan -> {
                LaunchedEffect(event) {
                    requestBackgroundLocationPermission()
                    viewModel.onScreenEventProcessed(event)
                }
            }

            is NotificationSettingsEffect.NavigateToPermissionSettings -> {
                openPermissionSettings()
                viewModel.onScreenEventProcessed(event)
            }

            is NotificationSettingsEffect.Snackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so
                // onScreenEventProcessed runs only after that. Leaving composition first cancels the
                // coroutine, and the emit is skipped.
                LaunchedEffect(event) {
                    snackbarHostState.showSnackbar(event.message)
                    viewModel.onScreenEventProcessed(event)
                }
            }
        }
    }
}


/**
 * Draws every dialog state in list order and picks the composable by subtype; an empty list draws
 * nothing.
 */
@Composable
private fun Dialogs(
    dialogs: List<DialogUiState>,
) {
    dialogs.forEach { dialog ->
        when (dialog) {
            is DialogUiState.ProgressDialogUiState -> ProgressDialogContent(dialog)
            is DialogUiState.ConfirmDialogUiState -> ConfirmDialogContent(dialog)
            is DialogUiState.NeverAskAgainDialogUiState -> NotificationSettingsNeverAskAgainDialog(dialog)
        }
    }
}

/**
 * Nothing is composed unless isShown is true. A dismiss request, such as a back press or an
 * outside tap, runs onNegativeClick, so dismissing is handled the same as the negative button.
 */
@Composable
private fun NotificationSettingsNeverAskAgainDialog(
    dialog: DialogUiState.NeverAskAgainDialogUiState
) {
    if (dialog.isShown) {
        NeverAskAgainDialog(
            onDismissRequest = dialog.onNegativeClick,
            onPositiveClick = dialog.onPositiveClick,
            onNegativeClick = dialog.onNegativeClick
        )
    }
}

/**
 * The snackbar host sits in the Scaffold slot so messages appear above the scrolling content, and
 * the Scaffold's padding is applied to the Column.
 */
@Composable
private fun NotificationSettingsScreenView(
    uiState: NotificationSettingsUiState,
    snackbarHostState: SnackbarHostState
) {
    // consumeWindowInsets marks the system bar insets as used for descendants, so nested
    // inset-aware content does not pad for them a second time.
    Scaffold(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner is composed only while visible, and a tap anywhere on the image calls the
            // banner state's onClick.
            if (uiState.litePlanPromotionBannerUiState.isVisible) {
                Image(
                    painter = painterResource(R.drawable.lite_plan_promotion_banner),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp, horizontal = 16.dp)
                        .clickable { uiState.litePlanPromotionBannerUiState.onClick() }
                )
            }

            // The permission card appears only while hasPermission is false, and the three cards
            // below are always shown but receive hasPermission as their enabled or active flag.
            if (uiState.hasPermission.not()) {
                PermissionSettingsCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    permissionSettingsUiState = uiState.permissionSettings
                )
            }

            ForecastSettingsCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                isEnabled = uiState.hasPermission,
                uiState = uiState.forecastSettings
            )

            RainCloudSettingsCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                isActive = uiState.hasPermission,
                uiState = uiState.rainCloudSettings
            )

            TempDiffSettingsCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                enabled = uiState.hasPermission,
                uiState = uiState.tempDiffSettings
            )
        }
    }
    // Dialogs are composed after the Scaffold, outside the scrolling Column, so they do not depend
    // on scroll position.
    Dialogs(uiState.dialogs)
}
