/*
 * Dagger provider for TestWeatherForecastPushRepositoryImpl. create stores the forecast
 * sample-sending API provider, and get() resolves it and passes the result to newInstance, which
 * constructs a new repository.
 */
package jwa.or.jp.valnoria.data.repository.push;

import jwa.or.jp.valnoria.data.api.fcm.FcmForecastSampleSendingApi;

import dagger.internal.Provider;

public final class TestWeatherForecastPushRepositoryImpl_Factory implements Provider<TestWeatherForecastPushRepositoryImpl> {
  private final Provider<FcmForecastSampleSendingApi> fcmForecastSampleSendingApiProvider;

  private TestWeatherForecastPushRepositoryImpl_Factory(
      Provider<FcmForecastSampleSendingApi> fcmForecastSampleSendingApiProvider) {
    this.fcmForecastSampleSendingApiProvider = fcmForecastSampleSendingApiProvider;
  }

  @Override
  public TestWeatherForecastPushRepositoryImpl get() {
    // Each call makes a new repository. The API instance it receives is whatever the provider
    // returns at that moment.
    return newInstance(fcmForecastSampleSendingApiProvider.get());
  }

  public static TestWeatherForecastPushRepositoryImpl_Factory create(
      Provider<FcmForecastSampleSendingApi> fcmForecastSampleSendingApiProvider) {
    return new TestWeatherForecastPushRepositoryImpl_Factory(fcmForecastSampleSendingApiProvider);
  }

  /**
   * Constructs the repository directly from a forecast sample-sending API, without a provider.
   */
  public static TestWeatherForecastPushRepositoryImpl newInstance(
      FcmForecastSampleSendingApi fcmForecastSampleSendingApi) {
    return new TestWeatherForecastPushRepositoryImpl(fcmForecastSampleSendingApi);
  }
}
