package jwa.or.jp.valnoria.id.repository.auth;

import dagger.internal.e;
import dagger.internal.h_2;
import dagger.internal.u_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import jwa.or.jp.valnoria.id.datasource.auth.AuthDataSource;

@e
@x_2
@y_2
public final class AuthRepository_Factory implements h_2<AccessTokenRepositoryWithoutNotifier> {

  private u_2 authDataSourceProvider;

  public static AccessTokenRepositoryWithoutNotifier newInstance(AuthDataSource authDataSource) {
    return new AccessTokenRepositoryWithoutNotifier(authDataSource);
  }

  @Override
  public AccessTokenRepositoryWithoutNotifier get() {
    // Returns a new instance on every call, with the provider's result cast to AuthDataSource.
    return newInstance((AuthDataSource)authDataSourceProvider.get());
  }
}
