/*
 * Supplies GeofenceClient instances for dependency injection. Each get() fetches a Context from
 * the stored provider and passes it to newInstance, which calls the GeofenceClient constructor.
 * The create overloads accept either a Dagger Provider or a javax.inject.Provider.
 */
package jwa.or.jp.valnoria.others.model.location;


import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeofenceClient_Factory implements Factory<GeofenceClient> {
  private final Provider<Context> contextProvider;

  public GeofenceClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofenceClient get() {
    // The factory keeps no instance, so each call returns a newly constructed client.
    return newInstance(contextProvider.get());
  }

  public static GeofenceClient_Factory create(Provider<Context> contextProvider) {
    return new GeofenceClient_Factory(contextProvider);
  }

  /**
   * Wraps a javax.inject.Provider in a Dagger Provider so that either kind can be passed.
   */
  public static GeofenceClient_Factory create(javax.inject.Provider<Context> contextProvider) {
    // The javax provider is wrapped so that it can be stored as a Dagger Provider.
    return new GeofenceClient_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static GeofenceClient newInstance(Context context) {
    return new GeofenceClient(context);
  }
}
