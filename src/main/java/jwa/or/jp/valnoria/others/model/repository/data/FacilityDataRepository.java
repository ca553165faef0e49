package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.FacilityType;
import jwa.or.jp.valnoria.others.model.data.apidata.FacilityData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface FacilityDataRepository {
    /**
     * The request depends on facilityType. It returns the FacilityData, or the suspension marker
     * while the call is pending.
     */
    @Nullable
    Object getFacilityData(@NotNull FacilityType facilityType, @NotNull Continuation<? super FacilityData> continuation);
}
