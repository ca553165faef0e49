/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local notification.
 * onMessageReceived logs the message and maps its collapse key to an eNotificationType through
 * judgeNotificationType. It then picks the matching AppNotification class along with the channel's
 * localized title and description. When a notification object was built, it creates a
 * NotificationChannel whose importance depends on the type and passes it to sendNotification2.
 */
package jwa.or.jp.valnoria.others.model.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color

import app.notification.AppNotification
import app.notification.ForecastNotification
import app.notification.NewVersionNotification
import app.notification.NoticeNotification
import app.notification.RainCloudNotification
import app.notification.TempDiffNotification

import dagger.hilt.android.AndroidEntryPoint

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType

import timber.log.Timber

/**
 * FCM（Firebase Cloud Messaging）サービス
 */
@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * NotificationTypeを判断する
     */
    private fun judgeNotificationType(collapseKey: String?): eNotificationType {
        // Compares against each type's collapseKey in order, so the first match wins; a null key,
        // or one matching none of the listed types, falls back to NOTICE_ALL.
        return when (collapseKey) {
            eNotificationType.NOTICE_ALL.collapseKey -> eNotificationType.NOTICE_ALL
            eNotificationType.NOTICE_ALL_UPDATE.collapseKey -> eNotificationType.NOTICE_ALL_UPDATE
            eNotificationType.FORECAST.collapseKey -> eNotificationType.FORECAST
            eNotificationType.RAIN_CLOUD.collapseKey -> eNotificationType.RAIN_CLOUD
            eNotificationType.EARTHQUAKE.collapseKey -> eNotificationType.EARTHQUAKE
            eNotificationType.TEMP_DIFF.collapseKey -> eNotificationType.TEMP_DIFF
            else -> eNotificationType.NOTICE_ALL
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.d("onMessageReceived() FCMからのMessage取得")

        // May be null when the sender set no collapse key; judgeNotificationType then treats the
        // message as NOTICE_ALL.
        val collapseKey = remoteMessage.collapseKey
        val from = remoteMessage.from
        // The string key-value payload, handed to whichever notification class is chosen below.
        val data = remoteMessage.data

        Timber.d("collapseKey: $collapseKey")
        Timber.d("From: $from")
        Timber.d("data = $data")

        //FCMの "collapse_key" でNotificationTypeを決定する
        val notificationType = judgeNotificationType(collapseKey)
        Timber.d("NotificationType: ${notificationType.name}")

        //通知タイプによりNotification生成の変更
        val notification: AppNotification?
        //Android 8.0 以降のアプリチャンネルの名前と説明を定義
        val channelTitle: String
        val channelDescription: String

        // The three vals above are declared without values, so every branch of this exhaustive
        // when must assign all of them; a new eNotificationType constant needs its own branch here
        // or compilation fails.
        when (notificationType) {
            eNotificationType.NOTICE_ALL -> {
                val id = eNotificationType.NOTICE_ALL.notificationId
                // Only the general notice also receives the FCM notification payload, which is
                // null for data-only messages.
                notification = NoticeNotification(this, id, data, remoteMessage.notification)
                channelTitle = getString(R.string.channel_name_notice_all)
                channelDescription = getString(R.string.channel_description_notice_all)
            }
            eNotificationType.NOTICE_ALL_UPDATE -> {
                val id = eNotificationType.NOTICE_ALL_UPDATE.notificationId
                notification = NewVersionNotification(this, id, data)
                channelTitle = getString(R.string.channel_name_notice_all_update)
                channelDescription = getString(R.string.channel_description_notice_all_update)
            }
            eNotificationType.FORECAST -> {
                val id = eNotificationType.FORECAST.notificationId
                notification = ForecastNotification(this, id, data)
                channelTitle = getString(R.string.channel_name_forecast)
                channelDescription = getString(R.string.channel_description_forecast)
            }
            eNotificationType.RAIN_CLOUD -> {
                val id = eNotificationType.RAIN_CLOUD.notificationId
                notification = RainCloudNotification(this, id, data)
                channelTitle = getString(R.string.channel_name_rain_cloud)
                channelDescription = getString(R.string.channel_description_rain_cloud)
            }
            eNotificationType.EARTHQUAKE -> {
                val id = eNotificationType.EARTHQUAKE.notificationId
                // No notification class is built for earthquakes, so the null check below skips
                // channel creation and nothing is shown.
                notification = null
                channelTitle = getString(R.string.channel_name_earthquake)
                channelDescription = getString(R.string.channel_description_earthquake)
            }
            eNotificationType.UNKNOWN -> {
                //UNKNOWNの場合は、Notification生成しない
                val id = eNotificationType.UNKNOWN.notificationId
                notification = null
                channelTitle = ""
                channelDescription = ""
            }
            eNotificationType.TEMP_DIFF -> {
                val id = eNotificationType.TEMP_DIFF.notificationId
                notification = TempDiffNotification(this, id, data)
                channelTitle = getString(R.string.channel_name_temp_diff)
                channelDescription = getString(R.string.channel_description_temp_diff)
            }
        }

        if (notification != null) {
            //Notification生成の際に通知バーに表示（チャンネル生成）
            //通知の重要度調整
            val importance = when (notificationType) {
                //以下の通知のみ重要度を高く設定
                eNotificationType.RAIN_CLOUD, eNotificationType.NOTICE_ALL -> {
                    // Rain cloud alerts and general notices get high importance; every other type
                    // that reaches here gets the default level.
                    NotificationManager.IMPORTANCE_HIGH
                }
                else -> {
                    NotificationManager.IMPORTANCE_DEFAULT
                }
            }
            // The channel id comes from the type, so each notification kind gets its own channel,
            // with the title and description picked in the when above.
            val notificationChannel = NotificationChannel(notificationType.channelId,
                                                          channelTitle, importance).apply {
                description = channelDescription
                enableLights(true)
                // Inside apply, this is the channel, while getColor resolves on the service as a
                // Context, reading the notification_light colour resource.
                this.lightColor = getColor(R.color.notification_light)
            }
            // Posting is delegated to the notification object, which receives the channel along
            // with the id and data it was built with.
            notification.sendNotification2(notificationChannel)
        }
    }
}
