/*
 * Renders showOfficialAccounts for the given activity as one menu slot, with no condition or
 * state.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.menu.subview.showOfficialAccounts

class MenuListSupportSlot(
    private val activity: Activity
) {
    @Composable
    fun render() {
        showOfficialAccounts(activity)
    }
}
