/*
 * Builds TenkiBconPropertyRepositoryImpl objects from two providers, one for the Android Context
 * and one for the PropDataPostingApi. get reads both providers and passes the results to
 * newInstance, which forwards them to the constructor in the same order.
 */
package jwa.or.jp.valnoria.data.repository.tenkiads;

import android.content.Context;

import jwa.or.jp.valnoria.data.api.each.post.PropDataPostingApi;

import dagger.internal.Factory;

/**
 * A creation factory for {@link TenkiBconPropertyRepositoryImpl}.
 */
public final class TenkiBconPropertyRepositoryImpl_Factory
    implements Factory {
  private final Factory contextProvider;

  private final Factory propDataPostingApiProvider;

  private TenkiBconPropertyRepositoryImpl_Factory(Factory contextProvider,
      Factory propDataPostingApiProvider) {
    this.contextProvider = contextProvider;
    this.propDataPostingApiProvider = propDataPostingApiProvider;
  }

  /** Creates a new factory */
  public static TenkiBconPropertyRepositoryImpl_Factory create(Factory contextProvider,
      Factory propDataPostingApiProvider) {
    return new TenkiBconPropertyRepositoryImpl_Factory(contextProvider,
        propDataPostingApiProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static TenkiBconPropertyRepositoryImpl newInstance(Context context,
      PropDataPostingApi propDataPostingApi) {
    return new TenkiBconPropertyRepositoryImpl(context, propDataPostingApi);
  }

  @Override
  public TenkiBconPropertyRepositoryImpl get() {
    // The Context provider is called before the posting-API provider, and both results are cast
    // from the raw Factory type. Swapping the providers passed to create would make these casts
    // throw.
    return newInstance((Context) contextProvider.get(), (PropDataPostingApi) propDataPostingApiProvider.get());
  }
}
