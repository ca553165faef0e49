/*
 * Supplies AppBillingDataSource from DataSourceModule.INSTANCE and rejects a null result; it needs
 * no inputs, so one shared factory object serves every caller.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.datasource.AppBillingDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceModule_ProvideAppBillingDataSourceFactory implements Provider<AppBillingDataSource> {
  @Override
  public AppBillingDataSource get() {
    return provideAppBillingDataSource();
  }

  public static DataSourceModule_ProvideAppBillingDataSourceFactory create() {
    // Returns the holder's single instance; no new factory is made per call.
    return InstanceHolder.INSTANCE;
  }

  public static AppBillingDataSource provideAppBillingDataSource() {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideAppBillingDataSource());
  }

  /**
   * Nested holder, so the shared factory is created only when the holder class is first used.
   */
  public static final class InstanceHolder {
    static final DataSourceModule_ProvideAppBillingDataSourceFactory INSTANCE = new DataSourceModule_ProvideAppBillingDataSourceFactory();

    private InstanceHolder() {
    }
  }
}
