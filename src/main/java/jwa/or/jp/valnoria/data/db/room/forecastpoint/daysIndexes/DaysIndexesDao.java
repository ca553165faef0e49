/*
 * Declares the suspending writes and per-parent reads for the days_indexes table, whose rows are
 * grouped by an int parentId and ordered by sortOrder within each parent.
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
public interface DaysIndexesDao {
    /**
     * REPLACE overwrites a row with a conflicting key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(List<DaysIndexesEntity> entity, Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(DaysIndexesEntity entity, Continuation<? super Unit> continuation);

    @Delete
    Object delete(DaysIndexesEntity target, Continuation<? super Integer> continuation) ;

    @Query("delete from days_indexes")
    Object deleteAll(Continuation<? super Integer> continuation) ;

    /**
     * Removes every row of one parent in one statement and returns the count; an unknown parentId
     * gives 0.
     */
    @Query("delete from days_indexes where parentId = :target")
    Object deleteAssociatedWithParent(int target,Continuation<? super Integer> continuation) ;

    /**
     * Deletes by indexes type across all parents, not within a single parent.
     */
    @Query("delete from days_indexes where indexesType = :target")
    Object delete(IndexesType target, Continuation<? super Integer> continuation) ;

    /**
     * Returns only the given parent's rows, by ascending sortOrder; an unmatched parentId yields
     * an empty list.
     */
    @Query("select * from days_indexes where parentId = :target order by sortOrder asc")
    Object find(int target, Continuation<? super List<DaysIndexesEntity>> continuation);

    /**
     * Runs the same query as find and emits again whenever days_indexes changes, including changes
     * to other parents' rows.
     */
    @Query("select * from days_indexes where parentId = :target order by sortOrder asc")
    Flow<List<DaysIndexesEntity>> findAsFlow(int target);

}
