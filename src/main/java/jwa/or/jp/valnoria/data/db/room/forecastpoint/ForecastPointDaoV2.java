/*
 * Declares Room access to forecast_point_v2, whose rows have a String id and can be looked up or
 * deleted by id, munId, lfId or forecastPointType. Reads of the whole table come back sorted by
 * orderNumber ascending, once or as a Flow. getMaxOrderNumber exposes the largest orderNumber, and
 * updateByForecastPointType rewrites a fixed set of columns in one statement. Every method except
 * findAllAsFlow suspends through a Continuation.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface ForecastPointDaoV2 {
    @Query("SELECT * FROM forecast_point_v2 WHERE id = :id")
    Object findById(@NonNull String id, @NonNull Continuation<? super ForecastPointEntityV2> $completion);

    @Query("SELECT * FROM forecast_point_v2 ORDER BY orderNumber ASC")
    Object findAll(@NonNull Continuation<? super List<ForecastPointEntityV2>> $completion);

    @Query("SELECT * FROM forecast_point_v2 ORDER BY orderNumber ASC")
    Flow<List<ForecastPointEntityV2>> findAllAsFlow();

    /**
     * Returns a list, so any number of rows can match, including none, which gives an empty list.
     */
    @Query("SELECT * FROM forecast_point_v2 WHERE munId = :munId")
    Object findByMunicipalityId(@NonNull String munId, @NonNull Continuation<? super List<ForecastPointEntityV2>> $completion);

    @Query("SELECT * FROM forecast_point_v2 WHERE lfId = :lfid")
    Object findByLeisureFacilityId(@NonNull String lfid, @NonNull Continuation<? super List<ForecastPointEntityV2>> $completion);

    /**
     * Room expands :types into one placeholder per element, so a two-element list becomes IN(?,?);
     * an empty list gives IN() and matches no rows.
     */
    @Query("SELECT * FROM forecast_point_v2 WHERE forecastPointType IN(:types)")
    Object findByForecastPointType(@NonNull List<Integer> types, @NonNull Continuation<? super List<ForecastPointEntityV2>> $completion);

    @Query("DELETE FROM forecast_point_v2 WHERE id = :id")
    Object deleteById(@NonNull String id, @NonNull Continuation<? super Integer> $completion);

    @Query("DELETE FROM forecast_point_v2 WHERE lfId = :lfid")
    Object deleteByLeisureFacilityId(@NonNull String lfid, @NonNull Continuation<? super Integer> $completion);

    @Query("DELETE FROM forecast_point_v2 WHERE munId = :munId")
    Object deleteByMunicipalityId(@NonNull String munId, @NonNull Continuation<? super Integer> $completion);

    /**
     * Room expands the list the same way; the call completes with the count of rows deleted, and
     * ids with no row are skipped.
     */
    @Query("DELETE FROM forecast_point_v2 WHERE id in (:ids)")
    Object deleteByIds(@NonNull List<String> ids, @NonNull Continuation<? super Integer> $completion);

    // forecastPointTypeが引数と等しいレコードの数を返す
    @Query("SELECT COUNT(*) FROM forecast_point_v2 WHERE forecastPointType = :forecastPointType")
    Object countByForecastPointType(@NonNull String forecastPointType, @NonNull Continuation<? super Integer> $completion);

    /**
     * Deletes only the rows whose forecastPointType is 4, whatever their other columns hold, and
     * completes with the count deleted.
     */
    @Query("DELETE FROM forecast_point_v2 WHERE forecastPointType = 4")
    Object deleteUserRegistrationsPoint(@NonNull Continuation<? super Integer> $completion);

    /**
     * REPLACE overwrites a row that has the same primary key, so insert also works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NonNull
    Object insert(@NonNull ForecastPointEntityV2 forecastPoint, @NonNull Continuation<? super Unit> $completion);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    @NonNull
    Object update(@NonNull ForecastPointEntityV2 forecastPoint, @NonNull Continuation<? super Unit> $completion);

    @Query("DELETE FROM forecast_point_v2")
    Object deleteAll(@NonNull Continuation<? super Integer> $completion);

    /**
     * SQL MAX over an empty table gives NULL rather than 0, so a caller must handle a missing
     * value before doing arithmetic on it.
     */
    @Query("SELECT MAX(orderNumber) AS maxVal FROM forecast_point_v2")
    Object getMaxOrderNumber(@NonNull Continuation<? super Integer> $completion);

    /**
     * Rewrites every listed column of the one row with this id, including forecastPointType; munId
     * and lfId may be null to clear them, and nothing changes when the id is absent.
     */
    @Query("UPDATE forecast_point_v2 SET orderNumber = :orderNumber, `name` = :name, munId = :munId, lfId = :lfId, areaName = :areaName, prefName = :prefName, munName = :munName, lfName = :lfName, forecastPointType = :forecastPointType WHERE id = :id")
    Object updateByForecastPointType(@NonNull String id, @NonNull String name, @NonNull String areaName, @Nullable String munId, @Nullable String lfId, @NonNull String prefName, @NonNull String munName, @NonNull String lfName, @NonNull String forecastPointType, int orderNumber, @NonNull Continuation<? super Unit> $completion);
}
