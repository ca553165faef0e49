/*
 * Holds one in-app content item filled by Gson from JSON, and decides from the device's current
 * local time whether it should be shown.
 */
package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * アプリ内に表示するコンテントのデータ
 */
data class PushContent (
    @SerializedName("push_type")
    val pushType: String,
    @SerializedName("banner_image")
    @Suppress("UnusedPrivateProperty")
    val bannerImage: String,
    @SerializedName("banner_image_width")
    @Suppress("UnusedPrivateProperty")
    val bannerImageWidth: Int,
    @SerializedName("banner_image_height")
    @Suppress("UnusedPrivateProperty")
    val bannerImageHeight: Int,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
) {
    fun isNeedShow(): Boolean {
        try {
            // Dates must be an eight-digit date, a space, then 24-hour hours and minutes; other
            // shapes throw, hiding the item.
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm", Locale.JAPAN)
            val ldtStart = LocalDateTime.parse(startDate, formatter)
            val ldtEnd = LocalDateTime.parse(endDate, formatter)
            // Both bounds are exclusive: a time exactly at start or end returns false.
            return LocalDateTime.now().isBefore(ldtEnd) && LocalDateTime.now().isAfter(ldtStart)
        } catch (e: Exception) {
            // 日付が解析できない場合は表示しない
        }
        return false
    }
}
