/*
 * Reports whether the device currently has a connected network, using the ConnectivityManager from
 * the application singleton; the Volley request helpers call it before queueing.
 */
package jwa.or.jp.valnoria.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import jwa.or.jp.valnoria.MyApplication;

/**
 * ネットワーク接続状況を判断するクラス
 *
 */

public class NetworkUtils {

    private NetworkUtils() {
        // this constructor for prevent new(), called from external class.
    }

    /**
     * ネットワークに接続されているかを確認する（現時点ではWifiの判断ではなく、ネットワークに接続されているかだけ）
     *
     * @return true接続出来てる　false接続できてない
     */
    public static boolean netWorkCheck() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the call returns null, which is treated as not connected.
        return info != null ? info.isConnected() : false;
    }
}
