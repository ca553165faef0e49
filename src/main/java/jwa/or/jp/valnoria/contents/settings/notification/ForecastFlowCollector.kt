/*
 * Turns each forecast settings value into view state by running the view model's forecast update
 * use case on it.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ForecastFlowCollector( private val viewModel: NotificationSettingsViewModel ) : FlowCollector<FcmForecastSettingsData> {
    override suspend fun emit(value: FcmForecastSettingsData) {
        Timber.d("_fcmForecastSettingsDataStateFlow.collect " + value)
        // Collection suspends here until the use case flow completes, so upstream settings values
        // are processed one at a time.
        viewModel.updateForecastViewDataUseCase.execute(value)
            .collect(ForecastResultCollector(viewModel))

    }


}
