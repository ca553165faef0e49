/*
 * Logs each forecast push test result and passes it to the view model's
 * attachForecastUseCaseResult, the same handler SubscribeForecastTopicCollector uses.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RequestForecastPushTestCollector( private val  viewModel: NotificationSettingsViewModel) : FlowCollector<NotificationForecastUseCaseResult> {
    override suspend fun emit(result: NotificationForecastUseCaseResult) {
        Timber.d("requestForecastPushTestUseCase result = $result ")
        viewModel.attachForecastUseCaseResult(result)
    }
}
