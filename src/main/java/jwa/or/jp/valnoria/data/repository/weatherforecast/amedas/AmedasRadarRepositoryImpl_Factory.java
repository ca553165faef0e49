/*
 * Produces AmedasRadarRepositoryImpl objects whose only dependency is a TenkijpLivedRadarDataApi.
 * The private constructor forces callers through create, which keeps the provider. get then reads
 * the provider, casts the value and delegates to newInstance, the one place where the repository
 * constructor is invoked.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast.amedas;

import jwa.or.jp.valnoria.data.api.each.TenkijpLivedRadarDataApi;

import dagger.internal.InstanceFactory;

public final class AmedasRadarRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider tenkijpLivedRadarDataApiProvider;

  private AmedasRadarRepositoryImpl_Factory(
      InstanceProvider tenkijpLivedRadarDataApiProvider) {
    this.tenkijpLivedRadarDataApiProvider = tenkijpLivedRadarDataApiProvider;
  }

  @Override
  public AmedasRadarRepositoryImpl get() {
    // Every call builds a new repository, so a caller that wants one shared instance has to keep
    // the result itself or wrap the factory.
    return newInstance((TenkijpLivedRadarDataApi) tenkijpLivedRadarDataApiProvider.get());
  }

  public static AmedasRadarRepositoryImpl_Factory create(
      InstanceProvider tenkijpLivedRadarDataApiProvider) {
    return new AmedasRadarRepositoryImpl_Factory(tenkijpLivedRadarDataApiProvider);
  }

  public static AmedasRadarRepositoryImpl newInstance(
      TenkijpLivedRadarDataApi tenkijpLivedRadarDataApi) {
    return new AmedasRadarRepositoryImpl(tenkijpLivedRadarDataApi);
  }
}
