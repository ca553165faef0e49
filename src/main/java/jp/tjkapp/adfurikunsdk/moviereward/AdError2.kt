/*
 * Wraps one ErrorType, plus an optional list of ads, and exposes it as an ordinal, a short English
 * message or the enum itself. The type is set by whichever constructor runs; the second
 * constructor delegates to the first and then stores the ads list, which may be null.
 */
package jp.tjkapp.adfurikunsdk.moviereward

class AdError2 {
    private var type: ErrorType = ErrorType.NO_AD
    private var ads: MutableList<*>? = null

    constructor(errorType: ErrorType) {
        this.type = errorType
    }

    constructor(errorType: ErrorType, ads: MutableList<*>?) : this(errorType) {
        this.ads = ads
    }

    /**
     * The ordinal follows declaration order in ErrorType, so NO_AD is 0 and
     * PLAYBACK_FREQUENCY_INTERVAL_FAILURE is 10. Inserting or reordering constants changes the
     * numbers callers receive.
     */
    fun getTypeOrdinal(): Int {
        return type.ordinal
    }

    val message: String
        get() {
            // The when is used as an expression with no else branch, so a new ErrorType constant
            // will not compile until it gets a message here.
            return when (type) {
                ErrorType.NO_AD -> "no ad"
                ErrorType.NO_NETWORK -> "no network"
                ErrorType.LOADING -> "loading"
                ErrorType.INVALID_APP_ID -> "invalid app id"
                ErrorType.API_REQUEST_FAILURE -> "api request failure"
                ErrorType.NO_SUPPORT_API_VERSION -> "not supported api version"
                ErrorType.PLAYER_ITEM_LOAD_FAILURE -> "player item load failure"
                ErrorType.PLAYER_ITEM_PLAY_FAILURE -> "player item play failure"
                ErrorType.OTHER_ERROR -> "other error"
                ErrorType.PLAYBACK_FREQUENCY_FAILURE -> "playback frequency failure"
                ErrorType.PLAYBACK_FREQUENCY_INTERVAL_FAILURE -> "playback frequency interval failure"
            }
        }

    val errorType: ErrorType
        get() = type

    fun getType(): ErrorType {
        return type
    }

    enum class ErrorType {
        NO_AD,
        NO_NETWORK,
        LOADING,
        INVALID_APP_ID,
        API_REQUEST_FAILURE,
        NO_SUPPORT_API_VERSION,
        PLAYER_ITEM_LOAD_FAILURE,
        PLAYER_ITEM_PLAY_FAILURE,
        OTHER_ERROR,
        PLAYBACK_FREQUENCY_FAILURE,
        PLAYBACK_FREQUENCY_INTERVAL_FAILURE
    }

    enum class ErrorCode {
        NOT_NATIVE_ID,
        SETTING_EMPTY,
        BAD_REQUEST,
        ADAPI_ERR,
        CONNECT_ERR,
        UNKNOWN_ERR,
        AD_EMPTY,
        NOT_FOUND,
        NO_SUPPORT_API,
        NO_SUPPORT_TYPE,
        NO_ERROR
    }
}
