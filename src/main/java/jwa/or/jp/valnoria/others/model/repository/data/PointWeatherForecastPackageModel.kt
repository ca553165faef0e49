/*
 * Bundles a point's forecasts: today and tomorrow, two weeks, useful-information indexes, point
 * identity and creation time.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import java.time.LocalDateTime

data class PointWeatherForecastPackageModel(
    val createdAt: LocalDateTime,
    val todayAndTomorrow: TodayAndTomorrowWeatherForecastModel,
    val twoWeek: TwoWeekWeatherForecastModel,
    val usefulInformationIndexes: List<UsefulInformationIndexModel>,
    val property: PointWeatherForecastPropertyModel,
)
