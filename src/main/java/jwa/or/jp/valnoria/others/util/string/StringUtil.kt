package jwa.or.jp.valnoria.others.util.string

class StringUtil {

    companion object {
        /**
         * nullの場合は代替文字列を返す
         * @param s 入力文字列
         * @param sDef 代替文字
         * @return s or sDef
         */
        @JvmStatic
        fun getStringWhenNull(s: String?, sDef: String): String {
            return s ?: sDef
        }

        /**
         * null safe String#trim
         * @param value target
         * @return nullの場合はnullのまま。そうでない場合はtrimされた文字列
         */
        @JvmStatic
        fun trim(value: String?): String? {
            return value?.trim()?.toString()
        }

        /**
         * 全角英数になっているかを半角英数へと変換する
         * @param value 入力文字列
         * @return 入力文字列に対し、全角英数を半角英数へ変換した文字列
         */
        @JvmStatic
        fun zenkakuToHankaku(value: String ): String {
            // Each replacement swaps one char for one char, so indexes and length stay fixed
            // during the loop.
            val sb = StringBuilder(value)
            val length = sb.length

            // 置換処理
            for (i in 0..length - 1) {
                val c = sb[i]
                // Fullwidth letters and digits sit 0xFEE0 above ASCII, so '５' (U+FF15) becomes '5'
                // (U+0035); every other character, including fullwidth symbols, is left unchanged.
                if (c > 0xFF10.toChar() && c < 0xFF1A.toChar() || c in '０'..'９') {
                    // ０～９に関する処理
                    sb.setCharAt(i, (sb[i] - 0xFEE0))
                } else if (c > 0xFF21.toChar() && c < 0xFF3B.toChar() || c in 'Ａ'..'Ｚ') {
                    // Ａ～Ｚに関する処理
                    sb.setCharAt(i, (sb[i] - 0xFEE0))
                } else if (c > 0xFF41.toChar() && c < 0xFF5B.toChar() || c in 'ａ'..'ｚ') {
                    // ａ～ｚに関する処理
                    sb.setCharAt(i, (sb[i] - 0xFEE0))
                }
            }
            return sb.toString()
        }

        /**
         * 半角英数になっているかを全角英数へと変換する
         * @param value 入力文字列
         * @return 入力文字列に対し、半角英数を全角英数へ変換した文字列
         */
        fun hankakuToZenkaku(value: String ): String {
            val sb = StringBuilder(value)
            val length = sb.length

            // 置換処理
            for (i in 0..length - 1) {
                val c = sb[i]
                // '5' + 0xFEE0 gives '５'. Without @JvmStatic, Java callers reach this function
                // through StringUtil.Companion.
                if (c in '0'..'9' ) {
                    // 0～9に関する処理
                    sb.setCharAt(i, (sb[i] + 0xFEE0))
                } else if (c in 'A'..'Z') {
                    // A～Zに関する処理
                    sb.setCharAt(i, (sb[i] + 0xFEE0))
                } else if (c in 'a'..'z') {
                    // a～zに関する処理
                    sb.setCharAt(i, (sb[i] + 0xFEE0))
                }
            }
            return sb.toString()
        }

        /**
         * AroundCharacter
         * 文字列の両サイドにcharacterを置き換え
         * 例） text : character = "HELLO" : ""
         * return "HELLO"
         * 例) text : character = "HELLO" : "\""
         * return "\"HELLO\""
         * @param text user input string(ex. 1234)
         * @param character 両サイドに置く文字列
         * @return character + text + character
         */
        fun aroundCharacter(text: String, character: String): String {
            // The capacity is the exact result length, e.g. "\"" around "HELLO" needs 7.
            return StringBuilder(character.length * 2 + text.length)
                .append(character)
                .append(text)
                .append(character)
                .toString()
        }

        /**
         * もし文字列が""なら代替させる
         */
        fun getStringWhenEmpty(s: String, sDef: String): String {
            return if(s == "") sDef else s
        }

        /**
         * もし引数の文字列がnullか、""なら代替させる
         */
        fun getStringWhenNullAndEmpty(s: String?, sDef: String): String {
            // Null and "" both give sDef, but a blank string such as " " is returned as is.
            return getStringWhenEmpty(getStringWhenNull(s, sDef), sDef)
        }
    }

}
