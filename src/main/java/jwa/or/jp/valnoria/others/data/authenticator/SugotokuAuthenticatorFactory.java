/*
 * Creates SugotokuMemberAuthenticatorImpl objects for dependency injection. get() pulls a Context,
 * a status-posting API and a user-data API from three providers and hands them to newInstance,
 * which calls the constructor. Nothing is cached, so each get() yields a separate authenticator.
 */
package jwa.or.jp.valnoria.others.data.authenticator;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.api.each.SugotokuUserDataApi;
import jwa.or.jp.valnoria.others.model.api.each.post.SugotokuUserStatusPostingApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SugotokuAuthenticatorFactory implements Factory<SugotokuMemberAuthenticatorImpl> {
  private Provider<Context> contextProvider;

  private Provider<SugotokuUserStatusPostingApi> postingApiProvider;

  private Provider<SugotokuUserDataApi> dataApiProvider;

  @Override
  public SugotokuMemberAuthenticatorImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // posting API, data API. If one of them throws, construction stops before the later providers
    // are called.
    return newInstance(contextProvider.get(), postingApiProvider.get(), dataApiProvider.get());
  }

  /**
   * Static path that builds the authenticator from collaborators the caller already has.
   */
  public static SugotokuMemberAuthenticatorImpl newInstance(Context context,
      SugotokuUserStatusPostingApi postingApi, SugotokuUserDataApi dataApi) {
    return new SugotokuMemberAuthenticatorImpl(context, postingApi, dataApi);
  }
}
