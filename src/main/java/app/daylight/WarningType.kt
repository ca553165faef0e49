/*
 * Warning kinds keyed by text label. fromLabel returns the exact match or null, and unlike
 * AdvisoryType there is no FLOOD entry.
 */
package app.daylight

enum class WarningType(val label: String) {
    HEAVY_RAIN("大雨"),
    STORM("暴風"),
    BLIZZARD("暴風雪"),
    HEAVY_SNOW("大雪"),
    WAVE("波浪"),
    HIGH_TIDE("高潮");

    companion object {
        fun fromLabel(label: String): WarningType? =
            entries.firstOrNull { it.label == label }
    }
}
