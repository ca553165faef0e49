/*
 * Fetches the rain-cloud notification settings as a cold flow that first emits a loading result,
 * then emits either the repository's data or a network-error result carrying the exception and a
 * failure message.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateRainCloudTopicUseCase(
    private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository
) : UseCase<Unit, Flow<NotificationRainCloudUseCaseResult>> {
    /**
     * Nothing runs until the flow is collected, and each collection fetches again.
     */
    override suspend fun execute(unit: Unit): Flow<NotificationRainCloudUseCaseResult> = flow {
        try {
            emit(
                NotificationRainCloudUseCaseResult(true, FcmRainCloudSettingsData.NowLoading)
            )

            val data = fcmRainCloudSettingsDataRepository.getFcmRainCloudSettingsData()
            emit(
                NotificationRainCloudUseCaseResult(false, data)
            )
        } catch (e: Throwable) {
            // A throwable from the fetch ends in this emission rather than reaching the collector.
            emit(NotificationRainCloudUseCaseResult(false, FcmRainCloudSettingsData.NetWorkError(e),"雨雲の通知の設定の取得に失敗しました"))
        }
    }

}
