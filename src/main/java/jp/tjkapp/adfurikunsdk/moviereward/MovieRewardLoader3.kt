/*
 * Runs a waterfall load of reward ads from ad info supplied by the ad manager or its cache.
 * workerRunnable tries one ad network detail at a time, using failCount as the index.
 * timeoutRunnable then polls the current worker each second until it is ready or retryCount
 * seconds pass. A timeout, an unsupported network or a worker's onShown moves on to the next
 * detail, and running out of details ends the load with NO_AD. Workers are cached by network key
 * in mInitializedWorker so that a preloaded one can be reused. workerRunnable runs on
 * MovieRewardManager.mainHandler and timeoutRunnable on getHandler(); cancelTimers clears both.
 */
package jp.tjkapp.adfurikunsdk.moviereward

class MovieRewardLoader3 : AbstractAdLoader() {
    // Listeners
    private var workerListener: BaseAdWorker.WorkerListener? = null
    /**
     * Receives onShown for a MovieRewardResult failure and onError for failures the loader itself
     * detects.
     */
    private var eventListener: MovieRewardEventListener? = null

    // Hybrid mode switch flag
    private var hybridSwitched: Boolean = false

    // Worker execution runnable with failure handling
    private val workerRunnable: Runnable = object : Runnable {
        // Each run clears the current worker and tries details[failCount]. If a worker is created,
        // the timeout poll starts. If not, the runnable posts itself again for the next index.
        override fun run() {
            setCurrentWorker(null)
            val adInfo = getAdInfo()
            val details = adInfo?.adInfoDetails
            if (details == null || details.size <= 0) {
                reportError(AdError2.ErrorCode.NO_AD)
                return
            }
            // Example: with 3 details, the run where failCount reaches 3 means indexes 0 to 2 were
            // all tried, so the load ends with NO_AD.
            if (details.size <= this@MovieRewardLoader3.getFailCount()) {
                // Fail all
                this@MovieRewardLoader3.setNetworkAvailable(false)
                AdEventTracker.trackNoFill(this@MovieRewardLoader3.getAdManager(), this@MovieRewardLoader3.getLastLoadTime())
                reportError(AdError2.ErrorCode.NO_AD)
                return
            }
            var created = this@MovieRewardLoader3.createWorker(details[this@MovieRewardLoader3.getFailCount()], false, true)
            // failCount goes up whether or not creation succeeded, so each detail is tried at most
            // once per load.
            this@MovieRewardLoader3.setFailCount(this@MovieRewardLoader3.getFailCount() + 1)
            if (created) {
                this@MovieRewardLoader3.startTimeoutTimer()
            } else {
                // Try next worker
                AdLog.logWriter.verbose("adfurikun", "次のアドネットワーク作成をリクエスト")
                // Reposting keeps each attempt a separate main-thread message; with no main
                // handler the load ends with NO_AD.
                MovieRewardManager.mainHandler?.post(this) ?: reportError(AdError2.ErrorCode.NO_AD)
            }
        }
    }

    private fun getWorkerListener(): BaseAdWorker.WorkerListener {
        if (this.workerListener == null) {
            this.workerListener = object : BaseAdWorker.WorkerListener {
                override fun onShown(result: AdResult2?) {
                    // Ignored unless a load is running and the result's key matches the current
                    // worker's network key, so late results from earlier workers are dropped.
                    val worker = this@MovieRewardLoader3.getCurrentWorker() ?: return
                    if (!this@MovieRewardLoader3.isLoading()) return
                    if (worker.getAdNetworkKey() != result?.getKey()) return
                    this@MovieRewardLoader3.cancelTimers()
                    // The result is kept for the final AdError2 and the chain advances to the next
                    // detail.
                    this@MovieRewardLoader3.getFallbackList()?.add(result)
                    MovieRewardManager.mainHandler?.post(this@MovieRewardLoader3.workerRunnable)
                }

                override fun onError(err: NativeAdData?) {
                    // A non-null error while loading stops the timers and ends this load without
                    // trying further details.
                    if (err == null) return
                    if (!this@MovieRewardLoader3.isLoading()) return
                    this@MovieRewardLoader3.cancelTimers()
                    this@MovieRewardLoader3.getAdManager()?.let { mgr ->
                        mgr.sendEventAdReady(err.getSlotId(), err.getSlotId())
                        AdEventTracker.trackAdLookup(mgr)
                        mgr.removeReadyInfo()
                    }
                    this@MovieRewardLoader3.setNetworkAvailable(false)
                    this@MovieRewardLoader3.notifyLoadFailed(err)
                }
            }
        }
        return this.workerListener!!
    }

    fun setEventListener(eventListener: MovieRewardEventListener?) {
        this.eventListener = eventListener
    }

    private fun cancelTimers() {
        MovieRewardManager.mainHandler?.removeCallbacks(this.workerRunnable)
        // The two runnables are posted to different handlers, so each must be removed from its
        // own.
        getHandler()?.removeCallbacks(this.timeoutRunnable)
    }

    private fun startTimeoutTimer() {
        // Posted without delay so the first check runs at once; the runnable then re-arms itself
        // at one-second steps.
        getHandler()?.post(this.timeoutRunnable)
    }

    private fun initWorkers() {
        mInitializedWorker.clear()
        // Creation is posted, so it runs after applyAdInfo has finished updating the stored info.
        MovieRewardManager.mainHandler?.post { loadInitialWorkers() }
    }

    /**
     * Ends the load: the loader is marked unavailable, leaves the queue and drops its worker
     * cache, and the error reaches the listener on the main thread.
     */
    private fun reportError(code: AdError2.ErrorCode) {
        setNetworkAvailable(false)
        AdQueueManager.getInstance().remove(getAdManager())
        MovieRewardManager.mainHandler?.post { notifyError(code) }
        mInitializedWorker.clear()
        // The key changes from applyAdInfo are recorded only when prepared, and the finished flag
        // is then reset.
        if (isPrepared()) {
            AdEventTracker.recordNewKeys(
                getAdManager(),
                newAdneworkKeys,
                oldAdneworkKeys,
                addedAdneworkKeys,
                deletedAdneworkKeys
            )
            setFinished(false)
        }
    }

    private fun notifyLoadFailed(err: NativeAdData) {
        AdQueueManager.getInstance().remove(getAdManager())
        // An error that is not a MovieRewardResult returns here, so the listener is not called and
        // the worker cache is kept.
        val res = err as? MovieRewardResult ?: return
        eventListener?.onShown(res, getPlacementId())
        mInitializedWorker.clear()
        if (isPrepared()) {
            AdEventTracker.recordNewKeys(
                getAdManager(),
                newAdneworkKeys,
                oldAdneworkKeys,
                addedAdneworkKeys,
                deletedAdneworkKeys
            )
            setFinished(false)
        }
    }

    private fun loadInitialWorkers() {
        try {
            val adInfo = getAdInfo() ?: return
            setLoadMode(adInfo.getLoadMode())
            val detailsCount = adInfo.adInfoDetails.size
            if (detailsCount <= 0) return

            // Only the loaded count of workers is created up front
            var limit = detailsCount
            // Example: 5 details with a loaded count of 2 gives limit 2, so only details 0 and 1
            // are pre-created.
            if (getLoadedCount() <= limit) {
                limit = getLoadedCount()
            }
            for (i in 0 until limit) {
                // checkCreate skips keys already cached, and withPlay false builds workers without
                // starting them.
                createWorker(adInfo.adInfoDetails[i], true, false)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun notifyError(errorCode: AdError2.ErrorCode) {
        eventListener?.onError(AdError2(errorCode, getFallbackList()), getPlacementId())
    }

    /**
     * Returns true only when a worker was started from the cache or created and cached; callers
     * treat false as a cue to move on.
     */
    private fun createWorker(detail: AdInfoDetail?, checkCreate: Boolean, withPlay: Boolean): Boolean {
        var created = false
        if (detail == null) {
            return false
        }
        val adNetworkKey = detail.networkKey
        if (checkCreate && mInitializedWorker.containsKey(adNetworkKey)) {
            return false
        }
        try {
            if (withPlay && mInitializedWorker.containsKey(adNetworkKey)) {
                // If the cached worker is not an AdNetworkAdapter, the cast throws, the exception
                // is swallowed, and a new worker is created below.
                val cached = mInitializedWorker[adNetworkKey] as AdNetworkAdapter?
                if (cached != null) {
                    cached.onShow()
                    getPendingWorkers()?.add(cached)
                    addedAdneworkKeys.add(cached.getAdNetworkKey())
                    setCurrentWorker(cached)
                    return true
                }
            }
        } catch (ignore: Exception) {
        }

        AdLog.logWriter.warning("adfurikun", "作成対象: $adNetworkKey")
        val baseWorker = RectangleWorkerBase.FACTORY.create(adNetworkKey)
        // A network the factory cannot build, or one that rejects the detail's adConfig, yields
        // false.
        if (baseWorker == null || !baseWorker.isSupported(detail.adConfig)) {
            AdLog.logWriter.verboseInfo("adfurikun", "作成できない: $adNetworkKey")
        } else {
            try {
                baseWorker.setWorkerListener(getWorkerListener())
                baseWorker.initWorker(detail, getAdManager())
                if (baseWorker is MovieRewardWorker) {
                    baseWorker.setCustomEventsBundle(getAdManager()?.getExtras())
                }
                if (withPlay) {
                    baseWorker.onShow()
                    setCurrentWorker(baseWorker)
                    getPendingWorkers()?.add(baseWorker)
                    addedAdneworkKeys.add(baseWorker.getAdNetworkKey())
                }
                // The worker is cached whether or not it was started, so a later withPlay call can
                // reuse it.
                mInitializedWorker[adNetworkKey] = baseWorker
                AdLog.logWriter.verboseInfo("adfurikun", "作成した: $adNetworkKey")
                created = true
            } catch (ignore: Exception) {
            }
        }
        return created
    }

    private fun onAdInfoLoaded(adInfo: AdInfo?) {
        // Any earlier poll or pending attempt is cancelled first; null info stops here without
        // starting a load.
        resetPlaying()
        cancelTimers()
        if (adInfo != null) {
            // The request time is stored in whole seconds.
            setRequestTime(System.currentTimeMillis() / 1000L)
            applyAdInfo(adInfo)
            onStartLoad()
            MovieRewardManager.mainHandler?.post(this.workerRunnable)
        }
    }

    fun load() {
        if (isLoading()) {
            // Only the error is reported; the load in progress keeps its queue entry and worker
            // cache.
            MovieRewardManager.mainHandler?.post { notifyError(AdError2.ErrorCode.LOADING) }
            return
        }
        setNetworkAvailable(true)
        // Any info returned at once starts the load; settingsCallback is passed so that its
        // onSuccess or onFailure can start the same flow.
        onAdInfoLoaded(getAdManager()?.requestAdInfo(this.settingsCallback))
    }

    fun clearListeners() {
        AdLog.logWriter.verboseInfo("adfurikun", "メディエータ破棄: Load")
        // Stops both timers and drops the cache and listeners, so later worker events reach no
        // one.
        cancelTimers()
        mInitializedWorker.clear()
        this.workerListener = null
        this.eventListener = null
    }

    fun setBaseWorker(worker: RectangleAdBase?) {
        super.setFinishedWorkers(worker)
        getAdManager()?.setWorkerListener(this.settingsCallback)
    }

    fun applyAdInfo(adInfo: AdInfo?) {
        // Valid info resets failCount to 0, so the waterfall restarts from the first detail.
        if (isValidInfo(adInfo)) {
            setFinished(true)
            setFailCount(0)

            try {
                val details = adInfo?.adInfoDetails
                if (details != null) {
                    // Update adnetwork keys status
                    oldAdneworkKeys.clear()
                    // Example: if the keys were [A, B] and the new details have [B, C], then old
                    // becomes [A, B] and new becomes [B, C], and added and deleted start empty.
                    for (adnetworkKey in newAdneworkKeys) {
                        oldAdneworkKeys.add(adnetworkKey)
                    }
                    newAdneworkKeys.clear()
                    addedAdneworkKeys.clear()
                    deletedAdneworkKeys.clear()
                    for (detail in details) {
                        newAdneworkKeys.add(detail.networkKey)
                    }
                }
            } catch (ignored: Exception) {
            }

            // The interval and the shuffled detail list are applied to the info stored in the
            // loader, not to the adInfo parameter.
            getAdInfo()?.let { info ->
                setLoadInterval(info.getNextLoadInterval())
                buildRandomList(adInfo)?.let { rndDetails ->
                    info.setAdInfoDetails(rndDetails)
                }
            }
            // Initialize workers
            initWorkers()
        } else {
            try {
                val info = getAdInfo() ?: return
                // In hybrid mode the first invalid pass only sets hybridSwitched, and later passes
                // call sortByMode; the priority sort below is skipped either way.
                if (DeliveryWeightMode.HYBRID == info.getDeliveryWeightMode()) {
                    if (this@MovieRewardLoader3.hybridSwitched) {
                        info.sortByMode()
                    } else {
                        this@MovieRewardLoader3.hybridSwitched = true
                    }
                    return
                }
                val noRandomDetails = info.adInfoDetails
                // Sort by priority
                val nextDetails = AdUtils.getUtils().sortByPriority(noRandomDetails)
                // An empty sort result leaves the existing order untouched.
                if (nextDetails.size > 0) {
                    info.adInfoDetails.clear()
                    info.adInfoDetails.addAll(nextDetails)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    // Timeout runnable
    private val timeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            // A missing current worker falls through to the post at the end, which tries the next
            // detail.
            val worker = getCurrentWorker()
            run tryNextWorker@{
                if (worker != null) {
                    getAdManager()?.updateWorkerState(worker, getWorkerState())

                    // ready to immediate play mode
                    if (worker.isReady() && isLoading()) {
                        // A ready worker while loading ends the polling, and no further detail is
                        // tried.
                        this@MovieRewardLoader3.cancelTimers()
                        this@MovieRewardLoader3.timeoutSeconds = 0
                        return
                    }

                    // try next
                    if (this@MovieRewardLoader3.retryCount <= this@MovieRewardLoader3.elapsedSeconds()) {
                        // Stop the timer since our play timed out
                        this@MovieRewardLoader3.timeoutSeconds = 0
                        AdLog.logWriter.verbose("adfurikun", "次のアドネットワーク作成をリクエスト")
                        getAdManager()?.let { mgr ->
                            if (!worker.isReady()) {
                                // Failure is reported only for a worker that never became ready;
                                // with retryCount 5 the message reads "5sec timeout".
                                mgr.reportLoadFailure(
                                    worker.getAdNetworkKey(),
                                    message = String.format("%ssec timeout", this@MovieRewardLoader3.retryCount)
                                )
                            }
                        }
                        // request next worker
                        this@MovieRewardLoader3.requestNextWorker()
                        MovieRewardManager.mainHandler?.post(this@MovieRewardLoader3.workerRunnable)
                        return
                    }

                    // Ask for next check at 1 second
                    this@MovieRewardLoader3.timeoutSeconds = this@MovieRewardLoader3.elapsedSeconds() + 1
                    // If there is no handler, no recheck can be queued, so control falls through
                    // and the next detail is tried at once.
                    if (getHandler()?.postDelayed(this, 1000L) != null) {
                        return
                    }
                }
            }
            MovieRewardManager.mainHandler?.post(this@MovieRewardLoader3.workerRunnable)
        }
    }

    // GetInfoListener: application configuration request callback
    private val settingsCallback: AdInstance.GetInfoListener = object : AdInstance.GetInfoListener {
        override fun onSuccess(adInfo: AdInfo?) {
            // Reset the retry count on a successful request
            getAdManager()?.setRetryCount(0)
            // The same flow is used as when info comes back directly from load.
            this@MovieRewardLoader3.onAdInfoLoaded(adInfo)
        }

        // With no cached info the load ends with API_REQUEST_FAILURE.
        override fun onFailure(code: Int, message: String?, exception: Exception?) {
            // Failed to load the settings
            AdLog.logWriter.verboseInfo("adfurikun", "配信情報がありません。$message")
            // Cached info that has not expired is used instead of the failed request.
            val info = getAdManager()?.getAdInfoCache()
            if (info != null) {
                // Check if the cache is expired
                getAdManager()?.getInstance()?.let { instance ->
                    if (instance.isExpired(info)) {
                        this@MovieRewardLoader3.reportError(AdError2.ErrorCode.API_REQUEST_FAILURE)
                        return
                    }
                }
                try {
                    // If the settings list details, only the one matching the configured network
                    // key is kept; with no match the full list stays, and the source is still
                    // marked "failover_cache".
                    if (info.getSettings().adInfoDetailsCount() > 0) {
                        // Keep only the detail matching the configured AdNetworkKey
                        val key = info.getSettings().getAdNetworkKey()
                        var theOne: AdInfoDetail? = null
                        for (detail in info.adInfoDetails) {
                            if (detail.networkKey == key) {
                                theOne = detail
                                break
                            }
                        }
                        if (theOne != null) {
                            info.adInfoDetails.clear()
                            info.adInfoDetails.add(theOne)
                        }
                        getAdManager()?.getInstance()?.setSourceType("failover_cache")
                    } else {
                        getAdManager()?.getInstance()?.setSourceType("cache")
                    }
                } catch (ignored: Exception) {
                }
                // load workers
                getAdManager()?.getInstance()?.setAdInfo(info)
                // The cached info is stored on the instance first, so the waterfall reads it
                // through getAdInfo.
                this@MovieRewardLoader3.onAdInfoLoaded(info)
            } else {
                this@MovieRewardLoader3.reportError(AdError2.ErrorCode.API_REQUEST_FAILURE)
            }
        }
    }
}
