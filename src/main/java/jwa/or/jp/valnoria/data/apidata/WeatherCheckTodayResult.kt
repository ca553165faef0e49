/*
 * Holds the decoded result of today's weather check: a date, a consecutive-access day count read
 * from the snake_case JSON key, and one reward status per time of day.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherCheckTodayResult(
    val date: String,
    @SerialName("consecutive_accessed_days") val consecutiveAccessedDays: Int,
    val rewards: Rewards
): ApiData {
    /**
     * Nested so that each of the three time slots carries its own status.
     */
    @Serializable
    data class Rewards(
        val morning: WeatherCheckStatus,
        val afternoon: WeatherCheckStatus,
        val night: WeatherCheckStatus,
    )
}
