/*
 * Builds FcmRainCloudSettingsDataRepositoryImpl instances for dependency injection. create wraps
 * four dependency providers, get draws one value from each provider at call time, and newInstance
 * passes those values to the constructor.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm;

import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudSampleSendingApi;
import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudTopicSubscribeApi;
import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudTopicUnSubscribeApi;

import javax.inject.Provider;

public final class FcmRainCloudSettingsDataRepositoryImpl_Factory implements Provider<FcmRainCloudSettingsDataRepositoryImpl> {
  /**
   * Each field is a Provider, not the dependency itself, so resolving the dependency waits until
   * get runs.
   */
  private final Provider<FcmTopicsDataRepository> fcmTopicsDataRepositoryProvider;

  private final Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider;

  private final Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider;

  private final Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider;

  /**
   * Private, so every factory is made through create.
   */
  private FcmRainCloudSettingsDataRepositoryImpl_Factory(
      Provider<FcmTopicsDataRepository> fcmTopicsDataRepositoryProvider,
      Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider,
      Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider,
      Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider) {
    this.fcmTopicsDataRepositoryProvider = fcmTopicsDataRepositoryProvider;
    this.fcmRainCloudTopicSubscribeApiProvider = fcmRainCloudTopicSubscribeApiProvider;
    this.fcmRainCloudTopicUnSubscribeApiProvider = fcmRainCloudTopicUnSubscribeApiProvider;
    this.fcmRainCloudSampleSendingApiProvider = fcmRainCloudSampleSendingApiProvider;
  }

  /**
   * Builds a new repository on each call; whether the dependencies are shared between calls
   * depends only on what each provider returns.
   */
  @Override
  public FcmRainCloudSettingsDataRepositoryImpl get() {
    // The get calls are in the constructor's parameter order: topics repository, subscribe API,
    // unsubscribe API, then sample-sending API.
    return newInstance(fcmTopicsDataRepositoryProvider.get(), fcmRainCloudTopicSubscribeApiProvider.get(), fcmRainCloudTopicUnSubscribeApiProvider.get(), fcmRainCloudSampleSendingApiProvider.get());
  }

  public static FcmRainCloudSettingsDataRepositoryImpl_Factory create(
      Provider<FcmTopicsDataRepository> fcmTopicsDataRepositoryProvider,
      Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider,
      Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider,
      Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider) {
    return new FcmRainCloudSettingsDataRepositoryImpl_Factory(fcmTopicsDataRepositoryProvider, fcmRainCloudTopicSubscribeApiProvider, fcmRainCloudTopicUnSubscribeApiProvider, fcmRainCloudSampleSendingApiProvider);
  }

  /**
   * Builds a repository from dependencies the caller already holds, with no providers involved;
   * get uses this same path, so any change to the constructor's parameters must also be made here
   * and in create.
   */
  public static FcmRainCloudSettingsDataRepositoryImpl newInstance(
      FcmTopicsDataRepository fcmTopicsDataRepository,
      FcmRainCloudTopicSubscribeApi fcmRainCloudTopicSubscribeApi,
      FcmRainCloudTopicUnSubscribeApi fcmRainCloudTopicUnSubscribeApi,
      FcmRainCloudSampleSendingApi fcmRainCloudSampleSendingApi) {
    return new FcmRainCloudSettingsDataRepositoryImpl(fcmTopicsDataRepository, fcmRainCloudTopicSubscribeApi, fcmRainCloudTopicUnSubscribeApi, fcmRainCloudSampleSendingApi);
  }
}
