/*
 * Click handler that logs a select-content event, then passes its Boolean state to setSettingsOpen
 * with true.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.MutableState
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class ReadDetailAction(private val mutableState: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        FirebaseManager.instance
            .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_READ_DETAIL_BUTTON)
        // Runs after logging, so the event is recorded even if this call fails.
        setSettingsOpen(mutableState, true)
    }
}
