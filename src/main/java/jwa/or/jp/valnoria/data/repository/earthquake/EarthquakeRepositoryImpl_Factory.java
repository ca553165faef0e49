/*
 * Supplies EarthquakeRepositoryImpl for dependency injection from one EarthquakeDataApi provider.
 * get resolves the provider and builds the repository through newInstance.
 */
package jwa.or.jp.valnoria.data.repository.earthquake;

import jwa.or.jp.valnoria.data.api.each.EarthquakeDataApi;

import javax.inject.Provider;

public final class EarthquakeRepositoryImpl_Factory implements Provider<EarthquakeRepositoryImpl> {
  private final Provider<EarthquakeDataApi> earthquakeDataApiProvider;

  private EarthquakeRepositoryImpl_Factory(Provider<EarthquakeDataApi> earthquakeDataApiProvider) {
    this.earthquakeDataApiProvider = earthquakeDataApiProvider;
  }

  /**
   * The API is fetched anew from its provider on each call, and each call returns a new
   * repository.
   */
  @Override
  public EarthquakeRepositoryImpl get() {
    return newInstance(earthquakeDataApiProvider.get());
  }

  public static EarthquakeRepositoryImpl_Factory create(
      Provider<EarthquakeDataApi> earthquakeDataApiProvider) {
    return new EarthquakeRepositoryImpl_Factory(earthquakeDataApiProvider);
  }

  public static EarthquakeRepositoryImpl newInstance(EarthquakeDataApi earthquakeDataApi) {
    return new EarthquakeRepositoryImpl(earthquakeDataApi);
  }
}
