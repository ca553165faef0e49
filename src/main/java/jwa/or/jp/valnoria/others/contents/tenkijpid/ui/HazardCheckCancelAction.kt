package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/** Logs the cancel tap of the introduction dialog, then runs [onCancel]. */
internal class HazardCheckCancelAction(private val onCancel: () -> Unit) : () -> Unit {
    override fun invoke() {
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.MYBOUSAI_INTRODUCTION_DIALOG_CANCEL_BUTTON,
        )
        // The event is sent before [onCancel] runs, so the tap is logged even if the callback
        // closes the dialog.
        onCancel()
    }
}
