/*
 * Receives FCM messages and turns some of them into posted notifications. onMessageReceived reads
 * the collapse key, sender and data map, and maps the key to an eNotificationType through
 * judgeNotificationType. For NOTICE_ALL_UPDATE, FORECAST and RAIN_CLOUD it builds a MyNotification
 * subclass, handing it the service, that type's notification id and the data map. NOTICE_ALL,
 * EARTHQUAKE, UNKNOWN and any other type build nothing, so nothing is posted for them. On Android
 * O and later, a NotificationChannel built from the type is passed to sendNotification; below O
 * the channel passed is null.
 */
package jwa.or.jp.valnoria.model.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.firebase.data.eNotificationType;
import jwa.or.jp.valnoria.notification.ForecastNotification;
import jwa.or.jp.valnoria.notification.MyNotification;
import jwa.or.jp.valnoria.notification.NoticeAllUpdateNotification;
import jwa.or.jp.valnoria.notification.RainCloudNotification;

import timber.log.Timber;

/**
 * FCMからのトピック通知を受信し、通知を出すクラス
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * FCMからのメッセージを受信したときの処理
     * @param remoteMessage 受信したメッセージ
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Timber.d("onMessageReceived() FCMからのMessage取得");

        // Stays null unless the switch picks a type that has a notification class; null means
        // nothing is posted.
        MyNotification notification = null;

        // collapse keyと、dataを取得する
        String collapseKey = remoteMessage.getCollapseKey();
        // The sender is only logged and plays no part in choosing the type.
        String from = remoteMessage.getFrom();
        // This map is handed unchanged to whichever notification constructor the switch chooses.
        Map<String, String> data = remoteMessage.getData();
        Timber.d("collapseKey: %s", collapseKey);
        Timber.d("From: %s", from);
        Timber.d("data = %s", data);

        // collapse keyから種類を判断する
        eNotificationType type = judgeNotificationType(collapseKey);
        // judgeNotificationType never returns null, so neither type.name() here nor the switch
        // below can fail on a null type.
        Timber.d("NotificationType: %s", type.name());

        // Assigned in every listed case but not in default; it is only read inside the cases that
        // assign it.
        int notificationId;
        // Remains null on devices below Android O, and sendNotification then receives that null.
        NotificationChannel notificationChannel = null;
        switch (type) {
            // No notification class exists for this type, so the message is only logged and
            // nothing is posted.
            case NOTICE_ALL:
                // すべてのユーザーへの通知
                notificationId = eNotificationType.NOTICE_ALL.getNotificationId();
                notification = null;
                break;
            case NOTICE_ALL_UPDATE:
                // すべてのユーザーへの更新通知
                notificationId = eNotificationType.NOTICE_ALL_UPDATE.getNotificationId();
                notification = new NoticeAllUpdateNotification(this, notificationId, data);
                break;
            case FORECAST:
                // 各ユーザーへの気象情報通知
                notificationId = eNotificationType.FORECAST.getNotificationId();
                notification = new ForecastNotification(this, notificationId, data);
                break;
            case RAIN_CLOUD:
                // 雨雲接近通知
                notificationId = eNotificationType.RAIN_CLOUD.getNotificationId();
                notification = new RainCloudNotification(this, notificationId, data);
                break;
            // As with NOTICE_ALL, no notification is built for this type.
            case EARTHQUAKE:
                // 地震、津波情報通知
                notificationId = eNotificationType.EARTHQUAKE.getNotificationId();
                notification = null;
                break;
            case UNKNOWN:
                notificationId = eNotificationType.UNKNOWN.getNotificationId();
                notification = null;
                break;
            // Reached only by eNotificationType values not listed above; notification stays null,
            // so nothing is posted.
            default:
                notification = null;
                break;
        }

        // 通知を出す
        if (notification != null) {
            // android O(26)動作時は通知チャンネルの作成を行う
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // チャンネルの作成
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                // 雨雲接近通知の場合は通知の重要度を上げる
                if (type == eNotificationType.RAIN_CLOUD) {
                    // Only RAIN_CLOUD gets high importance; every other type keeps the default
                    // importance.
                    importance = NotificationManager.IMPORTANCE_HIGH;
                }
                // The channel id, name and description all come from the enum constant, so they
                // follow whichever type was matched.
                notificationChannel = new NotificationChannel(type.getChannelId(), type.getChannelName(), importance);
                notificationChannel.setDescription(type.getChannelDescription());
                // Lights are enabled and tinted with the app's primary color from resources.
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(getColor(R.color.colorPrimary));
            }

            // 通知の作成
            notification.sendNotification(notificationChannel);
        }
    }

    /**
     * collapseKeyからの通知の種類を判断する
     * @param collapseKey 送信元から指定されて送られてきた通知を判別するための値（case sensitive）
     * @return 種類を格納したeNotificationType
     */
    private eNotificationType judgeNotificationType(String collapseKey) {
        // A message without a collapse key is treated as UNKNOWN instead of throwing a
        // NullPointerException in the equals calls below.
        if (collapseKey == null) {
            // collapse keyがない場合は未知のタイプを返す
            return eNotificationType.UNKNOWN;
        }
        // Compares exactly and case-sensitively against each type's collapse key in turn, and the
        // first equal key wins. A key that matches none of them, for example one differing only in
        // letter case, yields UNKNOWN.
        if (collapseKey.equals(eNotificationType.NOTICE_ALL.getCollapseKey())) {
            // NOTICE_ALLの場合
            return eNotificationType.NOTICE_ALL;
        } else if (collapseKey.equals(eNotificationType.NOTICE_ALL_UPDATE.getCollapseKey())) {
            // NOTICE_ALL_UPDATEの場合
            return eNotificationType.NOTICE_ALL_UPDATE;
        } else if (collapseKey.equals(eNotificationType.FORECAST.getCollapseKey())) {
            // FORECASTの場合
            return eNotificationType.FORECAST;
        } else if (collapseKey.equals(eNotificationType.RAIN_CLOUD.getCollapseKey())) {
            // RAIN_CLOUDの場合
            return eNotificationType.RAIN_CLOUD;
        } else if (collapseKey.equals(eNotificationType.EARTHQUAKE.getCollapseKey())) {
            // EARTHQUAKEの場合
            return eNotificationType.EARTHQUAKE;
        }
        else {
            // 未知のタイプを返す
            return eNotificationType.UNKNOWN;
        }
    }
}
