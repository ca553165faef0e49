/*
 * Exposes the stored tab position as a stream of Ints and saves new positions, both through one
 * DAO taken from the database singleton. Reads and writes are subscribed on the IO scheduler.
 */
package jwa.or.jp.valnoria.model.repository.tabposition

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.tabposition.TabPositionDao
import jwa.or.jp.valnoria.model.db.room.tabposition.TabPositionEntity

object TabPositionRepository {
    private val dao: TabPositionDao = MyRoomDatabase.instance.tabPositionDao

    /**
     * Built once, when the object is first used, and shared by every caller; map reduces each
     * emitted entity to its tabPosition.
     */
    val observable: Observable<Int> =
        dao.findAsObservable()
                .subscribeOn(Schedulers.io())
                .map { it.tabPosition }

    fun saveAsCompletable(tabPosition: Int): Completable {
        val entity = TabPositionEntity(tabPosition = tabPosition)
        return dao.upsertAsCompletable(entity)
                .subscribeOn(Schedulers.io())
    }
}
