/*
 * Applies each rain cloud view result to the view model. It checks the frame type first. For
 * PREMIUM_NONE it handles the status and publishes the enabled flag, then it writes the point,
 * summary, current-location flag and permission warning into the rain cloud part of the UI state.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import app.util.LaunchAndPermissions
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateRainCloudViewDataUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

class RainCloudUpdateCollector(
    private val viewModel: NotificationSettingsViewModel,
) : FlowCollector<UpdateRainCloudViewDataUseCase.UpdateRainCloudViewDataUseCaseResult> {
    override suspend fun emit(value: UpdateRainCloudViewDataUseCase.UpdateRainCloudViewDataUseCaseResult) {
        Timber.d("updateRainCloudViewDataUseCase.collect result = $value")
        // The three other frame types throw before any state is changed. The exception then
        // propagates out of emit to whatever is collecting the flow.
        when (value.targetFrameType) {
            NotificationRainCloudFrameType.UNDEFINED_ERROR,
            NotificationRainCloudFrameType.PREMIUM_01,
            NotificationRainCloudFrameType.PREMIUM_02 ->
                throw Throwable("\u60f3\u5b9a\u5916\u306eFrameType\u3067\u3059 targetFrameType = ${value.targetFrameType}")
            NotificationRainCloudFrameType.PREMIUM_NONE -> {
                viewModel.handleStatus(value.status)
                viewModel._rainCloudEnabledFlow.emit(value.isEnabled)
            }
        }
        // This is read once, outside update, so a retried update lambda uses the same value for
        // the point name, the warning and the flag. For example, if a current-location point is
        // selected and permission is granted, the warning is false and isCurrentLocation is true.
        val isCurrentLocation = viewModel.isCurrentLocationSelected()
        viewModel._uiState.update { state ->
            state.copy(
                rainCloud = state.rainCloud.copy(
                    pointCode = value.point.code,
                    summary = value.summary,
                    pointName = viewModel.rainCloudPointName(value.point.name, isCurrentLocation),
                    // a current-location point needs the location permission
                    showLocationPermissionWarning = isCurrentLocation &&
                        !LaunchAndPermissions.hasLocationPermission(viewModel.context),
                    isCurrentLocation = isCurrentLocation,
                ),
            )
        }
    }
}
