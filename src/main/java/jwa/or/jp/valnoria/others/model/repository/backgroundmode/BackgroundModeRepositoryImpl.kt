/*
 * Reads and stores the background mode through a DAO, by default the one from the Room database
 * singleton. Reads unwrap the stored entity to its BackgroundMode value.
 */
package jwa.or.jp.valnoria.others.model.repository.backgroundmode

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundMode
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeDao
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BackgroundModeRepositoryImpl(
    val dao: BackgroundModeDao = MyRoomDatabase.getInstance().backgroundModeDao,
) : BackgroundModeRepository {

    override suspend fun getBackgroundMode(): BackgroundMode {
        return dao.find().backgroundMode
    }

    override fun getBackgroundModeAsFlow(): Flow<BackgroundMode> {
        // Each entity the DAO flow emits is mapped to its mode.
        return dao.findAsFlow().map { it.backgroundMode }
    }

    override suspend fun save(backgroundMode: BackgroundMode) {
        // Only the mode is passed; any other entity fields take their constructor defaults.
        dao.upsert(
            BackgroundModeEntity(backgroundMode = backgroundMode)
        )
    }
}
