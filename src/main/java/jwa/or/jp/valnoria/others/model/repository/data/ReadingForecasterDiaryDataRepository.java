package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.ForecasterDiaryApiParams;
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface ReadingForecasterDiaryDataRepository {
    /**
     * The request is described by forecasterDiaryApiParams. It returns the ReadingDataV2 or the
     * coroutine suspension marker.
     */
    @Nullable
    Object getReadingForecasterDiaryData(@NotNull ForecasterDiaryApiParams forecasterDiaryApiParams, @NotNull Continuation<? super ReadingDataV2> continuation);
}
