package jwa.or.jp.valnoria.mvvm.model.eventbus;

import com.android.volley.NetworkResponse;

import jwa.or.jp.valnoria.data.store.PointData;

/**
 * Has three constructors: a plain result, a result with isLocationEmpty, and one with isError and
 * networkResponse. Any flag a constructor does not take keeps its default, false or null.
 */
public class PointForecastMessageEvent {

    /** TAG */
    private final static String TAG = PointForecastMessageEvent.class.getSimpleName();

    /** sJson */
    public String sJson;

    /** pointData */
    public PointData pointData;

    /** isCache */
    public boolean isCache;

    /** isError */
    public boolean isError = false;

    /** isLocationEmpty */
    public boolean isLocationEmpty = false;

    /** networkResponse */
    public NetworkResponse networkResponse = null;

    /**
     * コンストラクタ
     * @param json 天気のJSON
     * @param pointData 詳細地点
     * @param isCache キャッシュ
     */
    public PointForecastMessageEvent(final String json, final PointData pointData, final boolean isCache) {
        this.sJson = json;
        // Each constructor builds a new PointData from the argument rather than keeping the
        // caller's reference.
        this.pointData = new PointData(pointData);
        this.isCache = isCache;
    }

    /**
     * コンストラクタ
     * @param json 天気のJSON
     * @param pointData 詳細地点
     * @param isCache キャッシュ
     * @param isLocationEmpty 地点なし
     */
    public PointForecastMessageEvent(
            final String json,
            final PointData pointData,
            final boolean isCache,
            final boolean isLocationEmpty) {
        this.sJson = json;
        this.pointData = new PointData(pointData);
        this.isCache = isCache;
        this.isLocationEmpty = isLocationEmpty;
    }

    /**
     * コンストラクタ
     * @param json 天気のJSON
     * @param pointData 詳細地点
     * @param isCache キャッシュ
     * @param isError エラー
     * @param networkResponse ネットワークレスポンス
     */
    public PointForecastMessageEvent(
            final String json,
            final PointData pointData,
            final boolean isCache,
            final boolean isError,
            final NetworkResponse networkResponse) {
        this.sJson = json;
        this.pointData = new PointData(pointData);
        this.isCache = isCache;
        this.isError = isError;
        // networkResponse is set only here, and sJson is stored even when isError is true.
        this.networkResponse = networkResponse;
    }

}
