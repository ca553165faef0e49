/*
 * Sends a sample rain-cloud push for the area code held in the given settings and reports progress
 * as a cold flow. Collectors first receive a busy state, then a non-busy state with a success or
 * failure message. Every emission echoes the input settings. Nothing runs until the flow is
 * collected.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestRainCloudPushSampleUseCase(
    private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository
):UseCase<FcmRainCloudSettingsData,Flow<NotificationRainCloudUseCaseResult>> {
    override suspend fun execute(data: FcmRainCloudSettingsData): Flow<NotificationRainCloudUseCaseResult>  = flow {
        // Only complete settings carry an area code. Every other state falls back to 0, and that 0
        // is still passed to the repository.
        val jisCode = when (data) {
            is FcmRainCloudSettingsData.CompleteData -> data.jisCode
            FcmRainCloudSettingsData.NowLoading -> 0
            FcmRainCloudSettingsData.Yet -> 0
            FcmRainCloudSettingsData.NoSettings -> 0
            is FcmRainCloudSettingsData.NetWorkError -> 0
            is FcmRainCloudSettingsData.IllegalError -> 0
        }
        // Any exception from the send ends this block early, so the success state is skipped and
        // the failure state below is emitted instead.
        val result =  runCatching {
            emit(
                NotificationRainCloudUseCaseResult(
                    progress = true,
                    fcmRainCloudSettingsData = data
                )
            )
            fcmRainCloudSettingsDataRepository.sendSampleNotification(jisCode)
            emit(
                NotificationRainCloudUseCaseResult(
                    progress = false,
                    fcmRainCloudSettingsData = data,
                    message = "通知を送信しました"
                )
            )
        }
        if (result.isFailure){
            emit(
                NotificationRainCloudUseCaseResult(
                    progress = false,
                    fcmRainCloudSettingsData = data,
                    message = "通知の送信に失敗しました"
                )
            )
        }

    }
}
