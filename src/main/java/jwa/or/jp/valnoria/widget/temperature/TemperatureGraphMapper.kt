/*
 * Turns forecast entries into hourly graph rows, and copies the widget UI model to and from its
 * proto form. toHourlyTemperatures keeps only weather entries, normalizes their hour labels, takes
 * a window of up to 24 rows from the current hour, and flags the hottest and coldest rows. toProto
 * and toUiModel copy the same fields field by field. The two enum mappers translate the highlight
 * mode, and any proto value beyond the three named ones falls back to NONE.
 */
package jwa.or.jp.valnoria.widget.temperature

import app.ui.util.toBriefIconRes
import java.time.LocalTime
import jp.valnoria.widget.TemperatureType
import jp.valnoria.widget.WeatherWidgetData
import jp.valnoria.widget.WidgetWeatherData
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel

/**
 * Throws IllegalStateException when no weather entries remain after filtering, so callers must
 * handle that failure.
 */
internal fun List<TodayAndTomorrowWeatherForecastModel.HourlyModel>.toHourlyTemperatures(): List<HourlyTemperatureUiModel> {
    val currentHour = LocalTime.now().hour

    // ForecastType.Weatherを持つ要素のみをフィルタリングして、24時間分に正規化
    val normalizedForecasts = this.mapNotNull { hourlyModel ->
        val weatherForecast =
            (hourlyModel.forecastType as? TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather)?.model
        // Entries without a Weather forecast are dropped here, so the indexes below count only the
        // kept entries.
        weatherForecast?.let { hourlyModel to it }
    }.mapIndexed { index, (hourlyModel, weatherForecast) ->
        // 時刻を01-24の24時間で正規化
        val normalizedHour = (index + 1) % 24
        // The positional fallback label counts from 01: index 0 gives 01, index 23 gives 0 and so
        // 24, and index 24 gives 01 again.
        val displayHour = if (normalizedHour == 0) 24 else normalizedHour
        // Keeps the first two characters only when they parse as a number, so "09:00" becomes
        // "09". A null, empty or non-numeric start such as "9:" uses the positional label instead.
        val correctedTimeText = hourlyModel.time
            ?.takeIf { it.isNotEmpty() }
            ?.takeIf { it.take(2).toIntOrNull() != null }
            ?.take(2)
            ?: "%02d".format(displayHour)

        hourlyModel.copy(time = correctedTimeText) to weatherForecast
    }

    // 現在時刻以降の24時間分（最大）を取得
    val startIndex = normalizedForecasts.indexOfFirst {
        // Labels are compared as integers, so "09" matches hour 9. A "24" label never matches
        // because the hour is 0 to 23, and with no match the window starts at index 0.
        it.first.time?.toIntOrNull() == currentHour
    }.let { if (it < 0) 0 else it }

    // The window holds at most 24 rows: 30 entries starting at index 10 give indexes 10 until 30,
    // which is 20 rows.
    val endIndex = minOf(startIndex + 24, normalizedForecasts.size)
    val filteredForecasts = normalizedForecasts.subList(startIndex, endIndex)

    if (filteredForecasts.isEmpty()) {
        throw IllegalStateException("No temperature data available for the next 24 hours")
    }

    // 最高気温と最低気温を一度だけ計算
    val maxTemperature = filteredForecasts.maxByOrNull { it.second.temperature.toInt() }
    val minTemperature = filteredForecasts.minByOrNull { it.second.temperature.toInt() }

    return filteredForecasts.map { forecast ->
        val (hourlyModel, weatherForecast) = forecast
        HourlyTemperatureUiModel(
            timeText = hourlyModel.time.orEmpty(),
            temperature = weatherForecast.temperature.toInt(),
            weatherIconRes = weatherForecast.weatherType.toBriefIconRes(),
            highlightType = when (forecast) {
                // Max is tested first, so if every temperature is equal, the first row is both
                // extremes and gets MAX_TEMPERATURE while the rest get NONE.
                maxTemperature -> TemperatureDisplayMode.MAX_TEMPERATURE
                minTemperature -> TemperatureDisplayMode.MIN_TEMPERATURE
                else -> TemperatureDisplayMode.NONE
            }
        )
    }
}

private fun TemperatureDisplayMode.toProtoHighlightType() = when (this) {
    TemperatureDisplayMode.NONE -> TemperatureType.NONE
    TemperatureDisplayMode.MAX_TEMPERATURE -> TemperatureType.MAX_TEMPERATURE
    TemperatureDisplayMode.MIN_TEMPERATURE -> TemperatureType.MIN_TEMPERATURE
}

/**
 * Copies each field unchanged, so passing the result to toUiModel gives back an equal model.
 */
internal fun HourlyTemperatureGraphWidgetUiModel.toProto(): WeatherWidgetData =
    WeatherWidgetData.newBuilder()
        .setPointText(pointText)
        .setCurrentTemperature(currentTemperature)
        .addAllTemperatures(temperatures.map { it.toProtoTemperature() })
        .setGraphImagePath(graphImagePath)
        .setJisCode(jisCode)
        .setIsCurrentLocation(isCurrentLocation)
        .build()

private fun HourlyTemperatureUiModel.toProtoTemperature(): WidgetWeatherData =
    WidgetWeatherData.newBuilder()
        .setTimeText(timeText)
        .setTemperature(temperature)
        .setWeatherIconRes(weatherIconRes)
        .setHighlightType(highlightType.toProtoHighlightType())
        .build()

internal fun WeatherWidgetData.toUiModel() = HourlyTemperatureGraphWidgetUiModel(
    pointText = pointText,
    currentTemperature = currentTemperature,
    temperatures = temperaturesList.map { it.toUiTemperature() },
    graphImagePath = graphImagePath,
    jisCode = jisCode,
    isCurrentLocation = isCurrentLocation,
)

private fun WidgetWeatherData.toUiTemperature(): HourlyTemperatureUiModel =
    HourlyTemperatureUiModel(
        timeText = timeText,
        temperature = temperature,
        weatherIconRes = weatherIconRes,
        highlightType = highlightType.toHighlightType(),
    )

private fun TemperatureType.toHighlightType() = when (this) {
    TemperatureType.NONE -> TemperatureDisplayMode.NONE
    TemperatureType.MAX_TEMPERATURE -> TemperatureDisplayMode.MAX_TEMPERATURE
    TemperatureType.MIN_TEMPERATURE -> TemperatureDisplayMode.MIN_TEMPERATURE
    else -> TemperatureDisplayMode.NONE
}
