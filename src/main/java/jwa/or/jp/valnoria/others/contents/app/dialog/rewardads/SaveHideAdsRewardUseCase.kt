/*
 * Saves one more hide-ads reward, with the stored count plus one and the given time.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardEntity
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository

import org.threeten.bp.ZonedDateTime

class SaveHideAdsRewardUseCase(private val rewardRepository: HideAdsRewardRepository) : RewardAdsUseCase {
    override suspend fun execute(first: ZonedDateTime) {
        val entity = rewardRepository.getData()
        // Saves only while under the monthly limit and with no reward active at that time;
        // otherwise nothing is saved.
        if (!rewardRepository.isLimitMonthlyCount() && (!rewardRepository.isActiveReward(first))) {
            val newEntity = HideAdsRewardEntity(
                entity.count + 1,
                first.toEpochSecond() * 1000
            )
            rewardRepository.save(newEntity)
        }
    }
}
