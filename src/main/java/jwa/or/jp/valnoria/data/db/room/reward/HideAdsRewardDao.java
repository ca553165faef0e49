package jwa.or.jp.valnoria.data.db.room.reward;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

// The reward state is kept in a single row with _id 0.
public interface HideAdsRewardDao {

    public abstract Object upsert(HideAdsRewardEntity hideAdsRewardEntity, Continuation<? super Unit> continuation);

    /**
     * Deletes only the _id 0 row and yields the number of rows removed.
     */
    public abstract Object delete(Continuation<? super Integer> continuation);

    /**
     * Yields null when no row has _id 0.
     */
    public abstract Object find(Continuation<? super HideAdsRewardEntity> continuation);

    public abstract Flow<HideAdsRewardEntity> findAsFlow();
}
