/*
 * Tells whether a hide-ads reward is active at the given time, using HideAdsRewardRepository.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase

import org.threeten.bp.ZonedDateTime

class CheckActiveRewardUseCase : UseCase<ZonedDateTime, Boolean> {
    private lateinit var repository: HideAdsRewardRepository

    override suspend fun execute(time: ZonedDateTime): Boolean {
        // The reset runs first so that the active check sees the count for this time.
        repository.resetCountIfNeeded(time)
        return repository.isActiveReward(time)
    }
}
