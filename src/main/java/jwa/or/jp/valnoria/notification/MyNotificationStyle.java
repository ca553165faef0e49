/*
 * Supplies the expanded notification view. Instead of the platform big-text template,
 * getStandardView inflates the notification_big layout. It fills in the title, two text lines, the
 * current HH:mm time and an image found by drawable name. The values come from the constructor,
 * and the chaining setters can replace them before the builder builds. The context is taken from
 * the application singleton when the object is created.
 */
package jwa.or.jp.valnoria.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;

/**
 * Bigテキストを表示させるためのStyle
 *
 */
public class MyNotificationStyle extends Notification.BigTextStyle {
    private String mBigContentTitle = "Title";
    private String mBigText = "Big Text";
    private String mSummaryText = "Summary";
    private Context mContext = MyApplication.getInstance();
    private String mImageName;

    public MyNotificationStyle(String title, String text, String subtext, String imageName) {
        mBigContentTitle = title;
        mBigText = text;
        mSummaryText = subtext;
        mImageName = imageName;
    }

    @Override
    protected RemoteViews getStandardView(int layoutResId) {
        // Inherited check that this style has been attached to a builder; the view is built only
        // after it passes.
        checkBuilder();

        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat nowSdf = new SimpleDateFormat("HH:mm", Locale.JAPAN);
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.notification_big);
        remoteViews.setTextViewText(R.id.notification_title, mBigContentTitle);
        remoteViews.setTextViewText(R.id.notification_subtext1, mBigText);
        remoteViews.setTextViewText(R.id.notification_subtext2, mSummaryText);
        // The time is read when the view is built and shown in 24-hour form, e.g. 9:05 pm appears
        // as "21:05 ".
        remoteViews.setTextViewText(R.id.notification_time, nowSdf.format(now) + " ");
        remoteViews.setImageViewResource(
                R.id.notification_large_icon,
                mContext.getResources().getIdentifier(mImageName, "drawable", mContext.getPackageName()) );
        return remoteViews;
    }

    public MyNotificationStyle setmBigText(String mBigText) {
        this.mBigText = mBigText;
        return this;
    }

    public MyNotificationStyle setmBigContentTitle(String mBigContentTitle) {
        this.mBigContentTitle = mBigContentTitle;
        return this;
    }

    public MyNotificationStyle setmSummaryText(String mSummaryText) {
        this.mSummaryText = mSummaryText;
        return this;
    }

    public MyNotificationStyle setmImageName(String mImageName) {
        this.mImageName = mImageName;
        return this;
    }
}
