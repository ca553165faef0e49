package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.EarthquakeData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface EarthquakeDataRepository {
    /**
     * Suspending fetch. The Object return is the EarthquakeData or the suspension marker.
     */
    @Nullable
    Object getEarthquakeData(@NotNull Continuation<? super EarthquakeData> continuation);
}
