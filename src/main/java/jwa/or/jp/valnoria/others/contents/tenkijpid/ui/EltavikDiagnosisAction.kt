package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class EltavikDiagnosisAction(
    private val activity: Activity,
    private val url: String,
    private val navController: NavController,
    private val onConfirm: () -> Unit
) : () -> Unit {

    /**
     * All three events are sent before navigating. onConfirm runs only after navigate returns, so
     * an exception from navigate skips it. The title comes from web_url_eltavik_lp, and the url is
     * passed through unchanged.
     */
    override fun invoke() {
        FirebaseManager.instance
            .sendScreenViewEvent(ScreenViewEvents.ELTAVIK_DIAGNOSIS_BROWSER_SCREEN.screenName)
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION,
            bundleOf(
                SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION.param2Key to "diagnosis_start"
            )
        )
        FirebaseManager.instance
            .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_INTRODUCTION_DIALOG_DIAGNOSIS_BUTTON)
        val title: String = activity.getString(R.string.web_url_eltavik_lp)
        val encodedurl: String = url
        val direction: NavDirections = EltavikNavigation.toWebDirection(title, encodedurl)
        navController.navigate(direction)
        onConfirm()
    }
}
