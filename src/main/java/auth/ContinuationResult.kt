package auth

/**
 * The result of continuing the authentication with the token that came back.
 */
sealed interface ContinuationResult {
    data object Success : ContinuationResult

    data object NotContracted : ContinuationResult

    data class Failure(val errorCode: String?) : ContinuationResult

    data class Error(val throwable: Throwable) : ContinuationResult
}
