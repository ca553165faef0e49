/*
 * Callback that hands its Boolean state to setDetailOpen with true on each invocation.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.MutableState

internal class CloseDialogAction(private val dialogState: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        setDetailOpen(dialogState, true)
    }
}
