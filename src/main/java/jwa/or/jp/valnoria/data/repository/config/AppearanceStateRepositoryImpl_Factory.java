package jwa.or.jp.valnoria.data.repository.config;

import jwa.or.jp.valnoria.data.db.room.theme.ThemeTypeDao;

import unnamed.mu5;

/**
 * Builds a repository from the theme DAO provider.
 */
public final class AppearanceStateRepositoryImpl_Factory implements mu5<AppearanceStateRepositoryImpl> {
  private final mu5<ThemeTypeDao> themeTypeDaoProvider;

  private AppearanceStateRepositoryImpl_Factory(mu5<ThemeTypeDao> themeTypeDaoProvider) {
    this.themeTypeDaoProvider = themeTypeDaoProvider;
  }

  @Override
  public AppearanceStateRepositoryImpl get() {
    // Each call resolves the provider again and returns a new repository.
    return newInstance(themeTypeDaoProvider.get());
  }

  public static AppearanceStateRepositoryImpl_Factory create(
      mu5<ThemeTypeDao> themeTypeDaoProvider) {
    return new AppearanceStateRepositoryImpl_Factory(themeTypeDaoProvider);
  }

  /**
   * Direct construction that skips the provider.
   */
  public static AppearanceStateRepositoryImpl newInstance(ThemeTypeDao themeTypeDao) {
    return new AppearanceStateRepositoryImpl(themeTypeDao);
  }
}
