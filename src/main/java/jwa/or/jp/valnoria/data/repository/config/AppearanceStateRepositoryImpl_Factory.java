/*
 * Supplies AppearanceStateRepositoryImpl objects to dependency injection and resolves the
 * ThemeTypeDao through its provider on every request, building a new repository each time.
 */
package jwa.or.jp.valnoria.data.repository.config;

import jwa.or.jp.valnoria.data.db.room.theme.ThemeTypeDao;

import dagger.internal.Factory;

public final class AppearanceStateRepositoryImpl_Factory implements Factory<AppearanceStateRepositoryImpl> {
  private final Factory<ThemeTypeDao> themeTypeDaoProvider;

  private AppearanceStateRepositoryImpl_Factory(Factory<ThemeTypeDao> themeTypeDaoProvider) {
    this.themeTypeDaoProvider = themeTypeDaoProvider;
  }

  @Override
  public AppearanceStateRepositoryImpl get() {
    return newInstance(themeTypeDaoProvider.get());
  }

  /**
   * The constructor is private, so create is the entry point; newInstance builds a repository from
   * a DAO directly.
   */
  public static AppearanceStateRepositoryImpl_Factory create(
      Factory<ThemeTypeDao> themeTypeDaoProvider) {
    return new AppearanceStateRepositoryImpl_Factory(themeTypeDaoProvider);
  }

  public static AppearanceStateRepositoryImpl newInstance(ThemeTypeDao themeTypeDao) {
    return new AppearanceStateRepositoryImpl(themeTypeDao);
  }
}
