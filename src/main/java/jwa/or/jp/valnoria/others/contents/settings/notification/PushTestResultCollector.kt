package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.ForecastTopicResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PushTestResultCollector(
    private val model: NotificationSettingsViewModel,
) : FlowCollector<ForecastTopicResult> {

    /**
     * Push test results go through the same view model handler as topic subscription results.
     */
    override suspend fun emit(result: ForecastTopicResult) {
        Timber.d("requestForecastPushTestUseCase result = $result ")
        model.attachForecastUseCaseResultStatic(result)
    }
}
