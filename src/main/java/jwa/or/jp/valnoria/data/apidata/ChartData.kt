/*
 * Decodes one JSON payload into immutable values with kotlinx.serialization, mapping snake_case
 * keys to property names through SerialName.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties are non-null and have no defaults, so decoding fails when any key is absent;
 * timestamp has no SerialName, so its JSON key is its own name.
 */
@Serializable
data class ChartData(
    @SerialName("type") val dataType: String,
    @SerialName("generalcondition") val generalCondition: GeneralCondition,
    @SerialName("chart") val weatherChart: WeatherChart,
    @SerialName("satellite") val satelliteChart: SatelliteChart,
    @SerialName("particulate_matter") val pm25Chart: Pm25Chart,
    val timestamp: String
) : ApiData {


    /**
     * The JSON body key is decoded into summary.
     */
    @Serializable
    data class GeneralCondition(
        @SerialName("title") val title: String,
        @SerialName("body") val summary: String,
        @SerialName("public_datetime") val releaseDate: String
    )

    /**
     * Uses the same keys as the other two chart classes, so one JSON layout decodes into any of
     * them.
     */
    @Serializable
    data class WeatherChart(
        val entries: List<String>,
        @SerialName("recent_entry") val recentEntry: String,
        @SerialName("public_datetime") val releaseDate: String
    )

    @Serializable
    data class SatelliteChart(
        val entries: List<String>,
        @SerialName("recent_entry") val recentEntry: String,
        @SerialName("public_datetime") val releaseDate: String
    )

    /**
     * Decoded from the particulate_matter key, with the same shape as WeatherChart.
     */
    @Serializable
    data class Pm25Chart(
        val entries: List<String>,
        @SerialName("recent_entry") val recentEntry: String,
        @SerialName("public_datetime") val releaseDate: String
    )


}
