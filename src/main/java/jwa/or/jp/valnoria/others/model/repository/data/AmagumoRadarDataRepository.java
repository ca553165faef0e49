package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface AmagumoRadarDataRepository {
    /**
     * Suspending call. The Object return is either the GouuDateTimeData or the suspension marker.
     */
    @Nullable
    Object getAmagumoRadarData(@NotNull Continuation<? super GouuDateTimeData> continuation);
}
