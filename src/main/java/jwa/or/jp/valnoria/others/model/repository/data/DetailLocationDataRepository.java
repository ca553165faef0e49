package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.MyLocation;
import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface DetailLocationDataRepository {
    /**
     * Resolves myLocation to LatLon2JisData. The Object return is the result or the suspension
     * marker.
     */
    @Nullable
    Object getDetailLocationData(@NotNull MyLocation myLocation, @NotNull Continuation<? super LatLon2JisData> continuation);
}
