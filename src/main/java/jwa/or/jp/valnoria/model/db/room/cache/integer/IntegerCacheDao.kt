/*
 * Room data-access interface for the IntegerCache table, which holds at most one row per
 * IntegerCacheType because cacheType is the primary key. Reads return RxJava Maybe, inserts return
 * Completable, and deletes return Single with the number of rows removed.
 */
package jwa.or.jp.valnoria.model.db.room.cache.integer

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface IntegerCacheDao {
    @Query("SELECT * FROM IntegerCache")
    fun findAll(): Maybe<List<IntegerCacheEntity>>

    @Query(
        "SELECT * " +
                "FROM IntegerCache " +
                "WHERE cacheType = :keyCacheType"
    )
    fun findAsMaybe(keyCacheType: IntegerCacheType): Maybe<IntegerCacheEntity>

    /**
     * REPLACE overwrites any existing row with the same cacheType, so this works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entity: IntegerCacheEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entities: List<IntegerCacheEntity>): Completable

    @Delete
    fun delete(targetEntity: IntegerCacheEntity): Single<Int>

    @Query(
        "DELETE " +
                "FROM IntegerCache " +
                "WHERE cacheType = :cacheType"
    )
    fun delete(cacheType: IntegerCacheType): Single<Int>

    @Query("DELETE FROM IntegerCache")
    fun deleteAll(): Single<Int>
}
