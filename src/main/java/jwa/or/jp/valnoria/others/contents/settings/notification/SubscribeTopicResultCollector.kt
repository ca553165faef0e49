/*
 * Logs each forecast result of the topic subscription flow and hands it to
 * attachForecastUseCaseResultStatic, the same view-model entry point PushTestResultCollector uses,
 * so both flows update the view model alike.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SubscribeTopicResultCollector(
    private val model: NotificationSettingsViewModel,
) : FlowCollector<NotificationForecastUseCaseResult> {

    override suspend fun emit(result: NotificationForecastUseCaseResult) {
        Timber.d("subscribeForecastTopicUseCase result = $result")
        model.attachForecastUseCaseResultStatic(result)
    }
}
