/*
 * Wraps one earthquake entry for a list row, deriving an icon name from its maximum level and
 * opening the entry's permalink on click.
 */
package jwa.or.jp.valnoria.model.data

import android.view.View

import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab

data class EarthquakeItemViewData(
    val adFlag: Boolean,
    val earthquakeEntry: EarthquakeData.Entry
) {
    /**
     * Computed once at construction: level_1 to level_7 map to names such as
     * icon_earthquake_level_5_minus, while any other string, such as level_5, yields null.
     */
    val maxLevelIconName =
        if (earthquakeEntry.maxLevel == "level_1"
            || earthquakeEntry.maxLevel == "level_2"
            || earthquakeEntry.maxLevel == "level_3"
            || earthquakeEntry.maxLevel == "level_4"
            || earthquakeEntry.maxLevel == "level_5_minus"
            || earthquakeEntry.maxLevel == "level_5_plus"
            || earthquakeEntry.maxLevel == "level_6_minus"
            || earthquakeEntry.maxLevel == "level_6_plus"
            || earthquakeEntry.maxLevel == "level_7"
        ) {
            "icon_earthquake_${earthquakeEntry.maxLevel}"
        } else {
            null
        }

    fun onClick(view: View) {
        // Hands the clicked view's context and the entry's permalink to the shared tab launcher.
        MyChromeCustomTab.instance.launch(view.context, earthquakeEntry.permalink)
    }
}
