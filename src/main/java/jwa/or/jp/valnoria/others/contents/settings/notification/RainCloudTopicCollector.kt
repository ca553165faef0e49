/*
 * Handles each result from the current-location rain-cloud use case. On success it logs the value
 * and starts push through the view model; on failure it shows an error message and logs the
 * throwable.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.NotificationRainCloudUseCaseResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RainCloudTopicCollector(private val viewModel: NotificationSettingsViewModel) : FlowCollector<Result<NotificationRainCloudUseCaseResult>> {
    override suspend fun emit(value: Result<NotificationRainCloudUseCaseResult>) {
        // A Result holds exactly one outcome, so only one of these two branches runs for each
        // emission.
        value.onSuccess {
            Timber.d("subscribeCurrentLocationRainCloudTopic result = $it")
            viewModel.startCurrentLocationRainCloudPush(it)
        }
        value.onFailure {
            viewModel.showErrorMessage("現在地雨雲通知の設定に失敗しました")
            Timber.e(it)
        }
    }
}
