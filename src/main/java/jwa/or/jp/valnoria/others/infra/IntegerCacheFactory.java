/*
 * Supplies RoomInformationVersionDataSource objects built around an IntegerCacheDao. get() pulls a
 * DAO from daoProvider and hands it to the static createIntegerCacheRepository, which a caller
 * already holding a DAO can also call directly.
 */
package jwa.or.jp.valnoria.others.infra;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntegerCacheFactory implements Factory<RoomInformationVersionDataSource> {
  private Provider<IntegerCacheDao> daoProvider;

  @Override
  public RoomInformationVersionDataSource get() {
    // The provider is read again on each call, and each call constructs a new data source.
    return createIntegerCacheRepository(daoProvider.get());
  }

  public static RoomInformationVersionDataSource createIntegerCacheRepository(IntegerCacheDao dao) {
    return new RoomInformationVersionDataSource(dao);
  }
}
