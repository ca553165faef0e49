/*
 * Declares the database operations on days_indexes, whose rows link an index type and a sortOrder
 * to a numeric managedId. Methods that return Object and take a Continuation are the Java shape of
 * suspending calls. findAsFlow instead returns a Flow that re-emits as the table changes. Rows can
 * be deleted by type, by entity, by managedId, or all at once.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jwa.or.jp.valnoria.others.model.data.IndexesType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Metadata;

import kotlinx.coroutines.flow.Flow;

@Metadata
@Dao
public interface DaysIndexesDao {

    /**
     * Only rows for this managedId are returned, lowest sortOrder first.
     */
    @Query("select * from days_indexes where managedId = :managedId order by sortOrder asc")
    Flow<List<DaysIndexesEntity>> findAsFlow(int managedId);

    @Query("select * from days_indexes where managedId = :managedId order by sortOrder asc")
    Object find(int managedId, Continuation<? super List<DaysIndexesEntity>> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(DaysIndexesEntity info, Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(List<DaysIndexesEntity> info, Continuation<? super Unit> $completion);

    /**
     * Removes this type under every managedId, not just one parent.
     */
    @Query("delete from `days_indexes` where indexesType = :indexesType")
    Object delete(IndexesType indexesType, Continuation<? super Integer> $completion);

    @Delete
    Object delete(DaysIndexesEntity info, Continuation<? super Integer> $completion);

    @Query("delete from `days_indexes`")
    Object deleteAll(Continuation<? super Integer> $completion);

    /**
     * Removes every row owned by one managedId and returns the count, for example when the parent
     * entry is discarded.
     */
    @Query("delete from days_indexes where managedId = :managedId")
    Object deleteAssociatedWithParent(int managedId, Continuation<? super Integer> $completion);

}
