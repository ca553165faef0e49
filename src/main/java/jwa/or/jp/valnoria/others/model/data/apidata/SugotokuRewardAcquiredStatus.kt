/*
 * Models a reward acquired-status response decoded with Gson, where each SerializedName annotation
 * binds a snake_case JSON key to its camelCase property.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * Only errorMessage and targetMonth are nullable; todayPointTimestamp is held as a Long, unlike
 * the Int counters.
 */
data class SugotokuRewardAcquiredStatus(
        @SerializedName("status_code")
        val statusCode: Int,
        @SerializedName("error_message")
        val errorMessage: String?,
        @SerializedName("target_month")
        val targetMonth: String?,
        @SerializedName("max_days")
        val maxDays: Int,
        @SerializedName("days")
        val days: Int,
        @SerializedName("total_point")
        val totalPoint: Int,
        @SerializedName("today_point")
        val todayPoint: Int,
        @SerializedName("today_point_timestamp")
        val todayPointTimestamp: Long,
) : ApiData
