/*
 * Sends a sample rain-cloud push for the given settings and reports progress as a cold flow: first
 * a busy result, then a not-busy result with a success or failure message.
 */
package jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.model.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestRainCloudPushSampleUseCase(
    private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository
) : UseCase<FcmRainCloudSettingsData, Flow<NotificationRainCloudUseCaseResult>> {
    override suspend fun execute(param: FcmRainCloudSettingsData): Flow<NotificationRainCloudUseCaseResult> = flow {
        // Only complete settings carry a code; any other variant is sent with code 0.
        val jisCode = when (param) {
            is FcmRainCloudSettingsData.CompleteData -> param.jisCode
            else -> 0
        }
        // If the send throws, the success result is skipped and a not-busy failure result is
        // emitted instead.
        runCatching {
            emit(NotificationRainCloudUseCaseResult(true, param))
            fcmRainCloudSettingsDataRepository.sendSampleNotification(jisCode)
            emit(NotificationRainCloudUseCaseResult(false, param, "通知を送信しました"))
        }.onFailure {
            emit(NotificationRainCloudUseCaseResult(false, param, "通知の送信に失敗しました"))
        }
    }
}
