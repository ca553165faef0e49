package jp.tjkapp.adfurikunsdk.moviereward

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection

// Http通信のリクエスト情報
internal class HttpReadRequest : ApiRequest {

    /**
     * コンストラクタ
     * @param requestType ApiRequestType? リクエスト種別
     * @param url String? リクエストパス
     * @param method HttpMethod HTTPメソッド(GET, POST)
     * @param connectTimeout Int タイムアウト時間
     * @param readTimeout Int 読み込みタイムアウト時間
     * @param retryCount Int リトライ回数
     */
    constructor(requestType: ApiRequestType?, url: String?, method: HttpMethod, connectTimeout: Int, readTimeout: Int, retryCount: Int) : super() {
        // Body, headers and params are not set here; they keep the ApiRequest defaults.
        apiRequestType = requestType
        this.url = url
        httpMethod = method
        this.connectTimeout = connectTimeout
        this.readTimeout = readTimeout
        this.retryCount = retryCount
    }

    /**
     * コンストラクタ
     * @param requestType ApiRequestType? リクエスト種別
     * @param url String? リクエストパス
     * @param method HttpMethod HTTPメソッド(GET, POST)
     * @param body String? リクエストボディ
     * @param connectTimeout Int タイムアウト時間
     * @param readTimeout Int 読み込みタイムアウト時間
     * @param retryCount Int リトライ回数
     */
    constructor(requestType: ApiRequestType?, url: String?, method: HttpMethod, body: String?, connectTimeout: Int, readTimeout: Int, retryCount: Int) : super() {
        apiRequestType = requestType
        this.url = url
        httpMethod = method
        this.body = body        // リクエストボディ
        // Unlike the other constructor, this one clears headers and params explicitly.
        headers = null        // リクエストヘッダー
        params = null        // リクエストパラメーターを指定する
        this.connectTimeout = connectTimeout
        this.readTimeout = readTimeout
        this.retryCount = retryCount
    }

    /**
     * Httpレスポンスをレスポンスに格納する
     * @param conn HttpURLConnection Http Connection
     * @param response ApiResponse レスポンス情報
     * @param param String? パラメータ
     * @throws IOException
     */
    @Throws(IOException::class)
    override fun readResponse(conn: HttpURLConnection?, response: ApiResponse?, param: String?) {
        var reader: BufferedReader? = null
        try {
            conn?.let {
                // The body is always decoded as UTF-8, whatever charset the server declares. A
                // null conn leaves the response untouched.
                reader = BufferedReader(InputStreamReader(conn.inputStream, "UTF-8"))
                val sb = StringBuilder()
                var line: String? = reader?.readLine()
                // readLine strips line breaks, so "a\nb" is stored as "ab".
                while (line != null) {
                    sb.append(line)
                    line = reader?.readLine()
                }

                response?.data = sb.toString()
                response?.responseCode = it.responseCode
                // Only 200 marks success; any other code, including other 2xx codes, leaves
                // isSuccess as it was.
                if (response?.responseCode == HttpURLConnection.HTTP_OK) {
                    response?.isSuccess = true
                }
            }
        } finally {
            // The reader is closed even when reading throws, and the IOException still reaches the
            // caller.
            AdUtils2.closeQuietly(reader)
        }
    }
}
