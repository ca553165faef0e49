/*
 * Reads and writes one Boolean flag row in Room, keyed by the flagType each subclass supplies,
 * with database work moved to Dispatchers.IO. A missing row makes getFlag throw rather than return
 * a default.
 */
package jwa.or.jp.valnoria.others.model.repository.flag

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagDao
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagEntity
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The dao defaults to the shared database instance, so a subclass needs to pass only flagType.
 */
abstract class FlagRepository(
    private val dao: FlagDao = MyRoomDatabase.getInstance().flagDao,
    protected val flagType: FlagType
) {

    /**
     * フラグを取得する
     */
    suspend fun getFlag(): Boolean {
        return withContext(Dispatchers.IO) {
            // Both a missing row and a null value end in an exception naming the flag type, never
            // in false.
            dao.find(flagType)?.value ?: throw Exception("Not found $flagType")
        }
    }


    /**
     * Flowとして、フラグを取得する
     */
    fun getFlagAsFlow() =
        dao.findAsFlow(flagType).map { it.value }.flowOn(Dispatchers.IO)

    /** The same flow, for the callers that read it as a property. */
    @get:JvmName("flagAsFlow")
    val flagAsFlow get() = getFlagAsFlow()


    /**
     * フラグを保存する
     */
    suspend fun save(flag: Boolean) {
        // upsert writes the row whether or not one already exists for this flagType.
        withContext(Dispatchers.IO) {
            dao.upsert(
                FlagEntity(
                    flagType,
                    flag
                )
            )
        }
    }
}
