/*
 * Declares coroutine-based access to radar_type_selected, treating the row with id 1 as the
 * current map-type selection. upsert writes it, find and findAsFlow read it, and delete removes
 * it, while deleteAll and findAll act on every row.
 */
package jwa.or.jp.valnoria.data.db.room.maptype;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface MapTypeDao {
  /**
   * REPLACE lets an insert with an existing key overwrite the stored selection instead of failing.
   */
  @Insert(
          onConflict = OnConflictStrategy.REPLACE
  )
  Object upsert(
          MapTypeEntity mapType,
          Continuation<? super Unit> continuation
  );

  @Query("DELETE From radar_type_selected Where id = 1")
  Object delete(
          Continuation<? super Integer> continuation
  );

  @Query("DELETE FROM radar_type_selected")
  Object deleteAll(
          Continuation<? super Integer> continuation
  );

  @Query("Select * From radar_type_selected Where id = 1")
  Object find(
          Continuation<? super MapTypeEntity> continuation
  );

  @Query("Select * From radar_type_selected")
  Object findAll(
          Continuation<? super List<MapTypeEntity>> continuation
  );

  @Query("Select * From radar_type_selected Where id = 1")
  Flow<MapTypeEntity> findAsFlow();
}
