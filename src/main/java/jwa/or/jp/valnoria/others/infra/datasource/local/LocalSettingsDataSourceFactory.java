/*
 * Turns an Android Context into a ResourceStringSource. get() fetches the Context from
 * contextProvider and delegates to the static createLocalSettingsDataSource, the one place the
 * constructor is called.
 */
package jwa.or.jp.valnoria.others.infra.datasource.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalSettingsDataSourceFactory implements Factory<ResourceStringSource> {
  private Provider<Context> contextProvider;

  @Override
  public ResourceStringSource get() {
    // Each get() yields a separate ResourceStringSource instance.
    return createLocalSettingsDataSource(contextProvider.get());
  }

  public static ResourceStringSource createLocalSettingsDataSource(Context context) {
    return new ResourceStringSource(context);
  }
}
