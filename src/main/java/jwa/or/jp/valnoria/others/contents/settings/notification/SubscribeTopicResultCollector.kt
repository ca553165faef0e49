package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.ForecastTopicResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SubscribeTopicResultCollector(
    private val model: NotificationSettingsViewModel,
) : FlowCollector<ForecastTopicResult> {

    /**
     * This shares attachForecastUseCaseResultStatic with the push test collector; only the log
     * message differs.
     */
    override suspend fun emit(result: ForecastTopicResult) {
        Timber.d("subscribeForecastTopicUseCase result = $result")
        model.attachForecastUseCaseResultStatic(result)
    }
}
