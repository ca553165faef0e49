/*
 * Supplies WeatherRadarConfigRepositoryImpl objects, taking a MapTypeDao from its provider each
 * time one is requested.
 */
package jwa.or.jp.valnoria.data.repository.config;

import jwa.or.jp.valnoria.data.db.room.maptype.MapTypeDao;

import dagger.internal.Factory;

public final class WeatherRadarConfigRepositoryImpl_Factory implements Factory<WeatherRadarConfigRepositoryImpl> {
  private final Factory<MapTypeDao> mapTypeDaoProvider;

  private WeatherRadarConfigRepositoryImpl_Factory(Factory<MapTypeDao> mapTypeDaoProvider) {
    this.mapTypeDaoProvider = mapTypeDaoProvider;
  }

  @Override
  public WeatherRadarConfigRepositoryImpl get() {
    // Builds a new repository per call around the DAO the provider returns.
    return newInstance(mapTypeDaoProvider.get());
  }

  public static WeatherRadarConfigRepositoryImpl_Factory create(
      Factory<MapTypeDao> mapTypeDaoProvider) {
    return new WeatherRadarConfigRepositoryImpl_Factory(mapTypeDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold a DAO.
   */
  public static WeatherRadarConfigRepositoryImpl newInstance(MapTypeDao mapTypeDao) {
    return new WeatherRadarConfigRepositoryImpl(mapTypeDao);
  }
}
