/*
 * Supplies FcmTopicsRawDataRepositoryImpl objects to Dagger from two providers, one for
 * FirebaseManager and one for FcmTopicsRawDataApi. Both are resolved inside get() and passed,
 * manager first, to newInstance. The same order is repeated in the constructor and in both create
 * overloads.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.fcm.FcmTopicsRawDataApi;
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmTopicsRawDataRepositoryImpl_Factory implements Factory<FcmTopicsRawDataRepositoryImpl> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<FcmTopicsRawDataApi> apiProvider;

  public FcmTopicsRawDataRepositoryImpl_Factory(Provider<FirebaseManager> firebaseManagerProvider,
      Provider<FcmTopicsRawDataApi> apiProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FcmTopicsRawDataRepositoryImpl get() {
    // Each call resolves firebaseManagerProvider before apiProvider and builds a new repository,
    // so no instance is kept between calls.
    return newInstance(firebaseManagerProvider.get(), apiProvider.get());
  }

  /**
   * Converts both javax.inject providers with Providers.asDaggerProvider before they are stored.
   */
  public static FcmTopicsRawDataRepositoryImpl_Factory create(
      javax.inject.Provider<FirebaseManager> firebaseManagerProvider,
      javax.inject.Provider<FcmTopicsRawDataApi> apiProvider) {
    return new FcmTopicsRawDataRepositoryImpl_Factory(Providers.asDaggerProvider(firebaseManagerProvider), Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Stores Dagger providers without any conversion.
   */
  public static FcmTopicsRawDataRepositoryImpl_Factory create(
      Provider<FirebaseManager> firebaseManagerProvider, Provider<FcmTopicsRawDataApi> apiProvider) {
    return new FcmTopicsRawDataRepositoryImpl_Factory(firebaseManagerProvider, apiProvider);
  }

  /**
   * Lets callers that already hold both dependencies construct the repository without providers.
   */
  public static FcmTopicsRawDataRepositoryImpl newInstance(FirebaseManager firebaseManager,
      FcmTopicsRawDataApi api) {
    return new FcmTopicsRawDataRepositoryImpl(firebaseManager, api);
  }
}
