/*
 * Turns an ad network adapter's load, error and show events into debug lines in the SDK log under
 * the "adfurikun" tag. The three public senders differ only in the kind label they pass to the
 * shared report method.
 */
package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Reports an adapter's load, error and show to the SDK's event log.
 */
object AdReporter {
    /**
     * Null arguments print as null, so a load with no placement reads "load report: placement
     * null, ...".
     */
    private fun report(kind: String, placementId: String?, appId: String?, adSourceId: String?, appKey: String?, params: Map<String, String>?) {
        AdLog.logger.debug(
            "adfurikun",
            "$kind report: placement $placementId, app $appId, source $adSourceId, key $appKey, params $params"
        )
    }

    @JvmStatic
    fun sendLoadReport(placementId: String?, appId: String?, adSourceId: String?, appKey: String?, params: Map<String, String>?) =
        report("load", placementId, appId, adSourceId, appKey, params)

    @JvmStatic
    fun sendErrorReport(placementId: String?, appId: String?, adSourceId: String?, appKey: String?, params: Map<String, String>?) =
        report("error", placementId, appId, adSourceId, appKey, params)

    @JvmStatic
    fun sendShowReport(placementId: String?, appId: String?, adSourceId: String?, appKey: String?, creativeId: String?, params: Map<String, String>?) =
        report("show", placementId, appId, adSourceId, appKey, params)
}
