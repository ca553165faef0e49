package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.RainCloudSettingsResult
import kotlinx.coroutines.flow.FlowCollector

internal class RainCloudCollector(private val viewModel: NotificationSettingsViewModel) :
    FlowCollector<RainCloudSettingsResult> {
    /**
     * Unlike the frame collectors, settings results are forwarded without any frame-type check.
     */
    override suspend fun emit(value: RainCloudSettingsResult) {
        viewModel.attachRainCloudUseCaseResult(value)
    }
}
