/*
 * Turns a forecast message's data map into a notification with custom layouts, and posts it only
 * when the area code parses to a positive number. The constructor reads each field from the map
 * and then builds the Notification once, as its last initializer. buildNotification creates the
 * tap PendingIntent and the pre-Android 12 collapsed view, and calls getStandardView and
 * getCompactView for the expanded view and the Android 12+ collapsed view. All three views hide
 * the temperature and precipitation views when either temperature is empty. getNotification hands
 * the prebuilt object to the base class, which posts it.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import app.daylight.DayPeriods
import app.ui.util.toDetailedIconRes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType
import text.util.TextUtils2
import timber.log.Timber
import app.util.UiUtils

class ForecastNotification(
    context: Context,
    notificationId: Int,
    data: Map<String, String?>
) : AppNotification(context, notificationId) {
    private val title: String = TextUtils2.orDefault(data["title"], "")
    private val telop: String = TextUtils2.orDefault(data["telop"], "").also {
        Timber.d("Message: %s", it)
    }
    private val maxTemp: String = TextUtils2.orDefault(data["max_temp"], "")
    private val minTemp: String = TextUtils2.orDefault(data["min_temp"], "")
    private val precip: String = TextUtils2.orDefault(data["precip"], "")
    private val comment: String = TextUtils2.orDefault(data["comment"], "")
    /**
     * A missing jiscode key makes the !! throw, and a non-numeric value makes toInt throw. Both
     * are caught and leave 0. For example, "13101" gives 13101 but "abc" gives 0, and
     * sendNotification2 later refuses to post when the value is 0.
     */
    private val jisCode: Int = try {
        data["jiscode"]!!.toInt()
    } catch (e: Exception) {
        Timber.e(e, "onMessageReceived() エラー")
        0
    }
    private val jisName: String = TextUtils2.orDefault(data["name"], "")
    /**
     * When the map has no image value, this literal fallback name is what gets parsed into the
     * weather icon.
     */
    private val imageName: String = TextUtils2.orDefault(data["image"], "icon_dice")
    private val type: String? = data["type"]
    private val sentDatetime: String? = data["sent_datetime"]
    private val requestCode: Int = notificationId
    /**
     * This must stay the last property. Property initializers run from top to bottom, so building
     * the notification earlier would read title, the temperatures and jisCode before they are
     * assigned.
     */
    private val notification: Notification = buildNotification()

    private fun buildNotification(): Notification {
        // 通知バー上の通知をタップしたときの処理
        val sourceOfLaunch = SourceOfLaunch.NOTIFICATION_WEATHER_FORECAST
        // launchFrom carries the enum ordinal, not its name, so reordering the SourceOfLaunch
        // constants changes what the opened screen receives. type and sentDatetime may be null.
        val bundle = bundleOf(
            "launchFrom" to sourceOfLaunch.ordinal,
            "jiscode" to jisCode,
            "jisName" to jisName,
            "type" to type,
            "sentDatetime" to sentDatetime
        )
        // The tap opens whatever screen handles this deep-link URI, and the bundle travels under
        // the key_deep_link_extras extra.
        val uri = Uri.parse("tenkijp://app/forecast")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
            // clears any existing task, so the opened screen becomes the only activity in it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("key_deep_link_extras", bundle)
        }

        // The notification id is used as the request code, so the forecast notification keeps its
        // own PendingIntent and extras; a later forecast notification still updates them.
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    // IMMUTABLE: 変更不可の PendingIntent フラグを使用する。Android 12 ( API 31 ) 以降
                    (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }

                else -> {
                    // Below Android 12 only FLAG_UPDATE_CURRENT is passed. A PendingIntent that
                    // already exists with the same request code gets its extras replaced by this
                    // intent's extras.
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            }
        )
        //メッセージを鳴らす
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // 現在時刻を取得
        val date = Date(System.currentTimeMillis())
        // The formatter uses the device's default time zone. The time shown is when this object is
        // constructed, not when it is posted; for example, 09:05 prints as "09:05 ".
        val dateFormat = SimpleDateFormat("HH:mm", Locale.JAPAN)

        // RemoteViews でオリジナルの通知画面を表示
        val compactView = RemoteViews(context.packageName, R.layout.notification_forecast)
        // One drawable id is used as the large icon and in every layout, so all views show the
        // same weather icon.
        val iconResId = DayPeriods.DayPeriod.parser.parse(imageName).toDetailedIconRes()
        compactView.apply {
            setTextViewText(R.id.forecast_title, title)
            // 最高気温／最低気温が未設定の時

            if (minTemp.isEmpty() || maxTemp.isEmpty()) {
                setViewVisibility(R.id.forecast_max_temp, View.GONE)
                setViewVisibility(R.id.temp_separator, View.GONE)
                setViewVisibility(R.id.forecast_min_temp, View.GONE)
                setViewVisibility(R.id.forecast_precip_label, View.GONE)
                setViewVisibility(R.id.forecast_precip, View.GONE)
                setTextViewText(R.id.forecast_telop, "$telop $maxTemp/$minTemp $precip")
            } else {
                // Visibility is set explicitly in both branches, so the result does not depend on
                // the layout's own defaults.
                setViewVisibility(R.id.forecast_max_temp, View.VISIBLE)
                setViewVisibility(R.id.temp_separator, View.VISIBLE)
                setViewVisibility(R.id.forecast_min_temp, View.VISIBLE)
                setViewVisibility(R.id.forecast_precip, View.VISIBLE)
                setTextViewText(R.id.forecast_telop, telop)
                setTextViewText(R.id.forecast_max_temp, maxTemp)
                setTextViewText(R.id.forecast_min_temp, minTemp)
                setTextViewText(R.id.forecast_precip, precip)
            }

            setTextViewText(R.id.forecast_comment, comment)
            setTextViewText(R.id.forecast_time, "${dateFormat.format(date)} ")
            setImageViewResource(R.id.forecast_icon, iconResId)
        }

        // The channel id comes from eNotificationType.FORECAST. With telop 晴れ, 25, 15, 10% and
        // comment 注意, the content text reads "晴れ。最高気温は25、最低気温は15、降水確率は10%です。注意。".
        val builder = NotificationCompat.Builder(
            context,
            eNotificationType.FORECAST.channelId
        )
            .setContentTitle(title)
            .setContentText("$telop。最高気温は$maxTemp、最低気温は$minTemp、降水確率は$precip" + "です。" + "$comment。")
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    iconResId
                )
            )
            .setSmallIcon(R.drawable.ic_notification)
            .setSound(notificationSound)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setColorized(true)
            .setColor(UiUtils.getColor(R.color.notification_accent, context))

            // 折りたたみ時コンテンツ（コンパクトビュー（焦点なし））
            .setCustomContentView(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // Below Android 12, the notification_forecast layout filled above is the
                    // collapsed view. From Android 12 on, getCompactView's
                    // notification_forecast_compact layout is used instead.
                    compactView
                } else {
                    getCompactView(iconResId)
                }
            )

            // [^] ボタンで展開時コンテンツ（標準ビュー（焦点あり））
            .setCustomBigContentView(getStandardView(iconResId))

        // ビルドした Notification クラスを取得
        return builder.build()
    }

    /**
     * "標準ビュー（焦点あり）" を取得する
     *
     * @param imageResId  表示する気象アイコンのリソース ID
     * @return  生成した RemoteViews クラス
     */
    private fun getStandardView(@DrawableRes imageResId: Int): RemoteViews {
        // 現在時刻を取得
        val date = Date(System.currentTimeMillis())
        val dateFormat = SimpleDateFormat("HH:mm", Locale.JAPAN)

        val standardView = RemoteViews(context.packageName, R.layout.notification_forecast_expanded)
        // RemoteViews setters only record actions. If one throws, the error is logged and the view
        // is returned with only the settings made before the failure.
        try {
            standardView.apply {
                setTextViewText(R.id.expanded_title, title)
                // This is the same check as in buildNotification, written the other way round.
                // Unlike the pre-12 collapsed view, the expanded telop is never merged with the
                // temperatures.
                if (minTemp.isNotEmpty() && maxTemp.isNotEmpty()) {
                    setViewVisibility(R.id.expanded_max_temp, View.VISIBLE)
                    setViewVisibility(R.id.temp_separator, View.VISIBLE)
                    setViewVisibility(R.id.expanded_min_temp, View.VISIBLE)
                    setViewVisibility(R.id.expanded_precip, View.VISIBLE)
                    setTextViewText(R.id.expanded_telop, telop)
                    setTextViewText(R.id.expanded_max_temp, maxTemp)
                    setTextViewText(R.id.expanded_min_temp, minTemp)
                    setTextViewText(R.id.expanded_precip, precip)
                } else {
                    setViewVisibility(R.id.expanded_max_temp, View.GONE)
                    setViewVisibility(R.id.temp_separator, View.GONE)
                    setViewVisibility(R.id.expanded_min_temp, View.GONE)
                    setViewVisibility(R.id.expanded_precip_label, View.GONE)
                    setViewVisibility(R.id.expanded_precip, View.GONE)
                    setTextViewText(R.id.expanded_telop, telop)
                }
                setTextViewText(R.id.expanded_comment, comment)
                setTextViewText(R.id.expanded_time, "${dateFormat.format(date)} ")
                setImageViewResource(R.id.expanded_icon, imageResId)
            }
            return standardView
        } catch (e: Exception) {
            Timber.e(e, "getStandardView() エラー")
            return standardView
        }
    }


    /**
     * "コンパクトビュー（焦点なし）" を取得する
     */
    private fun getCompactView(resId: Int): RemoteViews {
        // This layout gets no telop or time text, only the title, temperatures, precipitation,
        // comment and icon.
        val compactView = RemoteViews(context.packageName, R.layout.notification_forecast_compact)
        try {
            compactView.apply {
                setTextViewText(R.id.compact_title, title)
                if (minTemp.isNotEmpty() && maxTemp.isNotEmpty()) {
                    setViewVisibility(R.id.compact_max_temp, View.VISIBLE)
                    setViewVisibility(R.id.temp_separator, View.VISIBLE)
                    setViewVisibility(R.id.compact_min_temp, View.VISIBLE)
                    setViewVisibility(R.id.compact_precip, View.VISIBLE)
                    setTextViewText(R.id.compact_max_temp, maxTemp)
                    setTextViewText(R.id.compact_min_temp, minTemp)
                    setTextViewText(R.id.compact_precip, precip)
                } else {
                    setViewVisibility(R.id.compact_max_temp, View.GONE)
                    setViewVisibility(R.id.temp_separator, View.GONE)
                    setViewVisibility(R.id.compact_min_temp, View.GONE)
                    setViewVisibility(R.id.compact_precip_label, View.GONE)
                    setViewVisibility(R.id.compact_precip, View.GONE)
                }
                setTextViewText(R.id.compact_comment, comment)
                setImageViewResource(R.id.compact_icon, resId)
            }
            return compactView
        } catch (e: Exception) {
            Timber.e(e, "getStandardView() エラー")
            return compactView
        }
    }

    /**
     * The same instance built in the constructor is returned on every call, so every post shows
     * the same time and content.
     */
    override fun getNotification(): Notification {
        return notification
    }

    override fun sendNotification2(channel: NotificationChannel?) {
        // A jisCode of 0 means parsing failed, so the forecast is logged and dropped. The
        // Notification was still built in the constructor.
        if (0 < jisCode) {
            super.sendNotification2(channel)
        } else {
            Timber.e("createForecastNotification() エラー: jisCodeが 0 以下です")
        }
    }

}
