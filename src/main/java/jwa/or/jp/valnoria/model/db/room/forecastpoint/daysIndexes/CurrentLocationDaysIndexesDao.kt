/*
 * Room data-access contract for the current-location index table, where each row is keyed by its
 * index type alone. Writes come as RxJava Completable or suspend calls, and reads come as a Flow,
 * a Maybe or a suspend list. Every read selects the whole table with no ORDER BY, so row order is
 * not defined.
 */
package jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import jwa.or.jp.valnoria.model.data.IndexesType
import kotlinx.coroutines.flow.Flow

@Dao
interface CurrentLocationDaysIndexesDao {

    /**
     * REPLACE overwrites a row whose index type already exists, so upserting (type, 5) over (type,
     * 2) leaves one row with sortOrder 5.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entityList: List<CurrentLocationDaysIndexesEntity>): Completable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entity: CurrentLocationDaysIndexesEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entityList: List<CurrentLocationDaysIndexesEntity>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CurrentLocationDaysIndexesEntity)

    @Query("DELETE FROM currentLocationDaysIndexesTable")
    suspend fun deleteAll(): Int

    @Delete
    suspend fun delete(entity: CurrentLocationDaysIndexesEntity): Int

    @Query("DELETE FROM currentLocationDaysIndexesTable WHERE indexesType = :indexesType")
    suspend fun delete(indexesType: IndexesType): Int

    @Query("SELECT * FROM currentLocationDaysIndexesTable")
    fun findAllAsFlow(): Flow<List<CurrentLocationDaysIndexesEntity>>

    @Query("SELECT * FROM currentLocationDaysIndexesTable")
    fun findAllAsMaybe(): Maybe<List<CurrentLocationDaysIndexesEntity>>

    @Query("SELECT * FROM currentLocationDaysIndexesTable")
    suspend fun findAll(): List<CurrentLocationDaysIndexesEntity>
}
