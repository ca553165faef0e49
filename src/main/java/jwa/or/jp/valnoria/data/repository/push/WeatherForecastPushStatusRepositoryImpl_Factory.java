/*
 * Dagger provider for WeatherForecastPushStatusRepositoryImpl that holds providers for the raw
 * topic data API and the forecast topic subscribe API. Since the constructor is private, create is
 * the entry point. get() resolves both providers, raw data first, and builds a new repository
 * through newInstance.
 */
package jwa.or.jp.valnoria.data.repository.push;

import jwa.or.jp.valnoria.data.api.fcm.FcmForecastTopicSubscribeApi;
import jwa.or.jp.valnoria.data.api.fcm.FcmTopicsRawDataApi;

import dagger.internal.Provider;

public final class WeatherForecastPushStatusRepositoryImpl_Factory implements Provider<WeatherForecastPushStatusRepositoryImpl> {
  /**
   * Kept unchanged and resolved only inside get(), so building the factory fetches no API.
   */
  private final Provider<FcmTopicsRawDataApi> fcmTopicsRawDataApiProvider;

  private final Provider<FcmForecastTopicSubscribeApi> fcmForecastTopicSubscribeApiProvider;

  private WeatherForecastPushStatusRepositoryImpl_Factory(
      Provider<FcmTopicsRawDataApi> fcmTopicsRawDataApiProvider,
      Provider<FcmForecastTopicSubscribeApi> fcmForecastTopicSubscribeApiProvider) {
    this.fcmTopicsRawDataApiProvider = fcmTopicsRawDataApiProvider;
    this.fcmForecastTopicSubscribeApiProvider = fcmForecastTopicSubscribeApiProvider;
  }

  @Override
  public WeatherForecastPushStatusRepositoryImpl get() {
    // The argument order must match newInstance: raw data, then subscribe. No result is cached
    // between calls.
    return newInstance(fcmTopicsRawDataApiProvider.get(), fcmForecastTopicSubscribeApiProvider.get());
  }

  public static WeatherForecastPushStatusRepositoryImpl_Factory create(
      Provider<FcmTopicsRawDataApi> fcmTopicsRawDataApiProvider,
      Provider<FcmForecastTopicSubscribeApi> fcmForecastTopicSubscribeApiProvider) {
    return new WeatherForecastPushStatusRepositoryImpl_Factory(fcmTopicsRawDataApiProvider, fcmForecastTopicSubscribeApiProvider);
  }

  /**
   * Builds the repository directly from two APIs the caller already holds, skipping the providers.
   */
  public static WeatherForecastPushStatusRepositoryImpl newInstance(
      FcmTopicsRawDataApi fcmTopicsRawDataApi,
      FcmForecastTopicSubscribeApi fcmForecastTopicSubscribeApi) {
    return new WeatherForecastPushStatusRepositoryImpl(fcmTopicsRawDataApi, fcmForecastTopicSubscribeApi);
  }
}
