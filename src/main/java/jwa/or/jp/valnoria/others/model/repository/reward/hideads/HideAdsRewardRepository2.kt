package jwa.or.jp.valnoria.others.model.repository.reward.hideads

/**
 * Ads hidden for a while after a rewarded video: the views left this month and until when ads stay hidden.
 */
interface HideAdsRewardRepository2 {
    suspend fun delete(): Result<Unit>

    suspend fun read(): Result<RewardedAdsStatus>

    suspend fun update(): Result<Unit>
}
