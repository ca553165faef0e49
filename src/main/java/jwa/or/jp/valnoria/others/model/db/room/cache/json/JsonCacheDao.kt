package jwa.or.jp.valnoria.others.model.db.room.cache.json

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the json_cache table, one row per cacheKey.
 */
@Dao
interface JsonCacheDao {
    @Query("SELECT * FROM json_cache WHERE cacheKey = :cacheKey")
    suspend fun find(cacheKey: String): JsonCacheEntity?

    /**
     * Emits again on every change of the json_cache table, and null while the key has no row.
     */
    @Query("SELECT * FROM json_cache WHERE cacheKey = :cacheKey")
    fun findAsFlow(cacheKey: String): Flow<JsonCacheEntity?>

    @Query("DELETE FROM json_cache WHERE cacheKey = :cacheKey")
    suspend fun delete(cacheKey: String): Int

    @Query("DELETE FROM json_cache")
    suspend fun deleteAll(): Int

    @Upsert
    suspend fun upsert(entity: JsonCacheEntity)
}
