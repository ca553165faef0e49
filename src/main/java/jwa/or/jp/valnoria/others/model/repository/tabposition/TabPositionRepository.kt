/*
 * Stores and reads the saved tab position through a Room DAO. find switches to the IO dispatcher
 * itself, while save runs the upsert in whatever context the caller uses.
 */
package jwa.or.jp.valnoria.others.model.repository.tabposition

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.tabposition.TabPositionDao
import jwa.or.jp.valnoria.others.model.db.room.tabposition.TabPositionEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * タブの位置情報を取得保存処理
 */
object TabPositionRepository {

    /**
     * Created once, when the object is first accessed, so the database instance must be obtainable
     * at that point.
     */
    private val dao: TabPositionDao = MyRoomDatabase.getInstance().tabPositionDao

    suspend fun find(): TabPositionEntity = withContext(Dispatchers.IO) {
        dao.find()
    }

    suspend fun save(position: Int) {
        dao.upsert(TabPositionEntity(tabPosition = position))
    }

}
