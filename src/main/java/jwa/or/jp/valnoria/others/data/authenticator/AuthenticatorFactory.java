package jwa.or.jp.valnoria.others.data.authenticator;

import android.content.Context;

import jwa.or.jp.valnoria.others.infra.datasource.AuthenticationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() yields a new TenkiJpAccountAuthenticator, and no instance is kept here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticatorFactory implements Factory<TenkiJpAccountAuthenticator> {
  private Provider<Context> contextProvider;

  /**
   * Supplies the AuthenticationProvider that is passed as the authenticator's second constructor argument.
   */
  private Provider<AuthenticationProvider> preferenceProvider;

  @Override
  public TenkiJpAccountAuthenticator get() {
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  public static TenkiJpAccountAuthenticator newInstance(Context context,
      AuthenticationProvider preference) {
    return new TenkiJpAccountAuthenticator(context, preference);
  }
}
