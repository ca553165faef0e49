/*
 * Builds TermsOfServiceStateRepositoryImpl objects for injection. create stores a
 * PreferenceDataSource provider, and get asks it for a data source and constructs the repository
 * through newInstance.
 */
package jwa.or.jp.valnoria.data.repository.tutorial;

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;

import dagger.internal.Factory;

/**
 * A creation factory for {@link TermsOfServiceStateRepositoryImpl}.
 */
public final class TermsOfServiceStateRepositoryImpl_Factory
    implements Factory {
  private final Factory preferenceDataSourceProvider;

  private TermsOfServiceStateRepositoryImpl_Factory(
      Factory preferenceDataSourceProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  /** Creates a new factory */
  public static TermsOfServiceStateRepositoryImpl_Factory create(
      Factory preferenceDataSourceProvider) {
    return new TermsOfServiceStateRepositoryImpl_Factory(preferenceDataSourceProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static TermsOfServiceStateRepositoryImpl newInstance(
      PreferenceDataSource preferenceDataSource) {
    return new TermsOfServiceStateRepositoryImpl(preferenceDataSource);
  }

  @Override
  public TermsOfServiceStateRepositoryImpl get() {
    // The raw provider result is cast to PreferenceDataSource, and a new repository is built on
    // each call, with no caching in this factory.
    return newInstance((PreferenceDataSource) preferenceDataSourceProvider.get());
  }
}
