/*
 * Models a multi-day forecast for one city as cacheable data read by Gson: a type, a timestamp, a
 * Property naming the city by JIS code, and one Entry per day.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

data class ForecastDaysWidgetData(
    @SerializedName("type") val dataType: String,
    @SerializedName("entries") val entryList: List<Entry>,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("property") val property: Property
) : CacheableData() {
    data class Property(
        @SerializedName("jiscode") val jisCode: Int,
        @SerializedName("name") val cityName: String
    )

    /**
     * Each day's fields, temperatures included, are kept as the Strings sent, so callers must
     * parse any numbers themselves.
     */
    data class Entry(
        @SerializedName("dt") val date: String,
        @SerializedName("dy") val youbi: String,
        @SerializedName("wh") val weatherIconName: String,
        @SerializedName("max_t") val maxTemp: String,
        @SerializedName("min_t") val minTemp: String,
        @SerializedName("p_day") val pDay: String
    )
}
