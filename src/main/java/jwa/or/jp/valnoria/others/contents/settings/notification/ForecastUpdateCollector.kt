/*
 * Applies each forecast view result to the notification settings view model. It first passes the
 * status to handleStatus, then publishes the enabled flag, and then writes the point and summary
 * into the forecast part of the UI state. The status and enabled flag are therefore handled before
 * the new point shows up in the UI state.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.UpdateForecastViewDataUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ForecastUpdateCollector(
    private val viewModel: NotificationSettingsViewModel,
) : FlowCollector<UpdateForecastViewDataUseCase.Result> {
    override suspend fun emit(value: UpdateForecastViewDataUseCase.Result) {
        Timber.d("updateForecastViewDataUseCase.collect result = $value")
        viewModel.handleStatus(value.status)
        viewModel._forecastEnabledFlow.emit(value.isEnabled)
        // update retries its lambda if the state changed concurrently. Copying only the forecast
        // section leaves the rain cloud and temperature difference sections as they were.
        viewModel._uiState.update { state ->
            state.copy(
                forecast = state.forecast.copy(
                    pointCode = value.point.code,
                    summary = value.summary,
                    pointName = value.point.name,
                    areaName = value.point.areaName,
                ),
            )
        }
    }
}
