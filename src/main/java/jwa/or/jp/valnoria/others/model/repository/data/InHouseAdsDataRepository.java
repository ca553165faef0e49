package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.InHouseAdsData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface InHouseAdsDataRepository {
    /**
     * Suspending fetch. The Object return is the InHouseAdsData or the suspension marker.
     */
    @Nullable
    Object getInHouseAdsData(@NotNull Continuation<? super InHouseAdsData> continuation);
}
