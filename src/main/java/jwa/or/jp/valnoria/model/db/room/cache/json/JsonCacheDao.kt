/*
 * Room data-access interface for the JsonCache table. The table is keyed by cacheKey, so each key
 * holds at most one JSON row. Each operation comes in an RxJava form (Maybe, Single or
 * Completable) and a coroutine form (suspend or Flow), so callers can use either style against the
 * same table. Deletes can target one entity, every row of a JsonCacheType, or the whole table, and
 * they return the number of rows removed.
 */
package jwa.or.jp.valnoria.model.db.room.cache.json

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface JsonCacheDao {
    @Query("SELECT * FROM JsonCache")
    fun findAll(): Maybe<List<JsonCacheEntity>>

    @Query("SELECT * FROM JsonCache")
    suspend fun findAllAsFlow(): List<JsonCacheEntity>

    @Query(
            "SELECT * " +
                    "FROM JsonCache " +
                    "WHERE cacheKey = :cacheKey"
    )
    suspend fun find(cacheKey: String): JsonCacheEntity

    @Query(
            "SELECT * " +
                    "FROM JsonCache " +
                    "WHERE cacheKey = :cacheKey"
    )
    fun findAsMaybe(cacheKey: String): Maybe<JsonCacheEntity>

    @Query(
            "SELECT * " +
                    "FROM JsonCache " +
                    "WHERE cacheKey = :cacheKey"
    )
    /**
     * A Room Flow emits again whenever the JsonCache table changes, so collectors see later
     * upserts for this key.
     */
    fun findAsFlow(cacheKey: String): Flow<JsonCacheEntity>

    @Upsert
    fun upsertAsCompletable(entity: JsonCacheEntity): Completable

    @Upsert
    suspend fun upsert(entity: JsonCacheEntity)

    @Upsert
    fun upsertAsCompletable(entities: List<JsonCacheEntity>): Completable

    @Upsert
    suspend fun upsert(entities: List<JsonCacheEntity>)

    @Delete
    fun delete(targetEntity: JsonCacheEntity): Single<Int>

    @Delete
    suspend fun deleteAsCoroutine(targetEntity: JsonCacheEntity) : Int

    @Query(
            "DELETE " +
                    "FROM JsonCache " +
                    "WHERE cacheType = :cacheType"
    )
    fun delete(cacheType: JsonCacheType): Single<Int>

    @Query(
            "DELETE " +
                    "FROM JsonCache " +
                    "WHERE cacheType = :cacheType"
    )
    suspend fun deleteAsCoroutine(cacheType: JsonCacheType): Int

    @Query("DELETE FROM JsonCache")
    fun deleteAll(): Single<Int>

    @Query("DELETE FROM JsonCache")
    suspend fun deleteAllFlow(): Int
}
