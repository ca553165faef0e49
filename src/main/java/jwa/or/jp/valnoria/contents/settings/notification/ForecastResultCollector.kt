/*
 * Copies each forecast use case result into the view model's backing flows and LiveData, so one
 * result sets message, switch, progress and view data together.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.UpdateForecastViewDataUseCase
import kotlinx.coroutines.flow.FlowCollector

class ForecastResultCollector( private val viewModel: NotificationSettingsViewModel) : FlowCollector<UpdateForecastViewDataUseCase.Result> {

    override suspend fun emit(result: UpdateForecastViewDataUseCase.Result) = with(viewModel) {
        _messageSharedFlow.emit(result.message)
        // postValue hands the switch state to the main thread asynchronously, unlike the
        // suspending emits around it.
        forecastPushSwitchLive.postValue(result.isCheckedSwitch)
        _forecastProgressStateFlow.emit(result.isProgress)
        _forecastNotificationViewDataStateFlow.emit(result.viewData)
    }
}
