/*
 * Supplies AppearanceStateRepositoryImpl to injection, built from the ThemeTypeDao that its only
 * provider returns. get() creates a new repository each time.
 */
package jwa.or.jp.valnoria.others.data.repository.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeConfigRepositoryFactory implements Factory<AppearanceStateRepositoryImpl> {
  private Provider<ThemeTypeDao> daoProvider;

  @Override
  public AppearanceStateRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }

  /**
   * Static constructor proxy for use with an explicit DAO when no provider is at hand.
   */
  public static AppearanceStateRepositoryImpl newInstance(ThemeTypeDao dao) {
    return new AppearanceStateRepositoryImpl(dao);
  }
}
