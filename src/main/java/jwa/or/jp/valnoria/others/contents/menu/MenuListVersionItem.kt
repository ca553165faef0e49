/*
 * Builds a version line from the appVersionFormat string and passes it to showCopyrights.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import androidx.compose.runtime.Composable
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.menu.subview.showCopyrights

class MenuListVersionItem(
    private val activity: Activity
) {
    @Composable
    fun render() {
        // isSugotoku() chooses between two fixed version strings, and getString formats the chosen
        // one into appVersionFormat.
        val versionName = if (PlatformHolder.instance.isSugotoku()) {
            activity.getString(AppResources.StringIds.appVersionFormat, "2.0.1")
        } else {
            activity.getString(AppResources.StringIds.appVersionFormat, "2.35.0")
        }
        showCopyrights(versionName)
    }
}
