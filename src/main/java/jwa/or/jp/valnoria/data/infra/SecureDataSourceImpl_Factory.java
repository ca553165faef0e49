/*
 * Supplies SecureDataSourceImpl instances; get() fetches a Context from the held provider on every
 * call, so each data source receives whatever Context that provider yields at that moment.
 */
package jwa.or.jp.valnoria.data.infra;

import android.content.Context;

import unnamed.DaggerProvider;

public final class SecureDataSourceImpl_Factory implements DaggerProvider {
  private final DaggerProvider contextProvider;

  private SecureDataSourceImpl_Factory(DaggerProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureDataSourceImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SecureDataSourceImpl_Factory create(DaggerProvider contextProvider) {
    return new SecureDataSourceImpl_Factory(contextProvider);
  }

  public static SecureDataSourceImpl newInstance(Context context) {
    return new SecureDataSourceImpl(context);
  }
}
