/*
 * Declares suspend-style access to the single-row table `hide_ads_reward`. upsert writes a row,
 * while delete, find and findAsFlow only address the row whose _id is 0. Each suspending method
 * takes a Continuation and returns an Object, as Kotlin suspend functions do when called from
 * Java.
 */
package jwa.or.jp.valnoria.others.model.db.room.reward;

import annotations3.NotNull;
import annotations3.Nullable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Metadata
@Dao
public interface HideAdsRewardDao {
    /**
     * 1 means replace: a conflicting row is overwritten, matching the INSERT OR REPLACE used by
     * the implementation.
     */
    @Insert(
            onConflict = 1
    )
    @Nullable
    Object upsert(@NotNull HideAdsRewardEntity entity, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM `hide_ads_reward` WHERE _id = 0")
    @Nullable
    Object delete(@NotNull Continuation<? super Integer> continuation);

    @Query("SELECT * FROM `hide_ads_reward` WHERE _id = 0")
    @Nullable
    Object find(@NotNull Continuation<? super HideAdsRewardEntity> continuation);

    @Query("SELECT * FROM `hide_ads_reward` WHERE _id = 0")
    @NotNull
    Flow<HideAdsRewardEntity> findAsFlow();
}
