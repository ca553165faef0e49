package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.PointData;
import jwa.or.jp.valnoria.others.model.data.apidata.DaysReadingDataV2;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface DaysReadingDataRepository {
    /**
     * Suspends while loading readings for pointData. It returns the DaysReadingDataV2 or the
     * coroutine suspension marker.
     */
    @Nullable
    Object getDaysReadingData(@NotNull PointData pointData, @NotNull Continuation<? super DaysReadingDataV2> continuation);
}
