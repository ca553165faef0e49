package auth

import android.net.Uri
import authmodel.AuthStatus

/**
 * Authenticates the member of the partner edition: the state stored on the device, the redirect
 * that starts the authentication and the token that comes back from it.
 */
interface MemberAuthenticator {
    suspend fun checkAuthenticationStatus(): Result<AuthStatus>

    suspend fun clearAuthentication(): Result<Unit>

    suspend fun startAuthentication(): AuthenticationResult

    suspend fun continueAuthentication(uri: Uri): ContinuationResult
}
