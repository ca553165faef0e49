/*
 * Subscribes to forecast notifications for a complete settings value and reports the steps as a
 * flow of results. It emits a loading state with progress on, then the settings the repository
 * returns after subscribing, with progress off.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubscribeForecastTopicUseCase(private val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository)
    : UseCase<FcmForecastSettingsData.CompleteData, Flow<NotificationForecastUseCaseResult>> {
    override suspend fun execute(input: FcmForecastSettingsData.CompleteData): Flow<NotificationForecastUseCaseResult> {
        return flow {
            try {
                // プログレス開始
                emit(
                    NotificationForecastUseCaseResult(true, FcmForecastSettingsData.NowLoading))
                // The repository's returned settings, not the input, become the new state shown to
                // the collector.
                val result = fcmForecastSettingsDataRepository.subscribe(input)
                emit(
                    NotificationForecastUseCaseResult(false, result))

            } catch (t: Throwable){
                // Failure is always reported as NetworkError, whatever type was thrown.
                emit(NotificationForecastUseCaseResult(false, FcmForecastSettingsData.NetworkError, "予報通知設定に失敗しました"))
            }
        }
    }
}
