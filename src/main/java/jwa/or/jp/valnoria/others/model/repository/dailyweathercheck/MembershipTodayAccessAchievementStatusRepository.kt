/*
 * Suspend contract that reads one MembershipTodayAccessAchievementStatusModel, from the repository
 * data package, as a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import jwa.or.jp.valnoria.others.model.repository.data.MembershipTodayAccessAchievementStatusModel

interface MembershipTodayAccessAchievementStatusRepository {
    suspend fun read(): Result<MembershipTodayAccessAchievementStatusModel>
}
