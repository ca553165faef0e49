/*
 * Banner for a daily weather-check campaign and the period in which it is shown.
 */
package jwa.or.jp.valnoria.others.model.data

import java.time.LocalDateTime

data class DailyWeatherCheckCampaignModel(
    val bannerImageURL: String,
    val bannerImageSize: ImageSize,
    val bannerLink: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime
) {
    data class ImageSize(
        val width: Int,
        val height: Int
    )

    fun isDistributed(): Boolean {
        val now = LocalDateTime.now()
        /**
         * Both bounds are inclusive and use the device's local clock, which has no time zone.
         */
        return now >= startDate && now <= endDate
    }
}
