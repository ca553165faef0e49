/*
 * Callable wrapper for the add-index tap that passes the captured application, point and
 * navigation controller to onAddNewIndexClicked.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.model.data.PointData

internal class AddNewIndexAction(
    private val application: Application,
    private val pointData: PointData?,
    private val viewModel: DaysForecastViewModel,
    private val navController: NavController?
) {
    /**
     * The tab type is read from the view model each time this runs, not when the object is built,
     * so a later tab switch is picked up.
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
