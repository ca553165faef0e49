/*
 * Supplies a HideAdsRewardRepository2 for injection by passing the MyRoomDatabase from its
 * provider to RepositoryModule's provideHideAdsRewardRepository.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;

import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertRepositoryFactory implements Factory<HideAdsRewardRepository2> {
  private Provider<MyRoomDatabase> databaseProvider;

  public AlertRepositoryFactory(Provider<MyRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HideAdsRewardRepository2 get() {
    // Each call resolves the database and invokes the module method again, so the result is
    // whatever that method returns on that call.
    return provideAlertRepository(databaseProvider.get());
  }

  public static HideAdsRewardRepository2 provideAlertRepository(MyRoomDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHideAdsRewardRepository(database));
  }
}
