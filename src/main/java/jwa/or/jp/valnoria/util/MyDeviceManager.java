package jwa.or.jp.valnoria.util;

import android.os.Build;

import jwa.or.jp.valnoria.util.log.Logger;

/**
 * デバイス情報を取得/保持するクラス
 *
 */

public class MyDeviceManager {

    /**
     * Not instantiable; all accessors are static.
     */
    private MyDeviceManager(){
        //this method exists for prevent to new instance  by external call
    }

    /**
     * OSのバージョン（SDK_INT）を返す
     * @return SdkVersion OSのSdkバージョン
     */
    public static int getOSVersion() {
        // This is the API level, e.g. 23 on Android 6.0, not the release name.
        return Build.VERSION.SDK_INT;
    }

    /**
     * 機種名を返す
     * @return ModelName
     */
    public static String getModelName() {
        return Build.MODEL;
    }

    /**
     * 製造元のメーカー名を返す
     * @return Manufacturer
     */
    public static String getMANUFACTURER() {
        return Build.MANUFACTURER;
    }


    /**
     * デバッグログに情報を出力
     */
    public static void show4Log() {
        // Writes the three values on separate lines under the "Build" tag.
        Logger.d("Build", "　\n" +
                "getOSVersion()  = " + getOSVersion() + "\n" +
                "getMANUFACTURER() = " + getMANUFACTURER() + "\n" +
                "getModelName()  = " + getModelName() ) ;
    }

}
