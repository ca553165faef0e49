/*
 * Holds an error type, a status code and a message, and returns the message cut to a character
 * limit.
 */
package jp.tjkapp.adfurikunsdk.moviereward

data class EventErrorInfo(
        /** エラータイプステータス */
        val errorType: String? = null,
        /** ステータスコード */
        val errorCode: Int = 0,
        /** エラーメッセージ */
        private var errorMessage: String? = "",
        /** エラーメッセージの制限文字数 */
        private val errorMessageLimit: Int = 100
) {
    /** errorMessageはerrorMessageLimitに短縮された内容を返す */
    fun getTruncatedErrorMessage(): String {
        var value = ""
        try {
            errorMessage?.let {
                value = if (it.length > errorMessageLimit) {
                    it.substring(0, errorMessageLimit)
                } else {
                    it
                }
            }
            // The cut text is stored back, so later calls return the same value, and a null
            // message becomes an empty string.
            errorMessage = value
        } catch (e: Exception) {
        }
        return value
    }

}
