/*
 * Wires RefreshFcmTopicsUseCaseImpl for Dagger. create keeps a provider for
 * FcmTopicsRawDataRepository, and every get call fetches the repository and builds a new use case
 * through newInstance.
 */
package jwa.or.jp.valnoria.data.usecase;

import jwa.or.jp.valnoria.data.repository.data.fcm.FcmTopicsRawDataRepository;

import dagger.internal.Provider;

public final class RefreshFcmTopicsUseCaseImpl_Factory implements Provider {
  private final Provider fcmTopicsRawDataRepositoryProvider;

  private RefreshFcmTopicsUseCaseImpl_Factory(Provider fcmTopicsRawDataRepositoryProvider) {
    this.fcmTopicsRawDataRepositoryProvider = fcmTopicsRawDataRepositoryProvider;
  }

  public static RefreshFcmTopicsUseCaseImpl_Factory create(
      Provider fcmTopicsRawDataRepositoryProvider) {
    return new RefreshFcmTopicsUseCaseImpl_Factory(fcmTopicsRawDataRepositoryProvider);
  }

  public static RefreshFcmTopicsUseCaseImpl newInstance(
      FcmTopicsRawDataRepository fcmTopicsRawDataRepository) {
    return new RefreshFcmTopicsUseCaseImpl(fcmTopicsRawDataRepository);
  }

  @Override
  public RefreshFcmTopicsUseCaseImpl get() {
    // Each call constructs a fresh use case, and whether the repository instance is shared depends
    // on how its provider is bound.
    return newInstance((FcmTopicsRawDataRepository) fcmTopicsRawDataRepositoryProvider.get());
  }
}
