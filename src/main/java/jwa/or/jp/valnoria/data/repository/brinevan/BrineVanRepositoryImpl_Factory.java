package jwa.or.jp.valnoria.data.repository.brinevan;

import unnamed.RemotePreferences;
import unnamed.mu5;
import unnamed.pq3;

/**
 * Builds a repository from the two providers. It holds no instance of its own.
 */
public final class BrineVanRepositoryImpl_Factory implements mu5<BrineVanRepositoryImpl> {
    private final mu5<pq3> jsonProvider;

    private final mu5<RemotePreferences> remotePreferencesProvider;

    private BrineVanRepositoryImpl_Factory(mu5<pq3> jsonProvider,
                                                 mu5<RemotePreferences> remotePreferencesProvider) {
        this.jsonProvider = jsonProvider;
        this.remotePreferencesProvider = remotePreferencesProvider;
    }

    public static BrineVanRepositoryImpl_Factory create(
            mu5<pq3> jsonProvider,
            mu5<RemotePreferences> remotePreferencesProvider) {
        return new BrineVanRepositoryImpl_Factory(jsonProvider, remotePreferencesProvider);
    }

    /**
     * Direct construction that skips the providers, for callers that already have both
     * dependencies.
     */
    public static BrineVanRepositoryImpl newInstance(pq3 json,
                                                           RemotePreferences remotePreferences) {
        return new BrineVanRepositoryImpl(json, remotePreferences);
    }

    @Override
    public BrineVanRepositoryImpl get() {
        // Both providers are resolved on every call, so each call returns a new repository.
        return newInstance(jsonProvider.get(), remotePreferencesProvider.get());
    }
}
