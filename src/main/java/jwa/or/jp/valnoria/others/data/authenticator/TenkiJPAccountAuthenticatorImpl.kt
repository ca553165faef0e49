/*
 * Forwards each authentication action to the provider and wraps it in runCatching, so callers get
 * a Result instead of an exception. Only login also writes to secure storage, saving the account
 * identifier before returning the token.
 */
package jwa.or.jp.valnoria.others.data.authenticator

import android.app.Activity
import android.content.Context
import jwa.or.jp.valnoria.others.infra.datasource.AuthenticationProvider
import auth.storage.SecureAccountStorage

class TenkiJPAccountAuthenticatorImpl(
    private val context: Context,
    private val authRemoteDataSource: AuthenticationProvider,
) : TenkiJPAccountAuthenticator {

    override suspend fun getAccessToken(): Result<String> = runCatching {
        authRemoteDataSource.getAccessToken()
    }

    /**
     * If the provider login throws, the identifier is never saved, so storage changes only after a
     * login succeeds.
     */
    override suspend fun login(activity: Activity): Result<AccessToken> = runCatching {
        val authLoginResult = authRemoteDataSource.login(activity)
        // If saving the identifier throws, login returns a failure even though login already
        // succeeded.
        SecureAccountStorage.saveCurrentAccountIdentifier(
            context,
            authLoginResult.identifier
        )
        AccessToken(authLoginResult.accessToken)
    }

    /**
     * Unlike login, this wraps the token without saving any account identifier.
     */
    override suspend fun register(activity: Activity): Result<AccessToken> = runCatching {
        val accessToken = authRemoteDataSource.register(activity)
        AccessToken(accessToken)
    }

    override suspend fun logout(): Result<Unit> = runCatching {
        authRemoteDataSource.logout()
    }

    /**
     * The string that unsubscribe returns is passed through unchanged.
     */
    override suspend fun cancelAccount(activity: Activity): Result<String> = runCatching {
        authRemoteDataSource.unsubscribe(activity)
    }

}
