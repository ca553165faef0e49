/*
 * Same one-argument suspending shape as UseCase, but the entry point is named invoke.
 */
package jwa.or.jp.valnoria.others.model.usecase;

import annotations3.NonNull;
import annotations3.Nullable;

public interface UseCase2<T, U> {

    @Nullable
    public Object invoke(T params, @NonNull kotlin.coroutines.Continuation<? super U> $completion);

}
