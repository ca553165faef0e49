package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData;
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointsResult;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface ForecastPointDataRepository {
    /**
     * Loads the ForecastPointApiData held under id, or returns the suspension marker.
     */
    @Nullable
    Object getData(@NotNull String id, @NotNull Continuation<? super ForecastPointApiData> continuation);

    /**
     * Sends forecastPointApiData for id. The reply is a ForecastPointsResult, not the data that
     * was sent.
     */
    @Nullable
    Object postData(@NotNull String id, @NotNull ForecastPointApiData forecastPointApiData, @NotNull Continuation<? super ForecastPointsResult> continuation);
}
