/*
 * Supplies DailyWeatherCheckButtonDisplayRepositoryImpl objects and resolves the button settings
 * manager from a held provider on each request.
 */
package jwa.or.jp.valnoria.data.repository.config;

import unnamed.DailyWeatherCheckButtonSettingsManager;
import dagger.internal.Factory;

public final class DailyWeatherCheckButtonDisplayRepositoryImpl_Factory implements Factory<DailyWeatherCheckButtonDisplayRepositoryImpl> {
  private final Factory<DailyWeatherCheckButtonSettingsManager> buttonSettingsManagerProvider;

  private DailyWeatherCheckButtonDisplayRepositoryImpl_Factory(
      Factory<DailyWeatherCheckButtonSettingsManager> buttonSettingsManagerProvider) {
    this.buttonSettingsManagerProvider = buttonSettingsManagerProvider;
  }

  @Override
  public DailyWeatherCheckButtonDisplayRepositoryImpl get() {
    // Builds a new repository per call, each given whatever manager the provider returns.
    return newInstance(buttonSettingsManagerProvider.get());
  }

  /**
   * The constructor is private, so this is how injection code builds the factory.
   */
  public static DailyWeatherCheckButtonDisplayRepositoryImpl_Factory create(
      Factory<DailyWeatherCheckButtonSettingsManager> buttonSettingsManagerProvider) {
    return new DailyWeatherCheckButtonDisplayRepositoryImpl_Factory(buttonSettingsManagerProvider);
  }

  /**
   * Lets a caller that already holds a manager build the repository without a provider.
   */
  public static DailyWeatherCheckButtonDisplayRepositoryImpl newInstance(
      DailyWeatherCheckButtonSettingsManager buttonSettingsManager) {
    return new DailyWeatherCheckButtonDisplayRepositoryImpl(buttonSettingsManager);
  }
}
