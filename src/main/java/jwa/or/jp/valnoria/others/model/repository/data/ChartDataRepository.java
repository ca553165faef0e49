package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.ChartData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface ChartDataRepository {
    /**
     * Suspending fetch. The Object return is the ChartData or the suspension marker.
     */
    @Nullable
    Object getChartData(@NotNull Continuation<? super ChartData> continuation);
}
