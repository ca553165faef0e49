package jwa.or.jp.valnoria.data.db.room.nob.eachversion;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * The table and its operator to know number of time for the app was run, per version code.
 * @see jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingEntity
 */
public interface EachVersionNumberOfBootingDao {

    /**
     * Blocking write: inserts the counter for this version code, or updates the existing one.
     */
    public void upsert(EachVersionNumberOfBootingEntity eachVersionNumberOfTimeBooting);

    /**
     * Suspends until read; gives null when no row exists for versionCode.
     */
    public Object find(int versionCode, Continuation<? super EachVersionNumberOfBootingEntity> $completion);

    public Flow<EachVersionNumberOfBootingEntity> findAsFlow(int versionCode);

}
