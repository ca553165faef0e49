/*
 * Fetches the forecast response for an area code through ForecastDaysDataApi and turns its string
 * fields into the app's forecast package model. read drives the flow: it requests the data, then
 * toPointWeatherForecastPackageModel builds the today-and-tomorrow part (two daily entries plus
 * hourly rows), the two-week list, the useful-information indexes and the area property. A
 * response of the wrong shape yields a successful null rather than an error, while any thrown
 * exception becomes a failed Result. The two public helpers work on an already built
 * TodayAndTomorrowWeatherForecastModel and pull out its air-pressure impact values. No state is
 * kept between calls; each read builds a new model.
 */
package jwa.or.jp.valnoria.others.model.repository.forecast

import android.app.Application
import app.daylight.DayPeriods
import app.daylight.WindDirectionType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import jwa.or.jp.valnoria.others.model.api.each.ForecastDaysDataApi
import jwa.or.jp.valnoria.others.model.data.AirPressureImpactType
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.data.PrecipitationType
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastResponseBody
import jwa.or.jp.valnoria.others.model.repository.data.ForecastAccuracyType
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPropertyModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.UsefulInformationIndexModel

class PointWeatherForecastPackageRepositoryImpl(
    private val forecastDaysDataApi: ForecastDaysDataApi,
) : PointWeatherForecastPackageRepository {

    /**
     * Builds the API client from the Application, for callers that have no ForecastDaysDataApi of
     * their own to pass in.
     */
    constructor(app: Application) : this(
        forecastDaysDataApi = ForecastDaysDataApi(app)
    )

    /**
     * Copies one day entry into a daily model. The holiday flag is true only when holy is exactly
     * "1"; any other text, including an empty string, gives false. Temperatures and rain chances
     * are passed through as the response gives them.
     */
    private fun toDailyWeatherForecast(
        dayEntry: ForecastResponseBody.Days.Entry,
        forecastDateType: TodayAndTomorrowWeatherForecastModel.DailyModel.ForecastDateType,
    ): TodayAndTomorrowWeatherForecastModel.DailyModel {
        return TodayAndTomorrowWeatherForecastModel.DailyModel(
            forecastDateType = forecastDateType,
            day = dayEntry.dt,
            dayOfTheWeek = dayEntry.dy,
            isNationalHoliday = dayEntry.holy == "1",
            solarTerm = dayEntry.s24,
            weatherType = DayPeriods.DayPeriod.fromDayIdentifier(dayEntry.wh),
            weatherMessage = dayEntry.wt,
            maximumTemp = TodayAndTomorrowWeatherForecastModel.DailyModel.TemperatureModel(
                value = dayEntry.maxT,
                difference = dayEntry.maxTD
            ),
            minimumTemp = TodayAndTomorrowWeatherForecastModel.DailyModel.TemperatureModel(
                value = dayEntry.minT,
                difference = dayEntry.minTD
            ),
            chanceOfRainAm = dayEntry.pAm,
            chanceOfRainPm = dayEntry.pPm,
            chanceOfRainDay = dayEntry.pDay,
            maximumAirPressure = dayEntry.maxHpa,
            minimumAirPressure = dayEntry.minHpa,
            airPressureImpactType = AirPressureImpactType.from(dayEntry.pressure)
        )
    }

    /**
     * Returns null when currentIndex does not parse as an integer. The caller then returns null
     * too, so read succeeds with a null package.
     */
    private fun toHourlyWeatherForecasts(
        pointEntry: ForecastResponseBody.Point,
    ): List<TodayAndTomorrowWeatherForecastModel.HourlyModel>? {
        val currentIndex = pointEntry.currentIndex.toIntOrNull() ?: return null

        // Holds the last parsed pressure impact across iterations. mapIndexed runs the lambda in
        // list order, so each row can inherit the value from the row before it.
        var prevApt: AirPressureImpactType? = null
        return pointEntry.entries.mapIndexed { index, entry ->
            val forecastDateType = when {
                // PAST is tested first, so it wins over the index limit. With currentIndex 5, rows
                // 0-4 are PAST, 5-25 TODAY and 26 onward TOMORROW. With currentIndex 30, rows 0-29
                // are PAST and no row is TODAY.
                index < currentIndex -> TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastDateType.PAST
                index <= 25 -> TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastDateType.TODAY
                else -> TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastDateType.TOMORROW
            }
            // This runs for sunrise and sunset rows too. A pressure value on such a row is not
            // stored in it, but it still updates prevApt for the weather rows that follow. NoData
            // is used only when no pressure has been seen yet.
            val aptTemp = if (entry.pressure.isEmpty()) {
                // 気圧データないなら前のを引継ぎ
                prevApt ?: AirPressureImpactType.NoData
            } else {
                AirPressureImpactType.from(entry.pressure).also {
                    prevApt = it
                }
            }
            val forecast = when {
                // sr is checked before ss, so an entry with both filled becomes Sunrise. A row
                // becomes Weather only when both are empty.
                entry.sr.isNotEmpty() -> TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Sunrise
                entry.ss.isNotEmpty() -> TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Sunset
                else -> {
                    // The temperature rank and wind speed fall back to 0 when their text is not an
                    // integer. The other fields are copied as strings or mapped through their
                    // type's factory.
                    TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather(
                        TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.WeatherForecastModel(
                            weatherType = DayPeriods.PointPeriod.fromIdentifier(entry.wh),
                            temperature = entry.tp,
                            temperatureRank = entry.tr.toIntOrNull() ?: 0,
                            chanceOfRain = entry.pp,
                            humidity = entry.hm,
                            precipitationType = PrecipitationType.from(entry.pr),
                            precipitation = entry.pc,
                            windDirectionType = WindDirectionType.fromIdentifier(entry.wd),
                            windSpeed = entry.ws.toIntOrNull() ?: 0,
                            airPressure = entry.hpa,
                            airPressureImpactType = aptTemp
                        )
                    )
                }
            }
            // Each hourly model keeps the date type from above, so sunrise and sunset rows are
            // also marked PAST, TODAY or TOMORROW by their position.
            TodayAndTomorrowWeatherForecastModel.HourlyModel(
                forecastDateType = forecastDateType,
                forecastType = forecast,
                time = when (forecast) {
                    // Sunrise and sunset rows take their time from sr or ss. A weather row uses
                    // hh, or null when hh is empty.
                    TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Sunrise -> entry.sr
                    TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Sunset -> entry.ss
                    is TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather -> entry.hh.takeIf { it.isNotEmpty() }
                }
            )
        }
    }

    /**
     * The today-and-tomorrow part is built first, and a null there returns before the other
     * sections are built. An exception from any step, including the timestamp conversion, is not
     * caught here and reaches read's runCatching.
     */
    private fun toPointWeatherForecastPackageModel(
        response: ForecastResponseBody
    ): PointWeatherForecastPackageModel? {
        val todayTomorrowWeatherForecastModel = toTodayAndTomorrowWeatherForecastModel(response) ?: return null
        val twoWeekWeatherForecastModel = toTwoWeekWeatherForecastModel(response.fourteendays)
        val usefulInformationIndexModels = toUsefulInformationIndexes(response.indexes)
        val property = toPointWeatherForecastPropertyModel(response.property)
        // The timestamp is read as epoch seconds and turned into a local date-time in the device's
        // default zone. The same timestamp can therefore show as a different wall-clock time on
        // devices set to different zones.
        return PointWeatherForecastPackageModel(
            createdAt = LocalDateTime.ofInstant(Instant.ofEpochSecond(response.timestamp.toLong()), ZoneId.systemDefault()),
            todayAndTomorrow = todayTomorrowWeatherForecastModel,
            twoWeek = twoWeekWeatherForecastModel,
            usefulInformationIndexes = usefulInformationIndexModels,
            property = property
        )
    }

    private fun toPointWeatherForecastPropertyModel(
        property: ForecastResponseBody.Property,
    ): PointWeatherForecastPropertyModel {
        return PointWeatherForecastPropertyModel(
            jisCode = property.jiscode,
            jisName = property.name,
        )
    }

    private fun toTodayAndTomorrowWeatherForecastModel(
        response: ForecastResponseBody
    ): TodayAndTomorrowWeatherForecastModel? {
        val days = response.days.entries
        // Exactly two day entries are required: index 0 is today and index 1 is tomorrow. One
        // entry or three entries both return null.
        if (days.size != 2) return null
        val todayWeatherDailyModel = toDailyWeatherForecast(
            dayEntry = response.days.entries[0],
            forecastDateType = TodayAndTomorrowWeatherForecastModel.DailyModel.ForecastDateType.TODAY
        )
        val tomorrowWeatherDailyModel = toDailyWeatherForecast(
            dayEntry = response.days.entries[1],
            forecastDateType = TodayAndTomorrowWeatherForecastModel.DailyModel.ForecastDateType.TOMORROW
        )

        // The hourly rows are built after both daily models, and a null result drops the whole
        // today-and-tomorrow model.
        val hourlyWeatherForecastModels = toHourlyWeatherForecasts(
            pointEntry = response.point
        ) ?: return null
        return TodayAndTomorrowWeatherForecastModel(
            today = todayWeatherDailyModel,
            tomorrow = tomorrowWeatherDailyModel,
            hours = hourlyWeatherForecastModels
        )
    }

    /**
     * Maps every fourteen-day entry to a daily model. The holiday flag and the snowfall-display
     * flag are true only for "1". The hourly weather and temperature lists are kept only when they
     * have their expected lengths.
     */
    private fun toTwoWeekWeatherForecastModel(
        fourteendaysResponse: ForecastResponseBody.Fourteendays
    ) = TwoWeekWeatherForecastModel(
        days = fourteendaysResponse.entries.map { daysEntry ->
            TwoWeekWeatherForecastModel.DailyModel(
                day = daysEntry.dt,
                dayOfTheWeek = daysEntry.dy,
                isNationalHoliday = daysEntry.holy == "1",
                weatherType = DayPeriods.DayPeriod.fromWeekIdentifier(daysEntry.wh),
                maximumTemperature = daysEntry.maxT,
                minimumTemperature = daysEntry.minT,
                precipitationChance = daysEntry.pDay,
                sunrise = daysEntry.sr,
                sunset = daysEntry.ss,
                needsDisplaySnowfallAmount = daysEntry.asf == "1",
                forecastAccuracyType = ForecastAccuracyType.from(daysEntry.acc),
                hourlyWeathers = daysEntry.weatherEntries.mapNotNull { weather ->
                    val wh = weather.wh
                    // An entry whose wh is null is skipped rather than mapped. This happens before
                    // the size check, so it changes the count that check sees.
                    wh ?: return@mapNotNull null
                    TwoWeekWeatherForecastModel.HourlyWeatherModel(
                        time = weather.hh,
                        weatherType = DayPeriods.DayPeriod.fromWeekIdentifier(wh),
                        weather = weather.wt,
                        precipitationChance = weather.pp,
                        precipitationAmount = weather.pc,
                        snowfallAmount = weather.`as`.toIntOrNull() ?: 0
                    )
                }.let {
                    // Only a list of exactly four weather rows is kept. For example, five entries
                    // with one null wh leave four rows, which are kept. Three usable rows give an
                    // empty list, not a partial one.
                    if (it.size != 4) listOf() else it
                },
                hourlyTemperatures = daysEntry.tempEntries.map { tempEntry ->
                    TwoWeekWeatherForecastModel.HourlyTemperatureModel(
                        temperature = tempEntry.tp.replace("℃", ""),
                        humidity = tempEntry.hm,
                        windDirectionType = WindDirectionType.fromIdentifier(tempEntry.wd),
                        windSpeed = tempEntry.ws.toIntOrNull() ?: 0
                    )
                }.let{
                    // Temperature rows are kept only when there are exactly five; any other count
                    // gives an empty list.
                    if (it.size != 5) listOf() else it
                }
            )
        }
    )

    /**
     * Builds one entry per index kind in this fixed order. listOfNotNull drops the kinds for which
     * createUsefulInformationIndexModel returned null, so the result can be shorter than the
     * number of calls while keeping the order.
     */
    private  fun toUsefulInformationIndexes(
        indexes: ForecastResponseBody.Indexes
    ) = listOfNotNull(
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.particulate_matter,
            indexes.particulateMatter.rank,
            indexes.particulateMatter.url,
            indexes.particulateMatter.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.pollen,
            indexes.pollen.rank,
            indexes.pollen.url,
            indexes.pollen.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.heatstroke,
            indexes.heatstroke.rank,
            indexes.heatstroke.url,
            indexes.heatstroke.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.heat_shock,
            indexes.heatshock.rank,
            indexes.heatshock.url,
            indexes.heatshock.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.cloth_dried,
            indexes.clothDried.rank,
            indexes.clothDried.url,
            indexes.clothDried.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.dress,
            indexes.dress.rank,
            indexes.dress.url,
            indexes.dress.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.odekake,
            indexes.odekake.rank,
            indexes.odekake.url,
            indexes.odekake.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.starry_sky,
            indexes.starrySky.rank,
            indexes.starrySky.url,
            indexes.starrySky.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.umbrella,
            indexes.umbrella.rank,
            indexes.umbrella.url,
            indexes.umbrella.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.uv_index_ranking,
            indexes.uvIndexRanking.rank,
            indexes.uvIndexRanking.url,
            indexes.uvIndexRanking.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.self_temp,
            indexes.selfTemp.rank,
            indexes.selfTemp.url,
            indexes.selfTemp.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.carwashing,
            indexes.carwashing.rank,
            indexes.carwashing.url,
            indexes.carwashing.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.sleep,
            indexes.sleep.rank,
            indexes.sleep.url,
            indexes.sleep.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.discomfort,
            indexes.discomfort.rank,
            indexes.discomfort.url,
            indexes.discomfort.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.sweat,
            indexes.sweat.rank,
            indexes.sweat.url,
            indexes.sweat.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.reibo,
            indexes.reibo.rank,
            indexes.reibo.url,
            indexes.reibo.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.ice_cream,
            indexes.iceCream.rank,
            indexes.iceCream.url,
            indexes.iceCream.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.beer,
            indexes.beer.rank,
            indexes.beer.url,
            indexes.beer.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.mosquito,
            indexes.mosquito.rank,
            indexes.mosquito.url,
            indexes.mosquito.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.freezing_water,
            indexes.freezingWater.rank,
            indexes.freezingWater.url,
            indexes.freezingWater.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.skin_dried,
            indexes.skinDried.rank,
            indexes.skinDried.url,
            indexes.skinDried.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.frost,
            indexes.frost.rank,
            indexes.frost.url,
            indexes.frost.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.cough,
            indexes.cough.rank,
            indexes.cough.url,
            indexes.cough.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.danbo,
            indexes.danbo.rank,
            indexes.danbo.url,
            indexes.danbo.telop,
        ),
        createUsefulInformationIndexModel(
            indexes,
            indexesType = IndexesType.hot_pot,
            indexes.hotPot.rank,
            indexes.hotPot.url,
            indexes.hotPot.telop,
        ),
    )

    /**
     * Returns null when url is null, which removes this index kind from the list. A null or
     * non-integer rank is passed to IndexRank.from as 0. telop is passed on as the description
     * even when it is null.
     */
    private fun createUsefulInformationIndexModel(
        indexes: ForecastResponseBody.Indexes,
        indexesType: IndexesType,
        rank: String?,
        url: String?,
        telop: String?,
    ): UsefulInformationIndexModel? {
        val urlText = runCatching { url }.getOrNull() ?: return null
        val rankInt = rank?.toIntOrNull() ?: 0
        return UsefulInformationIndexModel(
            usefulInformation = indexesType,
            indexRank = UsefulInformationIndexModel.IndexRank.from(rankInt),
            url = urlText,
            description = telop,
        )
    }

    /**
     * Gives two values, today first and then tomorrow, taken from the daily models built by
     * toDailyWeatherForecast.
     */
    fun getDayAirPressureImpacts(
        todayTomorrowData: TodayAndTomorrowWeatherForecastModel
    ): List<AirPressureImpactType> {
        return listOf(
            todayTomorrowData.today,
            todayTomorrowData.tomorrow
        ).map {
            it.airPressureImpactType
        }
    }

    /**
     * Returns one value per hourly row, in the same order as hours, so positions line up with the
     * hourly list. A weather row can still hold NoData or an inherited value.
     */
    fun getPointAirPressureImpacts(
        todayTomorrowPointData: TodayAndTomorrowWeatherForecastModel
    ): List<AirPressureImpactType?> {
        return todayTomorrowPointData.hours.map {
            // 天気以外(日の出・日の入り)はnull
            (it.forecastType as? TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather)
                ?.model?.airPressureImpactType
        }
    }

    /**
     * Suspends while the API request runs. Any exception from the request or the conversion
     * becomes a failed Result. A response that fails the shape checks gives a successful Result
     * holding null.
     */
    override suspend fun read(areaCode: Int): Result<PointWeatherForecastPackageModel?> =
        runCatching {
            toPointWeatherForecastPackageModel(
                forecastDaysDataApi.request(areaCode)
            )
        }
}
