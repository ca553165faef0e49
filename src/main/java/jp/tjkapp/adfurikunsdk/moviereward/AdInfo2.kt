package jp.tjkapp.adfurikunsdk.moviereward

/**
 * What the SDK tells its listeners about one ad: the placement (appId) and the ad network that
 * filled it.
 */
open class AdInfo2(
    val appId: String?,
    val adNetworkKey: String?,
    val adNetworkName: String?
) {
    val adId: String? get() = appId

    val placementName: String? get() = appId
}
