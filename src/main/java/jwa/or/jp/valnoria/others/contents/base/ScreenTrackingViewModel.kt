/*
 * A base view model that reports a screen view through FirebaseManager. Each call to trackScreen
 * or onResume sends one report. A null screenViewEvents turns reporting off.
 */
package jwa.or.jp.valnoria.others.contents.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents

abstract class ScreenTrackingViewModel(
    app: Application,
    private val screenViewEvents: ScreenViewEvents?,
) : AndroidViewModel(app), BaseMarker {
    override fun trackScreen() {
        // When no events object was supplied, nothing is sent.
        screenViewEvents?.let {
            FirebaseManager.getInstance().sendCurrentScreenName(it)
        }
    }

    /** A screen coming back to the foreground reports its view again. */
    open fun onResume() = trackScreen()
}
