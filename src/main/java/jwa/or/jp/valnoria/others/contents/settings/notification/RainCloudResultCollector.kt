/*
 * Passes each rain-cloud use-case result straight to the view model's
 * attachRainCloudUseCaseResultStatic, with no logging or filtering, as the final step of that
 * flow.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.NotificationRainCloudUseCaseResult
import kotlinx.coroutines.flow.FlowCollector

class RainCloudResultCollector(
    private val model: NotificationSettingsViewModel,
) : FlowCollector<NotificationRainCloudUseCaseResult> {

    override suspend fun emit(result: NotificationRainCloudUseCaseResult) {
        model.attachRainCloudUseCaseResultStatic(result)
    }
}
