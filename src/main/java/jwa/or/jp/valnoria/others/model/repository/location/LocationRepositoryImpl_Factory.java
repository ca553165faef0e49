/*
 * Supplies LocationRepositoryImpl objects to Dagger. Every get() queries the FusedLocationClient
 * provider given at construction and hands the result to newInstance, which calls the repository
 * constructor. A caller holding a javax.inject.Provider uses the create overload that adapts it
 * with Providers.asDaggerProvider, while a Dagger Provider is stored as is.
 */
package jwa.or.jp.valnoria.others.model.repository.location;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.location.FusedLocationClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<FusedLocationClient> fusedLocationClientProvider;

  public LocationRepositoryImpl_Factory(Provider<FusedLocationClient> fusedLocationClientProvider) {
    this.fusedLocationClientProvider = fusedLocationClientProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return newInstance(fusedLocationClientProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      javax.inject.Provider<FusedLocationClient> fusedLocationClientProvider) {
    return new LocationRepositoryImpl_Factory(Providers.asDaggerProvider(fusedLocationClientProvider));
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<FusedLocationClient> fusedLocationClientProvider) {
    return new LocationRepositoryImpl_Factory(fusedLocationClientProvider);
  }

  /**
   * Builds the repository from a client already in hand, without touching any provider, and get()
   * also routes through here.
   */
  public static LocationRepositoryImpl newInstance(FusedLocationClient fusedLocationClient) {
    return new LocationRepositoryImpl(fusedLocationClient);
  }
}
