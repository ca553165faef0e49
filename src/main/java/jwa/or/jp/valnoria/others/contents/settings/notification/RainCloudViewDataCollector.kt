/*
 * Applies each rain-cloud view-data result to the view model: a non-premium result is written into
 * four view-model holders, while any other frame type stops collection by throwing.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateRainCloudViewDataUseCase
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RainCloudViewDataCollector(
    private val model: NotificationSettingsViewModel,
) : FlowCollector<UpdateRainCloudViewDataUseCase.Result> {

    override suspend fun emit(result: UpdateRainCloudViewDataUseCase.Result) {

        Timber.d("updateRainCloudViewDataUseCase.collect viewData = " + result)

        when (result.frameType) {
            NotificationRainCloudFrameType.UNDEFINED_ERROR,
            NotificationRainCloudFrameType.PREMIUM_01,
            NotificationRainCloudFrameType.PREMIUM_02,
            -> {
                // Throwing from emit ends the collection and propagates to whoever collects the
                // flow; RainCloudSettingsCollector only requests PREMIUM_NONE.
                throw Throwable("想定外のFrameTypeです targetFrameType = " + result.frameType)
            }

            NotificationRainCloudFrameType.PREMIUM_NONE -> {

                // The topic, loading flag, permission flag and view data are published in this
                // order; postValue hands the permission to the LiveData asynchronously.
                model.forecastPushEventsStatic.emit(result.topic)
                model.rainCloudLoadingStateFlow.emit(result.isLoading)
                model.rainCloudPermissionLiveData.postValue(result.isPermissionGranted)
                model.rainCloudViewDataStateFlow.emit(result.viewData)

            }
        }
    }

}
