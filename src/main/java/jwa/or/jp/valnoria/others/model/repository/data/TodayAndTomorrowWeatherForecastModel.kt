/*
 * Holds a two-day weather forecast as immutable data: one daily summary each for today and
 * tomorrow, plus a flat list of hourly entries. Each hourly entry is a sunrise marker, a sunset
 * marker or a weather reading, told apart by the sealed ForecastType, so code reading the list
 * must handle all three cases. Daily and hourly entries each have their own ForecastDateType enum,
 * and only the hourly one allows PAST.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.AirPressureImpactType
import jwa.or.jp.valnoria.others.model.data.PrecipitationType
import app.daylight.DayPeriods
import app.daylight.WindDirectionType

data class TodayAndTomorrowWeatherForecastModel(
    val today: DailyModel,
    val tomorrow: DailyModel,
    val hours: List<HourlyModel>,
) {
    data class DailyModel(
        val forecastDateType: ForecastDateType,
        val day: String,
        val dayOfTheWeek: String,
        val isNationalHoliday: Boolean,
        val solarTerm: String,
        // 天気の種類
        val weatherType: DayPeriods.DayPeriod,
        val weatherMessage: String,
        // 最高気温
        val maximumTemp: TemperatureModel,
        // 最低気温
        val minimumTemp: TemperatureModel,
        // 降水確率 (午前)
        val chanceOfRainAm: String,
        // 降水確率　(午後)
        val chanceOfRainPm: String,
        // 平均降水確率
        val chanceOfRainDay: String,
        // 最大気圧の値
        val maximumAirPressure: String,
        // 最小気圧の値
        val minimumAirPressure: String,
        // 気圧の変化度合い
        val airPressureImpactType: AirPressureImpactType,
    ) {
        enum class ForecastDateType {
            TODAY, // 本日
            TOMORROW // 明日
        }

        /**
         * Both value and difference are kept as String, so any comparison or arithmetic needs
         * parsing first.
         */
        data class TemperatureModel(
            // 気温の値
            val value: String,
            // 気温の差分
            val difference: String,
        )
    }

    /**
     * time is nullable, so an entry may carry no time text at all.
     */
    data class HourlyModel(
        val time: String?,
        val forecastDateType: ForecastDateType,
        val forecastType: ForecastType,
    ) {
        /**
         * Distinct from DailyModel.ForecastDateType despite the shared TODAY and TOMORROW names,
         * so values must be mapped, not assigned, between the two.
         */
        enum class ForecastDateType {
            PAST, // 過去
            TODAY, // 本日
            TOMORROW // 明日
        }

        /**
         * A when over this sealed class is exhaustive with its three subclasses, and only Weather
         * carries data.
         */
        sealed class ForecastType {
            data object Sunrise : ForecastType()
            data object Sunset : ForecastType()
            data class Weather(val model: WeatherForecastModel) : ForecastType()

            data class WeatherForecastModel(
                // お天気
                val weatherType: DayPeriods.PointPeriod,
                // 気温
                val temperature: String,
                // 気温ランク
                val temperatureRank: Int,
                // 降水確率
                val chanceOfRain: String,
                // 湿度
                val humidity: String,
                // 降り方
                val precipitationType: PrecipitationType,
                // 降水量
                val precipitation: String,
                // 風向
                val windDirectionType: WindDirectionType,
                // 風速
                val windSpeed: Int,
                // 気圧
                val airPressure: String,
                // 気圧の変化度合い
                val airPressureImpactType: AirPressureImpactType,
            )
        }
    }
}
