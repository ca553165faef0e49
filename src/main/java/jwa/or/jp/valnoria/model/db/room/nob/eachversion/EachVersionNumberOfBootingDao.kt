/*
 * A Room DAO over eachVersionNumberOfBootingTable, keyed by versionCode, that reads and writes
 * per-version boot counts as RxJava types. Reads return either a Flowable, which queries again
 * when the table changes, or Maybes, which complete empty when no row matches. Writes use REPLACE,
 * so inserting an existing versionCode overwrites its count. Deletes return a Single with the
 * number of rows removed.
 */
package jwa.or.jp.valnoria.model.db.room.nob.eachversion

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * アプリのversionCodeごとのAppの起動回数を値として持つIntegerのデータベースにアクセスするためのインターフェース
 */
@Dao
interface EachVersionNumberOfBootingDao {

    /**
     * 引数指定したバージョンコードのAppの起動回数をFlowableとして取得する
     */
    @Query("SELECT * FROM eachVersionNumberOfBootingTable WHERE versionCode = :targetVersionCode")
    fun findAsFlowable(targetVersionCode: Int): Flowable<EachVersionNumberOfBootingEntity>

    /**
     * 指定したバージョンコードのAppの起動回数をMaybeとして取得する
     */
    @Query("SELECT * FROM eachVersionNumberOfBootingTable WHERE versionCode = :targetVersionCode")
    fun findAsMaybe(targetVersionCode: Int?): Maybe<EachVersionNumberOfBootingEntity>

    /**
     * 全バージョンコードのアプリの起動回数をMaybeとして取得する
     */
    @Query("SELECT * FROM eachVersionNumberOfBootingTable WHERE 1")
    fun findAllAsMaybe(): Maybe<List<EachVersionNumberOfBootingEntity>>

    /**
     * 指定したバージョンコードのアプリの起動回数のデータを挿入orアップデートする
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entity: EachVersionNumberOfBootingEntity): Completable

    /**
     * リストデータを挿入orアップデートする
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entities: List<EachVersionNumberOfBootingEntity>): Completable

    /**
     * Deletes the row whose primary key equals targetEntity.versionCode; numberOfBooting is not
     * compared, and the Single yields 0 if no such row exists.
     */
    @Delete
    fun delete(targetEntity: EachVersionNumberOfBootingEntity): Single<Int>

    /**
     * Deletes by key without needing an entity, and emits 1 when the versionCode existed or 0 when
     * it did not.
     */
    @Query("DELETE FROM eachVersionNumberOfBootingTable WHERE versionCode = :targetVersionCode")
    fun delete(targetVersionCode: Int): Single<Int>

    /**
     * WHERE 1 is true for every row, so this clears the whole table and emits how many rows were
     * removed.
     */
    @Query("DELETE FROM eachVersionNumberOfBootingTable WHERE 1")
    fun deleteAll(): Single<Int>
}
