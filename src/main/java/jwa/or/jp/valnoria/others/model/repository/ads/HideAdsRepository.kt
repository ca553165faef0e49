/*
 * Reports whether ads should be hidden by reading the ads-free subscription feature state through
 * one repository instance that every call shares. The state becomes a Boolean, and a failed read
 * stays a failed Result.
 */
package jwa.or.jp.valnoria.others.model.repository.ads

import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepositoryImpl

object HideAdsRepository {

    private val subscriptionOnlyFeatureRepository: SubscriptionOnlyFeatureRepository = SubscriptionOnlyFeatureRepositoryImpl()

    /**
     * 広告非表示フラグのゲッター
     */
    suspend fun isHideAds(): Result<Boolean> {
        val result = subscriptionOnlyFeatureRepository.read(SubscriptionOnlyFeatureType.AdsFree.INSTANCE)
        return if (result.isSuccess) {
            // Only AVAILABLE yields true; every other state yields false.
            Result.success(result.getOrThrow() == SubscriptionOnlyFeatureState.AVAILABLE)
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }

}
