/*
 * Reads and writes the common_useful_information table, whose usefulInformationID entries are kept
 * in orderNumber order, through coroutine suspend methods and a Flow.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface CommonUsefulInformationDao{
	
	/**
	 * One-shot read in ascending orderNumber; an empty table gives an empty list.
	 */
	@Query("select * from `common_useful_information` order by orderNumber asc")
	@NonNull Object findAll(@NonNull Continuation<? super List<CommonUsefulInformationEntity>> continuation );
	
	/**
	 * Returns the same ordered list as findAll and emits it again after every change to the table.
	 */
	@Query("select * from `common_useful_information` order by orderNumber asc")
	@NonNull Flow<List<CommonUsefulInformationEntity>> findAllAsFlow();
	
	/**
	 * Inserts or replaces on a key conflict, so writing an entity whose key already exists
	 * overwrites that row.
	 */
	@Insert(onConflict = REPLACE)
	@NonNull Object upsert(@NonNull CommonUsefulInformationEntity commonUsefulInformationEntity, @NonNull Continuation<? super Unit> continuation);
	
	/**
	 * Writes the whole list in one transaction, so a failure partway through leaves none of the
	 * list stored.
	 */
	@Insert(onConflict = REPLACE)
	@NonNull Object upsert(@NonNull List<CommonUsefulInformationEntity> commonUsefulInformationEntities, @NonNull Continuation<? super Unit> continuation);
	
	//削除
	/**
	 * 削除
	 *
	 * @return Int
	 */
	@Delete
	@NonNull Object delete(
		@NonNull CommonUsefulInformationEntity commonUsefulInformationEntity,
		@NonNull Continuation<? super Integer> continuation);
	
	/**
	 * usefulInformationIDで削除
	 *
	 * @return Int
	 */
	@Query("delete from `common_useful_information` where usefulInformationID = :usefulInformationId")
	@NonNull Object delete(
		@NonNull String usefulInformationId,
		@NonNull Continuation<? super Integer> continuation);
	
	/**
	 * すべてのデータを削除(Coroutine)
	 *
	 * @return 削除件数
	 */
	@Query("delete from `common_useful_information`")
	@NonNull Object deleteAll(@NonNull Continuation<? super Integer> continuation);
}
