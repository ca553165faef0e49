package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so kotlinx.serialization treats each key as required and
 * decoding fails when any is absent.
 * The members that only another version's body carries (pref ... weatherEntries) are optional,
 * so this version's body still decodes; the same holds for such members of the nested classes.
 */
@Serializable
data class ForecastResponseBody(
    val type: String,
    val timestamp: String,
    val property: Property,
    val days: Days,
    val point: Point,
    val fourteendays: Fourteendays,
    val indexes: Indexes,
    val pref: String? = null,
    val area: String? = null,
    @SerialName("bosai_code") val bosaiCode: String? = null,
    @SerialName("weather_code") val weatherCode: String? = null,
    val time: String? = null,
    val underConstruction: String? = null,
    val timeSeries: TimeSeries? = null,
    val newsline: String? = null,
    val announce: String? = null,
    val weatherEntries: List<Fourteendays.Entry.WeatherEntry>? = null
) : ApiData {

    /**
     * An empty entries list decodes fine, but a missing entries key does not.
     * Days has no fields of its own; it only groups Entry.
     */
    @Serializable
    data class Days(
        val entries: List<Entry>
    ) {

        /**
         * Every field is a String, so callers must parse numeric values themselves and cope with
         * text that is not a number.
         * Every field except uv is non-null with no default, so a missing key or a JSON null makes
         * decoding fail. Temperatures and pressures stay strings, so decoding parses no numbers.
         */
        @Serializable
        data class Entry(
            // Date data.
            val ds: String,
            val dt: String,
            val dy: String,
            val holy: String,
            // Weather info data.
            val s24: String,
            val wt: String,
            val wh: String,
            // Temperature data.
            val minT: String,
            val maxT: String,
            val minTD: String,
            val maxTD: String,
            // Rain fall data.
            val pAm: String,
            val pPm: String,
            val pAmStr: String,
            val pPmStr: String,
            val pZero: String,
            val pSix: String,
            val pTwelve: String,
            val pEighteen: String,
            val pDay: String,
            val indexStr: String,
            // UV index; may be absent.
            val uv: String?,
            // Atmospheric pressure data.
            val maxHpa: String,
            val minHpa: String,
            val pressure: String,
        )
    }

    @Serializable
    data class Property(
        val jiscode: String,
        val name: String,
    )

    /**
     * The current_index key is kept as a string; callers must convert it before using it as a
     * position in entries.
     */
    @Serializable
    data class Point(
        @SerialName("current_index")
        val currentIndex: String,
        val entries: List<Entry>
    ) {
        // One forecast entry; every value is kept as the raw string from the response.
        @Serializable
        data class Entry(
            val hh: String,
            val wh: String,
            val tp: String,
            val tr: String,
            val hm: String,
            val pc: String,
            val pr: String,
            val pp: String,
            val wd: String,
            val ws: String,
            val sr: String,
            val ss: String,
            val hpa: String,
            val pressure: String
        )
    }

    /**
     * 14-day forecasts. Inside this class, Entry resolves to Fourteendays.Entry, not Days.Entry.
     */
    @Serializable
    data class Fourteendays(
        @SerialName("weekend_comment")
        val weekendComment: String,
        val entries: List<Entry>,
        val catchphrase: String? = null,
        val dates: String? = null,
        val pressure: String? = null,
        val caution: String? = null,
        val health: String? = null,
        val length: String? = null,
        val preparation: String? = null,
        val landSlide: String? = null,
        val forecast: List<Entry>? = null
    ) {
        /**
         * Every field lacks a default, so decoding fails when any key is absent; numeric values
         * are kept as strings. All fields, temperatures included, are held as strings, so any
         * arithmetic needs conversion first.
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
             * Only wh may hold null. `as` needs backquotes because it is a Kotlin keyword, and the
             * serialized key is still "as". The other version's members (weather ... wp_param)
             * are optional; there phen was the only field that may be null.
             */
            @Serializable
            data class WeatherEntry(
                val hh: String,
                val wh: String?,
                val wt: String,
                val pp: String,
                val pc: String,
                val `as`: String,
                val weather: String? = null,
                val detail: String? = null,
                val phen: String? = null,
                val prow: String? = null,
                val w: String? = null,
                val wid: String? = null,
                val wpr: String? = null,
                val wptyp: String? = null,
                val wp: String? = null,
                val wp_param: String? = null
            )
        }
    }

    /**
     * The JSON object under the key "indexes" is decoded into indexes. Every index is non-null
     * and has no default, so decoding fails if any of these keys is missing or null. A new
     * category must be added here before it can be read.
     */
    @Serializable
    data class Indexes(
        val mosquito: Index,
        @SerialName("room_drying")
        val roomDrying: Index,
        val pollen: Index,
        @SerialName("skin_dried")
        val skinDried: Index,
        val quilt: Index,
        val carwashing: Index,
        @SerialName("uv_index_ranking")
        val uvIndexRanking: Index,
        val leisure: Index,
        val umbrella: Index,
        @SerialName("freezing_water")
        val freezingWater: Index,
        val dress: Index,
        @SerialName("starry_sky")
        val starrySky: Index,
        @SerialName("hot_pot")
        val hotPot: Index,
        @SerialName("skin_spot")
        val skinSpot: Index,
        val reibo: Index,
        val cough: Index,
        @SerialName("self_temp")
        val selfTemp: Index,
        val sweat: Index,
        val heatshock: Index,
        val discomfort: Index,
        val disinfect: Index,
        @SerialName("cloth_dried")
        val clothDried: Index,
        val frost: Index,
        @SerialName("ice_cream")
        val iceCream: Index,
        @SerialName("gap_temp")
        val gapTemp: Index,
        val sleep: Index,
        val heatstroke: Index,
        val odekake: Index,
        val danbo: Index,
        @SerialName("particulate_matter")
        val particulateMatter: Index,
        val beer: Index,
        @SerialName("throat_lozenge")
        val throatLozenge: Index
    ) {

        /**
         * url is required, while telop and rank also accept JSON null. A missing or null url makes
         * decoding of the whole response fail.
         */
        @Serializable
        data class Index(
            val url: String,
            val telop: String?,
            val rank: String?
        )
    }

    // The other version's time series; no caller reads a member of it.
    @Serializable
    class TimeSeries
}
