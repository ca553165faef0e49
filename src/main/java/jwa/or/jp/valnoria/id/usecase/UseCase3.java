package jwa.or.jp.valnoria.id.usecase;

import kotlin.Metadata;
import kotlin.coroutines.e;

@Metadata
public interface UseCase3<T, U> {
  /**
   * The input is typed Object, so T is not enforced and callers must pass the right kind of value.
   */
  Object execute(Object input, e continuation);
}
