/*
 * Builds a weather notification from a push-message data map. setupParam copies the title, weather
 * text, temperatures, precipitation, comment, jiscode, name and image name into fields.
 * createNotificationInstance turns those fields into a notification with three custom layouts: a
 * standard one, a big one and, on Android S and later, a collapsed one. Each layout shows the
 * separate max/min/precipitation views only when both temperatures are present, and hides them
 * otherwise. Tapping the notification opens MainActivity with the jiscode and name as extras, and
 * sendNotification posts it only when the parsed jiscode is positive.
 */
package jwa.or.jp.valnoria.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import jwa.or.jp.valnoria.MyApp;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.forecast.MainActivity;
import jwa.or.jp.valnoria.model.firebase.data.eNotificationType;
import jwa.or.jp.valnoria.util.string.StringUtil;

import timber.log.Timber;

/**
 * 天気通知クラス
 */
public class ForecastNotification extends MyNotification {

    /**
     * All fields start empty or zero. setupParam fills them from the data map, and every layout
     * method reads them, so they must be set before createNotificationInstance runs.
     */
    private String title = "";
    private String forecastText = "";
    private String maxTempo = "";
    private String minTempo = "";
    private String precip = "";
    private String comment = "";
    /**
     * Parsed from the jiscode entry. 0 marks a missing or unparsable code, and sendNotification
     * refuses any value of 0 or below.
     */
    private int iJisCode = 0;
    private String sJisName = "";
    /**
     * Name of a drawable resource that is looked up when the notification is built. It defaults to
     * icon_dice when the map has no image entry.
     */
    private String sImageName = "";

    /**
     * コンストラクタ
     * @param notificationId Int 通知ID
     * @param data Map<String, String> 通知データ
     */
    public ForecastNotification(Context context,
                                int notificationId,
                                Map<String, String> data) {
        // The super constructor already calls setupParam and createNotificationInstance, but this
        // class's field initializers run after it returns and reset every field to empty or zero.
        // Both steps are therefore repeated here, and the notification built during the super call
        // is replaced.
        super(context, notificationId, data);

        // 通知作成のパラメータ設定
        this.setupParam(data);

        // 通知インスタンスの作成
        this.setNotification(this.createNotificationInstance());
    }

    /**
     * パラメータ設定
     * @param data Map<String, String> 通知データ
     */
    @Override
    protected void setupParam(Map<String, String> data) {

        // タイトルの設定
        this.title = StringUtil.getStringWhenNull(data.get("title"), "");

        // 天気
        this.forecastText = StringUtil.getStringWhenNull(data.get("telop"), "");

        // 最高気温
        this.maxTempo = StringUtil.getStringWhenNull(data.get("max_temp"), "");

        // 最低気温
        this.minTempo = StringUtil.getStringWhenNull(data.get("min_temp"), "");

        // 降水確率
        this.precip = StringUtil.getStringWhenNull(data.get("precip"), "");

        // 日直
        this.comment = StringUtil.getStringWhenNull(data.get("comment"), "");

        Timber.d("Message: %s", this.forecastText);

        // jiscode の取得
        try {
            // A missing jiscode reaches Integer.parseInt as null and throws NumberFormatException,
            // as a non-numeric value such as "abc" does. The catch then stores 0, so "13" gives 13
            // but a missing key gives 0 and the notification is later not sent.
            this.iJisCode = Integer.parseInt(data.get("jiscode"));
        } catch (Exception e) {

            Timber.e(e, "onMessageReceived() エラー");

            this.iJisCode = 0;
        }

        // 名前
        this.sJisName = StringUtil.getStringWhenNull(data.get("name"), "");

        // 画像の名前
        this.sImageName = StringUtil.getStringWhenNull(data.get("image"), "icon_dice");
    }

    /**
     * 通知インスタンス作成
     * @return Notification
     */
    @Override
    protected Notification createNotificationInstance() {

        // インテントの作成
        Intent intent = new Intent(this.getContext(), MainActivity.class);
        // SINGLE_TOP lets a MainActivity already at the top receive these extras through a new
        // intent instead of a second copy being started.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // 都道府県のコードを渡す
        intent.putExtra("jiscode", this.iJisCode);
        intent.putExtra("jisName", this.sJisName);

        // PendingIntent の作成
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this.getContext(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE);

        // 音の取得
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // 現在時刻の取得
        Date date = new Date(System.currentTimeMillis());
        // Formats the build time as 24-hour hours and minutes, e.g. 09:05. The time view below
        // receives it with a trailing space, as "09:05 ".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.JAPAN);

        //=============================================
        // タイトルの設定
        //=============================================

        // RemoteViewsの取得
        RemoteViews remoteViews = new RemoteViews(
                MyApp.Companion.getInstance().getPackageName(),
                R.layout.notification_forecast);

        // 画像の取得
        int resId = MyApp.Companion.getInstance().getResources().getIdentifier(
                this.sImageName,
                "drawable",
                MyApp.Companion.getInstance().getPackageName());

        // タイトル
        remoteViews.setTextViewText(R.id.notification_forecast_title, this.title);

        //=============================================
        // 本文の設定
        //=============================================

        if (!this.minTempo.isEmpty() && !this.maxTempo.isEmpty()) {

            // Both temperatures are present, so the max, slash, min and precipitation views are
            // shown and each is filled with its own value.
            remoteViews.setViewVisibility(R.id.notification_forecast_forecast_temp_max, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.slash_text_view, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notification_forecast_forecast_temp_min, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notification_forecast_forecast_kousui_text, View.VISIBLE);

            // テキスト
            remoteViews.setTextViewText(R.id.notification_forecast_forecast_text, this.forecastText);

            // 最高気温
            remoteViews.setTextViewText(R.id.notification_forecast_forecast_temp_max, this.maxTempo);

            // 最低気温
            remoteViews.setTextViewText(R.id.notification_forecast_forecast_temp_min, this.minTempo);

            // 降水確率
            remoteViews.setTextViewText(R.id.notification_forecast_forecast_kousui_text, this.precip);

        } else {

            // At least one temperature is empty, so the separate views are hidden and everything
            // is folded into the main text line instead.
            remoteViews.setViewVisibility(R.id.notification_forecast_forecast_temp_max, View.GONE);
            remoteViews.setViewVisibility(R.id.slash_text_view, View.GONE);
            remoteViews.setViewVisibility(R.id.notification_forecast_forecast_temp_min, View.GONE);

            remoteViews.setViewVisibility(R.id.notification_forecast_forecast_kousui_icon, View.GONE);
            remoteViews.setViewVisibility(R.id.notification_forecast_forecast_kousui_text, View.GONE);

            // The combined text keeps the slash and spaces even for empty parts. For example,
            // weather text "Sunny", max "", min "5" and precip "10%" give "Sunny /5 10%".
            remoteViews.setTextViewText(
                    R.id.notification_forecast_forecast_text,
                    this.forecastText
                            + " "
                            + this.maxTempo
                            + "/"
                            + this.minTempo
                            + " "
                            + this.precip
            );
        }

        // 日直
        remoteViews.setTextViewText(R.id.notification_forecast_nicchoku_text, this.comment);

        // 時刻
        remoteViews.setTextViewText(
                R.id.notification_forecast_time,
                sdf.format(date) + " ");

        // アイコン
        remoteViews.setImageViewResource(R.id.notification_forecast_forecast_icon, resId);


        //==============================================
        // NotificationBuilder の作成
        //==============================================
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this.getContext(),
                eNotificationType.FORECAST.getChannelId());

        //============================
        // 標準の通知を作成
        //============================
        builder.setContent(remoteViews);

        // アイコンの設定
        builder.setLargeIcon(
                BitmapFactory.decodeResource(this.getContext().getResources(), resId));

        // The small icon is a fixed app drawable. The large icon decodes the same resId as the
        // layout icon, so both follow the image entry; getIdentifier yields 0 when no drawable has
        // that name.
        builder.setSmallIcon(R.drawable.ic_menu_main_contents_list);

        builder.setSound(soundUri);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pendingIntent);
        // Auto-cancel removes the notification when it is tapped and the content intent fires.
        builder.setAutoCancel(true);

        // Android O 用の設定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // 通知チャネル ID の設定
            builder.setChannelId(eNotificationType.FORECAST.getChannelId());
        }

        //============================
        // Android S 以降の場合
        //============================
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            // 折りたたみ時のリモートビュー
            builder.setCustomContentView(this.getCloseStyleView(resId));
        }

        //============================
        // BIGスタイル
        //============================
        builder.setCustomBigContentView(this.getBigStyleView(resId));

        // Below S the builder gets no custom collapsed view beyond the layout passed to
        // setContent. Every version gets the big layout for the expanded state.
        return builder.build();
    }

    /**
     * 通知送信
     * @param channel NotificationChannel
     */
    @Override
    public void sendNotification(NotificationChannel channel) {

        // 都道府県のコードが 0 より大きいの場合
        if (this.iJisCode > 0) {
            // A positive jiscode is the only condition checked here. Posting, channel creation and
            // the null checks are handled by MyNotification.sendNotification.
            super.sendNotification(channel);
        } else {
            // A code of 0 also covers a missing or unparsable jiscode, so such messages are logged
            // and dropped without a notification.
            Timber.e("createForecastNotification() エラー: jisCodeが 0 以下です");
        }
    }

    /**
     * 大きい時の通知
     * @param resId　画像のリソースID
     * @return RemoteViews
     */
    private RemoteViews getBigStyleView(int resId) {

        // The big layout reads its own clock time, so its time can be a minute apart from the
        // standard layout's if the two are built across a minute boundary.
        final Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.JAPAN);

        //=============================================
        // タイトルの設定
        //=============================================

        // RemoteViewsの取得
        RemoteViews remoteViews = new RemoteViews(
                this.getContext().getPackageName(),
                R.layout.notification_forecast_big);

        // Any exception while filling the views is logged, and the partly filled layout is still
        // returned, so building the notification carries on.
        try {

            // タイトル
            remoteViews.setTextViewText(R.id.notification_forecast_big_title, this.title);

            //=============================================
            // 本文の設定
            //=============================================

            if (!this.minTempo.isEmpty() &&
                    !this.maxTempo.isEmpty()) {

                // Uses the same visibility rule as the standard layout: the separate views are
                // shown only when both temperatures are non-empty.
                remoteViews.setViewVisibility(R.id.notification_forecast_big_forecast_temp_max, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.slash_text_view, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.notification_forecast_big_forecast_temp_min, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.notification_forecast_big_forecast_kousui_text, View.VISIBLE);

                // テキスト
                remoteViews.setTextViewText(R.id.notification_forecast_big_forecast_text, this.forecastText);

                // 最高気温
                remoteViews.setTextViewText(R.id.notification_forecast_big_forecast_temp_max, this.maxTempo);

                // 最低気温
                remoteViews.setTextViewText(R.id.notification_forecast_big_forecast_temp_min, this.minTempo);

                // 降水確率
                remoteViews.setTextViewText(R.id.notification_forecast_big_forecast_kousui_text, this.precip);

            } else {

                // Unlike the standard layout, the fallback text here is the weather text alone,
                // without the temperatures or precipitation appended.
                remoteViews.setViewVisibility(R.id.notification_forecast_big_forecast_temp_max, View.GONE);
                remoteViews.setViewVisibility(R.id.slash_text_view, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_forecast_big_forecast_temp_min, View.GONE);

                remoteViews.setViewVisibility(R.id.notification_forecast_big_forecast_kousui_icon, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_forecast_big_forecast_kousui_text, View.GONE);

                remoteViews.setTextViewText(R.id.notification_forecast_big_forecast_text, this.forecastText);
            }

            // 日直
            remoteViews.setTextViewText(R.id.notification_forecast_big_nicchoku_text, this.comment);

            // 時刻
            remoteViews.setTextViewText(
                    R.id.notification_forecast_big_time,
                    sdf.format(date) + " ");

            // アイコン
            remoteViews.setImageViewResource(R.id.notification_forecast_big_forecast_icon, resId);

        } catch (Exception e) {
            Timber.e(e, "getStandardView() エラー");
        }

        return remoteViews;
    }

    /**
     * 折りたたみ時の通知
     * @param resId 画像のリソースID
     * @return RemoteViews
     */
    private RemoteViews getCloseStyleView(int resId) {

        // RemoteViewsの取得
        RemoteViews remoteViews = new RemoteViews(
                this.getContext().getPackageName(),
                R.layout.notification_forecast_close);

        // As in getBigStyleView, errors are logged and the layout is returned with whatever was
        // filled before the failure.
        try {

            // タイトル
            remoteViews.setTextViewText(R.id.notification_forecast_close_title, this.title);

            //=============================================
            // 本文の設定
            //=============================================

            if (!this.minTempo.isEmpty() &&
                    !this.maxTempo.isEmpty()) {

                // The collapsed layout is given no weather text, so only the temperatures and
                // precipitation are filled here.
                remoteViews.setViewVisibility(R.id.notification_forecast_close_forecast_temp_max, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.slash_text_view, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.notification_forecast_close_forecast_temp_min, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.notification_forecast_close_forecast_kousui_text, View.VISIBLE);

                // 最高気温
                remoteViews.setTextViewText(R.id.notification_forecast_close_forecast_temp_max, this.maxTempo);

                // 最低気温
                remoteViews.setTextViewText(R.id.notification_forecast_close_forecast_temp_min, this.minTempo);

                // 降水確率
                remoteViews.setTextViewText(R.id.notification_forecast_close_forecast_kousui_text, this.precip);

            } else {

                // No weather text is set in the fallback either, so the collapsed view carries
                // just the title, comment and icon that this method sets.
                remoteViews.setViewVisibility(R.id.notification_forecast_close_forecast_temp_max, View.GONE);
                remoteViews.setViewVisibility(R.id.slash_text_view, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_forecast_close_forecast_temp_min, View.GONE);

                remoteViews.setViewVisibility(R.id.notification_forecast_close_forecast_kousui_icon, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_forecast_close_forecast_kousui_text, View.GONE);
            }

            // 日直
            remoteViews.setTextViewText(R.id.notification_forecast_close_nicchoku_text, this.comment);

            // アイコン
            remoteViews.setImageViewResource(R.id.notification_forecast_close_forecast_icon, resId);

        } catch (Exception e) {
            Timber.e(e, "getStandardView() エラー");
        }

        return remoteViews;
    }
}
