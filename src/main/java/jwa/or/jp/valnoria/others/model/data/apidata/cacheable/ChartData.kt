/*
 * Gson model of a chart response: a type string, a general-condition text block, weather,
 * satellite and particulate-matter chart groups, and a timestamp, each read from its JSON key
 * through @SerializedName. As a CacheableData subclass, it finds its cache type by its class.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

data class ChartData(
    @SerializedName("type")
    val dataType: String,

    @SerializedName("generalcondition")
    val generalCondition: GeneralCondition,

    @SerializedName("chart")
    val weatherChart: WeatherChart,

    @SerializedName("satellite")
    val satelliteChart: SatelliteChart,

    @SerializedName("particulate_matter")
    val pm25Chart: Pm25Chart,

    @SerializedName("timestamp")
    val timestamp: String,
) : CacheableData() {

    data class GeneralCondition(
        @SerializedName("title")
        val title: String,
        @SerializedName("body")
        val summary: String,
        @SerializedName("public_datetime")
        val releaseDate: String,
    )

    /**
     * The three chart groups share one shape: a list of entry strings, the latest entry and a
     * release datetime. All of these stay raw strings and are never parsed.
     */
    data class WeatherChart(
        @SerializedName("entries")
        val entries: List<String>,
        @SerializedName("recent_entry")
        val recentEntry: String,
        @SerializedName("public_datetime")
        val releaseDate: String,
    )

    data class SatelliteChart(
        @SerializedName("entries")
        val entries: List<String>,
        @SerializedName("recent_entry")
        val recentEntry: String,
        @SerializedName("public_datetime")
        val releaseDate: String,
    )

    data class Pm25Chart(
        @SerializedName("entries")
        val entries: List<String>,
        @SerializedName("recent_entry")
        val recentEntry: String,
        @SerializedName("public_datetime")
        val releaseDate: String,
    )
}
