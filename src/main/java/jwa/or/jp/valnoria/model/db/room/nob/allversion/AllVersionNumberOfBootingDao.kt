/*
 * RxJava data-access contract for a single-row boot-count table. Every row carries the fixed
 * ONLY_KEY, so upsert overwrites that one row and both reads select it.
 */
package jwa.or.jp.valnoria.model.db.room.nob.allversion

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface AllVersionNumberOfBootingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAsCompletable(entity: AllVersionNumberOfBootingEntity): Completable

    @Query("DELETE FROM allVersionsNumberOfBootingTable")
    fun delete(): Single<Int>

    /**
     * The Flowable re-emits on each table change but emits nothing while the row is absent, and
     * findAsMaybe completes empty in that case.
     */
    @Query("SELECT * FROM allVersionsNumberOfBootingTable WHERE onlyKey = '${AllVersionNumberOfBootingEntity.ONLY_KEY}'")
    fun findAsFlowable(): Flowable<AllVersionNumberOfBootingEntity>

    @Query("SELECT * FROM allVersionsNumberOfBootingTable WHERE onlyKey = '${AllVersionNumberOfBootingEntity.ONLY_KEY}'")
    fun findAsMaybe(): Maybe<AllVersionNumberOfBootingEntity>
}
