/*
 * Decides whether any requested feature is usable right now. Hide-ads needs a reward that is
 * active at the current time, and planned support needs the billing state to show the monthly lite
 * plan. `read` checks the features in turn, stops at the first owned one, and aborts on a billing
 * fetch failure.
 */
package jwa.or.jp.valnoria.data.repository.billing

import jwa.or.jp.valnoria.data.repository.reward.hideads.HideAdsRewardRepository

import org.threeten.bp.ZonedDateTime

import unnamed.BillingStateProvider
import unnamed.FeatureAvailability
import unnamed.FeatureKind
import unnamed.FeatureQuery
import unnamed.LiteProducts
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository

class SubscriptionOnlyFeatureRepositoryImpl : SubscriptionOnlyFeatureRepository {

    /**
     * Checks the shared reward repository instance against the current time.
     */
    private suspend fun isHideAdsRewardActive(): Boolean {
        return HideAdsRewardRepository.getInstance()
            .isActiveReward(ZonedDateTime.now())
    }

    /**
     * Wraps a billing failure in a new `Exception` with a message and keeps the original as its
     * cause.
     */
    private suspend fun isLitePlanSubscribed(): Result<Boolean> =
        BillingStateProvider.fetchSubscriptionState().fold(
            onSuccess = { Result.success(it == LiteProducts.MONTHLY) },
            onFailure = {
                Result.failure(
                    Exception(
                        "Failed to fetch billing state",
                        it,
                    )
                )
            },
        )

    // Available as soon as any one of the requested features is owned
    override suspend fun read(query: FeatureQuery): Result<FeatureAvailability> {
        // `toSet` drops duplicates and keeps first-seen order, so each feature is checked once.
        // With [HIDE_ADS, PLANNED_SUPPORT] and an active reward, the result is AVAILABLE and
        // billing is never queried.
        query.features().toSet().forEach { feature ->
            val featureOwned = when (feature) {
                FeatureKind.HIDE_ADS -> isHideAdsRewardActive()

                FeatureKind.PLANNED_SUPPORT -> isLitePlanSubscribed().getOrElse {
                    return Result.failure(it)
                }
            }
            if (featureOwned) return Result.success(FeatureAvailability.AVAILABLE)
        }
        // Also reached for an empty feature list.
        return Result.success(FeatureAvailability.UNAVAILABLE)
    }

}
