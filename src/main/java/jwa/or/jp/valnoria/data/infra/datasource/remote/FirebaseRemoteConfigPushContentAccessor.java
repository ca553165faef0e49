/*
 * Reads the string held under the key push_content_list from remotePreferences.remoteConfig and
 * decodes it into a PushContentList by passing it, with that type's serializer, to json.b.
 */
package jwa.or.jp.valnoria.data.infra.datasource.remote;

import jwa.or.jp.valnoria.data.datasource.remote.PushContentRemoteConfigDataSource;

import kotlin.coroutines.Continuation;

import unnamed.PushContentList;
import unnamed.RemotePreferences;
import kotlinx.serialization.json.Json;

public final class FirebaseRemoteConfigPushContentAccessor implements PushContentRemoteConfigDataSource {
    private final RemotePreferences remotePreferences;
    private final Json json;

    public FirebaseRemoteConfigPushContentAccessor(
            RemotePreferences remotePreferences,
            Json json
    ) {
        this.remotePreferences = remotePreferences;
        this.json = json;
    }

    @Override
    public Object read(Continuation<? super PushContentList> $completion) {
        String value = remotePreferences.remoteConfig.getString("push_content_list");
        // The decoded value is returned directly without suspending, so the Continuation is
        // unused, and a decoding failure from json.b propagates to the caller.
        return json.b(PushContentList.Companion.serializer(), value);
    }
}
