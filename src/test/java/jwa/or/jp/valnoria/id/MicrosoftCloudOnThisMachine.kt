package jwa.or.jp.valnoria.id

import java.net.CacheRequest
import java.net.CacheResponse
import java.net.HttpURLConnection
import java.net.ResponseCache
import java.net.SecureCacheResponse
import java.net.URI
import java.net.URLConnection
import java.security.Principal
import java.security.cert.Certificate

/**
 * MSAL asks its fixed cloud host (login.microsoftonline.com) for the instance discovery before any sign-in, and the
 * tests have no network: this response cache, which the JDK's HttpURLConnection consults for every GET, points that
 * one call at the identity server stand-in on this machine (stubs/server Identity) and leaves all others alone.
 */
internal object MicrosoftCloudOnThisMachine : ResponseCache() {
    private const val CLOUD = "https://login.microsoftonline.com/common/discovery/instance"

    fun install(standIn: String = "http://127.0.0.1:8089") {
        base = standIn
        setDefault(this)
    }

    fun uninstall() = setDefault(null)

    private var base = ""

    override fun get(uri: URI, method: String, headers: Map<String, List<String>>): CacheResponse? {
        if (method != "GET" || !uri.toString().startsWith(CLOUD)) return null
        val connection = URI(base + uri.rawPath + "?" + uri.rawQuery).toURL().openConnection() as HttpURLConnection
        connection.useCaches = false
        val status = connection.responseCode
        val body = (if (status < 400) connection.inputStream else connection.errorStream).readBytes()
        return object : SecureCacheResponse() {
            override fun getHeaders() = mapOf(null to listOf("HTTP/1.1 $status ${connection.responseMessage}"),
                "Content-Type" to listOf(connection.contentType ?: "application/json"))
            override fun getBody() = body.inputStream()
            override fun getCipherSuite() = "TLS_AES_128_GCM_SHA256"
            override fun getLocalCertificateChain(): List<Certificate>? = null
            override fun getServerCertificateChain(): List<Certificate> = emptyList()
            override fun getPeerPrincipal(): Principal = Principal { "CN=login.microsoftonline.com" }
            override fun getLocalPrincipal(): Principal? = null
        }
    }

    override fun put(uri: URI, conn: URLConnection): CacheRequest? = null
}
