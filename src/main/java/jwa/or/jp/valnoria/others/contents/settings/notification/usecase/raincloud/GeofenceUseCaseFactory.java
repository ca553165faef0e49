/*
 * Builds UpdateGeofenceUseCase objects for dependency injection: get pulls a GeofenceClient from
 * its provider and passes it to newInstance, which calls the constructor.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.location.GeofenceClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeofenceUseCaseFactory implements Factory<UpdateGeofenceUseCase> {
  private Provider<GeofenceClient> clientProvider;

  @Override
  public UpdateGeofenceUseCase get() {
    // Each call asks the provider for a client and builds a new use case, so no instance is cached
    // here.
    return newInstance(clientProvider.get());
  }

  public static UpdateGeofenceUseCase newInstance(GeofenceClient client) {
    return new UpdateGeofenceUseCase(client);
  }
}
