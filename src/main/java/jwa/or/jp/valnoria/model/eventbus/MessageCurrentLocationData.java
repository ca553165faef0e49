/*
 * Event payload wrapping one PointData reference in a public field. The constructor stores it
 * without checks, so it may be null.
 */
package jwa.or.jp.valnoria.model.eventbus;

import jwa.or.jp.valnoria.model.data.PointData;

/**
 * 現在地からの地点データの送信用のメッセージイベント
 */
public class MessageCurrentLocationData {
    private static final String TAG = MessageCurrentLocationData.class.getSimpleName();

    public PointData pointData;

    public MessageCurrentLocationData(PointData pointData) {
        this.pointData = pointData;
    }
}
