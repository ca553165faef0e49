/*
 * Builds PointRegisterTipsStateRepositoryImpl objects for injection. create stores a
 * PreferenceDataSource provider, and each get fetches a data source from it and constructs the
 * repository through newInstance.
 */
package jwa.or.jp.valnoria.data.repository.tutorial;

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;

import dagger.internal.Factory;

/**
 * A creation factory for {@link PointRegisterTipsStateRepositoryImpl}.
 */
public final class PointRegisterTipsStateRepositoryImpl_Factory
    implements Factory {
  private final Factory preferenceDataSourceProvider;

  private PointRegisterTipsStateRepositoryImpl_Factory(
      Factory preferenceDataSourceProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  /** Creates a new factory */
  public static PointRegisterTipsStateRepositoryImpl_Factory create(
      Factory preferenceDataSourceProvider) {
    return new PointRegisterTipsStateRepositoryImpl_Factory(preferenceDataSourceProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static PointRegisterTipsStateRepositoryImpl newInstance(
      PreferenceDataSource preferenceDataSource) {
    return new PointRegisterTipsStateRepositoryImpl(preferenceDataSource);
  }

  @Override
  public PointRegisterTipsStateRepositoryImpl get() {
    // Every get call returns a fresh repository. Whether those repositories share one
    // PreferenceDataSource depends only on what the provider returns.
    return newInstance((PreferenceDataSource) preferenceDataSourceProvider.get());
  }
}
