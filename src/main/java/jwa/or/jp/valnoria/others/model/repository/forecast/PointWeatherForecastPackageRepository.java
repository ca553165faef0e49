package jwa.or.jp.valnoria.others.model.repository.forecast;

import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

public interface PointWeatherForecastPackageRepository {
    /**
     * Suspending read for one point; the Object return carries either the Result or a suspension
     * marker.
     */
    @Nullable
    public abstract Object read_gIAlu_s(int pointId,
    @NotNull
    Continuation<? super Result<PointWeatherForecastPackageModel>> continuation);
}
