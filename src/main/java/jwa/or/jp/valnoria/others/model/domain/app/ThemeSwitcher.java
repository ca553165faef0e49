/*
 * Declares one suspending call, applyTheme, which takes a ThemeMode and the caller's Continuation
 * and returns Object to signal suspension or a result.
 */
package jwa.or.jp.valnoria.others.model.domain.app;

import annotations3.NonNull;
import annotations3.Nullable;

import app.theme.ThemeMode;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * <p>システム側へテーマ変更させるためのインターフェース</p>
 */
@Metadata
public interface ThemeSwitcher {
    @Nullable
    Object applyTheme(@NonNull ThemeMode themeMode, @NonNull Continuation<? super Unit> continuation);
}
