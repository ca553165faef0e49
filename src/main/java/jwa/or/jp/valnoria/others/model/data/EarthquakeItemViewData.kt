/*
 * Wraps one earthquake entry for list display. It adds an ad flag, an icon name derived from the
 * entry's maximum level, and a click handler that opens the entry's permalink in a custom tab.
 */
package jwa.or.jp.valnoria.others.model.data

import android.view.View
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.data.apidata.EarthquakeData

/**
 * maxLevelIconName is computed once, at construction: maxLevel "level_5_plus" yields
 * "icon_earthquake_level_5_plus", while "level_0" or any other string yields null.
 */
data class EarthquakeItemViewData(
    val adFlag :Boolean,
    val earthquakeEntry: EarthquakeData.Entry) {
    // Icon name only for known intensity levels, otherwise null
    val maxLevelIconName: String? = when (earthquakeEntry.maxLevel) {
        "level_1",
        "level_2",
        "level_3",
        "level_4",
        "level_5_minus",
        "level_5_plus",
        "level_6_minus",
        "level_6_plus",
        "level_7" -> "icon_earthquake_${earthquakeEntry.maxLevel}"
        else -> null
    }

    /**
     * Opens earthquakeEntry.permalink in a custom tab through CustomTabLauncher.getInstance(),
     * using the tapped View's context.
     */
    fun onClick(view: View) {
        CustomTabLauncher.getInstance().openInCustomTab(view.context, earthquakeEntry.permalink)
    }
}
