/*
 * Fetches the current rain-cloud notification settings from the repository as a cold Flow of
 * results. Each collection first emits a loading result, then the fetched data, or on any thrown
 * error a NetWorkError wrapping the exception plus a fixed message.
 */
package jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateRainCloudTopicUseCase(private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository) :
    UseCase<Unit, Flow<NotificationRainCloudUseCaseResult>> {

    override suspend fun execute(param: Unit): Flow<NotificationRainCloudUseCaseResult> {
        return flow {
            try {
                emit(NotificationRainCloudUseCaseResult(true, FcmRainCloudSettingsData.NowLoading))
                // Nothing here runs until the flow is collected, so execute itself returns without
                // contacting the repository.
                fcmRainCloudSettingsDataRepository.getFcmRainCloudSettingsData().also {
                    emit(NotificationRainCloudUseCaseResult(false, it))
                }
            } catch (e: Throwable) {
                emit(
                    NotificationRainCloudUseCaseResult(
                        false,
                        FcmRainCloudSettingsData.NetWorkError(e),
                        "雨雲の通知の設定の取得に失敗しました"
                    )
                )
            }
        }
    }
}
