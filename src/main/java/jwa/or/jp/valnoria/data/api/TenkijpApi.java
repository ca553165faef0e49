package jwa.or.jp.tenkijp3.data.api;

import android.app.Application;

import jwa.or.jp.tenkijp3.data.apidata.ApiData;

import unnamed.Continuation;

/**
 * One-parameter API call whose result is a single ApiData item.
 */
public abstract class TenkijpApi<T, R extends ApiData> extends BaseUrls {
    public abstract Object request(T t, Continuation<? super R> continuation);
    public TenkijpApi(Application application) {
        super(application);
    }
}
