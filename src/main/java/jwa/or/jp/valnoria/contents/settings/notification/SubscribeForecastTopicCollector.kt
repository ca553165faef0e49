/*
 * Logs each forecast topic subscription result and hands it to attachForecastUseCaseResult,
 * sharing that handler with RequestForecastPushTestCollector; the two collectors differ only in
 * their log text.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SubscribeForecastTopicCollector( private val  viewModel: NotificationSettingsViewModel ) : FlowCollector<NotificationForecastUseCaseResult> {
    override suspend fun emit(result: NotificationForecastUseCaseResult) {
        Timber.d("subscribeForecastTopicUseCase result = $result")
        viewModel.attachForecastUseCaseResult(result)
    }
}
