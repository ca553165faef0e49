/*
 * Builds the detailed observation model for one AMeDAS point from three image URLs and one
 * lived-data API response. The ten-minute and hourly rows are grouped by their date label into
 * sections, with the newest day first. A day-1 label is placed ahead of days 28 to 31 when the two
 * are compared. The recent reading and the day's extremes are mapped by their own helpers. Any
 * exception from the data source, the API or the mapping ends as a failed Result instead of being
 * thrown.
 */
package jwa.or.jp.valnoria.others.data.repository.weatherforecast

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.infra.datasource.ImageUrlDataSource
import jwa.or.jp.valnoria.others.model.api.each.TenkijpLivedDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpLivedData
import app.weather.model.AmedasPointModel
import app.weather.model.AreaType
import app.weather.model.PrefectureType
import app.daylight.AmedasDetailWeatherForecastModel
import app.daylight.WindDirectionType
import jwa.or.jp.valnoria.others.model.repository.weatherforecast.WeatherForecastRepository

@StabilityInferred(parameters = 0)
class AmedasDetailWeatherForecastRepositoryImpl(
    private val imageUrlDataSource: ImageUrlDataSource,
    private val tenkijpLivedDataApi: TenkijpLivedDataApi
): WeatherForecastRepository {
    companion object {
        /**
         * These are the day numbers that can end a month. The comparators use them so that day 1
         * is placed before any of them when the two are compared directly.
         */
        private val SPECIAL_CODES = setOf(28, 29, 30, 31)
    }

    /**
     * 「30日」などの日付表記から数値を抽出する
     * 例: "30日" -> 30, "1日" -> 1, "不明" -> 0
     */
    private fun parseDayNumber(label: String): Int {
        // If the label has no "日", substringBefore returns the whole label, so a bare "30" still
        // gives 30. Labels that parse to 0 sort after every positive day in the descending order.
        return label.substringBefore("日").toIntOrNull() ?: 0
    }

    /**
     * Sorts by day number, largest first; o2 is parsed before o1 to get descending order. Day 1
     * comes before a month's last days, so labels 1, 30, 31 sort as 1, 31, 30.
     */
    private inner class DayComparator : Comparator<AmedasDetailWeatherForecastModel.ObservationSectionModel> {
        override fun compare(o1: AmedasDetailWeatherForecastModel.ObservationSectionModel, o2: AmedasDetailWeatherForecastModel.ObservationSectionModel): Int {
            val dayA = parseDayNumber(o2.day)
            val dayB = parseDayNumber(o1.day)
            // For example, o1 labelled "1日" and o2 labelled "30日" returns -1, so day 1 comes
            // first.
            if (dayB == 1 && dayA in SPECIAL_CODES) return -1
            if (dayA == 1 && dayB in SPECIAL_CODES) return 1
            // Swapped operands give descending order: o1=15 and o2=20 gives 20.compareTo(15)=1, so
            // the section for day 20 comes first.
            return dayA.compareTo(dayB)
        }
    }

    /**
     * windDirection stays null here; only the recent observation sets a direction text.
     */
    private fun toObservation(data: TenkijpLivedData.ObservationData): AmedasDetailWeatherForecastModel.ObservationModel {
        return AmedasDetailWeatherForecastModel.ObservationModel(
            time = data.hour,
            temperature = data.temp,
            windDirection = null,
            windDirectionType = WindDirectionType.fromIdentifier(data.windVectorIconSuffix),
            windSpeed = data.windSpeed,
            daylightHours = data.hourOfSunlight,
            precipitation = data.precipitation,
            precipitationRank = AmedasDetailWeatherForecastModel.PrecipitationRank.fromValue(data.precipitationRank)
        )
    }

    /**
     * This builds the same fields as toObservation but keeps windDirectionText. Its result becomes
     * latestObservation.
     */
    private fun toRecentObservation(data: TenkijpLivedData.RecentData): AmedasDetailWeatherForecastModel.ObservationModel {
        return AmedasDetailWeatherForecastModel.ObservationModel(
            time = data.hour,
            temperature = data.temp,
            windDirection = data.windDirectionText,
            windDirectionType = WindDirectionType.fromIdentifier(data.windVectorIconSuffix),
            windSpeed = data.windSpeed,
            daylightHours = data.hourOfSunlight,
            precipitation = data.precipitation,
            precipitationRank = AmedasDetailWeatherForecastModel.PrecipitationRank.fromValue(data.precipitationRank)
        )
    }

    /**
     * Each extreme value is kept together with the time it was recorded.
     */
    private fun toExtreme(extreme: TenkijpLivedData.Extreme): AmedasDetailWeatherForecastModel.RecordModel {
        return AmedasDetailWeatherForecastModel.RecordModel(
            maximumTemperature = AmedasDetailWeatherForecastModel.RecordModel.TemperatureModel(
                value = extreme.maxTemp,
                recordTime = extreme.maxTempTime
            ),
            minimumTemperature = AmedasDetailWeatherForecastModel.RecordModel.TemperatureModel(
                value = extreme.minTemp,
                recordTime = extreme.minTempTime
            ),
        )
    }

    // runCatching でAPI呼び出しをラップし、Result を返す
    override suspend fun read(
        area: AreaType,
        prefecture: PrefectureType,
        amedasPointModel: AmedasPointModel
    ): Result<AmedasDetailWeatherForecastModel> = runCatching {
        // These three lookups run before the API request. If any of them throws, runCatching stops
        // read there and returns a failure.
        val imageBaseUrl: String = imageUrlDataSource.getBaseUrl()
        val amedasTopImageUrl: String = imageUrlDataSource.getAreaImageUrl(area.id)
        val amedasFullImageUrl: String = imageUrlDataSource.getPrefectureImageUrl(prefecture.id)
        val tenkijpLivedData = tenkijpLivedDataApi.request(amedasPointModel)
        // groupBy keeps the order in which each date first appears and the order of rows within a
        // day. The sort reorders only the sections, never the observations inside a section.
        val weatherForecastFullViewDays: List<AmedasDetailWeatherForecastModel.ObservationSectionModel> = tenkijpLivedData
            .tenMinuteDataList
            .groupBy { it.date } // 日ごとにグルーピング
            .map { (date, items) -> // groupingが生成したマップを日付ごとにループで回す
                AmedasDetailWeatherForecastModel.ObservationSectionModel(
                    day = date,
                    observations = items.map { apiData -> toObservation(apiData) }
                )
            }
            .sortedWith(this@AmedasDetailWeatherForecastRepositoryImpl.DayComparator())
        // Hourly rows use the same toObservation mapping as the ten-minute rows. The inline
        // comparator orders days the same way DayComparator does.
        val weatherForecastRangeViewDays: List<AmedasDetailWeatherForecastModel.ObservationSectionModel> = tenkijpLivedData
            .oneHourDataList
            .groupBy { it.date } // 日ごとにグルーピング
            .map { (date, items) -> // groupingが生成したマップを日付ごとにループで回す
                AmedasDetailWeatherForecastModel.ObservationSectionModel(
                    day = date,
                    observations = items.map { apiData -> toObservation(apiData) }
                )
            }
            .sortedWith { o1, o2 ->
                val day1 = parseDayNumber(o1.day)
                val day2 = parseDayNumber(o2.day)

                // With day1=31 and day2=1, case B returns 1, so day 1 sorts first. With day1=5 and
                // day2=12, the result is 7, so day 12 sorts first.
                when {
                    // ケースA: 1日は特別コード(28-31)の日付よりも「前（昇順）」に来る
                    day1 == 1 && day2 in SPECIAL_CODES -> -1

                    // ケースB: 特別コード(28-31)の日付は1日よりも「後（降順）」
                    day1 in SPECIAL_CODES && day2 == 1 -> 1

                    // それ以外は通常の降順（大きい数値が先頭）
                    else -> day2 - day1
                }
            }
        // The labelled return makes this model the success value of the Result.
        return@runCatching AmedasDetailWeatherForecastModel(
            japanThumbnail = imageBaseUrl,
            regionThumbnail = amedasTopImageUrl,
            prefectureThumbnail = amedasFullImageUrl,
            observationDayTime = tenkijpLivedData.property.publishedDatetimeText,
            latestObservation = toRecentObservation(tenkijpLivedData.recentData),
            tenMinuteObservationSections = weatherForecastFullViewDays,
            hourlyObservationSections = weatherForecastRangeViewDays,
            todayRecord = toExtreme(tenkijpLivedData.extreme),
        )
    }
}
