/*
 * Suspending use case that takes two inputs, primary then secondary, and resumes with a V.
 */
package jwa.or.jp.valnoria.others.model.usecase;

import annotations3.NonNull;
import annotations3.Nullable;

public interface UseCase2Params<T, U, V> {

    @Nullable
    public Object execute(T primary, U secondary, @NonNull kotlin.coroutines.Continuation<? super V> $completion);

}
