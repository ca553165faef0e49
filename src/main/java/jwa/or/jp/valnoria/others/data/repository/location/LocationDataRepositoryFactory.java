/*
 * Supplies LocationDataRepository for injection, wrapping a LocationDataSource taken from its
 * provider; the field and parameter named repository hold that data source.
 */
package jwa.or.jp.valnoria.others.data.repository.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import locationdata.LocationDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationDataRepositoryFactory implements Factory<LocationDataRepository> {
  private Provider<LocationDataSource> repositoryProvider;

  public LocationDataRepositoryFactory(Provider<LocationDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationDataRepository get() {
    // Each call resolves the data source and creates a new LocationDataRepository around it.
    return newInstance(repositoryProvider.get());
  }

  public static LocationDataRepository newInstance(LocationDataSource repository) {
    return new LocationDataRepository(repository);
  }
}
