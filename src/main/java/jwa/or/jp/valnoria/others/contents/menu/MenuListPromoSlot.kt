/*
 * Shows RelatedApps for the activity only when isSugotoku() returns false; otherwise the slot
 * renders nothing.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import androidx.compose.runtime.Composable
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.contents.menu.subview.RelatedApps

class MenuListPromoSlot(
    private val activity: Activity
) {
    @Composable
    fun render() {
        if (!PlatformHolder.instance.isSugotoku()) {
            RelatedApps(activity)
        }
    }
}
