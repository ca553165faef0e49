package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface MyTenkiEltavikHazardMapRepository {
    /**
     * Keyed by a string code. It returns the hazard map list data or the coroutine suspension
     * marker.
     */
    @Nullable
    Object getMyTenkiEltavikHazardMap(@NotNull String code, @NotNull Continuation<? super MyTenkiEltavikDiagnosisHazardMapsListData> continuation);
}
