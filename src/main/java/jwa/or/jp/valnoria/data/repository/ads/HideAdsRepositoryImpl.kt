/*
 * Decides whether ads are hidden by reading the subscription status of the HIDE_ADS feature: only
 * AVAILABLE gives true, any other status gives false, and a failed read passes through as a
 * failure.
 */
package jwa.or.jp.valnoria.data.repository.ads

import unnamed.HideAdsFeature
import unnamed.HideAdsRepository
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository
import unnamed.SubscriptionStatus

class HideAdsRepositoryImpl(
    private val subscriptionOnlyFeatureRepository: SubscriptionOnlyFeatureRepository
) : HideAdsRepository {
    override suspend fun isHideAds(): Result<Boolean> {
        return subscriptionOnlyFeatureRepository.read(HideAdsFeature.HIDE_ADS)
            .map { it == SubscriptionStatus.AVAILABLE }
    }
}
