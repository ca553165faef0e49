package jp.tjkapp.adfurikunsdk.moviereward

/**
 * The outcome that an ad network reports for one load or play: its key, and for an error the
 * network's code and message.
 */
data class AdResult2(
    val adNetworkKey: String? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
