/*
 * Fetches a two-week forecast for an area through ForecastHoursDataApi and turns the response body
 * into a TwoWeekWeatherForecastPackageModel. read calls the API and then the private
 * toTwoWeekDailyModels extension. Both steps run inside runCatching, so a thrown error reaches the
 * caller as a failed Result. Each daily entry becomes a DailyModel, and each of its point entries
 * becomes an HourlyModel marked as sunrise, sunset or weather.
 */
package jwa.or.jp.valnoria.others.model.repository.forecast

import android.app.Application
import app.daylight.DayPeriods
import app.daylight.WindDirectionType
import jwa.or.jp.valnoria.others.model.api.each.ForecastHoursDataApi
import jwa.or.jp.valnoria.others.model.data.PrecipitationType
import jwa.or.jp.valnoria.others.model.data.apidata.TwoWeekForecastResponseBody
import jwa.or.jp.valnoria.others.model.repository.data.ForecastAccuracyType
import jwa.or.jp.valnoria.others.model.repository.data.SnowfallAmountType
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastPackageModel

/**
 * If no ForecastHoursDataApi is passed in, one is built from app, so callers need only supply the
 * Application.
 */
class TwoWeekWeatherForecastPackageRepositoryImpl(
    app: Application,
    private val forecastHoursDataApi: ForecastHoursDataApi = ForecastHoursDataApi(app),
) : TwoWeekWeatherForecastPackageRepository {

    /**
     * The list index of each daily entry is passed into the hourly mapping so the first day can be
     * handled differently from the rest.
     */
    private fun TwoWeekForecastResponseBody.toTwoWeekDailyModels(): TwoWeekWeatherForecastPackageModel {
        return TwoWeekWeatherForecastPackageModel(
            days = this.fourteendaysPoint.dailyEntries
                .mapIndexed { pastIndex, entry ->
                    val hourlyModels = entry.pointEntries.map {
                        // Only the first day (index 0) can mark an entry as PAST, and only when
                        // its past field is exactly "1". For example, a "1" on day index 0 gives
                        // PAST, but a "1" on day index 3 gives PRESENT.
                        if (pastIndex == 0) {
                            when (it.past) {
                                "1" -> TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastTimelineType.PAST
                                else -> TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastTimelineType.PRESENT
                            }
                        } else {
                            TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastTimelineType.PRESENT
                        }.let { timelineType ->
                            val forecastType: TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType =
                                when {
                                    // sr is tested before ss, so an entry with both fields filled
                                    // becomes Sunrise. The weather fields are read only when both
                                    // are empty.
                                    it.sr.isNotEmpty() -> {
                                        TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunrise
                                    }
                                    it.ss.isNotEmpty() -> {
                                        TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunset
                                    }
                                    else -> {
                                        // Temperature loses its "℃" suffix, so "12℃" becomes "12".
                                        // Snowfall amount and wind speed fall back to 0 when they
                                        // don't parse as integers, such as "" or "-". Every other
                                        // field is passed through as text.
                                        TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Weather(
                                            TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.WeatherForecastModel(
                                                weather = it.wt,
                                                weatherDateType = TwoWeekWeatherForecastPackageModel.HourlyModel.WeatherDateType.from(
                                                    it.wh
                                                ),
                                                temperature = it.tp.replace("℃", ""),
                                                precipitationChance = it.pp,
                                                precipitationType =
                                                    PrecipitationType.from(
                                                        identifier = it.pr
                                                    ),
                                                precipitationAmount = it.pc,
                                                snowfallAmount = it.`as`.toIntOrNull() ?: 0,
                                                snowfallAmountType = SnowfallAmountType.from(
                                                    identifier = it.asr,
                                                ),
                                                humidity = it.hm,
                                                windDirectionType =
                                                    WindDirectionType.fromIdentifier(it.wd),
                                                windSpeed = it.ws.toIntOrNull() ?: 0,
                                            )
                                        )
                                    }
                                }
                            // time comes from the field that matches the chosen type. Weather
                            // entries use hh, while sunrise and sunset entries use the sr or ss
                            // text itself.
                            TwoWeekWeatherForecastPackageModel.HourlyModel(
                                time = when (forecastType) {
                                    is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Weather -> {
                                        it.hh
                                    }
                                    is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunrise -> {
                                        it.sr
                                    }
                                    is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunset -> {
                                        it.ss
                                    }
                                },
                                forecastTimelineType = timelineType,
                                forecastType = forecastType,
                            )
                        }
                    }
                    // The accuracy is parsed once and used both for the accuracy field and to
                    // decide whether the hourly list is kept.
                    val accuracyType: ForecastAccuracyType = ForecastAccuracyType.from(entry.acc)
                    // isNationalHoliday and needsDisplaySnowfallAmount are true only when their
                    // raw value is exactly "1". Any other value, including an empty one, gives
                    // false.
                    TwoWeekWeatherForecastPackageModel.DailyModel(
                        day = entry.dt,
                        dayOfTheWeek = entry.dy,
                        isNationalHoliday = "1" == entry.holy,
                        weatherType = DayPeriods.DayPeriod.fromWeekIdentifier(entry.wh),
                        accuracy = accuracyType,
                        needsDisplaySnowfallAmount = "1" == entry.asf,
                        // Hourly entries are kept only when no accuracy type is given
                        hours =
                            if (accuracyType !== ForecastAccuracyType.NONE) {
                                // Hourly models are still built above for every day, so this
                                // branch throws away that work for days that carry an accuracy
                                // type.
                                listOf()
                            } else {
                                hourlyModels
                            }
                    )
                }
        )
    }

    /**
     * area is passed to the API request without changes.
     */
    override suspend fun read(
        area: Int
    ): Result<TwoWeekWeatherForecastPackageModel> {
        // Any exception from the request or from the mapping becomes Result.failure, so a
        // malformed response doesn't propagate as a throw.
        return kotlin.runCatching {
            forecastHoursDataApi.request(area).toTwoWeekDailyModels()
        }
    }
}
