package jwa.or.jp.valnoria.others.model.repository.data;

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ForecastDaysWidgetDataRepository {
    /**
     * Keyed by widget id rather than a point, and yields the forecast alone, with no source tag.
     */
    @Nullable
    Object getForecastDaysWidgetData(
            int appWidgetId,
            @NotNull Continuation<? super ForecastData4Days> continuation);
}
