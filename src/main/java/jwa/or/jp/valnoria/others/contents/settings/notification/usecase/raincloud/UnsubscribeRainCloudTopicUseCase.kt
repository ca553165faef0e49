/*
 * Runs the repository's unsubscribe call inside a cold Flow that starts only when collected. Each
 * collection emits a loading state and then either the returned data or a wrapped error. Both are
 * tagged with the frame type passed to execute. Unlike subscribe, this takes no count; the frame
 * type is not sent to the repository.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnsubscribeRainCloudTopicUseCase(private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository) : UseCase<NotificationRainCloudFrameType, Flow<UnsubscribeRainCloudTopicUseCase.UnsubscribeRainCloudTopicUseCaseResult>> {
    override suspend fun execute(type: NotificationRainCloudFrameType): Flow<UnsubscribeRainCloudTopicUseCaseResult>  = flow {
        try {
            emit(UnsubscribeRainCloudTopicUseCaseResult(type, NotificationRainCloudUseCaseResult(true, FcmRainCloudSettingsData.NowLoading)))
            // When this throws, the success emission below is skipped and the catch emits the
            // error result in its place.
            val data = fcmRainCloudSettingsDataRepository.unSubscribe()
            emit(UnsubscribeRainCloudTopicUseCaseResult(type, NotificationRainCloudUseCaseResult(false, data)))
        } catch (e: Throwable) {
            // Failure clears the loading flag, wraps the throwable and attaches a fixed message.
            emit(
                UnsubscribeRainCloudTopicUseCaseResult(
                    type, NotificationRainCloudUseCaseResult(false, FcmRainCloudSettingsData.NetWorkError(e), "雨雲通知設定に失敗しました")
                )
            )
        }
    }

    data class UnsubscribeRainCloudTopicUseCaseResult(val targetFrameType: NotificationRainCloudFrameType, val notificationRainCloudUseCaseResult: NotificationRainCloudUseCaseResult)

}
