package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.RainCloudSwappedFrame
import kotlinx.coroutines.flow.FlowCollector

internal class RainCloudReversedFrameCollector(private val viewModel: NotificationSettingsViewModel) :
    FlowCollector<RainCloudSwappedFrame.RainCloudSwappedFrameEvent> {
    /**
     * Same frame-type rules as RainCloudFrameCollector, applied to swapped-frame events.
     */
    override suspend fun emit(value: RainCloudSwappedFrame.RainCloudSwappedFrameEvent) {
        when (value.frameType) {
            NotificationRainCloudFrameType.PREMIUM_NONE -> {
                viewModel.attachRainCloudUseCaseResult(value.result)
            }
            // These types end collection with an exception; any type not listed is ignored.
            NotificationRainCloudFrameType.PREMIUM_01,
            NotificationRainCloudFrameType.PREMIUM_02,
            NotificationRainCloudFrameType.UNDEFINED_ERROR -> throw Throwable("不適切なFrameTypeです")
            else -> {
                // nop
            }
        }
    }
}
