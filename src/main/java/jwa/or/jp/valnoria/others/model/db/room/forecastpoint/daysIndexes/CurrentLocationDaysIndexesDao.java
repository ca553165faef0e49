/*
 * Stores the current location's days indexes in current_location_days_indexes, reading them in
 * ascending sortOrder and writing them by insert-or-replace. Reads and upserts come in both
 * coroutine and RxJava forms, and reads are also offered as a Flow. Deletes are coroutine-only.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import jwa.or.jp.valnoria.others.model.data.IndexesType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface CurrentLocationDaysIndexesDao{
	
	/**
	 * One-shot suspend read; an empty table yields an empty list.
	 */
	@Query("select * from `current_location_days_indexes` order by sortOrder asc")
	@NonNull Object findAll(@NonNull Continuation<? super List<CurrentLocationDaysIndexesEntity>> continuation );
	
	/**
	 * Emits the full ordered list again after every change to the table.
	 */
	@Query("select * from `current_location_days_indexes` order by sortOrder asc")
	@NonNull Flow<List<CurrentLocationDaysIndexesEntity>> findAllAsFlow();

	/**
	 * Runs the query once per subscription and, unlike findAllAsFlow, does not watch for later
	 * changes.
	 */
	@Query("select * from `current_location_days_indexes` order by sortOrder asc")
	@NonNull Maybe<List<CurrentLocationDaysIndexesEntity>> findAllAsMaybe();
	
	/**
	 * Replaces any row that conflicts on its key, so calling this again with an entity that has
	 * the same key overwrites the stored row.
	 */
	@Insert(onConflict = REPLACE)
	@NonNull Object upsert(@NonNull CurrentLocationDaysIndexesEntity currentLocationDaysIndexesEntity, @NonNull Continuation<? super Unit> continuation);

	/**
	 * Does the same write as upsert, but instead of suspending it completes when the row is stored
	 * or signals an error.
	 */
	@Insert(onConflict = REPLACE)
	@NonNull Completable upsertAsCompletable(@NonNull CurrentLocationDaysIndexesEntity
																					 currentLocationDaysIndexesEntity);
	
	/**
	 * Writes every entity in the list, replacing each conflicting row.
	 */
	@Insert(onConflict = REPLACE)
	@NonNull Object upsert(@NonNull List<CurrentLocationDaysIndexesEntity> currentLocationDaysIndexesEntities, @NonNull Continuation<? super Unit> continuation);

	/**
	 * The RxJava form of the list upsert: it completes once every entity has been written or
	 * signals an error.
	 */
	@Insert(onConflict = REPLACE)
	@NonNull Completable upsertAsCompletable(@NonNull List<CurrentLocationDaysIndexesEntity>
																					currentLocationDaysIndexesEntities);
	
	//削除
	/**
	 * 削除
	 *
	 * @return Int
	 */
	@Delete
	@NonNull Object delete(
		@NonNull CurrentLocationDaysIndexesEntity currentLocationDaysIndexesEntity,
		@NonNull Continuation<? super Integer> continuation);
	
	/**
	 * 削除
	 *
	 * @return Int
	 */
	@Query("delete from `current_location_days_indexes` where indexesType = :indexesType")
	@NonNull Object delete(
		@NonNull IndexesType indexesType,
		@NonNull Continuation<? super Integer> continuation);
	
	/**
	 * すべてのデータを削除(Coroutine)
	 *
	 * @return 削除件数
	 */
	@Query("delete from `current_location_days_indexes`")
	@NonNull Object deleteAll(@NonNull Continuation<? super Integer> continuation);
}
