/*
 * Reads and writes forecast_point_v2, where each point has a forecastPointType and is found by id,
 * municipalityID or leisureFacilityID. Reads are either suspend calls that return one result or
 * Flows that emit again when the table changes. Whole-table lists come back in ascending
 * orderNumber. The joined reads pair a point with its useful information inside a transaction.
 * Writes replace on a key conflict, and the deletes return how many rows they removed, so zero
 * means nothing matched. orderNumber splits the table: deleteUserRegistrationsPoint keeps only
 * rows below 2, so a table with orders 0, 1, 2 and 5 keeps just 0 and 1.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint

import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation

import kotlinx.coroutines.flow.Flow

/**
 * The municipalityID and leisureFacilityID lookups either return every matching row as a list or
 * return a single joined result. When several rows share the ID, the single-result forms give back
 * only one of them.
 */
@Dao
interface ForecastPointDaoV2 {
	
	/**
	 * Counts the rows of one forecastPointType and returns 0 when there are none. SQLite ignores
	 * the blank lines and spaces around the SQL inside the string. updateByForecastPointType
	 * filters on the same column, so it changes nothing for a type whose count here is 0.
	 */
	@Query("\n        SELECT COUNT(*) FROM forecast_point_v2\n        WHERE forecastPointType = :forecastPointType\n    ")
	suspend fun countByForecastPointType(
		forecastPointType: String,
	): Int
	
	/**
	 * すべてのデータ(タイプ問わず)を取得 Flow
	 *
	 * @return Flow
	 */
	@Query("select * from `forecast_point_v2` order by orderNumber asc ")
	@WorkerThread
	fun findAllAsFlow(): Flow<List<ForecastPointEntityV2>>
	
	
	/**
	 * すべてのデータ(タイプ問わず)を取得 suspend
	 *
	 * orderNumber順に昇順で取得
	 *
	 * @return List
	 */
	@Query("select * from `forecast_point_v2` order by orderNumber asc ")
	suspend fun findAll(): List<ForecastPointEntityV2>
	
	/**
	 * Returns every row with this municipalityID, or an empty list when none match. There is no
	 * ORDER BY, so unlike findAll the rows are not sorted by orderNumber and their order is not
	 * fixed.
	 */
	@Query("select * from `forecast_point_v2` where municipalityID = :municipalityId")
	suspend fun findByMunicipalityId(
		municipalityId: String,
	): List<ForecastPointEntityV2>
	
	/**
	 * Works like findByMunicipalityId but matches on leisureFacilityID. The parameter may be null,
	 * but in SQL = never holds against NULL, so passing null returns an empty list rather than the
	 * rows whose leisureFacilityID is NULL.
	 */
	@Query("select * from `forecast_point_v2` where leisureFacilityID = :leisureFacilityId")
	suspend fun findByLeisureFacilityId(
		leisureFacilityId: String?,
	): List<ForecastPointEntityV2>
	
	/**
	 * 単一のエンティティをとってくる
	 *
	 * @param id id
	 * @return [ForecastPointEntityV2]
	 */
	@Query("select * from `forecast_point_v2` where id = :id")
	suspend fun findById(id: String): ForecastPointEntityV2?
	
	/**
	 * 地点種別でエンティティをとってくる
	 *
	 * @param forecastPointTypeList 地点種別
	 * @return [List]
	 */
	@Transaction
	@Query("SELECT * FROM `forecast_point_v2` WHERE forecastPointType IN (:forecastPointTypeList)")
	suspend fun findByForecastPointType(
		forecastPointTypeList: List<Int>,
	): List<ForecastPointEntityV2>
	
	
	/**
	 * [ForecastPointEntityV2] & [daysIndexes.ForecastPointAndUsefulInformation]
	 * を単発で取得
	 *
	 * @param municipalityId 管理コード
	 * @return [ForecastPointAndUsefulInformation]
	 */
	@Query("SELECT * FROM `forecast_point_v2` where municipalityID = :municipalityId")
	@Transaction
	suspend fun getForecastPointAndIndexesByMunicipalityId(municipalityId: String): ForecastPointAndUsefulInformation?
	
	/**
	 * [ForecastPointEntityV2] & [daysIndexes.ForecastPointAndUsefulInformation]
	 * を単発で取得
	 *
	 * @param leisureFacilityId 管理コード
	 * @return [ForecastPointAndUsefulInformation]
	 */
	@Query("SELECT * FROM `forecast_point_v2` where leisureFacilityID = :leisureFacilityId")
	@Transaction
	suspend fun getForecastPointAndIndexesByLeisureFacilityId(leisureFacilityId: String): ForecastPointAndUsefulInformation?
	
	/**
	 * [ForecastPointEntityV2] & [daysIndexes.ForecastPointAndUsefulInformation] を Flow で取得
	 *
	 * @param municipalityId 管理ID
	 * @return Flow
	 */
	@Query("SELECT * FROM `forecast_point_v2` where municipalityID = :municipalityId")
	@Transaction
	fun getForecastPointAndIndexesAsFlowByMunicipalityId(municipalityID: String):
	Flow<ForecastPointAndUsefulInformation>

	/**
	 * [ForecastPointEntityV2] & [daysIndexes.ForecastPointAndUsefulInformation] を Flow で取得
	 *
	 * @param leisureFacilityId 管理ID
	 * @return Flow
	 */
	@Query("SELECT * FROM `forecast_point_v2` where leisureFacilityID = :leisureFacilityId")
	@Transaction
	fun getForecastPointAndIndexesAsFlowByLeisureFacilityId(leisureFacilityId: String):
	Flow<ForecastPointAndUsefulInformation>
	/**
	 * 観測対象地点の挿入・置換
	 *
	 * @param forecastPointEntity 挿入する ForecastPointEntity
	 */
	@Insert(onConflict = REPLACE)
	suspend fun insert(forecastPointEntity: ForecastPointEntityV2)
	
	/**
	 * 観測対象地点の更新
	 *
	 * @param forecastPointEntity 更新する ForecastPointEntity
	 */
	@Update(onConflict = REPLACE)
	suspend fun update(forecastPointEntity: ForecastPointEntityV2)
	
	/**
	 * 地点種別による更新
	 */
	@Query("\n\t\tUPDATE `forecast_point_v2`\n\t\tSET\n\t\t\tid = :id,\n\t\t\tforecastPointType = :forecastPointType,\n\t\t\tareaID = :areaID,\n\t\t\tprefectureID = :prefectureID,\n\t\t\tmunicipalityID = :municipalityID,\n\t\t\tleisureFacilityID = :leisureFacilityID,\n\t\t\tforecastPointName = :forecastPointName,\n\t\t\tamedasID = :amedasID,\n\t\t\tamedasName = :amedasName,\n\t\t\torderNumber = :orderNumber\n\t\tWHERE forecastPointType = :forecastPointType\n\t")
	suspend fun updateByForecastPointType(
		id: String,
		forecastPointType: String,
		areaID: String,
		prefectureID: String,
		municipalityID: String,
		leisureFacilityID: String?,
		forecastPointName: String,
		amedasID: String,
		amedasName: String,
		orderNumber: Int,
	)
	
	/**
	 * すべてのデータを削除(Coroutine)
	 *
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2`")
	suspend fun deleteAll(): Int
	
	/**
	 * 指定したデータを削除(Coroutine)
	 *
	 * @param id id
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where id = :id")
	suspend fun deleteById(id: String): Int

	/**
	 * 指定したデータを削除(Coroutine)
	 *
	 * @param ids idのリスト
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where id IN (:ids)")
	suspend fun deleteByIds(ids: List<String>): Int

	/**
	 * 指定したデータを削除(Coroutine)
	 *
	 * @param municipalityId 削除したい地点市区町村ID
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where municipalityID = :municipalityId")
	suspend fun deleteByMunicipalityId(municipalityId: String): Int

	/**
	 * 指定したデータを削除(Coroutine)
	 *
	 * @param leisureFacilityId 削除したいレジャーID
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where leisureFacilityID = :leisureFacilityId")
	suspend fun deleteByLeisureFacilityId(leisureFacilityId: String): Int
	
	/**
	 * orderNumber が 2 以上の地点（ユーザ登録分）をすべて削除
	 *
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point_v2` where orderNumber >= 2")
	suspend fun deleteUserRegistrationsPoint(): Int
	
	
	/**
	 * orderNumberの最大値を取得
	 *
	 * @return orderNumberの最大値
	 */
	@Query("\n\t\tSELECT MAX(orderNumber) FROM forecast_point_v2\n\t")
	suspend fun getMaxOrderNumber(
	): Int
}
