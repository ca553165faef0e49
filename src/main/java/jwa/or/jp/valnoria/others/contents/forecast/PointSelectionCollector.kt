/*
 * Applies a pager page as the selected point. It looks the point up in the current selection
 * state, pushes it to the hours, forecast and main view models, and clears the visible flag.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel

internal class PointSelectionCollector(
    private val hoursViewModel: HoursForecastViewModel,
    private val forecastViewModel: ForecastViewModel,
    private val mainViewModel: MainViewModel,
    private val selectionState: State<HourlyWeatherState>,
    private val visibleState: MutableState<Boolean>,
) {
    suspend operator fun invoke(pointIndex: Int) {
        val points = selectionState.value.points
        // Indices past the end return with no change. With an empty list, every index from zero up
        // is out of range.
        if (pointIndex > points.size - 1) return
        val current = points[pointIndex]
        hoursViewModel.updatePointData(current.g())
        visibleState.value = false
        forecastViewModel.requestTab(pointIndex)
        mainViewModel.setCurrentTabData(current.e(), current.g())
    }
}
