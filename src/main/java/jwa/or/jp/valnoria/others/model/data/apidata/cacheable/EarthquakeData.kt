/*
 * Models an earthquake payload for Gson: one entry singled out for display, the full entry list
 * and a timestamp. Each entry is mapped from snake_case JSON keys. Every entry field stays a
 * String, magnitude and levels included, so numeric use needs parsing elsewhere.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

data class EarthquakeData(
        @SerializedName("display_entry")
        val displayEntry: Entry,
        @SerializedName("entries")
        val entryList: List<Entry>,
        @SerializedName("timestamp")
        val timestamp: String
): CacheableData() {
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
