/*
 * Describes a multi-day forecast payload for Gson to fill: a type, a timestamp, a city property
 * and a list of per-day entries. Each @SerializedName string must match the JSON key, while the
 * Kotlin property name beside it may differ.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

data class ForecastDaysWidgetData(
        @SerializedName("type")
        val dataType: String,
        @SerializedName("entries")
        val entryList: List<Entry>,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("property")
        val property: Property
) {

    data class Property(
            @SerializedName("jiscode")
            val jisCode: Int,
            @SerializedName("name")
            val cityName: String
    )

    /**
     * Every field here, temperatures included, is a String, so callers must parse values before
     * doing arithmetic.
     */
    data class Entry(
            @SerializedName("dt")
            val date: String,
            @SerializedName("dy")
            val youbi: String,
            @SerializedName("wh")
            val weatherIconName: String,
            @SerializedName("max_t")
            val maxTemp: String,
            @SerializedName("min_t")
            val minTemp: String,
            @SerializedName("p_day")
            val pDay: String
    )
}
