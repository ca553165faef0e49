/*
 * Wraps the Observation composable as a menu slot, passing the activity and string callback
 * through unchanged.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.menu.subview.Observation

class MenuListAccountSlot(
    private val activity: Activity,
    private val callback: (String) -> Unit
) {
    @Composable
    fun render() {
        Observation(activity, callback)
    }
}
