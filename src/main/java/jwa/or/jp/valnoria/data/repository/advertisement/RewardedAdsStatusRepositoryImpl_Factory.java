/*
 * Dagger factory for RewardedAdsStatusRepositoryImpl, which depends on a HideAdsRewardDao and a
 * java.time.Clock. create keeps the two providers in that order. Each get reads both providers,
 * casts their values, and passes them to newInstance, so every call yields a fresh repository
 * wired to whatever the providers return at that moment.
 */
package jwa.or.jp.valnoria.data.repository.advertisement;

import java.time.Clock;

import jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardDao;

import dagger.internal.Factory;

public final class RewardedAdsStatusRepositoryImpl_Factory implements Factory {
    private final Factory hideAdsRewardDaoProvider;
    private final Factory clockProvider;

    private RewardedAdsStatusRepositoryImpl_Factory(
            Factory hideAdsRewardDaoProvider,
            Factory clockProvider
    ) {
        this.hideAdsRewardDaoProvider = hideAdsRewardDaoProvider;
        this.clockProvider = clockProvider;
    }

    public static RewardedAdsStatusRepositoryImpl_Factory create(
            Factory hideAdsRewardDaoProvider,
            Factory clockProvider
    ) {
        // Order matters: both arguments are Factory, so swapping the DAO and clock providers compiles
        // but breaks later.
        return new RewardedAdsStatusRepositoryImpl_Factory(hideAdsRewardDaoProvider, clockProvider);
    }

    /**
     * Takes the dependencies as already-typed values, so callers that use it directly avoid the
     * runtime casts in get.
     */
    public static RewardedAdsStatusRepositoryImpl newInstance(
            HideAdsRewardDao hideAdsRewardDao,
            Clock clock
    ) {
        return new RewardedAdsStatusRepositoryImpl(hideAdsRewardDao, clock);
    }

    @Override
    public RewardedAdsStatusRepositoryImpl get() {
        return newInstance((HideAdsRewardDao) hideAdsRewardDaoProvider.get(), (Clock) clockProvider.get());
    }
}
