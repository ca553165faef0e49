/*
 * Click handler that pairs an analytics log with a NavController move to a web destination built
 * by EltavikNavigation.toWebDirection. Each invocation repeats both steps, and nothing is kept
 * between calls except the constructor values.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class DiagnoseAgainAction(
    private val activity: Activity,
    private val url: String,
    private val navController: NavController
) : () -> Unit {

    /**
     * Logs the diagnose-again tap before navigating. The title comes from web_url_eltavik, and the
     * url is passed through unchanged.
     */
    override fun invoke() {
        FirebaseManager.instance
            .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_DIAGNOSE_AGAIN_BUTTON)
        val title: String = activity.getString(R.string.web_url_eltavik)
        val encodedurl: String = url
        val direction: NavDirections = EltavikNavigation.toWebDirection(title, encodedurl)
        // If navigate throws, the analytics event above has already been sent and is not undone.
        navController.navigate(direction)
    }

}
