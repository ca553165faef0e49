package jwa.or.jp.valnoria.others.model.repository.weatherforecast

import app.weather.model.AmedasPointModel
import app.daylight.AmedasDetailWeatherForecastModel

/**
 * Weather forecasts.
 */
interface WeatherForecastRepository {
    suspend fun read(area: AreaModel, prefecture: PrefectureModel, amedasPointModel: AmedasPointModel): Result<AmedasDetailWeatherForecastModel>
}
