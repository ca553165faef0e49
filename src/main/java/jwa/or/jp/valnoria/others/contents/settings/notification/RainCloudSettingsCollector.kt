/*
 * Turns each collected rain-cloud settings value into view data by pairing it with a frame type,
 * running the view model's rain-cloud view-data use case, and collecting its results with
 * RainCloudViewDataCollector.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RainCloudSettingsCollector(
    private val model: NotificationSettingsViewModel,
) : FlowCollector<FcmRainCloudSettingsData> {
    override suspend fun emit(data: FcmRainCloudSettingsData) {

        Timber.d("fcmRainCloudSettingsDataStateFlow.collect fcmRainCloudSettingsData = " + data)

        // The view data is always requested for the non-premium frame
        val type = NotificationRainCloudFrameType.PREMIUM_NONE

        // The inner collect suspends this emit until the use case flow finishes, so settings
        // values are processed in order.
        model.rainCloudUpdateViewDataUseCase
            .execute(Pair(type, data))
            .collect(RainCloudViewDataCollector(model))

    }
}
