/*
 * Declares the sealed AuthResult hierarchy, where it and its nested sealed Base both implement d,
 * plus a companion helper that turns a map into JSON text.
 */
package app.auth

import com.microsoft.identity.common.java.nativeauth.util.d
import org.json.JSONObject

/**
 * 認証結果
 */
sealed class AuthResult : d {

    sealed class Base : d

    companion object {
        /**
         * HashMapをJson文字列に変換
         * @param map 変換する連想配列
         * @return 変換結果の文字列
         */
        fun Map<*, *>.toJson(map: Map<*, *>): String {
            val json = JSONObject(map).toString()
            return json
        }
    }

}
