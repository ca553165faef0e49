/*
 * Builds DailyWeatherCheckCampaignRepositoryImpl objects from two providers. create stores the
 * providers, and each get call pulls one value from each, casts them to SettingsRepository and
 * RemotePreferences, and hands them to newInstance. newInstance can also be called directly with
 * ready-made dependencies, which skips the providers.
 */
package jwa.or.jp.valnoria.data.repository.dailyweathercheck;

import dagger.internal.InstanceFactory;
import unnamed.RemotePreferences;
import unnamed.SettingsRepository;

public final class DailyWeatherCheckCampaignRepositoryImpl_Factory implements InstanceProvider {
  /**
   * Supplies the SettingsRepository passed as the json argument. The value is cast in get, so a
   * provider of another type fails there with ClassCastException.
   */
  private final InstanceProvider jsonProvider;

  private final InstanceProvider remotePreferencesProvider;

  private DailyWeatherCheckCampaignRepositoryImpl_Factory(
      InstanceProvider jsonProvider,
      InstanceProvider remotePreferencesProvider) {
    this.jsonProvider = jsonProvider;
    this.remotePreferencesProvider = remotePreferencesProvider;
  }

  @Override
  public DailyWeatherCheckCampaignRepositoryImpl get() {
    return newInstance((SettingsRepository) jsonProvider.get(),
        (RemotePreferences) remotePreferencesProvider.get());
  }

  public static DailyWeatherCheckCampaignRepositoryImpl_Factory create(
      InstanceProvider jsonProvider,
      InstanceProvider remotePreferencesProvider) {
    return new DailyWeatherCheckCampaignRepositoryImpl_Factory(jsonProvider, remotePreferencesProvider);
  }

  public static DailyWeatherCheckCampaignRepositoryImpl newInstance(SettingsRepository json,
      RemotePreferences remotePreferences) {
    return new DailyWeatherCheckCampaignRepositoryImpl(json, remotePreferences);
  }
}
