/*
 * Filters rain-cloud topic unsubscribe results by their target frame type before handing them to
 * the view model. Only PREMIUM_NONE results reach the view model, and target types not listed in
 * the when are ignored.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UnsubscribeRainCloudTopicUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class RainCloudReversedFrameCollector(private val viewModel: NotificationSettingsViewModel) :
    FlowCollector<UnsubscribeRainCloudTopicUseCase.UnsubscribeRainCloudTopicUseCaseResult> {
    override suspend fun emit(value: UnsubscribeRainCloudTopicUseCase.UnsubscribeRainCloudTopicUseCaseResult) {
        when (value.targetFrameType) {
            NotificationRainCloudFrameType.PREMIUM_NONE -> {
                viewModel.attachRainCloudUseCaseResult(value.notificationRainCloudUseCaseResult)
            }
            // These target types throw, which propagates out of the flow's collect call and ends
            // collection unless the caller catches it.
            NotificationRainCloudFrameType.PREMIUM_01,
            NotificationRainCloudFrameType.PREMIUM_02,
            NotificationRainCloudFrameType.UNDEFINED_ERROR -> throw Throwable("不適切なFrameTypeです")
            else -> {
                // nop
            }
        }
    }
}
