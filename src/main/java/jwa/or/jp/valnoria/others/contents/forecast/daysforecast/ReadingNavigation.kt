/*
 * Navigates from the forecast screen to the reading screen, but only while the forecast
 * destination is current, so a tap made after leaving it does nothing.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.navigation.NavController

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.isCurrentDestination

class ReadingNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        if (navController.isCurrentDestination(R.id.dest_ForecastFragment)) {
            navController.navigate(R.id.action_Forecast_to_Reading)
        }
    }
}
