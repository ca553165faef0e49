/*
 * Reacts to each rain cloud settings value by running the view model's rain cloud update use case
 * and routing its results to RainCloudResultCollector.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RainCloudFlowCollector( private val viewModel: NotificationSettingsViewModel ) : FlowCollector<FcmRainCloudSettingsData> {

    override suspend fun emit(value: FcmRainCloudSettingsData) {
        Timber.d("fcmRainCloudSettingsDataStateFlow.collect fcmRainCloudSettingsData = $value")
        // The request always carries PREMIUM_NONE, and RainCloudResultCollector applies a result
        // to the view only when its target frame type is PREMIUM_NONE.
        viewModel.updateRainCloudViewDataUseCase.execute(Pair(first = NotificationRainCloudFrameType.PREMIUM_NONE, second = value)).collect(
            RainCloudResultCollector(viewModel)
        )
    }
}
