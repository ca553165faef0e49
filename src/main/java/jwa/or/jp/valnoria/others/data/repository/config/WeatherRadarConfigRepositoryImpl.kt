/*
 * Converts between the map type stored through the DAO and the radar config's display type,
 * one-to-one in both directions. read finds the stored entity and wraps its converted type in a
 * config model. update converts the model's type back and upserts an entity. Both return a failed
 * Result instead of throwing when the DAO call throws.
 */
package jwa.or.jp.valnoria.others.data.repository.config

import jwa.or.jp.valnoria.others.model.db.room.maptype.MapType
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeDao
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeEntity
import app.theme.WeatherRadarConfigModel
import app.theme.WeatherRadarConfigModel.MapDisplayType
import jwa.or.jp.valnoria.others.model.repository.maptype.MapTypeRepository2

/**
 * [WeatherRadarConfigRepositoryImpl] は [MapTypeDao] を利用して
 * ローカル DB (Room) の天気レーダー設定を読み出し / 更新します。
 * 通信・サブスクの判断など外部依存は無いため mapTypeDao のみを受け取ります。
 */
class WeatherRadarConfigRepositoryImpl(
    private val mapTypeDao: MapTypeDao
) : MapTypeRepository2 {
    /**
     * This when has no else branch, so it must cover every MapType constant. A new MapType
     * constant stops it compiling until a mapping is added, which keeps the two enums in step.
     */
    private fun MapType.toRadarMapType(): MapDisplayType = when (this) {
        MapType.NONE -> MapDisplayType.NONE
        MapType.NORMAL -> MapDisplayType.NORMAL
        MapType.LIGHT -> MapDisplayType.LIGHT
        MapType.DARK -> MapDisplayType.DARK
        MapType.SATELLITE1 -> MapDisplayType.SATELLITE1
        MapType.SATELLITE2 -> MapDisplayType.SATELLITE2
        MapType.TERRAIN -> MapDisplayType.TERRAIN
    }

    /**
     * Inverse of toRadarMapType: converting any display type here and back returns the same
     * constant, e.g. TERRAIN to TERRAIN and back to TERRAIN.
     */
    private fun MapDisplayType.toMapType(): MapType = when (this) {
        MapDisplayType.NONE -> MapType.NONE
        MapDisplayType.NORMAL -> MapType.NORMAL
        MapDisplayType.LIGHT -> MapType.LIGHT
        MapDisplayType.DARK -> MapType.DARK
        MapDisplayType.SATELLITE1 -> MapType.SATELLITE1
        MapDisplayType.SATELLITE2 -> MapType.SATELLITE2
        MapDisplayType.TERRAIN -> MapType.TERRAIN
    }

    override suspend fun read(): Result<WeatherRadarConfigModel> {
        return kotlin.runCatching {
            // find's result is used directly, with no null check or default. Anything it throws
            // becomes a failed Result.
            mapTypeDao.find().let {
                WeatherRadarConfigModel(
                    mapDisplayType = it.mapType.toRadarMapType()
                )
            }
        }

    }

    override suspend fun update(weatherRadarConfigModel: WeatherRadarConfigModel): Result<Unit> {
        return kotlin.runCatching {
            // Only mapType is passed to the entity, so any other entity fields take their
            // constructor defaults.
            mapTypeDao.upsert(
                MapTypeEntity(
                    mapType = weatherRadarConfigModel.mapDisplayType.toMapType()
                )
            )
        }
    }
}
