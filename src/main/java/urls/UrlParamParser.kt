package urls

import android.net.Uri

/** Reads query parameters of a URL. */
object UrlParamParser {
    /** The decoded value of the query parameter [key], or null when the URL has none. */
    fun getParam(url: String, key: String): String? =
        runCatching { Uri.parse(url).getQueryParameter(key) }.getOrNull()
}
