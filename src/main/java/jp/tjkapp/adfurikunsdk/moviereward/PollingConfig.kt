package jp.tjkapp.adfurikunsdk.moviereward

/**
 * When an ad view counts as viewed: the visible share in percent, how long it must stay visible
 * and how often it is checked, in ms.
 */
data class PollingConfig(
    val viewableRate: Int,
    val displayTimeMs: Long,
    val intervalMs: Long
)
