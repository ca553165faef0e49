/*
 * Suspend contract whose create call yields a MembershipAccessRewardModel wrapped in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import jwa.or.jp.valnoria.others.model.data.MembershipAccessRewardModel

interface MembershipAccessRewardRepository {
    suspend fun create(): Result<MembershipAccessRewardModel>
}
