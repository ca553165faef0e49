/*
 * Receives push messages through GcmListenerService and turns each one that carries a location
 * code into a custom-layout notification. onMessageReceived reads the payload keys from the
 * Bundle. It compares the payload's token with the one held by TokenStore, but only to log whether
 * they match. It then calls sendNotification when the code is not -1. sendNotification builds the
 * collapsed view from the notification layout and gives the builder a MyNotificationStyle with the
 * same text and image name for the expanded view; tapping the notification opens MainActivity with
 * the code and name as extras.
 */
package jwa.or.jp.valnoria.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.android.gms.gcm.GcmListenerService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.store.singleton.TokenStore;
import jwa.or.jp.valnoria.mvvm.view.activity.MainActivity;
import jwa.or.jp.valnoria.util.log.Logger;

public class MyGcmListenerService extends GcmListenerService {

	private final String Tag = getClass().getSimpleName() ;
	
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String title = data.getString("title", "");
        String text = data.getString("message", "");
        String subText = data.getString("subtext", "");
        // A missing jiscode key falls back to "-1", which suppresses the notification below; a
        // value that is not an integer makes parseInt throw here, before anything is logged.
        int iJiscode = Integer.parseInt(data.getString("jiscode", "-1"));
        String sJisName = data.getString("name", "");
        // The image name is later looked up as a drawable resource name, so it must match a
        // drawable file; without the key the dice icon is used.
        String sImageName = data.getString("image", "icon_dice");
        String sToken = data.getString("token", "no token");

        Logger.d(Tag, "data = " + data);
        Logger.d(Tag, "From: " + from);
        Logger.d(Tag, "Message: " + text);

        // Any exception from the token lookup is caught and logged, so this comparison, which only
        // affects logging, cannot stop the notification from being sent.
        try {
            if (sToken.equals(TokenStore.getInstance(getApplicationContext()).getToken())) {
                Logger.d(Tag, "Current Token と同じTokenです ");
            } else {
                Logger.d(Tag, "Current Token と違うTokenです");
                Logger.d(Tag, sToken);
                Logger.d(Tag, TokenStore.getInstance(getApplicationContext()).getToken());
            }
        } catch(Exception ex) {
            Logger.e(Tag, ex.getMessage());
        }

        if(iJiscode != -1) {
            sendNotification(title, text, subText, iJiscode, sJisName, sImageName);
        }
    }

    /**
     * 受信したメッセージからカスタムレイアウトの通知を作成して表示する
     */
    private void sendNotification(String title, String text, String subText, int iJiscode, String sJisName, String sImageName) {

        Intent intent = new Intent(this, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("jiscode", iJiscode);
        intent.putExtra("jisName", sJisName);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap opens MainActivity with the most recently received code and name.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat nowSdf = new SimpleDateFormat("HH:mm", Locale.JAPAN);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_subtext1, text);
        remoteViews.setTextViewText(R.id.notification_subtext2, subText);
        remoteViews.setTextViewText(R.id.notification_time, nowSdf.format(now) + " ");
        // getIdentifier resolves the drawable by name at run time and returns 0 when no drawable
        // has that name.
        remoteViews.setImageViewResource(
                R.id.notification_large_icon,
                getResources().getIdentifier(sImageName, "drawable", getPackageName()));

        Notification.Builder builder = new Notification.Builder(this);

        builder.setContent(remoteViews);

        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(sImageName, "drawable", getPackageName())));
        builder.setSmallIcon(R.drawable.icon_dice);
        builder.setSound(defaultSoundUri);
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(getString(R.string.notification_forecast_ticker));
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setStyle(new MyNotificationStyle(title, text, subText, sImageName));


        Notification notification = builder.build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed ID 0 makes each new message replace the previous notification instead of
        // adding another one.
        notificationManager.notify(0 /* ID of notification */, notification);
    }
}
