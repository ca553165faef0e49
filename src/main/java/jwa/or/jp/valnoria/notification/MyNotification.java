/*
 * Base for the app's push notifications. The constructor stores the context, id and data, then
 * calls the subclass's setupParam followed by createNotificationInstance, and sendNotification
 * posts the stored notification under the given id. Both hooks run inside this constructor, before
 * any subclass field initializers, so a subclass whose fields have initializers sees those fields
 * reset after super returns.
 */
package jwa.or.jp.valnoria.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.Map;

import jwa.or.jp.valnoria.MyApp;

import timber.log.Timber;

/**
 * 通知クラス
 */
public abstract class MyNotification {

    private Context context = null;

    private int notificationId = 0;

    private Notification notification = null;

    Map<String, String> data;

    /**
     * コンストラクタ
     * @param context Context
     * @param notificationId Int 通知ID
     * @param data Map<String, String> 通知データ
     */
    public MyNotification(Context context, int notificationId, Map<String, String> data) {

        this.context = context;
        this.notificationId = notificationId;
        // These fields are assigned before the hooks run, so setupParam and
        // createNotificationInstance can already use getContext().
        this.data = data;

        // 通知作成のパラメータ設定
        this.setupParam(data);

        // 通知インスタンスの作成
        this.notification = this.createNotificationInstance();
    }

    /**
     * 通知送信
     * @param channel NotificationChannel
     */
    public void sendNotification(NotificationChannel channel) {

        Timber.d("sendNotification()");

        // 通知の取得
        Notification notification = this.notification;

        // A null notification, for example one that setNotification cleared, makes this call do
        // nothing.
        if (notification != null) {

            // NotificationManagerを取得する
            NotificationManager notificationManager = (NotificationManager)
                    MyApp.Companion.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

            // notify below posts under notificationId, and a notification already shown with the
            // same id is replaced rather than added alongside it.
            if (notificationManager != null) {
                // 通知チャネルの作成
                if (channel != null) {
                    // Channels exist only from Android O. Below it the channel argument is ignored
                    // and notify posts without one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(channel);
                    }
                }

                // 通知
                notificationManager.notify(notificationId, notification);
            }
        }
    }

    /**
     * コンテキストの取得
     * @return Context
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * 通知インスタンスの取得
     * @return Notification
     */
    public Notification getNotification() {
        return this.notification;
    }

    /**
     * 通知インスタンスの設定
     * @param notification Notification
     */
    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /**
     * パラメータ設定
     * @param data Map<String, String> 通知データ
     */
    protected abstract void setupParam(Map<String, String> data);

    /**
     * 通知インスタンス作成
     * @return Notification
     */
    protected abstract Notification createNotificationInstance();
}
