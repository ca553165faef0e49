/*
 * Applies rain cloud use case results to the view model according to their target frame type:
 * PREMIUM_NONE results set the message, progress, switch and view data, while three other listed
 * types end collection with an exception.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.UpdateRainCloudViewDataUseCase
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RainCloudResultCollector( private val viewModel: NotificationSettingsViewModel ) : FlowCollector<UpdateRainCloudViewDataUseCase.UpdateRainCloudViewDataUseCaseResult> {

    @Throws(Throwable::class)
    override suspend fun emit(result: UpdateRainCloudViewDataUseCase.UpdateRainCloudViewDataUseCaseResult) = with(viewModel) {
        Timber.d("updateRainCloudViewDataUseCase.collect viewData = $result")
        // Only the PREMIUM_NONE branch falls through to the three updates below; the throwing
        // branches and the else branch never reach them.
        when(result.targetFrameType) {
            NotificationRainCloudFrameType.UNDEFINED_ERROR,
            NotificationRainCloudFrameType.PREMIUM_01,
            NotificationRainCloudFrameType.PREMIUM_02->{
                // The Throwable propagates out of emit into the collect call in
                // RainCloudFlowCollector.
                throw Throwable("想定外のFrameTypeです targetFrameType = ${result.targetFrameType}")
            }
            NotificationRainCloudFrameType.PREMIUM_NONE->{   _messageSharedFlow.emit(result.message) }
            // Any other frame type leaves the view state untouched
            else -> return@with
        }
        _rainCloudProgressStateFlow.emit(result.isProgress)
        rainCloudPushSwitchLive.postValue(result.isCheckedSwitch)
        _rainCloudNotificationViewDataStateFlow.emit(result.viewData)

    }
}
