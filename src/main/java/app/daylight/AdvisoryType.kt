/*
 * Advisory kinds keyed by text label; fromLabel returns the first exact label match, or null when
 * none matches.
 */
package app.daylight

enum class AdvisoryType(val label: String) {
    HEAVY_RAIN("大雨"),
    FLOOD("洪水"),
    STORM("暴風"),
    BLIZZARD("暴風雪"),
    HEAVY_SNOW("大雪"),
    WAVE("波浪"),
    HIGH_TIDE("高潮");

    companion object {
        fun fromLabel(label: String): AdvisoryType? =
            entries.firstOrNull { it.label == label }
    }
}
