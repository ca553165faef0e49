/*
 * Forwards every emitted rain-cloud use-case result unchanged to the settings view model, so a
 * flow can be collected straight into that view model's state.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.NotificationRainCloudUseCaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RainCloudCollector(private val viewModel: NotificationSettingsViewModel) :
    FlowCollector<NotificationRainCloudUseCaseResult> {
    override suspend fun emit(value: NotificationRainCloudUseCaseResult) {
        viewModel.attachRainCloudUseCaseResult(value)
    }
}
