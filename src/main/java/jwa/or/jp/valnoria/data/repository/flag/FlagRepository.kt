/*
 * Reads and writes one stored boolean per FlagType through the Room DAO, with each subclass fixing
 * the flagType it uses. All DAO work runs on Dispatchers.IO, and the Flow form maps each emitted
 * entity to its value.
 */
package jwa.or.jp.valnoria.data.repository.flag

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.data.db.room.flag.FlagDao
import jwa.or.jp.valnoria.data.db.room.flag.FlagEntity
import jwa.or.jp.valnoria.data.db.room.flag.FlagType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * フラグ種別ごとの真偽値を保存・取得するリポジトリの基底クラス
 *
 */
abstract class FlagRepository(
    private val dao: FlagDao = MyRoomDatabase.getInstance().getFlagDao(),
    val flagType: FlagType
) {

    /**
     * Throws if no row exists yet for flagType, so a save must come before the first read.
     */
    suspend fun getFlag() = withContext(Dispatchers.IO) {
        (dao.find(flagType) ?: throw Exception("Not found $flagType")).value
    }

    fun getFlagAsFlow() : Flow<Boolean> {
        return dao.findAsFlow(flagType).map { it.value }.flowOn(Dispatchers.IO)
    }

    suspend fun save(flag: Boolean) {
        withContext(Dispatchers.IO) {
            dao.upsert(FlagEntity(flagType, flag))
        }
    }

}
