/*
 * Reads the state of one subscription-only feature type, wrapped in a Result that carries any
 * failure.
 */
package jwa.or.jp.valnoria.others.model.repository.billing

import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType

interface SubscriptionOnlyFeatureRepository {
    suspend fun read(subscriptionOnlyFeatureType: SubscriptionOnlyFeatureType): Result<SubscriptionOnlyFeatureState>
}
