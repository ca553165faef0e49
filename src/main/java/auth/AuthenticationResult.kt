package auth

/**
 * Result of starting member authentication.
 */
sealed interface AuthenticationResult {
    /** The server answered with the URL to open. */
    data class Redirect(val url: String) : AuthenticationResult

    /** The server refused; detailCode is its detail code, if any. */
    data class Failure(val detailCode: String?) : AuthenticationResult

    data class Error(val throwable: Throwable) : AuthenticationResult
}
