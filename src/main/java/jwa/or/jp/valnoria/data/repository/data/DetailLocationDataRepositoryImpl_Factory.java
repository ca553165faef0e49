/*
 * Creates DetailLocationDataRepositoryImpl objects from a DetailLocationDataApi provider that
 * create captures. get resolves the provider anew on each call and passes the cast value to
 * newInstance, so the factory keeps no repository.
 */
package jwa.or.jp.valnoria.data.repository.data;

import jwa.or.jp.valnoria.data.api.each.DetailLocationDataApi;

import dagger.internal.InstanceFactory;

public final class DetailLocationDataRepositoryImpl_Factory implements InstanceProvider {
  /**
   * Holds the only dependency source, which is read when get runs and never in the constructor.
   */
  private final InstanceProvider detailLocationDataApiProvider;

  private DetailLocationDataRepositoryImpl_Factory(
      InstanceProvider detailLocationDataApiProvider) {
    this.detailLocationDataApiProvider = detailLocationDataApiProvider;
  }

  @Override
  public DetailLocationDataRepositoryImpl get() {
    return newInstance((DetailLocationDataApi) detailLocationDataApiProvider.get());
  }

  public static DetailLocationDataRepositoryImpl_Factory create(
      InstanceProvider detailLocationDataApiProvider) {
    return new DetailLocationDataRepositoryImpl_Factory(detailLocationDataApiProvider);
  }

  public static DetailLocationDataRepositoryImpl newInstance(
      DetailLocationDataApi detailLocationDataApi) {
    return new DetailLocationDataRepositoryImpl(detailLocationDataApi);
  }
}
