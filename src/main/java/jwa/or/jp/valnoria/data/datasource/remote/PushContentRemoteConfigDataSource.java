/*
 * Declares a single coroutine-style read that delivers a PushContentRemoteConfig through its
 * continuation.
 */
package jwa.or.jp.valnoria.data.datasource.remote;

import kotlin.coroutines.Continuation;

import unnamed.PushContentRemoteConfig;

public interface PushContentRemoteConfigDataSource {
    Object read(Continuation<? super PushContentRemoteConfig> continuation);
}
