package auth

import android.net.Uri
import authmodel.AuthStatus

/**
 * Member authentication of the partner edition: checks the stored state, starts the check with
 * the partner's server and continues it from the redirect back into the app.
 */
interface MemberAuthenticator {
    suspend fun clearAuthentication(): Result<Unit>

    suspend fun startAuthentication(): AuthenticationResult

    suspend fun checkAuthenticationStatus(): Result<AuthStatus>

    suspend fun continueAuthentication(uri: Uri): ContinuationResult
}
