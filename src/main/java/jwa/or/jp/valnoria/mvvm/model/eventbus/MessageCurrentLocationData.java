/*
 * Carries one PointData in a public field.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

import jwa.or.jp.valnoria.data.store.PointData;

public class MessageCurrentLocationData {
    private final static String TAG = MessageCurrentLocationData.class.getSimpleName();

    public PointData pointData;

    /**
     * コンストラクタ
     * @param pointData 現在地
     */
    public MessageCurrentLocationData(final PointData pointData) {
        // Stores the caller's PointData reference directly, whereas
        // UpdatingCurrentLocationTabMessageEvent builds a new PointData.
        this.pointData = pointData;
    }

}
