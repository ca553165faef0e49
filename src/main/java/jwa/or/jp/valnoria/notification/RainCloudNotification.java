/*
 * Builds a rain-cloud notification from a push data map. setupParam reads the title, comment,
 * image URL and coordinates. createNotificationInstance then produces a big-picture notification
 * whose image is downloaded from that URL and whose tap opens GouuRadarActivity, passing a
 * MyLocation when both coordinates are non-zero. The notification is built once, inside the base
 * constructor, while setupParam's values are still in the fields; the field initializers that run
 * afterwards reset the fields but not the finished notification. Sending is left to the base class
 * unchanged.
 */
package jwa.or.jp.valnoria.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.gouu.GouuRadarActivity;
import jwa.or.jp.valnoria.model.MyLocation;
import jwa.or.jp.valnoria.model.firebase.data.eNotificationType;

import timber.log.Timber;

public class RainCloudNotification extends MyNotification {

    // タイトル
    private String title = "";

    // コメント
    private String comment = "";

    // 都道府県の JIS コード
    private int jisCode = 0;

    // 都道府県
    private String jisName = "";

    // イメージ
    private String imageUrl = "";

    // 緯度
    private float lat = 0;

    // 経度
    private float lon = 0;

    /**
     * コンストラクタ
     *
     * @param notificationId Int 通知ID
     * @param data      Map<String, String> 通知データ
     */
    public RainCloudNotification(Context context, int notificationId, Map<String, String> data) {
        // setupParam is not repeated here because the notification is already built, and nothing
        // shown reads the reset fields afterwards.
        super(context, notificationId, data);
    }

    /**
     * パラメータ設定
     *
     * @param data Map<String, String> 通知データ
     */
    @Override
    protected void setupParam(Map<String, String> data) {

        // Android N（API レベル24）未満と以上で処理を分ける
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24 Map.getOrDefault is unavailable, so values are read with get and a
            // single failure resets every field. A missing latitude reaches Float.parseFloat as
            // null and throws, which drops even a title that was present.
            try {
                this.title = data.get("title");
                this.comment = data.get("comment");
                this.imageUrl = data.get("image_url");

                this.lat = Float.parseFloat(data.get("latitude"));
                this.lon = Float.parseFloat(data.get("longitude"));
            } catch (Exception e) {
                this.title = "雨雲の通知";
                this.comment = "";
                this.imageUrl = "";

                this.lat = 0.0f;
                this.lon = 0.0f;
            }

        } else {
            // From API 24 each missing key gets its own default: no title gives 雨雲の通知, and no
            // coordinates give 0.0 and 0.0.
            this.title = data.getOrDefault("title", "雨雲の通知");
            this.comment = data.getOrDefault("comment", "");
            this.imageUrl = data.getOrDefault("image_url", "");

            this.lat = Float.parseFloat(data.getOrDefault("latitude", "0.0"));
            this.lon = Float.parseFloat(data.getOrDefault("longitude", "0.0"));
        }
    }

    /**
     * 通知インスタンス作成
     *
     * @return Notification
     */
    @Override
    protected Notification createNotificationInstance() {

        //==============================================
        // イベント用のインテントの作成
        //==============================================
        // インテントの作成
        Intent intent = new Intent(this.getContext(), GouuRadarActivity.class);

        // CLEAR_TOP finishes the activities above an existing GouuRadarActivity, so that activity
        // is brought forward instead of being stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // 通知から開く場合の処理で使うフラグ
        intent.putExtra("fromNotificationFlag", true);

        // 緯度・経度の設定
        if (this.lat != 0 && this.lon != 0) {
            // A zero in either coordinate counts as no location, because 0 is also the parse
            // default. For example, (35.7, 0.0) sends no MyLocation.
            intent.putExtra("MyLocation", new MyLocation(this.lat, this.lon, 0.0, 0f, 0.0f));
        }

        // PendingIntent の作成
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this.getContext(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE);

        // 音の取得
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        //==============================================
        // 通知ビルダを作成する
        //==============================================
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this.getContext(),
                eNotificationType.RAIN_CLOUD.getChannelId());

        // アイコンの取得
        Bitmap bitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.mipmap.ic_launcher);

        // タイトルの設定
        builder.setContentTitle(this.title);

        // コメント
        builder.setContentText(this.comment);

        // 小さい方
        builder.setSmallIcon(R.drawable.ic_menu_main_contents_list);

        // 大きい方
        builder.setLargeIcon(bitmap);

        // 音
        builder.setSound(soundUri);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        //==============================================
        // 画像を表示するスタイルの設定
        //==============================================
        NotificationCompat.BigPictureStyle bpStyle = new NotificationCompat.BigPictureStyle();

        // タイトルの設定
        bpStyle.setBigContentTitle(this.title);

        // サマリの設定
        bpStyle.setSummaryText(this.comment);

        // 画像の作成
        try {

            // An empty or malformed URL makes new URL throw MalformedURLException, which is an
            // IOException, so the catch logs it and the style simply has no big picture.
            URL url = new URL(this.imageUrl);
            // The image is fetched synchronously while the notification is being built, so
            // construction waits for the download to finish.
            InputStream input = url.openStream();

            // decodeStream returns null for data it cannot decode, in which case bigPicture
            // receives null.
            Bitmap largeImage = BitmapFactory.decodeStream(input);
            bpStyle.bigPicture(largeImage);

            input.close();
        } catch (IOException e) {
            Timber.e(e, "createNotificationInstance() エラー");
        }

        // The launcher bitmap is also used as the large icon in the expanded big-picture state.
        bpStyle.bigLargeIcon(bitmap);

        builder.setStyle(bpStyle);

        return builder.build();
    }


    /**
     * 通知送信
     *
     * @param channel NotificationChannel
     */
    @Override
    public void sendNotification(NotificationChannel channel) {
        super.sendNotification(channel);
    }
}
