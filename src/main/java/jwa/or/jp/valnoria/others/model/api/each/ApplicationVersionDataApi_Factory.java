/*
 * Builds ApplicationVersionDataApi objects that need only the Application. A factory instance
 * holds one provider and calls it on every get(), so each request yields a new API object. The
 * static newInstance does the actual construction for both the factory and direct callers.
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
public final class ApplicationVersionDataApi_Factory implements Factory<ApplicationVersionDataApi> {
  private final Provider<Application> appProvider;

  public ApplicationVersionDataApi_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ApplicationVersionDataApi get() {
    // The Application is fetched on each call rather than stored.
    return newInstance(appProvider.get());
  }

  public static ApplicationVersionDataApi_Factory create(
      javax.inject.Provider<Application> appProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider before storing it.
    return new ApplicationVersionDataApi_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static ApplicationVersionDataApi_Factory create(Provider<Application> appProvider) {
    return new ApplicationVersionDataApi_Factory(appProvider);
  }

  public static ApplicationVersionDataApi newInstance(Application app) {
    return new ApplicationVersionDataApi(app);
  }
}
