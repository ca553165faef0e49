/*
 * Describes one banner unit with its images, link, target prefectures, and start and end
 * date-times.
 */
package brinevan

import java.time.LocalDateTime

internal data class BrineVanModel(
    val unitId: String,
    val backgroundImageUrl: String,
    val bannerImageUrl: String,
    val bannerUrl: String,
    val prefecture: PrefectureSelection,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
)
