/*
 * Phenomena keyed by text label; fromLabel returns the exact match or null. BLIZZARD's label
 * differs from WarningType's, so the same text may not parse in both.
 */
package app.daylight

enum class WeatherPhenomenon(val label: String) {
    HEAVY_RAIN("大雨"),
    FLOOD("洪水"),
    STRONG_WIND("強風"),
    BLIZZARD("風雪"),
    HEAVY_SNOW("大雪"),
    WAVE("波浪"),
    HIGH_TIDE("高潮"),
    THUNDER("雷"),
    THAW("融雪"),
    DENSE_FOG("濃霧"),
    DRY("乾燥"),
    AVALANCHE("なだれ"),
    LOW_TEMPERATURE("低温"),
    FROST("霜"),
    ICE_ACCRETION("着氷"),
    SNOW_ACCRETION("着雪");

    companion object {
        fun fromLabel(label: String): WeatherPhenomenon? =
            entries.firstOrNull { it.label == label }
    }
}
