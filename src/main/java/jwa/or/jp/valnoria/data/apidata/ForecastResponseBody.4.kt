package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForecastResponseBody(
    val pref: String,
    val area: String,
    @SerialName("bosai_code") val bosaiCode: String,
    @SerialName("weather_code") val weatherCode: String,
    val time: String,
    val underConstruction: String,
    val timeSeries: TimeSeries,
    val fourteendays: Fourteendays,
    val newsline: String,
    val announce: String,
    val weatherEntries: List<WeatherEntry>?
) : ApiData {
    @Serializable
    data class Fourteendays(
        val catchphrase: String,
        val dates: String,
        val pressure: String,
        val caution: String,
        val health: String,
        val length: String,
        val preparation: String,
        val landSlide: String,
        val forecast: List<Entry>
    ) {
        /**
         * All fields, temperatures included, are held as strings, so any arithmetic needs
         * conversion first.
         */
        @Serializable
        data class Entry(
            val dt: String,
            val dy: String,
            val holy: String,
            val wh: String,
            val wt: String,
            @SerialName("min_t") val minT: String,
            @SerialName("max_t") val maxT: String,
            @SerialName("p_day") val pDay: String,
            val acc: String,
            val asf: String,
            val sr: String,
            val ss: String,
            @SerialName("weather_entries") val weatherEntries: List<WeatherEntry>,
            @SerialName("temp_entries") val tempEntries: List<TempEntry>,
        ) {
            @Serializable
            data class TempEntry(
                val hh: String,
                val tp: String,
                val hm: String,
                val wd: String,
                val ws: String
            )

            /**
             * phen is the only field here that may be null.
             */
            @Serializable
            data class WeatherEntry(
                val weather: String,
                val detail: String,
                val phen: String?,
                val prow: String,
                val w: String,
                val wid: String,
                val wpr: String,
                val wptyp: String,
                val wp: String,
                val wp_param: String
            )
        }
    }

}
