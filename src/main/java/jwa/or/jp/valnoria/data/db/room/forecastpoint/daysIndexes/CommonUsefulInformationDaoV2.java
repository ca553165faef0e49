/*
 * Declares the same upsert, delete and sorted read operations that CommonUsefulInformationDao
 * offers, here against common_useful_information_v2 with CommonUsefulInformationEntityV2 rows.
 * CommonUsefulInformationDaoV2_Impl implements every method on SQLite statements.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CommonUsefulInformationDaoV2 {
    /**
     * REPLACE overwrites rows with the same primary key, so insert acts as an upsert for each
     * element of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NonNull
    Object upsert(@NonNull List<CommonUsefulInformationEntityV2> info, @NonNull Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NonNull
    Object upsert(@NonNull CommonUsefulInformationEntityV2 info, @NonNull Continuation<? super Unit> $completion);

    /**
     * Deletes by the entity's primary key only and completes with the number of rows removed.
     */
    @Delete
    @NonNull
    Object delete(@NonNull CommonUsefulInformationEntityV2 info, @NonNull Continuation<? super Integer> $completion);

    @Query("delete from `common_useful_information_v2` where id = :id")
    @NonNull
    Object delete(@NonNull String id, @NonNull Continuation<? super Integer> $completion);

    /**
     * Completes with the number of rows the table held before the delete.
     */
    @Query("delete from `common_useful_information_v2`")
    Object deleteAll(@NonNull Continuation<? super Integer> $completion);

    @Query("select * from `common_useful_information_v2` order by orderNumber asc")
    Object findAll(@NonNull Continuation<? super List<CommonUsefulInformationEntityV2>> $completion);

    @Query("select * from `common_useful_information_v2` order by orderNumber asc")
    Flow<List<CommonUsefulInformationEntityV2>> findAllAsFlow();
}
