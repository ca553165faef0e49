/*
 * Unsubscribes from forecast notifications without needing any input and reports the steps as a
 * flow. It emits a loading result first, then the settings the repository returns, with progress
 * off. Work starts only when the flow is collected.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnsubscribeForecastTopicUseCase(private val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository)
    : UseCase<Unit, Flow<NotificationForecastUseCaseResult>> {
    override suspend fun execute(input: Unit): Flow<NotificationForecastUseCaseResult> {
        return flow {
            try {
                // プログレス開始
                emit(NotificationForecastUseCaseResult(true, FcmForecastSettingsData.NowLoading))
                val result = fcmForecastSettingsDataRepository.unsubscribe()
                emit(NotificationForecastUseCaseResult(false, result))

            } catch (t: Throwable){
                // Any failure maps to NetworkError, with the same message as the subscribe case.
                emit(NotificationForecastUseCaseResult(false, FcmForecastSettingsData.NetworkError, "予報通知設定に失敗しました"))
            }
        }
    }
}
