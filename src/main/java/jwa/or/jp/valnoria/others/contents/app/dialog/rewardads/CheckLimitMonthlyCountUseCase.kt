/*
 * Tells whether the monthly reward count has hit its limit, as judged by the repository.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase

import org.threeten.bp.ZonedDateTime

class CheckLimitMonthlyCountUseCase : UseCase<ZonedDateTime, Boolean> {
    private lateinit var repository: HideAdsRewardRepository
    override suspend fun execute(first: ZonedDateTime): Boolean {
        // The count is reset for the given time first, because the limit check itself takes no
        // time.
        repository.resetCountIfNeeded(first)
        return repository.isLimitMonthlyCount()
    }
}
