/*
 * Creates ReadingForecasterDiaryDataApi instances that depend only on the Application. The factory
 * holds one provider, set through a create overload or the constructor. get() reads that provider
 * each time and hands the Application to newInstance, which direct callers may also use.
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
public final class ReadingForecasterDiaryDataApi_Factory implements Factory<ReadingForecasterDiaryDataApi> {
  private final Provider<Application> appProvider;

  public ReadingForecasterDiaryDataApi_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ReadingForecasterDiaryDataApi get() {
    // Each get() returns a new API object.
    return newInstance(appProvider.get());
  }

  public static ReadingForecasterDiaryDataApi_Factory create(
      javax.inject.Provider<Application> appProvider) {
    // Providers.asDaggerProvider converts the javax.inject provider to the Dagger type.
    return new ReadingForecasterDiaryDataApi_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static ReadingForecasterDiaryDataApi_Factory create(
      Provider<Application> appProvider) {
    return new ReadingForecasterDiaryDataApi_Factory(appProvider);
  }

  public static ReadingForecasterDiaryDataApi newInstance(Application app) {
    // The constructor is called only here, so get() and direct callers build the object the same
    // way.
    return new ReadingForecasterDiaryDataApi(app);
  }
}
