package jwa.or.jp.valnoria.others.model.repository.reward.hideads

import java.time.LocalDateTime

/**
 * Rewarded videos left this month, and until when the ads stay hidden after the last one.
 */
sealed class RewardedAdsStatus {
    data class Remaining(val remaining: Int) : RewardedAdsStatus()

    data class RemainingUntil(val remaining: Int, val until: LocalDateTime) : RewardedAdsStatus()

    /** No videos left this month; until is null once the last reward has run out. */
    data class Exhausted(val until: LocalDateTime?) : RewardedAdsStatus()
}
