/*
 * Holds one day's access record: the date, the consecutive-access streak, and an achievement type
 * for each time section.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import java.time.LocalDate

data class MembershipTodayAccessAchievementStatusModel(
    val accessedDay: LocalDate,
    val consecutiveAccessedDays: Int,
    val timeAchievements: Map<DailyWeatherCheckTimeSectionType, DailyWeatherCheckTimeAchievementType>
)
