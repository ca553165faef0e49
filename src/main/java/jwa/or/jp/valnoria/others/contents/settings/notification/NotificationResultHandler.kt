/*
 * Routes a single notification selection result to the view model handler for its kind. There are
 * point choices for forecast, rain cloud and temperature difference, timing for forecast, and
 * current location for rain cloud. Each branch only unpacks the result's fields and forwards them,
 * so any validation or saving happens in the view model.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import app.notification.state.NotificationSelectionResult
import kotlinx.coroutines.CoroutineScope

class NotificationResultHandler(
    private val viewModel: NotificationSettingsViewModel,
    private val selectionResult: NotificationSelectionResult,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each branch calls exactly one view model method and returns. A selection result type
        // that none of these branches matches does nothing here.
        when(selectionResult) {
            is NotificationSelectionResult.ForecastPushPointSelectionResult -> {
                viewModel.onSelectedJisCodeForecast(jisCode = selectionResult.jisCode)
            }
            is NotificationSelectionResult.ForecastPushTimingSelectionResult -> {
                // The frame type and four time-of-day flags are passed through unchanged. For
                // example, a selection with only isMorning true reaches onTargetFrameSelected with
                // the other three flags false.
                val frameType = selectionResult.frameType
                val isMorning = selectionResult.isMorning
                val isAfternoon = selectionResult.isAfternoon
                val isEvening = selectionResult.isEvening
                val isNight = selectionResult.isNight
                viewModel.onTargetFrameSelected(
                    targetFrame = frameType,
                    isMorning = isMorning,
                    isAfternoon = isAfternoon,
                    isEvening = isEvening,
                    isNight = isNight,
                )
            }
            is NotificationSelectionResult.RainCloudPushPointSelectionResult -> {
                viewModel.onSelectedPointForRainCloud(
                    targetFrameType = selectionResult.frameType,
                    jisCode = selectionResult.jisCode,
                )
            }
            // This case is matched by equality rather than by type, because it carries no point
            // code or frame type.
            NotificationSelectionResult.CurrentLocationRainCloudPushSelectionResult -> {
                viewModel.onSelectedCurrentLocationForRainCloud()
            }
            is NotificationSelectionResult.TempDiffPushPointSelectionResult -> {
                viewModel.onSelectedJisCodeTempDiff(jisCode = selectionResult.jisCode)
            }
        }
    }
}
