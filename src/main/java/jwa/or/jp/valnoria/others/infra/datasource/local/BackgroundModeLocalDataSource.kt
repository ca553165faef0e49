/*
 * Hands reads to the DAO's find and saves to its upsert, adapting the Room DAO to the
 * BackgroundModeDao2 interface with no extra logic.
 */
package jwa.or.jp.valnoria.others.infra.datasource.local

import jwa.or.jp.valnoria.others.infra.datasource.BackgroundModeDao2
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeDao
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeEntity

class BackgroundModeLocalDataSource(
    private val dao: BackgroundModeDao
) : BackgroundModeDao2  {
    override suspend fun getBackgroundMode() = dao.find()
    override suspend fun saveBackgroundMode(entity: BackgroundModeEntity) {
        dao.upsert(entity)
    }
}
