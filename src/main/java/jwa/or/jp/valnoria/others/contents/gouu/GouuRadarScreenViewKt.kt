/*
 * Composes a map screen with a top bar, optional map content and an ad view, and drives its
 * location-permission flow. The public composable collects UiState and a list of UiEvent from
 * GouuViewModel, keeps the camera state, and forwards lifecycle start, resume and pause to the
 * view model. Tapping the location control either moves the camera to the device location or asks
 * the view model to advance the permission flow. The view model answers by queuing UiEvents, which
 * the loop at the end turns into snackbars, dialogs or a system permission request, each consumed
 * back into the view model.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState
import app.dialog.permission.DeviceLocationPermissionDialog as deviceLocationPermissionDialog
import app.dialog.permission.NeverAskAgainDialog as neverAskAgainDialog
import app.dialog.permission.Rationale4LocationDialog as rationale4LocationDialog
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.app.topbar.AppTopBar
import jwa.or.jp.valnoria.others.contents.app.topbar.AppTopBarIconButton
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.gouu.component.GouuRadarAdView
import jwa.or.jp.valnoria.others.contents.gouu.component.GouuRadarContent
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import kotlinx.coroutines.launch
import app.navigation.ScreenParameter
import app.map.state.UiEvent
import app.map.state.UiState
import timber.log.Timber
import app.util.UiUtils
import jwa.or.jp.valnoria.others.util.hasLocationPermission

/**
 * Entry point for the screen. By default the view model is built by GouuViewModel.Factory from the
 * Application and is scoped to the surrounding ViewModelStoreOwner, so it outlives recompositions
 * of this function.
 */
@Composable
fun GouuRadarScreenView(
    screenParams: ScreenParameter.GouuRadarScreen,
    mainViewModel: MainViewModel,
    viewModel: GouuViewModel = viewModel(
        factory = GouuViewModel.Factory(
            app = LocalContext.current.getApplication(),
        )
    ),
    onBack: () -> Unit,
    onNavigateToNotificationSettingsScreen: (ScreenParameter.NotificationSettingsScreen) -> Unit,
) {
    // The cast throws if no Activity hosts the composition. The Activity is needed for rationale
    // checks, location lookups, the device location request and opening app settings.
    val activity = LocalActivity.current as Activity
    val coroutineScope = rememberCoroutineScope()
    val isDarkTheme = isSystemInDarkTheme()
    // Each emission from these flows recomposes the screen, and the uiEvents list feeds the event
    // loop at the bottom.
    val uiState: UiState by viewModel.uiStateFlow.collectAsState()
    val uiEvents: List<UiEvent> by viewModel.uiEventsFlow.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }


    // Re-runs only when the system dark setting flips, passing the new flag to setLoading as it
    // stands.
    LaunchedEffect(key1 = isDarkTheme) {
        viewModel.setLoading(isDarkTheme)
    }

    // The camera starts on GouuViewModel.defaultCenter at zoom 5. The initializer runs only when
    // the state is first created, not on recomposition.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(GouuViewModel.defaultCenter, 5f)
    }
    // This runs during composition, so every recomposition with a laid-out map sends the current
    // projection and center to the view model. While projection is null, nothing is sent.
    cameraPositionState.projection?.let {
        viewModel.onSetCirclesDataFlow(
            it, cameraPositionState.position.target
        )
    }

    // Keyed on Unit, so it runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        launch {
            // If the parameters carry no location, null is passed as the target.
            viewModel.setCurrentTarget(
                screenParams.myLocation?.let { location ->
                    LatLng(location.lat, location.lon)
                }
            )
            val type = screenParams.type
            val jiscode = screenParams.jiscode
            val sentDatetime = screenParams.sentDatetime
            // The push-open event is logged only when type and sentDatetime are present and
            // jiscode is positive. For example, a screen opened with jiscode 0 logs nothing.
            if (type != null && jiscode > 0 && sentDatetime != null) {
                FirebaseManager.getInstance().sendEvent(
                    FirebaseEvents.OPEN_PUSH, bundleOf(
                        "type" to type,
                        "jiscode" to jiscode,
                        "sent_datetime" to sentDatetime,
                    )
                )
            }
        }
    }

    // Lifecycle start
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.onStart()
    }

    // Lifecycle resume / pause
    LifecycleResumeEffect(Unit) {
        // onPause2 in onPauseOrDispose runs on pause and also when this effect leaves composition,
        // so every resume is matched by one pause call.
        viewModel.onResume3()
        onPauseOrDispose {
            viewModel.onPause2()
        }
    }

    suspend fun moveToCurrentLocation(context: Context) {
        // Any Throwable from the lookup is logged and turned into null, so a crash and a missing
        // fix share one failure path.
        val myLocation = try {
            MyLocationManager.updateCurrentLocation(
                context = activity,
                applicationContext = context,
            )
        } catch (e: Throwable) {
            Timber.e(e, "moveToCurrentLocation() ")
            null
        }
        // With no fix the camera stays where it is and an error message is posted instead.
        if (myLocation == null) {
            viewModel.postErrorMessage("現在地の取得に失敗しました")
        } else {
            viewModel.showMapSettings()
            // Animates to the fix at zoom 10, closer than the starting zoom 5. animate suspends
            // until the animation finishes or is cancelled.
            cameraPositionState.animate(
                update = CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        myLocation.lat,
                        myLocation.lon
                    ), 10f
                )
            )
        }
    }

    suspend fun requestPermission() {
        // Comparing with true sends a null result down the same branch as false, which calls
        // notifyMapReady.
        if (MyLocationManager.isEnableLocation(
                context = activity
            ) == true
        ) {
            // Only coarse location is checked for a rationale. If no rationale is due, pending
            // events are cleared.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                viewModel.notifyDataRefresh() // レーショナルを要求
            } else {
                viewModel.clearUiEvent()
            }
        } else {
            viewModel.notifyMapReady() // 端末の位置情報設定が無効
        }
    }

    // 権限確認のランチャーを内部で登録
    val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>> =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val granted = permissions.filter { it.value }
            // granted keeps only the allowed entries, so granting coarse location alone is enough
            // to move the camera.
            if (granted.isEmpty()) {
                // No grant and no rationale right after a request means the system will not ask
                // again, so this is reported as permanently denied. If a rationale would still
                // show, nothing more happens here.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    viewModel.onPermissionPermanentlyDenied()
                }
            } else { // 権限ありで現在地へ移動
                // The launcher callback is not suspending, so the move runs in the composition's
                // coroutine scope.
                coroutineScope.launch {
                    moveToCurrentLocation(
                        context = activity.applicationContext
                    )
                }
            }

        }

    // Click handler for the location control. With permission it moves straight to the device
    // location; otherwise requestPermission chooses which view model call to make.
    val onClickPermission: () -> Unit = {
        if (hasLocationPermission(activity)) {
            coroutineScope.launch { moveToCurrentLocation(activity.applicationContext) }
        } else {
            coroutineScope.launch { requestPermission() }
        }
    }


    // UIレンダリング
    GouuRadarScreenView(
        viewModel = viewModel,
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        cameraPositionState = cameraPositionState,
        onNavigateToNotificationSettings = {
            onNavigateToNotificationSettingsScreen(ScreenParameter.NotificationSettingsScreen)
        },
        onClick = onClickPermission,
        onBack = onBack,
    )

    // This loop runs on every recomposition for each event still in the list. Every branch hands
    // its event back through consumeUiEvent once the user acts or the work finishes.
    for (event in uiEvents) {
        // Dismiss shows the rationale dialog, Loading the device location dialog, Refresh the
        // never-ask-again dialog, and Idle launches the system permission request.
        when (event) {
            is UiEvent.Snackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so the event
                // is consumed only after it has been shown.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(event.message)
                    viewModel.consumeUiEvent(event)
                }
            }

            is UiEvent.Dismiss -> {
                // Every choice consumes the event, and the negative choice also clears any
                // remaining events.
                rationale4LocationDialog(
                    onPositiveClick = {
                        viewModel.consumeUiEvent(event)
                    },
                    onNegativeClick = {
                        viewModel.consumeUiEvent(event)
                        viewModel.clearUiEvent()
                    },
                    onDismissRequest = {
                        // event を処理
                        viewModel.consumeUiEvent(event)

                    }
                )
            }

            is UiEvent.Loading -> { // 位置情報許可ダイアログ
                // The negative click consumes the event and then calls
                // requestDeviceLocationPermission. The other two choices only consume it.
                deviceLocationPermissionDialog(
                    onPositiveClick = {
                        viewModel.consumeUiEvent(event)

                    },
                    onNegativeClick = {
                        viewModel.consumeUiEvent(event)
                        MyLocationManager.requestDeviceLocationPermission(activity)
                    },
                    onDismissRequest = {
                        viewModel.consumeUiEvent(event)
                    }
                )
            }

            is UiEvent.Refresh -> { // 位置情報権限常に許可しない
                // The positive choice consumes the event and then opens this app's system settings
                // page.
                neverAskAgainDialog(
                    onDismissRequest = {
                        viewModel.consumeUiEvent(event)

                    },
                    onPositiveClick = {
                        viewModel.consumeUiEvent(event)
                        UiUtils.openAppSettings(activity)
                    },
                    onNegativeClick = {
                        viewModel.consumeUiEvent(event)

                    }
                )
            }

            is UiEvent.Idle -> {
                // Coarse and fine location are requested together, and the granted map comes back
                // to the launcher callback above.
                requestPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                )
                // The permission request is launched first, then the event is consumed. The
                // result arrives later in the launcher callback.
                viewModel.consumeUiEvent(event)
            }
        }
    }

}


/**
 * Stateless layout: a top bar with back and reload actions, a snackbar host, and a column inside
 * the scaffold padding that holds the map content and the ad view.
 */
@Composable
private fun GouuRadarScreenView(
    viewModel: GouuViewModel,
    uiState: UiState,
    snackbarHostState: SnackbarHostState,
    cameraPositionState: CameraPositionState,
    onNavigateToNotificationSettings: () -> Unit,
    onClick: () -> Unit,
    onBack: () -> Unit,
){
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.r_gouu_radar_title),
                showBackButton = true,
                onBackClick = onBack,
                actions = { GouuRadarAppBarActions(viewModel) }

            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Map content is composed only after the terms of use are accepted. weight(1f) gives
            // it the height the ad view leaves free, and the ad view is always shown.
            if (uiState.isAcceptTermOfUse) {
                GouuRadarContent(
                    viewModel = viewModel,
                    modifier = Modifier.weight(1f),
                    cameraPositionState = cameraPositionState,
                    uiState = uiState,
                    onClickSettings = onNavigateToNotificationSettings,
                    onClickLocation = onClick,
                )
            }
            GouuRadarAdView(
                adViewUiState = uiState.adViewUiState
            )
        }
    }
}


@Composable
private fun GouuRadarAppBarActions(
    viewModel: GouuViewModel,
) {
    // A single refresh icon whose click goes only to onClickReloadButton.
    AppTopBarIconButton(
        painter = painterResource(id = R.drawable.h_ic_baseline_refresh_24),
        onClick = {
            viewModel.onClickReloadButton()
        },
    )
}
