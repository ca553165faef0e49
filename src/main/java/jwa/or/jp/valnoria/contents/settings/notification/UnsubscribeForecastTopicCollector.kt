/*
 * Logs each result of the forecast unsubscribe use case at debug level and hands it to the view
 * model's attachForecastUseCaseResult, which also receives the results of
 * UpdateForecastTopicCollector.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UnsubscribeForecastTopicCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<NotificationForecastUseCaseResult> {
    override suspend fun emit(value: NotificationForecastUseCaseResult) {
        Timber.d("unsubscribeForecastTopicUseCase result = $value")
        viewModel.attachForecastUseCaseResult(useCaseResult = value)
    }
}
