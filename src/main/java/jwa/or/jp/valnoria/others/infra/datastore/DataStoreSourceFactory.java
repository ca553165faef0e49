/*
 * Provides PreferencesDataStoreAccessor objects built from an Android Context, with get() reading
 * contextProvider and delegating to the static createDataStoreSource.
 */
package jwa.or.jp.valnoria.others.infra.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreSourceFactory implements Factory<PreferencesDataStoreAccessor> {
  private Provider<Context> contextProvider;

  @Override
  public PreferencesDataStoreAccessor get() {
    // Every call constructs a new accessor object around the Context the provider returns at that
    // moment.
    return createDataStoreSource(contextProvider.get());
  }

  public static PreferencesDataStoreAccessor createDataStoreSource(Context context) {
    return new PreferencesDataStoreAccessor(context);
  }
}
