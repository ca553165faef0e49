/*
 * Builds a rain-cloud alert with a big picture downloaded from a payload URL, and a tap target on
 * the radar screen. init reads the title, comment, image URL and coordinates, then builds the
 * notification. The coordinates are attached to the deep link only when both are nonzero. The
 * image is fetched synchronously inside createNotificationInstance, so constructing this class
 * blocks until the download finishes or fails.
 */
package jwa.or.jp.valnoria.others.notification

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import java.io.IOException
import java.net.URL

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.MyLocation
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType
import jwa.or.jp.valnoria.others.util.Utils

import timber.log.Timber

/** 雨雲の通知を生成する。
 * @param context コンテキスト
 * @param notificationId 通知のID
 * @param data 通知からの情報
 */
@Suppress("SpellCheckingInspection")
class RainCloudNotification(context: Context, notificationId: Int, data: Map<String, String>) : MyNotification(context, notificationId) {
    private var title = "雨雲の通知"
    private var comment = ""
    private var jisCode = 0
    private val jisName = ""
    private var imageUrl = ""
    private var lat = 0f
    private var lon = 0f
    override val notification: Notification

    init {
        title = data["title"] ?: "雨雲の通知"
        comment = data["comment"] ?: ""
        imageUrl = data["image_url"] ?: ""

        /*
         * 位置情報の取得。
         * 未指定の場合は、位置情報を伴わない形で生成する。
         */
        lat = (data["latitude"] ?: "0.0").toFloat()
        // A missing coordinate defaults to "0.0", i.e. 0f, which suppresses the location argument
        // in createNotificationInstance.
        lon = (data["longitude"] ?: "0.0").toFloat()
        notification = createNotificationInstance()
    }

    /** 通知機能のインスタンス生成、設定。
     * @return 整形済みインスタンス
     */
    private fun createNotificationInstance(): Notification {
        val bundle = Bundle()
        bundle.putInt(
            "launchFrom",
            SourceOfLaunch.NOTIFICATION_AMAGUMO.ordinal
        )

        // Both coordinates must be nonzero. For example, latitude 35.69 with a missing longitude
        // (0f) sends no location, and the radar screen receives only launchFrom.
        if (lat != 0f && lon != 0f) {
            /* 位置情報が指定されていた */
            val myLocation = MyLocation(
                    lat.toDouble(), lon.toDouble(),
                    0.0, 0f, 0f)
            // MyLocation is stored as a Serializable under "myLocation", so the destination must
            // read it with that key and type.
            bundle.putSerializable("myLocation",
                    myLocation
            )
        }
        val pendingIntent = NavDeepLinkBuilder(context.applicationContext)
                .setGraph(R.navigation.nav_graph_main)
                .setDestination(R.id.dest_GouuRadarFragment)
                .setArguments(bundle)
                .createPendingIntent()

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(
                context,
                eNotificationType.RAIN_CLOUD.channelId
        )
            .setContentTitle(title)
            .setContentText(comment)
            .setSmallIcon(R.drawable.ic_notification_small) /* アイコンの設定 */
            .setSound(soundUri) /* 音のUri　この設定をすると音がなるようになる。 */
            .setWhen(System.currentTimeMillis()) /* 通知のタイムスタンプを設定する。 */
            .setContentIntent(pendingIntent) /* 通知押した時に発行するIntentの登録 */
            .setAutoCancel(true).setColorized(true)
            .setColor(Utils.getColorResource(R.color.m3_sys_primary, context))

        /* 画像URLから取得した画像を大きく表示する */
        val bigPictureStyle = NotificationCompat.BigPictureStyle()
            .setBigContentTitle(title)
            .setSummaryText(comment)
        // An empty or malformed image_url throws MalformedURLException, a subclass of IOException.
        // The notification is then still built with the big-picture style but no picture.
        try {
            val stream = URL(imageUrl).openStream()
            bigPictureStyle.bigPicture(BitmapFactory.decodeStream(stream))
            stream.close()
        } catch (e: IOException) {
            Timber.e(e, "createNotificationInstance() エラー")
        }
        // The style is set whether or not the download succeeded, so the expanded view always
        // shows the title and summary text.
        builder.setStyle(bigPictureStyle)
        return builder.build()
    }
}
