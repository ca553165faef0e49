/*
 * Holds one earthquake report as immutable data, where only the large-within-an-hour flag and the
 * information URL are non-null; the intensity scale is parsed from a level code string through
 * Scale.fromString.
 */
package app.earthquake.model

/**
 * 地震情報
 */
data class EarthquakeModel(
    val isLargeWithinOneHour: Boolean,
    val epicenter: String?,
    val time: String?,
    val scale: Scale?,
    val magnitude: String?,
    val headline: String?,
    val description: String?,
    val thumbnailUrl: String?,
    val informationUrl: String,
) {
    /**
     * Each entry pairs one intensity step with its level code, and levels 5 and 6 are split into
     * weak and strong variants.
     */
    enum class Scale(
        val levelCode: String,
    ) {
        Level0("level_0"),
        Level1("level_1"),
        Level2("level_2"),
        Level3("level_3"),
        Level4("level_4"),
        Level5Weak("level_5_minus"),
        Level5Strong("level_5_plus"),
        Level6Weak("level_6_minus"),
        Level6Strong("level_6_plus"),
        Level7("level_7"),
        ;

        companion object {
            /**
             * @param scaleString レベル
             * @return 震度
             */
            fun fromString(scaleString: String): Scale {
                // Matches codes exactly and case-sensitively; any unmatched input, e.g. "level_8",
                // yields Level0, which callers cannot tell apart from a real "level_0".
                return entries.firstOrNull {
                    it.levelCode == scaleString
                } ?: Level0
            }
        }
    }
}
