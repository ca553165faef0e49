/*
 * Makes LocationRepositoryImpl objects for Dagger by taking a FusedLocationClient from the stored
 * provider on each get and passing it to newInstance. create only wraps the provider.
 */
package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.location.FusedLocationClient;

import dagger.internal.Factory;

public final class LocationRepositoryImpl_Factory implements Factory {
  private final Factory fusedLocationClientProvider;

  private LocationRepositoryImpl_Factory(Factory fusedLocationClientProvider) {
    this.fusedLocationClientProvider = fusedLocationClientProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return newInstance((FusedLocationClient) fusedLocationClientProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Factory fusedLocationClientProvider) {
    return new LocationRepositoryImpl_Factory(fusedLocationClientProvider);
  }

  /**
   * Builds the repository from a client the caller already holds, without going through a
   * provider.
   */
  public static LocationRepositoryImpl newInstance(FusedLocationClient fusedLocationClient) {
    return new LocationRepositoryImpl(fusedLocationClient);
  }
}
