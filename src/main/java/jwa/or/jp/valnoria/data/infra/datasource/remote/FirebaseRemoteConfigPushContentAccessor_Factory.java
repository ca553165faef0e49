/*
 * Dagger factory that builds FirebaseRemoteConfigPushContentAccessor. create stores two providers,
 * and each get call pulls a RemotePreferences and a Json from them and passes both to newInstance,
 * which calls the constructor, so every get returns a new accessor. newInstance can also be called
 * directly when the dependencies are already in hand.
 */
package jwa.or.jp.valnoria.data.infra.datasource.remote;

import unnamed.RemotePreferences;
import dagger.internal.Factory;
import kotlinx.serialization.json.Json;

public final class FirebaseRemoteConfigPushContentAccessor_Factory implements Factory {
    /**
     * Both providers are held as raw Factory and cast in get, so their types are checked only at
     * runtime.
     */
    private final Factory remotePreferencesProvider;
    private final Factory jsonProvider;

    private FirebaseRemoteConfigPushContentAccessor_Factory(
            Factory remotePreferencesProvider,
            Factory jsonProvider
    ) {
        this.remotePreferencesProvider = remotePreferencesProvider;
        this.jsonProvider = jsonProvider;
    }

    public static FirebaseRemoteConfigPushContentAccessor_Factory create(
            Factory remotePreferencesProvider,
            Factory jsonProvider
    ) {
        return new FirebaseRemoteConfigPushContentAccessor_Factory(remotePreferencesProvider, jsonProvider);
    }

    public static FirebaseRemoteConfigPushContentAccessor newInstance(
            RemotePreferences remotePreferences,
            Json json
    ) {
        return new FirebaseRemoteConfigPushContentAccessor(remotePreferences, json);
    }

    @Override
    public FirebaseRemoteConfigPushContentAccessor get() {
        // Both providers share the type Factory, so passing them to create in the wrong order compiles
        // but fails here with a ClassCastException.
        return newInstance((RemotePreferences) remotePreferencesProvider.get(), (Json) jsonProvider.get());
    }
}
