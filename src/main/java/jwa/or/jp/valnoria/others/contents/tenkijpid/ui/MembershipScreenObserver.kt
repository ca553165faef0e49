/*
 * Watches lifecycle events for the membership information screen. On resume it notifies the view
 * model first and then logs a screen-view analytics event.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents

internal class MembershipScreenObserver(
    private val viewModel: MembershipInformationViewModel,
    private val activity: Activity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other events are ignored, and because ON_RESUME fires on every return to the
        // foreground, the view model notification and the screen-view log repeat on every return.
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.onResume()

            FirebaseManager.instance.sendScreenViewEvent(ScreenViewEvents.MEMBERSHIP_INFORMATION_SCREEN.screenName)
        }
    }
}
