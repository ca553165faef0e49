/*
 * Asks HideAdsRewardRepository whether the reward count needs resetting at the given time,
 * returning its flag and optional timestamp pair unchanged.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase

import org.threeten.bp.ZonedDateTime

class CheckIfNeedResetCountUseCase(private val hideAdsRewardRepository: HideAdsRewardRepository): UseCase<ZonedDateTime, Pair<Boolean, ZonedDateTime?>> {
    override suspend fun execute(currentDateTime: ZonedDateTime): Pair<Boolean, ZonedDateTime?> {
        return hideAdsRewardRepository.resetCountIfNeeded(currentDateTime)
    }
}
