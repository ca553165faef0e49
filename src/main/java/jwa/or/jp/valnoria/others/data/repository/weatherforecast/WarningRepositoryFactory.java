/*
 * Supplies WeatherAlertRepositoryImpl for injection, building it from a WarnDataApi obtained
 * through the provider held since construction.
 */
package jwa.or.jp.valnoria.others.data.repository.weatherforecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.WarnDataApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WarningRepositoryFactory implements Factory<WeatherAlertRepositoryImpl> {
  private Provider<WarnDataApi> apiProvider;

  public WarningRepositoryFactory(Provider<WarnDataApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WeatherAlertRepositoryImpl get() {
    // The api is looked up on every call and a fresh repository is constructed around it each
    // time.
    return newInstance(apiProvider.get());
  }

  public static WeatherAlertRepositoryImpl newInstance(WarnDataApi api) {
    return new WeatherAlertRepositoryImpl(api);
  }
}
