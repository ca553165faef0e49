package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointSearchApiData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface ForecastPointSearchDataRepository {
    /**
     * Takes no arguments. It returns the ForecastPointSearchApiData or the coroutine suspension
     * marker.
     */
    @Nullable
    Object getData(@NotNull Continuation<? super ForecastPointSearchApiData> continuation);
}
