package jwa.or.jp.valnoria.id.repository.auth;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface AuthRepository {
  /**
   * Takes only a continuation, and the result is typed Object, so callers must cast it.
   */
  Object read(Continuation<? super kotlin.Result<String>> continuation);
}
