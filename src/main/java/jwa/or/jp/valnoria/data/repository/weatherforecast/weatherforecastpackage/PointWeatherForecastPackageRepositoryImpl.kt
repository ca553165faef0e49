/*
 * Fetches one point's forecast through ForecastDaysDataApi and converts the response into a
 * PointWeatherForecastPackageModel. The model holds a today-and-tomorrow forecast, a two-week
 * forecast and a list of useful-information indexes. read is the entry point: it calls request,
 * then toPointWeatherForecastPackageModel, which hands each section of the body to its own
 * converter. The day and hourly converters return null when the response shape does not match, and
 * read turns that null into a failed Result. Between calls the class keeps only the injected API,
 * while the hourly converter carries a pressure value from one row to the next within a single
 * call.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast.weatherforecastpackage

import android.app.Application
import jwa.or.jp.valnoria.data.api.each.ForecastDaysDataApi
import jwa.or.jp.valnoria.data.apidata.ForecastResponseBody
import unnamed.DailyForecast
import unnamed.DailyWeatherForecast
import unnamed.DayType
import unnamed.HourlyConverter
import unnamed.HourlyForecast
import unnamed.HourlyItem
import unnamed.IndexLevel
import unnamed.IndexType
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository
import unnamed.Pressure
import unnamed.PressureConverter
import unnamed.Temperature
import unnamed.TemperatureEntry
import unnamed.TimeSlot
import unnamed.TodayAndTomorrowForecast
import unnamed.TwoWeekWeatherForecast
import unnamed.UsefulInformationIndex
import unnamed.WeatherEntry
import unnamed.WeatherIconConverter
import unnamed.WeatherRadarPinSortKeys
import unnamed.WindConverter

/**
 * Takes the API as a constructor parameter, so any ForecastDaysDataApi instance can be passed in
 * instead of one built from an Application.
 */
internal class PointWeatherForecastPackageRepositoryImpl(
    private val forecastDaysDataApi: ForecastDaysDataApi
) : PointWeatherForecastPackageRepository {
    /**
     * Builds its own ForecastDaysDataApi from the Application and passes it to the primary
     * constructor.
     */
    constructor(application: Application) : this(
        forecastDaysDataApi = ForecastDaysDataApi(application)
    )

    /**
     * Maps one entry of the days section into a DailyWeatherForecast for the given DayType. Only
     * the exact string "1" marks a holiday, and any other value, empty included, gives false. The
     * icon code loses a leading "days_" before lookup, so "days_X" becomes "X", while a code
     * without that prefix passes through unchanged.
     */
    private fun toDailyWeatherForecast(
        entry: ForecastResponseBody.Days.Entry,
        dayType: DayType
    ) = DailyWeatherForecast(
        dayType = dayType,
        dateLabel = entry.dt,
        dayOfWeek = entry.dy,
        isHoliday = entry.holy == "1",
        shortForecast24h = entry.s24,
        weatherIcon = WeatherIconConverter.fromDaysCode(entry.wh.removePrefix("days_")),
        weatherText = entry.wt,
        maxTemperature = Temperature(entry.maxT, entry.maxTD),
        minTemperature = Temperature(entry.minT, entry.minTD),
        precipitationAm = entry.pAm,
        precipitationPm = entry.pPm,
        precipitationDay = entry.pDay,
        maxPressureHpa = entry.maxHpa,
        minPressureHpa = entry.minHpa,
        pressure = PressureConverter.toPressure(entry.pressure)
    )

    /**
     * Builds the hourly rows for today and tomorrow from the point section, keeping one output row
     * for each input entry and in the same order.
     */
    private fun toHourlyWeatherForecasts(point: ForecastResponseBody.Point)
            : List<HourlyForecast>? {
        val sunriseHour = HourlyItem.HourlyDetail.SunriseHour

        val sunsetHour = HourlyItem.HourlyDetail.SunsetHour

        // A currentIndex that is not an integer aborts the whole hourly list. This makes
        // toTodayAndTomorrowWeatherForecastModel return null, so read fails.
        val currentIndex = point.currentIndex.toIntOrNull()
            ?: return null

        // Entries without a pressure value reuse the last pressure seen.
        var lastPressure: Pressure? = null

        // Each row's slot comes only from its position. With currentIndex 10, indices 0 to 9 are
        // PAST, 10 to 25 are TODAY and 26 onward are TOMORROW. If currentIndex is above 25, the
        // TODAY range is empty and every row from currentIndex on is TOMORROW.
        return point.entries.mapIndexed { index, entry ->
            val timeSlot = when (index) {
                in 0 until currentIndex -> TimeSlot.PAST
                in currentIndex..25 -> TimeSlot.TODAY
                else -> TimeSlot.TOMORROW
            }
            // mapIndexed runs in order, so lastPressure holds the most recent non-empty pressure
            // from earlier rows. Sunrise and sunset rows update it as well. Rows before the first
            // non-empty pressure get Pressure.Unknown.
            val pressure = if (entry.pressure.isNotEmpty()) {
                PressureConverter.toPressure(entry.pressure).also { lastPressure = it }
            } else {
                lastPressure ?: Pressure.Unknown
            }

            // A row with a sunrise value becomes the sunrise marker even if it also has a sunset
            // value. The full detail is built only when both are empty.
            val hour = when {
                entry.sr.isNotEmpty() -> sunriseHour
                entry.ss.isNotEmpty() -> sunsetHour
                else -> {
                    val weatherIcon = HourlyConverter.weatherIcon(entry.wh)
                    val temperature = entry.tp
                    // Humidity that does not parse as an integer, empty included, is shown as 0
                    // rather than dropping the row.
                    val humidity = entry.tr.toIntOrNull() ?: 0
                    val precipitation = entry.pp
                    val headCount = entry.hm
                    val cloudiness = HourlyConverter.cloudiness(entry.pr)
                    val precipitationProbability = WeatherRadarPinSortKeys.parseSortKey(entry.pc)
                    val windDirection = WindConverter.parseDirection(entry.wd)
                    // Wind strength follows the same rule as humidity: a value that is not an
                    // integer becomes 0.
                    val windStrength = entry.ws.toIntOrNull() ?: 0
                    val pressureHpa = entry.hpa
                    HourlyItem.HourlyDetail(
                        details = HourlyItem.HourlyDetail.Details(
                            weatherIcon = weatherIcon,
                            temperature = temperature,
                            humidityPercentageValue = humidity,
                            precipitation = precipitation,
                            headCount = headCount,
                            cloudiness = cloudiness,
                            precipitationProbability = precipitationProbability,
                            windDirection = windDirection,
                            windStrength = windStrength,
                            pressureHpa = pressureHpa,
                            pressure = pressure
                        )
                    )
                }
            }
            // Detail rows use their hour text, and an empty hh gives a null label. The sunrise and
            // sunset markers use the sunrise or sunset string itself as their label.
            val timeLabel = when(hour) {
                is HourlyItem.HourlyDetail -> entry.hh.takeIf { it.isNotEmpty() }
                sunriseHour -> entry.sr
                sunsetHour -> entry.ss
                else -> throw NoWhenBranchMatchedException()
            }
            HourlyForecast(
                timeLabel = timeLabel,
                timeSlot = timeSlot,
                hourlyItem = hour
            )
        }
    }

    /**
     * Returns null only when the today-and-tomorrow part fails. The two-week forecast and the
     * indexes are always built from whatever the body holds.
     */
    private fun toPointWeatherForecastPackageModel(body: ForecastResponseBody)
            : PointWeatherForecastPackageModel? {
        val todayAndTomorrowWeatherForecast = toTodayAndTomorrowWeatherForecastModel(body)
            ?: return null
        val twoWeekWeatherForecast =
            toTwoWeekWeatherForecastModel(body.fourteendays)
        val usefulInformationIndexes = toUsefulInformationIndexes(body.indexes)

        return PointWeatherForecastPackageModel(
            todayAndTomorrowWeatherForecast = todayAndTomorrowWeatherForecast,
            twoWeekWeatherForecast = twoWeekWeatherForecast,
            usefulInformationIndexes = usefulInformationIndexes
        )
    }

    private fun toTodayAndTomorrowWeatherForecastModel(
        body: ForecastResponseBody
    ) : TodayAndTomorrowForecast? {
        // Requires exactly two day entries: the first is treated as today and the second as
        // tomorrow. A body with one or three entries gives null instead of a partial model.
        if (body.days.entries.size != 2) {
            return null
        }
        val today = toDailyWeatherForecast(body.days.entries[0], DayType.TODAY)
        val tomorrow = toDailyWeatherForecast(body.days.entries[1], DayType.TOMORROW)
        // The hourly list is built after both days, and its null result also makes this whole
        // section null.
        val hourlyForecasts = toHourlyWeatherForecasts(body.point) ?: return null

        return TodayAndTomorrowForecast(
            today = today,
            tomorrow = tomorrow,
            hourlyForecasts = hourlyForecasts,
        )
    }

    /**
     * Produces one DailyForecast for each fourteen-day entry, with no check on how many entries
     * there are.
     */
    private fun toTwoWeekWeatherForecastModel(
        fourteendays: ForecastResponseBody.Fourteendays
    ) : TwoWeekWeatherForecast {

        // A day counts as a weather bulletin only when asf is exactly "1". Temperature text loses
        // its "℃" sign, so "12℃" becomes "12". The temperature list is kept only at exactly five
        // entries, and wind speed that is not an integer becomes 0.
        val dailyForecasts = fourteendays.entries.map { entry ->
            DailyForecast(
                dateLabel = entry.dt,
                dayOfWeek = entry.dy,
                isHoliday = entry.holy == "1",
                weatherIcon = WeatherIconConverter.fromCode(entry.wh),
                maxTemperature = entry.maxT,
                minTemperature = entry.minT,
                precipitation = entry.pDay,
                sunriseTime = entry.sr,
                sunsetTime = entry.ss,
                isWeatherBulletin = entry.asf == "1",
                weatherConditionDescription = WindConverter.parsePrecipitation(entry.acc),
                // Incomplete sets of weather or temperature entries are dropped.
                weatherEntries = entry.weatherEntries.mapNotNull { entry ->
                    val wh = entry.wh
                    // Entries with a null icon code are skipped before the count check. Five
                    // entries with one null icon keep four and are accepted, while four entries
                    // with one null icon leave three and give an empty list. A UV value that is
                    // not an integer becomes 0.
                    if (wh != null) {
                        WeatherEntry(
                            timeRange = entry.hh,
                            weatherIcon = WeatherIconConverter.fromCode(wh),
                            weatherText = entry.wt,
                            precipitation = entry.pp,
                            precipitationProbability = WeatherRadarPinSortKeys
                                .parseSortKey(entry.pc),
                            maxUvIndex = entry.`as`.toIntOrNull() ?: 0
                        )
                    } else {
                        null
                    }
                }.let { if (it.size == 4) it else emptyList() },
                temperatureEntries = entry.tempEntries.map { tempEntry ->
                    TemperatureEntry(
                        temperature = tempEntry.tp.replace("℃", ""),
                        humidity = tempEntry.hm,
                        windDirection = WindConverter.parseDirection(tempEntry.wd),
                        windSpeed = tempEntry.ws.toIntOrNull() ?: 0
                    )
                }.let { if (it.size == 5) it else emptyList() }
            )
        }

        // Wraps the per-day list as built, in the same order as the response.
        return TwoWeekWeatherForecast(dailyForecasts)
    }

    /**
     * Always returns 25 elements in this fixed order, one for each index type. An index without a
     * URL stays in its place as null rather than being removed, so each position always maps to
     * the same type.
     */
    private fun toUsefulInformationIndexes(
        indexes: ForecastResponseBody.Indexes
    ): List<UsefulInformationIndex?> {
        return listOf(
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.PARTICULATE_MATTER,
                rank = indexes.particulateMatter.rank,
                url = indexes.particulateMatter.url,
                telop = indexes.particulateMatter.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.POLLEN,
                rank = indexes.pollen.rank,
                url = indexes.pollen.url,
                telop = indexes.pollen.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.HEATSTROKE,
                rank = indexes.heatstroke.rank,
                url = indexes.heatstroke.url,
                telop = indexes.heatstroke.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.HEATSHOCK,
                rank = indexes.heatshock.rank,
                url = indexes.heatshock.url,
                telop = indexes.heatshock.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.CLOTH_DRIED,
                rank = indexes.clothDried.rank,
                url = indexes.clothDried.url,
                telop = indexes.clothDried.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.DRESS,
                rank = indexes.dress.rank,
                url = indexes.dress.url,
                telop = indexes.dress.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.ODEKAKE,
                rank = indexes.odekake.rank,
                url = indexes.odekake.url,
                telop = indexes.odekake.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.STARRY_SKY,
                rank = indexes.starrySky.rank,
                url = indexes.starrySky.url,
                telop = indexes.starrySky.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.UMBRELLA,
                rank = indexes.umbrella.rank,
                url = indexes.umbrella.url,
                telop = indexes.umbrella.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.UV_INDEX_RANKING,
                rank = indexes.uvIndexRanking.rank,
                url = indexes.uvIndexRanking.url,
                telop = indexes.uvIndexRanking.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.SELF_TEMP,
                rank = indexes.selfTemp.rank,
                url = indexes.selfTemp.url,
                telop = indexes.selfTemp.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.CARWASHING,
                rank = indexes.carwashing.rank,
                url = indexes.carwashing.url,
                telop = indexes.carwashing.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.SLEEP,
                rank = indexes.sleep.rank,
                url = indexes.sleep.url,
                telop = indexes.sleep.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.DISCOMFORT,
                rank = indexes.discomfort.rank,
                url = indexes.discomfort.url,
                telop = indexes.discomfort.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.SWEAT,
                rank = indexes.sweat.rank,
                url = indexes.sweat.url,
                telop = indexes.sweat.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.REIBO,
                rank = indexes.reibo.rank,
                url = indexes.reibo.url,
                telop = indexes.reibo.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.ICE_CREAM,
                rank = indexes.iceCream.rank,
                url = indexes.iceCream.url,
                telop = indexes.iceCream.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.BEER,
                rank = indexes.beer.rank,
                url = indexes.beer.url,
                telop = indexes.beer.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.MOSQUITO,
                rank = indexes.mosquito.rank,
                url = indexes.mosquito.url,
                telop = indexes.mosquito.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.FREEZING_WATER,
                rank = indexes.freezingWater.rank,
                url = indexes.freezingWater.url,
                telop = indexes.freezingWater.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.SKIN_DRIED,
                rank = indexes.skinDried.rank,
                url = indexes.skinDried.url,
                telop = indexes.skinDried.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.FROST,
                rank = indexes.frost.rank,
                url = indexes.frost.url,
                telop = indexes.frost.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.COUGH,
                rank = indexes.cough.rank,
                url = indexes.cough.url,
                telop = indexes.cough.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.DANBO,
                rank = indexes.danbo.rank,
                url = indexes.danbo.url,
                telop = indexes.danbo.telop
            ),
            createUsefulInformationIndexModel(
                indexes = indexes,
                indexType = IndexType.HOT_POT,
                rank = indexes.hotPot.rank,
                url = indexes.hotPot.url,
                telop = indexes.hotPot.telop
            )
        )
    }

    /**
     * Builds one index model from the rank, URL and telop picked by the caller.
     */
    private fun createUsefulInformationIndexModel(
        indexes: ForecastResponseBody.Indexes,
        indexType: IndexType,
        rank: String?,
        url: String?,
        telop: String?
    ): UsefulInformationIndex? {
        // A missing URL makes the whole index null, even when a rank and telop are present.
        if (url == null) {
            return null
        }
        // The rank is parsed as a base-10 integer. A null or non-numeric rank becomes 0, so "3"
        // gives 3 and "abc" gives 0. The level is then the first IndexLevel whose level equals
        // that number, and telop is passed on even when it is null.
        val rankValue = rank?.toIntOrNull(10) ?: 0
        // Ranks without a matching level fall back to ZERO.
        val indexLevel = IndexLevel.entries.firstOrNull { it.level == rankValue }
            ?: IndexLevel.ZERO
        return UsefulInformationIndex(
            indexLevel = indexLevel,
            indexType = indexType,
            url = url,
            telop = telop
        )
    }

    /**
     * Wraps both the network call and the conversion in runCatching. An exception thrown by
     * request, and a null result from the converters, each reach the caller as a failed Result
     * rather than a thrown exception.
     */
    override suspend fun read(pointId: Int): Result<PointWeatherForecastPackageModel> {
        return kotlin.runCatching {
            val responseBody =
                forecastDaysDataApi.request(pointId)
            // A null model means the days count was not 2 or currentIndex was not numeric. It is
            // turned into an IllegalStateException so that runCatching records it as a failure.
            toPointWeatherForecastPackageModel(responseBody)
                ?: throw IllegalStateException("Failed to convert to PointWeatherForecastPackageModel")
        }
    }
}
