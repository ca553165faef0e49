/*
 * Turns horizontal drags into day switches: detectHorizontalDragGestures reports each drag step,
 * and handleDrag toggles the view model's day only when the step moves toward the other day.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

private class HorizontalDragHandler(
    private val viewModel: DaysForecastViewModel,
    private val state: State<DaysForecastViewModel.HoursListUiState>
) {
    suspend fun dragHorizontally(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures(
            onHorizontalDrag = { change, dragAmount -> handleDrag(change, dragAmount) }
        )
    }

    private fun handleDrag(change: PointerInputChange, dragAmount: Float) {
        when {
            // A step must pass 10 pixels: a right step above 10 while Tomorrow is shown goes back
            // to Today, and a left step below -10 while Today is shown goes to Tomorrow; smaller
            // steps do nothing.
            dragAmount > 10f && state.value.dayType() == DaysForecastViewModel.ForecastDay.Tomorrow -> viewModel.toggleDay()
            dragAmount < -10f && state.value.dayType() == DaysForecastViewModel.ForecastDay.Today -> viewModel.toggleDay()
        }
    }
}
