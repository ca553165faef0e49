/*
 * Holds stateless helpers for the movie-reward ad code, all reached through the companion object.
 * They cover unit conversion, image sizing, priority sorting of ad entries, byte-limited text
 * cutting, network and screen queries, and opening links. The priority sort depends on
 * getLanguage2, which reads the region from RewardConfig.source. openUri starts activities through
 * MovieRewardManager.appContext.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class AdUtils {
    companion object {
        /**
         * Returns a negative value when ad1 should come first. A higher priority for the current
         * language sorts earlier, and a missing map or key counts as 0. Ties fall back to
         * ascending subPriority, so priorities 5 and 3 put the 5 first, and equal priorities with
         * subPriority 1 and 2 put the 1 first.
         */
        private fun compareByPriority(ad1: AdInfoDetail, ad2: AdInfoDetail): Int {
            val ad1Priority = ad1.priorityMap?.get(getLanguage2()) ?: 0
            val ad2Priority = ad2.priorityMap?.get(getLanguage2()) ?: 0
            when {
                ad1Priority < ad2Priority -> {
                    return 1
                }
                ad1Priority == ad2Priority -> {
                    return ad1.subPriority.compareTo(ad2.subPriority)
                }
            }
            return -1
        }

        /**
         * Returns 0 when the context or its display metrics are null, and truncates toward zero: 3
         * dp at density 1.5 gives 4.5, which becomes 4.
         */
        fun dpToPx(context: Context?, dp: Int): Int {
            return context?.resources?.displayMetrics?.run {
                (dp * density).toInt()
            } ?: 0
        }

        // 数値はそのまま返し、文字列・真偽値はtrueValueかotherwiseに変換する
        fun toIntOr(json: Any, otherwise: Int, trueValue: Int, default: Int): Int {
            // A numeric string counts as true only when it equals trueValue. With trueValue 1 and
            // otherwise 0, "1" gives 1 and "5" gives 0. A non-numeric string throws
            // NumberFormatException, so it falls through to default, as does any other type.
            return try {
                when (json) {
                    is Int -> json
                    is String -> {
                        (json.toInt() == trueValue).let { if (it) trueValue else otherwise }
                    }
                    is Boolean -> {
                        if (json) trueValue else otherwise
                    }
                    else -> default
                }
            } catch (_: Exception) {
                default
            }
        }

        /**
         * イメージリソースと表示先の比率から表示サイズを計算する
         * resource:イメージリソースのWidth
         * resource:イメージリソースのHeight
         * container:表示先のwidth
         * container:表示先のheight
         */
        fun fitAspectRatio(resourceWidth: Int, resourceHeight: Int, containerWidth: Int, containerHeight: Int): Point {
            // The result always keeps the container's proportions, scaled by one of the two
            // ratios. For a 200x100 resource in a 100x100 container, wRatio is 2 and hRatio is 1,
            // so the wider-than-container branch picks hRatio and gives 100x100.
            val point = Point()
            val wRatio: Float = resourceWidth.toFloat() / containerWidth
            val hRatio: Float = resourceHeight.toFloat() / containerHeight
            if (resourceWidth.toFloat() / resourceHeight > containerWidth.toFloat() / containerHeight) {
                if (wRatio > hRatio) {
                    point.set((containerWidth * hRatio).toInt(), (containerHeight * hRatio).toInt())
                    return point
                }
            }
            // Reached when the resource is not relatively wider or wRatio is not larger. For a
            // 100x200 resource in 100x100, wRatio is 1, which gives 100x100.
            point.set((containerWidth * wRatio).toInt(), (containerHeight * wRatio).toInt())
            return point
        }

        fun pxToDp(context: Context, px: Int): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest dp for non-negative input: 301 px
            // at density 2 gives 150.5 + 0.5, which is 151.
            return (px / density + 0.5).toInt()
        }

        /**
         * Always returns a new list. An empty input gives an empty list, and any exception thrown
         * while sorting also yields an empty list rather than a partial one.
         */
        fun sortByPriority(targetList: List<AdInfoDetail>): ArrayList<AdInfoDetail>  {
            val destList = arrayListOf<AdInfoDetail>()
            try {
                if (targetList.isNotEmpty()) {
                    val tmp = targetList.sortedWith { ad1, ad2 -> compareByPriority(ad1, ad2) }
                    destList.addAll(tmp)
                }
            } catch (_: Exception) {
            }
            return destList
        }

        /**
         * Non-positive sizes are replaced with 160x90 dp. With no context, the fixed 480x270 is
         * returned even when valid sizes were passed.
         */
        fun getSizeOrDefault(context: Context?, width: Int, height: Int): ImageSize {
            var targetWidth = width
            var targetHeight = height

            if (context != null) {
                if (width <= 0) targetWidth = AdUtils2.dpToPx(context, 160).toInt()
                if (height <= 0) targetHeight = AdUtils2.dpToPx(context, 90).toInt()
            } else {
                targetWidth = 480
                targetHeight = 270
            }

            return ImageSize(targetWidth, targetHeight)
        }

        fun truncateToBytes(target: String, charset: Charset, maxBytes: Int): String {
            val bytesArray = target.toByteArray(charset)
            if (bytesArray.size <= maxBytes) return target
            // Decoding exactly maxBytes bytes can split a multi-byte character, which then decodes
            // to a replacement character that differs from the original.
            val tmpText = String(bytesArray, 0, maxBytes, charset)
            var index = minOf(target.length, tmpText.length) - 1
            // Walks back from the end to the last position where the decoded text still matches
            // the original. For UTF-8 "aあ" (4 bytes) with maxBytes 2, index 1 mismatches and index
            // 0 matches, so the result is "a".
            while (index >= 0 && tmpText[index] != target[index]) {
                index--
            }
            if (index < 0) return ""
            return tmpText.substring(0, index + 1)
        }

        /**
         * Returns null when the package lookup fails. The meta-data bundle itself may also be null
         * when the app declares none.
         */
        fun getMetaData(context: Context): Bundle? {
            return try {
                val appInfo =
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                appInfo.metaData
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Returns 0 only when the active network reports a cellular transport. A null manager, no
         * active network, or any other transport gives 1.
         */
        fun getNonCellularFlag(connectivityManager: ConnectivityManager?): Int {
            if (connectivityManager != null) {
                val caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (caps != null) {
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return 0
                    }

                    return 1
                }
            }

            return 1
        }

        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        /// パブリッシャーの言語を判定する
        fun getLanguage2(): String {
            val region = RewardConfig.source
            // A fixed region overrides the device locale. Only an unrecognised or unset region
            // consults getDeviceLanguage.
            return if (region == MovieRewardManager.Region.JAPAN) {
                "ja"
            } else if (region == MovieRewardManager.Region.FOREIGN) {
                "en"
            } else {
                getDeviceLanguage()
            }
        }

        /**
         * Every language other than Japanese maps to "en".
         */
        fun getDeviceLanguage(): String =
            if ("ja" == Locale.getDefault().language) "ja" else "en"

        fun getScreenSize(context: Context?): Point  {
            val point = Point()
            // A null context yields a 0x0 point.
            if (context == null) return point
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.currentWindowMetrics
                // On API 30 and above, the usable size is the window bounds minus navigation-bar
                // and display-cutout insets. The older branch reports the full real display size,
                // with no insets removed.
                val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or
                            WindowInsets.Type.displayCutout()
                )
                val insetsWidth = insets.right + insets.left
                val insetsHeight = insets.top + insets.bottom

                val bounds = metrics.bounds
                point.set(bounds.width() - insetsWidth, bounds.height() - insetsHeight)
            } else {
                windowManager.defaultDisplay.getRealSize(point)
            }
            return point
        }

        fun getDateKey(): Int {
            return try {
                // Produces an eight-digit number in year, month, day order using the default
                // locale. If the result cannot be parsed as an Int, 0 is returned.
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val date = sdf.format(Date())
                date.toInt()
            } catch (_: Exception) {
                0
            }
        }

        fun getUnixTime(): Int {
            // Whole seconds since the epoch, truncated to fit an Int.
            return (System.currentTimeMillis() / 1000L).toInt()
        }

        fun isGmsAbsent(): Boolean {
            return try {
                // Loading succeeds only when this Google Mobile Ads class is on the classpath, so
                // false here means the library is present.
                Class.forName("com.google.android.gms.ads.doubleclick.PublisherAdView")
                false
            } catch (_: ClassNotFoundException) {
                true
            }
        }

        fun isNetworkConnected(connectivityManager: ConnectivityManager?): Boolean {
            if (connectivityManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29 and above, only Wi-Fi, cellular and VPN transports count as
                    // connected. Other transports on the active network give false.
                    val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    return activeNetwork?.let {
                        (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || it.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                    } ?: false
                } else {
                    @Suppress("DEPRECATION")
                    val nwInfo = connectivityManager.activeNetworkInfo
                    if (nwInfo != null) {
                        @Suppress("DEPRECATION")
                        return nwInfo.isConnected
                    }
                }
            }

            return false
        }

        /**
         * Returns true for a null or empty name and for any name that loads. It returns false only
         * when Class.forName throws ClassNotFoundException.
         */
        fun isClassMissing(name: String?): Boolean {
            if (!name.isNullOrEmpty()) {
                try {
                    Class.forName(name)
                    return true
                } catch (_: ClassNotFoundException) {
                }
            } else {
                return true
            }
            return false
        }

        fun isEnabled(): Boolean {
            return true
        }

        fun matchesPattern(text: String, pattern: String): Boolean {
            // The pattern is compiled on every call and must match the whole text, not just part
            // of it. An invalid pattern throws PatternSyntaxException to the caller.
            return Pattern.compile(pattern).matcher(text).matches()
        }

        fun openUri(uri: Uri?): Boolean {
            if (uri != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // The new-task flag is needed because the activity is started from a
                    // non-activity context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = uri
                }
                return try {
                    val context = MovieRewardManager.appContext
                    context?.startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    AdLog.logger.debug("adfurikun", e.message.toString())
                    false
                }
            }
            return false
        }

        fun openUrl(url: String): Boolean {
            // Uri.parse does not validate the string, so a malformed URL only fails later, when no
            // activity can handle it.
            return openUri(Uri.parse(url))
        }
    }
}
