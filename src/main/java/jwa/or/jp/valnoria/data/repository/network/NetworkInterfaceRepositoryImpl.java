/*
 * Reports which kind of network the device is using, as a NetworkInterfaceInfo value. read asks
 * ConnectivityManager for the active network's capabilities and checks transports in the order
 * ethernet, Wi-Fi, cellular. Only for cellular does it call getCellularType, which checks
 * permissions and then maps TelephonyManager's data network type to a generation. Both methods
 * catch every Throwable, log it with Timber and return a default (none or UNKNOWN) rather than
 * rethrowing.
 */
package jwa.or.jp.valnoria.data.repository.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

import unnamed.CellularNetworkInterface;
import unnamed.CellularType;
import unnamed.EthernetInterface;
import kotlin.coroutines.Continuation;
import unnamed.Failure;
import unnamed.NetworkInterfaceInfo;
import unnamed.NetworkInterfaceNone;
import unnamed.NetworkInterfaceRepository;
import kotlin.Result;
import unnamed.WifiInterface;

/**
 * ネットワークインターフェース取得のリポジトリ実装
 */
public final class NetworkInterfaceRepositoryImpl implements NetworkInterfaceRepository {

    private final Context context;

    /**
     * コンストラクタ
     *
     * @param context Androidコンテキスト
     */
    public NetworkInterfaceRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public Object read(Continuation<? super NetworkInterfaceInfo> continuation) {
        // This default is kept when the try block fails, so a failure reads the same as having no
        // network.
        Object result = NetworkInterfaceNone.INSTANCE;

        Throwable exception;
        Object value;

        try {
            Object systemService = this.context.getSystemService("connectivity");
            // getClass() throws if getSystemService returned null, which sends a missing service
            // to the catch block instead of failing later at the cast.
            systemService.getClass();
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            // Null capabilities map to the none interface, as when no network is active.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities == null) {
                value = NetworkInterfaceNone.INSTANCE;
            } else {
                // The constants are NetworkCapabilities.TRANSPORT_ETHERNET (3), TRANSPORT_WIFI (1)
                // and TRANSPORT_CELLULAR (0). The order of the checks sets the priority, so a
                // network with both ethernet and Wi-Fi transports reports ethernet.
                if (networkCapabilities.hasTransport(3)) {
                    value = EthernetInterface.INSTANCE;
                } else if (networkCapabilities.hasTransport(1)) {
                    value = WifiInterface.INSTANCE;
                } else if (networkCapabilities.hasTransport(0)) {
                    value = new CellularNetworkInterface(getCellularType(this.context));
                } else {
                    value = NetworkInterfaceNone.INSTANCE;
                }
            }
        } catch (Throwable th) {
            value = new Failure(th);
        }
        // exceptionOrNull returns the throwable only when value is a Failure, so a successful
        // interface object passes through to result.
        exception = Result.exceptionOrNull(value);
        if (exception == null) {
            result = value;
        } else {
            // On failure the "none" interface is returned
            Timber.e(exception, "Failed to read network interface");
        }
        return result;
    }

    /**
     * セルラータイプを取得する
     *
     * @param context Androidコンテキスト
     * @return セルラータイプ
     */
    private final CellularType getCellularType(Context context) {
        CellularType result = CellularType.UNKNOWN;
        Throwable exception;
        Object value;

        try {
            Object systemService = context.getSystemService("phone");
            systemService.getClass();
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            // From Android 13 either READ_BASIC_PHONE_STATE or READ_PHONE_STATE is enough, while
            // older versions need READ_PHONE_STATE. getDataNetworkType needs one of these
            // permissions, so without one the method returns UNKNOWN and logs a warning rather
            // than an error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_BASIC_PHONE_STATE) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    Timber.w("READ_PHONE_STATE permission not granted");
                    return CellularType.UNKNOWN;
                }
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    Timber.w("READ_PHONE_STATE permission not granted");
                    return CellularType.UNKNOWN;
                }
            }
            // Unlisted values, including NETWORK_TYPE_UNKNOWN, fall to default and give UNKNOWN.
            // IWLAN is grouped with LTE as FOUR_G, and HSPAP, for example, yields THREE_G.
            value = switch (telephonyManager.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT, // CDMA2000 1xRTT
                     TelephonyManager.NETWORK_TYPE_IDEN -> // iDEN
                        CellularType.TWO_G;
                case TelephonyManager.NETWORK_TYPE_GPRS,  // GPRS (2.5G)
                     TelephonyManager.NETWORK_TYPE_EDGE, // EDGE (2.75G)
                     TelephonyManager.NETWORK_TYPE_CDMA -> // cdmaOne
                        CellularType.TWO_G;
                case TelephonyManager.NETWORK_TYPE_UMTS,  // W-CDMA
                     TelephonyManager.NETWORK_TYPE_HSDPA, // HSDPA
                     TelephonyManager.NETWORK_TYPE_HSUPA, // HSUPA
                     TelephonyManager.NETWORK_TYPE_HSPA, // HSPA (W-CDMA)
                     TelephonyManager.NETWORK_TYPE_EVDO_0, // CDMA2000 1xEV/DO release 0
                     TelephonyManager.NETWORK_TYPE_EVDO_A, // CDMA2000 1xEV/DO Revision A
                     TelephonyManager.NETWORK_TYPE_EVDO_B, // CDMA2000 1xEV/DO Revision B
                     TelephonyManager.NETWORK_TYPE_EHRPD, // eHRPD
                     TelephonyManager.NETWORK_TYPE_HSPAP -> // HSPA+
                        CellularType.THREE_G;
                case TelephonyManager.NETWORK_TYPE_LTE // LTE (4G)
                        -> CellularType.FOUR_G;
                case TelephonyManager.NETWORK_TYPE_IWLAN // IWLAN
                        -> CellularType.FOUR_G;
                case TelephonyManager.NETWORK_TYPE_NR // NR (5G)
                        -> CellularType.FIVE_G;
                default -> CellularType.UNKNOWN;
            };
        } catch (Throwable th) {
            value = new Failure(th);
        }
        exception = Result.exceptionOrNull(value);
        if (exception == null) {
            return (CellularType) value;
        } else {
            Timber.e(exception, "Failed to get cellular type");
            return result;
        }
    }
}
