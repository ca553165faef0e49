/*
 * Builds SharedUsefulInformationStateRepositoryImpl objects for injection. create stores a
 * PreferenceDataSource provider, and get fetches a data source from it on each call and constructs
 * the repository through newInstance.
 */
package jwa.or.jp.valnoria.data.repository.usefulinformation;

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;

import dagger.internal.Factory;

/**
 * A creation factory for {@link SharedUsefulInformationStateRepositoryImpl}.
 */
public final class SharedUsefulInformationStateRepositoryImpl_Factory
    implements Factory {
  private final Factory preferenceDataSourceProvider;

  private SharedUsefulInformationStateRepositoryImpl_Factory(
      Factory preferenceDataSourceProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  /** Creates a new factory */
  public static SharedUsefulInformationStateRepositoryImpl_Factory create(
      Factory preferenceDataSourceProvider) {
    return new SharedUsefulInformationStateRepositoryImpl_Factory(preferenceDataSourceProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static SharedUsefulInformationStateRepositoryImpl newInstance(
      PreferenceDataSource preferenceDataSource) {
    return new SharedUsefulInformationStateRepositoryImpl(preferenceDataSource);
  }

  @Override
  public SharedUsefulInformationStateRepositoryImpl get() {
    // No instance is cached, so two get calls give two repositories. They share state only if the
    // provider hands back the same PreferenceDataSource both times.
    return newInstance((PreferenceDataSource) preferenceDataSourceProvider.get());
  }
}
