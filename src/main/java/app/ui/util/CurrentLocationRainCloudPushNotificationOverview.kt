/*
 * Maps the two daylight period types to drawable ids from AppResources: DayPeriod to the detailed
 * set and PointPeriod to the brief set. Both functions are pure lookups with no shared state and
 * no required call order. A constant's day or night half and its two-digit number pick the id with
 * the same half and number. The detailed table covers 53 daytime and 53 nighttime constants and
 * the brief table 13 of each, and both end with a NO_DATA entry. No conversion between the two
 * period types happens here, so the caller picks the function by the type it holds.
 */
package app.ui.util

import app.daylight.DayPeriods.DayPeriod
import app.daylight.DayPeriods.PointPeriod
import jwa.or.jp.valnoria.others.AppResources

/**
 * Returns the detailed drawable id for this period by matching names, e.g. DAYTIME_07 gives
 * detailed_daytime_07 and NIGHTTIME_12 gives detailed_nighttime_12. Every constant has its own
 * branch, so no value falls through to a shared fallback id.
 */
fun DayPeriod.toDetailedIconRes(): Int {
    // The when is the returned expression and has no else branch, so it must cover every DayPeriod
    // constant. Adding a constant to DayPeriod without a line here makes the build fail rather
    // than returning a wrong icon at runtime.
    return when (this) {
        // Daytime entries run from 01 to 53 in order. Each id is read from AppResources, not
        // computed from the number, so the ids need not be consecutive or sorted.
        DayPeriod.DAYTIME_01 -> AppResources.DrawableIds.detailed_daytime_01
        DayPeriod.DAYTIME_02 -> AppResources.DrawableIds.detailed_daytime_02
        DayPeriod.DAYTIME_03 -> AppResources.DrawableIds.detailed_daytime_03
        DayPeriod.DAYTIME_04 -> AppResources.DrawableIds.detailed_daytime_04
        DayPeriod.DAYTIME_05 -> AppResources.DrawableIds.detailed_daytime_05
        DayPeriod.DAYTIME_06 -> AppResources.DrawableIds.detailed_daytime_06
        DayPeriod.DAYTIME_07 -> AppResources.DrawableIds.detailed_daytime_07
        DayPeriod.DAYTIME_08 -> AppResources.DrawableIds.detailed_daytime_08
        DayPeriod.DAYTIME_09 -> AppResources.DrawableIds.detailed_daytime_09
        DayPeriod.DAYTIME_10 -> AppResources.DrawableIds.detailed_daytime_10
        DayPeriod.DAYTIME_11 -> AppResources.DrawableIds.detailed_daytime_11
        DayPeriod.DAYTIME_12 -> AppResources.DrawableIds.detailed_daytime_12
        DayPeriod.DAYTIME_13 -> AppResources.DrawableIds.detailed_daytime_13
        DayPeriod.DAYTIME_14 -> AppResources.DrawableIds.detailed_daytime_14
        DayPeriod.DAYTIME_15 -> AppResources.DrawableIds.detailed_daytime_15
        DayPeriod.DAYTIME_16 -> AppResources.DrawableIds.detailed_daytime_16
        DayPeriod.DAYTIME_17 -> AppResources.DrawableIds.detailed_daytime_17
        DayPeriod.DAYTIME_18 -> AppResources.DrawableIds.detailed_daytime_18
        DayPeriod.DAYTIME_19 -> AppResources.DrawableIds.detailed_daytime_19
        DayPeriod.DAYTIME_20 -> AppResources.DrawableIds.detailed_daytime_20
        DayPeriod.DAYTIME_21 -> AppResources.DrawableIds.detailed_daytime_21
        DayPeriod.DAYTIME_22 -> AppResources.DrawableIds.detailed_daytime_22
        DayPeriod.DAYTIME_23 -> AppResources.DrawableIds.detailed_daytime_23
        DayPeriod.DAYTIME_24 -> AppResources.DrawableIds.detailed_daytime_24
        DayPeriod.DAYTIME_25 -> AppResources.DrawableIds.detailed_daytime_25
        DayPeriod.DAYTIME_26 -> AppResources.DrawableIds.detailed_daytime_26
        DayPeriod.DAYTIME_27 -> AppResources.DrawableIds.detailed_daytime_27
        DayPeriod.DAYTIME_28 -> AppResources.DrawableIds.detailed_daytime_28
        DayPeriod.DAYTIME_29 -> AppResources.DrawableIds.detailed_daytime_29
        DayPeriod.DAYTIME_30 -> AppResources.DrawableIds.detailed_daytime_30
        DayPeriod.DAYTIME_31 -> AppResources.DrawableIds.detailed_daytime_31
        DayPeriod.DAYTIME_32 -> AppResources.DrawableIds.detailed_daytime_32
        DayPeriod.DAYTIME_33 -> AppResources.DrawableIds.detailed_daytime_33
        DayPeriod.DAYTIME_34 -> AppResources.DrawableIds.detailed_daytime_34
        DayPeriod.DAYTIME_35 -> AppResources.DrawableIds.detailed_daytime_35
        DayPeriod.DAYTIME_36 -> AppResources.DrawableIds.detailed_daytime_36
        DayPeriod.DAYTIME_37 -> AppResources.DrawableIds.detailed_daytime_37
        DayPeriod.DAYTIME_38 -> AppResources.DrawableIds.detailed_daytime_38
        DayPeriod.DAYTIME_39 -> AppResources.DrawableIds.detailed_daytime_39
        DayPeriod.DAYTIME_40 -> AppResources.DrawableIds.detailed_daytime_40
        DayPeriod.DAYTIME_41 -> AppResources.DrawableIds.detailed_daytime_41
        DayPeriod.DAYTIME_42 -> AppResources.DrawableIds.detailed_daytime_42
        DayPeriod.DAYTIME_43 -> AppResources.DrawableIds.detailed_daytime_43
        DayPeriod.DAYTIME_44 -> AppResources.DrawableIds.detailed_daytime_44
        DayPeriod.DAYTIME_45 -> AppResources.DrawableIds.detailed_daytime_45
        DayPeriod.DAYTIME_46 -> AppResources.DrawableIds.detailed_daytime_46
        DayPeriod.DAYTIME_47 -> AppResources.DrawableIds.detailed_daytime_47
        DayPeriod.DAYTIME_48 -> AppResources.DrawableIds.detailed_daytime_48
        DayPeriod.DAYTIME_49 -> AppResources.DrawableIds.detailed_daytime_49
        DayPeriod.DAYTIME_50 -> AppResources.DrawableIds.detailed_daytime_50
        DayPeriod.DAYTIME_51 -> AppResources.DrawableIds.detailed_daytime_51
        DayPeriod.DAYTIME_52 -> AppResources.DrawableIds.detailed_daytime_52
        // DAYTIME_53 ends the daytime block. The detailed table has 53 daytime steps and the brief
        // table only 13, so the two sets are numbered differently and a number from one type does
        // not point to the same step in the other.
        DayPeriod.DAYTIME_53 -> AppResources.DrawableIds.detailed_daytime_53
        // Nighttime entries mirror the daytime block one for one: NIGHTTIME_01 to NIGHTTIME_53 map
        // to detailed_nighttime_01 to detailed_nighttime_53.
        DayPeriod.NIGHTTIME_01 -> AppResources.DrawableIds.detailed_nighttime_01
        DayPeriod.NIGHTTIME_02 -> AppResources.DrawableIds.detailed_nighttime_02
        DayPeriod.NIGHTTIME_03 -> AppResources.DrawableIds.detailed_nighttime_03
        DayPeriod.NIGHTTIME_04 -> AppResources.DrawableIds.detailed_nighttime_04
        DayPeriod.NIGHTTIME_05 -> AppResources.DrawableIds.detailed_nighttime_05
        DayPeriod.NIGHTTIME_06 -> AppResources.DrawableIds.detailed_nighttime_06
        DayPeriod.NIGHTTIME_07 -> AppResources.DrawableIds.detailed_nighttime_07
        DayPeriod.NIGHTTIME_08 -> AppResources.DrawableIds.detailed_nighttime_08
        DayPeriod.NIGHTTIME_09 -> AppResources.DrawableIds.detailed_nighttime_09
        DayPeriod.NIGHTTIME_10 -> AppResources.DrawableIds.detailed_nighttime_10
        DayPeriod.NIGHTTIME_11 -> AppResources.DrawableIds.detailed_nighttime_11
        DayPeriod.NIGHTTIME_12 -> AppResources.DrawableIds.detailed_nighttime_12
        DayPeriod.NIGHTTIME_13 -> AppResources.DrawableIds.detailed_nighttime_13
        DayPeriod.NIGHTTIME_14 -> AppResources.DrawableIds.detailed_nighttime_14
        DayPeriod.NIGHTTIME_15 -> AppResources.DrawableIds.detailed_nighttime_15
        DayPeriod.NIGHTTIME_16 -> AppResources.DrawableIds.detailed_nighttime_16
        DayPeriod.NIGHTTIME_17 -> AppResources.DrawableIds.detailed_nighttime_17
        DayPeriod.NIGHTTIME_18 -> AppResources.DrawableIds.detailed_nighttime_18
        DayPeriod.NIGHTTIME_19 -> AppResources.DrawableIds.detailed_nighttime_19
        DayPeriod.NIGHTTIME_20 -> AppResources.DrawableIds.detailed_nighttime_20
        DayPeriod.NIGHTTIME_21 -> AppResources.DrawableIds.detailed_nighttime_21
        DayPeriod.NIGHTTIME_22 -> AppResources.DrawableIds.detailed_nighttime_22
        DayPeriod.NIGHTTIME_23 -> AppResources.DrawableIds.detailed_nighttime_23
        DayPeriod.NIGHTTIME_24 -> AppResources.DrawableIds.detailed_nighttime_24
        DayPeriod.NIGHTTIME_25 -> AppResources.DrawableIds.detailed_nighttime_25
        DayPeriod.NIGHTTIME_26 -> AppResources.DrawableIds.detailed_nighttime_26
        DayPeriod.NIGHTTIME_27 -> AppResources.DrawableIds.detailed_nighttime_27
        DayPeriod.NIGHTTIME_28 -> AppResources.DrawableIds.detailed_nighttime_28
        DayPeriod.NIGHTTIME_29 -> AppResources.DrawableIds.detailed_nighttime_29
        DayPeriod.NIGHTTIME_30 -> AppResources.DrawableIds.detailed_nighttime_30
        DayPeriod.NIGHTTIME_31 -> AppResources.DrawableIds.detailed_nighttime_31
        DayPeriod.NIGHTTIME_32 -> AppResources.DrawableIds.detailed_nighttime_32
        DayPeriod.NIGHTTIME_33 -> AppResources.DrawableIds.detailed_nighttime_33
        DayPeriod.NIGHTTIME_34 -> AppResources.DrawableIds.detailed_nighttime_34
        DayPeriod.NIGHTTIME_35 -> AppResources.DrawableIds.detailed_nighttime_35
        DayPeriod.NIGHTTIME_36 -> AppResources.DrawableIds.detailed_nighttime_36
        DayPeriod.NIGHTTIME_37 -> AppResources.DrawableIds.detailed_nighttime_37
        DayPeriod.NIGHTTIME_38 -> AppResources.DrawableIds.detailed_nighttime_38
        DayPeriod.NIGHTTIME_39 -> AppResources.DrawableIds.detailed_nighttime_39
        DayPeriod.NIGHTTIME_40 -> AppResources.DrawableIds.detailed_nighttime_40
        DayPeriod.NIGHTTIME_41 -> AppResources.DrawableIds.detailed_nighttime_41
        DayPeriod.NIGHTTIME_42 -> AppResources.DrawableIds.detailed_nighttime_42
        DayPeriod.NIGHTTIME_43 -> AppResources.DrawableIds.detailed_nighttime_43
        DayPeriod.NIGHTTIME_44 -> AppResources.DrawableIds.detailed_nighttime_44
        DayPeriod.NIGHTTIME_45 -> AppResources.DrawableIds.detailed_nighttime_45
        DayPeriod.NIGHTTIME_46 -> AppResources.DrawableIds.detailed_nighttime_46
        DayPeriod.NIGHTTIME_47 -> AppResources.DrawableIds.detailed_nighttime_47
        DayPeriod.NIGHTTIME_48 -> AppResources.DrawableIds.detailed_nighttime_48
        DayPeriod.NIGHTTIME_49 -> AppResources.DrawableIds.detailed_nighttime_49
        DayPeriod.NIGHTTIME_50 -> AppResources.DrawableIds.detailed_nighttime_50
        DayPeriod.NIGHTTIME_51 -> AppResources.DrawableIds.detailed_nighttime_51
        DayPeriod.NIGHTTIME_52 -> AppResources.DrawableIds.detailed_nighttime_52
        DayPeriod.NIGHTTIME_53 -> AppResources.DrawableIds.detailed_nighttime_53
        // NO_DATA gets its own detailed_no_data drawable rather than reusing a daytime or
        // nighttime one, so a period without data still yields a usable id.
        DayPeriod.NO_DATA -> AppResources.DrawableIds.detailed_no_data

    }
}

/**
 * Returns the brief drawable id for a PointPeriod, matched the same way as the detailed mapping,
 * e.g. PointPeriod.DAYTIME_03 gives brief_daytime_03. PointPeriod is a separate type from
 * DayPeriod, so a DayPeriod value cannot be passed here.
 */
fun PointPeriod.toBriefIconRes(): Int {
    // Like the detailed mapping, this when has no else branch and must list every PointPeriod
    // constant. A new constant fails compilation until it is given a brief drawable here.
    return when(this) {
        // Daytime entries run from 01 to 13. The ids come straight from AppResources, so their
        // numeric values and order do not matter.
        PointPeriod.DAYTIME_01 -> AppResources.DrawableIds.brief_daytime_01
        PointPeriod.DAYTIME_02 -> AppResources.DrawableIds.brief_daytime_02
        PointPeriod.DAYTIME_03 -> AppResources.DrawableIds.brief_daytime_03
        PointPeriod.DAYTIME_04 -> AppResources.DrawableIds.brief_daytime_04
        PointPeriod.DAYTIME_05 -> AppResources.DrawableIds.brief_daytime_05
        PointPeriod.DAYTIME_06 -> AppResources.DrawableIds.brief_daytime_06
        PointPeriod.DAYTIME_07 -> AppResources.DrawableIds.brief_daytime_07
        PointPeriod.DAYTIME_08 -> AppResources.DrawableIds.brief_daytime_08
        PointPeriod.DAYTIME_09 -> AppResources.DrawableIds.brief_daytime_09
        PointPeriod.DAYTIME_10 -> AppResources.DrawableIds.brief_daytime_10
        PointPeriod.DAYTIME_11 -> AppResources.DrawableIds.brief_daytime_11
        PointPeriod.DAYTIME_12 -> AppResources.DrawableIds.brief_daytime_12
        PointPeriod.DAYTIME_13 -> AppResources.DrawableIds.brief_daytime_13
        // Nighttime entries 01 to 13 follow the same numbering as the daytime block, e.g.
        // NIGHTTIME_13 gives brief_nighttime_13.
        PointPeriod.NIGHTTIME_01 -> AppResources.DrawableIds.brief_nighttime_01
        PointPeriod.NIGHTTIME_02 -> AppResources.DrawableIds.brief_nighttime_02
        PointPeriod.NIGHTTIME_03 -> AppResources.DrawableIds.brief_nighttime_03
        PointPeriod.NIGHTTIME_04 -> AppResources.DrawableIds.brief_nighttime_04
        PointPeriod.NIGHTTIME_05 -> AppResources.DrawableIds.brief_nighttime_05
        PointPeriod.NIGHTTIME_06 -> AppResources.DrawableIds.brief_nighttime_06
        PointPeriod.NIGHTTIME_07 -> AppResources.DrawableIds.brief_nighttime_07
        PointPeriod.NIGHTTIME_08 -> AppResources.DrawableIds.brief_nighttime_08
        PointPeriod.NIGHTTIME_09 -> AppResources.DrawableIds.brief_nighttime_09
        PointPeriod.NIGHTTIME_10 -> AppResources.DrawableIds.brief_nighttime_10
        PointPeriod.NIGHTTIME_11 -> AppResources.DrawableIds.brief_nighttime_11
        PointPeriod.NIGHTTIME_12 -> AppResources.DrawableIds.brief_nighttime_12
        PointPeriod.NIGHTTIME_13 -> AppResources.DrawableIds.brief_nighttime_13
        // NO_DATA maps to brief_no_data, so the empty-data case also has its own icon in the brief
        // set.
        PointPeriod.NO_DATA -> AppResources.DrawableIds.brief_no_data
    }
}
