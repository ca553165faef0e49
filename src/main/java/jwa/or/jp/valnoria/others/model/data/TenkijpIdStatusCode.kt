package jwa.or.jp.valnoria.others.model.data

/**
 * 天気JP会員ステータスコード
 * @param code ステータスコード
 */
enum class TenkijpIdStatusCode(val code: Int) {
    SUCCESS(200), // 処理に成功
    OBJECT_ID_NOT_FOUND(401), // objectId が見つからない
    CONFLICT(409), // 競合
    SERVER_ERROR(500), // サーバーエラー
    FAILED(0), // 失敗
    DEFAULT(-1); // 該当するコードがない場合

    companion object {
        /**
         * Codes not listed map to DEFAULT, so callers never get null; 0 maps to FAILED.
         */
        fun code(code: Int): TenkijpIdStatusCode = values().find { it.code == code } ?: DEFAULT
    }
}
