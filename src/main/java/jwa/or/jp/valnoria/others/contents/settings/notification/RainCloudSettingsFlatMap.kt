/*
 * Turns each rain cloud settings value into the stream of rain cloud view results from the view
 * model's update use case. It uses the same transform lambda shape as the forecast and temperature
 * difference variants. Unlike them, it pairs the settings with a fixed frame type before calling
 * the use case.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateRainCloudViewDataUseCase
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

class RainCloudSettingsFlatMap(
    private val viewModel: NotificationSettingsViewModel,
) : suspend (FlowCollector<UpdateRainCloudViewDataUseCase.UpdateRainCloudViewDataUseCaseResult>, FcmRainCloudSettingsData) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<UpdateRainCloudViewDataUseCase.UpdateRainCloudViewDataUseCaseResult>,
        fcmRainCloudSettingsData: FcmRainCloudSettingsData,
    ) {
        Timber.d("fcmRainCloudSettingsDataStateFlow.collect fcmRainCloudSettingsData = $fcmRainCloudSettingsData")
        // The frame type is always PREMIUM_NONE here. RainCloudUpdateCollector accepts only
        // PREMIUM_NONE results and throws for UNDEFINED_ERROR, PREMIUM_01 and PREMIUM_02.
        viewModel.updateRainCloudViewDataUseCase.execute(
            NotificationRainCloudFrameType.PREMIUM_NONE to fcmRainCloudSettingsData
        ).let { result ->
            collector.emitAll(result)
        }
    }
}
