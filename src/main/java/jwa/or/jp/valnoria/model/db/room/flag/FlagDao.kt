/*
 * Room DAO over flag_table, which holds one Boolean row per FlagType. Each read, write and delete
 * comes in a coroutine form (suspend or Flow) and an RxJava form (Maybe, Observable, Completable
 * or Single). All writes use REPLACE, so writing a flag that already has a row overwrites that
 * row. Deletes report how many rows they removed.
 */
package jwa.or.jp.valnoria.model.db.room.flag

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface FlagDao {

    /**
     * Completes empty, without a value, when no row has this flag_type.
     */
    @Query("SELECT * FROM flag_table WHERE flag_type = :key")
    fun findAsMaybe(key: FlagType): Maybe<FlagEntity>

    /**
     * Returns null when the flag has never been stored, so callers must pick their own default.
     */
    @Query("SELECT * FROM flag_table WHERE flag_type = :key")
    suspend fun find(key: FlagType): FlagEntity?

    @Query("SELECT * FROM flag_table WHERE flag_type = :key")
    fun findAsObservable(key: FlagType): Observable<FlagEntity>

    /**
     * Emits null while the row is absent, and emits again whenever flag_table changes.
     */
    @Query("SELECT * FROM flag_table WHERE flag_type = :key")
    fun findAsFlow(key: FlagType): Flow<FlagEntity?>

    @Query("SELECT * FROM flag_table")
    suspend fun findAll(): List<FlagEntity>

    @Query("SELECT * FROM flag_table")
    fun findAllAsMaybe(): Maybe<List<FlagEntity>>

    /**
     * flag_type is the primary key, so REPLACE swaps out an existing row for the same flag instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: FlagEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entities: List<FlagEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entity: FlagEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entities: List<FlagEntity>): Completable

    /**
     * Matches on the primary key alone, so only targetEntity.flagType matters. The result is 0 or
     * 1.
     */
    @Delete
    suspend fun delete(targetEntity: FlagEntity): Int

    @Query("DELETE FROM flag_table WHERE flag_type = :key")
    suspend fun delete(key: FlagType): Int

    @Delete
    fun deleteAsSingle(targetEntity: FlagEntity): Single<Int>

    @Query("DELETE FROM flag_table WHERE flag_type = :key")
    fun deleteAsSingle(key: FlagType): Single<Int>

    /**
     * Returns the number of rows removed, which is 0 on an empty table.
     */
    @Query("DELETE FROM flag_table")
    suspend fun deleteAll(): Int

    @Query("DELETE FROM flag_table")
    fun deleteAllAsSingle(): Single<Int>
}
