/*
 * Reads and writes a forecast point's card type through the DAO, keyed by point id. read fails
 * when no point matches the id or when the stored type id matches no member of
 * WeatherForecastCardType.all, and both cases come back as a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.forecast

import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV3
import unnamed.WeatherForecastCardType
import unnamed.WeatherForecastCardTypeRepository

class WeatherForecastCardTypeRepositoryImpl(
    private val forecastPointDao: ForecastPointDaoV3
) : WeatherForecastCardTypeRepository {
    override suspend fun read(id: String): Result<WeatherForecastCardType> = runCatching {
        val typeId = forecastPointDao.findWeatherForecastCardTypeById(id)
            ?: error("forecast point not found: id=$id")

        WeatherForecastCardType.all.find { it.id == typeId }
            ?: error("unknown weatherForecastCardType: $typeId")
    }

    override suspend fun update(id: String, type: WeatherForecastCardType): Result<Unit> =
        runCatching {
            // Only the type's id is stored, which read later matches against
            // WeatherForecastCardType.all.
            forecastPointDao.updateWeatherForecastCardTypeById(id, type.id)
        }
}
