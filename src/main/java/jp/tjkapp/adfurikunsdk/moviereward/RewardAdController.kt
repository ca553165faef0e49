/*
 * Controls reward-ad loading for one placement. It switches between a WaterfallLoader (primaryType
 * 1) and a MovieRewardAdLoader (primaryType 2) and works with the inherited pendingWorkers list of
 * prepared adapters. In mode 1, requestAd starts pollTask, which checks once a second until
 * pendingWorkers holds an ad or the attempt limit passes; in mode 2 it hands the load to the
 * failover loader. markCacheReady tells the play and reward listeners that an ad is ready and
 * closes nextAllowed. Taking an ad through waterfallPlayableWorker reopens nextAllowed. Pause,
 * resume, listener changes and destroy are forwarded to the loaders and to the pending workers.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import org.json.JSONArray

/**
 * リワード広告リクエストの状態を制御する
 */
class
RewardAdController(placementId: String?, type: Int, preload: Boolean): RewardMovieAdapter() {

    // Used only while primaryType is 1. Stopping it keeps the instance so it can be started again.
    private var waterfallLoader: WaterfallLoader? = null
    // Used only while primaryType is 2. It is released and set to null whenever the controller
    // leaves that mode.
    private var failoverLoader: MovieRewardAdLoader? = null

    // Cache behind workerListener. destroy clears it, and the next read builds a new object.
    private var adListener: MovieRewardWorker.WorkerListener? = null
    private var playListener: AdPlayer.PlayListener<AdInfo2>? = null
    private var loadListener: AdPlayer.RewardListener<AdInfo2>? = null

    // While true, requestAd returns without loading. applySettings with load set clears it.
    private var pendingPlay: Boolean = false
    // Set by markCacheReady only when ads are pending. Cleared when an ad is taken out to be
    // played.
    private var cacheFilled: Boolean = false
    private var lastAd: MovieRewardWorker? = null
    // Set to false by markCacheReady and back to true when a ready ad is taken. The value is
    // mirrored to the waterfall loader, and onPrepared and onFinished check it.
    private var nextAllowed: Boolean
    // 再生可能な広告が揃うまで1秒間隔で確認する
    private val pollTask: Runnable = object: Runnable {
        // requestAd posts the first run with playCount set to 0. For example, with maxLoadAttempts
        // 3, runs at counts 0 to 3 each repost; the fifth run, about 4 s after the start, reports
        // NO_AD. If handler is null, polling stops without clearing isLoading.
        override fun run() {
            val workers = pendingWorkers
            if (workers != null && workers.isNotEmpty()) {
                this@RewardAdController.markCacheReady()
                isLoading = false
            } else if (playCount > maxLoadAttempts) {
                notifyError(AdError2(AdError2.ErrorType.NO_AD))
                isLoading = false
            } else {
                ++playCount
                val postHandler = handler
                if (postHandler != null) {
                    postHandler.postDelayed(this, 1000L)
                }
            }
        }
    }
    private val preloadEnabled: Boolean

    // Both listeners may be null. Each one that is set receives the same error.
    private fun notifyError(error: AdError2) {
        playListener?.onRenderFailed(placementId, error)
        loadListener?.onRenderFailed(placementId, error)
    }

    // Builds the listener object on first read and returns the cached one afterwards.
    private val workerListener: MovieRewardWorker.WorkerListener?
        get() {
            if (this.adListener == null) {
                this.adListener = object: MovieRewardWorker.WorkerListener {
                    override fun onPrepared(worker: AdNetworkAdapter?, info: AdInfo2?) {
                        try {
                            val pendingWorkers = pendingWorkers
                            if (pendingWorkers != null) {
                                // The lock on pendingWorkers is taken before the lock on
                                // pendingWorkers. Keep this order wherever both locks are held.
                                synchronized(pendingWorkers) {
                                    // Looks for the pending entry whose ready-info key equals that
                                    // of the prepared worker. Only the first match is used.
                                    val iterator: Iterator<AdNetworkAdapter> = pendingWorkers.iterator()
                                    var matched: MovieRewardWorker? = null
                                    while (iterator.hasNext()) {
                                        val iter = iterator.next()
                                        if (buildReadyInfoKey(iter) == this@RewardAdController.buildReadyInfoKey(worker)) {
                                            matched = iter as? MovieRewardWorker
                                            break
                                        }
                                    }
                                    if (matched != null) {
                                        val nextWorkers = pendingWorkers
                                        if (nextWorkers != null) {
                                            synchronized(nextWorkers) {
                                                if (nextAllowed && nextWorkers.isEmpty() && !this@RewardAdController.isPendingPlay() && !this@RewardAdController.isCacheFilled()) {
                                                    AdLog.logger.debug("adfurikun", "再生待ちに追加: " + matched.adNetworkKey)
                                                    val key = this@RewardAdController.buildReadyInfoKey(matched)
                                                    val adnetworkKey = matched.adNetworkKey ?: ""
                                                    // The lookup event, with a fresh request ID, is sent
                                                    // only when no ready info exists yet for the key. It
                                                    // always comes before the ready event.
                                                    if (!this@RewardAdController.hasReadyInfo(key)) {
                                                        matched.generateRequestId()
                                                        this@RewardAdController.sendEventAdLookup(key, adnetworkKey, true, matched.requestId)
                                                    }
                                                    this@RewardAdController.sendEventAdReady(key, adnetworkKey, matched.requestId)
                                                    nextWorkers.add(matched)
                                                    val instance = settingsSession
                                                    val source = if (instance != null) instance.sourceType else null
                                                    // Ads from the failover_cache source are stored
                                                    // without calling markCacheReady, so the listeners
                                                    // are not told yet.
                                                    if (source != "failover_cache") {
                                                        this@RewardAdController.markCacheReady()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (_: Exception) {}
                    }

                    override fun onError(worker: AdNetworkAdapter?, info: AdInfo2?, result: AdResult2?) {
                    }

                    override fun onFinished(worker: AdNetworkAdapter?, info: AdInfo2?) {
                        // This label is used only in the log line below.
                        val event0 = when (loadType) {
                            14, 23 -> "Interstitial"
                            12 -> "Reward"
                            else -> "Unknown"
                        }
                        AdLog.logger.debug("adfurikun", "動画再生終了: ${info?.adNetworkKey}:${info?.appId}, type:${event0}")
                        val workers = pendingWorkers
                        // Signals readiness only when pending ads exist, next ads are allowed and
                        // at least one listener is set.
                        if (nextAllowed && workers != null && workers.isNotEmpty() && (playListener != null || loadListener != null)) {
                            val instance = settingsSession
                            val source = if (instance != null) instance.sourceType else null
                            if (source != "failover_cache") {
                                this@RewardAdController.markCacheReady()
                            }
                        }
                        AdLog.logger.verbose("adfurikun", "ネットワーク接続先を確認する")
                        // Refreshes the loader mode, then reapplies settings so an idle waterfall
                        // loader starts its next round.
                        this@RewardAdController.updateLoaderState()
                        this@RewardAdController.applyAdSettings()
                        AdLog.logger.verboseInfo("adfurikun", "requestNextPrepare call: ${info?.adNetworkKey}, ${info?.appId}")
                    }
                }
            }
            return this.adListener
        }

    // Dropping the reference makes updateLoaderState build a new loader the next time mode 2 is
    // entered.
    private fun stopFailoverLoader() {
        val loader = failoverLoader
        if (loader != null) {
            loader.release()
            failoverLoader = null
        }
    }

    // The instance is kept, so a later switch back to mode 1 restarts this same loader.
    private fun stopWaterfallLoader() {
        val loader = waterfallLoader
        if (loader != null) {
            loader.stop()
        }
    }

    private fun applyAdSettings() {
        val loader = waterfallLoader
        // Does nothing while the loader is running or missing. Otherwise it uses the in-memory
        // adInfo and falls back to the stored info; if neither exists, nothing happens.
        if (loader != null && !loader.isRunning) {
            val instance = settingsSession
            if (instance != null) {
                val info = instance.adInfo ?: instance.loadStoredInfo()
                if (info != null) {
                    loader.applySettings(info)
                }
            }
        }
    }

    override fun applySettings(adInfo: AdInfo?, logout: Boolean, load: Boolean) {
        super.applySettings(adInfo, logout, load)
        // A null adInfo leaves the loaders untouched. Otherwise the mode is refreshed before both
        // loaders receive the new settings.
        if (adInfo != null) {
            updateLoaderState()
            waterfallLoader?.applySettings(adInfo)
            failoverLoader?.let { loader ->
                loader.handleAdInfo(adInfo)
            }
            // A waiting play with no cached ad is settled here instead of starting a request.
            // Ready ads are announced, unless they came from failover_cache, and pendingPlay is
            // cleared.
            if (pendingPlay && !cacheFilled && load) {
                val workers = pendingWorkers
                if (workers != null && workers.isNotEmpty()) {
                    val instance = settingsSession
                    if ((if (instance != null) instance.sourceType else null) != "failover_cache") {
                        markCacheReady()
                    }
                }
                pendingPlay = false
                return
            } else if (!isCacheEnabled && load) {
                isCacheEnabled = true
                requestAd()
            }
        }
    }

    // 優先度順に並べ、再生可能な広告を再生待ちリストから取り出す
    override fun waterfallPlayableWorker(workers: MutableList<AdNetworkAdapter>?): AdNetworkAdapter? {
        // Goes through the workers from highest to lowest weight and considers only those still in
        // pendingWorkers. A ready worker is removed and returned, and next ads are allowed again.
        // A worker that is not ready is removed, reported through sendLoadError, and the walk goes
        // on. Returns null if nothing is ready or if any exception occurs.
        if (workers != null && workers.isNotEmpty()) {
            val pendingWorkers = pendingWorkers
            if (pendingWorkers != null) {
                try {
                    var index: Int
                    for (worker in workers.sortedWith(PriorityComparator())) {
                        index = pendingWorkers.indexOf(worker)
                        if (index != -1) {
                            val isReady = (worker as? MovieRewardWorker)?.isReady() ?: false
                            // The index is read again after isReady(), and the worker is skipped
                            // if it is no longer in the list.
                            index = pendingWorkers.indexOf(worker)
                            if (index != -1) {
                                if (isReady) {
                                    cacheFilled = false
                                    nextAllowed = true
                                    waterfallLoader?.setNextAllowed(true)
                                    val workers = pendingWorkers
                                    return workers?.removeAt(index)
                                } else {
                                    val removed = pendingWorkers?.removeAt(index)
                                    sendLoadError(removed?.adNetworkKey, removed?.requestId)
                                }
                            }
                        }
                    }
                } catch (_: Exception) {}
            }
        }
        return null
    }

    // Synchronized on the controller, so mode switches from different threads do not interleave.
    @Synchronized
    fun updateLoaderState() {
        if (primaryType == 1) {
            scheduleRefresh()
            if (failoverLoader != null) {
                val postHandler = handler
                if (postHandler != null) {
                    // A failover loader still existing here means the controller is moving from
                    // mode 2 to mode 1. Server settings are requested again 10 s later.
                    postHandler.postDelayed({ requestSettings(AdInstance.SettingsType.SERVER_SETTINGS) }, 10000L)
                }
            }
            stopFailoverLoader()
            // The network flag is read on every call but is applied only when a new waterfall
            // loader is created.
            val networkType = AdUtils.getNonCellularFlag(MovieRewardManager.connectivityManager)
            if (waterfallLoader == null) {
                val loader = WaterfallLoader()
                loader.attach(this, workerListener)
                playListener?.let {
                    loader.setPlayListener(it)
                }
                loadListener?.let {
                    loader.setRewardListener(it)
                }
                loader.setNetworkType(networkType)
                waterfallLoader = loader
            }
            // Started on every call in mode 1, whether the loader is new or reused.
            waterfallLoader?.start()
        } else if (primaryType == 2) {
            // Refresh and pending settings tasks are cancelled only when a waterfall loader
            // existed, that is when leaving mode 1. Any other primaryType value changes nothing.
            if (waterfallLoader != null) {
                cancelRefresh()
                val loader = handler
                if (loader != null) {
                    loader.removeCallbacks(serverSettingsTask)
                    loader.removeCallbacks(sdkSettingsTask)
                }
            }
            stopWaterfallLoader()
            if (failoverLoader == null) {
                val loader = MovieRewardAdLoader()
                loader.init(this)
                playListener?.let {
                    loader.setPrimaryCallback(it)
                }
                loadListener?.let {
                    loader.setSecondaryCallback(it)
                }
                failoverLoader = loader
            }
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun pause(): Boolean {
        val paused = super.pause()
        // Loaders and workers are paused only when the base class reports a real pause. Any
        // exception ends the loop without being reported.
        if (paused) {
            waterfallLoader?.pause()
            try {
                pendingWorkers?.forEach { worker ->
                    (worker as? MovieRewardWorker)?.onPauseAd()
                }
            } catch (_: Exception) {}
        }
        return paused
    }

    fun resumeAd() {
        // Ignored before init and after destroy.
        when (state) {
            AdController.LoaderState.INIT, AdController.LoaderState.DESTROY -> return
            else -> {
                // When resume() does not resume, the loaders are still refreshed here. When it
                // does resume, resume has already refreshed them, and only a force_resume event is
                // tracked.
                if (!resume()) {
                    updateLoaderState()
                    applyAdSettings()
                } else {
                    AdEventTracker.trackInformation(this, "force_resume", JSONArray())
                }
            }
        }
    }

    fun lastAd(): MovieRewardWorker? {
        return this.lastAd
    }

    fun isPendingPlay(): Boolean {
        return this.pendingPlay
    }

    override fun resume(): Boolean {
        val resumed = super.resume()
        // A pending auto-load triggers one SDK settings request and is then cleared. Pending
        // workers resume before the loaders are refreshed.
        if (resumed) {
            if (isAutoLoad) {
                requestSettings(AdInstance.SettingsType.SDK_SETTINGS)
                isAutoLoad = false
            }
            try {
                pendingWorkers?.forEach { worker ->
                    (worker as? MovieRewardWorker)?.onResumeAd()
                }
            } catch (_: Exception) {}
            updateLoaderState()
            applyAdSettings()
        }
        return resumed
    }

    fun isCacheFilled(): Boolean {
        return this.cacheFilled
    }

    fun selectNextAd(): AdNetworkAdapter? {
        try {
            val instance = settingsSession
            if (instance != null) {
                val info = instance.adInfo
                if (info != null) {
                    // Any delivery mode other than WATERFALL or HYBRID uses random selection. A
                    // missing session, missing info or an exception returns null.
                    return when (info.deliveryWeightMode) {
                        DeliveryWeightMode.WATERFALL -> waterfallPlayableWorker()
                        DeliveryWeightMode.HYBRID -> hybridPlayableWorker()
                        else -> randomPlayableWorker()
                    }
                }
            }
        } catch (_: Exception) {}
        return null
    }

    fun requestAd(timeoutSeconds: Float = 0F) {
        // Without a network, only NO_NETWORK is reported.
        if (MovieRewardManager.isNetworkAvailable()) {
            settingsSession?.regenerateRequestId()
            val instance = settingsSession
            if (instance != null && instance.adInfo != null) {
                requestLoad()
                // Mode 2 hands the timeout to the failover loader. Mode 1 polls pendingWorkers
                // instead.
                if (2 == primaryType) {
                    val loader = failoverLoader
                    if (loader != null) {
                        loader.load(timeoutSeconds)
                        return
                    }
                } else {
                    if (pendingPlay) {
                        return
                    }
                    // A second request during a poll is rejected with LOADING instead of starting
                    // another poll.
                    if (isLoading) {
                        notifyError(AdError2(AdError2.ErrorType.LOADING))
                        return
                    }
                    isLoading = true
                    playCount = 0
                    val postHandler = handler
                    if (postHandler != null) {
                        postHandler.post(pollTask)
                        return
                    }
                }
            }
            // 読み込みを開始できなかった場合は待機後に広告設定の取得結果を確認する
            isCacheEnabled = false
            if (!isLoading) {
                isLoading = true
                // For example, timeoutSeconds 2.5 waits 2500 ms, while 0 or a negative value waits
                // 3000 ms.
                val delay: Long = if (timeoutSeconds > 0F) {
                    (timeoutSeconds * 1000).toLong()
                } else {
                    3000L
                }
                val postHandler = handler
                if (postHandler != null) {
                    postHandler.postDelayed({
                        val current = settingsSession
                        // Fails only if settings have still not arrived. isLoading is cleared
                        // either way, so a later request can run.
                        if (current == null || current.adInfo == null) {
                            notifyError(AdError2(AdError2.ErrorType.API_REQUEST_FAILURE))
                        }
                        isLoading = false
                    }, delay)
                }
            }
        } else {
            notifyError(AdError2(AdError2.ErrorType.NO_NETWORK))
        }
    }

    fun propagateActivityResume(activity: Activity?) {
        // A null activity is ignored. Only pending MovieRewardWorkers are told, and other adapter
        // types are skipped.
        activity ?: return
        try {
            pendingWorkers?.forEach { worker ->
                (worker as? MovieRewardWorker)?.onActivityResumed(activity)
            }
        } catch (_: Exception) {}
    }

    fun propagateActivityPause(activity: Activity?) {
        // A null activity is ignored. Only pending MovieRewardWorkers are told, and other adapter
        // types are skipped.
        activity ?: return
        try {
            pendingWorkers?.forEach { worker ->
                (worker as? MovieRewardWorker)?.onActivityPaused(activity)
            }
        } catch (_: Exception) {}
    }

    fun markCacheReady() {
        // Next ads are blocked even when nothing is pending. Listeners, cacheFilled and the crash
        // flag change only when pendingWorkers is non-empty.
        nextAllowed = false
        waterfallLoader?.setNextAllowed(false)
        val workers = pendingWorkers
        if (workers != null && workers.isNotEmpty()) {
            val listener = playListener
            if (listener != null) {
                // The flag passed is true only in mode 2.
                listener.onPrepareResult(placementId, primaryType == 2)
            }
            val rewardListener = loadListener
            if (rewardListener != null) {
                rewardListener.onPrepareResult(placementId, primaryType == 2)
            }
            cacheFilled = true
            AdInfoStore.removeCrashFlag(placementId ?: "")
        }
    }

    fun setLoadListener(listener: AdPlayer.RewardListener<AdInfo2>?) {
        // The listener is pushed to the pending workers and the waterfall loader. The failover
        // loader receives it only when it is non-null.
        loadListener = listener
        try {
            pendingWorkers?.forEach { worker ->
                (worker as? MovieRewardWorker)?.setEventListener(loadListener)
            }
        } catch (_: Exception) {}
        waterfallLoader?.setRewardListener(loadListener)
        loadListener?.let { failoverLoader?.setSecondaryCallback(it) }
    }

    fun setLastAd(worker: MovieRewardWorker?) {
        lastAd = worker
    }

    fun setShowListener(listener: AdPlayer.PlayListener<AdInfo2>?) {
        // Same distribution as setLoadListener, but for the play listener.
        playListener = listener
        try {
            pendingWorkers?.forEach { worker ->
                (worker as? MovieRewardWorker)?.setStatusListener(playListener)
            }
        } catch (_: Exception) {}
        waterfallLoader?.setPlayListener(playListener)
        playListener?.let { failoverLoader?.setPrimaryCallback(it) }
    }

    fun setNextAllowed(value: Boolean) {
        // The value is kept in step with the waterfall loader's copy.
        nextAllowed = value
        waterfallLoader?.setNextAllowed(value)
    }

    override fun destroy() {
        // The base class is destroyed first. An exception in any step skips the steps after it.
        try {
            super.destroy()
            stopWaterfallLoader()
            stopFailoverLoader()
            adListener = null
            playListener = null
            loadListener = null
        } catch (_: Exception) {}
    }

    init {
        preloadEnabled = preload
        // When preload is false, the timer is turned off. placementId and type go only to
        // startWorkerThread.
        if (!preload) {
            this.isTimerEnabled = false
        }
        startWorkerThread(placementId, type)
        // Starts true so the first prepared ad can be accepted.
        nextAllowed = true
    }
}
