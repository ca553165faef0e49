/*
 * Room DAO for the background_mode table: the single-row reads and delete target id = 1, while
 * findAll and deleteAll cover every row. The Continuation-taking methods are coroutine suspend
 * functions, and findAsFlow streams the id-1 row as the table changes.
 */
package jwa.or.jp.valnoria.others.model.db.room.backgroundmode;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Metadata
@Dao
public interface BackgroundModeDao {
    @Nullable
    @Query("DELETE From background_mode Where id = 1")
    Object delete(@EnumEntriesOptIn Continuation<? super Integer> continuation);

    @Nullable
    @Query("DELETE FROM background_mode")
    Object deleteAll(@EnumEntriesOptIn Continuation<? super Integer> continuation);

    @Nullable
    @Query("Select * From background_mode Where id = 1")
    Object find(@EnumEntriesOptIn Continuation<? super BackgroundModeEntity> continuation);

    @Nullable
    @Query("Select * From background_mode")
    Object findAll(@EnumEntriesOptIn Continuation<? super List<BackgroundModeEntity>> continuation);

    @EnumEntriesOptIn
    @Query("Select * From background_mode Where id = 1")
    Flow<BackgroundModeEntity> findAsFlow();

    /**
     * onConflict = 1 is Room's REPLACE strategy, so an entity that clashes with an existing row on
     * a key overwrites it, which is what makes this an upsert.
     */
    @Nullable
    @Insert(onConflict = 1)
    Object upsert(@EnumEntriesOptIn BackgroundModeEntity backgroundModeEntity, @EnumEntriesOptIn Continuation<? super Unit> continuation);
}
