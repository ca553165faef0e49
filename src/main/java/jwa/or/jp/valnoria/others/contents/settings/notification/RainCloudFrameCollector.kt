/*
 * Filters rain-cloud topic subscription results by frame type before handing them to the view
 * model. Only PREMIUM_NONE results reach the view model, and frame types not listed in the when
 * are ignored.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.SubscribeRainCloudTopicUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class RainCloudFrameCollector(private val viewModel: NotificationSettingsViewModel) :
    FlowCollector<SubscribeRainCloudTopicUseCase.SubscribeRainCloudTopicUseCaseResult> {
    override suspend fun emit(value: SubscribeRainCloudTopicUseCase.SubscribeRainCloudTopicUseCaseResult) {
        when (value.frameType) {
            NotificationRainCloudFrameType.PREMIUM_NONE -> {
                viewModel.attachRainCloudUseCaseResult(value.notificationRainCloudUseCaseResult)
            }
            // These frame types throw, which propagates out of the flow's collect call and ends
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
