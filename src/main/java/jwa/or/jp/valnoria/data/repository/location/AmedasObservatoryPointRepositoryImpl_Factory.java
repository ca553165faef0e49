/*
 * Builds AmedasObservatoryPointRepositoryImpl objects for Dagger. create stores a provider of the
 * LiveNearDataApi, and each get call asks that provider for an API object and passes it to
 * newInstance, so every get returns a new repository.
 */
package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.api.each.LiveNearDataApi;

import dagger.internal.Factory;

public final class AmedasObservatoryPointRepositoryImpl_Factory implements Factory {
  private final Factory liveNearDataApiProvider;

  private AmedasObservatoryPointRepositoryImpl_Factory(Factory liveNearDataApiProvider) {
    this.liveNearDataApiProvider = liveNearDataApiProvider;
  }

  @Override
  public AmedasObservatoryPointRepositoryImpl get() {
    // The raw Factory result is cast here, so a provider that yields another type fails with
    // ClassCastException at get rather than at create.
    return newInstance((LiveNearDataApi) liveNearDataApiProvider.get());
  }

  public static AmedasObservatoryPointRepositoryImpl_Factory create(Factory liveNearDataApiProvider) {
    return new AmedasObservatoryPointRepositoryImpl_Factory(liveNearDataApiProvider);
  }

  public static AmedasObservatoryPointRepositoryImpl newInstance(LiveNearDataApi liveNearDataApi) {
    return new AmedasObservatoryPointRepositoryImpl(liveNearDataApi);
  }
}
