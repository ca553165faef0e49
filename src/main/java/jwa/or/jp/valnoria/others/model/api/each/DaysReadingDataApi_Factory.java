/*
 * Creates DaysReadingDataApi objects from the Application. create either wraps or accepts a
 * provider, the constructor stores it, and get() resolves it and calls newInstance.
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
public final class DaysReadingDataApi_Factory implements Factory<DaysReadingDataApi> {
  private final Provider<Application> appProvider;

  public DaysReadingDataApi_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DaysReadingDataApi get() {
    // Nothing is remembered here; two get() calls produce two distinct DaysReadingDataApi objects.
    return newInstance(appProvider.get());
  }

  public static DaysReadingDataApi_Factory create(javax.inject.Provider<Application> appProvider) {
    // Path for callers holding a javax.inject.Provider; Providers.asDaggerProvider converts it
    // first.
    return new DaysReadingDataApi_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static DaysReadingDataApi_Factory create(Provider<Application> appProvider) {
    return new DaysReadingDataApi_Factory(appProvider);
  }

  public static DaysReadingDataApi newInstance(Application app) {
    return new DaysReadingDataApi(app);
  }
}
