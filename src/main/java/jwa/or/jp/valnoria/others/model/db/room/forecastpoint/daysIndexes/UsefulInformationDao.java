/*
 * Declares the database operations on useful_information, whose rows belong to a forecastPointID
 * and are ordered by orderNumber. Methods that return Object and take a Continuation are
 * suspending calls seen from Java. findAsFlow returns a Flow that emits the list again as the
 * table changes. Upserts replace conflicting rows, and deletes work by usefulInformationID, by
 * entity, by forecastPointID, or on the whole table.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface UsefulInformationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(UsefulInformationEntity info, Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(List<UsefulInformationEntity> info, Continuation<? super Unit> $completion);

    /**
     * Returns only one forecast point's rows, lowest orderNumber first, or an empty list when none
     * exist.
     */
    @Query("select * from useful_information where forecastPointID = :forecastPointId order by orderNumber asc")
    Object find(String forecastPointId, Continuation<? super List<UsefulInformationEntity>> $completion);

    @Query("select * from useful_information where forecastPointID = :forecastPointId order by orderNumber asc")
    Flow<List<UsefulInformationEntity>> findAsFlow(String forecastPointId);

    /**
     * Removes the row with this usefulInformationID and returns how many rows were deleted.
     */
    @Query("delete from `useful_information` where usefulInformationID = :usefulInformationId")
    Object delete(String usefulInformationId, Continuation<? super Integer> $completion);

    @Delete
    Object delete(UsefulInformationEntity info, Continuation<? super Integer> $completion);

    @Query("delete from `useful_information`")
    Object deleteAll(Continuation<? super Integer> $completion);

    /**
     * Clears all rows of one forecast point and returns the count, for example 0 when that point
     * has none stored.
     */
    @Query("delete from useful_information where forecastPointID = :forecastPointId")
    Object deleteAssociatedWithParent(String forecastPointId, Continuation<? super Integer> $completion);

}
