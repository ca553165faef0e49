/*
 * Describes the JSON body of a two-week forecast reply as kotlinx.serialization classes. The
 * top-level body holds a fourteendays_point object, which holds a daily_entries array, and each
 * daily entry holds a point_entries array; a separate property object carries jiscode and name.
 * @SerialName maps the JSON's snake_case keys onto camelCase properties.
 */
package jwa.or.jp.valnoria.data.apidata

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so decoding throws if any of these keys is absent.
 */
@Serializable
data class TwoWeekForecastResponseBody(
    val type: String,
    @SerialName("fourteendays_point")
    val fourteendaysPoint: FourteenDaysPoint,
    @SerialName("current_hour")
    val currentHour: String,
    val property: Property,
    val timestamp: String
): ApiData{
    @SuppressLint("UnsafeOptInUsageError")
    @Serializable
    data class FourteenDaysPoint(
        @SerialName("daily_entries")
        val dailyEntries: List<DailyEntry>
    ){
        /**
         * Both day-level and point-level values stay Strings, so any numeric or date parsing is
         * left to callers.
         */
        @Serializable
        @SuppressLint("UnsafeOptInUsageError")
        data class DailyEntry(
            val dt: String,
            val dy: String,
            val holy: String,
            val wh: String,
            val acc: String,
            val asf: String,
            @SerialName("point_entries")
            val pointEntries: List<PointEntry>
        ){
            /**
             * `as` needs backticks because it is a Kotlin keyword; its serialized key is still as.
             */
            @Serializable
            @SuppressLint("UnsafeOptInUsageError")
            data class PointEntry(
                val hh: String,
                val wh: String,
                val tp: String,
                val pp: String,
                val pc: String,
                val pr: String,
                val hm: String,
                val ws: String,
                val wd: String,
                val wt: String,
                val `as`: String,
                val asr: String,
                val sr: String,
                val ss: String,
                val past: String
            )
        }
    }
    @Serializable
    @SuppressLint("UnsafeOptInUsageError")
    data class Property(
        val jiscode: String,
        val name: String
    )
}
