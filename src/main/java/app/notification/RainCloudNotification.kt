/*
 * Builds a rain cloud notification once, at construction, from a push message's data map, and
 * getNotification returns that instance. The keys are read into fields, and the fields are then
 * packed into a deep-link extras bundle on an intent for the raincloud URI. The notification has a
 * big-picture style, and its image is downloaded from "image_url" while the notification is being
 * built. If the image cannot be fetched, the notification is still built, only without a picture.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType
import app.util.UiUtils
import timber.log.Timber
import java.io.IOException
import java.net.URL

/**
 * 雨雲通知
 */
class RainCloudNotification(context: Context, notificationId: Int, data: Map<String, String>): AppNotification(context, notificationId) {

  private val notification: Notification

  private val title: String
  private val body: String
  private val imageUrl: String
  private val jisCode: Int
  private val latitude: Float
  private val longitude: Float
  private val type: String?
  private val sentDatetime: String?

  init {
    title = data["title"] ?: "雨雲の通知"
    body = data["comment"] ?: ""
    imageUrl = data["image_url"] ?: ""
    // A missing "jiscode" becomes 0, but a non-numeric value makes toInt throw, and the
    // constructor fails with it.
    jisCode = (data["jiscode"] ?: "0").toInt()

    // Missing coordinates become 0.0, which the check in buildNotification reads as "no location".
    latitude = (data["latitude"] ?: "0.0").toFloat()
    longitude = (data["longitude"] ?: "0.0").toFloat()

    type = data["type"]
    sentDatetime = data["sent_datetime"]

    notification = buildNotification()
  }

  /**
   * Notification組み立て
   * @return Notification Notification
   */
  private fun buildNotification(): Notification {

    // IntentにDeepLinkのExtrasを追加する
    val bundle = bundleOf(

      "launchFrom" to SourceOfLaunch.NOTIFICATION_AMAGUMO.ordinal,
      "type" to type,
      "jiscode" to jisCode,
      "sentDatetime" to sentDatetime
    )

    // The location is attached only when both coordinates are non-zero; for example, latitude 35.6
    // with a missing longitude sends no location.
    if (latitude != 0f && longitude != 0f) {
      bundle.putSerializable("myLocation", MyLocation(latitude.toDouble(), longitude.toDouble(), 0.0, 0f, 0f))
    }

    // アプリ起動処理
    val defaultIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tenkijp://app/raincloud"))
    // The bundle goes under a single extra key rather than as separate extras.
    defaultIntent.putExtra("key_deep_link_extras", bundle)
    defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    val pendingFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
      PendingIntent.FLAG_UPDATE_CURRENT
    }

    val pending = PendingIntent.getActivity(context, 0, defaultIntent, pendingFlags)


    // Builder
    val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    val builder = NotificationCompat.Builder(context, eNotificationType.RAIN_CLOUD.channelId)
      .setContentTitle(title)
      .setContentText(body)
      .setSmallIcon(R.drawable.ic_notification)
      .setSound(alarmSound)
      .setWhen(System.currentTimeMillis())
      .setContentIntent(pending)
      .setAutoCancel(true)
      .setColorized(true)
      .setColor(UiUtils.getColor(R.color.notification_color, context))

    // 画像をStyleに設定
    val style: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
      .setBigContentTitle(title)
      .setSummaryText(body)

    // The image download blocks the calling thread. An empty "image_url" makes URL throw
    // MalformedURLException, which is an IOException, so it is logged and the style keeps no
    // picture.
    try {

      // 画像取得
      val imageStream = URL(imageUrl).openStream()
      // decodeStream returns null for data it cannot decode, so bigPicture may get null.
      val image = BitmapFactory.decodeStream(imageStream)

      style.bigPicture(image)
      imageStream.close()

    } catch (e1: IOException) {

      Timber.e(e1, "createNotificationInstance() エラー")
    }

    builder.setStyle(style)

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
