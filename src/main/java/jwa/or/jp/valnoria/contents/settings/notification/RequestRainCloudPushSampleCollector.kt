/*
 * Forwards each rain cloud push sample result, without logging, to the view model's
 * attachRainCloudUseCaseResultToNoPremium.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.NotificationRainCloudUseCaseResult
import kotlinx.coroutines.flow.FlowCollector

class RequestRainCloudPushSampleCollector(private val  viewModel: NotificationSettingsViewModel) : FlowCollector<NotificationRainCloudUseCaseResult> {
    override suspend fun emit(value: NotificationRainCloudUseCaseResult) {
        viewModel.attachRainCloudUseCaseResultToNoPremium(value)
    }
}
