/*
 * Builds FusedLocationDataSource objects from an Android Context: get() takes the Context from
 * contextProvider and passes it to the static createLocalDataSource.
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
public final class LocalDataSourceFactory implements Factory<FusedLocationDataSource> {
  private Provider<Context> contextProvider;

  @Override
  public FusedLocationDataSource get() {
    // Nothing is cached: each call constructs another data source around the Context the provider
    // returns.
    return createLocalDataSource(contextProvider.get());
  }

  public static FusedLocationDataSource createLocalDataSource(Context context) {
    return new FusedLocationDataSource(context);
  }
}
