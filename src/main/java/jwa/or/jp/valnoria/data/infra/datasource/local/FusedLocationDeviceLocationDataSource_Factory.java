/*
 * Supplies FusedLocationDeviceLocationDataSource instances; every get() fetches a Context from the
 * held provider and builds a new data source. Each new data source also creates its own
 * FusedLocationProviderClient from that Context.
 */
package jwa.or.jp.valnoria.data.infra.datasource.local;

import android.content.Context;

import unnamed.DaggerProvider;

public final class FusedLocationDeviceLocationDataSource_Factory implements DaggerProvider {
  private final DaggerProvider contextProvider;

  private FusedLocationDeviceLocationDataSource_Factory(DaggerProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationDeviceLocationDataSource get() {
    return newInstance((Context) contextProvider.get());
  }

  public static FusedLocationDeviceLocationDataSource_Factory create(
      DaggerProvider contextProvider) {
    return new FusedLocationDeviceLocationDataSource_Factory(contextProvider);
  }

  public static FusedLocationDeviceLocationDataSource newInstance(Context context) {
    return new FusedLocationDeviceLocationDataSource(context);
  }
}
