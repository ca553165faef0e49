/*
 * Supplies an AdController for injection by passing a Context and three MsalAppProvider instances
 * to AppProvidersModule's provideAuthenticator.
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

import ads.ui.AdController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiAuthRepositoryFactory implements Factory<AdController> {
  private Provider<Context> contextProvider;

  /**
   * The three MsalAppProvider providers share one type, so only their constructor position decides
   * which role each one fills.
   */
  private Provider<MsalAppProvider> firstAuthProvider;

  private Provider<MsalAppProvider> secondAuthProvider;

  private Provider<MsalAppProvider> thirdAuthProvider;

  public MultiAuthRepositoryFactory(Provider<Context> contextProvider,
      Provider<MsalAppProvider> firstAuthProvider, Provider<MsalAppProvider> secondAuthProvider,
      Provider<MsalAppProvider> thirdAuthProvider) {
    this.contextProvider = contextProvider;
    this.firstAuthProvider = firstAuthProvider;
    this.secondAuthProvider = secondAuthProvider;
    this.thirdAuthProvider = thirdAuthProvider;
  }

  @Override
  public AdController get() {
    // Resolves the context and then the first, second and third providers in that order, once each
    // per call.
    return provideMultiAuthRepository(contextProvider.get(), firstAuthProvider.get(), secondAuthProvider.get(), thirdAuthProvider.get());
  }

  public static AdController provideMultiAuthRepository(Context context,
      MsalAppProvider firstAuth, MsalAppProvider secondAuth, MsalAppProvider thirdAuth) {
    // Arguments reach provideAuthenticator by position, and because all three share a type the
    // compiler cannot catch a reordering; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideAuthenticator(context, firstAuth, secondAuth, thirdAuth));
  }
}
