/*
 * Describes the JSON chart response as Gson-mapped classes: a general condition text and three
 * chart feeds (weather, satellite and PM2.5), each with an entry list, its most recent entry and a
 * release time, plus the response type and timestamp.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * JSONデータと合致させるためのデータクラス。
 */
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
    val timestamp: String
) : ApiData {
    /**
     * Several Kotlin names differ from the JSON keys: "body" fills summary and "public_datetime"
     * fills releaseDate.
     */
    data class GeneralCondition(
        @SerializedName("title")
        val title: String,
        @SerializedName("body")
        val summary: String,
        @SerializedName("public_datetime")
        val releaseDate: String
    )

    /**
     * WeatherChart, SatelliteChart and Pm25Chart have identical field mappings but remain separate
     * types.
     */
    data class WeatherChart(
        @SerializedName("entries")
        val entries: List<String>,
        @SerializedName("recent_entry")
        val recentEntry: String,
        @SerializedName("public_datetime")
        val releaseDate: String
    )

    data class SatelliteChart(
        @SerializedName("entries")
        val entries: List<String>,
        @SerializedName("recent_entry")
        val recentEntry: String,
        @SerializedName("public_datetime")
        val releaseDate: String
    )

    data class Pm25Chart(
        @SerializedName("entries")
        val entries: List<String>,
        @SerializedName("recent_entry")
        val recentEntry: String,
        @SerializedName("public_datetime")
        val releaseDate: String
    )
}
