/*
 * Dagger provider for TemperatureDifferencePushStatusRepositoryImpl that wires three FCM APIs: raw
 * topic data, temperature-difference topic subscribe and temperature-difference topic unsubscribe.
 * Because the constructor is private, the factory comes only from create. Each get() resolves the
 * three providers in declaration order and passes them to newInstance for a new repository.
 */
package jwa.or.jp.valnoria.data.repository.push;

import jwa.or.jp.valnoria.data.api.fcm.FcmTempDiffTopicSubscribeApi;
import jwa.or.jp.valnoria.data.api.fcm.FcmTempDiffTopicUnSubscribeApi;
import jwa.or.jp.valnoria.data.api.fcm.FcmTopicsRawDataApi;

import dagger.internal.Provider;

public final class TemperatureDifferencePushStatusRepositoryImpl_Factory implements Provider<TemperatureDifferencePushStatusRepositoryImpl> {
  /**
   * This raw topic data API type is also taken by the rain-cloud and forecast status factories.
   * Whether they receive the same object depends on how the provider is bound.
   */
  private final Provider<FcmTopicsRawDataApi> fcmTopicsRawDataApiProvider;

  private final Provider<FcmTempDiffTopicSubscribeApi> fcmTempDiffTopicSubscribeApiProvider;

  private final Provider<FcmTempDiffTopicUnSubscribeApi> fcmTempDiffTopicUnSubscribeApiProvider;

  private TemperatureDifferencePushStatusRepositoryImpl_Factory(
      Provider<FcmTopicsRawDataApi> fcmTopicsRawDataApiProvider,
      Provider<FcmTempDiffTopicSubscribeApi> fcmTempDiffTopicSubscribeApiProvider,
      Provider<FcmTempDiffTopicUnSubscribeApi> fcmTempDiffTopicUnSubscribeApiProvider) {
    this.fcmTopicsRawDataApiProvider = fcmTopicsRawDataApiProvider;
    this.fcmTempDiffTopicSubscribeApiProvider = fcmTempDiffTopicSubscribeApiProvider;
    this.fcmTempDiffTopicUnSubscribeApiProvider = fcmTempDiffTopicUnSubscribeApiProvider;
  }

  @Override
  public TemperatureDifferencePushStatusRepositoryImpl get() {
    // Order: raw data, subscribe, unsubscribe, matching newInstance. No result is cached, so
    // repeated calls give separate repositories.
    return newInstance(fcmTopicsRawDataApiProvider.get(), fcmTempDiffTopicSubscribeApiProvider.get(), fcmTempDiffTopicUnSubscribeApiProvider.get());
  }

  public static TemperatureDifferencePushStatusRepositoryImpl_Factory create(
      Provider<FcmTopicsRawDataApi> fcmTopicsRawDataApiProvider,
      Provider<FcmTempDiffTopicSubscribeApi> fcmTempDiffTopicSubscribeApiProvider,
      Provider<FcmTempDiffTopicUnSubscribeApi> fcmTempDiffTopicUnSubscribeApiProvider) {
    return new TemperatureDifferencePushStatusRepositoryImpl_Factory(fcmTopicsRawDataApiProvider, fcmTempDiffTopicSubscribeApiProvider, fcmTempDiffTopicUnSubscribeApiProvider);
  }

  /**
   * Direct construction path when all three APIs are already built, bypassing the stored
   * providers.
   */
  public static TemperatureDifferencePushStatusRepositoryImpl newInstance(
      FcmTopicsRawDataApi fcmTopicsRawDataApi, FcmTempDiffTopicSubscribeApi fcmTempDiffTopicSubscribeApi,
      FcmTempDiffTopicUnSubscribeApi fcmTempDiffTopicUnSubscribeApi) {
    return new TemperatureDifferencePushStatusRepositoryImpl(fcmTopicsRawDataApi, fcmTempDiffTopicSubscribeApi, fcmTempDiffTopicUnSubscribeApi);
  }
}
