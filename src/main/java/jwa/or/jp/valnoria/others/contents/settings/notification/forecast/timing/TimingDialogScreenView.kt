/*
 * Shows the notification timing dialog. The public overload gets a ForecastTimingViewModel from a
 * factory built from the screen parameter, collects its UI state and pending events, and passes
 * the state to a private overload that only draws. Each completion event is passed to the caller
 * and then consumed.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.timing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import app.timing.state.NotificationTimingEvent
import app.timing.state.TimingDialogUiState
import app.timing.state.TimingSettingsPayload
import app.timing.ui.TimingSwitchRow
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.getApplication

@Composable
fun TimingDialogScreenView(
    parameter: ScreenParameter.TimingDialog,
    viewModel: ForecastTimingViewModel = viewModel(
        factory = ForecastTimingViewModel.ViewModelFactory(
            LocalContext.current.getApplication(),
            parameter.targetNotificationFrameType,
            parameter.forecastNotificationScreenTransitionData,
        ),
    ),
    onSettingCompleted: (TimingSettingsPayload) -> Unit,
    onDismiss: () -> Unit,
) {
    // collectAsState recomposes this function whenever the view model emits a new state.
    val uiState: TimingDialogUiState by viewModel.state.collectAsState()
    val events: List<NotificationTimingEvent> by viewModel.events.collectAsState()

    // Tracking runs on every resume rather than only on first composition, so returning to the
    // dialog records another screen view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }

    TimingDialogScreenView(uiState, onDismiss)

    // Only SettingCompleted events are handled; the list is walked on every recomposition while
    // events are still pending.
    events.forEach { event ->
        when (event) {
            is NotificationTimingEvent.SettingCompleted -> {
                // Keyed on the event, so the effect starts once per event and is not restarted by
                // recompositions while that event stays in the list.
                LaunchedEffect(event) {
                    onSettingCompleted(event.timingSettingsPayload)
                    // Consuming only after the callback means the payload reaches the caller
                    // before the event leaves the list.
                    viewModel.consumeEvent(event)
                }
            }
        }
    }
}

/**
 * Stateless: the switch rows and the OK action all come from uiState, so the dialog can be drawn
 * without a view model.
 */
@Composable
private fun TimingDialogScreenView(
    uiState: TimingDialogUiState,
    onDismiss: () -> Unit
) {
    // Dismissing calls only onDismiss; a settings payload reaches the caller only through a
    // SettingCompleted event.
    AppDialogDefault(
        title = stringResource(id = AppResources.StringIds.timing_dialog_title),
        onDismissRequest = onDismiss,
        confirmButton = DialogButton("OK", uiState.onClickOk),
        content = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The four rows are drawn top to bottom in a fixed order, morning to night, each bound
            // to its own switch state.
            TimingSwitchRow(uiState.morningSwitch)
            TimingSwitchRow(uiState.afternoonSwitch)
            TimingSwitchRow(uiState.eveningSwitch)
            TimingSwitchRow(uiState.nightSwitch)
        }
    })
}
