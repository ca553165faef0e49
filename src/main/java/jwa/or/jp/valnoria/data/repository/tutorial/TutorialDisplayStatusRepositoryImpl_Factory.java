package jwa.or.jp.valnoria.data.repository.tutorial;

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;

import unnamed.mu5;

/**
 * A creation factory for {@link TutorialDisplayStatusRepositoryImpl}.
 */
public final class TutorialDisplayStatusRepositoryImpl_Factory
    implements mu5 {
  private final mu5 preferenceDataSourceProvider;

  private TutorialDisplayStatusRepositoryImpl_Factory(
      mu5 preferenceDataSourceProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  /** Creates a new factory */
  public static TutorialDisplayStatusRepositoryImpl_Factory create(
      mu5 preferenceDataSourceProvider) {
    return new TutorialDisplayStatusRepositoryImpl_Factory(preferenceDataSourceProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static TutorialDisplayStatusRepositoryImpl newInstance(
      PreferenceDataSource preferenceDataSource) {
    return new TutorialDisplayStatusRepositoryImpl(preferenceDataSource);
  }

  /**
   * The provider is read on every call and its result cast to PreferenceDataSource, so a
   * mismatched binding surfaces here rather than at create().
   */
  @Override
  public TutorialDisplayStatusRepositoryImpl get() {
    return newInstance((PreferenceDataSource) preferenceDataSourceProvider.get());
  }
}
