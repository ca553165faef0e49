/*
 * Unsubscribes from temperature-difference pushes and streams the outcome in the same shape as
 * SubscribeTempDiffTopicUseCase. The flow emits a NowLoading item with progress true, then the
 * repository's resulting state or a NetWorkError with a failure message.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff

import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTempDiffSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnsubscribeTempDiffTopicUseCase(
    private val fcmTempDiffSettingsDataRepository: FcmTempDiffSettingsDataRepository
) : UseCase<Unit, Flow<NotificationTempDiffUseCaseResult>> {

    /**
     * Takes Unit because the repository's unsubscribe call is made with no arguments. The work
     * runs only when the returned flow is collected.
     */
    override suspend fun execute(data: Unit): Flow<NotificationTempDiffUseCaseResult> {
        return flow {
            runCatching {
                emit(NotificationTempDiffUseCaseResult(true, FcmTempDiffSettingsData.NowLoading))
                val result = fcmTempDiffSettingsDataRepository.unsubscribe()
                // On success the returned state replaces NowLoading, with an empty message by
                // default.
                emit(NotificationTempDiffUseCaseResult(false, result))
            }.onFailure {
                // As with subscribing, every failure becomes a NetWorkError that wraps a new
                // exception, so the thrown cause is dropped.
                emit(
                    NotificationTempDiffUseCaseResult(
                        false,
                        FcmTempDiffSettingsData.NetWorkError(FcmTopicsDataRepository.NotGotFcmTopicsException()),
                        "気温差通知設定に失敗しました"
                    )
                )
            }
        }
    }
}
