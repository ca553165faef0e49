/*
 * Invoking this forwards the add-index tap to onAddNewIndexClicked. The point data and navigation
 * controller may be null.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.model.data.PointData

internal class AddNewIndexClick(
    private val application: Application,
    private val pointData: PointData?,
    private val viewModel: DaysForecastViewModel,
    private val navController: NavController?,
) {
    /**
     * The tab type is taken from the view model's current value on every call, so it always
     * matches the tab shown at tap time.
     */
    operator fun invoke() {
        onAddNewIndexClicked(
            application = application,
            pointData = pointData,
            forecastTabType = viewModel.forecastTabTypeFlow.value,
            navController = navController
        )
    }
}
