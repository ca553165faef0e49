/*
 * Logs each emitted forecast topic unsubscribe result at debug level through Timber, then hands it
 * unchanged to the view model's forecast handler, the same one the update collector uses.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class UnsubscribeForecastCollector(private val viewModel: NotificationSettingsViewModel) :
    FlowCollector<NotificationForecastUseCaseResult> {
    override suspend fun emit(value: NotificationForecastUseCaseResult) {
        Timber.d("unsubscribeForecastTopicUseCase result = $value")
        viewModel.attachForecastUseCaseResult(value)
    }
}
