/*
 * Bases login state on an account identifier held in the secure store and passes sign-in, sign-up,
 * logout, unsubscribe and token calls to the remote authentication source. Login saves the
 * identifier, and logout clears it. Logout and token requests send it, or an empty string when
 * none is stored.
 */
package jwa.or.jp.valnoria.data.authenticator

import android.app.Activity
import jwa.or.jp.valnoria.data.datasource.SecureDataSource
import jwa.or.jp.valnoria.data.datasource.remote.AuthenticationDataSource
import timber.log.Timber

internal class TenkiJPAccountAuthenticatorImpl(
    private val authDataSource: AuthenticationDataSource,
    private val secureDataSource: SecureDataSource
): TenkiJPAccountAuthenticator {

    override suspend fun logout(): Result<Unit> {
        val accountIdentifier = secureDataSource.membershipAccountIdentifier ?: ""
        return authDataSource.logout(accountIdentifier).also {
            // Removal runs whatever the remote logout returned, and its errors are only logged, so
            // callers get the remote result.
            runCatching { secureDataSource.removeMembershipAccountIdentifier() }
                .onFailure { throwable ->
                    Timber.e(throwable, "Failed to remove account identifier on logout")
                }
        }
    }

    override suspend fun getAccessToken(): Result<String> {
        val accountIdentifier = secureDataSource.membershipAccountIdentifier
        return authDataSource.getAccessToken(accountIdentifier ?: "")
    }

    override suspend fun getAccountState(): AccountState {
        // State comes only from the stored identifier: null or empty means logged out, with no
        // remote check.
        return if (secureDataSource.membershipAccountIdentifier.isNullOrEmpty()) {
            AccountState.LOGGED_OUT
        } else {
            AccountState.LOGGED_IN
        }
    }

    override suspend fun cancelAccount(activity: Activity): Result<Unit> {
        return authDataSource.unsubscribe(activity)
    }

    override suspend fun login(activity: Activity): Result<AccessToken> {
        // Errors while storing the account identifier turn into a failed result.
        return authDataSource.signin(activity).mapCatching { data ->
            data.accountIdentifier?.let {
                // A missing identifier is skipped, leaving the stored state unchanged.
                secureDataSource.saveMembershipAccountIdentifier(it)
            }
            AccessToken(data.accessToken)
        }
    }

    override suspend fun register(activity: Activity): Result<AccessToken> {
        // Unlike login, registration stores no identifier.
        return authDataSource.signup(activity).map { token ->
            AccessToken(token)
        }
    }
}
