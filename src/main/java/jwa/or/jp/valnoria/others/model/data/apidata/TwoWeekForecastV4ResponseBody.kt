/*
 * Maps a JSON forecast response onto Kotlin data classes through Gson's SerializedName keys. The
 * top-level body holds a FourteenDaysPoint, whose daily_entries list yields DailyEntry objects,
 * each carrying its own point_entries list of PointEntry objects. Every leaf value is kept as a
 * String, with no parsing or conversion.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys through each SerializedName, so a Kotlin property can be renamed without
 * changing which key it reads.
 */
data class TwoWeekForecastV4ResponseBody(

    @SerializedName("type")
    val type: String,

    @SerializedName("fourteendays_point")
    val fourteendaysPoint: FourteenDaysPoint,

    @SerializedName("current_hour")
    val currentHour: String,

    @SerializedName("property")
    val property: Property,

    @SerializedName("timestamp")
    val timestamp: String
) : ApiData {
    /**
     * The list keeps the element order of the daily_entries JSON array.
     */
    data class FourteenDaysPoint(
        @SerializedName("daily_entries")
        val dailyEntries: List<DailyEntry>
    ) {
        /**
         * wh appears both here and on PointEntry, as separate fields read from different nesting
         * levels.
         */
        data class DailyEntry(
            @SerializedName("dt")
            val dt: String,

            @SerializedName("dy")
            val dy: String,

            @SerializedName("holy")
            val holy: String,

            @SerializedName("wh")
            val wh: String,

            @SerializedName("acc")
            val acc: String,

            @SerializedName("asf")
            val asf: String,

            @SerializedName("point_entries")
            val pointEntries: List<PointEntry>
        ) {
            data class PointEntry(
                @SerializedName("hh")
                val hh: String,

                @SerializedName("wh")
                val wh: String,

                @SerializedName("tp")
                val tp: String,

                @SerializedName("pp")
                val pp: String,

                @SerializedName("pc")
                val pc: String,

                @SerializedName("pr")
                val pr: String,

                @SerializedName("hm")
                val hm: String,

                @SerializedName("ws")
                val ws: String,

                @SerializedName("wd")
                val wd: String,

                @SerializedName("wt")
                val wt: String,

                @SerializedName("as")
                val `as`: String,

                @SerializedName("asr")
                val asr: String,

                @SerializedName("sr")
                val sr: String,

                @SerializedName("ss")
                val ss: String,

                @SerializedName("past")
                val past: String,
            )
        }
    }

    /**
     * Holds the jiscode and name read from the response's property object.
     */
    data class Property(
        @SerializedName("jiscode")
        val jiscode: String,

        @SerializedName("name")
        val name: String
    )
}
