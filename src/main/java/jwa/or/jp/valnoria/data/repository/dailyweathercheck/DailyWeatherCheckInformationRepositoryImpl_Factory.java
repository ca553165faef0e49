/*
 * Produces DailyWeatherCheckInformationRepositoryImpl instances. create captures a
 * SettingsRepository provider and a RemotePreferences provider, and get resolves both on every
 * call and passes them to newInstance. The factory therefore holds no repository of its own and
 * returns a fresh object per call.
 */
package jwa.or.jp.valnoria.data.repository.dailyweathercheck;

import dagger.internal.InstanceFactory;
import unnamed.RemotePreferences;
import unnamed.SettingsRepository;

public final class DailyWeatherCheckInformationRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider jsonProvider;

  private final InstanceProvider remotePreferencesProvider;

  private DailyWeatherCheckInformationRepositoryImpl_Factory(
      InstanceProvider jsonProvider,
      InstanceProvider remotePreferencesProvider) {
    this.jsonProvider = jsonProvider;
    this.remotePreferencesProvider = remotePreferencesProvider;
  }

  @Override
  public DailyWeatherCheckInformationRepositoryImpl get() {
    // Both providers are queried on each call, and a null from either passes the cast unchanged
    // and reaches the constructor as null.
    return newInstance((SettingsRepository) jsonProvider.get(),
        (RemotePreferences) remotePreferencesProvider.get());
  }

  public static DailyWeatherCheckInformationRepositoryImpl_Factory create(
      InstanceProvider jsonProvider,
      InstanceProvider remotePreferencesProvider) {
    return new DailyWeatherCheckInformationRepositoryImpl_Factory(jsonProvider, remotePreferencesProvider);
  }

  public static DailyWeatherCheckInformationRepositoryImpl newInstance(SettingsRepository json,
      RemotePreferences remotePreferences) {
    return new DailyWeatherCheckInformationRepositoryImpl(json, remotePreferences);
  }
}
