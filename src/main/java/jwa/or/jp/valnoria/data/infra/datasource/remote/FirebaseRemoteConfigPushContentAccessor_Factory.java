package jwa.or.jp.valnoria.data.infra.datasource.remote;

import unnamed.RemotePreferences;
import unnamed.mu5;
import unnamed.pq3;

/**
 * Holds providers rather than instances, so each get() asks both providers again and builds a
 * fresh accessor.
 */
public final class FirebaseRemoteConfigPushContentAccessor_Factory implements mu5 {
    private final mu5 remotePreferencesProvider;
    private final mu5 jsonProvider;

    private FirebaseRemoteConfigPushContentAccessor_Factory(
            mu5 remotePreferencesProvider,
            mu5 jsonProvider
    ) {
        this.remotePreferencesProvider = remotePreferencesProvider;
        this.jsonProvider = jsonProvider;
    }

    public static FirebaseRemoteConfigPushContentAccessor_Factory create(
            mu5 remotePreferencesProvider,
            mu5 jsonProvider
    ) {
        return new FirebaseRemoteConfigPushContentAccessor_Factory(remotePreferencesProvider, jsonProvider);
    }

    public static FirebaseRemoteConfigPushContentAccessor newInstance(
            RemotePreferences remotePreferences,
            pq3 json
    ) {
        return new FirebaseRemoteConfigPushContentAccessor(remotePreferences, json);
    }

    @Override
    public FirebaseRemoteConfigPushContentAccessor get() {
        // Both providers share the type mu5, so passing them to create in the wrong order compiles
        // but fails here with a ClassCastException.
        return newInstance((RemotePreferences) remotePreferencesProvider.get(), (pq3) jsonProvider.get());
    }
}
