/*
 * Supplies an MsalAppProvider through AuthDataSourceModule's provideUnsubscribeMsal, with the
 * Context taken from its provider.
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
public final class ThirdAuthDataSourceProviderFactory implements Factory<MsalAppProvider> {
  private Provider<Context> contextProvider;

  public ThirdAuthDataSourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MsalAppProvider get() {
    // Resolves the context and calls provideUnsubscribeMsal afresh every time; nothing is stored.
    return provideThirdAuthDataSource(contextProvider.get());
  }

  public static MsalAppProvider provideThirdAuthDataSource(Context context) {
    // Third of the MsalAppProvider factories, set apart from the sign-in and sign-up ones only by
    // the module method it calls; null results throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthDataSourceModule.INSTANCE.provideUnsubscribeMsal(context));
  }
}
