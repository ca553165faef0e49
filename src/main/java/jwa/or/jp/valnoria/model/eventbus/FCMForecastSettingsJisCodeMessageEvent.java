/*
 * Event payload pairing a selection flag with an FcmForecastTopicUploadResult. The constructor
 * assigns both fields as given, so the data reference can be null if the caller passes null.
 */
package jwa.or.jp.valnoria.model.eventbus;

import jwa.or.jp.valnoria.model.firebase.data.FcmForecastTopicUploadResult;

/**
 * FCM、天気予報設定情報地点選択メッセージイベント
 */
public class FCMForecastSettingsJisCodeMessageEvent {
    private static final String TAG = FCMForecastSettingsJisCodeMessageEvent.class.getSimpleName();

    public boolean isSelected = false;
    public FcmForecastTopicUploadResult fcmForecastSettingsData;

    public FCMForecastSettingsJisCodeMessageEvent(boolean isSelected, FcmForecastTopicUploadResult fcmForecastSettingsData) {
        this.isSelected = isSelected;
        this.fcmForecastSettingsData = fcmForecastSettingsData;
    }
}
