/*
 * Collects device details into a single shared instance: maker, model and OS version default to
 * Build values, while carrier, language and country come from the first caller. Creating the
 * instance logs those values and many other Build fields once. Three single-replay shared flows
 * carry values that are emitted and collected elsewhere. getCurrentConnType reads the active
 * network on each call and does not cache the result. The private constructor means instances come
 * only from getInstance, which builds one and then keeps returning it.
 */
package jwa.or.jp.valnoria.others.model.userinfo

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class DeviceInfo private constructor(
        val maker: String = Build.MANUFACTURER,
        val model: String = Build.MODEL,
        val os: String = "Android",
        val osVersion: String = Build.VERSION.RELEASE,
        val carrier: String,
        val lang: String,
        val country: String,
) {

        /**
         * A replay of one means a collector that subscribes after an emit still receives the most
         * recent value.
         */
        val aaidSharedFlow: MutableSharedFlow<String> = MutableSharedFlow(1)
        val lmtSharedFlow: MutableSharedFlow<Int> = MutableSharedFlow(1)
        val dntSharedFlow: MutableSharedFlow<Int> = MutableSharedFlow(1)

        /**
         * This runs once per instance, and getInstance creates only one, so these fields are
         * logged once per process.
         */
        init {
                Timber.d("carrier:" + carrier)
                Timber.d("locale.language:" + lang)
                Timber.d("locale.country:" + country)
                Timber.d("BOARD:" + Build.BOARD)
                Timber.d("BOOTLOADER:" + Build.BOOTLOADER)
                Timber.d("BRAND:" + Build.BRAND)
                Timber.d("DEVICE:" + Build.DEVICE)
                Timber.d("DISPLAY:" + Build.DISPLAY)
                Timber.d("FINGERPRINT:" + Build.FINGERPRINT)
                Timber.d("HARDWARE:" + Build.HARDWARE)
                Timber.d("HOST:" + Build.HOST)
                Timber.d("ID:" + Build.ID)
                Timber.d("MANUFACTURER:" + Build.MANUFACTURER)
                Timber.d("MODEL:" + Build.MODEL)
                Timber.d("PRODUCT:" + Build.PRODUCT)
                Timber.d("TAGS:" + Build.TAGS)
                Timber.d("TIME:" + Build.TIME)
                Timber.d("TYPE:" + Build.TYPE)
                Timber.d("UNKNOWN:unknown")
                Timber.d("USER:" + Build.USER)
                Timber.d("VERSION.CODENAME:" + Build.VERSION.CODENAME)
                Timber.d("VERSION.INCREMENTAL:" + Build.VERSION.INCREMENTAL)
                Timber.d("VERSION.RELEASE:" + Build.VERSION.RELEASE)
                Timber.d("VERSION.SDK_INT:" + Build.VERSION.SDK_INT)
        }

        /**
         * Returns the type name of the active network only when it is connected. With no active
         * network, or one that is not connected, it returns an empty string, so callers cannot
         * tell those two cases apart.
         */
        fun getCurrentConnType(app: Application): String {
                val cm: ConnectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cm.activeNetworkInfo
                var networkType = ""
                if (networkInfo != null) {
                        if (networkInfo.isConnected) {
                                Timber.d("NetworkInfo:type:" + networkInfo.type)
                                Timber.d("NetworkInfo:typeName:" + networkInfo.typeName)
                                Timber.d("NetworkInfo:subtype:" + networkInfo.subtype)
                                Timber.d("NetworkInfo:subtypeName:" + networkInfo.subtypeName)
                                Timber.d("NetworkInfo:extraInfo:" + networkInfo.extraInfo)
                                Timber.d("NetworkInfo:reason:" + networkInfo.reason)
                                networkType = networkInfo.typeName
                        }
                }
                return networkType
        }

        companion object{
                private lateinit var instance: DeviceInfo

                @Synchronized
                fun getInstance(carrier: String, lang: String, country: String): DeviceInfo {
                        return if(Companion::instance.isInitialized){
                                instance
                        }else{
                                // Only the three passed values are set here, so the other
                                // constructor parameters keep their Build-based defaults.
                                instance = DeviceInfo(
                                        carrier = carrier,
                                        lang = lang,
                                        country = country
                                )
                                instance
                        }
                }

        }

}
