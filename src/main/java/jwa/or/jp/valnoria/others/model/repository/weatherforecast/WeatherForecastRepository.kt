/*
 * One suspending read takes an area, a prefecture and an AMeDAS point together and returns their
 * detailed forecast in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.weatherforecast

import app.weather.model.AmedasPointModel
import app.weather.model.AreaType
import app.weather.model.PrefectureType
import app.daylight.AmedasDetailWeatherForecastModel

/**
 * Weather forecasts.
 */
interface WeatherForecastRepository {
    suspend fun read(area: AreaType, prefecture: PrefectureType, amedasPointModel: AmedasPointModel): Result<AmedasDetailWeatherForecastModel>
}
