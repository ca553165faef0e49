package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.PointData;
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface WarnDataRepository {
    /**
     * Suspends while loading warnings for pointData. It returns the WarnData or the coroutine
     * suspension marker.
     */
    @Nullable
    Object getWarnData(@NotNull PointData pointData, @NotNull Continuation<? super WarnData> continuation);
}
