/*
 * Supplies FcmTopicsDataRepositoryImpl for dependency injection from a single provider of the raw
 * topics repository. create stores that provider, get resolves it and calls newInstance, and
 * newInstance calls the constructor directly.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm;

import javax.inject.Provider;

public final class FcmTopicsDataRepositoryImpl_Factory implements Provider<FcmTopicsDataRepositoryImpl> {
  private final Provider<FcmTopicsRawDataRepository> fcmTopicsRawDataRepositoryProvider;

  private FcmTopicsDataRepositoryImpl_Factory(
      Provider<FcmTopicsRawDataRepository> fcmTopicsRawDataRepositoryProvider) {
    this.fcmTopicsRawDataRepositoryProvider = fcmTopicsRawDataRepositoryProvider;
  }

  /**
   * Returns a new repository on every call and never caches one.
   */
  @Override
  public FcmTopicsDataRepositoryImpl get() {
    return newInstance(fcmTopicsRawDataRepositoryProvider.get());
  }

  public static FcmTopicsDataRepositoryImpl_Factory create(
      Provider<FcmTopicsRawDataRepository> fcmTopicsRawDataRepositoryProvider) {
    return new FcmTopicsDataRepositoryImpl_Factory(fcmTopicsRawDataRepositoryProvider);
  }

  public static FcmTopicsDataRepositoryImpl newInstance(
      FcmTopicsRawDataRepository fcmTopicsRawDataRepository) {
    return new FcmTopicsDataRepositoryImpl(fcmTopicsRawDataRepository);
  }
}
