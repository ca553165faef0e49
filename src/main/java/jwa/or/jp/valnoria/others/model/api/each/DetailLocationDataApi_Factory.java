/*
 * Supplies DetailLocationDataApi instances whose only dependency is the Application, read from a
 * provider fixed when the factory is created. get() and the static newInstance share one
 * construction path, so a change to the constructor call is made in newInstance alone.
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
public final class DetailLocationDataApi_Factory implements Factory<DetailLocationDataApi> {
  private final Provider<Application> appProvider;

  public DetailLocationDataApi_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DetailLocationDataApi get() {
    return newInstance(appProvider.get());
  }

  public static DetailLocationDataApi_Factory create(
      javax.inject.Provider<Application> appProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider, keeping the stored field
    // a Dagger Provider.
    return new DetailLocationDataApi_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static DetailLocationDataApi_Factory create(Provider<Application> appProvider) {
    // Takes a Dagger Provider as it is, with no adaptation.
    return new DetailLocationDataApi_Factory(appProvider);
  }

  public static DetailLocationDataApi newInstance(Application app) {
    return new DetailLocationDataApi(app);
  }
}
