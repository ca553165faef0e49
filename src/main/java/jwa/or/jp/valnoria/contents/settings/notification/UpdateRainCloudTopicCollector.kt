/*
 * Passes each rain cloud update result straight to the view model's non-premium handler. Its
 * result type carries no frame type, so nothing is checked or thrown here.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.NotificationRainCloudUseCaseResult
import kotlinx.coroutines.flow.FlowCollector

class UpdateRainCloudTopicCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<NotificationRainCloudUseCaseResult> {
    override suspend fun emit(value: NotificationRainCloudUseCaseResult) {
        viewModel.attachRainCloudUseCaseResultToNoPremium(
            notificationRainCloudUseCaseResult = value
        )
    }
}
