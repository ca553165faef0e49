/*
 * Declares Room access to forecast_point_v3. It offers the same lookups, deletes, upserts and bulk
 * update as the forecast_point_v2 interface. It adds a weatherForecastCardType column that can be
 * read or written on its own by id. It also loads a ForecastPointAndUsefulInformation by munId or
 * lfId, either once or as a Flow that emits again when the observed tables change. Sorted reads
 * order by orderNumber ascending.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint;

import java.util.List;

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ForecastPointDaoV3 {
	@Query("SELECT * FROM forecast_point_v3 WHERE id = :id")
	Object findById(@NonNull String id, @NonNull Continuation<? super ForecastPointEntityV3> $completion);

	@Query("SELECT * FROM forecast_point_v3 ORDER BY orderNumber ASC")
	Object findAll(@NonNull Continuation<? super List<ForecastPointEntityV3>> $completion);

	@Query("SELECT * FROM forecast_point_v3 ORDER BY orderNumber ASC")
	Flow<List<ForecastPointEntityV3>> findAllAsFlow();

	@Query("SELECT * FROM forecast_point_v3 WHERE munId = :munId")
	Object findByMunicipalityId(@NonNull String munId, @NonNull Continuation<? super List<ForecastPointEntityV3>> $completion);

	@Query("SELECT * FROM forecast_point_v3 WHERE lfId = :lfid")
	Object findByLeisureFacilityId(@NonNull String lfid, @NonNull Continuation<? super List<ForecastPointEntityV3>> $completion);

	/**
	 * Room expands :types into one placeholder per element; an empty list gives IN() and matches
	 * no rows.
	 */
	@Query("SELECT * FROM forecast_point_v3 WHERE forecastPointType IN(:types)")
	Object findByForecastPointType(@NonNull List<Integer> types, @NonNull Continuation<? super List<ForecastPointEntityV3>> $completion);

	@Query("DELETE FROM forecast_point_v3 WHERE id = :id")
	Object deleteById(@NonNull String id, @NonNull Continuation<? super Integer> $completion);

	@Query("DELETE FROM forecast_point_v3 WHERE lfId = :lfid")
	Object deleteByLeisureFacilityId(@NonNull String lfid, @NonNull Continuation<? super Integer> $completion);

	@Query("DELETE FROM forecast_point_v3 WHERE munId = :munId")
	Object deleteByMunicipalityId(@NonNull String munId, @NonNull Continuation<? super Integer> $completion);

	/**
	 * Completes with the count of rows deleted; ids with no row add nothing to the count.
	 */
	@Query("DELETE FROM forecast_point_v3 WHERE id in (:ids)")
	Object deleteByIds(@NonNull List<String> ids, @NonNull Continuation<? super Integer> $completion);

	// forecastPointTypeが引数と等しいレコードの数を返す
	@Query("SELECT COUNT(*) FROM forecast_point_v3 WHERE forecastPointType = :forecastPointType")
	Object countByForecastPointType(@NonNull String forecastPointType, @NonNull Continuation<? super Integer> $completion);

	/**
	 * Deletes only the rows whose forecastPointType is 4 and completes with the count deleted.
	 */
	@Query("DELETE FROM forecast_point_v3 WHERE forecastPointType = 4")
	Object deleteUserRegistrationsPoint(@NonNull Continuation<? super Integer> $completion);

	/**
	 * REPLACE overwrites a row that has the same primary key, so insert also works as an upsert.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	@NonNull
	Object insert(@NonNull ForecastPointEntityV3 forecastPoint, @NonNull Continuation<? super Unit> $completion);

	@Update(onConflict = OnConflictStrategy.REPLACE)
	@NonNull
	Object update(@NonNull ForecastPointEntityV3 forecastPoint, @NonNull Continuation<? super Unit> $completion);

	@Query("DELETE FROM forecast_point_v3")
	Object deleteAll(@NonNull Continuation<? super Integer> $completion);

	/**
	 * On an empty table SQL MAX gives NULL, not 0, so a caller must check for a missing value
	 * before adding to it.
	 */
	@Query("SELECT MAX(orderNumber) AS maxVal FROM forecast_point_v3")
	Object getMaxOrderNumber(@NonNull Continuation<? super Integer> $completion);

	/**
	 * Overwrites every listed column of the row with this id, and munId and lfId accept null to
	 * clear them. weatherForecastCardType is not in the SET list, so this update keeps that column
	 * as it is.
	 */
	@Query("UPDATE forecast_point_v3 SET orderNumber = :orderNumber, 'name' = :name, munId = :munId, lfId = :lfId, areaName = :areaName, prefName = :prefName, munName = :munName, lfName = :lfName, forecastPointType = :forecastPointType WHERE id = :id")
	Object updateByForecastPointType(@NonNull String id, @NonNull String name, @NonNull String areaName, @Nullable String munId, @Nullable String lfId, @NonNull String prefName, @NonNull String munName, @NonNull String lfName, @NonNull String forecastPointType, int orderNumber, @NonNull Continuation<? super Unit> $completion);

	/**
	 * Reads only that one column for the id, so the value can be fetched without loading the whole
	 * row.
	 */
	@Query("SELECT weatherForecastCardType FROM forecast_point_v3 WHERE id = :id")
	Object findWeatherForecastCardTypeById(@NonNull String id, @NonNull Continuation<? super java.lang.String> $completion);

	/**
	 * Changes only weatherForecastCardType and leaves every other column as it is; nothing changes
	 * when the id is absent.
	 */
	@Query("UPDATE forecast_point_v3 SET weatherForecastCardType = :weatherForecastCardType WHERE id = :id")
	Object updateWeatherForecastCardTypeById(@NonNull String id, @NonNull String weatherForecastCardType, @NonNull Continuation<? super Unit> $completion);

	@Transaction
	@Query("SELECT * FROM forecast_point_v3 WHERE munId = :munId")
	Object getForecastPointAndIndexesByMunicipalityId(@NonNull String munId, @NonNull Continuation<? super ForecastPointAndUsefulInformation> $completion);

	/**
	 * Flow form of the munId lookup; it runs again and emits after each change to the tables it
	 * observes.
	 */
	@Transaction
	@Query("SELECT * FROM forecast_point_v3 WHERE munId = :munId")
	Flow<ForecastPointAndUsefulInformation> getForecastPointAndIndexesAsFlowByMunicipalityId(@NonNull String munId);

	/**
	 * Same as the munId lookup but filtered on lfId, with the same single-result and transaction
	 * rules.
	 */
	@Transaction
	@Query("SELECT * FROM forecast_point_v3 WHERE lfId = :leisureFacilityId")
	Object getForecastPointAndIndexesByLeisureFacilityId(@NonNull String leisureFacilityId, @NonNull Continuation<? super ForecastPointAndUsefulInformation> $completion);

	/**
	 * Flow form of the lfId lookup, emitting again whenever the observed tables change.
	 */
	@Transaction
	@Query("SELECT * FROM forecast_point_v3 WHERE lfId = :leisureFacilityId")
	Flow<ForecastPointAndUsefulInformation> getForecastPointAndIndexesAsFlowByLeisureFacilityId(@NonNull String leisureFacilityId);
}
