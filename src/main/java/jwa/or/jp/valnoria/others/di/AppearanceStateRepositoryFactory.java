/*
 * Dagger factory for AppearanceStateRepository. get takes a MyRoomDatabase from the provider and
 * passes it to the static provide method. That method calls RepositoryModule's
 * provideThemeTypeRepository and rejects a null result.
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
public final class AppearanceStateRepositoryFactory implements Factory<AppearanceStateRepository> {
  private Provider<MyRoomDatabase> databaseProvider;

  public AppearanceStateRepositoryFactory(Provider<MyRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppearanceStateRepository get() {
    // The provider is asked again on every get, and this factory keeps no instance of its own.
    return provideAppearanceStateRepository(databaseProvider.get());
  }

  public static AppearanceStateRepository provideAppearanceStateRepository(MyRoomDatabase database) {
    // checkNotNullFromProvides throws when the module method returns null, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideThemeTypeRepository(database));
  }
}
