/*
 * Supplies RewardedAdsStatusRepositoryImpl to dependency injection. It reads a HideAdsRewardDao
 * and a Clock from its providers and passes them, in that order, to the constructor, so a new
 * repository is made on every get().
 */
package jwa.or.jp.valnoria.others.data.repository.advertisement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HideAdsRepositoryFactory implements Factory<RewardedAdsStatusRepositoryImpl> {
  private Provider<HideAdsRewardDao> daoProvider;

  /**
   * The repository gets whatever Clock this provider returns, so the time source is decided by the
   * injection graph.
   */
  private Provider<Clock> clockProvider;

  @Override
  public RewardedAdsStatusRepositoryImpl get() {
    return newInstance(daoProvider.get(), clockProvider.get());
  }

  public static RewardedAdsStatusRepositoryImpl newInstance(HideAdsRewardDao dao, Clock clock) {
    return new RewardedAdsStatusRepositoryImpl(dao, clock);
  }
}
