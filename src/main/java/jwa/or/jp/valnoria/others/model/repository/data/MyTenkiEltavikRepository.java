package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisResult;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface MyTenkiEltavikRepository {
    /**
     * Keyed by a string code. It returns the diagnosis result or the coroutine suspension marker.
     */
    @Nullable
    Object getMyTenkiEltavikResult(@NotNull String code, @NotNull Continuation<? super MyTenkiEltavikDiagnosisResult> continuation);
}
