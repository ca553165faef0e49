/*
 * Shows SugotokuTerms with the activity and string callback only when isSugotoku() is true;
 * otherwise render emits nothing.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import androidx.compose.runtime.Composable
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.contents.menu.subview.SugotokuTerms

class MenuListFeatureSlot(
    private val activity: Activity,
    private val callback: (String) -> Unit
) {
    @Composable
    fun render() {
        // This is the opposite check from the banner and promo slots.
        if (PlatformHolder.instance.isSugotoku()) {
            SugotokuTerms(activity, callback)
        }
    }
}
