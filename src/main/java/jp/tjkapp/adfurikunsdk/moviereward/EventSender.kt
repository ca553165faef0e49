package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Sends the SDK's events. Without an event server the events stay in AdEventTracker.rawEvents;
 * this object keeps the request method and drops the pending events when the cache is cleared.
 */
object EventSender {
    private var requestMethod = "GET"

    @JvmStatic
    fun setRequestMethod(method: String) {
        requestMethod = method
    }

    @JvmStatic
    fun clearEvents() {
        synchronized(AdEventTracker.rawEvents) { AdEventTracker.rawEvents.clear() }
    }

    @JvmStatic
    fun notifyLoaded(instance: AdInstance) {
        AdLog.logger.debug("adfurikun", "ad information loaded: ${instance.appId} ($requestMethod)")
    }
}
