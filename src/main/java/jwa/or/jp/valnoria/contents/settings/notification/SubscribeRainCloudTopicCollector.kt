/*
 * Receives the results of the rain cloud subscribe use case and passes each one to the view
 * model's non-premium handler, after checking that the result belongs to the PREMIUM_NONE frame.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.SubscribeRainCloudTopicUseCase
import kotlinx.coroutines.flow.FlowCollector

class SubscribeRainCloudTopicCollector(
    private val viewModel: NotificationSettingsViewModel
) : FlowCollector<SubscribeRainCloudTopicUseCase.SubscribeRainCloudTopicUseCaseResult> {
    override suspend fun emit(value: SubscribeRainCloudTopicUseCase.SubscribeRainCloudTopicUseCaseResult) {
        // Only PREMIUM_NONE is handled. Any other frame type throws a Throwable out of emit, and
        // that error propagates to the caller of collect.
        when (value.frameType) {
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
