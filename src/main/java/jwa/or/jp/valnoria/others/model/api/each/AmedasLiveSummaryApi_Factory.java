/*
 * Supplies AmedasLiveSummaryApi objects built from the Application. The provider is fixed at
 * construction, and get() reads it and passes the Application to the static newInstance, which can
 * also be used without a factory. The two create overloads differ only in the provider type they
 * accept.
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
public final class AmedasLiveSummaryApi_Factory implements Factory<AmedasLiveSummaryApi> {
  /**
   * Final, so a factory stays bound to one provider for its whole lifetime.
   */
  private final Provider<Application> appProvider;

  public AmedasLiveSummaryApi_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AmedasLiveSummaryApi get() {
    return newInstance(appProvider.get());
  }

  public static AmedasLiveSummaryApi_Factory create(
      javax.inject.Provider<Application> appProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider, so the constructor
    // only ever receives the Dagger Provider type.
    return new AmedasLiveSummaryApi_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static AmedasLiveSummaryApi_Factory create(Provider<Application> appProvider) {
    return new AmedasLiveSummaryApi_Factory(appProvider);
  }

  public static AmedasLiveSummaryApi newInstance(Application app) {
    return new AmedasLiveSummaryApi(app);
  }
}
