/*
 * Creates BackgroundModeLocalDataSource instances that wrap a BackgroundModeDao. get() obtains the
 * DAO from daoProvider and routes it through the static createBackgroundModeLocalSource, which
 * callers with their own DAO can use directly.
 */
package jwa.or.jp.valnoria.others.infra.datasource.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackgroundModeLocalSourceFactory implements Factory<BackgroundModeLocalDataSource> {
  private Provider<BackgroundModeDao> daoProvider;

  @Override
  public BackgroundModeLocalDataSource get() {
    // A new data source is built on every call; only the DAO comes from the provider.
    return createBackgroundModeLocalSource(daoProvider.get());
  }

  public static BackgroundModeLocalDataSource createBackgroundModeLocalSource(BackgroundModeDao dao) {
    return new BackgroundModeLocalDataSource(dao);
  }
}
