package jwa.or.jp.valnoria.others.model.repository.data

import app.daylight.DayPeriods.DayPeriod
import app.daylight.WindDirectionType
import java.util.UUID

data class TwoWeekWeatherForecastModel(
    val days: List<DailyModel>
) {
    /**
     * Each instance gets a fresh random id unless one is passed, so two days built from identical
     * values are never equal, while copy() keeps the id.
     */
    data class DailyModel(
        val id: String = UUID.randomUUID().toString(),
        val day: String,
        val dayOfTheWeek: String,
        val isNationalHoliday: Boolean,
        val weatherType: DayPeriod,
        val maximumTemperature: String,
        val minimumTemperature: String,
        val precipitationChance: String,
        val sunrise: String,
        val sunset: String,
        val needsDisplaySnowfallAmount: Boolean,
        val forecastAccuracyType: ForecastAccuracyType,
        val hourlyWeathers: List<HourlyWeatherModel>,
        val hourlyTemperatures: List<HourlyTemperatureModel>
    )

    /**
     * Same random-id rule as DailyModel.
     */
    data class HourlyWeatherModel(
        val id: String = UUID.randomUUID().toString(),
        val time: String,
        val weatherType: DayPeriod,
        val weather: String,
        val precipitationChance: String,
        val precipitationAmount: String,
        val snowfallAmount: Int
    )

    /**
     * Same random-id rule as DailyModel.
     */
    data class HourlyTemperatureModel(
        val id: String = UUID.randomUUID().toString(),
        val temperature: String,
        val humidity: String,
        val windDirectionType: WindDirectionType,
        val windSpeed: Int
    )
}
