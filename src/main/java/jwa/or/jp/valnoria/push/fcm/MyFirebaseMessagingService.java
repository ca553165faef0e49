/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local notification. The
 * message's collapse key picks a NotificationType, and that type selects a handler class plus the
 * channel name and description strings. When a handler exists, a NotificationChannel is built from
 * the type's id, those strings and an importance level, then passed to the handler's show method.
 * Types with no handler produce no notification.
 */
package jwa.or.jp.valnoria.push.fcm;

import android.app.NotificationChannel;
import android.graphics.Color;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jwa.or.jp.valnoria.R;

import timber.log.Timber;

import unnamed.EqualityChecks;
import unnamed.ForecastNotificationHandler;
import unnamed.IllegalStateHandler;
import unnamed.NoticeAllNotificationHandler;
import unnamed.NotificationHandler;
import unnamed.NotificationType;
import unnamed.RainCloudNotificationHandler;
import unnamed.TempDiffNotificationHandler;
import unnamed.UpdateNotificationHandler;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Timber.d("onMessageReceived() FCMからのMessage取得");
        // The collapse key is the only thing used to choose the notification type. The data map is
        // passed on to the handlers unread.
        String collapseKey = message.getCollapseKey();
        String from = message.getFrom();
        Map data = message.getData();
        Timber.d("collapseKey: " + collapseKey);
        Timber.d("From: " + from);
        Timber.d("data = " + data);
        // NOTICE_ALL is the starting value, so a collapse key matching none of the strings below
        // also ends up as NOTICE_ALL, never UNKNOWN.
        NotificationType notificationType = NotificationType.NOTICE_ALL;
        if (!EqualityChecks.areEqual(collapseKey, "notice_all")) {
            if (EqualityChecks.areEqual(collapseKey, "update")) {
                notificationType = NotificationType.NOTICE_ALL_UPDATE;
            } else if (EqualityChecks.areEqual(collapseKey, "forecast")) {
                notificationType = NotificationType.FORECAST;
            } else if (EqualityChecks.areEqual(collapseKey, "radar")) {
                notificationType = NotificationType.RAIN_CLOUD;
            } else if (EqualityChecks.areEqual(collapseKey, "earthquake")) {
                notificationType = NotificationType.EARTHQUAKE;
            } else if (EqualityChecks.areEqual(collapseKey, "temp_diff")) {
                notificationType = NotificationType.TEMP_DIFF;
            }
        }

        Timber.d("NotificationType: ".concat(notificationType.name()));
        // This stays null for EARTHQUAKE and UNKNOWN, so the check further down skips building a
        // channel or showing anything for them.
        NotificationHandler handler = null;
        String channelName = "";
        String description = "";
        switch (notificationType) {
            case NOTICE_ALL:
                // Only the NOTICE_ALL handler also receives the message's notification payload.
                // The other handlers get just the data map.
                handler = new NoticeAllNotificationHandler(this, data, message.getNotification());
                channelName = getString(R.string.notification_channel_name_notice_all);
                description = getString(R.string.notification_channel_description_notice_all);
                break;
            case NOTICE_ALL_UPDATE:
                handler = new UpdateNotificationHandler(this, data);
                channelName = getString(R.string.notification_channel_name_update);
                description = getString(R.string.notification_channel_description_update);
                break;
            case FORECAST:
                handler = new ForecastNotificationHandler(this, data);
                channelName = getString(R.string.notification_channel_name_forecast);
                description = getString(R.string.notification_channel_description_forecast);
                break;
            case RAIN_CLOUD:
                handler = new RainCloudNotificationHandler(this, data);
                channelName = getString(R.string.notification_channel_name_rain_cloud);
                description = getString(R.string.notification_channel_description_rain_cloud);
                break;
            // The channel strings are loaded here, but no handler is created, so they go unused
            // and no notification appears for earthquake messages.
            case EARTHQUAKE:
                channelName = getString(R.string.notification_channel_name_earthquake);
                description = getString(R.string.notification_channel_description_earthquake);
                break;
            case UNKNOWN:
                break;
            case TEMP_DIFF:
                handler = new TempDiffNotificationHandler(this, data);
                channelName = getString(R.string.notification_channel_name_temp_diff);
                description = getString(R.string.notification_channel_description_temp_diff);
                break;
            default:
                // The default branch is reached only by a NotificationType constant not listed in
                // the cases above. It returns before any notification work is done.
                IllegalStateHandler.raise();
                return;
        }
        if (handler != null) {
            // 雨雲と全体お知らせのチャンネルのみ重要度を高くする
            int importance = (notificationType == NotificationType.RAIN_CLOUD || notificationType == NotificationType.NOTICE_ALL) ? 4 : 3;
            // The channel id comes from the type itself, so every message of the same type reuses
            // one channel.
            String channelId = notificationType.getId();
            NotificationChannel f = new NotificationChannel(channelId, channelName, importance);
            f.setDescription(description);
            f.enableLights(true);
            // The LED colour is taken from the app's primary colour resource, resolved through
            // this service's context.
            f.setLightColor(getColor(R.color.m3_sys_primary));
            // The channel is fully configured before being handed over. The handler receives it
            // along with the context and data given to its constructor.
            handler.show(f);
        }
    }
}
