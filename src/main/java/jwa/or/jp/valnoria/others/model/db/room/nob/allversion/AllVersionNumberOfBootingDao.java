/*
 * Room data-access contract for one fixed-key row of all_version_number_of_booting. It offers an
 * upsert to write that row, a suspend lookup to read it once, and a Flow that watches it.
 */
package jwa.or.jp.valnoria.others.model.db.room.nob.allversion;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface AllVersionNumberOfBootingDao {
    /**
     * Blocks the calling thread rather than suspending, unlike find.
     */
    @Upsert
    void upsert(AllVersionNumberOfBootingEntity allVersionNumberOfBootingEntity);

    @Query("Select * From all_version_number_of_booting Where onlyKey = \"AllVersionNumberOfBooting\"")
    Object find(Continuation<? super AllVersionNumberOfBootingEntity> continuation);

    @Query("Select * From all_version_number_of_booting Where onlyKey = \"AllVersionNumberOfBooting\"")
    Flow<AllVersionNumberOfBootingEntity> findAsFlow();
}
