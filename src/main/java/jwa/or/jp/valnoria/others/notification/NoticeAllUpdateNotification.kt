/*
 * Builds an update-available notification whose tap opens the app's store listing. It is posted
 * only when the payload's new_version_code is above a fixed threshold. The code is parsed in init
 * before the notification is built, and sendNotification applies the threshold.
 */
package jwa.or.jp.valnoria.others.notification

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
import jwa.or.jp.valnoria.others.util.string.StringUtil

import timber.log.Timber

class NoticeAllUpdateNotification (context: Context, notificationId: Int, data: Map<String, String>) : MyNotification(context, notificationId) {
    private var newVersionCode: Int
    override val notification: Notification

    init {
        try {
            // A missing key defaults to "0", and a non-numeric value throws and is set to 0 in the
            // catch, so either case fails the check in sendNotification.
            newVersionCode = StringUtil.getStringWhenNull(data["new_version_code"], "0").toInt()
        } catch (e: Exception) {
            newVersionCode = 0 // 無視
        }
        Timber.d("newVersionCode = %s", newVersionCode)
        notification = createNotificationInstance()
    }

    override fun sendNotification(channel: NotificationChannel?) {
        // Strict comparison against 188: a code of 189 is posted, while 188, lower values and the
        // 0 fallback are skipped with nothing logged.
        if (188 < newVersionCode){
            /* 新しいバージョンの場合のみ送信する */
            super.sendNotification(channel)
        }

    }

    /**
     * 通知機能のインスタンス生成、設定。
     * @return 整形済みインスタンス
     */
    private fun createNotificationInstance(): Notification  {
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val goToPlayStoreIntent = Intent(Intent.ACTION_VIEW)
        goToPlayStoreIntent.data = Uri.parse("market://details?id=jwa.or.jp.valnoria")
        // FLAG_IMMUTABLE satisfies the mutability flag Android 12+ requires; FLAG_UPDATE_CURRENT
        // updates an existing matching PendingIntent for request code 0 instead of creating
        // another.
        val goToPlayStorePendingIntent = PendingIntent.getActivity(
            context,
            0 /* Request code */,
            goToPlayStoreIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        /* 通知インスタンス生成、各種設定。 */
        return NotificationCompat.Builder(context, eNotificationType.NOTICE_ALL_UPDATE.channelId)
                .setContentTitle("新バージョン公開")
                .setContentText("アプリの新しいバージョンが公開されています。")
                .setSubText("タップで Play Store を開く")
                .setSmallIcon(R.drawable.ic_notification_small) /* アイコンの設定 */
                .setSound(soundUri) /* 音のUri　この設定をすると音がなるようになる。 */
                .setWhen(System.currentTimeMillis()) /* 通知のタイムスタンプを設定する。 */
                .setContentIntent(goToPlayStorePendingIntent) /* 通知押した時に発行するIntentの登録 */
                .setAutoCancel(true).build()
    }

}
