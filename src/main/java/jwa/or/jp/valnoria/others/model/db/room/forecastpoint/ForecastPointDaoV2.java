package jwa.or.jp.valnoria.others.model.db.room.forecastpoint;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Access point for the forecast_point_v2 table. Rows are addressed by the string id, or looked up
 * by municipalityID or leisureFacilityID, which can return several rows. orderNumber sets display
 * order: both findAll variants sort on it ascending. deleteUserRegistrationsPoint removes every
 * row with orderNumber 2 or more and keeps those below 2. getMaxOrderNumber has no value on an
 * empty table, because SQL MAX over no rows is NULL. updateByForecastPointType matches on the same
 * forecastPointType it sets. So it rewrites every row of that type with identical values, id
 * included, and the type itself stays unchanged.
 */
@Dao
public interface ForecastPointDaoV2{
	
	/**
	 * COUNT(*) always yields one row, so this completes with 0 rather than no value when no point
	 * has the type. The type is passed as a String and compared against the stored column.
	 */
	@Nullable
	@Query("\n        SELECT COUNT(*) FROM forecast_point_v2\n        WHERE forecastPointType = :forecastPointType\n    ")
	Object countByForecastPointType(
		@NonNull String forecastPointType,
		@NonNull Continuation<? super Integer> continuation
	);
	
	/**
	 * すべてのデータ(タイプ問わず)を取得 Flow
	 *
	 * @return Flow
	 */
	@Query("select * from `forecast_point_v2` order by orderNumber asc ")
	@WorkerThread
	@NonNull Flow<List<ForecastPointEntityV2>> findAllAsFlow();
	
	
	/**
	 * すべてのデータ(タイプ問わず)を取得 suspend
	 *
	 * orderNumber順に昇順で取得
	 *
	 * @return List
	 */
	@Query("select * from `forecast_point_v2` order by orderNumber asc ")
	@Nullable Object findAll(@NonNull Continuation<? super List<ForecastPointEntityV2>> continuation);
	
	/**
	 * Returns a list because several points may share one municipalityID. The list is empty when
	 * none match. There is no ORDER BY, so unlike findAll the rows are not sorted by orderNumber.
	 */
	@Query("select * from `forecast_point_v2` where municipalityID = :municipalityId")
	@Nullable Object findByMunicipalityId(
		@NonNull String municipalityId,
		@NonNull Continuation<? super List<ForecastPointEntityV2>> continuation);
	
	/**
	 * leisureFacilityId may be null, but SQL "= NULL" is never true. A null argument therefore
	 * yields an empty list, not the rows whose leisureFacilityID column is NULL.
	 */
	@Query("select * from `forecast_point_v2` where leisureFacilityID = :leisureFacilityId")
	@Nullable Object findByLeisureFacilityId(
		@Nullable String leisureFacilityId,
		@NonNull Continuation<? super List<ForecastPointEntityV2>> continuation);
	
	/**
	 * 単一のエンティティをとってくる
	 *
	 * @param id id
	 * @return [ForecastPointEntityV2]
	 */
	@Query("select * from `forecast_point_v2` where id = :id")
	@Nullable Object findById(@NonNull String id, @NonNull Continuation<? super ForecastPointEntityV2> continuation);
	
	/**
	 * 地点種別でエンティティをとってくる
	 *
	 * @param forecastPointTypeList 地点種別
	 * @return [List]
	 */
	@Transaction
	@Query("SELECT * FROM `forecast_point_v2` WHERE forecastPointType IN (:forecastPointTypeList)")
	@Nullable Object findByForecastPointType(
		@NonNull List<Integer> forecastPointTypeList,
		@NonNull Continuation<? super List<ForecastPointEntityV2>> continuation );
	
	
	/**
	 * [ForecastPointEntityV2] & [daysIndexes.ForecastPointAndUsefulInformation]
	 * を単発で取得
	 *
	 * @param municipalityId 管理コード
	 * @return [ForecastPointAndUsefulInformation]
	 */
	@Query("SELECT * FROM `forecast_point_v2` where municipalityID = :municipalityId")
	@Transaction
	 @Nullable Object getForecastPointAndIndexesByMunicipalityId(@NonNull String municipalityId, @NonNull Continuation<? super ForecastPointAndUsefulInformation> continuation );
	
	/**
	 * [ForecastPointEntityV2] & [daysIndexes.ForecastPointAndUsefulInformation]
	 * を単発で取得
	 *
	 * @param leisureFacilityId 管理コード
	 * @return [ForecastPointAndUsefulInformation]
	 */
	@Query("SELECT * FROM `forecast_point_v2` where leisureFacilityID = :leisureFacilityId")
	@Transaction
	@Nullable Object getForecastPointAndIndexesByLeisureFacilityId(@NonNull String leisureFacilityId, @NonNull Continuation<? super ForecastPointAndUsefulInformation> continuation );
	
	/**
	 * [ForecastPointEntityV2] & [daysIndexes.ForecastPointAndUsefulInformation] を Flow で取得
	 *
	 * @param municipalityId 管理ID
	 * @return Flow
	 */
	@NonNull @Query("SELECT * FROM `forecast_point_v2` where municipalityID = :municipalityId")
	@Transaction
	Flow<ForecastPointAndUsefulInformation>
	getForecastPointAndIndexesAsFlowByMunicipalityId(@NonNull String municipalityId);

	/**
	 * [ForecastPointEntityV2] & [daysIndexes.ForecastPointAndUsefulInformation] を Flow で取得
	 *
	 * @param leisureFacilityId 管理ID
	 * @return Flow
	 */
	@NonNull @Query("SELECT * FROM `forecast_point_v2` where leisureFacilityID = :leisureFacilityId")
	@Transaction
	Flow<ForecastPointAndUsefulInformation>
	getForecastPointAndIndexesAsFlowByLeisureFacilityId(@NonNull String
																														leisureFacilityId);
	/**
	 * 観測対象地点の挿入・置換
	 *
	 * @param forecastPointEntity 挿入する ForecastPointEntity
	 */
	@Insert(onConflict = REPLACE)
	 @Nullable Object insert(@NonNull ForecastPointEntityV2 forecastPointEntity, @NonNull Continuation<? super Unit> continuation );
	
	/**
	 * 観測対象地点の更新
	 *
	 * @param forecastPointEntity 更新する ForecastPointEntity
	 */
	@Update(onConflict = REPLACE)
	 @Nullable Object update(@NonNull ForecastPointEntityV2 forecastPointEntity, @NonNull Continuation<? super Unit> continuation );
	
	/**
	 * 地点種別による更新
	 */
	@Query("\n\t\tUPDATE `forecast_point_v2`\n\t\tSET\n\t\t\tid = :id,\n\t\t\tforecastPointType = :forecastPointType,\n\t\t\tareaID = :areaID,\n\t\t\tprefectureID = :prefectureID,\n\t\t\tmunicipalityID = :municipalityID,\n\t\t\tleisureFacilityID = :leisureFacilityID,\n\t\t\tforecastPointName = :forecastPointName,\n\t\t\tamedasID = :amedasID,\n\t\t\tamedasName = :amedasName,\n\t\t\torderNumber = :orderNumber\n\t\tWHERE forecastPointType = :forecastPointType\n\t")
	@Nullable Object updateByForecastPointType(
		@NonNull String id,
		@NonNull String forecastPointType,
		@NonNull String areaID,
		@NonNull String prefectureID,
		@NonNull String municipalityID,
		@Nullable String leisureFacilityID,
		@NonNull String forecastPointName,
		@NonNull String amedasID,
		@NonNull String amedasName,
		int orderNumber,
		@NonNull Continuation<? super Unit> continuation
	);
	
	/**
	 * すべてのデータを削除(Coroutine)
	 *
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2`")
	@Nullable Object deleteAll( @NonNull Continuation<? super Integer> continuation );
	
	/**
	 * 指定したデータを削除(Coroutine)
	 *
	 * @param id id
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where id = :id")
	@Nullable Object deleteById(@NonNull String id, @NonNull Continuation<? super Integer> continuation);

	/**
	 * 指定したデータを削除(Coroutine)
	 *
	 * @param ids idのリスト
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where id IN (:ids)")
	@Nullable Object deleteByIds(@NonNull List<String> ids, @NonNull Continuation<? super Integer> continuation);

	/**
	 * 指定したデータを削除(Coroutine)
	 *
	 * @param municipalityId 削除したい地点市区町村ID
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where municipalityID = :municipalityId")
	@Nullable Object deleteByMunicipalityId(@NonNull String municipalityId, @NonNull Continuation<? super Integer> continuation);

	/**
	 * 指定したデータを削除(Coroutine)
	 *
	 * @param leisureFacilityId 削除したいレジャーID
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where leisureFacilityID = :leisureFacilityId")
	@Nullable Object deleteByLeisureFacilityId(@NonNull String leisureFacilityId, @NonNull Continuation<? super Integer> continuation);
	
	/**
	 * orderNumber が 2 以上の地点（ユーザ登録分）をすべて削除
	 *
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where orderNumber >= 2")
	@Nullable Object deleteUserRegistrationsPoint(@NonNull Continuation<? super Integer> continuation);
	
	
	/**
	 * orderNumberの最大値を取得
	 *
	 * @return orderNumberの最大値
	 */
	@Query("\n\t\tSELECT MAX(orderNumber) FROM forecast_point_v2\n\t")
	@Nullable Object getMaxOrderNumber(
		@NonNull Continuation<? super Integer> continuation
	);
}
