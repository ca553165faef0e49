/*
 * Static helpers that mostly reach resources, system services and the package name through the
 * app-wide instance from MyApp.Companion, so most calls need no context argument. They cover
 * opening the app's settings screen, view tree search and visibility checks, resource lookups that
 * log and fall back instead of throwing, number rounding and time formatting, dp and pixel
 * conversion, listing local network addresses and checking location availability. No state is kept
 * between calls.
 */
package jwa.or.jp.valnoria.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

import jwa.or.jp.valnoria.MyApp;

import timber.log.Timber;

/**
 * ユーティリティクラスです.
 */
public class Utils {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private Utils() {
    }

    /**
     * アプリの情報画面を開きます.
     * @param activityContext アクティビティのコンテキスト
     */
    public static void openAppInfo(final Context activityContext) {

        // The URI is built from this app's own package name, so the details screen shown is always
        // this app's, whichever context is passed.
        final Uri uri = Uri.fromParts("package", MyApp.Companion.getInstance().getPackageName(), null);

        // No FLAG_ACTIVITY_NEW_TASK is set, so the context must be an Activity; a non-Activity
        // context makes startActivity throw.
        activityContext.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
    }

    public static boolean isDebug() {
        return false;
    }

    public static void setText4Debug(String text4Debug, TextView tvText4Debug, String str) {
    }

    /**
     * 自分のIPアドレスを取得する
     *
     * @return string IPアドレス
     */
    public static String getIpAddress() {

        // Starts with a newline and appends each address in InetAddress.toString() form followed
        // by a newline, giving one address per line after a leading blank line.
        String ret = "\n";

        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();

            while (nis.hasMoreElements()) {

                NetworkInterface inet = nis.nextElement();
                Enumeration<InetAddress> addresses = inet.getInetAddresses();

                while (addresses.hasMoreElements()) {

                    InetAddress address = addresses.nextElement();
                    ret += address.toString() + "\n";

                }
            }
        } catch (SocketException se) {

            // On failure the addresses collected so far are still returned, possibly just the
            // leading newline.
            Timber.e(se, "getIpAddress() エラー");
        }

        return ret;
    }

    /**
     * Viewが表示範囲内か確認
     *
     * @param pageLayout  対象レイアウト
     * @param targetView 対象Viewオブジェクト
     * @return true：対象Viewが表示範囲内
     */
    public static boolean checkWithinDrawingArea(ViewGroup pageLayout, View targetView) {

        boolean ret = false;

        {
            // ページの表示範囲を取得
            Rect rectView = new Rect();
            pageLayout.getHitRect(rectView);
        }

        {
            // 対象のViewが範囲内に存在
            Rect rectTarget = new Rect();
            // The result is getLocalVisibleRect's answer alone: true when some part of targetView
            // is not clipped away on screen.
            ret = targetView.getLocalVisibleRect(rectTarget);
        }

        return ret;
    }

    /**
     * 指定したView以下の、指定クラス型の要素をすべて取得する。
     */
    public static <T extends View> void findViewsWithClass(View v, Class<T> clazz, List<T> list) {

        // target が condition を満たすか
        if (clazz.isAssignableFrom(v.getClass())) {

            // The check runs before the children are visited, so matches are added in pre-order
            // and the root itself is included when it matches. The list is only appended to, so
            // earlier contents are kept.
            list.add(clazz.cast(v));
        }

        // v が ViewGroup だったら children についてこの関数を再帰
        if (v instanceof ViewGroup) {

            ViewGroup vg = (ViewGroup) v;

            for (int i = 0; i < vg.getChildCount(); i++) {

                // Recursion depth equals the depth of the view tree below v.
                findViewsWithClass(vg.getChildAt(i), clazz, list);
            }
        }
    }

    /**
     * 小数の桁数を四捨五入で丸める.
     *
     * @return 丸めた値
     */
    public static float round(float value, int digit){

        // 10の「桁数-1」乗の値を「対象値」に掛け、四捨五入して、同じ値で除算
        int lTmp = 0;
        float fTmp = 0;

        // Scales by 10 to the power digit-1, so round(3.14159f, 3) uses pow 100: 314.159 rounds to
        // 314, and 314 / 100 gives 3.14. A digit of 1 rounds to a whole number; a digit of 0 or
        // below casts pow to 0 and the division yields NaN.
        long pow = (long) Math.pow(10, digit - 1);
        Timber.d("pow = %s", pow);

        fTmp = value * (pow);
        Timber.d("fTmp = %s", fTmp);

        // Math.round(float) returns an int, so scaled values beyond the int range clamp to
        // Integer.MIN_VALUE or Integer.MAX_VALUE.
        lTmp = Math.round(fTmp);
        Timber.d("lTmp = %s", lTmp);

        float rounded = (float) lTmp / pow;
        Timber.d("rounded = %s", rounded);

        return rounded;
    }

    /**
     * 文字が数値かどうか判断する。
     */
    public static boolean isInt(String value) {

        try {
            // True only for an optionally signed base-10 integer within the int range. Null,
            // empty, decimals, surrounding spaces and values past 2147483647 all throw
            // NumberFormatException and give false.
            Integer.parseInt(value);

            return true;
        } catch (NumberFormatException e) {

            return false;
        }
    }

    /**
     * idからDrawableオブジェクトに変換する.
     *
     * @param id R.drawableのid
     * @return Drawable 指定した Drawable オブジェクト
     */
    public static Drawable getDrawableResource(@DrawableRes int id) {

        try {

            return ContextCompat.getDrawable(MyApp.Companion.getInstance(), id);
        } catch (Resources.NotFoundException ex) {

            Timber.e(ex, "not found Drawable");

            // An unknown id is logged and turned into null instead of an exception, so callers
            // must handle null.
            return null; // 未検出
        }
    }

    /**
     * idからColorDrawableのDrawableオブジェクトに変換する。
     *
     * @return Drawable 指定した Drawable オブジェクト
     */
    public static ColorDrawable getColorDrawableResource(@ColorRes int colorResource) {

        // An id that fails to resolve comes back as 0, fully transparent, so the drawable is
        // transparent rather than an error.
        int color = getColorResource(colorResource);

        return new ColorDrawable(color);
    }

    /**
     * color-state-listファイルからカラーステートリストの情報を取得する
     *
     * @param id カラーステートリストファイルのリソースID
     * @return {@link ColorStateList}：カラーステートリストの色情報
     */
    public static ColorStateList getColorStateListResource(@ColorRes int id) {

        ColorStateList colorStateList = ContextCompat.getColorStateList(MyApp.Companion.getInstance(), id);

        return colorStateList;
    }

    /**
     * idから色に対応するint型に変換する.
     *
     * @return 色に対応するint型
     */
    public static @ColorInt
    int getColorResource(@ColorRes int id) {

        try {

            // Any exception, not only a missing id, is logged and ends in the fallback below.
            return ContextCompat.getColor(MyApp.Companion.getInstance(), id);
        } catch (Exception e) {

            Timber.e(e, "Utilsエラー");
        }

        // 0x00000000 is also a valid transparent color, so callers cannot tell a failed lookup
        // from a transparent resource.
        return 0x00000000; // 取得に失敗
    }

    /**
     * ディスプレイサイズを取得する。
     * <p>
     * 非推奨のAPIを使用するため、非推奨警告を抑圧する
     */
    @SuppressWarnings("deprecation")
    public static Point getDisplaySize() {

        WindowManager wm = (WindowManager) MyApp.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        // Fills the point in pixels, width in x and height in y, for the display's current
        // rotation.
        display.getSize(size);

        return size;
    }

    /**
     * 1dpの大きさをpixelに変換
     * <p>
     * 正の値で厳密で、負の値であいまいになるだけ
     */
    public static int convertDpToPixel(int dp) {

        final float scale = MyApp.Companion.getInstance().getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
        // 2.75, 10 dp is 27.5 + 0.5 = 28 px. The cast truncates toward zero, so negative inputs
        // are not rounded the same way.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 1piexlの大きさをDPに変換
     * <p>
     * 正の値で厳密で、負の値であいまいになるだけ
     */
    public static int convertPixelToDp(int px) {

        final float scale = MyApp.Companion.getInstance().getResources().getDisplayMetrics().density;

        // Same rounding in the other direction: at density 2.75, 28 px is 10.18 + 0.5, cast to 10
        // dp.
        return (int) (px / scale + 0.5f);
    }

    /**
     * ミリ秒の数字を時間の形にする（例：120000 → 02:00）
     *
     * @param millis ミリ秒
     * @return 時間の形の文字列
     */
    public static String formatMillis(int millis) {

        // Integer division and remainder split millis into hours, minutes and seconds; leftover
        // milliseconds are dropped.
        int hour = millis / (int) DateUtils.HOUR_IN_MILLIS;
        millis = millis % (int) DateUtils.HOUR_IN_MILLIS;

        int minutes = millis / (int) DateUtils.MINUTE_IN_MILLIS;
        millis = millis % (int) DateUtils.MINUTE_IN_MILLIS;

        int seconds = millis / (int) DateUtils.SECOND_IN_MILLIS;

        String result = "";

        // Hours are shown only when non-zero and are not padded: 3725000 gives 1 h, then 125000
        // gives 2 min, then 5000 gives 5 s, so the result is "1:02:05", while 120000 gives
        // "02:00".
        if (hour > 0) {

            result = hour + ":";
        }

        // For non-negative millis, minutes is never negative, so the minutes field is always
        // written.
        if (minutes >= 0) {

            if (minutes > 9) {

                result += minutes + ":";
            } else {

                result += "0" + minutes + ":";
            }
        }

        // Seconds, like minutes, are padded to two digits.
        if (seconds > 9) {

            result += seconds;
        } else {

            result += "0" + seconds;
        }

        return result;
    }

    /**
     * 位置情報サービスが有効か確認します
     *
     * @return true：有効です
     */
    public static boolean isLocationEnabled() {

        // 権限を保持しているか確認
        PackageManager packageManager = MyApp.Companion.getInstance().getPackageManager();

        // Only fine location permission is checked; without it the method returns false whatever
        // the device setting is.
        int hasPerm = packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, MyApp.Companion.getInstance().getPackageName());

        if (hasPerm == PackageManager.PERMISSION_GRANTED) {

            LocationManager locationManager = (LocationManager) MyApp.Companion.getInstance().getSystemService(Context.LOCATION_SERVICE);

            if (locationManager != null) {

                // LocationManager.isLocationEnabled exists only from API 28 (P), so older versions
                // check only the network provider, while newer ones also require the overall
                // location switch to be on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

                    return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } else {

                    return (locationManager.isLocationEnabled() && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
                }
            }
        }
        return false;
    }
}
