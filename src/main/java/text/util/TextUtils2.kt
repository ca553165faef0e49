/*
 * Companion helpers for strings: a null fallback, HTML entity decoding through HtmlCompat, and
 * full-width to half-width conversion.
 */
package text.util

import androidx.core.text.HtmlCompat

class TextUtils2 {
    companion object TextUtilsHelpers {
        /**
         * null安全ユーティリティ
         */
        fun orDefault(s: String?, sDef: String): String = s ?: sDef

        /** HTML実体参照をデコード */
        fun unescapeHtml(s: String): String = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        /**
         * 全角→半角変換ユーティリティ
         * - 全角英数字を半角へ変換
         */
        fun toHalfWidth(value: String): String {
            val sb = StringBuilder(value)
            for (i in sb.indices) {
                val c = sb[i]
                // Full-width letters and digits sit 0xFEE0 above ASCII, so 'Ａ' (0xFF21) becomes
                // 'A' (0x41); full-width symbols and spaces stay unchanged.
                when (c) {
                    in '０'..'９', in 'Ａ'..'Ｚ', in 'ａ'..'ｚ' -> {
                        // 全角英数字を半角へ
                        sb.setCharAt(i, (c.code - 0xFEE0).toChar())
                    }
                }
            }
            return sb.toString()
        }
    }
}
