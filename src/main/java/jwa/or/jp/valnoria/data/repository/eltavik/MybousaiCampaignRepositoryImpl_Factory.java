package jwa.or.jp.valnoria.data.repository.eltavik;

import unnamed.RemotePreferences;
import unnamed.mu5;
import unnamed.pq3;

/**
 * Builds a repository from the JSON and remote preferences providers.
 */
public final class MybousaiCampaignRepositoryImpl_Factory implements mu5<MybousaiCampaignRepositoryImpl> {
  private final mu5<pq3> jsonProvider;

  private final mu5<RemotePreferences> remotePreferencesProvider;

  private MybousaiCampaignRepositoryImpl_Factory(mu5<pq3> jsonProvider,
      mu5<RemotePreferences> remotePreferencesProvider) {
    this.jsonProvider = jsonProvider;
    this.remotePreferencesProvider = remotePreferencesProvider;
  }

  @Override
  public MybousaiCampaignRepositoryImpl get() {
    // Both providers are resolved on every call, so each call returns a new repository.
    return newInstance(jsonProvider.get(), remotePreferencesProvider.get());
  }

  public static MybousaiCampaignRepositoryImpl_Factory create(
      mu5<pq3> jsonProvider,
      mu5<RemotePreferences> remotePreferencesProvider) {
    return new MybousaiCampaignRepositoryImpl_Factory(jsonProvider, remotePreferencesProvider);
  }

  /**
   * Direct construction that skips the providers.
   */
  public static MybousaiCampaignRepositoryImpl newInstance(pq3 json,
      RemotePreferences remotePreferences) {
    return new MybousaiCampaignRepositoryImpl(json, remotePreferences);
  }
}
