package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.webkit.JavascriptInterface

import androidx.compose.runtime.MutableState

// JavaScript bridge through which the page reports a finished registration
class RegistrationCompleteBridge(private val state: MutableState<Boolean>) {
    /**
     * The message is ignored. Any call from the page shows the dialog.
     */
    @JavascriptInterface
    fun showMessage(message: String) {
        state.value = true
    }
}
