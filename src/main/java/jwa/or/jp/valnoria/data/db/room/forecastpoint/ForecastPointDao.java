/*
 * Declares Room access to the forecast_point table, whose rows are found and deleted by an int id.
 * The table can also be read whole, sorted by orderNumber ascending, either once or as a Flow.
 * Each point can also be read as a ForecastPointAndIndexes. Every method except the two Flow
 * methods suspends through a Continuation.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint;

import java.util.List;

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndIndexes;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface ForecastPointDao {
    @Query("SELECT * FROM forecast_point WHERE id = :id")
    Object find(int id, @NonNull Continuation<? super ForecastPointEntity> $completion);

    @Query("SELECT * FROM forecast_point ORDER BY orderNumber ASC")
    Object findAll(@NonNull Continuation<? super List<ForecastPointEntity>> $completion);

    @Query("SELECT * FROM forecast_point ORDER BY orderNumber ASC")
    Flow<List<ForecastPointEntity>> findAllAsFlow();

    /**
     * Completes with the number of rows removed, which is 0 when no row has that id.
     */
    @Query("DELETE FROM forecast_point WHERE id = :id")
    Object delete(int id, @NonNull Continuation<? super Integer> $completion);

    /**
     * REPLACE deletes any row with the same primary key before inserting, so insert also
     * overwrites an existing point.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NonNull
    Object insert(@NonNull ForecastPointEntity forecastPoint, @NonNull Continuation<? super Unit> $completion);

    /**
     * Matches the row by its primary key; if the change clashes with a constraint, the clashing
     * row is replaced instead of the call failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    @NonNull
    Object update(@NonNull ForecastPointEntity forecastPoint, @NonNull Continuation<? super Unit> $completion);

    @Transaction
    @Query("SELECT * FROM forecast_point WHERE id = :forecastPointID")
    Object getForecastPointAndIndexes(int forecastPointID, @NonNull Continuation<? super ForecastPointAndIndexes> $completion);

    /**
     * Runs the query again and emits a new value whenever Room sees a change to the tables it
     * observes.
     */
    @Transaction
    @Query("SELECT * FROM forecast_point WHERE id = :forecastPointID")
    Flow<ForecastPointAndIndexes> getForecastPointAndIndexesAsFlow(int forecastPointID);

    @Query("DELETE FROM forecast_point")
    Object deleteAll(@NonNull Continuation<? super Integer> $completion);
}
