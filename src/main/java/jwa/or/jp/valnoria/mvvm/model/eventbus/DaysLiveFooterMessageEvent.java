/*
 * Holds one footer-data result for a point, either the data with an isCache flag or an error flag
 * and message. The constructor chosen decides which fields are filled, and pointData is always a
 * new PointData.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.data.DaysLiveFooterData;

public class DaysLiveFooterMessageEvent {
    private final static String TAG = DaysLiveFooterMessageEvent.class.getSimpleName();

    /** daysLiveFooterData */
    public DaysLiveFooterData daysLiveFooterData = null;

    /** pointData */
    public PointData pointData;

    /** isCache */
    public boolean isCache;

    /** isError */
    public boolean isError = false;

    /** errorMessage */
    public String errorMessage = "";

    /**
     * コンストラクタ
     * @param data ライブフッターデータ
     * @param pointData 詳細地点
     * @param isCache キャッシュ
     */
    public DaysLiveFooterMessageEvent(
            final DaysLiveFooterData data,
            final PointData pointData,
            final boolean isCache) {
        // The footer data is kept as the same object the caller passed. The error fields keep
        // their initial values here.
        this.daysLiveFooterData = data;
        // A new PointData is built from the argument rather than storing the caller's instance.
        this.pointData = new PointData(pointData);
        this.isCache = isCache;
    }

    /**
     * コンストラクタ
     * @param pointData 詳細地点
     * @param isError エラー
     * @param errorMessage エラー文言
     */
    public DaysLiveFooterMessageEvent(
            final PointData pointData,
            final boolean isError,
            final String errorMessage) {
        this.pointData = new PointData(pointData);
        // Error events are forced to isCache false and leave daysLiveFooterData null.
        this.isCache = false;
        this.isError = isError;
        this.errorMessage = errorMessage;
    }

}
