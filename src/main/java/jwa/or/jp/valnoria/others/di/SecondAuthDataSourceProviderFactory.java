/*
 * Supplies an MsalAppProvider through AuthDataSourceModule's provideSignUpMsal, given a Context
 * resolved from its provider.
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
public final class SecondAuthDataSourceProviderFactory implements Factory<MsalAppProvider> {
  private Provider<Context> contextProvider;

  public SecondAuthDataSourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MsalAppProvider get() {
    // On each call it resolves the context, then invokes provideSignUpMsal; no instance is cached.
    return provideSecondAuthDataSource(contextProvider.get());
  }

  public static MsalAppProvider provideSecondAuthDataSource(Context context) {
    // Shares its return type with the sign-in and unsubscribe factories; only the module method
    // chosen here sets it apart. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthDataSourceModule.INSTANCE.provideSignUpMsal(context));
  }
}
