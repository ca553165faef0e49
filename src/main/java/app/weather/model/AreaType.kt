/*
 * Maps ten regional divisions to string ids "1" through "10", each with a private display label.
 */
package app.weather.model

/**
 * 地域区分.
 *
 * @property id 地域ID
 */
enum class AreaType(val id: String, private val label: String) {
    HOKKAIDO("1", "北海道地方"),
    TOHOKU("2", "東北地方"),
    KANTO_KOSHIN("3", "関東・甲信地方"),
    HOKURIKU("4", "北陸地方"),
    TOKAI("5", "東海地方"),
    KINKI("6", "近畿地方"),
    CHUGOKU("7", "中国地方"),
    SHIKOKU("8", "四国地方"),
    KYUSHU("9", "九州地方"),
    OKINAWA("10", "沖縄地方");

    companion object {
        /**
         * Linear search by exact string match; an unknown id such as "11" returns null.
         */
        fun fromId(id: String): AreaType? {
            return entries.find { it.id == id }
        }
    }
}
