package jwa.or.jp.valnoria.others.data.authenticator;

import android.content.Context;

import jwa.or.jp.valnoria.others.infra.datasource.AuthenticationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() yields a new TenkiJPAccountAuthenticatorImpl, and no instance is kept here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticatorFactory implements Factory<TenkiJPAccountAuthenticatorImpl> {
  private Provider<Context> contextProvider;

  /**
   * Supplies the AuthenticationProvider that is passed as the authenticator's second constructor argument.
   */
  private Provider<AuthenticationProvider> preferenceProvider;

  @Override
  public TenkiJPAccountAuthenticatorImpl get() {
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  public static TenkiJPAccountAuthenticatorImpl newInstance(Context context,
      AuthenticationProvider preference) {
    return new TenkiJPAccountAuthenticatorImpl(context, preference);
  }
}
