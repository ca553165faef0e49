/*
 * Gson maps the daily weather-check result onto these types: the date stays a raw string, next to
 * a consecutive-access day count and a reward status for each time slot.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class WeatherCheckTodayResult(
    @SerializedName("date")
    val date: String,
    @SerializedName("consecutive_accessed_days")
    val consecutiveAccessedDays: Int,
    @SerializedName("rewards")
    val rewards: Rewards,
) : ApiData {
    /**
     * There are exactly three slots, morning, afternoon and night, each holding one
     * WeatherCheckStatus.
     */
    data class Rewards(
        @SerializedName("morning")
        val morning: WeatherCheckStatus,
        @SerializedName("afternoon")
        val afternoon: WeatherCheckStatus,
        @SerializedName("night")
        val night: WeatherCheckStatus,
    )
}
