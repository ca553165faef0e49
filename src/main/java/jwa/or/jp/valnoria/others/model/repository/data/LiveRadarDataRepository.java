package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.contents.live.RadarScope;
import jwa.or.jp.valnoria.others.model.data.apidata.LiveRadarData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface LiveRadarDataRepository {
    /**
     * Takes regionId, index and radarScope together. It returns the LiveRadarData or the coroutine
     * suspension marker.
     */
    @Nullable
    Object getLiveRadarData(int regionId, int index, @NotNull RadarScope radarScope, @NotNull Continuation<? super LiveRadarData> continuation);
}
