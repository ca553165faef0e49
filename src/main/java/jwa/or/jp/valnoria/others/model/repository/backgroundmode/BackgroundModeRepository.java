package jwa.or.jp.valnoria.others.model.repository.backgroundmode;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundMode;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Metadata
public interface BackgroundModeRepository {
    /**
     * Kotlin coroutine-style call: it returns the BackgroundMode at once, or a suspension marker
     * and resumes the continuation later.
     */
    @Nullable
    Object getBackgroundMode(@NotNull Continuation<? super BackgroundMode> continuation);

    /**
     * Unlike the one-shot read, this stream keeps emitting as the mode changes.
     */
    @NotNull
    Flow<BackgroundMode> getBackgroundModeAsFlow();

    @Nullable
    Object save(@NotNull BackgroundMode backgroundMode, @NotNull Continuation<? super Unit> continuation);
}
