/*
 * Builds a plain text announcement notification that opens the forecast screen with no arguments
 * when tapped. Title and body prefer the FCM notification block, then fall back to the data map,
 * then to fixed defaults. It is posted through the inherited MyNotification.sendNotification
 * unchanged.
 */
package jwa.or.jp.valnoria.others.notification

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import com.google.firebase.messaging.RemoteMessage

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType
import jwa.or.jp.valnoria.others.util.Utils

class NoticeNotification(
        context: Context,
        notificationId: Int,
        data: Map<String, String>,
        notificationDetails: RemoteMessage.Notification?
) : MyNotification(context, notificationId) {
    private var title = ""
    private var comment = ""
    override val notification: Notification

    init {
        // A null notificationDetails, or one with a null title, falls through ?. and ?: to
        // data["title"]; with neither, the fixed default title is used. The body follows the same
        // chain, ending in an empty string.
        title = notificationDetails?.title ?: data["title"] ?: "tenki.jpからのお知らせ"
        comment = notificationDetails?.body ?: data["comment"] ?: ""
        notification = createNotificationInstance()
    }

    /**
     * 通知機能のインスタンス生成、設定。
     * @return 整形済みインスタンス
     */
    private fun createNotificationInstance(): Notification {

        // No launchFrom or other argument is set here, unlike the forecast and rain-cloud
        // notifications, which pass arguments to their destinations.
        val pendingIntent = NavDeepLinkBuilder(context.applicationContext)
            .setGraph(R.navigation.nav_graph_main)
            .setDestination(R.id.dest_ForecastFragment)
            .createPendingIntent()

        /* 通知インスタンス生成、各種設定。 */
        return NotificationCompat.Builder(context, eNotificationType.NOTICE_ALL.channelId)
            .setContentTitle(title)
            .setContentText(comment)
            .setSmallIcon(R.drawable.ic_notification_small) /* アイコンの設定 */
            .setWhen(System.currentTimeMillis()) /* 通知のタイムスタンプを設定する。 */
            .setContentIntent(pendingIntent) /* 通知押した時に発行するIntentの登録 */
            .setAutoCancel(true).setColorized(true)
            .setColor(Utils.getColorResource(R.color.m3_sys_primary, context)).build()
    }

}
