/*
 * Persists the weather radar's map display type (default, plane or satellite) through MapTypeDao.
 * The entity holds a raw selectedMapType value. read passes it through MapType.from and then maps
 * it to MapDisplayType, while update maps back to MapType and stores its value. Any exception
 * thrown by find, MapType.from or upsert is caught by runCatching and returned as a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.config

import jwa.or.jp.valnoria.data.db.room.maptype.MapType
import jwa.or.jp.valnoria.data.db.room.maptype.MapTypeDao
import jwa.or.jp.valnoria.data.db.room.maptype.MapTypeEntity
import unnamed.MapDisplayType
import unnamed.WeatherRadarConfig
import unnamed.WeatherRadarConfigRepository

class WeatherRadarConfigRepositoryImpl(
    private val mapTypeDao: MapTypeDao,
) : WeatherRadarConfigRepository {

    override suspend fun read(): Result<WeatherRadarConfig> = runCatching {
        val mapTypeEntity = mapTypeDao.find()
        WeatherRadarConfig(
            mapDisplayType = MapType.from(mapTypeEntity.selectedMapType).toMapDisplayType(),
        )
    }

    override suspend fun update(config: WeatherRadarConfig): Result<Unit> = runCatching {
        // Only MapType.value is stored, which is the same form read turns back into a MapType
        // through MapType.from.
        mapTypeDao.upsert(
            MapTypeEntity(
                selectedMapType = config.mapDisplayType.toMapType().value,
            ),
        )
    }

    /**
     * This mapping and toMapType are exhaustive one-to-one inverses, so a saved display type reads
     * back as the same constant.
     */
    private fun MapType.toMapDisplayType(): MapDisplayType {
        return when (this) {
            MapType.DEFAULT -> MapDisplayType.DEFAULT
            MapType.PLANE -> MapDisplayType.PLANE
            MapType.SATELLITE -> MapDisplayType.SATELLITE
        }
    }

    private fun MapDisplayType.toMapType(): MapType {
        return when (this) {
            MapDisplayType.DEFAULT -> MapType.DEFAULT
            MapDisplayType.PLANE -> MapType.PLANE
            MapDisplayType.SATELLITE -> MapType.SATELLITE
        }
    }
}
