/*
 * Creates EarthquakeDataApi instances from the Application. create decides how the provider is
 * stored, and get() later resolves it and defers to newInstance.
 */
package jwa.or.jp.valnoria.others.model.api.each;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarthquakeDataApi_Factory implements Factory<EarthquakeDataApi> {
  /**
   * Set once in the constructor and never replaced.
   */
  private final Provider<Application> appProvider;

  public EarthquakeDataApi_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public EarthquakeDataApi get() {
    // appProvider.get() runs on each call, so each new instance is built from whatever Application
    // the provider returns at that moment.
    return newInstance(appProvider.get());
  }

  public static EarthquakeDataApi_Factory create(javax.inject.Provider<Application> appProvider) {
    // Adapts a javax.inject.Provider with Providers.asDaggerProvider, so one constructor serves
    // both create overloads.
    return new EarthquakeDataApi_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static EarthquakeDataApi_Factory create(Provider<Application> appProvider) {
    return new EarthquakeDataApi_Factory(appProvider);
  }

  public static EarthquakeDataApi newInstance(Application app) {
    return new EarthquakeDataApi(app);
  }
}
