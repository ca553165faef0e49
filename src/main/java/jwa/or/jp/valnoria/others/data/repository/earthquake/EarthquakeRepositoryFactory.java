/*
 * Builds EarthquakeRepositoryImpl around the EarthquakeDataApi from its single provider. get()
 * forwards the API to newInstance and returns a new repository on every call.
 */
package jwa.or.jp.valnoria.others.data.repository.earthquake;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.EarthquakeDataApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarthquakeRepositoryFactory implements Factory<EarthquakeRepositoryImpl> {
  private Provider<EarthquakeDataApi> apiProvider;

  @Override
  public EarthquakeRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Direct construction path that takes the API as an argument instead of resolving it.
   */
  public static EarthquakeRepositoryImpl newInstance(EarthquakeDataApi api) {
    return new EarthquakeRepositoryImpl(api);
  }
}
