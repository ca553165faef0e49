/*
 * Builds a fixed "new version available" notification whose tap opens a store listing through a
 * market URI. It is posted only when the pushed new_version_code is greater than 137. setupParam
 * parses that code, turning missing or non-numeric values into 0. createNotificationInstance uses
 * nothing else from the data: the title, text and subtext are fixed Japanese strings. On Android O
 * and later it is posted on the forecast notification channel.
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

import java.util.Map;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.others.model.firebase.data.eNotificationType;
import jwa.or.jp.valnoria.util.string.StringUtil;

import timber.log.Timber;

/**
 * 全体更新通知クラス
 */
public class NoticeAllUpdateNotification extends MyNotification {

    /**
     * Compared against 137 in sendNotification. A value of 0 means absent or unparsable and is
     * never sent.
     */
    private int newVersionCode = 0;

    /**
     * コンストラクタ
     * @param notificationId Int 通知ID
     * @param data Map<String, String> 通知データ
     */
    public NoticeAllUpdateNotification(Context context,
                                       int notificationId,
                                       Map<String, String> data) {
        // The super constructor has already run setupParam, but the newVersionCode initializer
        // then resets the field to 0, so parsing and building are repeated here.
        super(context, notificationId, data);

        // 通知作成のパラメータ設定
        this.setupParam(data);

        // 通知インスタンスの作成
        this.setNotification(this.createNotificationInstance());
    }

    /**
     * 通知送信
     * @param channel NotificationChannel
     */
    @Override
    public void sendNotification(NotificationChannel channel) {

        // 新しいバージョンコードが 137 より大きい場合は、通知を表示する
        if (137 < this.newVersionCode) {
            // For example, "140" is sent, "137" is not, and a missing or malformed code parsed as
            // 0 is not sent either.
            super.sendNotification(channel);
        }
    }

    /**
     * パラメータ設定
     * @param data Map<String, String> 通知データ
     */
    @Override
    protected void setupParam(Map<String, String> data) {

        // バージョンコードの取得
        try {

            // Non-numeric text such as "1.2" throws NumberFormatException, and the catch turns it
            // into 0.
            this.newVersionCode = Integer.parseInt(StringUtil.getStringWhenNull(data.get("new_version_code"), "0"));
        } catch (Exception e) {
            this.newVersionCode = 0;
        }

        Timber.d("newVersionCode = %s", this.newVersionCode);
    }

    /**
     * 通知インスタンス作成
     * @return Notification
     */
    @Override
    protected Notification createNotificationInstance() {

        //==============================================
        // イベント用のインテントの作成
        //==============================================

        // 音の取得
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // インテントの作成
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent names no target class, so whichever installed app handles market links
        // receives it.
        intent.setData(Uri.parse("market://details?id=jwa.or.jp.valnoria"));

        // PendingIntent の作成
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this.getContext(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE);


        //==============================================
        // NotificationBuilder の作成
        //==============================================
        // 通知ビルダを作成する
        Notification.Builder builder = new Notification.Builder(this.getContext());

        // 通知タイトル
        builder.setContentTitle("新バージョン公開");

        // 本文
        builder.setContentText("アプリの新しいバージョンが公開されています。");

        // サブテキスト
        builder.setSubText("タップで Play Store を開く");

        // アイコンの設定
        builder.setLargeIcon(
                BitmapFactory.decodeResource(
                        this.getContext().getResources(),
                        R.drawable.icon_dice));

        builder.setSmallIcon(R.drawable.ic_menu_main_contents_list);

        builder.setSound(soundUri);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pendingIntent);
        // Tapping fires the store intent and dismisses the notification.
        builder.setAutoCancel(true);

        // Android O 用の設定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // 通知チャネル ID の設定
            builder.setChannelId(eNotificationType.FORECAST.getChannelId());
        }

        return builder.build();
    }
}
