package jp.tjkapp.adfurikunsdk.moviereward

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Fetches a placement's ad information ("getinfo") from the ad server. The ad server can't be had:
 * requests go to the stand-in API server on this machine, which serves no ad information (404), so
 * no ad loads; a request that cannot be made answers status 0.
 */
object HttpClient {
    private const val BASE_URL = "http://127.0.0.1:8089/adfurikun/getinfo"
    private const val TIMEOUT_MS = 30_000

    class HttpResponse(val statusCode: Int, val message: String?, val body: String?)

    /** firstTry is false for the one retry after a failed request. */
    @JvmStatic
    fun request(appId: String, extra: String?, firstTry: Boolean): HttpResponse {
        val query = "app_id=" + URLEncoder.encode(appId, "UTF-8") +
            (if (extra.isNullOrBlank()) "" else "&extra=" + URLEncoder.encode(extra, "UTF-8")) +
            (if (firstTry) "" else "&retry=1")
        return try {
            val connection = URL("$BASE_URL?$query").openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                val code = connection.responseCode
                val body = if (code == HttpStatus.OK.code) connection.inputStream.bufferedReader().readText() else null
                HttpResponse(code, connection.responseMessage, body)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            HttpResponse(HttpStatus.NONE.code, e.message, null)
        }
    }
}
