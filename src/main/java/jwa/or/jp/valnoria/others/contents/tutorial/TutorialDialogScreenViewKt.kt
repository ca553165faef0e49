/*
 * Runs a tutorial dialog in Compose. The public composable collects state and pending events from
 * TutorialDialogViewModel, registers the permission launchers and passes plain callbacks to a
 * private stateless overload, which draws the page at the current index. Button clicks call into
 * the view model, which publishes ForecastItem events. handleUiEvents turns each event into a
 * permission request, snackbar, dialog close or device-location dialog, then hands it back through
 * postUiEvent. The height reported by the current-location page is held in the private overload
 * and reused by the notification page.
 */
package jwa.or.jp.valnoria.others.contents.tutorial

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.permission.DeviceLocationPermissionDialog
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.tutorial.page.AboutCurrentLocationScreenView
import app.tutorial.page.NotificationScreenView
import compose.stability.ForecastCard
import compose.stability.ForecastItem
import uistate.TutorialPage

/**
 * Stateful entry point: it wires view-model state, launchers and analytics, then delegates all
 * drawing to the private overload of the same name.
 */
@Composable
fun TutorialDialogScreenView(
    viewModel: TutorialDialogViewModel = viewModel(),
    onDismissDialog: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val events by viewModel.events.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // The cast throws if no Activity is provided through LocalActivity, so this composable must be
    // hosted inside an Activity.
    val activity = LocalActivity.current as Activity

    // Keeps only the granted flags. Any single grant counts as allowed: coarse true and fine false
    // gives [true], which is non-empty, so onLocationPermissionArrowed runs. An empty result map
    // counts as denied.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.values.toList().filter { it }.apply {
            if (isEmpty()) {
                viewModel.onLocationPermissionDenied()
            } else {
                viewModel.onLocationPermissionArrowed()
            }
        }
    }

    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.onNotificationPermissionResult(isGranted)
    }

    val snackbarHostState = remember { SnackbarHostState() }
    // An enabled handler with an empty body swallows every back press, so the back button cannot
    // close this dialog.
    BackHandler(true, {})
    // Tracks the screen on each resume, not only on the first composition, so returning from a
    // system settings or permission screen tracks it again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }
    // The Next button sends its analytics event before onLocationPermissionChecked, so the event
    // is sent even if that call moves to another page.
    TutorialDialogScreenView(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        onLocationPermissionClick = {
            onLocationPermissionClick(activity, coroutineScope, viewModel)
        },
        onNextButtonClick = {
            viewModel.sendSelectContentEvent(SelectContentParams.TUTORIAL_NEXT_BUTTON_PUSH_DESCRIPTION)
            viewModel.onLocationPermissionChecked()
        }
    )

    // Runs on every recomposition of this function, so each event stays handled for as long as it
    // remains in the events list.
    handleUiEvents(
        activity,
        viewModel,
        events,
        snackbarHostState,
        permissionLauncher,
        notificationPermissionLauncher,
        onDismissDialog
    )
}

/**
 * Stateless renderer: it draws one tutorial page inside a Scaffold whose snackbar host shares the
 * caller's SnackbarHostState.
 */
@Composable
private fun TutorialDialogScreenView(
    uiState: ForecastCard,
    snackbarHostState: SnackbarHostState,
    onLocationPermissionClick: () -> Unit,
    onNextButtonClick: () -> Unit
) {
    // Value reported by the current-location page, used as the inset of the notification page
    var history by remember { mutableStateOf(0) }
    // The Scaffold consumes the status-bar insets, so the page content is not padded for them
    // again.
    Scaffold(
        modifier = Modifier.consumeWindowInsets(WindowInsets.statusBars),
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // getOrNull makes an out-of-range index render nothing. For example, with 2 pages and
            // currentPageIndex 2 the else branch is taken.
            when (uiState.pages.getOrNull(uiState.currentPageIndex)) {
                is TutorialPage.NotificationPermission -> {
                    // history holds pixels from the location page and is converted with the
                    // current density. For example, 300 px at density 2.0 becomes 150 dp.
                    NotificationScreenView(
                        height = LocalDensity.current.run { history.toDp() },
                        onClick = onNextButtonClick
                    )
                }
                is TutorialPage.CurrentLocation -> {
                    // Each height change overwrites history and recomposes this Box with the new
                    // value.
                    AboutCurrentLocationScreenView(
                        onClick = onLocationPermissionClick,
                        onBottomAreaHeightChanged = { history = it }
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Clicking the location button sends two analytics events in order and then branches on the device
 * location setting.
 */
private fun onLocationPermissionClick(
    activity: Activity,
    coroutineScope: CoroutineScope,
    viewModel: TutorialDialogViewModel
) {
    coroutineScope.launch {
        viewModel.sendSelectContentEvent(SelectContentParams.TUTORIAL_NEXT_BUTTON_LOCATION_DESCRIPTION)
        viewModel.sendSelectContentEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_BUTTON)
        val isDeviceLocationEnable = MyLocationManager.isEnableLocation(activity)
        // isEnableLocation has three outcomes. null shows a dialog whose confirm action goes to
        // the next page, true calls onDismiss, and false calls showNotificationPermissionRequest.
        if (isDeviceLocationEnable == null) {
            viewModel.showDialog("位置情報権限設定の取得に失敗しました.", "はい") { viewModel.goToNextPage() }
        } else if (isDeviceLocationEnable) {
            viewModel.onDismiss()
        } else {
            viewModel.showNotificationPermissionRequest()
        }
    }
}

@Composable
private fun handleUiEvents(
    activity: Activity,
    viewModel: TutorialDialogViewModel,
    events: List<ForecastItem>,
    snackbarHostState: SnackbarHostState,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    notificationPermissionLauncher: ActivityResultLauncher<String>,
    onDismissDialog: () -> Unit
) {
    // Each event type is either acted on directly during composition or inside a LaunchedEffect
    // keyed by the event. In both cases it is passed back through postUiEvent.
    events.forEach { event ->
        when (event) {
            is ForecastItem.NotificationPermission -> {
                // POST_NOTIFICATIONS exists only from API 33. Below that no request is made, so
                // onNotificationPermissionResult is not called, but the event is still posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                viewModel.postUiEvent(event)
            }
            is ForecastItem.Snackbar -> {
                // Keying by the event keeps recomposition from restarting the effect, so each
                // snackbar is shown once per event instance.
                LaunchedEffect(event) {
                    val result = snackbarHostState.showSnackbar(
                        message = event.message,
                        actionLabel = event.actionLabel
                    )
                    // The action runs only when the user taps the action label. Dismissal or
                    // timeout skips it, and the event is posted in every case once the snackbar
                    // ends.
                    if (result == SnackbarResult.ActionPerformed) event.action?.invoke()
                    viewModel.postUiEvent(event)
                }
            }
            is ForecastItem.CloseDialog -> {
                // Dismisses the dialog before posting the event, inside an effect so the dismissal
                // does not repeat on recomposition.
                LaunchedEffect(event) {
                    onDismissDialog()
                    viewModel.postUiEvent(event)
                }
            }
            is ForecastItem.LocationPermission -> {
                // Coarse and fine location are requested together, and the launcher callback above
                // treats either grant as allowed.
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
                viewModel.postUiEvent(event)
            }
            is ForecastItem.LocationDialog -> {
                // The dialog stays composed while the event is pending. Every button and dismissal
                // posts the event, and only the negative button also calls
                // requestDeviceLocationPermission.
                DeviceLocationPermissionDialog(
                    onPositiveClick = { viewModel.postUiEvent(event) },
                    onNegativeClick = {
                        viewModel.postUiEvent(event)
                        MyLocationManager.requestDeviceLocationPermission(activity)
                    },
                    onDismissRequest = { viewModel.postUiEvent(event) }
                )
            }
        }
    }
}
