package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.api.each.LiveNearDataApi;

import unnamed.mu5;

/**
 * Supplies a new AmedasObservatoryPointRepositoryImpl on every get(); nothing is cached here.
 */
public final class AmedasObservatoryPointRepositoryImpl_Factory implements mu5 {
  private final mu5 liveNearDataApiProvider;

  private AmedasObservatoryPointRepositoryImpl_Factory(mu5 liveNearDataApiProvider) {
    this.liveNearDataApiProvider = liveNearDataApiProvider;
  }

  @Override
  public AmedasObservatoryPointRepositoryImpl get() {
    // The provider must yield a LiveNearDataApi, otherwise this cast throws ClassCastException.
    return newInstance((LiveNearDataApi) liveNearDataApiProvider.get());
  }

  public static AmedasObservatoryPointRepositoryImpl_Factory create(mu5 liveNearDataApiProvider) {
    return new AmedasObservatoryPointRepositoryImpl_Factory(liveNearDataApiProvider);
  }

  public static AmedasObservatoryPointRepositoryImpl newInstance(LiveNearDataApi liveNearDataApi) {
    return new AmedasObservatoryPointRepositoryImpl(liveNearDataApi);
  }
}
