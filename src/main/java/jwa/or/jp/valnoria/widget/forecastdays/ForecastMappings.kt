/*
 * Converts a point forecast between three forms: the repository's package model, the widget's UI
 * model, and the PointForecast protobuf message. packageToForecast builds display strings from the
 * repository data. forecastToProto and protoToForecast copy the same fields back and forth, so a
 * round trip keeps the point, the JIS code and the entries in order.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jp.valnoria.widget.ForecastEntry
import jp.valnoria.widget.PointForecast
import app.ui.util.toDetailedIconRes

/**
 * Entries are mapped one by one in list order, so the message keeps the UI model's order and
 * count.
 */
fun ForecastDaysWidgetUiModel.forecastToProto(): PointForecast =
    PointForecast.newBuilder()
        .setPointText(pointText)
        .setJisCode(jisCode)
        .addAllEntries(entries.map { entryToProto(it) })
        .build()

private fun entryToProto(entry: ForecastWidgetEntry): ForecastEntry =
    ForecastEntry.newBuilder()
        .setDateText(entry.dateText)
        .setWeatherIconResId(entry.weatherIconResId)
        .setMaxTemp(entry.maxTemp)
        .setMinTemp(entry.minTemp)
        .setPrecipitation(entry.precipitation)
        .build()

/**
 * This is the inverse of entryToProto and copies the same five fields, with no further formatting.
 */
private fun protoToEntry(entry: ForecastEntry): ForecastWidgetEntry =
    ForecastWidgetEntry(
        dateText = entry.dateText,
        weatherIconResId = entry.weatherIconResId,
        maxTemp = entry.maxTemp,
        minTemp = entry.minTemp,
        precipitation = entry.precipitation,
    )

/**
 * Today and tomorrow come first, from todayAndTomorrow, followed by every day in twoWeek. For
 * example, day 5, weekday "Mon", high 23 and rain chance 40 become "5(Mon)", "23℃" and "40%".
 */
fun PointWeatherForecastPackageModel.packageToForecast(): ForecastDaysWidgetUiModel {
    val todayAndTomorrow = todayAndTomorrow
    val todayTomorrowEntries = listOf(todayAndTomorrow.today, todayAndTomorrow.tomorrow).map { day ->
        ForecastWidgetEntry(
            dateText = "${day.day}(${day.dayOfTheWeek})",
            weatherIconResId = day.weatherType.toDetailedIconRes(),
            maxTemp = "${day.maximumTemp.value}℃",
            minTemp = "${day.minimumTemp.value}℃",
            precipitation = "${day.chanceOfRainDay}%",
        )
    }
    // Two-week days read plain fields (maximumTemperature, precipitationChance) instead of the
    // .value wrappers used for today and tomorrow.
    val weekEntries = twoWeek.days.map { day ->
        ForecastWidgetEntry(
            dateText = "${day.day}(${day.dayOfTheWeek})",
            weatherIconResId = day.weatherType.toDetailedIconRes(),
            maxTemp = "${day.maximumTemperature}℃",
            minTemp = "${day.minimumTemperature}℃",
            precipitation = "${day.precipitationChance}%",
        )
    }
    return ForecastDaysWidgetUiModel(
        pointText = property.jisName,
        jisCode = property.jisCode.toInt(),
        entries = todayTomorrowEntries + weekEntries,
    )
}

/**
 * The icon resource id comes back as the stored integer, so it must still match the app's
 * resources.
 */
fun PointForecast.protoToForecast(): ForecastDaysWidgetUiModel =
    ForecastDaysWidgetUiModel(
        pointText = pointText,
        jisCode = jisCode,
        entries = entriesList.map { protoToEntry(it) },
    )
