/*
 * Declares the suspending reads and writes for the current-location per-day indexes table, whose
 * rows are keyed by indexes type and listed by ascending sortOrder.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jwa.or.jp.valnoria.data.apidata.IndexesType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface CurrentLocationDaysIndexesDao {
    //1日毎データのDAO　現在地向け

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(List<CurrentLocationDaysIndexesEntity> entity, Continuation<? super Unit> continuation);

    /**
     * REPLACE overwrites a stored row with the same key instead of raising a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(CurrentLocationDaysIndexesEntity entity, Continuation<? super Unit> continuation);

    /**
     * Removes the row for one type and reports how many rows were removed.
     */
    @Query("delete from current_location_days_indexes where indexesType = :target")
    Object delete(IndexesType target, Continuation<? super Integer> continuation) ;

    @Delete
    Object delete(CurrentLocationDaysIndexesEntity target, Continuation<? super Integer> continuation) ;

    /**
     * Clears the table; the Integer result is the number of rows removed.
     */
    @Query("delete from current_location_days_indexes")
    Object deleteAll(Continuation<? super Integer> continuation) ;

    @Query("select * from current_location_days_indexes order by sortOrder asc")
    Object findAll(Continuation<? super List<CurrentLocationDaysIndexesEntity>> continuation);

    /**
     * Emits the full ordered list again each time the table changes.
     */
    @Query("select * from current_location_days_indexes order by sortOrder asc")
    Flow<List<CurrentLocationDaysIndexesEntity>> findAllAsFlow();
}
