package jwa.or.jp.valnoria.id.datasource.auth;

import app.resources2.AuthStateHolder;

import kotlin.Metadata;
import kotlin.coroutines.e;

@Metadata
public interface AuthDataSource {
  @Metadata
  final class AuthDataSourceDefaults {
    /**
     * Applies Kotlin default arguments. When bit 0 of mask is set, authStateHolder was omitted and
     * becomes null. A non-null handler is rejected.
     */
    public static Object read_gIAlu_s$default(AuthDataSource authDataSource, AuthStateHolder authStateHolder, e continuation, int mask, Object handler) {
      if(handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: read-gIAlu-s");
      }
      if((mask & 1) != 0) {
        authStateHolder = null;
      }
      return authDataSource.read_gIAlu_s(authStateHolder, continuation);
    }
  }

  Object read_gIAlu_s(AuthStateHolder authStateHolder, e continuation);
}
