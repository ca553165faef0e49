/*
 * Room data-access contract for per-forecast-point index rows grouped by managedId. The find
 * queries return one point's rows in ascending sortOrder. Deletes can target every row, one
 * point's rows, one row, or one type.
 */
package jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jwa.or.jp.valnoria.model.data.IndexesType
import kotlinx.coroutines.flow.Flow

@Dao
interface DaysIndexesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entityList: List<DaysIndexesEntity>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: DaysIndexesEntity)

    @Query("DELETE FROM daysIndexesTable")
    suspend fun deleteAll(): Int

    @Query("DELETE FROM daysIndexesTable WHERE managedId = :managedId")
    suspend fun deleteAssociatedWithParent(managedId: Int): Int

    @Delete
    suspend fun delete(entity: DaysIndexesEntity): Int

    /**
     * This filters on type only, so it removes that type from every forecast point at once, and
     * the returned count can exceed one.
     */
    @Query("DELETE FROM daysIndexesTable WHERE indexesType = :indexesType")
    suspend fun delete(indexesType: IndexesType): Int

    @Query("SELECT * FROM daysIndexesTable WHERE managedId = :managedId ORDER BY sortOrder ASC")
    fun findAsFlow(managedId: Int): Flow<List<DaysIndexesEntity>>

    @Query("SELECT * FROM daysIndexesTable WHERE managedId = :managedId ORDER BY sortOrder ASC")
    suspend fun find(managedId: Int): List<DaysIndexesEntity>
}
