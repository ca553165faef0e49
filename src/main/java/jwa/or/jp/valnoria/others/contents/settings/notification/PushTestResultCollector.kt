/*
 * Logs each forecast use-case result from the push-test flow and forwards it to
 * attachForecastUseCaseResultStatic on the view model, which does all the work; this collector
 * holds only the view model reference.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PushTestResultCollector(
    private val model: NotificationSettingsViewModel,
) : FlowCollector<NotificationForecastUseCaseResult> {

    override suspend fun emit(result: NotificationForecastUseCaseResult) {
        Timber.d("requestForecastPushTestUseCase result = $result ")
        model.attachForecastUseCaseResultStatic(result)
    }
}
