/*
 * Stateless singleton observer: it does nothing until it is added to a Lifecycle, and because
 * source is ignored, one instance can serve several owners.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents

// Sends the screen view event each time the screen is resumed
internal object ResumeScreenViewObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other events are ignored, so only resumes are logged.
        if (event == Lifecycle.Event.ON_RESUME) {
            FirebaseManager.instance
                .sendScreenViewEvent(ScreenViewEvents.MY_ELTAVIK_SCREEN.screenName)
        }
    }

}
