package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface ReadingSupplDataRepository {
    /**
     * Takes an int id. It returns the ReadingDataV2 or the suspension marker.
     */
    @Nullable
    Object getReadingSupplData(int id, @NotNull Continuation<? super ReadingDataV2> continuation);
}
