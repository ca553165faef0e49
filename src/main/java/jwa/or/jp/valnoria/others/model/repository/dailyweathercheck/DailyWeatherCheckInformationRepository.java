package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;

import annotations3.NotNull;
import annotations3.Nullable;

import java.util.List;

import jwa.or.jp.valnoria.others.model.data.DailyWeatherCheckInformationModel;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.Result;

@Metadata
public interface DailyWeatherCheckInformationRepository {
    /**
     * A successful Result holding an empty list is a different outcome from a failed Result.
     */
    @Nullable
    Object read_IoAF18A(@NotNull Continuation<? super Result<? extends List<DailyWeatherCheckInformationModel>>> continuation);
}
