/*
 * Calls onFilterTrueReceived on the forecast view model each time the main view model's tutorial
 * visibility flow emits true.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

internal suspend fun ForecastFlowCollectLambda(
    mainViewModel: MainViewModel,
    forecastViewModel: ForecastViewModel
) {
    mainViewModel.tutorialVisibleState.filter { it }.collectLatest {
        forecastViewModel.onFilterTrueReceived()
    }
}
