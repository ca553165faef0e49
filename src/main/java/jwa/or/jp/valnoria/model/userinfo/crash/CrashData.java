/*
 * Holds one shared CrashData whose app and device information is copied from AppInfo.INSTANCE and
 * DeviceInfo.INSTANCE the first time getInstance is called. The constructor is private, so
 * getInstance is the only way to reach the object, and its getters therefore see those copied
 * values.
 */
package jwa.or.jp.valnoria.model.userinfo.crash;

import jwa.or.jp.valnoria.model.userinfo.AppInfo;
import jwa.or.jp.valnoria.model.userinfo.DeviceInfo;

/**
 * CrashDataクラス
 */

public class CrashData {

    private static final String TAG = "CrashData";

    private static final CrashData ourInstance = new CrashData();

    /**
     * Guards the one-time copy in getInstance. Once it is true, later calls return the instance
     * without reading AppInfo or DeviceInfo again.
     */
    private static boolean isInitialize = false;

    // アプリのデータ
    private AppInfo appInfo;

    // デバイスのデータ
    private DeviceInfo deviceInfo;

    /**
     * インスタンスの共有化
     * @return CrashData
     */
    public static CrashData getInstance() {

        // 初回の初期化
        if (!isInitialize) {

            // アプリ情報の取得
            ourInstance.appInfo = AppInfo.INSTANCE;

            // デバイス情報の取得
            ourInstance.deviceInfo = DeviceInfo.INSTANCE;

            // フラグの更新
            isInitialize = true;
        }

        return ourInstance;
    }

    /**
     * コンストラクター
     */
    private CrashData() {

    }

    /**
     * AppInfo を取得します。
     * @return AppInfo
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * DeviceInfo を取得します。
     * @return DeviceInfo
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
