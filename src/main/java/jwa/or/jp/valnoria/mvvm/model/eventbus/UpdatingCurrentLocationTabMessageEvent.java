/*
 * Carries one PointData in a public field.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

import jwa.or.jp.valnoria.data.store.PointData;

public class UpdatingCurrentLocationTabMessageEvent {

    private final static String TAG = UpdatingCurrentLocationTabMessageEvent.class.getSimpleName();

    public PointData pointData;

    /**
     * コンストラクタ
     * @param pointData 現在地
     */
    public UpdatingCurrentLocationTabMessageEvent(final PointData pointData) {
        // Builds a new PointData from the argument instead of keeping the caller's object, unlike
        // MessageCurrentLocationData.
        this.pointData = new PointData(pointData);
    }

}
