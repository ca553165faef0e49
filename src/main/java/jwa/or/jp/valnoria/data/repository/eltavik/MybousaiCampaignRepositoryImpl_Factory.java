/*
 * Supplies MybousaiCampaignRepositoryImpl objects from the same two dependencies as the background
 * jack repository: a Json instance and RemotePreferences.
 */
package jwa.or.jp.valnoria.data.repository.eltavik;

import unnamed.RemotePreferences;
import dagger.internal.Factory;
import kotlinx.serialization.json.Json;

public final class MybousaiCampaignRepositoryImpl_Factory implements Factory<MybousaiCampaignRepositoryImpl> {
  private final Factory<Json> jsonProvider;

  private final Factory<RemotePreferences> remotePreferencesProvider;

  private MybousaiCampaignRepositoryImpl_Factory(Factory<Json> jsonProvider,
      Factory<RemotePreferences> remotePreferencesProvider) {
    this.jsonProvider = jsonProvider;
    this.remotePreferencesProvider = remotePreferencesProvider;
  }

  @Override
  public MybousaiCampaignRepositoryImpl get() {
    // Resolves json and then the remote preferences, once each per call, for a new repository.
    return newInstance(jsonProvider.get(), remotePreferencesProvider.get());
  }

  /**
   * This is the only construction route for the factory; the providers are stored without being
   * called.
   */
  public static MybousaiCampaignRepositoryImpl_Factory create(
      Factory<Json> jsonProvider,
      Factory<RemotePreferences> remotePreferencesProvider) {
    return new MybousaiCampaignRepositoryImpl_Factory(jsonProvider, remotePreferencesProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies.
   */
  public static MybousaiCampaignRepositoryImpl newInstance(Json json,
      RemotePreferences remotePreferences) {
    return new MybousaiCampaignRepositoryImpl(json, remotePreferences);
  }
}
