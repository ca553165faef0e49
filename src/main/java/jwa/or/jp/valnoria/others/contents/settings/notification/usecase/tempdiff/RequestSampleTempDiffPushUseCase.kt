/*
 * Sends a sample temperature-difference push for the area in the given settings and reports
 * progress as a cold flow. Collectors first see an item with progress true, then one final item
 * with progress false and a success or failure message. Every emission carries the input settings
 * state unchanged.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff

import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTempDiffSettingsDataRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestSampleTempDiffPushUseCase(
    private val fcmTempDiffSettingsDataRepository: FcmTempDiffSettingsDataRepository
) : UseCase<FcmTempDiffSettingsData, Flow<NotificationTempDiffUseCaseResult>> {

    override suspend fun execute(data: FcmTempDiffSettingsData): Flow<NotificationTempDiffUseCaseResult> {
        return flow {
            // Only CompleteData supplies a jisCode. Every other state, error states included,
            // falls back to 0, and the sample is still requested with that value.
            val jisCode = when (data) {
                FcmTempDiffSettingsData.NowLoading, FcmTempDiffSettingsData.NoSettings, FcmTempDiffSettingsData.Yet -> 0
                is FcmTempDiffSettingsData.CompleteData -> data.jisCode
                is FcmTempDiffSettingsData.IllegalError -> 0
                is FcmTempDiffSettingsData.NetWorkError -> 0
            }
            // The first emit comes before the repository call, so a collector can show loading
            // while the send is in progress.
            runCatching {
                emit(NotificationTempDiffUseCaseResult(true, data))
                fcmTempDiffSettingsDataRepository.sendSampleNotification(jisCode)
                emit(NotificationTempDiffUseCaseResult(false, data, "通知を送信しました"))
            }.onFailure {
                // On failure the input state is kept, and only the flag and the message differ
                // from the success item.
                emit(NotificationTempDiffUseCaseResult(false, data, "通知の送信に失敗しました"))
            }
        }
    }
}
