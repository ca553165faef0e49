/*
 * Room data-access contract for each_version_number_of_booting rows keyed by versionCode. It
 * offers a Flow that watches one version's row, a suspend lookup of that row, and an upsert that
 * writes it.
 */
package jwa.or.jp.valnoria.others.model.db.room.nob.eachversion;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface EachVersionNumberOfBootingDao {
    @Query("SELECT * FROM each_version_number_of_booting WHERE versionCode = :targetVersionCode")
    Flow<EachVersionNumberOfBootingEntity> findAsFlow(int targetVersionCode);

    @Query("Select * From each_version_number_of_booting Where versionCode = :targetVersionCode")
    Object find(int targetVersionCode, Continuation<? super EachVersionNumberOfBootingEntity> continuation);

    /**
     * Blocking write, unlike the two reads.
     */
    @Upsert
    void upsert(EachVersionNumberOfBootingEntity eachVersionNumberOfBootingEntity);
}
