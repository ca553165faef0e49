/*
 * Sends a sample forecast push for the point in the given settings and reports the steps as a flow
 * of results. Nothing runs until the flow is collected, since all the work is inside the flow
 * builder. The flow first emits a progress result, then calls the repository, then emits a
 * finished result whose message says whether sending worked. The input settings pass through
 * unchanged in every emission.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestSampleForecastPushUseCase(private val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository)
    : UseCase<FcmForecastSettingsData, Flow<NotificationForecastUseCaseResult>> {
    override suspend fun execute(data: FcmForecastSettingsData): Flow<NotificationForecastUseCaseResult> {
        return flow {

            // Only CompleteData and OnlyPoint carry a point code, so every other state sends the
            // sample with 0.
            val jisCode = when(data){
                FcmForecastSettingsData.IllegalError -> 0
                FcmForecastSettingsData.NetworkError -> 0
                FcmForecastSettingsData.NowLoading -> 0
                FcmForecastSettingsData.Yet -> 0
                FcmForecastSettingsData.NoSettings -> 0
                is FcmForecastSettingsData.OnlyTiming -> 0
                is FcmForecastSettingsData.CompleteData -> data.jisCode
                is FcmForecastSettingsData.OnlyPoint -> data.jisCode
            }

            try {
                // プログレス開始
                emit(
                    NotificationForecastUseCaseResult(true, data)
                )
                fcmForecastSettingsDataRepository.sendSampleNotification(jisCode)
                emit(
                    NotificationForecastUseCaseResult(false, data, "通知を送信しました")
                )

            } catch (e: Throwable) {
                // Any throwable from the send ends the flow with a failure message instead of an
                // exception, and the settings still go back unchanged.
                emit(
                    NotificationForecastUseCaseResult(false, data, "通知の送信に失敗しました")
                )
            }
        }
    }
}
