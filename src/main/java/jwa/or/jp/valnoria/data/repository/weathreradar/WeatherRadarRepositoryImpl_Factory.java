/*
 * Makes WeatherRadarRepositoryImpl instances backed by an AmagumoRadarDataApi. create wraps the
 * provider; get fetches and casts the API and calls newInstance, which runs the constructor, so
 * each get returns a new repository.
 */
package jwa.or.jp.valnoria.data.repository.weathreradar;

import jwa.or.jp.valnoria.data.api.each.AmagumoRadarDataApi;

import dagger.internal.InstanceFactory;

public final class WeatherRadarRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider amagumoRadarDataApiProvider;

  private WeatherRadarRepositoryImpl_Factory(
      InstanceProvider amagumoRadarDataApiProvider) {
    this.amagumoRadarDataApiProvider = amagumoRadarDataApiProvider;
  }

  @Override
  public WeatherRadarRepositoryImpl get() {
    // If the provider returns another type, the cast throws ClassCastException at this point.
    return newInstance((AmagumoRadarDataApi) amagumoRadarDataApiProvider.get());
  }

  public static WeatherRadarRepositoryImpl_Factory create(
      InstanceProvider amagumoRadarDataApiProvider) {
    return new WeatherRadarRepositoryImpl_Factory(amagumoRadarDataApiProvider);
  }

  public static WeatherRadarRepositoryImpl newInstance(
      AmagumoRadarDataApi amagumoRadarDataApi) {
    return new WeatherRadarRepositoryImpl(amagumoRadarDataApi);
  }
}
