package jp.tjkapp.adfurikunsdk.moviereward

/**
 * The SDK's event log: records the events of the players and of the app's life cycle. Without an
 * event server it writes them to the SDK's log (AdLog).
 */
object AdEventTracker {

    private const val TAG = "adfurikun"

    /** Time the app last went to the background, 0 while it is in the foreground. */
    @JvmStatic
    var pausedAt: Long = 0
        private set

    @JvmStatic
    fun sendCrashReport() {
        val info = CrashReporter.popCrashInfo()
        if (!info.isNullOrBlank()) {
            AdLog.logger.info(TAG, "crash report (${CrashReporter.popCrashDate()}): $info")
        }
    }

    @JvmStatic
    fun sendExceptionLogs(appId: String?) {
        AdLog.logger.debug(TAG, "exception logs sent: appId $appId")
    }

    @JvmStatic
    internal fun sendEventLog(worker: RewardAdController?, eventType: String?, appId: String? = null) {
        AdLog.logger.debug(TAG, "event $eventType: appId $appId, worker $worker")
    }

    @JvmStatic
    internal fun trackPrepareFail(worker: RewardAdController?) {
        AdLog.logger.debug(TAG, "prepare failed: worker $worker")
    }

    @JvmStatic
    fun recordPause() {
        pausedAt = System.currentTimeMillis()
    }

    @JvmStatic
    fun recordResume() {
        if (pausedAt > 0) {
            AdLog.logger.debug(TAG, "resumed after ${System.currentTimeMillis() - pausedAt} ms")
        }
        pausedAt = 0
    }
}
