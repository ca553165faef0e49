/*
 * Room DAO over forecast_point_table, keyed by managedId, with suspend, Flow and RxJava forms. Two
 * queries load a point together with its related indexes as ForecastPointAndIndexes. insert and
 * upsertAsCompletable treat an existing managedId differently, so pick between them with care.
 */
package jwa.or.jp.valnoria.model.db.room.forecastpoint

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Maybe
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.ForecastPointAndIndexes
import kotlinx.coroutines.flow.Flow

@Dao
interface ForecastPointDao {

    /**
     * Completes empty when no point has this managedId.
     */
    @Query("SELECT * FROM forecast_point_table WHERE managed_id = :managedId")
    fun findAsMaybe(managedId: Int): Maybe<ForecastPointEntity>

    @Query("SELECT * FROM forecast_point_table WHERE managed_id = :managedId")
    suspend fun find(managedId: Int): ForecastPointEntity?

    @Query("SELECT * FROM forecast_point_table")
    suspend fun findAll(): List<ForecastPointEntity>

    @Query("SELECT * FROM forecast_point_table")
    fun findAllAsFlow(): Flow<List<ForecastPointEntity>>

    @Query("SELECT * FROM forecast_point_table WHERE managed_id = :managedId")
    @Transaction
    fun getForecastPointAndIndexesAsFlow(managedId: Int): Flow<ForecastPointAndIndexes?>

    @Query("SELECT * FROM forecast_point_table WHERE managed_id = :managedId")
    @Transaction
    suspend fun getForecastPointAndIndexes(managedId: Int): ForecastPointAndIndexes?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: ForecastPointEntity)

    /**
     * Matches rows by managed_id. If no row exists, nothing is written; use an insert to create
     * one.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: ForecastPointEntity)

    /**
     * insert ignores an existing managedId and keeps the old row, whereas this call replaces that
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entity: ForecastPointEntity): Completable

    /**
     * Returns nothing, so callers cannot tell whether a row was actually removed.
     */
    @Query("DELETE FROM forecast_point_table WHERE managed_id = :managedId")
    suspend fun delete(managedId: Int): Unit

    @Query("DELETE FROM forecast_point_table")
    suspend fun deleteAll()
}
