/*
 * Creates ApplicationInfoRepositoryImpl objects from one injected Context. get() fetches the
 * Context and forwards it to newInstance, so every call returns a new repository.
 */
package jwa.or.jp.valnoria.others.data.repository.application;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationRepositoryFactory implements Factory<ApplicationInfoRepositoryImpl> {
  private Provider<Context> contextProvider;

  @Override
  public ApplicationInfoRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static entry point for building the repository with an explicit Context instead of going
   * through a provider.
   */
  public static ApplicationInfoRepositoryImpl newInstance(Context context) {
    return new ApplicationInfoRepositoryImpl(context);
  }
}
