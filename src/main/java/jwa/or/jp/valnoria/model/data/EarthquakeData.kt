/*
 * Gson binding for an earthquake feed: one entry chosen for display, the full entry list and a
 * timestamp string, with JSON snake_case keys mapped through @SerializedName.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

data class EarthquakeData(
    @SerializedName("display_entry")
    val displayEntry: Entry,
    @SerializedName("entries")
    val entryList: List<Entry>,
    @SerializedName("timestamp")
    val timestamp: String
) {
    /**
     * Every field, including magnitude, level and datetime, stays a raw string, so any parsing or
     * comparison happens in the code that reads an entry.
     */
    data class Entry(
        @SerializedName("center_name")
        val centerName: String,
        @SerializedName("magnitude")
        val magnitude: String,
        @SerializedName("permalink")
        val permalink: String,
        @SerializedName("headline_text")
        val headlineText: String,
        @SerializedName("forecast_comment")
        val forecastComment: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("max_level")
        val maxLevel: String,
        @SerializedName("max_level_text")
        val maxLevelText: String,
        @SerializedName("outbreak_datetime")
        val outbreakDatetime: String
    )
}
