/*
 * Toggles the view model's day on every detected tap; the tap position is passed to handleTap but
 * not used, and detectTapGestures keeps listening until its coroutine is cancelled.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private class TapGestureHandler(
    private val viewModel: DaysForecastViewModel
) {
    suspend fun tapToggle(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = { offset -> handleTap(offset) }
        )
    }

    private fun handleTap(offset: Offset) {
        viewModel.toggleDay()
    }
}
