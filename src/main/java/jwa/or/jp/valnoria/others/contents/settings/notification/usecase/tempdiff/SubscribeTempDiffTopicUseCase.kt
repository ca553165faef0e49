/*
 * Subscribes to temperature-difference pushes using complete settings and streams the outcome as a
 * cold flow. Collectors see a NowLoading item with progress true. Then they see either the state
 * the repository returns or a NetWorkError with a failure message.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff

import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTempDiffSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubscribeTempDiffTopicUseCase(
    private val fcmTempDiffSettingsDataRepository: FcmTempDiffSettingsDataRepository
) : UseCase<FcmTempDiffSettingsData.CompleteData, Flow<NotificationTempDiffUseCaseResult>> {

    override suspend fun execute(data: FcmTempDiffSettingsData.CompleteData): Flow<NotificationTempDiffUseCaseResult> {
        return flow {
            // Nothing runs until the flow is collected, because the repository call sits inside
            // the flow builder. Calling execute alone subscribes nothing.
            runCatching {
                emit(NotificationTempDiffUseCaseResult(true, FcmTempDiffSettingsData.NowLoading))
                val result = fcmTempDiffSettingsDataRepository.subscribe(data)
                // The state the repository returns replaces NowLoading, and the message stays at
                // its empty default.
                emit(NotificationTempDiffUseCaseResult(false, result))
            }.onFailure {
                // Any failure is reported as a NetWorkError that wraps a new
                // NotGotFcmTopicsException. The thrown cause is not passed to the collector.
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
