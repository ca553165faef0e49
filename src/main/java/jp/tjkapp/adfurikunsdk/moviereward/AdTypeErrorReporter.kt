package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Reports a placement that was loaded as another ad type than the one it is declared as.
 */
object AdTypeErrorReporter {
    @JvmStatic
    fun report(appId: String, requestedAdType: Int, correctAdType: Int) {
        AdLog.logger.error(
            "adfurikun",
            "ad type mismatch: appId $appId, requested ${MovieRewardManager.adTypeName(requestedAdType)}, " +
                "declared ${MovieRewardManager.adTypeName(correctAdType)}"
        )
    }
}
