/*
 * Declares Room access to common_useful_information. Entities can be upserted one at a time or as
 * a list, and deleted by entity, by String id, or all at once. The whole table can be read sorted
 * by orderNumber ascending, once or as a Flow. Every method except findAllAsFlow suspends through
 * a Continuation.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface CommonUsefulInformationDao {
    /**
     * REPLACE overwrites any row sharing a primary key, which is what lets insert act as an
     * upsert; this overload writes every element of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NonNull
    Object upsert(@NonNull List<CommonUsefulInformationEntity> info, @NonNull Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NonNull
    Object upsert(@NonNull CommonUsefulInformationEntity info, @NonNull Continuation<? super Unit> $completion);

    @Delete
    @NonNull
    Object delete(@NonNull CommonUsefulInformationEntity info, @NonNull Continuation<? super Integer> $completion);

    /**
     * Same effect as the entity overload but needs only the id; an absent id deletes nothing and
     * completes with 0.
     */
    @Query("DELETE FROM common_useful_information WHERE id = :id")
    @NonNull
    Object delete(@NonNull String id, @NonNull Continuation<? super Integer> $completion);

    @Query("DELETE FROM common_useful_information")
    Object deleteAll(@NonNull Continuation<? super Integer> $completion);

    @Query("SELECT * FROM common_useful_information ORDER BY orderNumber ASC")
    Object findAll(@NonNull Continuation<? super List<CommonUsefulInformationEntity>> $completion);

    /**
     * Emits the sorted list again after each change Room sees on this table.
     */
    @Query("SELECT * FROM common_useful_information ORDER BY orderNumber ASC")
    Flow<List<CommonUsefulInformationEntity>> findAllAsFlow();
}
