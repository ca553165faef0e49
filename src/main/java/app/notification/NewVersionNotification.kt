/*
 * Builds a fixed-text notification that opens the Play Store URL held in the app's string
 * resources. sendNotification2 posts it only when the message's new_version_code is above 288.
 * Both the parsing and the building happen while the object is constructed, and the base class
 * does the actual posting.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType
import text.util.TextUtils2
import timber.log.Timber

/**
 * アプリの新バージョンが公開された時に送信される FCM メッセージの通知クラス
 *
 * @param context  コンテキスト
 * @param notificationId 通知 ID
 * @param data FCM メッセージの data プロパティ群
 */
class NewVersionNotification(
    context: Context,
    notificationId: Int,
    data: Map<String, String?>
) : AppNotification(context, notificationId) {
    /**
     * 新しいバージョンコード
     * 288 より数値が大きい時だけ通知を送信する。
     */
    private val newVersionCode: Int = try {
        // A missing key falls back to "0", and a non-numeric value throws and also yields 0. For
        // example, "300" gives 300 and is posted, while "abc" gives 0 and is never posted.
        Integer.parseInt(TextUtils2.orDefault(data["new_version_code"], "0"))
    } catch (e: Exception) {
        0
    }.also {
        Timber.d("newVersionCode = %s", it)
    }

    /**
     * 新バージョンの公開をユーザーに知らせる通知
     */
    private val notification = buildNotification()

    /**
     * This reads nothing from the message, so the notification is built even when newVersionCode
     * blocks sending.
     */
    private fun buildNotification(): Notification {
        // メッセージを鳴らす
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // 通知をタップしたときの処理 → Google Play を表示する Intent
        val intent = Intent(Intent.ACTION_VIEW)
            .apply {
                data = Uri.parse(context.getString(R.string.play_store_url))
            }
        // Request code 0 is shared by every notification built here. With FLAG_UPDATE_CURRENT,
        // each one reuses and updates the same PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 通知バーに表示する通知のスタイルを設定する
        val builder = NotificationCompat.Builder(
            context,
            eNotificationType.NOTICE_ALL_UPDATE.channelId
        )
            .setContentTitle("新バージョン公開")
            .setContentText("アプリの新しいバージョンが公開されています。")
            .setSubText("タップで Play Store を開く")
            // 小さいアイコンを設定
            .setSmallIcon(R.drawable.ic_notification)
            // 通知メッセージに音をつける
            .setSound(notificationSound)
            // 時刻を設定
            .setWhen(System.currentTimeMillis())
            // 通知をタップしたときの Intent を設定
            .setContentIntent(pendingIntent)
            // 通知をタップしたら自動的に Notification を cancel する
            .setAutoCancel(true)

        // ビルドした Notification クラスを取得
        return builder.build()
    }

    override fun getNotification(): Notification {
        return notification
    }

    override fun sendNotification2(channel: NotificationChannel?) {
        if (288 < newVersionCode) {
            super.sendNotification2(channel)
        }
    }
}
