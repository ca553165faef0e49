/*
 * Supplies AirPressureDisplaySettingsRepositoryImpl objects and takes the settings manager from a
 * held provider when one is requested.
 */
package jwa.or.jp.valnoria.data.repository.config;

import unnamed.AirPressureDisplaySettingsManager;
import dagger.internal.Factory;

public final class AirPressureDisplaySettingsRepositoryImpl_Factory implements Factory<AirPressureDisplaySettingsRepositoryImpl> {
  private final Factory<AirPressureDisplaySettingsManager> airPressureDisplaySettingsManagerProvider;

  private AirPressureDisplaySettingsRepositoryImpl_Factory(
      Factory<AirPressureDisplaySettingsManager> airPressureDisplaySettingsManagerProvider) {
    this.airPressureDisplaySettingsManagerProvider = airPressureDisplaySettingsManagerProvider;
  }

  @Override
  public AirPressureDisplaySettingsRepositoryImpl get() {
    // Each call asks the provider for a manager and wraps it in a new repository.
    return newInstance(airPressureDisplaySettingsManagerProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since its constructor is private.
   */
  public static AirPressureDisplaySettingsRepositoryImpl_Factory create(
      Factory<AirPressureDisplaySettingsManager> airPressureDisplaySettingsManagerProvider) {
    return new AirPressureDisplaySettingsRepositoryImpl_Factory(airPressureDisplaySettingsManagerProvider);
  }

  /**
   * Builds a repository from a manager already at hand, bypassing the provider.
   */
  public static AirPressureDisplaySettingsRepositoryImpl newInstance(
      AirPressureDisplaySettingsManager airPressureDisplaySettingsManager) {
    return new AirPressureDisplaySettingsRepositoryImpl(airPressureDisplaySettingsManager);
  }
}
