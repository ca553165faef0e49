/*
 * Logs each result of the forecast update use case at debug level and passes it to
 * attachForecastUseCaseResult, the same view model method used for unsubscribe results.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UpdateForecastTopicCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<NotificationForecastUseCaseResult> {
    override suspend fun emit(value: NotificationForecastUseCaseResult) {
        Timber.d("updateForecastTopicUseCase result = $value")
        viewModel.attachForecastUseCaseResult(useCaseResult = value)
    }
}
