/*
 * Assembles an MsalAuthenticationProvider from three MsalAppProvider sources, two strings and a
 * list of strings, each read from its own provider field. get() resolves all six providers and
 * passes the values, in a fixed positional order, to the static createAuthenticationProvider,
 * which forwards them unchanged to the constructor.
 */
package jwa.or.jp.valnoria.others.infra.authenticator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import jwa.or.jp.valnoria.id.datasource.auth.MsalAppProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticatorFactory implements Factory<MsalAuthenticationProvider> {
  /**
   * The three MsalAppProvider fields share one type, so only their position in the argument list
   * tells them apart.
   */
  private Provider<MsalAppProvider> remoteSourceProvider;

  private Provider<MsalAppProvider> localSourceProvider;

  private Provider<MsalAppProvider> backupSourceProvider;

  private Provider<String> tokenProvider;

  private Provider<String> secretProvider;

  private Provider<List<String>> itemsProvider;

  @Override
  public MsalAuthenticationProvider get() {
    // The order must stay remote, local, backup, then token, secret, items; swapping two values of
    // the same type still compiles but wires them to the wrong parameters.
    return createAuthenticationProvider(remoteSourceProvider.get(), localSourceProvider.get(), backupSourceProvider.get(), tokenProvider.get(), secretProvider.get(), itemsProvider.get());
  }

  public static MsalAuthenticationProvider createAuthenticationProvider(
      MsalAppProvider remoteSource, MsalAppProvider localSource, MsalAppProvider backupSource,
      String tokenProvider, String secretProvider, List itemsProvider) {
    return new MsalAuthenticationProvider(remoteSource, localSource, backupSource, tokenProvider, secretProvider, itemsProvider);
  }
}
