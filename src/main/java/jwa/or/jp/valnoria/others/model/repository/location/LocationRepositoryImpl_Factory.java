package jwa.or.jp.valnoria.others.model.repository.location;

import O2.c_2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.e;
import dagger.internal.x_2;
import dagger.internal.y_2;

import jwa.or.jp.valnoria.others.model.location.FusedLocationClient;

@e
@x_2
@y_2
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<FusedLocationClient> fusedLocationClientProvider;

  public LocationRepositoryImpl_Factory(Provider<FusedLocationClient> fusedLocationClientProvider) {
    this.fusedLocationClientProvider = fusedLocationClientProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return newInstance(fusedLocationClientProvider.get());
  }

  /**
   * The c_2 overload converts its argument with Providers.asDaggerProvider before storing it.
   */
  public static LocationRepositoryImpl_Factory create(
      c_2<FusedLocationClient> fusedLocationClientProvider) {
    return new LocationRepositoryImpl_Factory(Providers.asDaggerProvider(fusedLocationClientProvider));
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<FusedLocationClient> fusedLocationClientProvider) {
    return new LocationRepositoryImpl_Factory(fusedLocationClientProvider);
  }

  public static LocationRepositoryImpl newInstance(FusedLocationClient fusedLocationClient) {
    return new LocationRepositoryImpl(fusedLocationClient);
  }
}
