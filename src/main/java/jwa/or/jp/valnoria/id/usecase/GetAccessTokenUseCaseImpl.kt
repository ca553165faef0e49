/*
 * Loads the stored access token through AccessTokenRepositoryImpl, built on the application
 * context and the shared AuthStateHolder. A failed read is only logged as a warning, so execute
 * finishes normally either way.
 */
package jwa.or.jp.valnoria.id.usecase

import android.content.Context

import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.id.repository.auth.AccessTokenRepositoryImpl

import timber.log.Timber

/**
 * アクセストークン取得ユースケースの実装
 */
class GetAccessTokenUseCaseImpl(
    private val authStateHolder: AuthStateHolder
) : ApplicationContextUseCase {

    override suspend fun execute(context: Context) {
        val appContext = context.applicationContext
        AccessTokenRepositoryImpl(authStateHolder, appContext).apply {
            read().onFailure {
                Timber.w("GetAccessTokenUseCaseImpl execute error: ${it.message}")
            }
        }
    }
}
