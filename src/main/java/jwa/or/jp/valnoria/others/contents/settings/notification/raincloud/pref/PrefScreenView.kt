/*
 * Shows a list of areas, each with a sticky header over its prefecture rows, and turns taps and
 * permission results into view-model calls and navigation callbacks. The public composable gets a
 * PrefViewModel, collects its UI state and its pending event list, and passes the state to the
 * stateless private overload. It handles each pending event with a one-shot effect: it calls a
 * navigation callback, opens app settings, or starts a fine or background location permission
 * request whose result goes back to the view model. A separate appeal flow shows an
 * additional-content appeal sheet and logs an analytics event. Every event handler runs its side
 * effect first and then posts the event back through postUiEvent.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.pref

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalAppealType
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalContentAppealScreen
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemPref
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemPrefSectionHeader
import app.settings.events.PrefEvent
import app.settings.events.PrefScreenUiState
import app.dialog.permission.NeverAskAgainDialog
import promotion.LitePlanPromotionShade
import app.util.UiUtils
import kotlinx.coroutines.delay

/**
 * The default view model is built by PrefViewModel.Factory from the application reached through
 * the composition's Context.
 */
@Composable
fun PrefScreenView(
    viewModel: PrefViewModel = viewModel(factory = PrefViewModel.Factory(LocalContext.current.getApplication())),
    onPrefSelected: (prefId: Int) -> Unit,
    onCurrentLocationSelected: () -> Unit,
    onLitePlanSubscribed: () -> Unit,
) {
    // The Activity is needed for the permission-rationale checks in both launchers and for opening
    // the app settings screen.
    val activity = LocalActivity.current as Activity
    // The second argument is true only above API P (from API 29, where ACCESS_BACKGROUND_LOCATION
    // is its own permission) and only when the system would not show a rationale. For example, on
    // API 30 with no rationale to show, it passes true.
    val launcherRequestBackgroundPermissionResult =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.onPermissionGranted(
                it,
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P && activity.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ).not()
            )
        }
    // The flag passed here is true when the system would not show a rationale for
    // ACCESS_FINE_LOCATION.
    val launcherRequestFineLocationResult =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.onPermissionDenied(
                it,
                activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION).not()
            )
        }
    val uiState: PrefScreenUiState by viewModel.uiState.collectAsState()
    // Events come as a list, so one composition can handle several pending events.
    val prefEvents: List<PrefEvent> by viewModel.uiEvents.collectAsState()
    // The flag lives in composition and not in the view model, so it starts false each time this
    // screen enters composition.
    val isShownAdditionalContentAppeal = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        viewModel.loadLocations()
    }

    LaunchedEffect(Unit) {
        viewModel.loadLocations()
        // collect suspends for as long as the effect lives; because the key is Unit, one collector
        // starts each time the screen enters composition.
        viewModel.appealScreenEvents.collect {
            // Hide briefly first so that the appeal is shown again on every emission
            if (isShownAdditionalContentAppeal.value) {
                isShownAdditionalContentAppeal.value = false
                delay(100L)
            }
            isShownAdditionalContentAppeal.value = true
        }
    }

    // trackScreen runs on every resume, including the return from app settings or a permission
    // dialog.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }

    // The inner overload receives only state, and every click goes through lambdas carried inside
    // uiState.
    PrefScreenView(
        uiState
    )
    // While the flag is true, the analytics event, with the appeal type and the screen name
    // "prefecture_list", is sent from composition before the sheet is shown.
    if (isShownAdditionalContentAppeal.value) {
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.ADDITIONAL_CONTENT_APPEAL,
            bundleOf(
                SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param2Key to
                    AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION.contentName,
                SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param3Key to "PREFECTURE_LIST".lowercase(),
            ),
        )
        AdditionalContentAppealScreen(
            type = AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION,
            onLitePlanSubscribed = onLitePlanSubscribed,
        )
    }
    // Each event gets a LaunchedEffect keyed on that event, so it runs once while the event stays
    // in the list across recompositions.
    prefEvents.forEach { event ->
        when (event) {
            is PrefEvent.OnPrefSelected -> {
                LaunchedEffect(event) {
                    onPrefSelected(event.prefId)
                    viewModel.postUiEvent(event)
                }
            }

            is PrefEvent.OnPrefDismissed -> {
                LaunchedEffect(event) {
                    UiUtils.openAppSettings(activity)
                    viewModel.postUiEvent(event)
                }
            }

            is PrefEvent.OnPrefCleared -> {
                LaunchedEffect(event) {
                    // The result comes back later to the launcher declared above for fine
                    // location.
                    launcherRequestFineLocationResult.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    viewModel.postUiEvent(event)
                }
            }

            is PrefEvent.OnPrefReset -> {
                LaunchedEffect(event) {
                    // The result is handled by the background-location launcher, which applies the
                    // API-level check.
                    launcherRequestBackgroundPermissionResult.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    viewModel.postUiEvent(event)
                }
            }

            is PrefEvent.OnPrefApplied -> {
                LaunchedEffect(event) {
                    onCurrentLocationSelected.invoke()
                    viewModel.postUiEvent(event)
                }
            }
        }
    }
}

/**
 * The opt-in is needed for stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PrefScreenView(
    uiState: PrefScreenUiState
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Each area adds one header followed by its rows, so two areas with three prefectures each
        // give eight list entries.
        uiState.items.forEach { areaItem ->
            stickyHeader {
                ItemPrefSectionHeader(areaItem.areaName)
            }
            items(areaItem.prefItems) { prefItem ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    ItemPref(prefItem.prefName) {
                        uiState.onPrefSelected.invoke(prefItem.prefId)
                    }
                    // The shade overlays only the row whose prefId is 0, and only while the
                    // promotion state is visible; every other row stays tappable as usual.
                    if (
                        uiState.litePlanPromotionShadeUiState.isVisible && prefItem.prefId == 0
                    ) {
                        LitePlanPromotionShade(
                            Modifier.matchParentSize(),
                            uiState.litePlanPromotionShadeUiState.onClick,
                        )
                    }
                }
            }
        }
    }
    // The dialog is composed outside the LazyColumn, so scrolling does not affect whether it
    // appears.
    PrefScreenNeverAskAgainDialog(uiState.neverAskAgainDialogUiState)
}

@Composable
private fun PrefScreenNeverAskAgainDialog(uiState: PrefScreenUiState.NeverAskAgainDialogUiState) {
    // When the dialog is hidden, nothing is composed at all.
    if (uiState.isShown.not()) return
    // Dismissing the dialog from outside triggers the same handler as the negative button.
    NeverAskAgainDialog(
        onDismissRequest = uiState.onNegativeClick,
        onPositiveClick = uiState.onPositiveClick,
        onNegativeClick = uiState.onNegativeClick,
    )
}
