/*
 * Turns a forecast push payload (a string map) into a custom-layout notification that deep-links
 * to the forecast screen. The init block copies each payload key into a field. Missing text
 * defaults to empty, and a bad jiscode defaults to 0. Only after that does init build the
 * notification, because the builder reads those fields. createNotificationInstance fills the
 * default RemoteViews, attaches bigStyleView as the expanded layout, and from Android 12 also
 * attaches closeStyleView. sendNotification is overridden so that nothing is posted unless the
 * jiscode parsed to a positive number.
 */
package jwa.or.jp.valnoria.others.notification

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType
import jwa.or.jp.valnoria.others.util.Utils
import jwa.or.jp.valnoria.others.util.string.StringUtil

import timber.log.Timber

@Suppress("SpellCheckingInspection")
class ForecastNotification(context: Context, notificationId: Int, data: Map<String, String>) : MyNotification(context, notificationId) {
    private val title: String
    private val forecastText: String
    private val maxTempo: String
    private val minTempo: String
    private val precip: String
    private val comment: String
    /**
     * Area code passed to the forecast screen as an argument; 0 marks a missing or unparseable
     * value and blocks sending.
     */
    private val iJisCode: Int

    private val sJisName: String
    /**
     * Drawable resource name resolved at build time with getIdentifier; it defaults to "icon_dice"
     * when the payload has no image key.
     */
    private val sImageName: String
    /**
     * Assigned last in init, after every field it depends on.
     */
    override val notification: Notification

    init {
        /* タイトル (例：タイトルだよ )*/
        title = StringUtil.getStringWhenNull(data["title"], "")

        /* 予報文 (例：曇一時雨)*/
        forecastText = StringUtil.getStringWhenNull(data["telop"], "")
        Timber.d("Message: %s", forecastText)

        /* 最高気温 (例：◇20℃)*/
        maxTempo = StringUtil.getStringWhenNull(data["max_temp"], "")

        /* 最低気温 (例：▽15℃) */
        minTempo = StringUtil.getStringWhenNull(data["min_temp"], "")

        /* 降水確率 (例：降水確率 30%,30%,30%,30%)  */
        precip = StringUtil.getStringWhenNull(data["precip"], "")

        /* 日直 (例：蒸し暑い一日、雨予報です。) */
        comment = StringUtil.getStringWhenNull(data["comment"], "")

        /* jisコード (例：1310200) */
        iJisCode = try {
            // A missing key makes !! throw NullPointerException, and text like "abc" throws
            // NumberFormatException; both land in the catch below. So "1310200" gives 1310200, and
            // either failure gives 0.
            data["jiscode"]!!.toInt()
        } catch (e: Exception) {
            Timber.e(e, "onMessageReceived() エラー")
            0
        }

        /* 表示する地点の名前 (例：新宿区)*/
        sJisName = StringUtil.getStringWhenNull(data["name"], "")

        /* イメージ画像の名前 (例：icon_Yu) */
        sImageName = StringUtil.getStringWhenNull(data["image"], "icon_dice")
        // Must stay the last statement: createNotificationInstance reads every field above, and
        // moving this call earlier would build from fields not yet assigned.
        notification = createNotificationInstance()
    }

    /**
     * 通知機能のインスタンス生成、設定。
     * @return 整形済みインスタンス
     */
    private fun createNotificationInstance(): Notification {

        // A tap opens dest_ForecastFragment in the main nav graph, with the launch source as an
        // ordinal Int and the area code and name as arguments.
        val pendingIntent = NavDeepLinkBuilder(context.applicationContext)
                .setGraph(R.navigation.nav_graph_main)
                .setDestination(R.id.dest_ForecastFragment)
                .setArguments(bundleOf(
                        "launchFrom" to SourceOfLaunch.NOTIFICATION_WEATHER_FORECAST.ordinal,
                        "jiscode" to iJisCode,
                        "jisName" to sJisName
                ))
                .createPendingIntent()
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val sysTime = System.currentTimeMillis()
        val date = Date(sysTime)
        // Only the hour and minute of build time are shown, e.g. 7:05 pm formats as "19:05"; a
        // trailing space is appended where it is used.
        val sdf = SimpleDateFormat("HH:mm", Locale.JAPAN)

        val rv = RemoteViews(context.packageName, R.layout.notification_forecast)
        // Looks up the drawable by its payload name, e.g. "icon_Yu"; the same id feeds the default
        // layout, the large icon and both custom layouts.
        val resourceId = context.resources.getIdentifier(sImageName, "drawable", context.packageName)
        rv.setTextViewText(R.id.notification_forecast_title, title)
        // Temperatures get their own views only when both are present. If either is empty, the
        // temperature, slash and precipitation views are hidden and everything is packed into one
        // text line. For example, telop "曇", max "◇20℃", an empty min and precip "降水確率 30%" give
        // "曇 ◇20℃/ 降水確率 30%".
        if (minTempo.isEmpty() || maxTempo.isEmpty()) {
            /* 最高気温か最低気温が取得できていない場合 */
            rv.setViewVisibility(R.id.notification_forecast_forecast_temp_max, View.GONE)
            rv.setViewVisibility(R.id.slash_text_view, View.GONE)
            rv.setViewVisibility(R.id.notification_forecast_forecast_temp_min, View.GONE)
            rv.setViewVisibility(R.id.notification_forecast_forecast_kousui_icon, View.GONE)
            rv.setViewVisibility(R.id.notification_forecast_forecast_kousui_text, View.GONE)
            rv.setTextViewText(R.id.notification_forecast_forecast_text, "$forecastText $maxTempo/$minTempo $precip")
        } else {
            // Visibility is set in both branches because RemoteViews only applies the listed
            // changes on top of the layout's own defaults.
            rv.setViewVisibility(R.id.notification_forecast_forecast_temp_max, View.VISIBLE)
            rv.setViewVisibility(R.id.slash_text_view, View.VISIBLE)
            rv.setViewVisibility(R.id.notification_forecast_forecast_temp_min, View.VISIBLE)
            rv.setViewVisibility(R.id.notification_forecast_forecast_kousui_text, View.VISIBLE)
            rv.setTextViewText(R.id.notification_forecast_forecast_text, forecastText)
            rv.setTextViewText(R.id.notification_forecast_forecast_temp_max, maxTempo)
            rv.setTextViewText(R.id.notification_forecast_forecast_temp_min, minTempo)
            rv.setTextViewText(R.id.notification_forecast_forecast_kousui_text, precip)
        }
        rv.setTextViewText(R.id.notification_forecast_nicchoku_text, comment)
        rv.setTextViewText(R.id.notification_forecast_time, sdf.format(date) + " ")
        rv.setImageViewResource(R.id.notification_forecast_forecast_icon, resourceId)

        // let returns its lambda's last expression, so builder is the Builder returned by
        // setCustomBigContentView.
        val builder = NotificationCompat.Builder(context, eNotificationType.FORECAST.channelId).let {
            it.setContent(rv)
            // The large icon is decoded from the same drawable id as the forecast image.
            it.setLargeIcon(BitmapFactory.decodeResource(context.resources, resourceId))
            it.setSmallIcon(R.drawable.ic_notification_small) /* アイコンの設定 */
            it.setSound(soundUri) /* 音のUri　この設定をすると音がなるようになる。 */
            it.setWhen(System.currentTimeMillis()) /* 通知のタイムスタンプを設定する。 */
            it.setContentIntent(pendingIntent) /* 通知押した時に発行するIntentの登録 */
            it.setAutoCancel(true) /* タップ時に通知を消す */
            it.setColorized(true) /* 背景色を設定 */
            it.setColor(Utils.getColorResource(R.color.m3_sys_primary, context))
            // On API 31 and above, closeStyleView is also attached as the custom collapsed view;
            // below that, the collapsed layout comes from setContent(rv).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                it.setCustomContentView(this.closeStyleView(resourceId))
            }
            it.setCustomBigContentView(this.bigStyleView(resourceId))
        }
        return builder.build()

    }

    /**
     * Posts only when iJisCode is positive. A missing or unparseable jiscode (stored as 0) is
     * logged and dropped, even though the Notification was already built in init.
     */
    override fun sendNotification(channel: NotificationChannel?) {
        if (iJisCode > 0) {
            super.sendNotification(channel)
        } else {
            Timber.e("createForecastNotification() エラー: jisCodeが 0 以下です")
        }
    }


    /**
     * ビッグビューを生成する。
     * @param imageResourceId 画像のID
     * @return ビュー
     */
    private fun bigStyleView(imageResourceId: Int): RemoteViews{
        // Time is read again here rather than shared, using the same "HH:mm" format as the default
        // layout.
        val sysTime = System.currentTimeMillis()
        val date = Date(sysTime)
        val sdf = SimpleDateFormat("HH:mm", Locale.JAPAN)
        val rvBig = RemoteViews(context.packageName, R.layout.notification_forecast_big)

        // Any exception while filling views is logged, and the partly filled RemoteViews is still
        // returned, so building the notification does not fail.
        try {
            rvBig.setTextViewText(R.id.notification_forecast_big_title, title)
            // This is the inverse of the check in createNotificationInstance. Unlike there, the
            // fallback branch shows only the telop text and does not fold temperatures into it.
            if (minTempo.isNotEmpty() && maxTempo.isNotEmpty()) {
                rvBig.setViewVisibility(R.id.notification_forecast_big_forecast_temp_max, View.VISIBLE)
                rvBig.setViewVisibility(R.id.slash_text_view, View.VISIBLE)
                rvBig.setViewVisibility(R.id.notification_forecast_big_forecast_temp_min, View.VISIBLE)
                rvBig.setViewVisibility(R.id.notification_forecast_big_forecast_kousui_text, View.VISIBLE)
                rvBig.setTextViewText(R.id.notification_forecast_big_forecast_text, forecastText)
                rvBig.setTextViewText(R.id.notification_forecast_big_forecast_temp_max, maxTempo)
                rvBig.setTextViewText(R.id.notification_forecast_big_forecast_temp_min, minTempo)
                rvBig.setTextViewText(R.id.notification_forecast_big_forecast_kousui_text, precip)
            } else {
                rvBig.setViewVisibility(R.id.notification_forecast_big_forecast_temp_max, View.GONE)
                rvBig.setViewVisibility(R.id.slash_text_view, View.GONE)
                rvBig.setViewVisibility(R.id.notification_forecast_big_forecast_temp_min, View.GONE)
                rvBig.setViewVisibility(R.id.notification_forecast_big_forecast_kousui_icon, View.GONE)
                rvBig.setViewVisibility(R.id.notification_forecast_big_forecast_kousui_text, View.GONE)
                rvBig.setTextViewText(R.id.notification_forecast_big_forecast_text, forecastText)
            }
            rvBig.setTextViewText(R.id.notification_forecast_big_nicchoku_text, comment)
            rvBig.setTextViewText(R.id.notification_forecast_big_time, sdf.format(date) + " ")
            rvBig.setImageViewResource(R.id.notification_forecast_big_forecast_icon, imageResourceId)
        } catch (e: Exception) {
            Timber.e(e, "getStandardView() エラー")
        }

        return rvBig
    }

    /**
     * Collapsed layout with the same fields as bigStyleView, except the forecast text and time,
     * which this method does not set.
     */
    private fun closeStyleView(imageResourceId: Int): RemoteViews {
        val rvBig = RemoteViews(context.packageName, R.layout.notification_forecast_close)

        try {
            rvBig.setTextViewText(R.id.notification_forecast_close_title, title)
            if (minTempo.isNotEmpty() && maxTempo.isNotEmpty()) {
                rvBig.setViewVisibility(R.id.notification_forecast_close_forecast_temp_max, View.VISIBLE)
                rvBig.setViewVisibility(R.id.slash_text_view, View.VISIBLE)
                rvBig.setViewVisibility(R.id.notification_forecast_close_forecast_temp_min, View.VISIBLE)
                rvBig.setViewVisibility(R.id.notification_forecast_close_forecast_kousui_text, View.VISIBLE)
                rvBig.setTextViewText(R.id.notification_forecast_close_forecast_temp_max, maxTempo)
                rvBig.setTextViewText(R.id.notification_forecast_close_forecast_temp_min, minTempo)
                rvBig.setTextViewText(R.id.notification_forecast_close_forecast_kousui_text, precip)
            } else {
                rvBig.setViewVisibility(R.id.notification_forecast_close_forecast_temp_max, View.GONE)
                rvBig.setViewVisibility(R.id.slash_text_view, View.GONE)
                rvBig.setViewVisibility(R.id.notification_forecast_close_forecast_temp_min, View.GONE)
                rvBig.setViewVisibility(R.id.notification_forecast_close_forecast_kousui_icon, View.GONE)
                rvBig.setViewVisibility(R.id.notification_forecast_close_forecast_kousui_text, View.GONE)
            }
            rvBig.setTextViewText(R.id.notification_forecast_close_nicchoku_text, comment)
            rvBig.setImageViewResource(R.id.notification_forecast_close_forecast_icon, imageResourceId)
        } catch (e: Exception) {
            Timber.e(e, "getStandardView() エラー")
        }

        return rvBig
    }

}
