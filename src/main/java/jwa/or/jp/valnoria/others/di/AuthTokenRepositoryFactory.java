/*
 * Supplies an AuthDataSource for injection by combining a Context with an MsalAppProvider and
 * passing both to AppProvidersModule's provideAuthDataSource. The MsalAppProvider comes from
 * another binding, so building an AuthDataSource requires that provider to resolve first.
 */
package jwa.or.jp.valnoria.others.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.id.datasource.auth.AuthDataSource;
import jwa.or.jp.valnoria.id.datasource.auth.MsalAppProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthTokenRepositoryFactory implements Factory<AuthDataSource> {
  private Provider<Context> contextProvider;

  private Provider<MsalAppProvider> authDataSourceProvider;

  public AuthTokenRepositoryFactory(Provider<Context> contextProvider,
      Provider<MsalAppProvider> authDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public AuthDataSource get() {
    // Context is resolved before the MsalAppProvider; both are fresh lookups on each call.
    return provideAuthRepository(contextProvider.get(), authDataSourceProvider.get());
  }

  public static AuthDataSource provideAuthRepository(Context context,
      MsalAppProvider authDataSource) {
    // A null from provideAuthDataSource raises a NullPointerException rather than being passed on.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideAuthDataSource(context, authDataSource));
  }
}
