/*
 * Declares the Room queries for the map_type table, converting nothing itself. upsert replaces any
 * row with the entity's id, while find, findAsFlow and delete fix the row to id 1. findAll reads
 * every row and deleteAll clears the table. The suspending methods hand their result back through
 * the Continuation.
 */
package jwa.or.jp.valnoria.others.model.db.room.maptype;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Metadata
@Dao
public interface MapTypeDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Nullable Object upsert(@EnumEntriesOptIn MapTypeEntity mapTypeEntity, @EnumEntriesOptIn Continuation<? super Unit> $completion);

  @Query("Select * From map_type Where id = 1")
  @Nullable Object find(@EnumEntriesOptIn Continuation<? super MapTypeEntity> $completion);

  @Query("Select * From map_type")
  @Nullable Object findAll(@EnumEntriesOptIn Continuation<? super List<MapTypeEntity>> $completion);

  @Query("Select * From map_type Where id = 1")
  @EnumEntriesOptIn Flow<MapTypeEntity> findAsFlow();

  @Query("DELETE From map_type Where id = 1")
  @Nullable Object delete(@EnumEntriesOptIn Continuation<? super Integer> $completion);

  @Query("DELETE FROM map_type")
  @Nullable Object deleteAll(@EnumEntriesOptIn Continuation<? super Integer> $completion);
}
