/*
 * Supplies an MsalAppProvider for injection through AuthDataSourceModule's provideSignInMsal,
 * given a Context from its provider.
 */
package jwa.or.jp.valnoria.others.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.id.datasource.auth.MsalAppProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthDataSourceProviderFactory implements Factory<MsalAppProvider> {
  private Provider<Context> contextProvider;

  public AuthDataSourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MsalAppProvider get() {
    // Each call resolves the context and invokes provideSignInMsal again; no instance is kept in
    // this class.
    return provideAuthDataSource(contextProvider.get());
  }

  public static MsalAppProvider provideAuthDataSource(Context context) {
    // The other MsalAppProvider factories use provideSignUpMsal and provideUnsubscribeMsal; this
    // one is tied to the sign-in variant.
    return Preconditions.checkNotNullFromProvides(AuthDataSourceModule.INSTANCE.provideSignInMsal(context));
  }
}
