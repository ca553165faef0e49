/*
 * Supplies ForecastPointSearchRepositoryImpl for injection by combining two API dependencies, a
 * ForecastPointSearchDataApi and a DetailLocationDataApi, each obtained from its own provider when
 * get is called.
 */
package jwa.or.jp.valnoria.others.data.repository.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.DetailLocationDataApi;
import jwa.or.jp.valnoria.others.model.api.each.ForecastPointSearchDataApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForecastPointLocationRepositoryFactory implements Factory<ForecastPointSearchRepositoryImpl> {
  private Provider<ForecastPointSearchDataApi> forecastApiProvider;

  private Provider<DetailLocationDataApi> detailApiProvider;

  public ForecastPointLocationRepositoryFactory(
      Provider<ForecastPointSearchDataApi> forecastApiProvider,
      Provider<DetailLocationDataApi> detailApiProvider) {
    this.forecastApiProvider = forecastApiProvider;
    this.detailApiProvider = detailApiProvider;
  }

  @Override
  public ForecastPointSearchRepositoryImpl get() {
    // Both providers are asked once per call, the forecast one first, and a new repository is
    // built every time.
    return newInstance(forecastApiProvider.get(), detailApiProvider.get());
  }

  /**
   * Argument order must match the repository constructor: the forecast-point search api first, the
   * detail-location api second.
   */
  public static ForecastPointSearchRepositoryImpl newInstance(ForecastPointSearchDataApi forecastApi,
      DetailLocationDataApi detailApi) {
    return new ForecastPointSearchRepositoryImpl(forecastApi, detailApi);
  }
}
