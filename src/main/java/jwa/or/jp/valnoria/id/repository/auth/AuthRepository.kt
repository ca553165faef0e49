package jwa.or.jp.valnoria.id.repository.auth

interface AuthRepository {
  /**
   * Reads the access token; a failure comes back as a failed Result.
   */
  suspend fun read(): Result<String>
}
