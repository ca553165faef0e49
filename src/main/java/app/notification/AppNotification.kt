/*
 * Base for the app's notifications. Each subclass supplies its Notification, and sendNotification2
 * registers a channel if one is given, then posts the notification under the fixed notificationId.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import timber.log.Timber

abstract class AppNotification constructor(
    val context: Context,
    private val notificationId: Int,
) {
    abstract fun getNotification(): Notification

    open fun sendNotification2(channel: NotificationChannel?) {
        Timber.d("sendNotification()")
        val manager = NotificationManagerCompat.from(context)
        // channel が null でない場合は Notification Channel を作成する。
        channel?.let(manager::createNotificationChannel)
        // Posting again with the same notificationId replaces the notification already shown
        // instead of adding a second one.
        manager.notify(notificationId, getNotification())
    }
}
