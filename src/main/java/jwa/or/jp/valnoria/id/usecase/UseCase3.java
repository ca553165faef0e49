/*
 * Generic use case: execute takes a T and resumes the continuation with a U.
 */
package jwa.or.jp.valnoria.id.usecase;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface UseCase3<T, U> {
  Object execute(T input, Continuation<? super U> continuation);
}
