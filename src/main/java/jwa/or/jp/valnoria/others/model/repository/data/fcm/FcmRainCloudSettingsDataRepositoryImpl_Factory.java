/*
 * Supplies FcmRainCloudSettingsDataRepositoryImpl objects to Dagger from four dependency
 * providers: a topics data repository, plus the subscribe, unsubscribe and sample-sending APIs. A
 * create overload builds the factory, and get() then draws one value from each provider and passes
 * them to newInstance, which calls the repository constructor. The four parameters appear in the
 * same order in the constructor, both create overloads, get() and newInstance. A change to the
 * repository constructor has to be mirrored in each of them.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.fcm.FcmRainCloudSampleSendingApi;
import jwa.or.jp.valnoria.others.model.api.fcm.FcmRainCloudTopicSubscribeApi;
import jwa.or.jp.valnoria.others.model.api.fcm.FcmRainCloudTopicUnSubscribeApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmRainCloudSettingsDataRepositoryImpl_Factory implements Factory<FcmRainCloudSettingsDataRepositoryImpl> {
  /**
   * Each provider is held unresolved and is only asked for its value inside get(), so building the
   * factory does not build any dependency.
   */
  private final Provider<FcmTopicsDataRepository> fcmTopicsDataRepositoryProvider;

  private final Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider;

  private final Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider;

  private final Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider;

  public FcmRainCloudSettingsDataRepositoryImpl_Factory(
      Provider<FcmTopicsDataRepository> fcmTopicsDataRepositoryProvider,
      Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider,
      Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider,
      Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider) {
    this.fcmTopicsDataRepositoryProvider = fcmTopicsDataRepositoryProvider;
    this.fcmRainCloudTopicSubscribeApiProvider = fcmRainCloudTopicSubscribeApiProvider;
    this.fcmRainCloudTopicUnSubscribeApiProvider = fcmRainCloudTopicUnSubscribeApiProvider;
    this.fcmRainCloudSampleSendingApiProvider = fcmRainCloudSampleSendingApiProvider;
  }

  @Override
  public FcmRainCloudSettingsDataRepositoryImpl get() {
    // Every call resolves all four providers in argument order and constructs a fresh repository.
    // Nothing is cached in this factory, so any sharing comes only from what the providers
    // themselves return.
    return newInstance(fcmTopicsDataRepositoryProvider.get(), fcmRainCloudTopicSubscribeApiProvider.get(), fcmRainCloudTopicUnSubscribeApiProvider.get(), fcmRainCloudSampleSendingApiProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider so they fit
   * the Dagger Provider fields that the constructor expects.
   */
  public static FcmRainCloudSettingsDataRepositoryImpl_Factory create(
      javax.inject.Provider<FcmTopicsDataRepository> fcmTopicsDataRepositoryProvider,
      javax.inject.Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider,
      javax.inject.Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider,
      javax.inject.Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider) {
    return new FcmRainCloudSettingsDataRepositoryImpl_Factory(Providers.asDaggerProvider(fcmTopicsDataRepositoryProvider), Providers.asDaggerProvider(fcmRainCloudTopicSubscribeApiProvider), Providers.asDaggerProvider(fcmRainCloudTopicUnSubscribeApiProvider), Providers.asDaggerProvider(fcmRainCloudSampleSendingApiProvider));
  }

  /**
   * Takes Dagger providers, which need no wrapping and are stored exactly as passed.
   */
  public static FcmRainCloudSettingsDataRepositoryImpl_Factory create(
      Provider<FcmTopicsDataRepository> fcmTopicsDataRepositoryProvider,
      Provider<FcmRainCloudTopicSubscribeApi> fcmRainCloudTopicSubscribeApiProvider,
      Provider<FcmRainCloudTopicUnSubscribeApi> fcmRainCloudTopicUnSubscribeApiProvider,
      Provider<FcmRainCloudSampleSendingApi> fcmRainCloudSampleSendingApiProvider) {
    return new FcmRainCloudSettingsDataRepositoryImpl_Factory(fcmTopicsDataRepositoryProvider, fcmRainCloudTopicSubscribeApiProvider, fcmRainCloudTopicUnSubscribeApiProvider, fcmRainCloudSampleSendingApiProvider);
  }

  /**
   * Constructs the repository directly from dependencies that are already resolved. get() takes
   * this path after calling each provider, and callers holding all four objects can use it too.
   */
  public static FcmRainCloudSettingsDataRepositoryImpl newInstance(
      FcmTopicsDataRepository fcmTopicsDataRepository,
      FcmRainCloudTopicSubscribeApi fcmRainCloudTopicSubscribeApi,
      FcmRainCloudTopicUnSubscribeApi fcmRainCloudTopicUnSubscribeApi,
      FcmRainCloudSampleSendingApi fcmRainCloudSampleSendingApi) {
    return new FcmRainCloudSettingsDataRepositoryImpl(fcmTopicsDataRepository, fcmRainCloudTopicSubscribeApi, fcmRainCloudTopicUnSubscribeApi, fcmRainCloudSampleSendingApi);
  }
}
