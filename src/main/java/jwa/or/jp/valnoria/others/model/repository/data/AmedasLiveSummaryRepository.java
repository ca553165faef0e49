package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.AmedasPointData;
import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface AmedasLiveSummaryRepository {
    /**
     * Suspends while loading the summary for amedasPointData. It returns the
     * AmedasLiveSummaryApiData directly, or the coroutine suspension marker.
     */
    @Nullable
    Object getAmedasLiveSummaryData(@NotNull AmedasPointData amedasPointData, @NotNull Continuation<? super AmedasLiveSummaryApiData> continuation);
}
