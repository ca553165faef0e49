package auth

/**
 * Result of continuing member authentication from the redirect URI.
 */
sealed interface ContinuationResult {
    data object Success : ContinuationResult

    data object NotContracted : ContinuationResult

    data class Failure(val errorCode: String?) : ContinuationResult

    data class Error(val throwable: Throwable) : ContinuationResult
}
