/*
 * Creates WeatherAlertRepositoryImpl instances wired to a WarnDataApi: create wraps a provider of
 * that API in a factory, and each get call takes a value from the provider, casts it to
 * WarnDataApi and passes it to newInstance, which runs the constructor.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast;

import jwa.or.jp.valnoria.data.api.each.WarnDataApi;

import dagger.internal.InstanceFactory;

public final class WeatherAlertRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider warnDataApiProvider;

  private WeatherAlertRepositoryImpl_Factory(InstanceProvider warnDataApiProvider) {
    this.warnDataApiProvider = warnDataApiProvider;
  }

  @Override
  public WeatherAlertRepositoryImpl get() {
    // A provider that returns something other than a WarnDataApi throws ClassCastException here.
    return newInstance((WarnDataApi) warnDataApiProvider.get());
  }

  public static WeatherAlertRepositoryImpl_Factory create(InstanceProvider warnDataApiProvider) {
    return new WeatherAlertRepositoryImpl_Factory(warnDataApiProvider);
  }

  public static WeatherAlertRepositoryImpl newInstance(WarnDataApi warnDataApi) {
    return new WeatherAlertRepositoryImpl(warnDataApi);
  }
}
