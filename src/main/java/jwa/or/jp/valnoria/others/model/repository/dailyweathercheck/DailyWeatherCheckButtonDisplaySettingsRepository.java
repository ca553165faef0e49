package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;

import annotations3.NotNull;
import annotations3.Nullable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * All three calls report success or failure through a Result.
 */
@Metadata
public interface DailyWeatherCheckButtonDisplaySettingsRepository {
    @Nullable
    Object delete_IoAF18A(@NotNull Continuation<? super Result<Unit>> continuation);

    /**
     * Reads the enabled flag that update_gIAlu_s stores.
     */
    @Nullable
    Object read_IoAF18A(@NotNull Continuation<? super Result<Boolean>> continuation);

    @Nullable
    Object update_gIAlu_s(boolean enabled, @NotNull Continuation<? super Result<Unit>> continuation);
}
