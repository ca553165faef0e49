package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.RainCloudSettingsResult
import kotlinx.coroutines.flow.FlowCollector

class RainCloudResultCollector(
    private val model: NotificationSettingsViewModel,
) : FlowCollector<RainCloudSettingsResult> {

    /**
     * Every result is handed to the view model unchanged; nothing is filtered here.
     */
    override suspend fun emit(result: RainCloudSettingsResult) {
        model.attachRainCloudUseCaseResultStatic(result)
    }
}
