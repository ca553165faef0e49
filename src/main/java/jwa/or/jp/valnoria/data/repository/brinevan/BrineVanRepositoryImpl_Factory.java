/*
 * Supplies BrineVanRepositoryImpl objects to dependency injection from separate Json and
 * RemotePreferences providers.
 */
package jwa.or.jp.valnoria.data.repository.brinevan;

import unnamed.RemotePreferences;
import dagger.internal.Factory;
import kotlinx.serialization.json.Json;

public final class BrineVanRepositoryImpl_Factory implements Factory<BrineVanRepositoryImpl> {
    private final Factory<Json> jsonProvider;

    private final Factory<RemotePreferences> remotePreferencesProvider;

    /**
     * The constructor is private; callers go through create, and the providers are not called
     * until get runs.
     */
    private BrineVanRepositoryImpl_Factory(Factory<Json> jsonProvider,
                                                 Factory<RemotePreferences> remotePreferencesProvider) {
        this.jsonProvider = jsonProvider;
        this.remotePreferencesProvider = remotePreferencesProvider;
    }

    public static BrineVanRepositoryImpl_Factory create(
            Factory<Json> jsonProvider,
            Factory<RemotePreferences> remotePreferencesProvider) {
        return new BrineVanRepositoryImpl_Factory(jsonProvider, remotePreferencesProvider);
    }

    /**
     * Builds a repository straight from ready objects, skipping the providers.
     */
    public static BrineVanRepositoryImpl newInstance(Json json,
                                                           RemotePreferences remotePreferences) {
        return new BrineVanRepositoryImpl(json, remotePreferences);
    }

    @Override
    public BrineVanRepositoryImpl get() {
        // Asks each provider once per call, json first, and builds a new repository each time.
        return newInstance(jsonProvider.get(), remotePreferencesProvider.get());
    }
}
