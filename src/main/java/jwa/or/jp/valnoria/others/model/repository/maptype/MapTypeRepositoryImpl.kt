/*
 * Saves and reads the chosen map type through a Room DAO, which defaults to the DAO of the
 * database singleton. The value can be read once or as a Flow that maps each emitted entity to its
 * mapType.
 */
package jwa.or.jp.valnoria.others.model.repository.maptype

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapType
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeDao
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapTypeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@StabilityInferred(parameters = 0)
class MapTypeRepositoryImpl(
    val dao: MapTypeDao = MyRoomDatabase.getInstance().mapTypeDao
): MapTypeRepository {
    override suspend fun getMapType(): MapType = dao.find().mapType

    override fun getMapTypeFlow(): Flow<MapType> = dao.findAsFlow().map { it.mapType }

    override suspend fun save(mapType: MapType) {
        // Only mapType is passed, so any other entity fields keep the defaults of MapTypeEntity.
        dao.upsert(MapTypeEntity(mapType = mapType))
    }
}
