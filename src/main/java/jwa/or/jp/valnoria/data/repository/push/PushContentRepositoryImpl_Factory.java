/*
 * Dagger provider for PushContentRepositoryImpl. create stores the remote data source provider,
 * and get() resolves it and passes the result to newInstance, which calls the constructor.
 */
package jwa.or.jp.valnoria.data.repository.push;

import jwa.or.jp.valnoria.data.datasource.remote.PushContentRemoteConfigDataSource;

import dagger.internal.Provider;

public final class PushContentRepositoryImpl_Factory implements Provider<PushContentRepositoryImpl> {
  private final Provider<PushContentRemoteConfigDataSource> remoteDataSourceProvider;

  private PushContentRepositoryImpl_Factory(
      Provider<PushContentRemoteConfigDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PushContentRepositoryImpl get() {
    // Each call builds a new repository. newInstance can also be called directly, with no
    // provider, when a data source is already at hand.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static PushContentRepositoryImpl_Factory create(
      Provider<PushContentRemoteConfigDataSource> remoteDataSourceProvider) {
    return new PushContentRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static PushContentRepositoryImpl newInstance(
      PushContentRemoteConfigDataSource remoteDataSource) {
    return new PushContentRepositoryImpl(remoteDataSource);
  }
}
