/*
 * Abstract base for API error results: each subclass passes in an error code, sub-error,
 * correlation id and optional description and error details, which implement the ApiResult
 * members.
 */
package attribute

/**
 * APIのエラーレスポンスベースクラス
 *
 */
internal abstract class ApiResultBase(
        override val errorCode: String?,
        override val errorDescription: String? = null,
        override val subError: String?,
        open override val errors: List<ErrorDetails>? = null,
        override val correlationId: String
) : ApiResult {

    companion object {
        /**
         * The constant is private, so code outside the class reads it only through
         * getInvalidState.
         */
        private val INVALID_STATE = "invalid_state"
        fun getInvalidState() = INVALID_STATE
    }
}
