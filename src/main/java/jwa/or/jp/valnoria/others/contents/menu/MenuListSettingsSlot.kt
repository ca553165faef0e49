/*
 * Renders the WeatherForecast composable, passing the activity and string callback through
 * unchanged, with no logic of its own.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.menu.subview.WeatherForecast

class MenuListSettingsSlot(
    private val activity: Activity,
    private val callback: (String) -> Unit
) {
    @Composable
    fun render() {
        WeatherForecast(activity, callback)
    }
}
