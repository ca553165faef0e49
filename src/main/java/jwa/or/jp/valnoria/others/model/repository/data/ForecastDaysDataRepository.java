package jwa.or.jp.valnoria.others.model.repository.data;

import jwa.or.jp.valnoria.others.model.data.PointData;
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days;

import kotlin.coroutines.Continuation;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ForecastDaysDataRepository {
    /**
     * Suspending call: returns either the result or the coroutine suspension marker. The pair's
     * first element says where the forecast came from.
     */
    @Nullable
    Object getForecastData4DaysData(
            @NotNull PointData point,
            @NotNull Continuation<? super Pair<? extends StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, ForecastData4Days>> continuation);
}
