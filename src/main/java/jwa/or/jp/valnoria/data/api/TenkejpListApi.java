package jwa.or.jp.tenkijp3.data.api;

import android.app.Application;

import java.util.List;

import jwa.or.jp.tenkijp3.data.apidata.ApiData;

import unnamed.Continuation;

/**
 * One-parameter API call whose result is a list of ApiData items.
 */
public abstract class TenkejpListApi<T, R extends ApiData> extends BaseUrls {
    public abstract Object request(T t, Continuation<? super List<? extends R>> continuation);
    public TenkejpListApi(Application application) {
        super(application);
    }
}
