/*
 * Fetches a two-week forecast for a requested number of hours and turns the response body into
 * per-day models. read calls the API, then the private extension walks each daily entry and,
 * inside it, each point entry, sorting every point into sunrise, sunset or weather and marking
 * first-day points flagged as past. Any exception thrown by the request or by the parsing calls
 * ends up in the returned Result instead of propagating.
 */
package jwa.or.jp.valnoria.data.repository.forecast

import android.app.Application
import jwa.or.jp.valnoria.data.api.each.ForecastHoursDataApi
import jwa.or.jp.valnoria.data.apidata.TwoWeekForecastResponseBody
import unnamed.Accumulation
import unnamed.DailyDetail
import unnamed.ForecastEntryKind
import unnamed.ForecastPointModel
import unnamed.PointCode
import unnamed.PointSource
import unnamed.Precipitation
import unnamed.SunriseEntry
import unnamed.SunsetEntry
import unnamed.TimeRelation
import unnamed.TwoWeekDailyModels
import unnamed.TwoWeekDay
import jwa.or.jp.valnoria.others.model.repository.forecast.TwoWeekWeatherForecastPackageRepository
import unnamed.UnknownSource
import unnamed.WeatherEntry
import unnamed.WeatherRadarPinSortKeys
import unnamed.WeekCode
import unnamed.WeekSource
import unnamed.WindDirection

internal class TwoWeekWeatherForecastPackageRepositoryImpl(
    application: Application,
    private val forecastHoursDataApi: ForecastHoursDataApi = ForecastHoursDataApi(application)
) : TwoWeekWeatherForecastPackageRepository {
    /**
     * The list index of each daily entry is kept so that the past check below can single out the
     * first day.
     */
    private fun TwoWeekForecastResponseBody.toTwoWeekDailyModels(): TwoWeekDailyModels {
        val days = fourteendaysPoint.dailyEntries.mapIndexed { index, dayEntry ->
            val points = dayEntry.pointEntries.map { entry ->
                // Only the first day can contain entries that are already in the past
                val relation = if (index == 0 && entry.past == "1") {
                    TimeRelation.PAST
                } else {
                    TimeRelation.PRESENT
                }

                // Sunrise is checked before sunset, so an entry with both sr and ss non-empty
                // counts as a sunrise; only when both are empty does it become a weather entry.
                val kind: ForecastEntryKind = when {
                    entry.sr.isNotEmpty() -> SunriseEntry
                    entry.ss.isNotEmpty() -> SunsetEntry
                    else -> {
                        // The source is chosen by the prefix of wh: "point…" gives PointSource,
                        // "week…" gives WeekSource, and any other text, empty included, gives
                        // UnknownSource.
                        val source = when {
                            entry.wh.startsWith("point") -> PointSource(PointCode.parse(entry.wh))
                            entry.wh.startsWith("week") -> WeekSource(WeekCode.parse(entry.wh))
                            else -> UnknownSource
                        }
                        // The temperature loses its ℃ sign, so "12℃" is shown as "12", and a wind
                        // speed that is not an integer becomes 0.
                        WeatherEntry(
                            DailyDetail(
                                weatherIconUrlPath = entry.wt,
                                source = source,
                                temperatureDisplay = entry.tp.replace("℃", ""),
                                rainyPercent = entry.pp,
                                waterColumn = Precipitation.parse(entry.pr),
                                cloudCover = WeatherRadarPinSortKeys.normalize(entry.pc ),
                                snowColumn = WeatherRadarPinSortKeys.normalize(
                                    entry.`as` ),
                                humidityPercent = entry.hm,
                                windDirection = WindDirection.parse(entry.wd),
                                windSpeedMeterPerSecond = entry.ws.toIntOrNull() ?: 0,
                            )
                        )
                    }
                }

                // The hour comes from the same field that decided the kind, so a sunrise point
                // carries its sr time rather than hh.
                val hh = when (kind) {
                    is WeatherEntry -> entry.hh
                    is SunriseEntry -> entry.sr
                    is SunsetEntry -> entry.ss
                }

                ForecastPointModel(
                    hour = hh,
                    timeRelation = relation,
                    entryKind = kind
                )
            }

            val accumulation = Accumulation.parse(dayEntry.acc)

            // The holiday and asterisk flags are true only for the exact string "1"; points are
            // built for every day but dropped whenever the accumulation parses to anything other
            // than NONE.
            TwoWeekDay(
                dateText = dayEntry.dt,
                dayOfWeekText = dayEntry.dy,
                isRedDay = dayEntry.holy == "1",
                weekCode = WeekCode.parse(dayEntry.wh),
                accumulation = accumulation,
                isAsterisk = dayEntry.asf == "1",
                points = if (accumulation != Accumulation.NONE) emptyList() else points
            )
        }

        return TwoWeekDailyModels(days = days)
    }

    override suspend fun read(hours: Int): Result<TwoWeekDailyModels> = runCatching {
        val response = forecastHoursDataApi.request(hours)
        response.toTwoWeekDailyModels()
    }
}
