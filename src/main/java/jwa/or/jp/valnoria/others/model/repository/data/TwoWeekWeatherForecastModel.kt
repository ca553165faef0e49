/*
 * Holds a two-week forecast as immutable data, and maps two enums to display values. A
 * TwoWeekWeatherForecastModel is an ordered list of DailyModel entries, and each day holds its own
 * lists of HourlyWeatherModel and HourlyTemperatureModel rows. Every property is a val, so an
 * update means building a new instance or calling copy(). The three top-level extension functions
 * keep no state and need no call order. Callers apply them to a day's ForecastAccuracyType or to
 * an hourly row's WindDirectionType.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import app.daylight.DayPeriods.DayPeriod
import app.daylight.WindDirectionType
import java.util.UUID
import jwa.or.jp.valnoria.others.AppResources.DrawableIds
import jwa.or.jp.valnoria.others.model.repository.data.ForecastAccuracyType.*
import app.daylight.WindDirectionType.*

data class TwoWeekWeatherForecastModel(
    val days: List<DailyModel>
) {
    // One day of the forecast. The id defaults to a fresh random UUID string for each construction
    // that omits it, while copy() keeps the existing id unless a new one is passed. Because id
    // takes part in the generated equals and hashCode, two days built with identical data but
    // default ids are not equal. Temperatures, precipitation chance, sunrise and sunset are plain
    // strings, so no parsing or range checking happens here and whatever text is supplied is
    // stored as is. The two hourly lists are independent and carry no shared key, so nothing here
    // ties a weather row to a temperature row.
    data class DailyModel(
        val id: String = UUID.randomUUID().toString(),
        val day: String,
        val dayOfTheWeek: String,
        val isNationalHoliday: Boolean,
        val weatherType: DayPeriod,
        val maximumTemperature: String,
        val minimumTemperature: String,
        val precipitationChance: String,
        val sunrise: String,
        val sunset: String,
        val needsDisplaySnowfallAmount: Boolean,
        val forecastAccuracyType: ForecastAccuracyType,
        val hourlyWeathers: List<HourlyWeatherModel>,
        val hourlyTemperatures: List<HourlyTemperatureModel>
    )

    // One hourly weather row inside a DailyModel. The id behaves as in DailyModel: it is random
    // per construction, kept by copy(), and part of equality. Time, weather text, precipitation
    // chance and amount are stored as strings with no validation. Only snowfallAmount is numeric.
    // Any choice about whether to show it is left to the caller, for example through the owning
    // day's needsDisplaySnowfallAmount flag.
    data class HourlyWeatherModel(
        val id: String = UUID.randomUUID().toString(),
        val time: String,
        val weatherType: DayPeriod,
        val weather: String,
        val precipitationChance: String,
        val precipitationAmount: String,
        val snowfallAmount: Int
    )

    // One hourly temperature row inside a DailyModel. Temperature and humidity are strings, and
    // windSpeed is an Int with no range check, so negative or very large values are stored
    // unchanged. windDirectionType is the value that callers pass to getWindDrawableResSet or
    // getWindThickDrawableResSet to get icons. The id is random per construction, in the same way
    // as in the other two models.
    data class HourlyTemperatureModel(
        val id: String = UUID.randomUUID().toString(),
        val temperature: String,
        val humidity: String,
        val windDirectionType: WindDirectionType,
        val windSpeed: Int
    )
}

/**
 * Returns the label text for an accuracy grade. The when has no else branch, so the compiler
 * requires a branch for each ForecastAccuracyType entry: adding an entry to that enum breaks
 * compilation here until it gets a label.
 */
fun ForecastAccuracyType.getDisplayString() = when (this) {
    // The five graded entries map to the single capital letter after the CLASS_ prefix, so CLASS_A
    // yields "A" and CLASS_E yields "E".
    CLASS_A -> "A"
    CLASS_B -> "B"
    CLASS_C -> "C"
    CLASS_D -> "D"
    CLASS_E -> "E"
    // NONE returns an empty string instead of a letter, so a caller that must tell NONE apart from
    // a graded value should compare the enum itself rather than the returned text.
    NONE -> ""
}

/**
 * Returns the pair of drawable IDs for a wind direction code, with the primary ID first and the
 * secondary ID second in the WindDrawableResSet constructor. The when has no else branch, so each
 * WindDirectionType entry must appear here, and a new entry fails compilation until a branch is
 * added. The lookup covers WIND_00 plus five blocks of sixteen codes, 81 branches in total, and
 * every branch builds a new WindDrawableResSet on each call.
 */
fun WindDirectionType.getWindDrawableResSet() = when(this) {
    // WIND_00 stands outside the numbered blocks but follows the same naming, mapping to
    // wind_00_primary and wind_00_secondary.
    WIND_00 -> WindDrawableResSet(DrawableIds.wind_00_primary, DrawableIds.wind_00_secondary)

    // Within each block the resource names repeat the enum suffix exactly, so WIND_107 maps to
    // wind_107_primary and wind_107_secondary. Any renamed or missing resource in DrawableIds
    // fails compilation at its branch.
    WIND_101 -> WindDrawableResSet(DrawableIds.wind_101_primary, DrawableIds.wind_101_secondary)
    WIND_102 -> WindDrawableResSet(DrawableIds.wind_102_primary, DrawableIds.wind_102_secondary)
    WIND_103 -> WindDrawableResSet(DrawableIds.wind_103_primary, DrawableIds.wind_103_secondary)
    WIND_104 -> WindDrawableResSet(DrawableIds.wind_104_primary, DrawableIds.wind_104_secondary)
    WIND_105 -> WindDrawableResSet(DrawableIds.wind_105_primary, DrawableIds.wind_105_secondary)
    WIND_106 -> WindDrawableResSet(DrawableIds.wind_106_primary, DrawableIds.wind_106_secondary)
    WIND_107 -> WindDrawableResSet(DrawableIds.wind_107_primary, DrawableIds.wind_107_secondary)
    WIND_108 -> WindDrawableResSet(DrawableIds.wind_108_primary, DrawableIds.wind_108_secondary)
    WIND_109 -> WindDrawableResSet(DrawableIds.wind_109_primary, DrawableIds.wind_109_secondary)
    WIND_110 -> WindDrawableResSet(DrawableIds.wind_110_primary, DrawableIds.wind_110_secondary)
    WIND_111 -> WindDrawableResSet(DrawableIds.wind_111_primary, DrawableIds.wind_111_secondary)
    WIND_112 -> WindDrawableResSet(DrawableIds.wind_112_primary, DrawableIds.wind_112_secondary)
    WIND_113 -> WindDrawableResSet(DrawableIds.wind_113_primary, DrawableIds.wind_113_secondary)
    WIND_114 -> WindDrawableResSet(DrawableIds.wind_114_primary, DrawableIds.wind_114_secondary)
    WIND_115 -> WindDrawableResSet(DrawableIds.wind_115_primary, DrawableIds.wind_115_secondary)
    WIND_116 -> WindDrawableResSet(DrawableIds.wind_116_primary, DrawableIds.wind_116_secondary)

    // The 200 block covers WIND_201 through WIND_216 with the same pattern, for example WIND_214
    // pairs wind_214_primary with wind_214_secondary.
    WIND_201 -> WindDrawableResSet(DrawableIds.wind_201_primary, DrawableIds.wind_201_secondary)
    WIND_202 -> WindDrawableResSet(DrawableIds.wind_202_primary, DrawableIds.wind_202_secondary)
    WIND_203 -> WindDrawableResSet(DrawableIds.wind_203_primary, DrawableIds.wind_203_secondary)
    WIND_204 -> WindDrawableResSet(DrawableIds.wind_204_primary, DrawableIds.wind_204_secondary)
    WIND_205 -> WindDrawableResSet(DrawableIds.wind_205_primary, DrawableIds.wind_205_secondary)
    WIND_206 -> WindDrawableResSet(DrawableIds.wind_206_primary, DrawableIds.wind_206_secondary)
    WIND_207 -> WindDrawableResSet(DrawableIds.wind_207_primary, DrawableIds.wind_207_secondary)
    WIND_208 -> WindDrawableResSet(DrawableIds.wind_208_primary, DrawableIds.wind_208_secondary)
    WIND_209 -> WindDrawableResSet(DrawableIds.wind_209_primary, DrawableIds.wind_209_secondary)
    WIND_210 -> WindDrawableResSet(DrawableIds.wind_210_primary, DrawableIds.wind_210_secondary)
    WIND_211 -> WindDrawableResSet(DrawableIds.wind_211_primary, DrawableIds.wind_211_secondary)
    WIND_212 -> WindDrawableResSet(DrawableIds.wind_212_primary, DrawableIds.wind_212_secondary)
    WIND_213 -> WindDrawableResSet(DrawableIds.wind_213_primary, DrawableIds.wind_213_secondary)
    WIND_214 -> WindDrawableResSet(DrawableIds.wind_214_primary, DrawableIds.wind_214_secondary)
    WIND_215 -> WindDrawableResSet(DrawableIds.wind_215_primary, DrawableIds.wind_215_secondary)
    WIND_216 -> WindDrawableResSet(DrawableIds.wind_216_primary, DrawableIds.wind_216_secondary)

    // The 300 block covers WIND_301 through WIND_316. Keep the order and pairing identical to the
    // thick lookup below, so the two functions stay in step for every code.
    WIND_301 -> WindDrawableResSet(DrawableIds.wind_301_primary, DrawableIds.wind_301_secondary)
    WIND_302 -> WindDrawableResSet(DrawableIds.wind_302_primary, DrawableIds.wind_302_secondary)
    WIND_303 -> WindDrawableResSet(DrawableIds.wind_303_primary, DrawableIds.wind_303_secondary)
    WIND_304 -> WindDrawableResSet(DrawableIds.wind_304_primary, DrawableIds.wind_304_secondary)
    WIND_305 -> WindDrawableResSet(DrawableIds.wind_305_primary, DrawableIds.wind_305_secondary)
    WIND_306 -> WindDrawableResSet(DrawableIds.wind_306_primary, DrawableIds.wind_306_secondary)
    WIND_307 -> WindDrawableResSet(DrawableIds.wind_307_primary, DrawableIds.wind_307_secondary)
    WIND_308 -> WindDrawableResSet(DrawableIds.wind_308_primary, DrawableIds.wind_308_secondary)
    WIND_309 -> WindDrawableResSet(DrawableIds.wind_309_primary, DrawableIds.wind_309_secondary)
    WIND_310 -> WindDrawableResSet(DrawableIds.wind_310_primary, DrawableIds.wind_310_secondary)
    WIND_311 -> WindDrawableResSet(DrawableIds.wind_311_primary, DrawableIds.wind_311_secondary)
    WIND_312 -> WindDrawableResSet(DrawableIds.wind_312_primary, DrawableIds.wind_312_secondary)
    WIND_313 -> WindDrawableResSet(DrawableIds.wind_313_primary, DrawableIds.wind_313_secondary)
    WIND_314 -> WindDrawableResSet(DrawableIds.wind_314_primary, DrawableIds.wind_314_secondary)
    WIND_315 -> WindDrawableResSet(DrawableIds.wind_315_primary, DrawableIds.wind_315_secondary)
    WIND_316 -> WindDrawableResSet(DrawableIds.wind_316_primary, DrawableIds.wind_316_secondary)

    // The 400 block covers WIND_401 through WIND_416. Swapping primary and secondary here would
    // silently exchange the two drawables, because both arguments share one resource ID type.
    WIND_401 -> WindDrawableResSet(DrawableIds.wind_401_primary, DrawableIds.wind_401_secondary)
    WIND_402 -> WindDrawableResSet(DrawableIds.wind_402_primary, DrawableIds.wind_402_secondary)
    WIND_403 -> WindDrawableResSet(DrawableIds.wind_403_primary, DrawableIds.wind_403_secondary)
    WIND_404 -> WindDrawableResSet(DrawableIds.wind_404_primary, DrawableIds.wind_404_secondary)
    WIND_405 -> WindDrawableResSet(DrawableIds.wind_405_primary, DrawableIds.wind_405_secondary)
    WIND_406 -> WindDrawableResSet(DrawableIds.wind_406_primary, DrawableIds.wind_406_secondary)
    WIND_407 -> WindDrawableResSet(DrawableIds.wind_407_primary, DrawableIds.wind_407_secondary)
    WIND_408 -> WindDrawableResSet(DrawableIds.wind_408_primary, DrawableIds.wind_408_secondary)
    WIND_409 -> WindDrawableResSet(DrawableIds.wind_409_primary, DrawableIds.wind_409_secondary)
    WIND_410 -> WindDrawableResSet(DrawableIds.wind_410_primary, DrawableIds.wind_410_secondary)
    WIND_411 -> WindDrawableResSet(DrawableIds.wind_411_primary, DrawableIds.wind_411_secondary)
    WIND_412 -> WindDrawableResSet(DrawableIds.wind_412_primary, DrawableIds.wind_412_secondary)
    WIND_413 -> WindDrawableResSet(DrawableIds.wind_413_primary, DrawableIds.wind_413_secondary)
    WIND_414 -> WindDrawableResSet(DrawableIds.wind_414_primary, DrawableIds.wind_414_secondary)
    WIND_415 -> WindDrawableResSet(DrawableIds.wind_415_primary, DrawableIds.wind_415_secondary)
    WIND_416 -> WindDrawableResSet(DrawableIds.wind_416_primary, DrawableIds.wind_416_secondary)

    // The 500 block covers WIND_501 through WIND_516 and closes the lookup. A new
    // WindDirectionType entry needs a branch both here and in getWindThickDrawableResSet.
    WIND_501 -> WindDrawableResSet(DrawableIds.wind_501_primary, DrawableIds.wind_501_secondary)
    WIND_502 -> WindDrawableResSet(DrawableIds.wind_502_primary, DrawableIds.wind_502_secondary)
    WIND_503 -> WindDrawableResSet(DrawableIds.wind_503_primary, DrawableIds.wind_503_secondary)
    WIND_504 -> WindDrawableResSet(DrawableIds.wind_504_primary, DrawableIds.wind_504_secondary)
    WIND_505 -> WindDrawableResSet(DrawableIds.wind_505_primary, DrawableIds.wind_505_secondary)
    WIND_506 -> WindDrawableResSet(DrawableIds.wind_506_primary, DrawableIds.wind_506_secondary)
    WIND_507 -> WindDrawableResSet(DrawableIds.wind_507_primary, DrawableIds.wind_507_secondary)
    WIND_508 -> WindDrawableResSet(DrawableIds.wind_508_primary, DrawableIds.wind_508_secondary)
    WIND_509 -> WindDrawableResSet(DrawableIds.wind_509_primary, DrawableIds.wind_509_secondary)
    WIND_510 -> WindDrawableResSet(DrawableIds.wind_510_primary, DrawableIds.wind_510_secondary)
    WIND_511 -> WindDrawableResSet(DrawableIds.wind_511_primary, DrawableIds.wind_511_secondary)
    WIND_512 -> WindDrawableResSet(DrawableIds.wind_512_primary, DrawableIds.wind_512_secondary)
    WIND_513 -> WindDrawableResSet(DrawableIds.wind_513_primary, DrawableIds.wind_513_secondary)
    WIND_514 -> WindDrawableResSet(DrawableIds.wind_514_primary, DrawableIds.wind_514_secondary)
    WIND_515 -> WindDrawableResSet(DrawableIds.wind_515_primary, DrawableIds.wind_515_secondary)
    WIND_516 -> WindDrawableResSet(DrawableIds.wind_516_primary, DrawableIds.wind_516_secondary)
}

/**
 * The thick variant of the lookup. It takes the same WindDirectionType entries in the same order,
 * but each resource name carries a _thick infix before _primary or _secondary. Like the function
 * above, it has no else branch, so each enum entry needs a branch here as well, and it returns a
 * new WindDrawableResSet on every call.
 */
fun WindDirectionType.getWindThickDrawableResSet() = when(this) {
    // WIND_00 maps to wind_00_thick_primary and wind_00_thick_secondary, matching the plain lookup
    // apart from the infix.
    WIND_00 -> WindDrawableResSet(DrawableIds.wind_00_thick_primary, DrawableIds.wind_00_thick_secondary)

    // The naming rule is wind_ plus the enum suffix plus _thick_primary or _thick_secondary. For
    // example, WIND_112 yields wind_112_thick_primary and wind_112_thick_secondary.
    WIND_101 -> WindDrawableResSet(DrawableIds.wind_101_thick_primary, DrawableIds.wind_101_thick_secondary)
    WIND_102 -> WindDrawableResSet(DrawableIds.wind_102_thick_primary, DrawableIds.wind_102_thick_secondary)
    WIND_103 -> WindDrawableResSet(DrawableIds.wind_103_thick_primary, DrawableIds.wind_103_thick_secondary)
    WIND_104 -> WindDrawableResSet(DrawableIds.wind_104_thick_primary, DrawableIds.wind_104_thick_secondary)
    WIND_105 -> WindDrawableResSet(DrawableIds.wind_105_thick_primary, DrawableIds.wind_105_thick_secondary)
    WIND_106 -> WindDrawableResSet(DrawableIds.wind_106_thick_primary, DrawableIds.wind_106_thick_secondary)
    WIND_107 -> WindDrawableResSet(DrawableIds.wind_107_thick_primary, DrawableIds.wind_107_thick_secondary)
    WIND_108 -> WindDrawableResSet(DrawableIds.wind_108_thick_primary, DrawableIds.wind_108_thick_secondary)
    WIND_109 -> WindDrawableResSet(DrawableIds.wind_109_thick_primary, DrawableIds.wind_109_thick_secondary)
    WIND_110 -> WindDrawableResSet(DrawableIds.wind_110_thick_primary, DrawableIds.wind_110_thick_secondary)
    WIND_111 -> WindDrawableResSet(DrawableIds.wind_111_thick_primary, DrawableIds.wind_111_thick_secondary)
    WIND_112 -> WindDrawableResSet(DrawableIds.wind_112_thick_primary, DrawableIds.wind_112_thick_secondary)
    WIND_113 -> WindDrawableResSet(DrawableIds.wind_113_thick_primary, DrawableIds.wind_113_thick_secondary)
    WIND_114 -> WindDrawableResSet(DrawableIds.wind_114_thick_primary, DrawableIds.wind_114_thick_secondary)
    WIND_115 -> WindDrawableResSet(DrawableIds.wind_115_thick_primary, DrawableIds.wind_115_thick_secondary)
    WIND_116 -> WindDrawableResSet(DrawableIds.wind_116_thick_primary, DrawableIds.wind_116_thick_secondary)

    // The 200 block of the thick lookup mirrors WIND_201 through WIND_216 of the plain lookup,
    // branch for branch.
    WIND_201 -> WindDrawableResSet(DrawableIds.wind_201_thick_primary, DrawableIds.wind_201_thick_secondary)
    WIND_202 -> WindDrawableResSet(DrawableIds.wind_202_thick_primary, DrawableIds.wind_202_thick_secondary)
    WIND_203 -> WindDrawableResSet(DrawableIds.wind_203_thick_primary, DrawableIds.wind_203_thick_secondary)
    WIND_204 -> WindDrawableResSet(DrawableIds.wind_204_thick_primary, DrawableIds.wind_204_thick_secondary)
    WIND_205 -> WindDrawableResSet(DrawableIds.wind_205_thick_primary, DrawableIds.wind_205_thick_secondary)
    WIND_206 -> WindDrawableResSet(DrawableIds.wind_206_thick_primary, DrawableIds.wind_206_thick_secondary)
    WIND_207 -> WindDrawableResSet(DrawableIds.wind_207_thick_primary, DrawableIds.wind_207_thick_secondary)
    WIND_208 -> WindDrawableResSet(DrawableIds.wind_208_thick_primary, DrawableIds.wind_208_thick_secondary)
    WIND_209 -> WindDrawableResSet(DrawableIds.wind_209_thick_primary, DrawableIds.wind_209_thick_secondary)
    WIND_210 -> WindDrawableResSet(DrawableIds.wind_210_thick_primary, DrawableIds.wind_210_thick_secondary)
    WIND_211 -> WindDrawableResSet(DrawableIds.wind_211_thick_primary, DrawableIds.wind_211_thick_secondary)
    WIND_212 -> WindDrawableResSet(DrawableIds.wind_212_thick_primary, DrawableIds.wind_212_thick_secondary)
    WIND_213 -> WindDrawableResSet(DrawableIds.wind_213_thick_primary, DrawableIds.wind_213_thick_secondary)
    WIND_214 -> WindDrawableResSet(DrawableIds.wind_214_thick_primary, DrawableIds.wind_214_thick_secondary)
    WIND_215 -> WindDrawableResSet(DrawableIds.wind_215_thick_primary, DrawableIds.wind_215_thick_secondary)
    WIND_216 -> WindDrawableResSet(DrawableIds.wind_216_thick_primary, DrawableIds.wind_216_thick_secondary)

    // The 300 block follows the same rule: WIND_309 resolves to wind_309_thick_primary and
    // wind_309_thick_secondary.
    WIND_301 -> WindDrawableResSet(DrawableIds.wind_301_thick_primary, DrawableIds.wind_301_thick_secondary)
    WIND_302 -> WindDrawableResSet(DrawableIds.wind_302_thick_primary, DrawableIds.wind_302_thick_secondary)
    WIND_303 -> WindDrawableResSet(DrawableIds.wind_303_thick_primary, DrawableIds.wind_303_thick_secondary)
    WIND_304 -> WindDrawableResSet(DrawableIds.wind_304_thick_primary, DrawableIds.wind_304_thick_secondary)
    WIND_305 -> WindDrawableResSet(DrawableIds.wind_305_thick_primary, DrawableIds.wind_305_thick_secondary)
    WIND_306 -> WindDrawableResSet(DrawableIds.wind_306_thick_primary, DrawableIds.wind_306_thick_secondary)
    WIND_307 -> WindDrawableResSet(DrawableIds.wind_307_thick_primary, DrawableIds.wind_307_thick_secondary)
    WIND_308 -> WindDrawableResSet(DrawableIds.wind_308_thick_primary, DrawableIds.wind_308_thick_secondary)
    WIND_309 -> WindDrawableResSet(DrawableIds.wind_309_thick_primary, DrawableIds.wind_309_thick_secondary)
    WIND_310 -> WindDrawableResSet(DrawableIds.wind_310_thick_primary, DrawableIds.wind_310_thick_secondary)
    WIND_311 -> WindDrawableResSet(DrawableIds.wind_311_thick_primary, DrawableIds.wind_311_thick_secondary)
    WIND_312 -> WindDrawableResSet(DrawableIds.wind_312_thick_primary, DrawableIds.wind_312_thick_secondary)
    WIND_313 -> WindDrawableResSet(DrawableIds.wind_313_thick_primary, DrawableIds.wind_313_thick_secondary)
    WIND_314 -> WindDrawableResSet(DrawableIds.wind_314_thick_primary, DrawableIds.wind_314_thick_secondary)
    WIND_315 -> WindDrawableResSet(DrawableIds.wind_315_thick_primary, DrawableIds.wind_315_thick_secondary)
    WIND_316 -> WindDrawableResSet(DrawableIds.wind_316_thick_primary, DrawableIds.wind_316_thick_secondary)

    // The 400 block repeats the sixteen codes WIND_401 through WIND_416. Primary always comes
    // first, matching the plain lookup's argument order.
    WIND_401 -> WindDrawableResSet(DrawableIds.wind_401_thick_primary, DrawableIds.wind_401_thick_secondary)
    WIND_402 -> WindDrawableResSet(DrawableIds.wind_402_thick_primary, DrawableIds.wind_402_thick_secondary)
    WIND_403 -> WindDrawableResSet(DrawableIds.wind_403_thick_primary, DrawableIds.wind_403_thick_secondary)
    WIND_404 -> WindDrawableResSet(DrawableIds.wind_404_thick_primary, DrawableIds.wind_404_thick_secondary)
    WIND_405 -> WindDrawableResSet(DrawableIds.wind_405_thick_primary, DrawableIds.wind_405_thick_secondary)
    WIND_406 -> WindDrawableResSet(DrawableIds.wind_406_thick_primary, DrawableIds.wind_406_thick_secondary)
    WIND_407 -> WindDrawableResSet(DrawableIds.wind_407_thick_primary, DrawableIds.wind_407_thick_secondary)
    WIND_408 -> WindDrawableResSet(DrawableIds.wind_408_thick_primary, DrawableIds.wind_408_thick_secondary)
    WIND_409 -> WindDrawableResSet(DrawableIds.wind_409_thick_primary, DrawableIds.wind_409_thick_secondary)
    WIND_410 -> WindDrawableResSet(DrawableIds.wind_410_thick_primary, DrawableIds.wind_410_thick_secondary)
    WIND_411 -> WindDrawableResSet(DrawableIds.wind_411_thick_primary, DrawableIds.wind_411_thick_secondary)
    WIND_412 -> WindDrawableResSet(DrawableIds.wind_412_thick_primary, DrawableIds.wind_412_thick_secondary)
    WIND_413 -> WindDrawableResSet(DrawableIds.wind_413_thick_primary, DrawableIds.wind_413_thick_secondary)
    WIND_414 -> WindDrawableResSet(DrawableIds.wind_414_thick_primary, DrawableIds.wind_414_thick_secondary)
    WIND_415 -> WindDrawableResSet(DrawableIds.wind_415_thick_primary, DrawableIds.wind_415_thick_secondary)
    WIND_416 -> WindDrawableResSet(DrawableIds.wind_416_thick_primary, DrawableIds.wind_416_thick_secondary)

    // The 500 block closes the thick lookup. Its sixteen branches match WIND_501 through WIND_516
    // above, so both functions cover the same 81 codes.
    WIND_501 -> WindDrawableResSet(DrawableIds.wind_501_thick_primary, DrawableIds.wind_501_thick_secondary)
    WIND_502 -> WindDrawableResSet(DrawableIds.wind_502_thick_primary, DrawableIds.wind_502_thick_secondary)
    WIND_503 -> WindDrawableResSet(DrawableIds.wind_503_thick_primary, DrawableIds.wind_503_thick_secondary)
    WIND_504 -> WindDrawableResSet(DrawableIds.wind_504_thick_primary, DrawableIds.wind_504_thick_secondary)
    WIND_505 -> WindDrawableResSet(DrawableIds.wind_505_thick_primary, DrawableIds.wind_505_thick_secondary)
    WIND_506 -> WindDrawableResSet(DrawableIds.wind_506_thick_primary, DrawableIds.wind_506_thick_secondary)
    WIND_507 -> WindDrawableResSet(DrawableIds.wind_507_thick_primary, DrawableIds.wind_507_thick_secondary)
    WIND_508 -> WindDrawableResSet(DrawableIds.wind_508_thick_primary, DrawableIds.wind_508_thick_secondary)
    WIND_509 -> WindDrawableResSet(DrawableIds.wind_509_thick_primary, DrawableIds.wind_509_thick_secondary)
    WIND_510 -> WindDrawableResSet(DrawableIds.wind_510_thick_primary, DrawableIds.wind_510_thick_secondary)
    WIND_511 -> WindDrawableResSet(DrawableIds.wind_511_thick_primary, DrawableIds.wind_511_thick_secondary)
    WIND_512 -> WindDrawableResSet(DrawableIds.wind_512_thick_primary, DrawableIds.wind_512_thick_secondary)
    WIND_513 -> WindDrawableResSet(DrawableIds.wind_513_thick_primary, DrawableIds.wind_513_thick_secondary)
    WIND_514 -> WindDrawableResSet(DrawableIds.wind_514_thick_primary, DrawableIds.wind_514_thick_secondary)
    WIND_515 -> WindDrawableResSet(DrawableIds.wind_515_thick_primary, DrawableIds.wind_515_thick_secondary)
    // This is the final branch. Any WindDirectionType entry added later must appear here and in
    // the plain lookup, or the build fails.
    WIND_516 -> WindDrawableResSet(DrawableIds.wind_516_thick_primary, DrawableIds.wind_516_thick_secondary)
}
