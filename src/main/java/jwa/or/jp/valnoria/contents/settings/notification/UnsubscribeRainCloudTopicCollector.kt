/*
 * Receives the results of the rain cloud unsubscribe use case and forwards each one to the view
 * model's non-premium handler. It shares that handler with the subscribe and update collectors.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.UnsubscribeRainCloudTopicUseCase
import kotlinx.coroutines.flow.FlowCollector

class UnsubscribeRainCloudTopicCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<UnsubscribeRainCloudTopicUseCase.UnsubscribeRainCloudTopicUseCaseResult> {
    override suspend fun emit(value: UnsubscribeRainCloudTopicUseCase.UnsubscribeRainCloudTopicUseCaseResult) {
        // The frame is read from targetFrameType, not frameType. Only PREMIUM_NONE is forwarded,
        // and every other value throws out of emit to the collecting coroutine.
        when (value.targetFrameType) {
            NotificationRainCloudFrameType.PREMIUM_NONE -> {
                viewModel.attachRainCloudUseCaseResultToNoPremium(
                    notificationRainCloudUseCaseResult = value.notificationRainCloudUseCaseResult
                )
            }
            NotificationRainCloudFrameType.PREMIUM_01 -> throw Throwable("不適切なFrameTypeです")
            NotificationRainCloudFrameType.PREMIUM_02 -> throw Throwable("不適切なFrameTypeです")
            NotificationRainCloudFrameType.UNDEFINED_ERROR -> {
                throw Throwable("不適切なFrameTypeです")
            }
        }

    }
}
