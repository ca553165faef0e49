package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.LiveNearData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface LiveNearDataRepository {
    /**
     * Takes a numeric id rather than PointData. It returns the LiveNearData or the suspension
     * marker.
     */
    @Nullable
    Object getLiveNearData(int id, @NotNull Continuation<? super LiveNearData> continuation);
}
