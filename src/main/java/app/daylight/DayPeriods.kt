/*
 * Turns text identifiers into enum constants for two separate families of periods. Each family has
 * numbered daytime and nighttime members and a NO_DATA fallback. In DayPeriod, parse matches a
 * bare suffix such as "07" or "07_n", and fromDayIdentifier and fromWeekIdentifier first cut a
 * "days_" or "week_" prefix before calling it. PointPeriod has its own matcher that also trims a
 * "_past" tail. Text that matches nothing yields NO_DATA rather than an exception, and nothing
 * here holds mutable state, so the calls can be made in any order.
 */
package app.daylight

/**
 * Holds only the two enum types and adds no members or state of its own.
 */
object DayPeriods {
    /**
     * Ordinals follow declaration order: DAYTIME_nn has ordinal nn-1, NIGHTTIME_nn has nn+52 (so
     * NIGHTTIME_01 is 53), and NO_DATA is 106. Inserting or moving a constant shifts these
     * positions and the order of values().
     */
    enum class DayPeriod {
        DAYTIME_01,
        DAYTIME_02,
        DAYTIME_03,
        DAYTIME_04,
        DAYTIME_05,
        DAYTIME_06,
        DAYTIME_07,
        DAYTIME_08,
        DAYTIME_09,
        DAYTIME_10,
        DAYTIME_11,
        DAYTIME_12,
        DAYTIME_13,
        DAYTIME_14,
        DAYTIME_15,
        DAYTIME_16,
        DAYTIME_17,
        DAYTIME_18,
        DAYTIME_19,
        DAYTIME_20,
        DAYTIME_21,
        DAYTIME_22,
        DAYTIME_23,
        DAYTIME_24,
        DAYTIME_25,
        DAYTIME_26,
        DAYTIME_27,
        DAYTIME_28,
        DAYTIME_29,
        DAYTIME_30,
        DAYTIME_31,
        DAYTIME_32,
        DAYTIME_33,
        DAYTIME_34,
        DAYTIME_35,
        DAYTIME_36,
        DAYTIME_37,
        DAYTIME_38,
        DAYTIME_39,
        DAYTIME_40,
        DAYTIME_41,
        DAYTIME_42,
        DAYTIME_43,
        DAYTIME_44,
        DAYTIME_45,
        DAYTIME_46,
        DAYTIME_47,
        DAYTIME_48,
        DAYTIME_49,
        DAYTIME_50,
        DAYTIME_51,
        DAYTIME_52,
        DAYTIME_53,
        /**
         * The nighttime block repeats the same 01 to 53 numbering, and parse reaches it through
         * the "_n" suffix.
         */
        NIGHTTIME_01,
        NIGHTTIME_02,
        NIGHTTIME_03,
        NIGHTTIME_04,
        NIGHTTIME_05,
        NIGHTTIME_06,
        NIGHTTIME_07,
        NIGHTTIME_08,
        NIGHTTIME_09,
        NIGHTTIME_10,
        NIGHTTIME_11,
        NIGHTTIME_12,
        NIGHTTIME_13,
        NIGHTTIME_14,
        NIGHTTIME_15,
        NIGHTTIME_16,
        NIGHTTIME_17,
        NIGHTTIME_18,
        NIGHTTIME_19,
        NIGHTTIME_20,
        NIGHTTIME_21,
        NIGHTTIME_22,
        NIGHTTIME_23,
        NIGHTTIME_24,
        NIGHTTIME_25,
        NIGHTTIME_26,
        NIGHTTIME_27,
        NIGHTTIME_28,
        NIGHTTIME_29,
        NIGHTTIME_30,
        NIGHTTIME_31,
        NIGHTTIME_32,
        NIGHTTIME_33,
        NIGHTTIME_34,
        NIGHTTIME_35,
        NIGHTTIME_36,
        NIGHTTIME_37,
        NIGHTTIME_38,
        NIGHTTIME_39,
        NIGHTTIME_40,
        NIGHTTIME_41,
        NIGHTTIME_42,
        NIGHTTIME_43,
        NIGHTTIME_44,
        NIGHTTIME_45,
        NIGHTTIME_46,
        NIGHTTIME_47,
        NIGHTTIME_48,
        NIGHTTIME_49,
        NIGHTTIME_50,
        NIGHTTIME_51,
        NIGHTTIME_52,
        NIGHTTIME_53,
        /**
         * Every parser in this type returns NO_DATA for unmatched input. Because it is an ordinary
         * constant, it is also included when iterating values().
         */
        NO_DATA,
        ;

        /**
         * Naming the companion Parser lets callers write DayPeriod.parse(...) or
         * DayPeriod.Parser.parse(...). The parser property returns the companion itself.
         */
        companion object Parser {
            /** The callers that name the parser: `DayPeriod.parser.parse(...)`. */
            val parser: Parser get() = this

            /**
             * Keys are exactly two digits with an optional "_n", and there is no padding or
             * trimming. "7", " 07", "54" and the empty string all give NO_DATA. "07_N" becomes
             * "07_n" and gives NIGHTTIME_07.
             */
            fun parse(identifier: String): DayPeriod {
                // Lowercasing affects only a letter suffix such as "_N", since digits are
                // unchanged. Kotlin's lowercase() does not depend on the default locale.
                return when (identifier.lowercase()) {
                    "01" -> DAYTIME_01
                    "02" -> DAYTIME_02
                    "03" -> DAYTIME_03
                    "04" -> DAYTIME_04
                    "05" -> DAYTIME_05
                    "06" -> DAYTIME_06
                    "07" -> DAYTIME_07
                    "08" -> DAYTIME_08
                    "09" -> DAYTIME_09
                    "10" -> DAYTIME_10
                    "11" -> DAYTIME_11
                    "12" -> DAYTIME_12
                    "13" -> DAYTIME_13
                    "14" -> DAYTIME_14
                    "15" -> DAYTIME_15
                    "16" -> DAYTIME_16
                    "17" -> DAYTIME_17
                    "18" -> DAYTIME_18
                    "19" -> DAYTIME_19
                    "20" -> DAYTIME_20
                    "21" -> DAYTIME_21
                    "22" -> DAYTIME_22
                    "23" -> DAYTIME_23
                    "24" -> DAYTIME_24
                    "25" -> DAYTIME_25
                    "26" -> DAYTIME_26
                    "27" -> DAYTIME_27
                    "28" -> DAYTIME_28
                    "29" -> DAYTIME_29
                    "30" -> DAYTIME_30
                    "31" -> DAYTIME_31
                    "32" -> DAYTIME_32
                    "33" -> DAYTIME_33
                    "34" -> DAYTIME_34
                    "35" -> DAYTIME_35
                    "36" -> DAYTIME_36
                    "37" -> DAYTIME_37
                    "38" -> DAYTIME_38
                    "39" -> DAYTIME_39
                    "40" -> DAYTIME_40
                    "41" -> DAYTIME_41
                    "42" -> DAYTIME_42
                    "43" -> DAYTIME_43
                    "44" -> DAYTIME_44
                    "45" -> DAYTIME_45
                    "46" -> DAYTIME_46
                    "47" -> DAYTIME_47
                    "48" -> DAYTIME_48
                    "49" -> DAYTIME_49
                    "50" -> DAYTIME_50
                    "51" -> DAYTIME_51
                    "52" -> DAYTIME_52
                    "53" -> DAYTIME_53
                    "01_n" -> NIGHTTIME_01
                    "02_n" -> NIGHTTIME_02
                    "03_n" -> NIGHTTIME_03
                    "04_n" -> NIGHTTIME_04
                    "05_n" -> NIGHTTIME_05
                    "06_n" -> NIGHTTIME_06
                    "07_n" -> NIGHTTIME_07
                    "08_n" -> NIGHTTIME_08
                    "09_n" -> NIGHTTIME_09
                    "10_n" -> NIGHTTIME_10
                    "11_n" -> NIGHTTIME_11
                    "12_n" -> NIGHTTIME_12
                    "13_n" -> NIGHTTIME_13
                    "14_n" -> NIGHTTIME_14
                    "15_n" -> NIGHTTIME_15
                    "16_n" -> NIGHTTIME_16
                    "17_n" -> NIGHTTIME_17
                    "18_n" -> NIGHTTIME_18
                    "19_n" -> NIGHTTIME_19
                    "20_n" -> NIGHTTIME_20
                    "21_n" -> NIGHTTIME_21
                    "22_n" -> NIGHTTIME_22
                    "23_n" -> NIGHTTIME_23
                    "24_n" -> NIGHTTIME_24
                    "25_n" -> NIGHTTIME_25
                    "26_n" -> NIGHTTIME_26
                    "27_n" -> NIGHTTIME_27
                    "28_n" -> NIGHTTIME_28
                    "29_n" -> NIGHTTIME_29
                    "30_n" -> NIGHTTIME_30
                    "31_n" -> NIGHTTIME_31
                    "32_n" -> NIGHTTIME_32
                    "33_n" -> NIGHTTIME_33
                    "34_n" -> NIGHTTIME_34
                    "35_n" -> NIGHTTIME_35
                    "36_n" -> NIGHTTIME_36
                    "37_n" -> NIGHTTIME_37
                    "38_n" -> NIGHTTIME_38
                    "39_n" -> NIGHTTIME_39
                    "40_n" -> NIGHTTIME_40
                    "41_n" -> NIGHTTIME_41
                    "42_n" -> NIGHTTIME_42
                    "43_n" -> NIGHTTIME_43
                    "44_n" -> NIGHTTIME_44
                    "45_n" -> NIGHTTIME_45
                    "46_n" -> NIGHTTIME_46
                    "47_n" -> NIGHTTIME_47
                    "48_n" -> NIGHTTIME_48
                    "49_n" -> NIGHTTIME_49
                    "50_n" -> NIGHTTIME_50
                    "51_n" -> NIGHTTIME_51
                    "52_n" -> NIGHTTIME_52
                    "53_n" -> NIGHTTIME_53
                    else -> NO_DATA
                }
            }
            /**
             * substringAfter cuts at the first "days_" and returns the whole string when the
             * delimiter is absent. "days_12_n" gives "12_n" and then NIGHTTIME_12, and a bare "12"
             * still gives DAYTIME_12. The delimiter match is case-sensitive: "DAYS_05" is passed
             * whole, lowercased to "days_05" inside parse, and ends as NO_DATA.
             */
            fun fromDayIdentifier(dayIdentifier: String): DayPeriod {
                val suffix = dayIdentifier.substringAfter("days_")
                return parse(suffix)
            }

            /**
             * Works the same way as fromDayIdentifier but with the "week_" delimiter. "week_53"
             * gives DAYTIME_53, and "week_53_n" gives NIGHTTIME_53.
             */
            fun fromWeekIdentifier(weekIdentifier: String): DayPeriod {
                val suffix = weekIdentifier.substringAfter("week_")
                return parse(suffix)
            }
        }
    }

    /**
     * A separate type from DayPeriod with only 13 numbers per half, even though the constant names
     * overlap. Ordinals are nn-1 for daytime, nn+12 for nighttime and 26 for NO_DATA.
     */
    enum class PointPeriod {
        DAYTIME_01,
        DAYTIME_02,
        DAYTIME_03,
        DAYTIME_04,
        DAYTIME_05,
        DAYTIME_06,
        DAYTIME_07,
        DAYTIME_08,
        DAYTIME_09,
        DAYTIME_10,
        DAYTIME_11,
        DAYTIME_12,
        DAYTIME_13,
        /**
         * Nighttime members are selected by the "_n" suffix that remains after "_past" is removed.
         */
        NIGHTTIME_01,
        NIGHTTIME_02,
        NIGHTTIME_03,
        NIGHTTIME_04,
        NIGHTTIME_05,
        NIGHTTIME_06,
        NIGHTTIME_07,
        NIGHTTIME_08,
        NIGHTTIME_09,
        NIGHTTIME_10,
        NIGHTTIME_11,
        NIGHTTIME_12,
        NIGHTTIME_13,
        NO_DATA,
        ;

        /**
         * This companion has no parser property like DayPeriod's, so callers reach the matcher as
         * PointPeriod.fromIdentifier(...) or PointPeriod.PointParser.fromIdentifier(...).
         */
        companion object PointParser {

            // Strips the "point_" prefix and the "_past" suffix, leaving e.g. "01" or "01_n"
            fun fromIdentifier(identifier: String): PointPeriod {
                // The prefix is stripped first and the tail second, and lowercasing happens only
                // after both cuts, so both delimiters must already be in lowercase.
                // "point_05_n_past" becomes "05_n_past", then "05_n", then NIGHTTIME_05.
                // "POINT_05_PAST" matches neither delimiter and becomes "point_05_past", which
                // gives NO_DATA.
                val suffix = identifier
                    .substringAfter("point_")
                    .substringBefore("_past")
                    .lowercase()
                // Anything above 13, such as "14", falls through to NO_DATA here, even though
                // DayPeriod.parse accepts it.
                return when (suffix) {
                    "01" -> DAYTIME_01
                    "02" -> DAYTIME_02
                    "03" -> DAYTIME_03
                    "04" -> DAYTIME_04
                    "05" -> DAYTIME_05
                    "06" -> DAYTIME_06
                    "07" -> DAYTIME_07
                    "08" -> DAYTIME_08
                    "09" -> DAYTIME_09
                    "10" -> DAYTIME_10
                    "11" -> DAYTIME_11
                    "12" -> DAYTIME_12
                    "13" -> DAYTIME_13
                    "01_n" -> NIGHTTIME_01
                    "02_n" -> NIGHTTIME_02
                    "03_n" -> NIGHTTIME_03
                    "04_n" -> NIGHTTIME_04
                    "05_n" -> NIGHTTIME_05
                    "06_n" -> NIGHTTIME_06
                    "07_n" -> NIGHTTIME_07
                    "08_n" -> NIGHTTIME_08
                    "09_n" -> NIGHTTIME_09
                    "10_n" -> NIGHTTIME_10
                    "11_n" -> NIGHTTIME_11
                    "12_n" -> NIGHTTIME_12
                    "13_n" -> NIGHTTIME_13
                    else -> NO_DATA
                }
            }
        }
    }
}
