/*
 * Enumerates the kinds of forecast point with integer values, and maps either a stored value or a
 * point code back to a kind.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.annotation.Keep

@Keep
enum class ForecastPointType(val value: Int) {
    CURRENT_LOCATION(0),
    HOME(1),
    REGISTERED_CITY(2),
    REGISTERED_FACILITY(3),;

    companion object {
        const val customTargetingKey = "forecast_tab_type"
        /**
         * Returns null for any value outside 0 to 3, such as 7.
         */
        fun fromValue(value: Int) = entries.firstOrNull { it.value == value }

        // 0 is the current location; codes below 1000000 are cities, the rest facilities
        fun fromCode(code: Int) = when {
            code == 0 -> CURRENT_LOCATION
            code - 1000000 < 0 -> REGISTERED_CITY
            else -> REGISTERED_FACILITY
        }
    }
}
