/*
 * Builds a temperature-difference notification once, at construction, and getNotification returns
 * that instance. The data map supplies the title, body, tomorrow's forecast, the max and min
 * temperatures, a jiscode and a name. The expanded view is a custom RemoteViews layout that shows
 * the forecast and temperature texts. The collapsed view uses the standard title and body. A tap
 * opens a forecast deep link with a bundle of the location fields, and the notification id serves
 * as the PendingIntent request code.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType
import app.util.UiUtils
import text.util.TextUtils2

/**
 * Notification
 * 拡張レイアウトのResource > notification_big_view
 */
class TempDiffNotification(context: Context, notificationId: Int, data: Map<String, String>): AppNotification(context, notificationId) {


  private val notification: Notification
  private val title: String
  private val body: String
  private val tomorrowForecast: String
  private val maxTemp: String
  private val minTemp: String
  private val jisCode: Int
  private val jisName: String
  private val type: String?
  private val sentDatetime: String?
  private val requestCode: Int = notificationId

  init {

    title = data["title"] ?: "気温差の通知"
    body = data["comment"] ?: ""
    tomorrowForecast = data["tomorrow_forecast"] ?: ""
    maxTemp = data["max_temp"] ?: ""
    minTemp = data["min_temp"] ?: ""
    // A missing "jiscode" becomes 0; a non-numeric value throws from toInt and the constructor
    // fails.
    jisCode = (data["jiscode"] ?: "0").toInt()
    jisName = TextUtils2.orDefault(data["name"], "")
    type = data["type"]
    sentDatetime = data["sent_datetime"]

    // Must stay last in init, because building reads every field assigned above.
    notification = buildNotification()
  }

  /**
   * Notification組み立て
   * @return Notification Notification
   */
  private fun buildNotification(): Notification {

    // IntentにDeepLinkのExtrasを追加する
    val bundle = bundleOf(
      "launchFrom" to SourceOfLaunch.NOTIFICATION_TEMP_DIFF.ordinal,
      "jiscode" to jisCode,
      "jisName" to jisName,
      "type" to type,
      "sentDatetime" to sentDatetime,
    )

    // アプリ起動処理
    val defaultIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tenkijp://app/forecast"))
    defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    // Extras are bundled under one key for the deep-link handler to unpack.
    defaultIntent.putExtra("key_deep_link_extras", bundle)

    val pendingFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
      PendingIntent.FLAG_UPDATE_CURRENT
    }

    // The notification id is used as the request code, so each notification id keeps its own
    // PendingIntent and extras.
    val pending = PendingIntent.getActivity(context, requestCode, defaultIntent, pendingFlags)


    /**
     * Builder
     */
    val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    // The channel is TEMP_DIFF; its settings on newer Android versions govern importance and sound
    // alongside setSound.
    val builder = NotificationCompat.Builder(context, eNotificationType.TEMP_DIFF.channelId)

    builder.setContentTitle(title)
    builder.setContentText(body)
    builder.setSmallIcon(R.drawable.ic_notification)
    builder.setSound(alarmSound)
    builder.setWhen(System.currentTimeMillis())
    builder.setContentIntent(pending)
    builder.setAutoCancel(true)
    builder.setColorized(true)
    builder.setColor(UiUtils.getColor(R.color.notification_color, context))



    /**
     * CustomLayoutで大きな通知
     */
    val bigContentView = buildRemoteViews()
    // Only the expanded view is replaced; the collapsed view still shows title and body from the
    // builder.
    builder.setCustomBigContentView(bigContentView)

    return builder.build()
  }

  /**
   * 大きな通知用View作成
   * @return RemoteViews デフォルトの大きな通知用Layout
   */
  private fun buildRemoteViews(): RemoteViews {

    val packName = context.packageName
    // The layout is inflated in the notification shade from this package's resources, so it must
    // use only views that RemoteViews supports.
    val remoteViews = RemoteViews(packName, R.layout.notification_big_view)

    remoteViews.setTextViewText(R.id.notification_title, title)
    remoteViews.setTextViewText(R.id.notification_content_text, body)

    // Missing keys were stored as empty strings, so these fields render blank instead of failing.
    remoteViews.setTextViewText(R.id.notification_tomorrow_comment, tomorrowForecast)
    remoteViews.setTextViewText(R.id.notification_max_temp_text, maxTemp)
    remoteViews.setTextViewText(R.id.notification_min_temp_text, minTemp)

    return remoteViews
  }

  /**
   * 組み立て済みの通知を返す
   * @return Notification Notification
   */
  override fun getNotification(): Notification {

    return notification
  }
}
