/*
 * Stateless helpers for URL and Base64 coding, Base64-to-Bitmap conversion, JSON from a string
 * map, dp-to-pixel conversion, display metrics, connectivity checks and stack-trace capture. No
 * method uses shared state or needs setup, so they can be called in any order. Most of them turn
 * null, blank or failing input into an empty string, null, false or a fresh default object instead
 * of throwing.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics
import java.io.PrintWriter
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import org.json.JSONObject

/**
 * 共通部品
 * initializeなしでも利用できる
 */
object AdUtils2 {

    @JvmStatic
    fun closeQuietly(closeable: Reader?) {
        try {
            // A null reader does nothing, and an exception from close is printed, not passed to
            // the caller.
            closeable?.close()
        } catch (ioe: Exception) {
            ioe.printStackTrace()
        }
    }

    /**
     * 文字列をURLデコードする
     * [String] デコード対象文字列
     */
    @JvmStatic
    fun urlDecode(value: String?): String {
        // Null, empty or whitespace-only input returns "" without calling the decoder.
        return if (value.isNullOrBlank()) "" else try {
            URLDecoder.decode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            ""
        }
    }

    /**
     * 文字列をBase64デコードする
     * [String] デコード対象文字列
     */
    @JvmStatic
    fun base64Decode(value: String?): String {
        return if (value.isNullOrBlank()) "" else try {
            // Malformed Base64 yields ""; the decoded bytes become text through Kotlin's
            // String(ByteArray), which reads them as UTF-8.
            String(Base64.decode(value, Base64.NO_WRAP))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Base64の文字列をBitmapクラスに変換する
     * [String] デコード対象文字列
     */
    fun base64ToBitmap(value: String?): Bitmap? {
        return if (value.isNullOrBlank()) {
            null
        } else {
            val byteArray = Base64.decode(value, Base64.DEFAULT)
            val options = BitmapFactory.Options().apply {
                // A mutable bitmap lets callers draw on its pixels; decodeByteArray returns null
                // when the bytes are not an image, and there is no try here around the Base64
                // decode.
                inMutable = true
            }
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
        }
    }

    /**
     * 文字列をURLエンコードする
     * [String] エンコード対象文字列
     */
    @JvmStatic
    fun urlEncode(value: String?): String {
        return if (value.isNullOrBlank()) "" else {
            try {
                // Form-style encoding: for example "a b&c" becomes "a+b%26c".
                URLEncoder.encode(value, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                ""
            }
        }
    }

    @JvmStatic
    fun mapToJson(map: HashMap<String, String>?) : String {
        // A null or empty map gives "" rather than "{}"; entries follow the HashMap's iteration
        // order, so {id=3} becomes {"id":"3"}.
        return if (map.isNullOrEmpty()) "" else {
            try {
                val json = JSONObject()
                map.keys.forEach {
                    json.put(it, map[it])
                }
                json.toString()
            } catch (e: Exception){
                AdLog.logger.error("adfurikun", "*****error is ${e.message}")
                ""
            }
        }
    }

    fun dpToPx(context: Context, dp: Int): Float {
        // Scales by screen density: at density 2.0, 16 dp gives 32.0 px.
        return dp * context.resources.displayMetrics.density
    }

    fun getDisplayMetrics2(context: Context?): DisplayMetrics {
        val metrics = DisplayMetrics()
        try {
            // With a context its resources' metrics are returned; a null context or an exception
            // falls through to the blank DisplayMetrics made above.
            context?.also {
                val displayMetrics = it.resources.displayMetrics
                return displayMetrics
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return metrics
    }

    /**
     * ネットワーク接続の判定
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        context?.also {
            (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also { connectivityManager ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q the active network counts only if it has Wi-Fi, cellular or
                    // VPN transport; any other transport, or no network, reaches the final false.
                    val network = connectivityManager.activeNetwork
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities?.let {
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        } == true) {
                        return true
                    }
                } else {
                    connectivityManager.activeNetworkInfo?.also { info ->
                        return info.isConnected
                    }
                }
            }
        }
        return false
    }

    /**
     * [Collection] が null または空のコレクションかどうかを返す
     */
    fun isNullOrEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    /**
     * Exception からスタックトレースを取得する
     * @param e [Exception]
     * @return [String] スタックトレース文字列
     */
    @JvmStatic
    fun stackTraceToString(e: Exception): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // Flushing before reading makes sure buffered trace text is in the StringWriter; the
        // PrintWriter is closed only after the string is taken.
        e.printStackTrace(pw)
        pw.flush()
        return sw.toString().also { pw.close() }
    }
}
