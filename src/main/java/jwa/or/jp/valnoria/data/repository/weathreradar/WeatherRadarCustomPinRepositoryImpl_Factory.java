/*
 * Builds WeatherRadarCustomPinRepositoryImpl objects from a MyRoomDatabase and a
 * WeatherRadarCustomPinDao, each held as a provider. get pulls the database first and then the
 * DAO, casts both, and passes them to newInstance, which forwards them to the constructor in that
 * order. Nothing in this factory ties the DAO to the given database; that pairing rests on the
 * providers.
 */
package jwa.or.jp.valnoria.data.repository.weathreradar;

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.data.db.room.weatherradarcustompin.WeatherRadarCustomPinDao;

import dagger.internal.InstanceFactory;

public final class WeatherRadarCustomPinRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider dbProvider;

  private final InstanceProvider weatherRadarCustomPinDaoProvider;

  private WeatherRadarCustomPinRepositoryImpl_Factory(InstanceProvider dbProvider,
      InstanceProvider weatherRadarCustomPinDaoProvider) {
    this.dbProvider = dbProvider;
    this.weatherRadarCustomPinDaoProvider = weatherRadarCustomPinDaoProvider;
  }

  @Override
  public WeatherRadarCustomPinRepositoryImpl get() {
    // Both providers are asked again on each call, so every call produces a new repository.
    return newInstance((MyRoomDatabase) dbProvider.get(),
        (WeatherRadarCustomPinDao) weatherRadarCustomPinDaoProvider.get());
  }

  public static WeatherRadarCustomPinRepositoryImpl_Factory create(
      InstanceProvider dbProvider,
      InstanceProvider weatherRadarCustomPinDaoProvider) {
    return new WeatherRadarCustomPinRepositoryImpl_Factory(dbProvider, weatherRadarCustomPinDaoProvider);
  }

  public static WeatherRadarCustomPinRepositoryImpl newInstance(MyRoomDatabase db,
      WeatherRadarCustomPinDao weatherRadarCustomPinDao) {
    return new WeatherRadarCustomPinRepositoryImpl(db, weatherRadarCustomPinDao);
  }
}
