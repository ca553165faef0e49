package jwa.or.jp.tenkijp3.data.api;

import android.app.Application;

import jwa.or.jp.tenkijp3.data.apidata.ApiData;

import unnamed.Continuation;

/**
 * Two-parameter API call whose result is a single ApiData item.
 */
public abstract class TenkijpApi2Params<T, U, R extends ApiData> extends BaseUrls {
    public abstract Object request(T t, U u, Continuation<? super R> continuation);
    public TenkijpApi2Params(Application application) {
        super(application);
    }
}
