/*
 * Builds TutorialDisplayStatusRepositoryImpl objects for injection. create keeps a
 * PreferenceDataSource provider, and each get takes the provider's current data source and passes
 * it to newInstance, which calls the constructor.
 */
package jwa.or.jp.valnoria.data.repository.tutorial;

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;

import dagger.internal.Factory;

/**
 * A creation factory for {@link TutorialDisplayStatusRepositoryImpl}.
 */
public final class TutorialDisplayStatusRepositoryImpl_Factory
    implements Factory {
  private final Factory preferenceDataSourceProvider;

  private TutorialDisplayStatusRepositoryImpl_Factory(
      Factory preferenceDataSourceProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  /** Creates a new factory */
  public static TutorialDisplayStatusRepositoryImpl_Factory create(
      Factory preferenceDataSourceProvider) {
    return new TutorialDisplayStatusRepositoryImpl_Factory(preferenceDataSourceProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static TutorialDisplayStatusRepositoryImpl newInstance(
      PreferenceDataSource preferenceDataSource) {
    return new TutorialDisplayStatusRepositoryImpl(preferenceDataSource);
  }

  @Override
  public TutorialDisplayStatusRepositoryImpl get() {
    // Each call yields a new repository instance. The cast fails with ClassCastException if the
    // provider yields something other than a PreferenceDataSource.
    return newInstance((PreferenceDataSource) preferenceDataSourceProvider.get());
  }
}
