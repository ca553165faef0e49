/*
 * Event payload for a get-info result: a completion flag plus an optional
 * FcmForecastTopicUploadResult. The one-argument constructor leaves fcmForecastSettingsData null,
 * so receivers must null-check it before reading it.
 */
package jwa.or.jp.valnoria.model.eventbus;

import jwa.or.jp.valnoria.model.firebase.data.FcmForecastTopicUploadResult;

/**
 * FCM、天気予報設定情報受信メッセージイベント
 */
public class FCMForecastSettingsDataGetInfoMessageEvent {
    private static final String TAG = FCMForecastSettingsDataGetInfoMessageEvent.class.getSimpleName();

    public boolean isDataTransmissionCompleted = false;
    public FcmForecastTopicUploadResult fcmForecastSettingsData = null;

    /**
     * Use this form when there is no settings data to pass, for example when the transfer did not
     * complete.
     */
    public FCMForecastSettingsDataGetInfoMessageEvent(boolean isDataTransmissionCompleted) {
        this.isDataTransmissionCompleted = isDataTransmissionCompleted;
    }

    public FCMForecastSettingsDataGetInfoMessageEvent(boolean isDataTransmissionCompleted, FcmForecastTopicUploadResult fcmForecastSettingsData) {
        this.isDataTransmissionCompleted = isDataTransmissionCompleted;
        this.fcmForecastSettingsData = fcmForecastSettingsData;
    }
}
