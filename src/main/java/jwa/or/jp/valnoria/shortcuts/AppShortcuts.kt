/*
 * Registers launcher shortcuts that open GouuRadarActivity, ChartParentActivity,
 * EarthquakeActivity and ReadingActivity directly. setup builds one ShortcutInfo per screen from
 * string and drawable resources and collects them in a list. It then hands the whole list to the
 * system ShortcutManager in one call. It keeps no state of its own, so calling it again rebuilds
 * the same set.
 */
package jwa.or.jp.valnoria.shortcuts

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.chart.ChartParentActivity
import jwa.or.jp.valnoria.contents.earthquake.EarthquakeActivity
import jwa.or.jp.valnoria.contents.gouu.GouuRadarActivity
import jwa.or.jp.valnoria.contents.reading.ReadingActivity

object AppShortcuts {

    fun setup(app : Application) {
        // ShortcutManager exists only from API level 25, so on older devices setup does nothing
        // and no shortcut is registered.
        if (25 <= Build.VERSION.SDK_INT) {
            val context: Context = app
            val shortcutManager: ShortcutManager = ContextCompat.getSystemService(context, ShortcutManager::class.java)!!
            if (25 <= Build.VERSION.SDK_INT) {
                val shortcuts  = ArrayList<ShortcutInfo>()
                // The id string is the key the launcher knows this shortcut by; changing it makes
                // the system treat it as a different shortcut rather than an updated one.
                shortcuts += ShortcutInfo.Builder(context, "shortcuts_gou")
                                    .setShortLabel(app.getString(R.string.shortcuts_amagumo_radar_label))
                                    .setLongLabel(app.getString(R.string.shortcuts_amagumo_radar_long_label))
                                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcuts_amagumo_radar))
                                    .setIntent(Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, GouuRadarActivity::class.java))
                                    .build()
                // Each shortcut intent pairs ACTION_MAIN with an explicit activity class, because
                // the platform rejects a shortcut intent that has no action; Uri.EMPTY leaves the
                // data part blank.
                shortcuts += ShortcutInfo.Builder(context, "shortcuts_chart")
                                    .setShortLabel(app.getString(R.string.shortcuts_chart_label))
                                    .setLongLabel(app.getString(R.string.shortcuts_chart_long_label))
                                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcuts_chart))
                                    .setIntent(Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, ChartParentActivity::class.java))
                                    .build()
                shortcuts += ShortcutInfo.Builder(context, "shortcuts_earthquake")
                                    .setShortLabel(app.getString(R.string.shortcuts_earthquake_label))
                                    .setLongLabel(app.getString(R.string.shortcuts_earthquake_long_label))
                                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcuts_earthquake))
                                    .setIntent(Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, EarthquakeActivity::class.java))
                                    .build()
                shortcuts += ShortcutInfo.Builder(context, "shortcuts_reading")
                                    .setShortLabel(app.getString(R.string.shortcuts_reading_label))
                                    .setLongLabel(app.getString(R.string.shortcuts_reading_long_label))
                                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcuts_reading))
                                    .setIntent(Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, ReadingActivity::class.java))
                                    .build()
                // Assigning dynamicShortcuts replaces the app's whole set of dynamic shortcuts
                // with this list, so running setup again leaves the same four rather than adding
                // copies.
                shortcutManager.dynamicShortcuts = shortcuts
            }
        }
    }
}
