/*
 * Supplies FcmTopicsDataRepositoryImpl objects to Dagger from a single provider of
 * FcmTopicsRawDataRepository. The provider is resolved only when get() runs, and the result is
 * handed to newInstance for construction.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmTopicsDataRepositoryImpl_Factory implements Factory<FcmTopicsDataRepositoryImpl> {
  private final Provider<FcmTopicsRawDataRepository> fcmTopicsRawDataRepositoryProvider;

  public FcmTopicsDataRepositoryImpl_Factory(
      Provider<FcmTopicsRawDataRepository> fcmTopicsRawDataRepositoryProvider) {
    this.fcmTopicsRawDataRepositoryProvider = fcmTopicsRawDataRepositoryProvider;
  }

  @Override
  public FcmTopicsDataRepositoryImpl get() {
    // Each call resolves the raw repository provider again and returns a new
    // FcmTopicsDataRepositoryImpl, with no caching in this factory.
    return newInstance(fcmTopicsRawDataRepositoryProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, while the overload below takes
   * a Dagger provider unchanged.
   */
  public static FcmTopicsDataRepositoryImpl_Factory create(
      javax.inject.Provider<FcmTopicsRawDataRepository> fcmTopicsRawDataRepositoryProvider) {
    return new FcmTopicsDataRepositoryImpl_Factory(Providers.asDaggerProvider(fcmTopicsRawDataRepositoryProvider));
  }

  public static FcmTopicsDataRepositoryImpl_Factory create(
      Provider<FcmTopicsRawDataRepository> fcmTopicsRawDataRepositoryProvider) {
    return new FcmTopicsDataRepositoryImpl_Factory(fcmTopicsRawDataRepositoryProvider);
  }

  /**
   * Builds the repository around a raw repository that is already resolved, without going through
   * a provider.
   */
  public static FcmTopicsDataRepositoryImpl newInstance(
      FcmTopicsRawDataRepository fcmTopicsRawDataRepository) {
    return new FcmTopicsDataRepositoryImpl(fcmTopicsRawDataRepository);
  }
}
