/*
 * Base for API calls that take two arguments, T and U, and deliver a single R through a Kotlin
 * suspending request, using BaseUrls for endpoints.
 */
package jwa.or.jp.valnoria.data.api;

import android.app.Application;

import jwa.or.jp.valnoria.data.apidata.ApiData;

import kotlin.coroutines.Continuation;

public abstract class TenkijpApi2Params<T, U, R extends ApiData> extends BaseUrls {
    public abstract Object request(T t, U u, Continuation<? super R> continuation);
    public TenkijpApi2Params(Application application) {
        super(application);
    }
}
