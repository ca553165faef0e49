/*
 * Immutable value bundling an achievement date range, a consecutive-access day count and a
 * nullable list of bonus dates.
 */
package jwa.or.jp.valnoria.others.model.data

import java.time.LocalDate

/**
 * 指定の期間における達成状況を管理するクラス
 */
data class MembershipAccessAchievementPeriodStatusModel(
    val achievedDateInterval: DateInterval,
    val consecutiveAccessedDays: Int,
    val consecutiveBonusDates: List<LocalDate>?
) {
    /**
     * Holds both bounds as plain dates, with no time or zone.
     */
    data class DateInterval(
        val start: LocalDate, // 達成期間(から)
        val end: LocalDate    // 達成期間(まで)
    )
}
