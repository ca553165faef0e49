/*
 * Holds an earthquake payload that Gson reads, with snake_case JSON keys mapped to camelCase
 * properties through SerializedName: one entry singled out under "display_entry", the full
 * "entries" list and a "timestamp".
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class EarthquakeData(
    @SerializedName("display_entry")
    val displayEntry: Entry,
    @SerializedName("entries")
    val entryList: List<Entry>,
    @SerializedName("timestamp")
    val timestamp: String
) : ApiData {

    /**
     * Magnitude, level and outbreak datetime stay as text, so any numeric comparison or date
     * handling must parse them first.
     */
    @StabilityInferred(parameters = 1)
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
        val outbreakDatetime: String,
    )

}
