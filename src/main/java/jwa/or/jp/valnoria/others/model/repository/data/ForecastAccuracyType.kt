/*
 * Maps a one-letter identifier to a forecast accuracy class, with NONE covering every string that
 * does not match, so parsing never fails.
 */
package jwa.or.jp.valnoria.others.model.repository.data

enum class ForecastAccuracyType {
    NONE,
    CLASS_A,
    CLASS_B,
    CLASS_C,
    CLASS_D,
    CLASS_E;

    companion object {
        /**
         * Matching is exact and case-sensitive: "a", "AB" or an empty string all yield NONE.
         */
        fun from(identifier: String): ForecastAccuracyType {
            return when(identifier) {
                "A" ->  CLASS_A
                "B" ->  CLASS_B
                "C" ->  CLASS_C
                "D" ->  CLASS_D
                "E" ->  CLASS_E
                else -> NONE
            }
        }
    }
}
