/*
 * Supplies MsalAuthenticationProvider instances from six providers: sign-in, sign-up and
 * unsubscribe MsalClient objects, sign-in and sign-up authority strings, and a scope list. Each
 * get() calls all six providers and passes their values by position to newInstance, which forwards
 * them to the constructor in the same order.
 */
package jwa.or.jp.valnoria.data.infra.authenticator;

import java.util.List;

import unnamed.DaggerProvider;
import unnamed.MsalClient;

public final class MsalAuthenticationProvider_Factory implements DaggerProvider {
  private final DaggerProvider signInMsalProvider;

  private final DaggerProvider signUpMsalProvider;

  private final DaggerProvider unsubscribeMsalProvider;

  /**
   * The two authority providers both yield String, so only their position tells them apart.
   */
  private final DaggerProvider authoritySigninProvider;

  private final DaggerProvider authoritySignupProvider;

  private final DaggerProvider scopesProvider;

  private MsalAuthenticationProvider_Factory(DaggerProvider signInMsalProvider,
      DaggerProvider signUpMsalProvider, DaggerProvider unsubscribeMsalProvider,
      DaggerProvider authoritySigninProvider, DaggerProvider authoritySignupProvider,
      DaggerProvider scopesProvider) {
    this.signInMsalProvider = signInMsalProvider;
    this.signUpMsalProvider = signUpMsalProvider;
    this.unsubscribeMsalProvider = unsubscribeMsalProvider;
    this.authoritySigninProvider = authoritySigninProvider;
    this.authoritySignupProvider = authoritySignupProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public MsalAuthenticationProvider get() {
    // The arguments are positional; three share the MsalClient type and two the String type, so
    // swapping two providers in create() still compiles but wires the wrong client or authority.
    // The List cast is raw, so the element types of the scope list are not checked here.
    return newInstance((MsalClient) signInMsalProvider.get(), (MsalClient) signUpMsalProvider.get(), (MsalClient) unsubscribeMsalProvider.get(), (String) authoritySigninProvider.get(), (String) authoritySignupProvider.get(), (List) scopesProvider.get());
  }

  public static MsalAuthenticationProvider_Factory create(
      DaggerProvider signInMsalProvider, DaggerProvider signUpMsalProvider,
      DaggerProvider unsubscribeMsalProvider, DaggerProvider authoritySigninProvider,
      DaggerProvider authoritySignupProvider, DaggerProvider scopesProvider) {
    return new MsalAuthenticationProvider_Factory(signInMsalProvider, signUpMsalProvider, unsubscribeMsalProvider, authoritySigninProvider, authoritySignupProvider, scopesProvider);
  }

  public static MsalAuthenticationProvider newInstance(MsalClient signInMsal,
      MsalClient signUpMsal, MsalClient unsubscribeMsal, String authoritySignin,
      String authoritySignup, List<String> scopes) {
    return new MsalAuthenticationProvider(signInMsal, signUpMsal, unsubscribeMsal, authoritySignin, authoritySignup, scopes);
  }
}
