/*
 * Suspend contract that reads MembershipAccessAchievementPeriodStatusModel entries for the range
 * given by startDate and endDate, as a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import java.time.LocalDate

import jwa.or.jp.valnoria.others.model.data.MembershipAccessAchievementPeriodStatusModel

interface MembershipAccessAchievementPeriodStatusRepository {
    suspend fun read(startDate: LocalDate, endDate: LocalDate): Result<List<MembershipAccessAchievementPeriodStatusModel>>
}
