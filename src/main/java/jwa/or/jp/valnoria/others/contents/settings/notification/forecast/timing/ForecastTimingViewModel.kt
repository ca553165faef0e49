/*
 * Backs a dialog of four switches (morning, afternoon, evening and night) that pick the delivery
 * times for one forecast notification frame. At construction the init block chooses the transition
 * data for the frame type and seeds each switch from it. Each switch toggle flips one switch in
 * the state flow and then sends an analytics event. Pressing OK queues a SettingCompleted event
 * holding all four values and the frame type. The UI observes that queue and must call
 * consumeEvent after handling each entry.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.timing

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.timing.state.NotificationTimingEvent
import app.timing.state.TimingDialogUiState
import app.timing.state.TimingDialogUiState.SwitchUiState
import app.timing.state.TimingSettingsPayload
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ForecastTimingViewModel(
    app:Application,
    targetNotificationFrameType: NotificationForecastFrameType,
    forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
) : ScreenTrackingViewModel(
    app = app,
    screenViewEvents = ScreenViewEvents.TIMING_DIALOG
) {
    /**
     * Kept only to stamp the frame type into the payload built when OK is pressed.
     */
    private val targetFrameType = targetNotificationFrameType

    /**
     * The switch callbacks are bound here as references to this view model's methods, so the UI
     * calls back into it directly. Every state change goes through update, which keeps the
     * callbacks because copy carries them along.
     */
    private val mutableState = MutableStateFlow(
        TimingDialogUiState(
            morningSwitch = SwitchUiState.MorningSwitchUiState(
                onCheckedChange = ::onToggleMorningSwitch
            ),
            afternoonSwitch = SwitchUiState.AfternoonSwitchUiState(
                onCheckedChange = ::onToggleAfternoonSwitch
            ),
            eveningSwitch = SwitchUiState.EveningSwitchUiState(
                onCheckedChange = ::onToggleEveningSwitch
            ),
            nightSwitch = SwitchUiState.NightSwitchUiState(
                onCheckedChange = ::onToggleNightSwitch
            ),
            onClickOk = ::onSettingCompleted
        )
    )

    val state: StateFlow<TimingDialogUiState> = mutableState.asStateFlow()

    /**
     * Events are held as a list rather than emitted once, so an event stays pending until the UI
     * consumes it.
     */
    private val mutableEvents = MutableStateFlow<List<NotificationTimingEvent>>(emptyList())

    val events: StateFlow<List<NotificationTimingEvent>> = mutableEvents.asStateFlow()

    private fun addEvent(event: NotificationTimingEvent) {
        // Appends to the end, so several pending events keep the order they were raised in.
        mutableEvents.update { events -> events + event }
    }

    private fun onSettingCompleted() {
        // Reads the switch values at the moment OK is pressed, after any earlier toggles have been
        // applied.
        val currentState = state.value

        addEvent(
            NotificationTimingEvent.SettingCompleted(
                timingSettingsPayload = TimingSettingsPayload(
                    isDeliveryMorning = currentState.morningSwitch.isChecked,
                    isDeliveryAfternoon = currentState.afternoonSwitch.isChecked,
                    isDeliveryEvening = currentState.eveningSwitch.isChecked,
                    isDeliveryNight = currentState.nightSwitch.isChecked,
                    targetNotificationFrameType = targetFrameType
                )
            )
        )
    }

    private fun onToggleAfternoonSwitch() {
        mutableState.update { uiState ->
            uiState.copy(
                afternoonSwitch = uiState.afternoonSwitch.copy(
                    isChecked = uiState.afternoonSwitch.isChecked.not()
                )
            )
        }
        // Reads the state after update, so checked is the new value. For example, an afternoon
        // switch that was off becomes true here and is reported as "false -> true".
        sendToggleAnalytics(
            params = SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_AFTERNOON_SWITCH,
            checked = mutableState.value.afternoonSwitch.isChecked
        )
    }

    private fun onToggleEveningSwitch() {
        mutableState.update { uiState ->
            uiState.copy(
                eveningSwitch = uiState.eveningSwitch.copy(
                    isChecked = uiState.eveningSwitch.isChecked.not()
                )
            )
        }
        sendToggleAnalytics(
            params = SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_EVENING_SWITCH,
            checked = mutableState.value.eveningSwitch.isChecked
        )
    }

    private fun onToggleMorningSwitch() {
        mutableState.update { uiState ->
            uiState.copy(
                morningSwitch = uiState.morningSwitch.copy(
                    isChecked = uiState.morningSwitch.isChecked.not()
                )
            )
        }
        sendToggleAnalytics(
            params = SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_MORNING_SWITCH,
            checked = mutableState.value.morningSwitch.isChecked
        )
    }

    private fun onToggleNightSwitch() {
        mutableState.update { uiState ->
            uiState.copy(
                nightSwitch = uiState.nightSwitch.copy(
                    isChecked = uiState.nightSwitch.isChecked.not()
                )
            )
        }
        sendToggleAnalytics(
            params = SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_NIGHT_SWITCH,
            checked = mutableState.value.nightSwitch.isChecked
        )
    }

    private fun sendToggleAnalytics(
        params: SelectContentParams,
        checked: Boolean
    ) {
        // Builds a bundle with a single entry under the parameter's param2Key, describing the
        // direction of the change.
        Bundle().also {
            it.putString(
                params.param2Key,
                if (checked) "false -> true" else "true -> false"
            )
        }.also { bundle ->
            FirebaseManager.getInstance().sendSelectContentsEvent(
                param = params,
                bundle = bundle
            )
        }
    }

    // Removes an event once the UI has handled it.
    fun consumeEvent(event: NotificationTimingEvent) {
        // List minus removes only the first element equal to the event. An event that is not in
        // the list leaves the list unchanged.
        mutableEvents.update { events -> events - event }
    }

    class ViewModelFactory(
        private val app: Application,
        private val targetNotificationFrameType: NotificationForecastFrameType,
        private val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is never consulted, so create always builds a ForecastTimingViewModel from
         * the values captured here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ForecastTimingViewModel(
                app = app,
                targetNotificationFrameType = targetNotificationFrameType,
                forecastNotificationScreenTransitionData = forecastNotificationScreenTransitionData
            ) as T
        }
    }

    /**
     * This block must stay below the mutableState declaration. Kotlin runs initializers and init
     * blocks in the order they appear, and mutableState must already be set before update is
     * called.
     */
    init {
        val transitionData = when(targetNotificationFrameType) {
            NotificationForecastFrameType.PREMIUM_NONE -> forecastNotificationScreenTransitionData.noPremiumData
            NotificationForecastFrameType.PREMIUM_01 -> forecastNotificationScreenTransitionData.premium01Data
            NotificationForecastFrameType.PREMIUM_02 -> forecastNotificationScreenTransitionData.premium02Data
            // For UNDEFINED_ERROR construction ends with this Throwable, so no view model is
            // created.
            NotificationForecastFrameType.UNDEFINED_ERROR -> throw Throwable("not forecast frame type")
        }

        // Any missing value defaults to on. If deliveryTiming is null, all four switches start
        // checked. If only isDeliverNight is null, only the night switch falls back to true.
        mutableState.update { currentState ->
            currentState.copy(
                morningSwitch = currentState.morningSwitch.copy(
                    isChecked = transitionData.deliveryTiming
                        ?.isDeliverMorning
                        ?: true
                ),
                afternoonSwitch = currentState.afternoonSwitch.copy(
                    isChecked = transitionData.deliveryTiming
                        ?.isDeliverAfternoon
                        ?: true
                ),
                eveningSwitch = currentState.eveningSwitch.copy(
                    isChecked = transitionData.deliveryTiming
                        ?.isDeliverEvening
                        ?: true
                ),
                nightSwitch = currentState.nightSwitch.copy(
                    isChecked = transitionData.deliveryTiming
                        ?.isDeliverNight
                        ?: true
                )
            )
        }
    }
}
