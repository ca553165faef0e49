/*
 * Handles the live-view button: it always logs an analytics event, then navigates to the live-data
 * screen with the point only if every check in the chain passes; any failed check silently ends
 * the click.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.navigation.NavController

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastFragmentDirections
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.isCurrentDestination

class TopLiveViewClick(
    private val pointData: PointData?,
    private val viewModel: DaysForecastViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        FirebaseManager.getInstance().sendSelectContentsEvent(
            SelectContentParams.TOP_LIVE_VIEW_BUTTON
        )
        // Navigation needs a non-null point with positive amedasCode and prefId, live data whose
        // recent temp is non-empty and does not start with "--", and the forecast destination
        // still current.
        pointData
            ?.takeIf { it.amedasCode > 0 && it.prefId > 0 }
            ?.takeIf {
                val liveData = viewModel.tenkijpLivedData.value
                liveData?.recentData?.temp
                    ?.takeIf { temp -> temp.isNotEmpty() && !temp.startsWith("--") } != null
            }
            ?.takeIf { navController.isCurrentDestination(R.id.dest_ForecastFragment) }
            ?.let { ForecastFragmentDirections.actionForecastFragmentToTenkijpLivedFragment(it) }
            ?.let(navController::navigate)
    }
}
