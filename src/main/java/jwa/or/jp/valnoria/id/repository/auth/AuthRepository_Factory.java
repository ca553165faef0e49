/*
 * Dagger factory that builds an AccessTokenRepositoryWithoutNotifier from an AuthDataSource pulled
 * from the held provider.
 */
package jwa.or.jp.valnoria.id.repository.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.id.datasource.auth.AuthDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthRepository_Factory implements Factory<AccessTokenRepositoryWithoutNotifier> {

  private Provider authDataSourceProvider;

  public AuthRepository_Factory(Provider authDataSourceProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
  }

  public static AuthRepository_Factory create(Provider authDataSourceProvider) {
    return new AuthRepository_Factory(authDataSourceProvider);
  }

  public static AccessTokenRepositoryWithoutNotifier newInstance(AuthDataSource authDataSource) {
    return new AccessTokenRepositoryWithoutNotifier(authDataSource);
  }

  @Override
  public AccessTokenRepositoryWithoutNotifier get() {
    // Asks the provider on each call and builds a new repository every time, so no instance is
    // cached here. The raw provider's result is cast, so a value of the wrong type fails with
    // ClassCastException.
    return newInstance((AuthDataSource)authDataSourceProvider.get());
  }
}
