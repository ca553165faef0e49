/*
 * Supplies RoomBackgroundModeDataBaseDataSource instances; get() asks the held provider for a
 * BackgroundModeDao on each call and builds a new data source around it, and newInstance() does
 * the same for a DAO already in hand.
 */
package jwa.or.jp.valnoria.data.infra.datasource.local;

import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeDao;

import unnamed.DaggerProvider;

public final class RoomBackgroundModeDataBaseDataSource_Factory implements DaggerProvider {
  private final DaggerProvider daoProvider;

  private RoomBackgroundModeDataBaseDataSource_Factory(
      DaggerProvider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomBackgroundModeDataBaseDataSource get() {
    return newInstance((BackgroundModeDao) daoProvider.get());
  }

  public static RoomBackgroundModeDataBaseDataSource_Factory create(
      DaggerProvider daoProvider) {
    return new RoomBackgroundModeDataBaseDataSource_Factory(daoProvider);
  }

  public static RoomBackgroundModeDataBaseDataSource newInstance(BackgroundModeDao dao) {
    return new RoomBackgroundModeDataBaseDataSource(dao);
  }
}
