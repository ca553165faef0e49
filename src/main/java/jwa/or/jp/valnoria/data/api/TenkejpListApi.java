/*
 * Base for API calls that take one argument of type T and deliver a list of R through a Kotlin
 * suspending request, with base URLs inherited from BaseUrls.
 */
package jwa.or.jp.valnoria.data.api;

import android.app.Application;

import java.util.List;

import jwa.or.jp.valnoria.data.apidata.ApiData;

import kotlin.coroutines.Continuation;

public abstract class TenkejpListApi<T, R extends ApiData> extends BaseUrls {
    public abstract Object request(T t, Continuation<? super List<? extends R>> continuation);
    public TenkejpListApi(Application application) {
        super(application);
    }
}
