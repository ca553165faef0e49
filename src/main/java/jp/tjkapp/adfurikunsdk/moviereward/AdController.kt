/*
 * Manages one ad placement: it loads placement settings through an AdInstance session, keeps
 * queues of network adapters, chooses which ready adapter plays next, and reports lifecycle,
 * lookup, ready, fill and error events to AdEventTracker. init must run first, because it creates
 * the session, the synchronized worker lists and the ready-timer map. resume registers the
 * settings callback and may start a refresh loop that re-posts itself on the shared Handler.
 * Settings failures fall back to stored settings through a squared-backoff retry. The three pick
 * methods take adapters out of pendingWorkers, but only adapters that are also in workers, and
 * they follow the order of workers or a weighted draw. destroy cancels every posted task and
 * releases the adapters.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.os.Handler
import java.util.Collections
import java.util.LinkedList
import java.util.UUID
import kotlin.math.pow

abstract class AdController {

    enum class LoaderState {
        INIT, RESUME, PAUSE, DESTROY
    }

    companion object {
        /**
         * Delay between runs of the refresh task; each run adds REFRESH_INTERVAL to refreshCount,
         * so 3000 ms per tick matches 3 counted units.
         */
        private const val WATERFALL_RELOAD_INTERVAL_MS = 3000L
        private const val REFRESH_INTERVAL = 3
        /**
         * Used as the delay before the next settings request after a settings task runs, which
         * turns the settings tasks into a repeating poll.
         */
        private const val SETTINGS_TIMEOUT_MS = 10000L
        /**
         * Base of the retry backoff: the delay is base × (retryCount mod FAIL_OVER_Retry_COUNT)²,
         * so counts 0, 1, 2, 3, 4 give 0, 30 s, 120 s, 270 s and 480 s, and count 5 wraps back to
         * 0.
         */
        private const val FAIL_OVER_Base_TIME = 30000L
        private const val FAIL_OVER_Retry_COUNT = 5
    }

    var state = LoaderState.INIT
        set(value) {
            field = value
            AdEventTracker.setLifecycleState(placementId, value.name)
        }

    var isBusy = false
    private var isSettingsPending = true
    var isAutoLoad = true
    var isCacheEnabled = true
    var isPreloadEnabled = false
    var loadType: Int = 0
        private set

    var primaryType = -1
        private set
    var secondaryType = -1
        private set
    var tertiaryType = -1
        private set

    var retryCount = 0
    private var retryLimit = 2
    var maxLoadAttempts: Int = 3
        private set
    var playCount = 0
    var timeoutSeconds: Float = 0F
        private set
    private var refreshTask: Runnable? = null
    var handler: Handler? = null
    private var refreshCount = 0
    private var isRefreshScheduled = false
    private var cachedPlayable = false
    var maxCount = 0
    private var isRequesting = false
    var workers: MutableList<AdNetworkAdapter>? = null
        private set
    var pendingWorkers: MutableList<AdNetworkAdapter>? = null
        private set
    private var readyInfoMap: MutableMap<String, PlaybackTimer>? = null
    var placementId: String? = null
        private set
    var isLoading = false
    var listener: ImageSize? = null
    var extras: Bundle? = null
        private set
    var appId: String? = null
        private set
    private var timeoutMillis = 300

    var isTimerEnabled = true

    /**
     * Receives the settings-fetch result once resume has registered it on the session; on failure
     * it either retries or falls back to stored settings.
     */
    private val settingsCallback = object : AdInstance.GetInfoListener {
        override fun onFailure(
            statusCode: Int, errorMessage: String?, exception: Exception?
        ) {
            AdLog.logger.warning(
                "adfurikun",
                "配信情報がありません。$errorMessage"
            )
            // A failure that still carries HTTP 200 is treated as loaded and skips both the retry
            // and the fallback.
            if (statusCode == HttpStatus.OK.code) {
                onAdLoaded()
            } else if (isLoading) {
                scheduleRetry()
            } else {
                // getNextAdInfo returns stored info only after enough failed retries; otherwise it
                // schedules a retry and returns null, and isBusy is set below.
                val adInfo = getNextAdInfo()
                if (adInfo != null) {
                    try {
                        // After earlier fetch failures, the stored details are narrowed to the
                        // single entry whose key equals loadingAdnetworkKey, if there is one.
                        // Otherwise the list is kept whole.
                        if (adInfo.config.getinfoFailCount > 0) {
                            var targetDetail: AdInfoDetail? = null
                            for (detail in adInfo.adInfoDetails) {
                                if (adInfo.config.loadingAdnetworkKey == detail.adNetworkKey) {
                                    targetDetail = detail
                                    break
                                }
                            }
                            targetDetail?.let {
                                adInfo.adInfoDetails.clear()
                                adInfo.adInfoDetails.add(it)
                            }
                            settingsSession?.sourceType = "failover_cache"
                            // With loadMode 1 the fallback is applied and a new fetch is also
                            // scheduled; isLoading set here sends later failures straight to
                            // scheduleRetry.
                            if (adInfo.config.loadMode == 1) {
                                isLoading = true
                                scheduleRetry()
                            }
                        } else {
                            settingsSession?.sourceType = "cache"
                        }
                    } catch (ignored: Exception) {
                        // ignored
                    }
                    settingsSession?.adInfo = adInfo
                    applySettings(adInfo, isFromNetwork = true, shouldOverwriteTypes = true)
                }
                if (adInfo == null) {
                    isBusy = true
                }
            }
        }

        override fun onSuccess(headers: AdInfo) {
            retryCount = 0
            isLoading = false
            // The fetch counts as a success, so retry backoff restarts at zero delay on the next
            // failure.
            headers?.let { applySettings(it, isFromNetwork = true, shouldOverwriteTypes = true) }
        }
    }

    internal open fun onAdLoaded() {}

    val isPlayable: Boolean
        get() {
            // The answer is cached. While pendingWorkers is empty, the value from the last
            // non-empty check is returned, and it is false before any check has run.
            try {
                if (!pendingWorkers.isNullOrEmpty()) {
                    // Playable means the first queued adapter's key starts with "1"; a null key
                    // counts as not playable.
                    cachedPlayable = pendingWorkers!![0].adNetworkKey?.startsWith("1") == true
                }
            } catch (ignored: Exception) {
                // ignored
            }
            return cachedPlayable
        }

    internal fun reportQueueEmpty() {
        AdEventTracker.trackErrorWithCreative(this, null, EventErrorInfo("queue_empty"))
    }

    fun getServerSettingsWith(listener: AdInstance.GetInfoListener?): AdInfo? {
        return settingsSession?.run {
            setListener(listener)
            load(AdInstance.SettingsType.SERVER_SETTINGS)
        }
    }

    fun registerCallback(listener: AdInstance.GetInfoListener?) {
        settingsSession?.setListener(listener)
    }

    fun setTimeoutSeconds(seconds: Float) {
        // Values outside 0.1–60 become 0. A server loadFunctionTimeout inside that range then
        // overrides the caller: seconds=90 with server 5 gives 5, and seconds=10 with server 0
        // keeps 10.
        timeoutSeconds = if (seconds in 0.1f..60.0f) seconds else 0f
        val serverTimeout = settingsSession?.adInfo?.config?.loadFunctionTimeout ?: 0f
        if (serverTimeout in 0.1f..60.0f) timeoutSeconds = serverTimeout
    }

    open fun applySettings(adInfo: AdInfo?, isFromNetwork: Boolean, shouldOverwriteTypes: Boolean) {
        if (isFromNetwork) {
            AdEventTracker.recordResGetInfoTime(placementId)
            reportFirstLoad()
        }
        // Each type is filled only while still -1, so the first settings applied fix primaryType,
        // secondaryType and tertiaryType for the life of this object.
        adInfo?.let {
            if (primaryType == -1) primaryType = it.configRetryLimit
            if (secondaryType == -1) secondaryType = it.configLimit
            if (tertiaryType == -1) tertiaryType = it.config.waitForAdnetworkResponse
        }
        // primaryType 2 stops the refresh loop and the pending settings polls; requestSettings
        // also refuses to post while it is 2.
        if (2 == primaryType) {
            cancelRefresh()
            handler?.run {
                removeCallbacks(serverSettingsTask)
                removeCallbacks(sdkSettingsTask)
            }
        }
        isBusy = false
        // isSettingsPending is set back to true after reportFirstLoad has cleared it, so the next
        // applySettings call with isFromNetwork sends another fill event.
        isSettingsPending = true
    }

    fun getNextAdInfo(): AdInfo? {
        val adInfo = getSettings()
        val failCount = adInfo?.config?.getinfoFailCount ?: 0
        // With failCount 0 the limit is 2. Calls at retryCount 0, 1 and 2 return null and schedule
        // retries 0 s, 30 s and 120 s later, and retryCount ends at 3. The next call sees 3 > 2,
        // resets the count and returns the stored info, provided stored info exists.
        retryLimit = if (failCount > 0) failCount else 2
        val result = if (retryCount > retryLimit && adInfo != null) {
            retryCount = 0
            adInfo
        } else {
            val delay = (FAIL_OVER_Base_TIME * (retryCount++ % FAIL_OVER_Retry_COUNT).toDouble().pow(2.0)).toLong()
            handler?.postDelayed(retryTask, delay)
            null
        }
        return result
    }

    protected fun getSettings(): AdInfo? = settingsSession?.loadStoredInfo()

    internal fun removeReadyInfo(key: String?) {
        if (!key.isNullOrBlank()) {
            readyInfoMap?.remove(key)
        }
    }

    /**
     * Must run before resume or any queue operation; the lists and map created here are what the
     * null checks elsewhere guard against.
     */
    protected fun init(placementId: String?, loadType: Int) {
        val requestId = UUID.randomUUID().toString()
        this.placementId = placementId
        this.loadType = loadType
        placementId?.let { MovieRewardPrefs.saveSession(it, requestId) }
        // runOnUiThread runs at once only on the UI thread; from another thread appId is set
        // later, so the AdInstance below may be built with a null appId.
        MovieRewardManager.getCurrentActivity()?.runOnUiThread {
            appId = DeviceInfoUtils.getUserAgent(MovieRewardManager.appContext)
        }
        settingsSession = AdInstance(this.placementId ?: "", appId, loadType, requestId)
        // Synchronized wrappers make single calls atomic. Iteration, as in randomPlayableWorker
        // and destroy, is not covered by that lock.
        workers = Collections.synchronizedList(ArrayList())
        pendingWorkers = Collections.synchronizedList(LinkedList())
        readyInfoMap = Collections.synchronizedMap(HashMap())
        this.state = LoaderState.INIT
    }

    open fun resume(): Boolean {
        // Returns false and does nothing when already resumed, so repeated resume calls don't post
        // the refresh task twice.
        if (state == LoaderState.RESUME) return false
        this.state = LoaderState.RESUME
        settingsSession?.setListener(settingsCallback)
        // Only primaryType 1 runs the refresh loop, and isRefreshScheduled stops a second copy
        // from being posted.
        if (1 == primaryType && !isRefreshScheduled) {
            getRefreshTask()?.let {
                isRefreshScheduled = true
                handler?.post(it)
            }
        }
        return true
    }

    private val retryTask = Runnable { settingsSession?.start() }

    internal fun scheduleRetry() {
        val delay = (FAIL_OVER_Base_TIME * (retryCount++ % FAIL_OVER_Retry_COUNT).toDouble().pow(2.0)).toLong()
        handler?.postDelayed(retryTask, delay)
    }

    internal fun requestLoad() {
        AdEventTracker.trackAdLoad(this)
    }

    /**
     * Loads server settings unless busy or paused, then always queues the next request 10 s later.
     * This keeps polling until requestSettings refuses to post or destroy removes the task.
     */
    protected var serverSettingsTask = Runnable {
        if (!isBusy && !isPausedOrDestroyed) {
            applySettings(
                settingsSession?.load(AdInstance.SettingsType.SERVER_SETTINGS),
                isFromNetwork = false,
                shouldOverwriteTypes = true
            )
        }
        handler?.postDelayed({ requestSettings(AdInstance.SettingsType.SERVER_SETTINGS) }, SETTINGS_TIMEOUT_MS)
    }
        private set

    /**
     * Applies SDK settings only when the load returns something. The follow-up request it queues
     * is for server settings, not SDK settings.
     */
    protected var sdkSettingsTask = Runnable {
        if (!isBusy && !isPausedOrDestroyed) {
            settingsSession?.load(AdInstance.SettingsType.SDK_SETTINGS)?.let {
                applySettings(it, isFromNetwork = true, shouldOverwriteTypes = true)
            }
        }
        handler?.postDelayed({ requestSettings(AdInstance.SettingsType.SERVER_SETTINGS) }, SETTINGS_TIMEOUT_MS)
    }
        private set

    protected fun requestSettings(settings: AdInstance.SettingsType) {
        val session = settingsSession
        // A session marked isSkipped stops further polling. With no session, the task is still
        // posted, and it then does nothing useful because settingsSession is null.
        if (session == null || !session.isSkipped) {
            if (2 != primaryType && state != LoaderState.DESTROY) {
                handler?.post(if (settings == AdInstance.SettingsType.SERVER_SETTINGS) serverSettingsTask else sdkSettingsTask)
            }
        }
    }

    internal fun notifyReadyIfNew(
        worker: AdNetworkAdapter?,
        originalQueue: MutableList<AdNetworkAdapter>?
    ) {
        // Sends a lookup event only for a worker not already in the given queue, which avoids
        // reporting a second lookup for the same queued adapter.
        if (worker != null && originalQueue != null && !originalQueue.contains(worker)) {
            sendEventAdLookup(
                buildReadyInfoKey(worker),
                worker.adNetworkKey ?: "",
                force = false,
                requestId = worker.requestId
            )
        }
    }

    internal fun sendEventAdLookup(
        readyInfoKey: String,
        adNetworkKey: String,
        force: Boolean,
        requestId: String? = null
    ) {
        // A repeated lookup for a key that already has a timer only increases its count. force
        // replaces the timer, which restarts the elapsed time and resets the count.
        if (hasReadyInfo(readyInfoKey) && !force) {
            readyInfoMap?.get(readyInfoKey)?.let { it.count++ }
            return
        }
        readyInfoMap?.put(
            readyInfoKey,
            PlaybackTimer(adNetworkKey, System.currentTimeMillis())
        )
        AdEventTracker.trackAdLookup(this, adNetworkKey, requestId = requestId)
    }

    internal fun sendEventAdReady(
        readyInfoKey: String,
        adNetworkKey: String,
        requestId: String? = null
    ) {
        // Does nothing when no lookup was recorded for the key. Otherwise it stops the timer,
        // reports the count and elapsed seconds, and drops the entry, so the next lookup starts
        // fresh.
        if (hasReadyInfo(readyInfoKey)) {
            readyInfoMap?.get(readyInfoKey)?.let {
                it.setEndTime(System.currentTimeMillis())
                AdEventTracker.trackAdReady(
                    this, adNetworkKey, it.count,
                    it.getElapsedSeconds(), requestId = requestId
                )
                readyInfoMap?.remove(readyInfoKey)
            }
        }
    }

    internal fun reportFirstLoad() {
        // Reports a fill only while isSettingsPending is true; applySettings is what sets it back
        // to true.
        if (isSettingsPending) {
            AdEventTracker.trackAdFill(this)
            isSettingsPending = false
        }
    }

    internal fun sendExpired(adNetworkKey: String?, requestId: String? = null) {
        AdEventTracker.trackErrorWithCreative(this, adNetworkKey, EventErrorInfo("expired"), requestId = requestId)
    }

    internal fun clearReadyInfo() {
        readyInfoMap?.clear()
    }

    fun hasReadyInfo(adNetworkKey: String): Boolean =
        readyInfoMap != null && readyInfoMap!!.containsKey(adNetworkKey)

    fun buildReadyInfoKey(worker: AdNetworkAdapter?): String {
        var key = worker?.adNetworkKey ?: ""
        val sourceId = worker?.adSourceId ?: ""
        // Only key "9998" is split by source, so "9998" with source "a1" gives "9998_a1". Any
        // other key is used as is, and a null worker gives "".
        if (key == "9998") key += "_$sourceId"
        return key
    }

    internal fun sendLoadError(
        adNetworkKey: String?,
        errorCode: Int = -1,
        errorMessage: String = "",
        requestId: String? = null
    ) {
        AdEventTracker.trackAdLoadFail(
            this, adNetworkKey,
            EventErrorInfo("load_error", errorCode, errorMessage),
            requestId = requestId
        )
    }

    /**
     * Same event as the other overload, with code -1 and the NO_AD name as the message.
     */
    internal fun sendLoadError(adNetworkKey: String?, requestId: String? = null) {
        AdEventTracker.trackAdLoadFail(
            this, adNetworkKey,
            EventErrorInfo("load_error", -1, AdError2.ErrorType.NO_AD.name),
            requestId = requestId
        )
    }

    protected fun cancelRefresh() {
        // Resets the counter and the scheduled flag and drops the task, so getRefreshTask builds a
        // new runnable next time.
        refreshTask?.let {
            refreshCount = 0
            isRefreshScheduled = false
            HandlerHelper.cancelDelayed(handler, it)
            refreshTask = null
        }
    }

    protected fun scheduleRefresh() {
        // Does nothing while a task exists, so it never posts a second loop.
        if (refreshTask == null) {
            getRefreshTask()?.let {
                refreshCount = 0
                isRefreshScheduled = true
                handler?.post(it)
            }
        }
    }

    fun sendNetworkError() {
        AdEventTracker.trackErrorWithCreative(this, null, EventErrorInfo("network_error"))
    }

    fun sendPlayError(
        adNetworkKey: String?, errorCode: Int, errorMessage: String,
        requestId: String? = null, rewardThreshold: Int = 100, creativeId: String? = null
    ) {
        AdEventTracker.trackErrorWithCreative(this, adNetworkKey,
            EventErrorInfo("play_error", errorCode, errorMessage, rewardThreshold),
            requestId = requestId, creativeId = creativeId)
    }

    /**
     * Builds the refresh runnable lazily and returns the same instance until cancelRefresh or
     * destroy clears it. Each run re-posts itself through this method every 3000 ms.
     */
    fun getRefreshTask(): Runnable? {
        if (refreshTask == null) {
            refreshTask = Runnable {
                settingsSession?.let { session ->
                    session.adInfo?.let { info ->
                        (info.adNetworkMap[AdEvent.EventType.AD_NOFILL.label] as? AdEvent)?.let { waitEvent ->
                            timeoutMillis = waitEvent.interval
                            if (!workers.isNullOrEmpty()) {
                                if (pendingWorkers?.isEmpty() == true) {
                                    refreshCount += REFRESH_INTERVAL
                                    if (timeoutMillis <= refreshCount) {
                                        val elapsed = System.currentTimeMillis() / 1000 - refreshCount
                                        refreshCount = 0
                                        AdEventTracker.trackNoFill(this@AdController, elapsed)
                                    }
                                    isRequesting = false
                                } else if (pendingWorkers?.isNotEmpty() == true && !isRequesting) {
                                    refreshCount = 0
                                    isRequesting = true
                                    AdEventTracker.trackAdAvailable(this@AdController)
                                }
                            }
                        }
                    }
                }
                getRefreshTask()?.let { handler?.postDelayed(it, WATERFALL_RELOAD_INTERVAL_MS) }
            }
        }
        return refreshTask
    }

    var settingsSession: AdInstance? = null
        private set
    val isPausedOrDestroyed: Boolean
        get() = state == LoaderState.PAUSE || state == LoaderState.DESTROY

    open fun pause(): Boolean {
        if (state == LoaderState.PAUSE) return false
        this.state = LoaderState.PAUSE
        // The task is kept, unlike in cancelRefresh, so a later resume can post the same runnable
        // again after isRefreshScheduled is cleared here.
        refreshTask?.let {
            isRefreshScheduled = false
            HandlerHelper.cancelDelayed(handler, it)
        }
        return true
    }

    open fun destroy() {
        try {
            // DESTROY is set first, so that requestSettings and the settings tasks stop posting
            // while the rest is torn down. Any exception during teardown is swallowed.
            this.state = LoaderState.DESTROY
            handler?.run {
                removeCallbacks(serverSettingsTask)
                removeCallbacks(sdkSettingsTask)
            }
            settingsSession?.cancel()
            settingsSession = null
            readyInfoMap?.clear()
            readyInfoMap = null
            handler?.removeCallbacks(retryTask)
            refreshTask?.let {
                handler?.removeCallbacks(it)
                refreshTask = null
            }
            // Every adapter is released before the list is cleared. pendingWorkers holds adapters
            // from the same set and is only cleared.
            workers?.run {
                forEach { worker ->
                    worker.release()
                }
                clear()
            }
            pendingWorkers?.clear()
        } catch (ignored: Exception) {
            // ignored
        }
    }

    /**
     * Candidates must be ready and still present in workers. The weighted draw uses
     * isPriorityWeight, and the chosen adapter is removed from pendingWorkers even when a
     * different queue was passed in.
     */
    internal fun randomPlayableWorker(queue: MutableList<AdNetworkAdapter>? = pendingWorkers): AdNetworkAdapter? {
        if (queue.isNullOrEmpty()) return null
        workers ?: return null
        return try {
            val candidates = WeightedPicker()
            for (worker in queue) {
                if (worker.isReady() && workers!!.indexOf(worker) != -1) {
                    candidates.add(worker.adNetworkKey ?: "", worker.isPriorityWeight, worker)
                }
            }
            if (candidates.size() > 0) {
                val pool = candidates.pickWeighted()
                (pool?.userdata as? AdNetworkAdapter)?.let {
                    pendingWorkers?.remove(it)
                    return it
                }
            }
            null
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Walks workers in order and returns the first one found in queue, which makes the order of
     * workers the priority order. This path does not check isReady.
     */
    open fun waterfallPlayableWorker(
        queue: MutableList<AdNetworkAdapter>? = pendingWorkers
    ): AdNetworkAdapter? {
        if (queue.isNullOrEmpty()) return null
        workers ?: return null
        return try {
            for (target in workers!!) {
                val idx = queue.indexOf(target)
                if (idx != -1) {
                    val pending = pendingWorkers ?: return null
                    // remove the matched worker itself; the index belongs to the given queue
                    val worker = queue[idx]
                    pending.remove(worker)
                    return worker
                }
            }
            null
        } catch (ignored: Exception) {
            null
        }
    }

    internal fun hybridPlayableWorker(
        queue: MutableList<AdNetworkAdapter>? = pendingWorkers
    ): AdNetworkAdapter? {
        if (queue.isNullOrEmpty()) return null
        workers ?: return null
        return try {
            // A lone queued adapter is taken directly when ready; if it isn't ready, selection
            // continues with the mode split below.
            if (queue.size == 1) {
                val single = queue.first()
                if (single.isReady() && workers!!.indexOf(single) != -1) {
                    pendingWorkers?.remove(single)
                    return single
                }
            }
            // Without loaded settings there is no mode to choose from, so nothing is picked.
            val info = settingsSession?.adInfo ?: return null
            val waterfall = ArrayList<AdNetworkAdapter>()
            queue.filterTo(waterfall) { it.networkInfo == DeliveryWeightMode.WATERFALL }
            val random = ArrayList<AdNetworkAdapter>()
            queue.filterTo(random) { it.networkInfo == DeliveryWeightMode.RANDOM }
            if (waterfall.isEmpty() && random.isEmpty()) return null
            // If only one mode has adapters, that mode is used; pickDeliveryMode decides only when
            // both groups are non-empty.
            val strategy = when {
                waterfall.isEmpty() -> DeliveryWeightMode.RANDOM
                random.isEmpty() -> DeliveryWeightMode.WATERFALL
                else -> info.pickDeliveryMode()
            }
            if (strategy == DeliveryWeightMode.WATERFALL) {
                waterfallPlayableWorker(waterfall)
            } else {
                randomPlayableWorker(random)
            }
        } catch (ignored: Exception) {
            null
        }
    }
}
