/*
 * Gives Dagger one shared factory for WeatherRadarLocationRepositoryImpl, which has no constructor
 * dependencies. create returns the holder's singleton, and each get builds a new repository
 * through newInstance.
 */
package jwa.or.jp.valnoria.data.repository.location;

import dagger.internal.Factory;

public final class WeatherRadarLocationRepositoryImpl_Factory implements Factory {
  @Override
  public WeatherRadarLocationRepositoryImpl get() {
    return newInstance();
  }

  public static WeatherRadarLocationRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeatherRadarLocationRepositoryImpl newInstance() {
    return new WeatherRadarLocationRepositoryImpl();
  }

  /**
   * INSTANCE is built when create first touches this class, and JVM class initialization ensures
   * it is built only once.
   */
  public static final class InstanceHolder {
    static final WeatherRadarLocationRepositoryImpl_Factory INSTANCE = new WeatherRadarLocationRepositoryImpl_Factory();

    private InstanceHolder() {}
  }
}
