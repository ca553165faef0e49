/*
 * Supplies an AppearanceStateRepository for injection, created by RepositoryModule's
 * provideThemeTypeRepository from the MyRoomDatabase that its provider resolves.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;

import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForecastDataSourceFactory implements Factory<AppearanceStateRepository> {
  /**
   * Holds the database provider, which is queried only when get runs, not at construction.
   */
  private Provider<MyRoomDatabase> databaseProvider;

  public ForecastDataSourceFactory(Provider<MyRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppearanceStateRepository get() {
    // Every call repeats the lookup and the module call; nothing is cached in this factory.
    return provideForecastDataSource(databaseProvider.get());
  }

  public static AppearanceStateRepository provideForecastDataSource(MyRoomDatabase database) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideThemeTypeRepository(database));
  }
}
