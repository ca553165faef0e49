/*
 * Handles the warning button: it always logs an analytics event, then, if a point is present and
 * the forecast destination is current, navigates to the warning screen with that point.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.navigation.NavController

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastFragmentDirections
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.isCurrentDestination

class TopWarnClick(
    private val pointData: PointData?,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        FirebaseManager.getInstance().sendSelectContentsEvent(
            SelectContentParams.TOP_WARN_BUTTON
        )
        // A null point or another current destination ends the click after logging, without
        // navigating.
        pointData
            ?.takeIf { navController.isCurrentDestination(R.id.dest_ForecastFragment) }
            ?.let { ForecastFragmentDirections.actionToDestWarnFragment(it) }
            ?.let(navController::navigate)
    }
}
