/*
 * Stateless inline helpers that each take a Context: dp-to-pixel conversion, color and drawable
 * lookups that turn failures into 0 or null, a location availability check, opening this app's
 * system details screen, and float rounding.
 */
package app.util

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import timber.log.Timber
import kotlin.math.pow
import kotlin.math.roundToLong

class DeviceLocationRepositoryImpl {
    companion object {
        /**
         * Adding 0.5 before toInt() rounds to the nearest pixel: 3 dp at density 2.625 is 7.875 +
         * 0.5 = 8.375, so 8 px.
         */
        internal inline fun dpToPx(dp: Int, context: Context) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        internal inline fun getColorSafe(
            @ColorRes resId: Int,
            context: Context
        ): Int {
            // 例外が起きた場合は0を返す
            return try {
                ContextCompat.getColor(context, resId)
            } catch (e: Exception) {
                Timber.e(e, "Utilsエラー")
                // 0 as an ARGB color int is fully transparent.
                0
            }
        }

        internal inline fun getDrawableSafe(
            @DrawableRes resId: Int,
            context: Context
        ): Drawable? {
            return try {
                // Only a missing resource is caught; any other exception reaches the caller.
                ContextCompat.getDrawable(context, resId)
            } catch (e: Resources.NotFoundException) {
                Timber.e(e, "not found Drawable")
                null
            }
        }

        internal inline fun isLocationEnabled(context: Context): Boolean {
            val permissionCheckResult = context.packageManager.checkPermission(
                ACCESS_FINE_LOCATION,
                context.packageName
            )
            // -1 is PackageManager.PERMISSION_DENIED, so without fine location the answer is false
            // before the location service is queried.
            if (permissionCheckResult == -1)
                return false
            val locationManager2 = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Requires both the device location switch and the network provider; GPS on with the
            // network provider off gives false.
            return locationManager2.isLocationEnabled && locationManager2.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        internal inline fun openAppSettings(activityContext: Context) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activityContext.applicationContext.packageName, null)
            )
            // No new-task flag is added, so the context passed should be an Activity.
            activityContext.startActivity(intent)
        }

        internal inline fun roundToDecimals(number: Float, decimals: Int): Float {
            // 小数点以下 (decimals - 1) 桁で四捨五入する
            val pow = 10.0.pow(decimals - 1).toLong()
            Timber.d("pow = %s", pow)

            val fTmp = number * pow
            Timber.d("fTmp = %s", fTmp)

            // With decimals = 3, pow is 100: 3.14159 * 100 = 314.159 rounds to 314, and 314 / 100
            // gives 3.14.
            val lTmp = fTmp.roundToLong()
            Timber.d("lTmp = %s", lTmp)

            return (lTmp / pow.toFloat()).also { i ->
                Timber.d("rounded = %s", i)
            }
        }
    }
}
