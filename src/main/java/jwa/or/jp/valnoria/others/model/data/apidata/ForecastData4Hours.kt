/*
 * Gson-mapped forecast response for one point: its name and jiscode, a timestamp, and daily
 * entries that each hold hourly point entries. Every value is kept as the raw string from the
 * JSON, and HoursData sorts each entry as past or current by whether it has a precipitation
 * probability, and as hourly or daily by its weather icon prefix.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * Only fourteenDaysForecast has a SerializedName, so property and timestamp must match their JSON
 * keys exactly, and renaming them would break parsing.
 */
data class ForecastData4Hours(
    @SerializedName("fourteendays_point")
    val fourteenDaysForecast: FourteenDaysForecast,
    val property: Property,
    val timestamp: String
) : ApiData {
    data class Property(
        val name: String,
        val jiscode: String,
    )

    /**
     * dailyDataList keeps the order of the JSON array, and each day's pointEntryList holds that
     * day's hourly entries.
     */
    data class FourteenDaysForecast(
        @SerializedName("current_hour")
        val currentHour: String,
        @SerializedName("daily_entries")
        val dailyDataList: List<DaysData>
    )

    // 日毎の情報(ヘッダ情報＋時間毎の情報)
    data class DaysData(
        @SerializedName("dt")
        val date: String,              // 日付
        @SerializedName("dy")
        val dayOfWeek: String,         // 曜日
        @SerializedName("holy")
        val isHolyDay: String,         // 祝日かどうか
        @SerializedName("wh")
        val weatherIconIdName: String,  // 天気アイコン名
        @SerializedName("acc")
        val acc: String,
        @SerializedName("point_entries")
        val pointEntryList: List<HoursData>
    )

    // 時間毎の情報
    data class HoursData(
        @SerializedName("hh")
        val hourText: String,  // 時間
        @SerializedName("wh")
        val weatherIconIdName: String,  // 天気アイコン名
        @SerializedName("tp")
        val temperature: String,        // 気温
        @SerializedName("hm")
        val humidity: String,           // 湿度
        @SerializedName("pc")
        val precipitation: String,         // 降水量
        @SerializedName("pr")
        val precipitationRank: String,         // 降水量ランク
        @SerializedName("pp")
        val precipitationProbability: String,         // 降水確率
        @SerializedName("ws")
        val windSpeed: String,            // 風速
        @SerializedName("wd")
        val windIconIdName: String      // 風向アイコン名
    ) {
        // 降水確率が空なら過去の時間帯
        fun forecastDateType(): ForecastDateType =
            if (precipitationProbability.isEmpty()) ForecastDateType.PAST
            else ForecastDateType.PRESENT


        // The match is a case-insensitive prefix test, so "Point_01" gives HOURLY, "WEEK_2" gives
        // DAILY, and an empty name or any other prefix gives NODATA.
        fun forecastType(): ForecastType {
            return when {
                weatherIconIdName.lowercase().startsWith("point") -> ForecastType.HOURLY
                weatherIconIdName.lowercase().startsWith("week") -> ForecastType.DAILY
                else -> ForecastType.NODATA
            }
        }
    }

    /**
     * NODATA stands both for a missing icon name and for any prefix that forecastType does not
     * recognise.
     */
    enum class ForecastType {
        HOURLY,   // 1時間毎
        DAILY,    // 1日毎
        NODATA    // データなし
    }
    enum class ForecastDateType {
        PAST,      // 過去
        PRESENT    // 現在以降
    }
}
