/*
 * Ties a MyTenkiEltavikHazardMapApi to the Application through a single stored provider. The two
 * create overloads differ only in the provider type they accept, and the static newInstance does
 * the actual construction for both get() and callers that already hold an Application.
 */
package jwa.or.jp.valnoria.others.model.api.each;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a MyTenkiEltavikHazardMapApi from the Application, and each get() reads the provider again
 * and returns a new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTenkiEltavikHazardMapApi_Factory implements Factory<MyTenkiEltavikHazardMapApi> {
  /**
   * Assigned only in the constructor, which both create overloads reach.
   */
  private final Provider<Application> appProvider;

  public MyTenkiEltavikHazardMapApi_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MyTenkiEltavikHazardMapApi get() {
    return newInstance(appProvider.get());
  }

  public static MyTenkiEltavikHazardMapApi_Factory create(
      javax.inject.Provider<Application> appProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider, so the constructor sees a
    // single provider type.
    return new MyTenkiEltavikHazardMapApi_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static MyTenkiEltavikHazardMapApi_Factory create(Provider<Application> appProvider) {
    return new MyTenkiEltavikHazardMapApi_Factory(appProvider);
  }

  public static MyTenkiEltavikHazardMapApi newInstance(Application app) {
    // If the API's constructor arguments change, this call and the providers the factory holds
    // must change with it.
    return new MyTenkiEltavikHazardMapApi(app);
  }
}
