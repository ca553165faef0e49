package jwa.or.jp.valnoria.data.db.room.nob.allversion;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * The table and its operator to know number of time for the app was run.
 * @see jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingEntity
 */
public interface AllVersionNumberOfBootingDao {

    /**
     * Blocking write: inserts the row, or updates it when one with the same onlyKey exists.
     */
    public void upsert(AllVersionNumberOfBootingEntity allAppVersionNumberOfTimeBooting);

    public Object find(Continuation<? super AllVersionNumberOfBootingEntity> $completion);

    /**
     * Emits again whenever the table changes.
     */
    public Flow<AllVersionNumberOfBootingEntity> findAsFlow();

}
