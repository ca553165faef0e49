/*
 * Holds the forecast API response as a tree of Kotlin data classes that Gson fills from JSON: the
 * root class owns five nested sections, and each section either holds values directly or wraps a
 * list of Entry rows. The @SerializedName strings, not the Kotlin property names, tie each field
 * to its JSON key, so a property can be renamed freely while changing an annotation string unlinks
 * it from the payload. Every leaf value, including ones that read as numbers, times or flags, is
 * kept as a String, so any arithmetic or comparison has to parse it first. Gson fills fields by
 * reflection and does not enforce Kotlin nullability, so a key missing from the JSON can leave
 * even a non-null property holding null at runtime.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * Forecast API response body, mapped by Gson through the serialized names.
 */
data class ForecastResponseBody(
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("property")
    val property: Property,
    @SerializedName("days")
    val days: Days,
    @SerializedName("point")
    val point: Point,
    @SerializedName("fourteendays")
    val fourteendays: Fourteendays,
    @SerializedName("indexes")
    val indexes: Indexes
): ApiData {
    /**
     * Location section of the response; both the code and the display name stay as raw strings.
     */
    data class Property(
        @SerializedName("jiscode")
        val jiscode: String,
        @SerializedName("name")
        val name: String
    )

    /**
     * Wraps the per-day rows; the list keeps the order of the JSON array, and an empty array gives
     * an empty list.
     */
    data class Days(
        @SerializedName("entries")
        val entries: List<Entry>
    ) {
        /**
         * One day row. Among its fields, only uv is declared nullable, so it is the one field
         * whose absence the Kotlin type admits. Temperatures, probabilities and pressures are all
         * strings and need parsing before any numeric use.
         */
        data class Entry(
            @SerializedName("ds")
            val ds: String,
            @SerializedName("dt")
            val dt: String,
            @SerializedName("dy")
            val dy: String,
            @SerializedName("holy")
            val holy: String,
            @SerializedName("s24")
            val s24: String,
            @SerializedName("wt")
            val wt: String,
            @SerializedName("wh")
            val wh: String,
            @SerializedName("min_t")
            val minT: String,
            @SerializedName("max_t")
            val maxT: String,
            @SerializedName("min_t_d")
            val minTD: String,
            @SerializedName("max_t_d")
            val maxTD: String,
            @SerializedName("p_am")
            val pAm: String,
            @SerializedName("p_pm")
            val pPm: String,
            @SerializedName("p_am_str")
            val pAmStr: String,
            @SerializedName("p_pm_str")
            val pPmStr: String,
            @SerializedName("p_zero")
            val pZero: String,
            @SerializedName("p_six")
            val pSix: String,
            @SerializedName("p_twelve")
            val pTwelve: String,
            @SerializedName("p_eighteen")
            val pEighteen: String,
            @SerializedName("p_day")
            val pDay: String,
            @SerializedName("index_str")
            val indexStr: String,
            @SerializedName("uv")
            val uv: String?,
            @SerializedName("max_hpa")
            val maxHpa: String,
            @SerializedName("min_hpa")
            val minHpa: String,
            @SerializedName("pressure")
            val pressure: String
        )
    }

    /**
     * Pairs currentIndex with the point rows; currentIndex is a String like every other value
     * here, so using it to pick a row from entries would need an explicit conversion first.
     */
    data class Point(
        @SerializedName("current_index")
        val currentIndex: String,
        @SerializedName("entries")
        val entries: List<Entry>
    ) {
        /**
         * A separate type from Days.Entry despite the shared simple name, so references from
         * outside the model must qualify it as Point.Entry; it carries an hh field, which
         * Days.Entry lacks, and no min or max values.
         */
        data class Entry(
            @SerializedName("hh")
            val hh: String,
            @SerializedName("wh")
            val wh: String,
            @SerializedName("tp")
            val tp: String,
            @SerializedName("tr")
            val tr: String,
            @SerializedName("hm")
            val hm: String,
            @SerializedName("pc")
            val pc: String,
            @SerializedName("pr")
            val pr: String,
            @SerializedName("pp")
            val pp: String,
            @SerializedName("wd")
            val wd: String,
            @SerializedName("ws")
            val ws: String,
            @SerializedName("sr")
            val sr: String,
            @SerializedName("ss")
            val ss: String,
            @SerializedName("hpa")
            val hpa: String,
            @SerializedName("pressure")
            val pressure: String
        )
    }

    /**
     * Holds the longer-range rows together with weekendComment, a single string for the whole
     * section rather than one per row.
     */
    data class Fourteendays(
        @SerializedName("weekend_comment")
        val weekendComment: String,
        @SerializedName("entries")
        val entries: List<Entry>
    ) {
        /**
         * A day row that nests two lists of its own, weatherEntries and tempEntries. They are
         * independent arrays, so matching them up by hh or by position is left to the caller, and
         * their lengths are not guaranteed to agree.
         */
        data class Entry(
            @SerializedName("dt")
            val dt: String,
            @SerializedName("dy")
            val dy: String,
            @SerializedName("holy")
            val holy: String,
            @SerializedName("wh")
            val wh: String,
            @SerializedName("wt")
            val wt: String,
            @SerializedName("min_t")
            val minT: String,
            @SerializedName("max_t")
            val maxT: String,
            @SerializedName("p_day")
            val pDay: String,
            @SerializedName("acc")
            val acc: String,
            @SerializedName("asf")
            val asf: String,
            @SerializedName("sr")
            val sr: String,
            @SerializedName("ss")
            val ss: String,
            @SerializedName("weather_entries")
            val weatherEntries: List<WeatherEntry>,
            @SerializedName("temp_entries")
            val tempEntries: List<TempEntry>
        ) {
            /**
             * Here wh is nullable, unlike wh in Days.Entry and Point.Entry. The property named as
             * needs backticks because as is a Kotlin keyword, so callers must write entry.`as` to
             * read it.
             */
            data class WeatherEntry(
                @SerializedName("hh")
                val hh: String,
                @SerializedName("wh")
                val wh: String?,
                @SerializedName("wt")
                val wt: String,
                @SerializedName("pp")
                val pp: String,
                @SerializedName("pc")
                val pc: String,
                @SerializedName("as")
                val `as`: String
            )

            /**
             * Temperature-side row within a Fourteendays.Entry; it shares the hh key with
             * WeatherEntry but keeps none of its other fields.
             */
            data class TempEntry(
                @SerializedName("hh")
                val hh: String,
                @SerializedName("tp")
                val tp: String,
                @SerializedName("hm")
                val hm: String,
                @SerializedName("wd")
                val wd: String,
                @SerializedName("ws")
                val ws: String
            )
        }
    }

    data class Indexes(
        @SerializedName("mosquito")
        val mosquito: Index,
        @SerializedName("room_drying")
        val roomDrying: Index,
        @SerializedName("pollen")
        val pollen: Index,
        @SerializedName("skin_dried")
        val skinDried: Index,
        @SerializedName("quilt")
        val quilt: Index,
        @SerializedName("carwashing")
        val carwashing: Index,
        @SerializedName("uv_index_ranking")
        val uvIndexRanking: Index,
        @SerializedName("leisure")
        val leisure: Index,
        @SerializedName("umbrella")
        val umbrella: Index,
        @SerializedName("freezing_water")
        val freezingWater: Index,
        @SerializedName("dress")
        val dress: Index,
        @SerializedName("starry_sky")
        val starrySky: Index,
        @SerializedName("hot_pot")
        val hotPot: Index,
        @SerializedName("skin_spot")
        val skinSpot: Index,
        @SerializedName("reibo")
        val reibo: Index,
        @SerializedName("cough")
        val cough: Index,
        @SerializedName("self_temp")
        val selfTemp: Index,
        @SerializedName("sweat")
        val sweat: Index,
        @SerializedName("heatshock")
        val heatshock: Index,
        @SerializedName("discomfort")
        val discomfort: Index,
        @SerializedName("disinfect")
        val disinfect: Index,
        @SerializedName("cloth_dried")
        val clothDried: Index,
        @SerializedName("frost")
        val frost: Index,
        @SerializedName("ice_cream")
        val iceCream: Index,
        @SerializedName("gap_temp")
        val gapTemp: Index,
        @SerializedName("sleep")
        val sleep: Index,
        @SerializedName("heatstroke")
        val heatstroke: Index,
        @SerializedName("odekake")
        val odekake: Index,
        @SerializedName("danbo")
        val danbo: Index,
        @SerializedName("particulate_matter")
        val particulateMatter: Index,
        @SerializedName("beer")
        val beer: Index,
        @SerializedName("throat_lozenge")
        val throatLozenge: Index
    ) {
        // Only url is declared non-null, while telop and rank are nullable, so callers should
        // handle a missing rank or label before showing or comparing them.
        data class Index(
            @SerializedName("url")
            val url: String,
            @SerializedName("telop")
            val telop: String?,
            @SerializedName("rank")
            val rank: String?
        )
    }
}
