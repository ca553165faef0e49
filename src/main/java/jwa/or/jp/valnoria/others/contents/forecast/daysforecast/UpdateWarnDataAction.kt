/*
 * Suspending action that has the view model update warn data for its pointData, read at call time.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import kotlinx.coroutines.CoroutineScope

internal class UpdateWarnDataAction(
    private val viewModel: DaysForecastViewModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.updateWarnData(viewModel.pointData)
    }
}
