package jwa.or.jp.valnoria.others.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.net.NetworkInterface

import kotlin.math.pow
import kotlin.math.roundToLong

import timber.log.Timber

class Utils {
    companion object {
        fun openAppInfo(activityContext: Context) {
            activityContext.startActivity(Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activityContext.applicationContext.packageName, null)
            ))
        }

        fun getIpAddress(): String {
            // The result starts with a newline and each address adds one line; on failure it holds
            // whatever was gathered before the error.
            var ipAddress = "\n"

            runCatching {
                // ネットワークインターフェースを取得して有効なものに対して処理する
                val enumInterfaces = NetworkInterface.getNetworkInterfaces();
                while (enumInterfaces.hasMoreElements()) {
                    val nextNetInterface = enumInterfaces.nextElement()

                    // インターフェースが持つIPアドレスを取得して処理する
                    val enumAddresses = nextNetInterface.inetAddresses
                    while (enumAddresses.hasMoreElements()) {
                        val nextInetAddress = enumAddresses.nextElement()

                        // IPアドレスを保存
                        ipAddress += "$nextInetAddress\n"
                    }
                }
            }.onFailure {
                Timber.e(it, "getIpAddress() エラー")
            }
            return ipAddress
        }


        /**
         * True when some part of childView is visible; getLocalVisibleRect overwrites hitRect.
         */
        fun checkWithinDrawingArea(parent: ViewGroup, childView: View): Boolean {
            val hitRect = Rect()
            parent.getHitRect(hitRect)
            return childView.getLocalVisibleRect(hitRect)
        }

        val isDebug: Boolean = false

        /**
         * Depth-first, parent before children, including view itself; matches are appended to
         * views, which is never cleared.
         */
        fun <T : View> findViewsWithClass(
            view: View,
            clazz: Class<T>,
            views: MutableList<T>
        ) {
            if (clazz.isAssignableFrom(view.javaClass)) {
                views.add(clazz.cast(view))
            }
            if (view is ViewGroup) {
                val len = view.getChildCount()
                for (i in 0 until len) {
                    val v: View = view.getChildAt(i)
                    findViewsWithClass(v, clazz, views)
                }
            }
        }

        /**
         * @param num :入力値
         * @param digit :小数点第何位までを取得するか
         */
        fun round(num: Float, digit: Int): Float {
            // pow is 10^(digit-1), e.g. round(3.14159f, 3): pow 100, 314.159 rounds to 314, giving
            // 3.14.
            val pow = 10.0.pow(digit - 1).toLong()
            Timber.d("pow = %s", pow)
            val fTmp = num * pow
            Timber.d("fTmp = %s", fTmp)
            val lTmp = fTmp.roundToLong()
            Timber.d("lTmp = %s", lTmp)
            val rounded = lTmp / pow.toFloat()
            Timber.d("rounded = %s", rounded)
            return rounded
        }

        /**
         * Accepts an optional sign; blank text, spaces, decimals and values outside the Int range
         * give false.
         */
        fun isInt(str: String): Boolean {
            try {
                str.toInt()
            } catch (nfe: NumberFormatException) {
                return false
            }
            return true
        }

        @JvmStatic
        fun getDrawableResource(id: Int, context: Context): Drawable? {
            var drawable: Drawable? = null
            try {
                drawable = ContextCompat.getDrawable(context, id)
            } catch (e: Resources.NotFoundException) {
                // 見つからない
                Timber.e(e, "not found Drawable")
            }
            return drawable
        }

        fun getColorDrawableResource(colorResId: Int, context: Context): ColorDrawable {
            return ColorDrawable(getColorResource(colorResId, context))
        }

        fun getColorStateListResource(id: Int, context: Context): ColorStateList? {
            return ContextCompat.getColorStateList(context, id)
        }

        @JvmStatic
        fun getColorResource(id: Int, context: Context): Int {
            var color: Int
            try {
                color = ContextCompat.getColor(context, id)
            } catch (e: Exception) {
                Timber.e(e, "Utilsエラー")
                color = 0
            }
            return color

        }

        /**
         * Adding 0.5 before truncating rounds half up for positive values, e.g. 10 dp at density
         * 2.625: 26.25 + 0.5 gives 26.
         */
        fun convertDpToPixel(dp: Int, context: Context): Int {
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun convertPixelToDp(px: Int, context: Context): Int {
            return (px / context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * E.g. 3,725,000 ms gives "1:02:05"; under an hour the hour part is dropped, so 65,000 ms
         * gives "01:05".
         */
        fun formatMillis(milliseconds: Int): String {
            var result = ""
            val hr = milliseconds / 3600000
            val rem = milliseconds % 3600000
            val min = rem / 60000
            val sec = rem % 60000 / 1000
            if (hr > 0) {
                result += "$hr:"
            }
            // Minutes are printed even when zero, so 5,000 ms gives "00:05".
            if (min >= 0) {
                val strMin = if (min <= 9) "0$min" else "$min"
                result += "$strMin:"
            }
            result +=
                if (sec <= 9)
                    "0$sec" else "$sec"
            return result
        }

        fun isLocationEnabled(context: Context): Boolean {
            val isEnabled: Boolean
            val fineLocationPermission =
                context.packageManager.checkPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    context.packageName
                )

            // Any result other than PERMISSION_DENIED counts as granted.
            isEnabled = if (fineLocationPermission != PackageManager.PERMISSION_DENIED) {
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // From Android P the master location switch must be on as well as the network
                // provider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    locationManager.isLocationEnabled
                            && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                } else {
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                }
            } else {
                false
            }
            return isEnabled
        }

        fun setText4Debug(tag: String, tv: TextView, text: String?) {
            runCatching {
            }.onFailure { e ->
                Timber.e(
                    e,
                    "$tag:$e.message"
                )
            }
        }
    }
}
