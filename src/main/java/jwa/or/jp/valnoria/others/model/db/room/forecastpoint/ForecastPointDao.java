/*
 * Gives access to the forecast_point table and to each point joined with its indexes, looked up by
 * managedId. Reads and writes come in several calling styles: Flow for reads that emit again
 * whenever the table changes, suspend methods that take a Continuation for one-shot coroutine
 * calls, and RxJava Maybe or Completable for callers outside coroutines. List reads return rows in
 * ascending sortOrder. The two joined reads run as transactions, so the point row and its related
 * rows are read in one consistent pass. Inserts replace any conflicting row, so they also work as
 * upserts.
 */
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

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndIndexes;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * [ForecastPointEntity] & [daysIndexes.ForecastPointAndIndexes] へのアクセスの窓口となるオブジェクト
 *
 */
@Dao
public interface ForecastPointDao{
	
	/**
	 * すべてのデータを取得
	 *
	 * sortOrder順に昇順で取得
	 *
	 * @return Flow
	 */
	@Query("select * from `forecast_point` order by sortOrder asc ")
	@WorkerThread
	@NonNull Flow<List<ForecastPointEntity>> findAllAsFlow();
	
	/**
	 * すべてのデータを取得 suspend
	 *
	 * sortOrder順に昇順で取得
	 *
	 * @return List
	 */
	@Query("select * from `forecast_point` order by sortOrder asc ")
	@NonNull Object findAll(@NonNull Continuation<? super List<ForecastPointEntity>> continuation);
	
	/**
	 * 単一のエンティティをとってくる
	 *
	 * @param managedId 管理Id
	 * @return [Maybe]
	 */
	@NonNull @Query("select * from `forecast_point` where managedId = :managedId")
	 Maybe<ForecastPointEntity> findAsMaybe(int managedId);

	
	/**
	 * [ForecastPointEntity] & [daysIndexes.ForecastPointAndIndexes] を取得
	 *
	 * @param managedId 管理ID
	 * @return Flow
	 */
	@NonNull @Query("SELECT * FROM `forecast_point` where managedId = :managedId")
	@Transaction
	Flow<ForecastPointAndIndexes> getForecastPointAndIndexesAsFlow(int managedId);


	/**
	 * [ForecastPointEntity] & [daysIndexes.ForecastPointAndIndexes] を単発で取得
	 *
	 * @param managedId 管理ID
	 * @return [ForecastPointAndIndexes]
	 */
	@Query("SELECT * FROM `forecast_point` where managedId = :managedId")
	@Transaction
	 @Nullable Object getForecastPointAndIndexes(int managedId, @NonNull Continuation<? super ForecastPointAndIndexes> continuation );
	
	/**
	 * 観測地点の挿入・置換
	 *
	 * @param forecastPointEntity 挿入する ForecastPointEntity
	 * @return Completable
	 */
	@NonNull @Insert(onConflict = REPLACE)
	Completable upsertAsCompletable(@NonNull ForecastPointEntity forecastPointEntity);
	
	/**
	 * 観測対象地点の挿入・置換
	 *
	 * @param forecastPointEntity 挿入する ForecastPointEntity
	 */
	@Insert(onConflict = REPLACE)
	 @NonNull Object insert(@NonNull ForecastPointEntity forecastPointEntity,@NonNull Continuation<? super Unit> continuation );
	
	/**
	 * 観測対象地点の更新
	 *
	 * @param forecastPointEntity 更新する ForecastPointEntity
	 */
	@Update(onConflict = REPLACE)
	 @NonNull Object update(@NonNull ForecastPointEntity forecastPointEntity, @NonNull Continuation<? super Unit> continuation );
	
	/**
	 * Suspend one-shot lookup by managedId that resolves to the matching entity, or to null when
	 * no row has that managedId. Unlike findAsMaybe it needs no RxJava subscriber, and unlike the
	 * Flow reads it returns once and does not keep watching the table.
	 */
	@Query("select * from `forecast_point` where managedId = :managedId")
	@Nullable Object find(int managedId, @NonNull Continuation< ? super ForecastPointEntity> continuation);
	
	
	/**
	 * すべてのデータを削除(Coroutine)
	 *
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point`")
	@NonNull Object deleteAll( @NonNull Continuation<? super Integer> continuation );
	
	/**
	 * 指定したデータを削除(Coroutine)
	 *
	 * @param managedId 削除したい地点ID
	 * @return 削除件数
	 */
	@Query("delete from `forecast_point` where managedId = :managedId")
	@NonNull Object delete(int managedId, @NonNull Continuation<? super Integer> continuation);
}
