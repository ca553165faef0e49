/*
 * Dagger provider for TestRainCloudPushRepositoryImpl. create wraps the rain-cloud sample-sending
 * API provider, and get() resolves it and builds a new repository through newInstance.
 */
package jwa.or.jp.valnoria.data.repository.push;

import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudSampleSendingApi;

import dagger.internal.Provider;

public final class TestRainCloudPushRepositoryImpl_Factory implements Provider<TestRainCloudPushRepositoryImpl> {
  private final Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider;

  private TestRainCloudPushRepositoryImpl_Factory(
      Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider) {
    this.fcmRainCloudSampleSendingApiProvider = fcmRainCloudSampleSendingApiProvider;
  }

  @Override
  public TestRainCloudPushRepositoryImpl get() {
    // The API is fetched on every call rather than at construction, and each call returns a new
    // repository.
    return newInstance(fcmRainCloudSampleSendingApiProvider.get());
  }

  public static TestRainCloudPushRepositoryImpl_Factory create(
      Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider) {
    return new TestRainCloudPushRepositoryImpl_Factory(fcmRainCloudSampleSendingApiProvider);
  }

  /**
   * Builds the repository directly from an already available sample-sending API.
   */
  public static TestRainCloudPushRepositoryImpl newInstance(
      FcmRainCloudSampleSendingApi fcmRainCloudSampleSendingApi) {
    return new TestRainCloudPushRepositoryImpl(fcmRainCloudSampleSendingApi);
  }
}
