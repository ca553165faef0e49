/*
 * Builds one notice notification when the object is created, from a push message, and
 * getNotification returns that same instance. The title and body come from the message's
 * notification payload, then from the data map's "title" and "comment" keys, then from fixed
 * defaults. The notification posts to the NOTICE_ALL channel, and tapping it opens a deep-link
 * view intent in a fresh task.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType
import app.util.UiUtils

/**
 * お知らせ通知クラス
 */
class NoticeNotification(context: Context, notificationId: Int, data: Map<String, String>, remoteNotification: RemoteMessage.Notification?): AppNotification(context, notificationId) {

  private val notification: Notification
  private val title: String
  private val body: String

  init {
    title = remoteNotification?.title ?: data["title"] ?: "app.exampleからのお知らせ"
    body = remoteNotification?.body ?: data["comment"] ?: ""
    // buildNotification reads title and body, so it must run after both are assigned above.
    notification = buildNotification()
  }

  /**
   * Notification組み立て
   * @return Notification Notification
   */
  private fun buildNotification(): Notification {

    // アプリ起動処理
    val defaultIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tenkijp://app/forecast"))
    defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
    // added only on those versions.
    val pendingFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
      PendingIntent.FLAG_UPDATE_CURRENT
    }

    // With request code 0 every notice shares one PendingIntent; the intent carries no extras, so
    // FLAG_UPDATE_CURRENT changes nothing a tap depends on.
    val pending = PendingIntent.getActivity(context, 0, defaultIntent, pendingFlags)

    /**
     * Builder
     */
    val builder = NotificationCompat.Builder(context, eNotificationType.NOTICE_ALL.channelId)
      .setContentTitle(title)
      .setContentText(body)
      .setSmallIcon(R.drawable.ic_notification)
      .setWhen(System.currentTimeMillis())
      .setContentIntent(pending)
      .setAutoCancel(true)
      .setColorized(true)
      .setColor(UiUtils.getColor(R.color.notification_color, context))

    return builder.build()
  }

  /**
   * 組み立て済みの通知を返す
   * @return Notification Notification
   */
  override fun getNotification(): Notification {

    return notification
  }
}
