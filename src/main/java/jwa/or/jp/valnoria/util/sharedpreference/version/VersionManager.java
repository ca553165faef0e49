/*
 * Reads the installed app's version code and name from the package manager, and remembers one
 * version code in a private preference file. A caller can compare the current code with the stored
 * one using isNewVersion and then record it with setVersionCode. The stored value is read and
 * written only through the "4gcm" file and the "versionCode" key.
 */
package jwa.or.jp.valnoria.util.sharedpreference.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import jwa.or.jp.valnoria.util.log.Logger;

/**
 * アプリのバージョンを保存する
 */
public class VersionManager {
    static final String Tag = VersionManager.class.getSimpleName();

    /**
     * 最新のバージョンコードを取得
     *
     * @param context Context
     * @return 最新のバージョンコード
     */
    public static int getCurrentVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so callers get 0 rather than an exception.
        int iVersionCode = 0;
        try {
            // GET_ACTIVITIES only adds activity details to the result; versionCode is filled in
            // either way.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            iVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d(Tag, e.getMessage());
            e.printStackTrace();
        }
        return iVersionCode;
    }

    /**
     * バージョンフラグにバージョンコードを保存
     *
     * @param context Context
     * @param currentVersionCode バージョンコード
     */
    public static void setVersionCode(final Context context, final int currentVersionCode){
        SharedPreferences pref = context.getSharedPreferences("4gcm", Context.MODE_PRIVATE);
        // apply saves in the background, so the call returns before the value is on disk.
        pref.edit().putInt("versionCode", currentVersionCode).apply();
    }

    /**
     * 保存された前回のバージョンコードと現在のバージョンコードを比較し、現在の方が大きければ新しいバージョンとしてtrueを返す
     *
     * @param context Application Context
     * @param currentVersionCode 現在のバージョンコード
     * @return 比較結果
     */
    public static boolean isNewVersion(final Context context, final int currentVersionCode){
        // Defaults to 0 when nothing is stored, so on a first run any positive current code counts
        // as new.
        int oldVersionCode = context.getSharedPreferences("4gcm", Context.MODE_PRIVATE).getInt("versionCode", 0);
        // Strictly greater: stored 12 with current 13 gives true, while 13 with 13 or 14 with 13
        // gives false.
        return currentVersionCode > oldVersionCode;
    }

    /**
     * 最新のバージョン名を取得
     *
     * @param context Context
     * @return 最新のバージョン名
     */
    public static String getCurrentVersionName(Context context) {
        // Stays empty when the package lookup fails.
        String sVersionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            sVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d(Tag, e.getMessage());
            e.printStackTrace();
        }
        return sVersionName;
    }
}
