package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.ForecastTopicResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.b_2

internal class UnsubscribeForecastCollector(private val viewModel: NotificationSettingsViewModel) :
    FlowCollector<ForecastTopicResult> {
    /**
     * Each emitted result goes straight to attachForecastUseCaseResult, the same handler
     * UpdateForecastCollector uses.
     */
    override suspend fun emit(value: ForecastTopicResult) {
        b_2.a("unsubscribeForecastTopicUseCase result = $value")
        viewModel.attachForecastUseCaseResult(value)
    }
}
