/*
 * Wraps a repository unsubscribe call in a cold Flow that reports progress for one rain-cloud
 * frame type. Each collection emits a loading result, then either the settings data the repository
 * returns or, if the call throws, a network-error result carrying the exception and a fixed
 * message. Every emitted result is tagged with the frame type passed to execute, so a collector
 * can tell which frame a result belongs to.
 */
package jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnsubscribeRainCloudTopicUseCase(
    private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository
) : UseCase<NotificationRainCloudFrameType, Flow<UnsubscribeRainCloudTopicUseCase.UnsubscribeRainCloudTopicUseCaseResult>> {

    /**
     * Pairs a result with the frame type it concerns; the frame type is never passed to the
     * repository, only echoed back in each emission.
     */
    data class UnsubscribeRainCloudTopicUseCaseResult(
        val targetFrameType: NotificationRainCloudFrameType,
        val notificationRainCloudUseCaseResult: NotificationRainCloudUseCaseResult
    )

    override suspend fun execute(param: NotificationRainCloudFrameType): Flow<UnsubscribeRainCloudTopicUseCaseResult> {
        return flow {
            val notificationRainCloudFrameType = param
            try {
                emit(
                    UnsubscribeRainCloudTopicUseCaseResult(
                        notificationRainCloudFrameType,
                        NotificationRainCloudUseCaseResult(
                            true,
                            FcmRainCloudSettingsData.NowLoading
                        )
                    )
                )
                // The data returned by unSubscribe is emitted unchanged with the loading flag
                // false, replacing the earlier NowLoading state for the same frame type.
                fcmRainCloudSettingsDataRepository.unSubscribe().also {
                    emit(
                        UnsubscribeRainCloudTopicUseCaseResult(
                            notificationRainCloudFrameType,
                            NotificationRainCloudUseCaseResult(false, it)
                        )
                    )
                }
            } catch (e: Throwable) {
                emit(
                    UnsubscribeRainCloudTopicUseCaseResult(
                        notificationRainCloudFrameType,
                        NotificationRainCloudUseCaseResult(
                            false,
                            FcmRainCloudSettingsData.NetWorkError(e),
                            "雨雲通知設定に失敗しました"
                        )
                    )
                )
            }
        }
    }
}
