/*
 * Reads and writes one boolean row per flagType through FlagDao, moving each DAO call onto the IO
 * dispatcher; subclasses only choose the flag type.
 */
package jwa.or.jp.valnoria.model.repository.flag

import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.flag.FlagDao
import jwa.or.jp.valnoria.model.db.room.flag.FlagEntity
import jwa.or.jp.valnoria.model.db.room.flag.FlagType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

abstract class FlagRepository(
    private val dao: FlagDao = MyRoomDatabase.instance.flagDao,
    protected val flagType: FlagType
) {
    suspend fun save(flag: Boolean): Unit = withContext(Dispatchers.IO) {
        dao.upsert(
            FlagEntity(
                flagType = flagType,
                value = flag
            )
        )
    }

    suspend fun getFlag(): Boolean = withContext(Dispatchers.IO){
        // Throws NullPointerException when no row exists for this flagType.
        dao.find(flagType)!!.value
    }

    /**
     * The flow fails the same way while the row is absent.
     */
    fun getFlagAsFlow(): Flow<Boolean> = dao.findAsFlow(flagType)
        .map { it!!.value }
        .flowOn(Dispatchers.IO)
}
