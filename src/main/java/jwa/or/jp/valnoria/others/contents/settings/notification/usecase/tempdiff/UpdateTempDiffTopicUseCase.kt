/*
 * Loads the temperature-difference notification settings from the repository and reports them as a
 * cold flow of NotificationTempDiffUseCaseResult values. Each collection first emits a loading
 * result with the progress flag set. It then emits either the fetched settings or, if any
 * throwable occurs, a network-error result carrying a fixed message.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff

import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTempDiffSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateTempDiffTopicUseCase(
    private val fcmTempDiffSettingsDataRepository: FcmTempDiffSettingsDataRepository,
) :
    UseCase<Unit, Flow<NotificationTempDiffUseCaseResult>> {

    override suspend fun execute(param: Unit): Flow<NotificationTempDiffUseCaseResult> {
        return flow {
            try {
                // The loading result goes out before the fetch, so a collector can show progress
                // while the repository call suspends.
                emit(
                    NotificationTempDiffUseCaseResult(
                        true,
                        FcmTempDiffSettingsData.NowLoading
                    )
                )

                val fcmTopics = fcmTempDiffSettingsDataRepository.getFcmTempDiffSettingsData()
                emit(
                    NotificationTempDiffUseCaseResult(
                        false,
                        fcmTopics
                    )
                )
            } catch (e: Throwable) {
                // The caught throwable is not passed on; this result always wraps a new
                // NotGotFcmTopicsException, whatever failed.
                emit(
                    NotificationTempDiffUseCaseResult(
                        false,
                        FcmTempDiffSettingsData.NetWorkError(FcmTopicsDataRepository.NotGotFcmTopicsException()),
                        "気温差通知設定の取得に失敗しました"
                    )
                )
            }
        }
    }
}
