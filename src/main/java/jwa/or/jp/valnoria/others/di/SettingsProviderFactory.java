/*
 * Supplies AppBillingDataSource for injection with no dependencies, delegating to
 * AppProvidersModule's provideAppBillingDataSource.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.infra.datasource.AppBillingDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsProviderFactory implements Factory<AppBillingDataSource> {
  @Override
  public AppBillingDataSource get() {
    // Forwards to create, so each call reaches the module method again.
    return create();
  }

  public static AppBillingDataSource create() {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideAppBillingDataSource());
  }

  private static final class InstanceHolder {
    static final SettingsProviderFactory INSTANCE = new SettingsProviderFactory();
  }
}
