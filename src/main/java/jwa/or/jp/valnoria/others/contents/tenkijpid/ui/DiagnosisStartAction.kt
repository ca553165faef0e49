/*
 * Click handler that records two select-content events through FirebaseManager, then moves the
 * NavController to a web destination titled from web_url_eltavik_result, with the constructor url
 * passed as is.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class DiagnosisStartAction(
    private val activity: Activity,
    private val url: String,
    private val navController: NavController
) : () -> Unit {

    /**
     * Logs two events: the after-diagnosis button tap, and the browser transition labelled
     * "diagnosis_start". EltavikDiagnosisAction sends the same label.
     */
    override fun invoke() {
        FirebaseManager.instance
            .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_READ_DETAIL_BUTTON_AFTER_DIAGNOSIS)
        // This event carries an extra bundle keyed by the parameter's param2Key; the event above
        // sends no bundle.
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION,
            bundleOf(
                SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION.param2Key to "diagnosis_start"
            )
        )
        val title: String = activity.getString(R.string.web_url_eltavik_result)
        val encodedurl: String = url
        val direction: NavDirections = EltavikNavigation.toWebDirection(title, encodedurl)
        // Both events are sent before this call, so they are logged even if navigation fails.
        navController.navigate(direction)
    }

}
