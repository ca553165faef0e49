/*
 * Stores map pins in a Room database and converts between domain pins and entities, keeping each
 * entity's orderNumber as a 0-based sequence. create appends a pin at the highest stored number
 * plus one. delete and the list update renumber rows by position and write only the rows whose
 * number changed. Each write runs inside db.withTransaction, so the reads and updates it makes
 * happen together, and every operation reports failures as a Result via runCatching.
 */
package jwa.or.jp.valnoria.data.repository.weathreradar

import androidx.room.withTransaction

import com.adjust.sdk.sig.r3

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.data.db.room.weatherradarcustompin.WeatherRadarCustomPinDao
import jwa.or.jp.valnoria.data.db.room.weatherradarcustompin.WeatherRadarCustomPinEntity

import unnamed.WeatherRadarColorType
import unnamed.WeatherRadarCustomPin
import unnamed.WeatherRadarCustomPinRepository
import unnamed.WeatherRadarLatLng
import unnamed.WeatherRadarPinType
import unnamed.WeatherRadarShapeType
import unnamed.WeatherRadarSizeType

class WeatherRadarCustomPinRepositoryImpl(
    private val db: MyRoomDatabase,
    private val weatherRadarCustomPinDao: WeatherRadarCustomPinDao
) : WeatherRadarCustomPinRepository {
    private suspend fun nextOrderNumber(): Int {
        // A null maximum means the table is empty, so the first pin gets 0; a maximum of 4 gives
        // 5.
        return weatherRadarCustomPinDao.getMaxOrderNumber()?.plus(1) ?: 0
    }

    private fun toDomain(
        entity: WeatherRadarCustomPinEntity
    ): WeatherRadarCustomPin {
        return WeatherRadarCustomPin(
            id = entity.id,
            name = entity.name,
            latLng = WeatherRadarLatLng(entity.latitude, entity.longitude),
            municipalityID = entity.municipalityID,
            type = WeatherRadarPinType.entries.find { it.code == entity.iconType } ?: WeatherRadarPinType.DEFAULT,
            color = WeatherRadarColorType.entries.find { it.code == entity.colorType } ?: WeatherRadarColorType.DEFAULT,
            shape = WeatherRadarShapeType.entries.find { it.code == entity.shapeType } ?: WeatherRadarShapeType.DEFAULT,
            size = WeatherRadarSizeType.entries.find { it.code == entity.sizeType } ?: WeatherRadarSizeType.DEFAULT,
            visible = entity.isVisible,
        )
    }

    /**
     * The caller supplies the order: the next free number on create, or the stored number on
     * update.
     */
    private fun toEntity(customPin: WeatherRadarCustomPin, orderNumber: Int): WeatherRadarCustomPinEntity {
        return WeatherRadarCustomPinEntity(
            id = customPin.id,
            name = customPin.name,
            latitude = customPin.latLng.latitude,
            longitude = customPin.latLng.longitude,
            municipalityID = customPin.municipalityID,
            iconType = customPin.type.code,
            colorType = customPin.color.code,
            shapeType = customPin.shape.code,
            sizeType = customPin.size.code,
            isVisible = customPin.visible,
            orderNumber = orderNumber,
        )
    }

    override suspend fun create(customPin: WeatherRadarCustomPin): Result<Unit> = runCatching {
        db.withTransaction {
            // The maximum is read inside the same transaction as the insert.
            weatherRadarCustomPinDao.insert(toEntity(customPin, nextOrderNumber()))
        }
    }

    override suspend fun delete(customPin: WeatherRadarCustomPin): Result<Unit> = runCatching {
        db.withTransaction {
            weatherRadarCustomPinDao.deleteById(customPin.id)
            // Renumbering closes the gap by position in findAll, so deleting the middle pin of
            // rows 0, 1, 2 moves the last pin to 1.
            weatherRadarCustomPinDao.findAll().forEachIndexed { index, entity ->
                if (entity.orderNumber != index) {
                    entity.orderNumber = index
                    weatherRadarCustomPinDao.update(entity)
                }
            }
        }
    }

    override suspend fun read(visibleOnly: Boolean): Result<List<WeatherRadarCustomPin>> = runCatching {
        if (visibleOnly) {
            weatherRadarCustomPinDao.findAllVisible()
        } else {
            weatherRadarCustomPinDao.findAll()
        }.map(::toDomain)
    }

    override suspend fun update(customPin: WeatherRadarCustomPin): Result<Unit> = runCatching {
        db.withTransaction {
            // The stored orderNumber is kept, so editing a pin never moves it. If no row has this
            // id, r3.c is called with the message.
            weatherRadarCustomPinDao.findById(customPin.id)?.let { entity ->
                weatherRadarCustomPinDao.update(toEntity(customPin, entity.orderNumber))
            } ?: r3.c(
                "custom pin not found: ${customPin.id}"
            )
        }
    }

    override suspend fun update(customPins: List<WeatherRadarCustomPin>): Result<Unit> = runCatching {
        db.withTransaction {
            val pinEntities = weatherRadarCustomPinDao.findAll()
            val newIds = customPins.map { it.id }

            // Ids with no stored row are dropped. For example, with stored A0, B1, C2 and a given
            // list of C, A, the final order is B0, C1, A2.
            val sortedEntities = newIds.mapNotNull { id ->
                pinEntities.firstOrNull { it.id == id }
            }

            // Pins missing from the given list come first, then the given pins in list order
            (pinEntities.filterNot {
                newIds.contains(it.id)
            } + sortedEntities).forEachIndexed { index, weatherRadarCustomPinEntity ->
                if (weatherRadarCustomPinEntity.orderNumber != index) {
                    weatherRadarCustomPinEntity.orderNumber = index
                    weatherRadarCustomPinDao.update(weatherRadarCustomPinEntity)
                }
            }
        }
    }
}
