package jwa.or.jp.valnoria.others.model.repository.maptype

import app.theme.WeatherRadarConfigModel

/**
 * The map shown under the weather radar.
 */
interface MapTypeRepository2 {
    suspend fun read(): Result<WeatherRadarConfigModel>

    suspend fun update(weatherRadarConfigModel: WeatherRadarConfigModel): Result<Unit>
}
