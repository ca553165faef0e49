/*
 * Wraps the repository's forecast notification settings fetch in a cold flow that runs only when
 * collected and emits a loading state, then either the fetched data or a network-error state with
 * a message.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateForecastTopicUseCase(
    private val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository
) : UseCase<Unit, Flow<NotificationForecastUseCaseResult>> {
    override suspend fun execute(param: Unit): Flow<NotificationForecastUseCaseResult> {
        return flow {
            try {
                // The first emission sets loading to true so collectors can show progress before
                // the suspending fetch returns.
                emit(NotificationForecastUseCaseResult(true, FcmForecastSettingsData.NowLoading))
                val res = fcmForecastSettingsDataRepository.getFcmForecastSettingsData()
                emit(NotificationForecastUseCaseResult(false, res))
            } catch (t: Throwable) {
                emit(
                    NotificationForecastUseCaseResult(
                        false,
                        FcmForecastSettingsData.NetworkError,
                        "予報通知設定の取得に失敗しました"
                    )
                )
            }
        }
    }
}
