/*
 * Creates WeatherRadarConfigRepositoryImpl from a MapTypeDao for injection. get() fetches the DAO
 * and passes it to newInstance, so each call yields a distinct repository.
 */
package jwa.or.jp.valnoria.others.data.repository.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapTypeRepositoryFactory implements Factory<WeatherRadarConfigRepositoryImpl> {
  private Provider<MapTypeDao> daoProvider;

  @Override
  public WeatherRadarConfigRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }

  /**
   * Can be called directly with a DAO, skipping the provider.
   */
  public static WeatherRadarConfigRepositoryImpl newInstance(MapTypeDao dao) {
    return new WeatherRadarConfigRepositoryImpl(dao);
  }
}
