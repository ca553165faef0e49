/*
 * Plain string helpers for URLs: reading one query parameter, swapping the host, and rewriting an
 * /amp/ path to /lite/.
 */
package jwa.or.jp.valnoria.others.util.url

import java.net.URL

object UrlUtils {

    fun extractParameterValue(url: String, paramName: String): String? {
        // A URL with no '?' yields null, and only the text between the first and second '?' is
        // searched.
        val params = url.split("?").getOrNull(1)?.split("&")
        params?.forEach {
            val (name, value) = it.split("=")
            if(name == paramName)
                return value
        }
        return null
    }

    fun replaceDomainInUrl(originalUrl: String, newDomain: String): String {
        val url = URL(originalUrl)
        // getFile keeps both path and query, and a port of -1 adds no port.
        return URL(url.protocol, newDomain, url.port, url.file).toString()
    }

    fun replaceAmpToLite(originalUrl: String): String {
        return if(originalUrl.contains("/amp/")) {
            originalUrl.replace("/amp/", "/lite/")
        } else {
            originalUrl
        }
    }

}
