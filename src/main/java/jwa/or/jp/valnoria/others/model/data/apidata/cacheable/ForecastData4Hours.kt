/*
 * Gson maps a forecast JSON payload into nested data classes: a top-level record with the
 * fourteen-day block, a location property and a timestamp, where each day holds its hourly point
 * entries. @SerializedName binds the short JSON keys to readable property names, and fields
 * without it use their own names as keys.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

data class ForecastData4Hours(
    @SerializedName("fourteendays_point")
    val fourteenDaysForecast: FourteenDaysForecast,
    val property: Property,
    val timestamp: String,
) : CacheableData() {

    data class FourteenDaysForecast(
        @SerializedName("current_hour")
        val currentHour: String,
        @SerializedName("daily_entries")
        val dailyDataList: List<DaysData>
        )

    /**
     * One forecast day, whose hourly entries are read from the point_entries array.
     */
    data class DaysData (
        @SerializedName("dt")
        val date: String,
        @SerializedName("dy")
        val dayOfWeek: String,
        @SerializedName("holy")
        val isHolyDay: String,
        @SerializedName("wh")
        val weatherIconIdName: String,
        @SerializedName("acc")
        val acc: String,
        @SerializedName("point_entries")
        val pointEntryList: List<HoursData>
    )

    /**
     * Numeric readings such as temperature and wind speed are kept as text, so callers must parse
     * them before doing arithmetic.
     */
    data class HoursData (
        @SerializedName("hh")
        val hourText: String,
        @SerializedName("wh")
        val weatherIconIdName: String,
        @SerializedName("tp")
        val temperature: String,
        @SerializedName("hm")
        val humidity: String,
        @SerializedName("pc")
        val precipitation: String,
        @SerializedName("pr")
        val precipitationRank: String,
        @SerializedName("pp")
        val precipitationProbability: String,
        @SerializedName("ws")
        val windSpeed: String,
        @SerializedName("wd")
        val windIconIdName: String,
    )

    data class Property(
        val name: String,
        val jiscode: String,
    )
}
