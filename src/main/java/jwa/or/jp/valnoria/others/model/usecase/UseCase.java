/*
 * Java view of a suspending one-argument use case that produces U through the continuation.
 */
package jwa.or.jp.valnoria.others.model.usecase;

import annotations3.NonNull;
import annotations3.Nullable;

public interface UseCase<T, U> {

    @Nullable
    public Object execute(T input, @NonNull kotlin.coroutines.Continuation<? super U> $completion);

}
