/*
 * Dagger factory for HideAdsRepositoryImpl: create wraps a provider, and each get pulls a
 * SubscriptionOnlyFeatureRepository from it and builds a new HideAdsRepositoryImpl through
 * newInstance.
 */
package jwa.or.jp.valnoria.data.repository.ads;

import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository;
import dagger.internal.Factory;

public final class HideAdsRepositoryImpl_Factory implements Factory {
    /**
     * Held as a raw Factory, so the dependency's type is checked only by the cast in get; a
     * provider of another type compiles but throws ClassCastException there.
     */
    private final Factory subscriptionOnlyFeatureRepositoryProvider;

    private HideAdsRepositoryImpl_Factory(Factory subscriptionOnlyFeatureRepositoryProvider) {
        this.subscriptionOnlyFeatureRepositoryProvider = subscriptionOnlyFeatureRepositoryProvider;
    }

    public static HideAdsRepositoryImpl_Factory create(Factory subscriptionOnlyFeatureRepositoryProvider) {
        return new HideAdsRepositoryImpl_Factory(subscriptionOnlyFeatureRepositoryProvider);
    }

    public static HideAdsRepositoryImpl newInstance(SubscriptionOnlyFeatureRepository subscriptionOnlyFeatureRepository) {
        return new HideAdsRepositoryImpl(subscriptionOnlyFeatureRepository);
    }

    @Override
    public HideAdsRepositoryImpl get() {
        return newInstance((SubscriptionOnlyFeatureRepository) subscriptionOnlyFeatureRepositoryProvider.get());
    }
}
