/*
 * Dagger-style provider for AppealContentRepositoryImpl that holds providers for the Json parser
 * and the remote preferences. On every get() call it builds a new repository from their current
 * values, with no caching.
 */
package jwa.or.jp.valnoria.data.repository.marketing;

import kotlinx.serialization.json.Json;
import dagger.internal.Provider;
import unnamed.RemotePreferences;

public final class AppealContentRepositoryImpl_Factory implements Provider<AppealContentRepositoryImpl> {
    private final Provider<Json> jsonProvider;
    private final Provider<RemotePreferences> remotePreferencesProvider;

    private AppealContentRepositoryImpl_Factory(Provider<Json> p, Provider<RemotePreferences> p2) {
        this.jsonProvider = p;
        this.remotePreferencesProvider = p2;
    }

    @Override
    public AppealContentRepositoryImpl get() {
        return newInstance(this.jsonProvider.get(), this.remotePreferencesProvider.get());
    }

    /**
     * The constructor is private, so create is the way to obtain a factory. newInstance builds a
     * repository directly when the dependencies are already in hand.
     */
    public static AppealContentRepositoryImpl_Factory create(Provider<Json> p, Provider<RemotePreferences> p2) {
        return new AppealContentRepositoryImpl_Factory(p, p2);
    }

    public static AppealContentRepositoryImpl newInstance(Json json, RemotePreferences remotePreferences) {
        return new AppealContentRepositoryImpl(json, remotePreferences);
    }
}
