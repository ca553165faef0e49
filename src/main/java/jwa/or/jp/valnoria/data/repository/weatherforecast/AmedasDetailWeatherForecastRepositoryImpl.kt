/*
 * Builds the AMeDAS detail model for one point by reading three radar image URLs from the local
 * image URL source, then fetching the observation payload from the API and mapping it into domain
 * types. Ten-minute and hourly observations are grouped by their day text into DailyData lists and
 * sorted newest day first. In that sort, day 1 counts as newer than any day from 28 to 31. An
 * exception from either source or from the mapping becomes a failed Result from read instead of
 * being thrown.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast

import jwa.or.jp.valnoria.data.api.each.TenkijpLivedDataApi
import jwa.or.jp.valnoria.data.apidata.TenkijpLivedData
import jwa.or.jp.valnoria.data.datasource.local.db.ImageUrlDataSource
import jwa.or.jp.valnoria.domain_model.location.PrefectureType
import unnamed.AmedasDetailWeatherForecast
import unnamed.AmedasDetailWeatherForecastRepository
import unnamed.AmedasObservation
import unnamed.AmedasPoint
import unnamed.AreaCode
import unnamed.DailyData
import unnamed.PrecipitationRank
import unnamed.TemperatureExtremes
import unnamed.TemperatureRecord
import unnamed.WindVector

class AmedasDetailWeatherForecastRepositoryImpl (
    private val imageUrlDataSource: ImageUrlDataSource,
    private val tenkijpLivedDataApi: TenkijpLivedDataApi
) : AmedasDetailWeatherForecastRepository {
    override suspend fun read(amedasCode: AreaCode, prefectureType: PrefectureType, detailAmedasArea: AmedasPoint) = runCatching {
        val radarJapanImageUrl = imageUrlDataSource.getRadarJapanImageUrl()
        val radarAreaImageUrl = imageUrlDataSource.getRadarAreaImageUrl(amedasCode.value)
        val radarPrefectureImageUrl = imageUrlDataSource.getRadarPrefectureImageUrl(prefectureType.id)
        // The API is called only after all three URL lookups succeed. If any lookup throws, no
        // request is made.
        val data = tenkijpLivedDataApi.request(detailAmedasArea)

        // groupBy keeps the order in which dates first appear and the order of entries within each
        // date, so the sort that follows reorders whole days only.
        AmedasDetailWeatherForecast(
            radarJapanImageUrl = radarJapanImageUrl,
            radarAreaImageUrl = radarAreaImageUrl,
            radarPrefectureImageUrl = radarPrefectureImageUrl,
            publishedDatetimeText = data.property.publishedDatetimeText,
            recent24HourData = data.recentData.toObservationModel(),
            observationDataList = data.tenMinuteDataList
                .groupBy { it.date }
                .map { (date, dateObservation) ->
                    DailyData(date, dateObservation.map { it.toObservationModel() })
                }.sortedWith { a, b -> compareByDay(a, b) },
            observationDataList1Hour = data.oneHourDataList
                .groupBy { it.date }
                .map { (date, dateObservation) ->
                    DailyData(date, dateObservation.map { it.toObservationModel() })
                }.sortedWith { a, b -> compareByDay(a, b) },
            extremeValue = data.extreme.toRecordModel()
        )
    }

    /**
     * 月最終日～月初1日を日付リストの先頭に持ってくる
     */
    private fun compareByDay(
        a: DailyData<List<AmedasObservation>>,
        b:DailyData<List<AmedasObservation>> ,
    ): Int {
        // Day numbers come from text such as "31日", which gives 31. Text that can't be parsed
        // gives 0, so that day sorts last.
        val dayA = a.date.toDayNumber()
        val dayB = b.date.toDayNumber()
        // Handles a month rollover. For a = 1日 and b = 31日 this returns -1, which puts the 1st
        // ahead of the previous month's last day.
        if ((dayA == 1) && (dayB in MONTH_END_DAYS)) {
            return -1 // 降順
        }
        if ((dayB == 1) && (dayA in MONTH_END_DAYS)) {
            return 1
        }
        // In every other case days sort in descending order. For a = 15 and b = 14 the result is
        // -1, so 15 comes first.
        return dayB - dayA // 降順
    }

    /**
     * removeSuffix leaves the string unchanged when it lacks the suffix, so a bare "7" still
     * parses as 7.
     */
    private fun String.toDayNumber() = this.removeSuffix("日").toIntOrNull() ?: 0


    private fun TenkijpLivedData.RecentData.toObservationModel() = AmedasObservation(
        observationTime = hour,
        temperature = temp,
        windDirection = windDirectionText,
        windVector = WindVector.fromIconSuffix(windVectorIconSuffix),
        windSpeed = windSpeed,
        sunHour = hourOfSunlight,
        precipitation = precipitation,
        precipitationRank = PrecipitationRank.fromCode(precipitationRank),
    )

    /**
     * The observation rows carry no wind direction text, so windDirection is left null here,
     * unlike the recent-data mapping.
     */
    private fun TenkijpLivedData.ObservationData.toObservationModel() = AmedasObservation(
        observationTime = hour,
        temperature = temp,
        windDirection = null,
        windVector = WindVector.fromIconSuffix(windVectorIconSuffix),
        windSpeed = windSpeed,
        sunHour = hourOfSunlight,
        precipitation = precipitation,
        precipitationRank = PrecipitationRank.fromCode(precipitationRank),
    )

    private fun TenkijpLivedData.Extreme.toRecordModel() = TemperatureExtremes(
        maxTemperature = TemperatureRecord(maxTemp, maxTempTime),
        minTemperature = TemperatureRecord(minTemp, minTempTime),
    )

    companion object {
        // Any of these days is treated as a possible last day of a month when it is compared
        // against day 1.
        private val MONTH_END_DAYS = setOf(28, 29, 30, 31)
    }
}
