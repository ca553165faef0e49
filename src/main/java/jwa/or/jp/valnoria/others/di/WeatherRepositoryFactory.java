/*
 * Supplies BackgroundModeDao2 for injection, produced by AppProvidersModule's
 * provideBackgroundModeDataSource from the MyRoomDatabase given by the provider.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;

import jwa.or.jp.valnoria.others.infra.datasource.BackgroundModeDao2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherRepositoryFactory implements Factory<BackgroundModeDao2> {
  private Provider<MyRoomDatabase> databaseProvider;

  public WeatherRepositoryFactory(Provider<MyRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BackgroundModeDao2 get() {
    // Every call repeats the database lookup and the module call, with no caching in the factory.
    return provideWeatherRepository(databaseProvider.get());
  }

  public static BackgroundModeDao2 provideWeatherRepository(MyRoomDatabase database) {
    // A null return becomes a NullPointerException, so injection never hands out null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideBackgroundModeDataSource(database));
  }
}
