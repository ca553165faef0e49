/*
 * An RxJava DAO that uses tabPositionTable as a single-row store: both reads fix id = 1, the
 * default id in TabPositionEntity.
 */
package jwa.or.jp.valnoria.model.db.room.tabposition

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface TabPositionDao {

    /**
     * Emits the row again after each table change, and emits nothing while no row with id 1
     * exists.
     */
    @Query("SELECT * FROM tabPositionTable WHERE id = 1")
    fun findAsObservable(): Observable<TabPositionEntity>

    @Query("SELECT * FROM tabPositionTable WHERE id = 1")
    fun findAsMaybe(): Maybe<TabPositionEntity>

    /**
     * REPLACE makes a save with the default id overwrite the one row rather than add a second.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entity: TabPositionEntity): Completable
}
