/*
 * Dagger provider for TestTemperatureDifferencePushRepositoryImpl. create stores the
 * temperature-difference sample-sending API provider, and each get() resolves it and returns a
 * newly constructed repository via newInstance.
 */
package jwa.or.jp.valnoria.data.repository.push;

import jwa.or.jp.valnoria.data.api.fcm.FcmTempDiffSampleSendingApi;

import dagger.internal.Provider;

public final class TestTemperatureDifferencePushRepositoryImpl_Factory implements Provider<TestTemperatureDifferencePushRepositoryImpl> {
  private final Provider<FcmTempDiffSampleSendingApi> fcmTempDiffSampleSendingApiProvider;

  private TestTemperatureDifferencePushRepositoryImpl_Factory(
      Provider<FcmTempDiffSampleSendingApi> fcmTempDiffSampleSendingApiProvider) {
    this.fcmTempDiffSampleSendingApiProvider = fcmTempDiffSampleSendingApiProvider;
  }

  @Override
  public TestTemperatureDifferencePushRepositoryImpl get() {
    // No caching: whether two repositories share one API object depends only on the injected
    // provider.
    return newInstance(fcmTempDiffSampleSendingApiProvider.get());
  }

  public static TestTemperatureDifferencePushRepositoryImpl_Factory create(
      Provider<FcmTempDiffSampleSendingApi> fcmTempDiffSampleSendingApiProvider) {
    return new TestTemperatureDifferencePushRepositoryImpl_Factory(fcmTempDiffSampleSendingApiProvider);
  }

  /**
   * Lets callers build the repository directly when they already hold the sample-sending API.
   */
  public static TestTemperatureDifferencePushRepositoryImpl newInstance(
      FcmTempDiffSampleSendingApi fcmTempDiffSampleSendingApi) {
    return new TestTemperatureDifferencePushRepositoryImpl(fcmTempDiffSampleSendingApi);
  }
}
