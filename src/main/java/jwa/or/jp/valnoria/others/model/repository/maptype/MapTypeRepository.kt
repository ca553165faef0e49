/*
 * Contract to save a MapType and to read it either once by suspend call or as a Flow.
 */
package jwa.or.jp.valnoria.others.model.repository.maptype

import jwa.or.jp.valnoria.others.model.db.room.maptype.MapType

import kotlinx.coroutines.flow.Flow

interface MapTypeRepository {
    suspend fun getMapType(): MapType

    fun getMapTypeFlow(): Flow<MapType>

    suspend fun save(mapType: MapType)
}
