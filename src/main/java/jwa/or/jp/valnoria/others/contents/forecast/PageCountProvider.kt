/*
 * Reports the pager page count as the current number of forecast points.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.runtime.State

internal class PageCountProvider(
    private val uiState: State<ForecastUiState>
) : () -> Int {
    override fun invoke(): Int = getUiState(uiState).forecastPoints.size
}
