package jwa.or.jp.valnoria.mvvm.model.eventbus;

import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.MyLocation;

/**
 * Holds either a result from the first constructor or an error from the second. An error leaves
 * location null.
 */
public class DetailLocationMessageEvent {
    private final static String TAG = DetailLocationMessageEvent.class.getSimpleName();

    /** detailLocation */
    public PointData detailLocation;

    /** location */
    public MyLocation location;

    /** isCache */
    public boolean isCache;

    /** isError */
    public boolean isError = false;

    /** errorMessage */
    public String errorMessage = "";

    /**
     * コンストラクタ
     * @param detailLocation 詳細地点
     * @param location 位置情報
     * @param isCache キャッシュ
     */
    public DetailLocationMessageEvent(final PointData detailLocation, final MyLocation location, final boolean isCache) {
        // Keeps the caller's PointData and MyLocation references as they are, unlike the error
        // constructor, which builds a new PointData.
        this.detailLocation = detailLocation;
        this.location = location;
        this.isCache = isCache;
    }

    /**
     * コンストラクタ
     * @param detailLocation 詳細地点
     * @param isError エラー
     * @param errorMessage エラー文言
     */
    public DetailLocationMessageEvent(final PointData detailLocation, final boolean isError, final String errorMessage) {
        this.detailLocation = new PointData(detailLocation);
        // Error events are always marked as not cached.
        this.isCache = false;
        this.isError = isError;
        this.errorMessage = errorMessage;
    }

}
