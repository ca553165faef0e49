/*
 * Dagger provider for RainCloudPushStatusRepositoryImpl that wires three FCM APIs: raw topic data,
 * rain-cloud topic subscribe and rain-cloud topic unsubscribe. The private constructor leaves
 * create as the only entry point. get() resolves the three providers in declaration order and
 * passes the results to newInstance, which builds a new repository each time.
 */
package jwa.or.jp.valnoria.data.repository.push;

import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudTopicSubscribeApi;
import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudTopicUnSubscribeApi;
import jwa.or.jp.valnoria.data.api.fcm.FcmTopicsRawDataApi;

import dagger.internal.Provider;

public final class RainCloudPushStatusRepositoryImpl_Factory implements Provider<RainCloudPushStatusRepositoryImpl> {
  /**
   * The three providers are kept unchanged and called only inside get(), so each API is fetched at
   * the moment a repository is built.
   */
  private final Provider<FcmTopicsRawDataApi> fcmTopicsRawDataApiProvider;

  private final Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider;

  private final Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider;

  private RainCloudPushStatusRepositoryImpl_Factory(
      Provider<FcmTopicsRawDataApi> fcmTopicsRawDataApiProvider,
      Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider,
      Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider) {
    this.fcmTopicsRawDataApiProvider = fcmTopicsRawDataApiProvider;
    this.fcmRainCloudTopicSubscribeApiProvider = fcmRainCloudTopicSubscribeApiProvider;
    this.fcmRainCloudTopicUnSubscribeApiProvider = fcmRainCloudTopicUnSubscribeApiProvider;
  }

  @Override
  public RainCloudPushStatusRepositoryImpl get() {
    // The argument order must match newInstance: raw data, then subscribe, then unsubscribe. The
    // subscribe and unsubscribe types differ, so swapping them fails to compile.
    return newInstance(fcmTopicsRawDataApiProvider.get(), fcmRainCloudTopicSubscribeApiProvider.get(), fcmRainCloudTopicUnSubscribeApiProvider.get());
  }

  public static RainCloudPushStatusRepositoryImpl_Factory create(
      Provider<FcmTopicsRawDataApi> fcmTopicsRawDataApiProvider,
      Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider,
      Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider) {
    return new RainCloudPushStatusRepositoryImpl_Factory(fcmTopicsRawDataApiProvider, fcmRainCloudTopicSubscribeApiProvider, fcmRainCloudTopicUnSubscribeApiProvider);
  }

  /**
   * Builds the repository straight from three APIs the caller already has, skipping the providers.
   */
  public static RainCloudPushStatusRepositoryImpl newInstance(FcmTopicsRawDataApi fcmTopicsRawDataApi,
      FcmRainCloudTopicSubscribeApi fcmRainCloudTopicSubscribeApi,
      FcmRainCloudTopicUnSubscribeApi fcmRainCloudTopicUnSubscribeApi) {
    return new RainCloudPushStatusRepositoryImpl(fcmTopicsRawDataApi, fcmRainCloudTopicSubscribeApi, fcmRainCloudTopicUnSubscribeApi);
  }
}
