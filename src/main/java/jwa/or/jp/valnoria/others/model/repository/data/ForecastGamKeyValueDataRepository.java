package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.PointData;
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastGamKeyValueData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface ForecastGamKeyValueDataRepository {
    /**
     * Suspends while loading key-value forecast data for pointData. It returns the result or the
     * coroutine suspension marker.
     */
    @Nullable
    Object getForecastGamKeyValueData(@NotNull PointData pointData, @NotNull Continuation<? super ForecastGamKeyValueData> continuation);
}
