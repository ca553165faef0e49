/*
 * Logs each emitted forecast topic update result at debug level through Timber, then hands it
 * unchanged to the view model's forecast handler, the same one the unsubscribe collector uses.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class UpdateForecastCollector(private val viewModel: NotificationSettingsViewModel) :
    FlowCollector<NotificationForecastUseCaseResult> {
    override suspend fun emit(value: NotificationForecastUseCaseResult) {
        Timber.d("updateForecastTopicUseCase result = $value")
        viewModel.attachForecastUseCaseResult(value)
    }
}
