/*
 * Supplies AuthenticationDataSource by pulling a Context and three MsalApplication instances from
 * separate providers and passing them to DataSourceModule. Every get() resolves all four providers
 * again and builds a new authentication provider. The static provide method checks the module
 * result for null.
 */
package jwa.or.jp.valnoria.data.di;

import android.content.Context;

import jwa.or.jp.valnoria.data.datasource.remote.AuthenticationDataSource;

import unnamed.MsalApplication;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceModule_ProvideAuthenticationDataSourceFactory implements Provider<AuthenticationDataSource> {
  /**
   * The four providers are fixed at construction; the values they hand out are only fetched inside
   * get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<MsalApplication> signInMsalProvider;

  private final Provider<MsalApplication> signUpMsalProvider;

  private final Provider<MsalApplication> unsubscribeMsalProvider;

  private DataSourceModule_ProvideAuthenticationDataSourceFactory(Provider<Context> contextProvider,
      Provider<MsalApplication> signInMsalProvider, Provider<MsalApplication> signUpMsalProvider,
      Provider<MsalApplication> unsubscribeMsalProvider) {
    this.contextProvider = contextProvider;
    this.signInMsalProvider = signInMsalProvider;
    this.signUpMsalProvider = signUpMsalProvider;
    this.unsubscribeMsalProvider = unsubscribeMsalProvider;
  }

  @Override
  public AuthenticationDataSource get() {
    // The three MsalApplication providers share a type, so swapping their order here would still
    // compile but give sign-in, sign-up and unsubscribe the wrong instances.
    return provideAuthenticationDataSource(contextProvider.get(), signInMsalProvider.get(), signUpMsalProvider.get(), unsubscribeMsalProvider.get());
  }

  public static DataSourceModule_ProvideAuthenticationDataSourceFactory create(
      Provider<Context> contextProvider, Provider<MsalApplication> signInMsalProvider,
      Provider<MsalApplication> signUpMsalProvider,
      Provider<MsalApplication> unsubscribeMsalProvider) {
    // Construction goes only through create, which keeps the argument order in step with get() and
    // the module method.
    return new DataSourceModule_ProvideAuthenticationDataSourceFactory(contextProvider, signInMsalProvider, signUpMsalProvider, unsubscribeMsalProvider);
  }

  public static AuthenticationDataSource provideAuthenticationDataSource(Context context,
      MsalApplication signInMsal, MsalApplication signUpMsal, MsalApplication unsubscribeMsal) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of letting null reach a dependent.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideAuthenticationDataSource(context, signInMsal, signUpMsal, unsubscribeMsal));
  }
}
