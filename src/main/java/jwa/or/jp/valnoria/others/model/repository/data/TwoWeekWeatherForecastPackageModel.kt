/*
 * Holds immutable data for a two-week forecast: the package holds days, each day holds hours, and
 * each hour carries either a weather reading or a sunrise or sunset marker. A composable helper
 * maps a snowfall rank to theme colors. WeatherDateType.from turns a raw identifier string into an
 * hourly, daily or no-data variant.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import androidx.compose.runtime.Composable
import annotations2.Pure
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.repository.data.SnowfallAmountType.*
import app.daylight.DayPeriods
import app.daylight.WindDirectionType
import jwa.or.jp.valnoria.others.model.data.PrecipitationType
import java.util.UUID

/**
 * The colors come from AppTheme.colors, so the result follows the current theme and can only be
 * read from inside a composable.
 */
@Pure
@Composable
fun getSnowfallColorSet(snowfallAmountType: SnowfallAmountType): SnowfallColorSet =
    when (snowfallAmountType) {
        // Each rank maps to its own text and background colors. The when is exhaustive, so a new
        // SnowfallAmountType rank must be given colors here before the module compiles.
        SNOWFALL_AMOUNT_RANK_0 -> SnowfallColorSet(textColor = AppTheme.colors.snowfallColors.rank0Text, backgroundColor = AppTheme.colors.snowfallColors.rank0Background)
        SNOWFALL_AMOUNT_RANK_1 -> SnowfallColorSet(textColor = AppTheme.colors.snowfallColors.rank1Text, backgroundColor = AppTheme.colors.snowfallColors.rank1Background)
        SNOWFALL_AMOUNT_RANK_2 -> SnowfallColorSet(textColor = AppTheme.colors.snowfallColors.rank2Text, backgroundColor = AppTheme.colors.snowfallColors.rank2Background)
        SNOWFALL_AMOUNT_RANK_3 -> SnowfallColorSet(textColor = AppTheme.colors.snowfallColors.rank3Text, backgroundColor = AppTheme.colors.snowfallColors.rank3Background)
        SNOWFALL_AMOUNT_RANK_4 -> SnowfallColorSet(textColor = AppTheme.colors.snowfallColors.rank4Text, backgroundColor = AppTheme.colors.snowfallColors.rank4Background)
        SNOWFALL_AMOUNT_RANK_5 -> SnowfallColorSet(textColor = AppTheme.colors.snowfallColors.rank5Text, backgroundColor = AppTheme.colors.snowfallColors.rank5Background)
    }

data class TwoWeekWeatherForecastPackageModel(
    val days: List<DailyModel>,
) {
    /**
     * The id defaults to a fresh random UUID on each construction, so two days built with equal
     * fields but default ids are not equal, while copy() keeps the existing id.
     */
    data class DailyModel(
        val id: String = UUID.randomUUID().toString(),
        val day: String,
        val dayOfTheWeek: String,
        val isNationalHoliday: Boolean,
        val weatherType: DayPeriods.DayPeriod,
        val accuracy: ForecastAccuracyType,
        val needsDisplaySnowfallAmount: Boolean,
        val hours: List<HourlyModel>,
    )

    /**
     * Like DailyModel, each hour gets its own random id unless one is passed in.
     */
    data class HourlyModel(
        val id: String = UUID.randomUUID().toString(),
        val time: String,
        val forecastTimelineType: ForecastTimelineType,
        val forecastType: ForecastType,
    ) {
        enum class ForecastTimelineType {
            PAST, PRESENT;
        }

        /**
         * Sealed, so a when over ForecastType must cover Weather, Sunrise and Sunset.
         */
        sealed class ForecastType {
            data class Weather(val model: WeatherForecastModel) : ForecastType()

            data object Sunrise : ForecastType()
            data object Sunset : ForecastType()

            /**
             * Most values are already strings ready to show, while snowfallAmount and windSpeed
             * stay Int and snowfall is also given as a rank.
             */
            data class WeatherForecastModel(
                val weather: String,
                val weatherDateType: WeatherDateType,
                val temperature: String,
                val precipitationChance: String,
                val precipitationType: PrecipitationType,
                val precipitationAmount: String,
                val snowfallAmount: Int,
                val snowfallAmountType: SnowfallAmountType,
                val humidity: String,
                val windDirectionType: WindDirectionType,
                val windSpeed: Int,
            ) {
            }
        }

        sealed class WeatherDateType {
            companion object {
                // Picks the hourly or daily type depending on the marker contained in the string
                fun from(weatherTypeString: String): WeatherDateType {
                    // The order of the branches decides mixed strings: one that contains both
                    // "point" and "week" becomes Hourly, because "point" is checked first.
                    return when {
                        weatherTypeString.contains("point") -> {
                            Hourly(DayPeriods.PointPeriod.fromIdentifier(weatherTypeString))
                        }
                        weatherTypeString.contains("week") -> {
                            Daily(DayPeriods.DayPeriod.fromWeekIdentifier(weatherTypeString))
                        }

                        else -> {
                            // A string with neither marker gives NoData instead of reaching either
                            // fromIdentifier call.
                            NoData
                        }
                    }
                }
            }

            /**
             * Wraps a point-in-time period for hourly entries.
             */
            data class Hourly(val weatherType: DayPeriods.PointPeriod) : WeatherDateType()

            /**
             * Wraps a whole-day period for weekly entries.
             */
            data class Daily(val weatherType: DayPeriods.DayPeriod) : WeatherDateType()

            data object NoData : WeatherDateType()
        }
    }
}
