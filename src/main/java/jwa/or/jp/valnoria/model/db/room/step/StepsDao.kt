/*
 * A Room DAO for steps_table, with one row per StepType, offering reads, upserts and deletes both
 * as coroutine calls (suspend or Flow) and as RxJava types. The coroutine reads give null when no
 * row exists, while Observable and Maybe emit nothing. Upserts use REPLACE, so a second save for
 * the same StepType overwrites its step. Each delete variant returns how many rows it removed.
 */
package jwa.or.jp.valnoria.model.db.room.step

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

/**
 * このアプリで用いる同じ紐づけのround数をともなうデータベースにアクセスするためのインターフェース
 */
@Dao
interface StepsDao {

    /**
     * 選択したStepTypeのステップデータをObservableとして取り出す
     */
    @Query("SELECT * FROM steps_table WHERE stepType = :stepType")
    fun findAsObservable(stepType: StepType): Observable<StepsEntity>

    /**
     * 選択したStepTypeのステップデータをMaybeとして取り出す
     */
    @Query("SELECT * FROM steps_table WHERE stepType = :stepType")
    fun findAsMaybe(stepType: StepType): Maybe<StepsEntity>

    /**
     * 選択したStepTypeのステップデータをFlowとして取り出す
     */
    @Query("SELECT * FROM steps_table WHERE stepType = :stepType")
    fun findAsFlow(stepType: StepType): Flow<StepsEntity?>

    /**
     * 選択したStepTypeのステップデータを取り出す
     */
    @Query("SELECT * FROM steps_table WHERE stepType = :stepType")
    suspend fun find(stepType: StepType): StepsEntity?

    /**
     * ステップデータを挿入orアップデートする
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: StepsEntity)

    /**
     * ステップデータを挿入orアップデートする
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entity: StepsEntity): Completable

    /**
     * 選択したステップデータを削除する
     */
    @Delete
    suspend fun delete(entity: StepsEntity): Int

    /**
     * 選択したStepTypeのステップデータを削除する
     */
    @Query("DELETE FROM steps_table WHERE stepType = :key")
    suspend fun delete(key: StepType): Int

    /**
     * Matches only on the primary key stepType, so the entity's step value need not match; emits 0
     * if no row exists.
     */
    @Delete
    fun deleteAsSingle(entity: StepsEntity): Single<Int>

    /**
     * Deletes by key alone, and emits 1 when that StepType had a row or 0 when it did not.
     */
    @Query("DELETE FROM steps_table WHERE stepType = :key")
    fun deleteAsSingle(key: StepType): Single<Int>

    /**
     * 全てのステップデータを削除する
     */
    @Query("DELETE FROM steps_table")
    suspend fun deleteAll(): Int

    /**
     * The Rx counterpart of deleteAll, emitting the number of rows cleared.
     */
    @Query("DELETE FROM steps_table")
    fun deleteAllAsSingle(): Single<Int>
}
