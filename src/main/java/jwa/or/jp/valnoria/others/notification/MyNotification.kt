/*
 * Shared base for the push notifications: each subclass builds notification in its init.
 * sendNotification registers the given channel when non-null, then posts under notificationId,
 * replacing any shown notification with that id.
 */
package jwa.or.jp.valnoria.others.notification

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import timber.log.Timber

abstract class MyNotification(
        val context: Context,
        private val notificationId: Int
) {

    abstract val notification: Notification

    /**
     * 通知の送信
     */
    open fun sendNotification(channel: NotificationChannel?) {
        Timber.d("sendNotification()")
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        channel?.let {
            notificationManagerCompat.createNotificationChannel(
                    channel
            )
        }
        notificationManagerCompat.notify(notificationId, notification)

    }

}
