/*
 * Supplies RoomInformationVersionDataBaseDataSource instances backed by an IntegerCacheDao: get()
 * asks the held provider for the DAO on every call and passes it to newInstance, which can also be
 * called directly when a DAO is already available.
 */
package jwa.or.jp.valnoria.data.infra;

import jwa.or.jp.valnoria.data.db.room.cache.integer.IntegerCacheDao;

import unnamed.DaggerProvider;

public final class RoomInformationVersionDataBaseDataSource_Factory implements DaggerProvider {
  private final DaggerProvider daoProvider;

  private RoomInformationVersionDataBaseDataSource_Factory(DaggerProvider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomInformationVersionDataBaseDataSource get() {
    // The provider is untyped, so a provider bound to the wrong type compiles but fails only here,
    // at runtime, with ClassCastException.
    return newInstance((IntegerCacheDao) daoProvider.get());
  }

  public static RoomInformationVersionDataBaseDataSource_Factory create(
      DaggerProvider daoProvider) {
    return new RoomInformationVersionDataBaseDataSource_Factory(daoProvider);
  }

  public static RoomInformationVersionDataBaseDataSource newInstance(IntegerCacheDao dao) {
    return new RoomInformationVersionDataBaseDataSource(dao);
  }
}
