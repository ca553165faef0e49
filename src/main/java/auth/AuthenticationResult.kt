package auth

/**
 * The result of starting the authentication.
 */
sealed interface AuthenticationResult {
    data class Redirect(val url: String) : AuthenticationResult

    data class Failure(val detailCode: String?) : AuthenticationResult

    data class Error(val throwable: Throwable) : AuthenticationResult
}
