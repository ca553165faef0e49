/*
 * Wraps Volley so callers can queue JSON requests on the application's shared RequestQueue with
 * one call. Both public methods first ask NetworkUtils whether a network is connected; if not,
 * they only log an error and neither listener is ever called. requestJsonObjectRequest sends an
 * optional JSON object. request builds a GET or POST JsonObjectRequest: its headers come from the
 * caller's map, and its parameters go into the URL for GET through createGetParamString or come
 * back from getParams for POST. Every queued request gets a VolleyRetryPolicy.
 */
package jwa.or.jp.valnoria.util.network.httprequest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.NetworkUtils;

import org.json.JSONObject;

/**
 * Volleyを使ってHttpRequestを行う
 *
 */

public class MyHttpRequestWithVolley {

    private static final String Tag = MyHttpRequestWithVolley.class.getSimpleName();

    private MyHttpRequestWithVolley() {
        // utility class, not instantiated
    }

    /**
     * JsonObjectRequestを使ってリクエストする
     *
     * @param context ...... コンテキスト
     * @param reqTag ...... リクエストタグ
     * @param requestURL ...... リクエストURL
     * @param jsonRequest ...... JSONリクエストの引数
     * @param listener ...... listener
     * @param errorListener ...... Volleyの ErrorListener
     */
    public static void requestJsonObjectRequest(Context context
            , String reqTag
            , String requestURL
            , @Nullable JSONObject jsonRequest
            , Response.Listener<JSONObject> listener
            , Response.ErrorListener errorListener) {

        if (NetworkUtils.netWorkCheck()) {
            // Without a method argument, this JsonObjectRequest constructor uses POST when
            // jsonRequest is non-null and GET when it is null.
            JsonObjectRequest request = new JsonObjectRequest(requestURL,
                    jsonRequest,
                    listener,
                    errorListener);
            request.setTag(Tag);
            request.setRetryPolicy(new VolleyRetryPolicy());

            // Adding to the queue returns at once; the listeners run later, when Volley delivers
            // the response or the error.
            MyApplication.getInstance().getRequestQueue().add(request);
        } else {
            Logger.e(reqTag, "ネットワークに接続できませんでした");
        }

    }

    /**
     *　Volleyのリクエストラッパーメソッド
     *
     * @param context ...... context
     * @param reqTag ...... リクエストタグ
     * @param reqMethod ...... リクエストメソッド
     * @param headerMap ...... リクエストのHeaderに設定したい引数
     * @param url ...... リクエストURL
     * @param paramMap ...... リクエストのパラメータ（GETではQuery、POSTではBody）
     * @param responseListener ...... リスナ
     * @param errorListener ...... エラーリスナ
     */
    public static void request(Context context
            , String reqTag
            , int reqMethod /* GET(0), POST(1) */
            , @NonNull Map<String, String> headerMap
            , String url
            , @NonNull Map<String, String> paramMap
            , Response.Listener<JSONObject> responseListener
            , Response.ErrorListener errorListener) {

        if(NetworkUtils.netWorkCheck()) {

            // Final copies let the anonymous request subclass below capture the method and the
            // maps.
            final int reqMethod_f = reqMethod;

            final Map<String, String> headerMap_f = headerMap;
            final Map<String, String> paramMap_f = paramMap;

            StringBuilder requestURL = new StringBuilder();

            requestURL.append(url);

            // Only GET appends the parameters to the URL, e.g. a base URL ending in /api with
            // {q=1} becomes /api?q=1.
            if(reqMethod == Request.Method.GET) {
                requestURL.append(createGetParamString(paramMap_f));
            }

            Logger.d(reqTag, "requestURL = " + requestURL.toString());

            JsonObjectRequest request = new JsonObjectRequest(
                    reqMethod_f,
                    requestURL.toString(),
                    responseListener,
                    errorListener) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    // Each call builds a fresh map, filled with the caller's parameters only for
                    // POST and empty for any other method, so GET parameters are not sent a second
                    // time.
                    if (reqMethod_f == Request.Method.POST) {
                        params.putAll(paramMap_f);
                    }

                    return params;
                }

                // The caller's header map is returned as it is; an empty map adds no headers.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return headerMap_f;
                }
            };
            // Tagging with reqTag lets every request queued through this method be cancelled
            // together through the queue by that tag.
            request.setTag(reqTag);
            request.setRetryPolicy(new VolleyRetryPolicy());

            MyApplication.getInstance().getRequestQueue().add(request);

        } else {
            Logger.e(reqTag, "ネットワークに接続できませんでした");
        }
    }

    /**
     * Volleyの Map をHTTP-GetのQuery側のStringとして成形する
     *
     * @param params ...... GetのQueryに設定する値（key-value）
     * @return 設定した値をREST的にフォーマットしたもの
     */
    private static String createGetParamString(Map<String, String> params) {
        // Builds the query in the map's own iteration order, with keys and values appended as
        // given; e.g. {a=1, b=2} gives ?a=1&b=2, while a null or empty map gives an empty string.
        StringBuilder out = new StringBuilder();

        if(params != null) {
            int for_count = 0;
            if (params.size() > 0) out.append('?');
            for (Map.Entry<String, String> e : params.entrySet()) {
                // The first entry follows the ? directly, and each later entry is preceded by &.
                if(for_count == 0) out.append(e.getKey()).append('=').append(e.getValue());
                else out.append('&').append(e.getKey()).append('=').append(e.getValue());
                for_count++;
            }
        }

        return out.toString();
    }

}
