/*
 * Suspending action that has the view model refresh in-house ads, passing no point data.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import kotlinx.coroutines.CoroutineScope

internal class UpdateInHouseAdsAction(
    private val viewModel: DaysForecastViewModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.updateInHouseAds()
    }
}
