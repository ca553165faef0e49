/*
 * Serves AccessTokenRepository reads straight from an AuthDataSource, passing no state holder to
 * update.
 */
package jwa.or.jp.valnoria.id.repository.auth

import jwa.or.jp.valnoria.id.datasource.auth.AuthDataSource

/**
 * ログイン情報の通知がないバージョン
 */
class AccessTokenRepositoryWithoutNotifier(private val dataSource: AuthDataSource): AuthRepository {
    override suspend fun read(): Result<String> = dataSource.readAuth(null)
}
