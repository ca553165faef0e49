/*
 * Declares the suspending auth read, whose continuation receives a Result of String, plus the
 * default-argument bridge for it.
 */
package jwa.or.jp.valnoria.id.datasource.auth;

import app.resources2.AuthStateHolder;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface AuthDataSource {
  @Metadata
  final class AuthDataSourceDefaults {
    public static Object readAuth$default(AuthDataSource authDataSource, AuthStateHolder authStateHolder, Continuation continuation, int mask, Object handler) {
      if(handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readAuth");
      }
      // Bit 0 of mask marks the argument as omitted, so mask 1 passes null for authStateHolder and
      // mask 0 passes it through.
      if((mask & 1) != 0) {
        authStateHolder = null;
      }
      return authDataSource.readAuth(authStateHolder, continuation);
    }
  }

  Object readAuth(AuthStateHolder authStateHolder, Continuation<? super kotlin.Result<String>> continuation);
}
