package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData;
import jwa.or.jp.valnoria.others.model.repository.StoreForRepository;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

/**
 * Besides the suspending getter, implementations must also meet the StoreForRepository contract
 * for DisasterData.
 */
@Metadata
public interface DisasterDataRepository extends StoreForRepository<DisasterData> {
    @Nullable
    Object getDisasterData(@NotNull Continuation<? super DisasterData> continuation);
}
