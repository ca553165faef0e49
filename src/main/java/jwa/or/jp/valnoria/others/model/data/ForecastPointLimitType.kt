/*
 * Maps two point-limit levels to Int values.
 */
package jwa.or.jp.valnoria.others.model.data

enum class ForecastPointLimitType(val value: Int) {
    DEFAULT(10),
    EXTENSION(20);

    companion object {
        /**
         * Any value with no matching constant, such as 15, falls back to DEFAULT.
         */
        fun fromValue(value: Int): ForecastPointLimitType {
            return values().find {
                it.value == value
            } ?: DEFAULT
        }
    }
}
