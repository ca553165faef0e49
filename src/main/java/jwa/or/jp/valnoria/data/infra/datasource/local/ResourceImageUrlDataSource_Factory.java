/*
 * Supplies ResourceImageUrlDataSource instances; get() pulls a Context from the held provider on
 * each call and builds a new data source with it, while newInstance() builds one from a Context
 * already in hand.
 */
package jwa.or.jp.valnoria.data.infra.datasource.local;

import android.content.Context;

import unnamed.DaggerProvider;

public final class ResourceImageUrlDataSource_Factory implements DaggerProvider {
  private final DaggerProvider contextProvider;

  private ResourceImageUrlDataSource_Factory(DaggerProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceImageUrlDataSource get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ResourceImageUrlDataSource_Factory create(DaggerProvider contextProvider) {
    return new ResourceImageUrlDataSource_Factory(contextProvider);
  }

  public static ResourceImageUrlDataSource newInstance(Context context) {
    return new ResourceImageUrlDataSource(context);
  }
}
