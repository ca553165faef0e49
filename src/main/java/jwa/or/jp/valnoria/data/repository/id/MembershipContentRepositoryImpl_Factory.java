/*
 * Builds MembershipContentRepositoryImpl from a SettingsRepository and RemotePreferences supplied
 * by Dagger providers. create only captures the providers. Each get() resolves the settings first
 * and the remote preferences second, then newInstance constructs a fresh repository.
 */
package jwa.or.jp.valnoria.data.repository.id;

import dagger.internal.Provider;
import unnamed.RemotePreferences;
import unnamed.SettingsRepository;

public final class MembershipContentRepositoryImpl_Factory implements Provider {
  /**
   * Despite its name, this provider hands out the SettingsRepository, which is passed in as the
   * constructor's json argument.
   */
  private final Provider<SettingsRepository> jsonProvider;

  private final Provider<RemotePreferences> remotePreferencesProvider;

  private MembershipContentRepositoryImpl_Factory(Provider<SettingsRepository> jsonProvider,
      Provider<RemotePreferences> remotePreferencesProvider) {
    this.jsonProvider = jsonProvider;
    this.remotePreferencesProvider = remotePreferencesProvider;
  }

  @Override
  public MembershipContentRepositoryImpl get() {
    return newInstance(jsonProvider.get(), remotePreferencesProvider.get());
  }

  public static MembershipContentRepositoryImpl_Factory create(
      Provider<SettingsRepository> jsonProvider,
      Provider<RemotePreferences> remotePreferencesProvider) {
    return new MembershipContentRepositoryImpl_Factory(jsonProvider, remotePreferencesProvider);
  }

  public static MembershipContentRepositoryImpl newInstance(SettingsRepository json,
      RemotePreferences remotePreference) {
    return new MembershipContentRepositoryImpl(json, remotePreference);
  }
}
