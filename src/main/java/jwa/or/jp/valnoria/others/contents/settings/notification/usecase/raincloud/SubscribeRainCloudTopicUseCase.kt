/*
 * Runs the repository's subscribe call inside a cold Flow, so nothing happens until the flow is
 * collected. Each collection emits a loading state and then either the repository's data or a
 * network error. Every emission carries the frame type it was requested for. The caller passes a
 * pair: the frame type, which is only echoed back, and an Int handed unchanged to subscribe.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubscribeRainCloudTopicUseCase(private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository) : UseCase<Pair<NotificationRainCloudFrameType, Int>, Flow<SubscribeRainCloudTopicUseCase.SubscribeRainCloudTopicUseCaseResult>> {

    /**
     * @param value frame type paired with the value passed to the repository's subscribe
     */
    override suspend fun execute(value: Pair<NotificationRainCloudFrameType, Int>): Flow<SubscribeRainCloudTopicUseCaseResult> = flow {
        // The frame type is never sent to the repository; it only tags each result so a collector
        // can match the state to its frame.
        val target = value.first
        val count = value.second
        try {
            // The loading state goes out first, with the flag true, before the subscribe call
            // suspends.
            emit(SubscribeRainCloudTopicUseCaseResult(target, NotificationRainCloudUseCaseResult(true, FcmRainCloudSettingsData.NowLoading)))
            val data = fcmRainCloudSettingsDataRepository.subscribe(count)
            // If subscribe throws, this emission is skipped and the catch emits instead, so a
            // collector sees two items either way.
            emit(SubscribeRainCloudTopicUseCaseResult(target, NotificationRainCloudUseCaseResult(false, data)))
        } catch (e: Throwable) {
            // The failure result keeps the flag false, wraps the thrown error, and adds a fixed
            // message for display.
            emit(SubscribeRainCloudTopicUseCaseResult(
                target,
                NotificationRainCloudUseCaseResult(
                    false,
                    FcmRainCloudSettingsData.NetWorkError(e),
                    "雨雲通知の設定に失敗しました"
                )
            ))
        }
    }

    data class SubscribeRainCloudTopicUseCaseResult(val frameType: NotificationRainCloudFrameType, val notificationRainCloudUseCaseResult: NotificationRainCloudUseCaseResult)
}
