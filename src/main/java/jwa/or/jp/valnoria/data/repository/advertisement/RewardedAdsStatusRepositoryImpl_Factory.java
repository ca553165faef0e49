package jwa.or.jp.valnoria.data.repository.advertisement;

import java.time.Clock;

import jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardDao;

import unnamed.mu5;

public final class RewardedAdsStatusRepositoryImpl_Factory implements mu5 {
    private final mu5 hideAdsRewardDaoProvider;
    private final mu5 clockProvider;

    private RewardedAdsStatusRepositoryImpl_Factory(
            mu5 hideAdsRewardDaoProvider,
            mu5 clockProvider
    ) {
        this.hideAdsRewardDaoProvider = hideAdsRewardDaoProvider;
        this.clockProvider = clockProvider;
    }

    public static RewardedAdsStatusRepositoryImpl_Factory create(
            mu5 hideAdsRewardDaoProvider,
            mu5 clockProvider
    ) {
        // Order matters: both arguments are mu5, so swapping the DAO and clock providers compiles
        // but breaks later.
        return new RewardedAdsStatusRepositoryImpl_Factory(hideAdsRewardDaoProvider, clockProvider);
    }

    public static RewardedAdsStatusRepositoryImpl newInstance(
            HideAdsRewardDao hideAdsRewardDao,
            Clock clock
    ) {
        return new RewardedAdsStatusRepositoryImpl(hideAdsRewardDao, clock);
    }

    /**
     * The casts run on each call, so a mismatched provider fails here rather than at create time;
     * each call yields a new repository.
     */
    @Override
    public RewardedAdsStatusRepositoryImpl get() {
        return newInstance((HideAdsRewardDao) hideAdsRewardDaoProvider.get(), (Clock) clockProvider.get());
    }
}
