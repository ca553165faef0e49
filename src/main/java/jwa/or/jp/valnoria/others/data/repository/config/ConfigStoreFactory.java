/*
 * Produces ButtonSettingsRepositoryImpl by passing the ButtonSettingsManager from its one provider
 * to the constructor. Every get() builds a new repository.
 */
package jwa.or.jp.valnoria.others.data.repository.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.ButtonSettingsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigStoreFactory implements Factory<ButtonSettingsRepositoryImpl> {
  /**
   * The ButtonSettingsManager obtained here is the repository's only constructor argument.
   */
  private Provider<ButtonSettingsManager> sourceProvider;

  @Override
  public ButtonSettingsRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static ButtonSettingsRepositoryImpl newInstance(ButtonSettingsManager source) {
    return new ButtonSettingsRepositoryImpl(source);
  }
}
