/*
 * Maps string identifiers to six snowfall-amount ranks, and rank 0 also serves as the fallback for
 * anything unknown.
 */
package jwa.or.jp.valnoria.others.model.repository.data

/**
 * 降雪量を表す
 */
enum class SnowfallAmountType {
    SNOWFALL_AMOUNT_RANK_0, SNOWFALL_AMOUNT_RANK_1, SNOWFALL_AMOUNT_RANK_2, SNOWFALL_AMOUNT_RANK_3, SNOWFALL_AMOUNT_RANK_4, SNOWFALL_AMOUNT_RANK_5;

    companion object {
        /**
         * 識別子に対応する降雪量を返す。未知の識別子は SNOWFALL_AMOUNT_RANK_0 とする
         * @param identifier 識別子
         */
        fun from(identifier: String): SnowfallAmountType {
            // Only exact strings match, so " 3" or "03" falls through to else and yields
            // SNOWFALL_AMOUNT_RANK_0, the same result as "0".
            return when (identifier) {
                "0" -> SNOWFALL_AMOUNT_RANK_0
                "1" -> SNOWFALL_AMOUNT_RANK_1
                "2" -> SNOWFALL_AMOUNT_RANK_2
                "3" -> SNOWFALL_AMOUNT_RANK_3
                "4" -> SNOWFALL_AMOUNT_RANK_4
                "5" -> SNOWFALL_AMOUNT_RANK_5
                else -> SNOWFALL_AMOUNT_RANK_0
            }
        }
    }
}
