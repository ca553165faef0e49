package jwa.or.jp.valnoria.data.repository.ads;

import unnamed.SubscriptionOnlyFeatureRepository;
import unnamed.mu5;

public final class HideAdsRepositoryImpl_Factory implements mu5 {
    private final mu5 subscriptionOnlyFeatureRepositoryProvider;

    private HideAdsRepositoryImpl_Factory(mu5 subscriptionOnlyFeatureRepositoryProvider) {
        this.subscriptionOnlyFeatureRepositoryProvider = subscriptionOnlyFeatureRepositoryProvider;
    }

    public static HideAdsRepositoryImpl_Factory create(mu5 subscriptionOnlyFeatureRepositoryProvider) {
        return new HideAdsRepositoryImpl_Factory(subscriptionOnlyFeatureRepositoryProvider);
    }

    public static HideAdsRepositoryImpl newInstance(SubscriptionOnlyFeatureRepository subscriptionOnlyFeatureRepository) {
        return new HideAdsRepositoryImpl(subscriptionOnlyFeatureRepository);
    }

    /**
     * Builds a new repository on every call; a provider yielding anything but a
     * SubscriptionOnlyFeatureRepository throws ClassCastException here rather than in create.
     */
    @Override
    public HideAdsRepositoryImpl get() {
        return newInstance((SubscriptionOnlyFeatureRepository) subscriptionOnlyFeatureRepositoryProvider.get());
    }
}
