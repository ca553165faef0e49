/*
 * Describes an earthquake API response for kotlinx.serialization, mapping snake_case JSON keys
 * onto entries, an optional display entry and a timestamp.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only displayEntry has a default, so its key may be absent; a missing entries or timestamp key
 * makes decoding fail.
 */
@Serializable
data class EarthquakeData(
        @SerialName("display_entry")
        val displayEntry: Entry? = null,
        @SerialName("entries")
        val entryList: List<Entry>,
        val timestamp: String
): ApiData {
    /**
     * All fields are required strings, magnitude and levels included, so they are kept as raw
     * text.
     */
    @Serializable
    data class Entry(
            @SerialName("center_name")
            val centerName: String,
            val magnitude: String,
            val permalink: String,
            @SerialName("headline_text")
            val headlineText: String,
            @SerialName("forecast_comment")
            val forecastComment: String,
            val image: String,
            @SerialName("max_level")
            val maxLevel: String,
            @SerialName("max_level_text")
            val maxLevelText: String,
            @SerialName("outbreak_datetime")
            val outbreakDatetime: String
    )
}
