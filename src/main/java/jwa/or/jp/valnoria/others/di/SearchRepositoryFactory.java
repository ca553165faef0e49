/*
 * Supplies MapTypeRepository2 for injection, built by RepositoryModule's provideMapTypeRepository
 * from the MyRoomDatabase given by the provider.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;

import jwa.or.jp.valnoria.others.model.repository.maptype.MapTypeRepository2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryFactory implements Factory<MapTypeRepository2> {
  private Provider<MyRoomDatabase> databaseProvider;

  public SearchRepositoryFactory(Provider<MyRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MapTypeRepository2 get() {
    // The database is requested and the module invoked again on every call.
    return provideSearchRepository(databaseProvider.get());
  }

  public static MapTypeRepository2 provideSearchRepository(MyRoomDatabase database) {
    // Throws a NullPointerException if provideMapTypeRepository returns null, so injection sites
    // always get an instance.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMapTypeRepository(database));
  }
}
