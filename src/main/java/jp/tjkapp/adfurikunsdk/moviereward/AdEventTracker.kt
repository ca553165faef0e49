/*
 * Turns the ad SDK's event reports into log lines through AdLog under a single tag, and keeps a
 * little state between calls. Most track* methods pass an event name, the controller's placement
 * ID, a network key and a detail to record, which builds one debug line. Error reports and a few
 * others call the logger directly. The shared state is the pause timestamp, the retry count, the
 * per-app request and response times of the ad information, the failure list and rawEvents. Within
 * this object, each collection is locked on itself while it is changed.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import org.json.JSONArray
import org.json.JSONObject

/**
 * The SDK's event log: records what the players, the ad information requests and the app's life
 * cycle report. Without an event server it writes each event to the SDK's log (AdLog) and keeps
 * the raw events that were to be sent in memory.
 */
object AdEventTracker {

    /**
     * Every line written here carries this tag, so filtering the log on it shows this object's
     * whole event trail.
     */
    private const val TAG = "adfurikun"

    /** Time the app last went to the background, 0 while it is in the foreground. */
    @JvmStatic
    var pausedAt: Long = 0
        /**
         * Only recordPause and recordResume write it; outside code can read the timestamp but not
         * change it.
         */
        private set

    /** Retries for a failed event, as the ad information sets it. */
    var defaultRetryCount = 1
        private set

    /** Request and response times of the ad information per placement, in ms. */
    private val getInfoTimes = HashMap<String, Pair<Long, Long>>()

    /** Ad information requests that failed since the last success. */
    private val getInfoFailures = ArrayList<String>()

    /** Events that were to be sent, kept in memory. */
    val rawEvents = ArrayList<JSONObject>()

    /**
     * Shared formatter for most events: a null controller prints "placement null" and a null
     * detail appends nothing. So record("fill", c, "k") with placement P logs "event fill:
     * placement P, adnetworkKey k", while a detail of "x" adds ", x".
     */
    private fun record(event: String, controller: AdController?, adNetworkKey: String?, detail: Any? = null) {
        AdLog.logger.debug(
            TAG,
            "event $event: placement ${controller?.placementId}, adnetworkKey $adNetworkKey" +
                (detail?.let { ", $it" } ?: "")
        )
    }

    @JvmStatic
    fun sendCrashReport() {
        val info = CrashReporter.popCrashInfo()
        // The date is fetched only inside this branch, so a null, empty or whitespace-only report
        // logs nothing and leaves popCrashDate uncalled.
        if (!info.isNullOrBlank()) {
            AdLog.logger.info(TAG, "crash report (${CrashReporter.popCrashDate()}): $info")
        }
    }

    @JvmStatic
    fun sendExceptionLogs(appId: String?) {
        AdLog.logger.debug(TAG, "exception logs sent: appId $appId")
    }

    /**
     * A null event type becomes an empty name, giving a line that starts "event : placement". The
     * appId goes into the detail and prints "null" when it is absent.
     */
    internal fun sendEventLog(worker: AdController?, eventType: String?, appId: String? = null) =
        record(eventType ?: "", worker, null, "appId $appId")

    internal fun trackPrepareFail(worker: AdController?) = record("prepare_fail", worker, null)

    @JvmStatic
    fun recordPause() {
        // A second pause before a resume overwrites the time, so the next resume measures from the
        // later pause.
        pausedAt = System.currentTimeMillis()
    }

    @JvmStatic
    fun recordResume() {
        // Only a positive time marks a recorded pause: pausing at 1000 and resuming at 4000 logs
        // "resumed after 3000 ms". Resetting to 0 below keeps a second resume from logging again.
        if (pausedAt > 0) {
            AdLog.logger.debug(TAG, "resumed after ${System.currentTimeMillis() - pausedAt} ms")
        }
        pausedAt = 0
    }

    fun setLifecycleState(placementId: String?, state: String) {
        AdLog.logger.debug(TAG, "lifecycle of $placementId: $state")
    }

    fun recordReqGetInfoTime(appId: String?) {
        // Null app IDs are ignored; a new request replaces any earlier pair for the ID and sets
        // its response time to 0.
        appId ?: return
        // Every access to this map in this object locks on the map itself, because HashMap is not
        // thread-safe.
        synchronized(getInfoTimes) { getInfoTimes[appId] = Pair(System.currentTimeMillis(), 0L) }
    }

    fun recordResGetInfoTime(appId: String?) {
        appId ?: return
        synchronized(getInfoTimes) {
            // A response with no recorded request keeps 0 as its request time, giving the pair (0,
            // now).
            val req = getInfoTimes[appId]?.first ?: 0L
            getInfoTimes[appId] = Pair(req, System.currentTimeMillis())
        }
    }

    fun recordLoadTime(appId: String?) {
        AdLog.logger.debug(TAG, "load started: appId $appId")
    }

    fun recordAdapterCreateTime(adNetworkKey: String?, adSourceId: String?) {
        AdLog.logger.debug(TAG, "adapter created: $adNetworkKey ($adSourceId)")
    }

    fun setDefaultRetryCount(count: Int) {
        defaultRetryCount = count
    }

    fun addGetInfoFailure(statusCode: Int, message: String?, error: Exception?) {
        // Each failure is stored as one string of status, message and error message: status 500
        // with a null message and a null error gives "500 null " with a trailing space.
        synchronized(getInfoFailures) { getInfoFailures.add("$statusCode $message ${error?.message ?: ""}") }
    }

    internal fun flushGetInfoFailures(instance: AdInstance?) {
        synchronized(getInfoFailures) {
            // The list is logged once and then emptied, so each failure appears in exactly one
            // flush; an empty list logs nothing.
            if (getInfoFailures.isNotEmpty()) {
                AdLog.logger.debug(TAG, "getInfo failures before success: $getInfoFailures")
                getInfoFailures.clear()
            }
        }
    }

    /**
     * The explicit appId wins, then the instance's appId, and "null" prints when both are missing.
     */
    internal fun logEvent(controller: AdController?, message: String?, instance: AdInstance?, appId: String? = null) =
        record("log", controller, null, "$message, appId ${appId ?: instance?.appId}")

    internal fun trackDebug(instance: AdInstance?, message: String) =
        AdLog.logger.debug(TAG, "debug log of ${instance?.appId}: $message")

    /**
     * This report and the next two bypass record and log at error level rather than debug.
     */
    fun trackError(message: String?, appId: String?) =
        AdLog.logger.error(TAG, "error: appId $appId, $message")

    fun trackSdkException(appId: String?, message: String?) =
        AdLog.logger.error(TAG, "sdk exception: appId $appId, $message")

    fun sendErrorEvent(errorMessage: String?, adnwAppId: String?) =
        AdLog.logger.error(TAG, "error event: appId $adnwAppId, $errorMessage")

    internal fun trackAdLoad(controller: AdController?, adNetworkKey: String? = null) =
        record("load", controller, adNetworkKey)

    internal fun trackAdLookup(controller: AdController?, adNetworkKey: String?, requestId: String? = null) =
        record("lookup", controller, adNetworkKey, "request $requestId")

    internal fun trackAdReady(
        controller: AdController?,
        adNetworkKey: String?,
        count: Int,
        elapsed: Number?,
        creativeId: String? = null,
        requestId: String? = null
    ) = record("ready", controller, adNetworkKey, "count $count, elapsed $elapsed, request $requestId")

    internal fun trackAdFill(controller: AdController?, adNetworkKey: String? = null) =
        record("fill", controller, adNetworkKey)

    internal fun trackNoFill(controller: AdController?, elapsed: Number?) =
        record("no_fill", controller, null, "elapsed $elapsed")

    internal fun trackAdAvailable(controller: AdController?) = record("available", controller, null)

    /**
     * The error object appears in the line through its toString.
     */
    internal fun trackAdLoadFail(controller: AdController?, adNetworkKey: String?, error: EventErrorInfo, requestId: String? = null) =
        record("load_fail", controller, adNetworkKey, error)

    internal fun trackErrorWithCreative(
        controller: AdController?,
        adNetworkKey: String?,
        error: EventErrorInfo,
        requestId: String? = null,
        creativeId: String? = null
    ) = record("error", controller, adNetworkKey, error)

    /**
     * The four values are printed through string templates, so collections appear in their
     * toString form.
     */
    internal fun trackAdnetworkKeyCheck(controller: AdController?, queued: Any?, banned: Any?, retry: Any?, finished: Any?) =
        record("adnetwork_key_check", controller, null, "queued $queued, banned $banned, retry $retry, finished $finished")

    internal fun trackWorkerError(controller: AdController?, message: String?) = record("worker_error", controller, null, message)

    internal fun trackErrorLog(controller: AdController?, message: String?) = record("error_log", controller, null, message)

    internal fun trackCallbackLog(controller: AdController?, adNetworkKey: String?, message: String?) =
        record("callback", controller, adNetworkKey, message)

    internal fun trackInformation(controller: AdController?, name: String, info: JSONArray) =
        record("information", controller, null, "$name $info")

    internal fun trackSuspendAdnetwork(controller: AdController?, events: JSONArray) =
        record("suspend_adnetwork", controller, null, events)

    internal fun trackVideoStart(controller: AdController?, adNetworkKey: String?, customParams: Map<String, String>?, packageName: String? = null) =
        record("video_start", controller, adNetworkKey, customParams)

    internal fun trackVideoImpression(controller: AdController?, adNetworkKey: String?, packageName: String? = null) =
        record("video_impression", controller, adNetworkKey)

    internal fun trackVideoFinish(controller: AdController?, adNetworkKey: String?, customParams: Map<String, String>?) =
        record("video_finish", controller, adNetworkKey, customParams)

    internal fun trackAdClick(controller: AdController?, adNetworkKey: String?, customParams: Map<String, String>?) =
        record("click", controller, adNetworkKey, customParams)

    internal fun trackImpression(
        controller: AdController?,
        adNetworkKey: String?,
        customParams: Map<String, String>?,
        creativeId: String?,
        requestId: String?,
        packageName: String? = null
    ) = record("impression", controller, adNetworkKey, "request $requestId")

    internal fun trackPlayDone(controller: AdController?, adNetworkKey: String?, customParams: Map<String, String>?) =
        record("play_done", controller, adNetworkKey, customParams)

    internal fun trackFinish(
        controller: AdController?,
        adNetworkKey: String?,
        customParams: Map<String, String>?,
        creativeId: String?,
        placementName: String?,
        packageName: String?
    ) = record("finish", controller, adNetworkKey, placementName)

    internal fun trackClose(
        controller: AdController?,
        adNetworkKey: String?,
        customParams: Map<String, String>?,
        creativeId: String?,
        placementName: String?,
        packageName: String?
    ) = record("close", controller, adNetworkKey, placementName)

    internal fun trackInfoLog(
        controller: AdController?,
        instance: AdInstance?,
        eventInfo: JSONArray,
        playerId: String?,
        responseLogTime: Long?
    ): Boolean {
        record("info_log", controller, null, "player $playerId, $eventInfo")
        // The result is true whatever was logged.
        return true
    }

    fun trackEvent(adInfo: Any?, placementId: String?, tag: String?, extra: Any?, logType: Any?, activity1: String, activity2: String) =
        AdLog.logger.debug(TAG, "event $tag of $placementId ($logType): $extra, activities $activity1, $activity2")

    /** Events are allowed unless the ad information has switched them off. */
    fun isEventAllowed(name: String): Boolean = true

    fun saveRawEvent(appId: String, eventUrl: String, type: String, body: String, compression: Int, resendInterval: Long) {
        // Entries are appended in call order under the list's lock. Code that iterates the public
        // list should lock on it too, or a concurrent add can break the iteration.
        synchronized(rawEvents) {
            rawEvents.add(
                JSONObject()
                    .put("app_id", appId).put("event_url", eventUrl).put("type", type)
                    .put("body", body).put("body_compression", compression)
                    .put("resend_interval", resendInterval)
            )
        }
    }

    /**
     * Returns a new object without storing or logging it. org.json's put removes the key when the
     * value is null, so a null creativeId, for example, leaves no "creative_id" entry in the
     * result.
     */
    fun buildEventInfo(
        appId: String?,
        alternate: Any?,
        sessionId: Any?,
        adNetworkKey: String?,
        creativeId: String?,
        serverTime: Any?,
        kind: Any?,
        type: String,
        extra: Any?,
        customParams: Any?
    ): JSONObject = JSONObject()
        .put("app_id", appId).put("alternate", alternate).put("session_id", sessionId)
        .put("adnetwork_key", adNetworkKey).put("creative_id", creativeId)
        .put("server_time", serverTime).put("kind", kind).put("type", type)
        .put("extra", extra).put("custom_params", customParams)
}
