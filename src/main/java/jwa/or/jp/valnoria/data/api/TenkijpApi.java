/*
 * Base for API calls that take one argument of type T and deliver a single R through a Kotlin
 * suspending request, using BaseUrls for endpoints.
 */
package jwa.or.jp.valnoria.data.api;

import android.app.Application;

import jwa.or.jp.valnoria.data.apidata.ApiData;

import kotlin.coroutines.Continuation;

public abstract class TenkijpApi<T, R extends ApiData> extends BaseUrls {
    public abstract Object request(T t, Continuation<? super R> continuation);
    public TenkijpApi(Application application) {
        super(application);
    }
}
