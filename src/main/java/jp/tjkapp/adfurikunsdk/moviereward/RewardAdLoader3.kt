/*
 * Loads reward ads by trying ad network details in order until the load ends. loadAd fetches
 * settings through adManager and passes them, or later the requestCallback result, to
 * onAdInfoReceived, which applies them and posts loadNextTask on the main handler. loadNextTask
 * creates the worker at index failCount, and timeoutTicker polls it once a second on handler. A
 * matching worker success stores the result and posts loadNextTask again, while a worker failure
 * ends the whole load and a timeout moves on to the next detail. Workers are cached in
 * mInitializedWorker so that preloaded ones can be reused when their turn comes.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import jp.tjkapp.adfurikunsdk.moviereward.AdError2.ErrorCode

class RewardAdLoader3 : AbstractAdLoader() {

    /**
     * Receives onPlayFailed and onPlayed; it is set to null by discard, so callbacks that were
     * already posted do nothing after that.
     */
    private var callback : MovieRewardPlayListener? = null
    /**
     * Only the HYBRID branch of applyAdInfo uses this flag: the first unchanged-info call sets it
     * without sorting, and every later call sorts by mode. Nothing in this class resets it.
     */
    private var hybridPending = false
    /**
     * The getter creates the listener on first read; after discard sets it to null, the next read
     * builds a new one.
     */
    private var workerListener : AdNetworkWorker.WorkerListener? = null
        get() {
            if (field == null) {
                field = object : AdNetworkWorker.WorkerListener {
                    override fun onSuccess(result: AdResult2?) {
                        val worker = nextWorker
                        if (worker != null) {
                            // Only a result whose key matches the awaited nextWorker counts, so
                            // results from preloaded or earlier workers are ignored. Because
                            // loadNextTask is posted after a success, readyWorkers can collect
                            // more than one result.
                            if (hasNetworkAccess() && worker.adNetworkKey == result?.adNetworkKey) {
                                cancelTimers()
                                readyWorkers?.add(result)
                                MovieRewardManager.mainHandler?.post(loadNextTask)
                            }
                        }
                    }

                    override fun onFailure(info: AdInfo2?) {
                        if (info != null) {
                            // A single worker failure ends the whole load here instead of moving
                            // on to the next detail.
                            if (hasNetworkAccess()) {
                                cancelTimers()
                                if (adManager != null) {
                                    adManager!!.sendEventAdReady(info.networkCode, info.networkCode)
                                    AdEventTracker.trackAdFill(adManager)
                                    adManager!!.clearReadyInfo()
                                }
                                setNetworkAvailable(false)
                                onFailureResult(info)
                            }
                        }
                    }
                }
            }
            return field
        }

    private fun preloadWorkers() {
        // The cache is cleared first, so workers made for an earlier ad info are never reused.
        mInitializedWorker.clear()
        // Any exception thrown here ends preloading of the remaining details without any report.
        MovieRewardManager.mainHandler?.post(Runnable {
            try {
                val rAdInfo = adInfo
                if (rAdInfo != null) {
                    setRetryLimit(rAdInfo.configPriority)
                    val details = rAdInfo.adInfoDetails
                    val limit = details.size
                    if (limit > 0) {
                        // Preloads no more than retryLimit workers
                        for (i in 0 until if (retryLimit <= limit) retryLimit else limit) {
                            // Preloading uses isPreload=true and isNext=false, so the worker is
                            // cached but not shown or added to workers. For example, retryLimit 3
                            // over 5 details preloads indices 0 to 2.
                            createWorker(details[i], true, false)
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        })
    }

    private fun cancelTimers() {
        // The two tasks run on different handlers, so each must be removed from its own handler.
        MovieRewardManager.mainHandler?.removeCallbacks(loadNextTask)
        handler?.removeCallbacks(timeoutTicker)
    }

    private fun startTimeoutTicker() {
        handler?.post(timeoutTicker)
    }

    /**
     * The failure is posted together with readyWorkers. Key tracking happens only while reward is
     * ready, and the flag is cleared afterwards, so repeated calls track only once.
     */
    private fun finishWithError(errorType: ErrorCode) {
        AdQueueManager.remove(adManager)
        MovieRewardManager.mainHandler?.post(Runnable {
            if (callback != null) {
                callback!!.onPlayFailed(AdError2(errorType, readyWorkers), placementId)
            }
        })
        mInitializedWorker.clear()
        if (isRewardReady) {
            AdEventTracker.trackAdnetworkKeyCheck(
                adManager,
                newAdneworkKeys,
                oldAdneworkKeys,
                addedAdneworkKeys,
                deletedAdneworkKeys
            )
            setRewardReady(false)
        }
    }

    private fun onFailureResult(info: AdInfo2?) {
        AdQueueManager.remove(adManager)
        // For any info that is not a BannerAdInfo, the only effect is removing the queue entry.
        val bannerInfo = info as? BannerAdInfo
        if (bannerInfo != null) {
            if (callback != null) {
                callback!!.onPlayed(bannerInfo, placementId)
            }
            mInitializedWorker.clear()
            if (isRewardReady) {
                AdEventTracker.trackAdnetworkKeyCheck(
                    adManager,
                    newAdneworkKeys,
                    oldAdneworkKeys,
                    addedAdneworkKeys,
                    deletedAdneworkKeys
                )
                setRewardReady(false)
            }
        }
    }


    // Creates the next ad network worker in order, or reports NO_AD when none is left
    private val loadNextTask = object : Runnable {
        override fun run() {
            // Clearing nextWorker first means a late onSuccess from the previous worker no longer
            // matches.
            setNextWorker(null)
            val adInfo = adInfo
            if (adInfo == null || adInfo.adInfoDetails == null) {
                setNetworkAvailable(false)
                finishWithError(ErrorCode.NO_AD)
                return
            }
            val details = adInfo.adInfoDetails
            val size = details.size
            if (size <= 0) {
                setNetworkAvailable(false)
                finishWithError(ErrorCode.NO_AD)
                return
            }
            // failCount is the index of the next detail. With 3 details and failCount 3, every
            // detail has been tried, so a no-fill is tracked before NO_AD is reported.
            if (size <= failCount) {
                setNetworkAvailable(false)
                AdEventTracker.trackNoFill(adManager, lastLoadTime)
                finishWithError(ErrorCode.NO_AD)
                return
            }
            val created = createWorker(details[failCount], false, true)
            // The count goes up even when creation fails, so an unsupported network is skipped
            // rather than retried.
            setFailCount(failCount + 1)
            if (created) {
                startTimeoutTicker()
            } else {
                AdLog.logger.verbose("adfurikun", "次のアドネットワーク作成をリクエスト")
                // When mainHandler is null, the ?. call yields null and the load ends with NO_AD
                // instead of stalling with no callback.
                if (MovieRewardManager.mainHandler?.post(this) == null) {
                    finishWithError(ErrorCode.NO_AD)
                }
            }
        }
    }

    /**
     * Returns true once a worker is available. It returns false for a null detail, for a key
     * already cached during preload, for an unsupported network, or when initialization throws.
     */
    private fun createWorker(detail: AdInfoDetail?, isPreload: Boolean, isNext: Boolean): Boolean {
        if (detail != null) {
            val key = detail.adNetworkKey
            if (!(isPreload && mInitializedWorker.containsKey(key))) {
                try {
                    // The next-worker path reuses a preloaded worker instead of creating a second
                    // one for the same key.
                    if (isNext && mInitializedWorker.containsKey(key)) {
                        val worker = mInitializedWorker[key]
                        if (worker != null) {
                            worker!!.onShow()
                            workers?.add(worker)
                            addedAdneworkKeys.add(worker!!.adNetworkKey)
                            setNextWorker(worker)
                            return true
                        }
                    }
                } catch (ignored: Exception) {
                }
                AdLog.logger.warning("adfurikun", "作成対象: $key")
                val worker = AdNetworkWorkerFactory.create(key)
                // Support is checked against the detail's params before the listener is attached
                // or the worker is initialized.
                if (worker != null && worker!!.isSupported(detail.adNetworkParams)) {
                    try {
                        worker!!.setWorkerListener(workerListener)
                        worker!!.initWorker(detail, adManager)
                        if (isNext) {
                            worker!!.onShow()
                            setNextWorker(worker)
                            workers?.add(worker)
                            addedAdneworkKeys.add(worker!!.adNetworkKey)
                        }
                        // The worker is cached in both the preload and next cases, so a later
                        // isNext call for the same key takes the reuse path.
                        mInitializedWorker[key] = worker
                        AdLog.logger.verboseInfo("adfurikun", "作成した: $key")
                        return true
                    } catch (ignored: Exception) {
                    }
                    return false
                }
                AdLog.logger.verboseInfo("adfurikun", "作成できない: $key")
            }
        }
        return false
    }

    // Checks the current worker once a second until it is ready or the timeout is reached
    private val timeoutTicker = object : Runnable {
        override fun run() {
            val worker = nextWorker
            if (worker != null) {
                adManager?.notifyReadyIfNew(worker, pendingWorkers)
                val ready = worker.isReady
                if (ready && hasNetworkAccess()) {
                    cancelTimers()
                    // The tick count is reset so the next worker starts its own countdown from
                    // zero.
                    setLoadedCount(0)
                    return
                }
                // loadedCount counts ticks against maxWorkers, which serves as the limit in
                // seconds. With maxWorkers 5, the runs with counts 0 to 4 reschedule after 1000 ms
                // each, and the run at count 5 times out and moves to the next detail.
                if (maxWorkers <= loadedCount) {
                    setLoadedCount(0)
                    AdLog.logger.verbose("adfurikun", "次のアドネットワーク作成をリクエスト")
                    if (adManager != null && !worker.isReady) {
                        adManager?.sendLoadError(
                            worker.adNetworkKey,
                            errorMessage = "${maxWorkers}sec timeout"
                        )
                    }
                    onLoadTimeout()
                    MovieRewardManager.mainHandler?.post(loadNextTask)
                } else {
                    setLoadedCount(loadedCount + 1)
                    // With no handler the result is null, so the chain skips straight to the next
                    // detail instead of stopping.
                    if (handler?.postDelayed(this, 1000) == null) {
                        MovieRewardManager.mainHandler?.post(loadNextTask)
                    }
                }
                return
            }
            // When no worker is set, the ticker hands control back to loadNextTask.
            MovieRewardManager.mainHandler?.post(loadNextTask)
        }
    }

    private val requestCallback = object : AdInstance.GetInfoListener {
        override fun onSuccess(adInfo: AdInfo?) {
            // The retry count goes back to zero only when fresh info arrives.
            adManager?.setRetryCount(0)
            onAdInfoReceived(adInfo)
        }

        override fun onFailure(errorType: Int, errMsg: String?, e: Exception?) {
            AdLog.logger.verboseInfo("adfurikun", "配信情報がありません。$errMsg")
            // Falls back to the cached ad info; with none cached, the request failure is reported.
            var adInfo = adManager?.nextAdInfo ?: run {
                setNetworkAvailable(false)
                finishWithError(ErrorCode.API_REQUEST_FAILURE)
                return
            }
            val session = adManager?.settingsSession
            // Cached info that the session reports as expired is treated as if no info were
            // cached.
            if (session != null && session.isExpired(adInfo)) {
                setNetworkAvailable(false)
                finishWithError(ErrorCode.API_REQUEST_FAILURE)
                return
            }
            try {
                // In failover mode the details are narrowed to the one whose key equals
                // failoverAdNetworkKey. If no key matches, the full list is kept.
                if (adInfo.config.failoverMode > 0) {
                    val details = adInfo.adInfoDetails
                    var weight: AdInfoDetail? = null
                    for (detail in details) {
                        if (adInfo.config.failoverAdNetworkKey == detail.adNetworkKey) {
                            weight = detail
                            break
                        }
                    }
                    if (weight != null) {
                        adInfo.adInfoDetails.clear()
                        adInfo.adInfoDetails.add(weight)
                    }
                    adManager?.settingsSession?.setSourceType("failover_cache")
                } else {
                    adManager?.settingsSession?.setSourceType("cache")
                }
            } catch (ignored: Exception) {
            }
            // The cached info is stored in the session before it is applied.
            adManager?.settingsSession?.setAdInfo(adInfo)
            onAdInfoReceived(adInfo)
        }
    }

    private fun onAdInfoReceived(rAdInfo: AdInfo?) {
        // Reset and timer cancellation run even for null info; then nothing more happens and no
        // callback is made.
        reset()
        cancelTimers()
        rAdInfo?.let {
            // lastLoadTime is in seconds and is later passed to trackNoFill.
            lastLoadTime = System.currentTimeMillis() / 1000
            applyAdInfo(rAdInfo)
            addLoadingEntry()
            MovieRewardManager.mainHandler?.post(loadNextTask)
        }
    }

    fun loadAd() {
        if (hasNetworkAccess()) {
            // Only the error is reported; the load in progress keeps its queue entry and workers.
            MovieRewardManager.mainHandler?.post { callback?.onPlayFailed(AdError2(ErrorCode.LOADING, readyWorkers), placementId) }
            return
        }
        setNetworkAvailable(true)
        // A non-null return is applied at once; with null, the load continues only if
        // requestCallback is invoked.
        onAdInfoReceived(adManager?.getServerSettingsWith(requestCallback))
    }

    fun applyAdInfo(rAdInfo: AdInfo?) {
        // New info marks reward ready and restarts at detail 0. The maximum is set from configId,
        // the detail order is replaced by buildRandomList's result when that result is non-null,
        // and workers are preloaded.
        if (updateAdInfo(rAdInfo)) {
            setRewardReady(true)
            setFailCount(0)
            rAdInfo?.let {
                try {
                    val details = it.adInfoDetails
                    if (details != null) {
                        // The previous newAdneworkKeys become oldAdneworkKeys, the other sets are
                        // cleared, and newAdneworkKeys is refilled from the incoming details.
                        oldAdneworkKeys.clear()
                        for (p in newAdneworkKeys) {
                            oldAdneworkKeys.add(p)
                        }
                        newAdneworkKeys.clear()
                        addedAdneworkKeys.clear()
                        deletedAdneworkKeys.clear()
                        for (detail in details) {
                            newAdneworkKeys.add(detail.adNetworkKey)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            val config = adInfo
            if (config != null) {
                setMaxWorkers(config.configId)
                val sorted = buildRandomList(rAdInfo)
                sorted?.let {
                    config.setAdInfoDetails(it)
                }
            }
            preloadWorkers()
        } else {
            // When the info is unchanged, only the order of the existing details is adjusted.
            try {
                val config = adInfo
                if (config != null) {
                    if (DeliveryWeightMode.HYBRID === config.deliveryWeightMode) {
                        if (hybridPending) {
                            config.sortByMode()
                            return
                        }
                        hybridPending = true
                    } else {
                        val sorted = AdUtils.sortByPriority(config.adInfoDetails)
                        // An empty sorted result leaves the current list untouched.
                        if (sorted.size > 0) {
                            config.adInfoDetails.clear()
                            config.adInfoDetails.addAll(sorted)
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun setCallback(callback: MovieRewardPlayListener?) {
        this.callback = callback
    }

    /**
     * Cancelling the timers stops the load chain, and clearing the listener and callback stops
     * further results and reports.
     */
    fun discard() {
        AdLog.logger.verboseInfo("adfurikun", "メディエータ破棄: Load")
        cancelTimers()
        mInitializedWorker.clear()
        workerListener = null
        callback = null
    }

    /**
     * The requestCallback is registered with adManager after attach; if adManager is null, nothing
     * is registered.
     */
    fun init(base: RectangleAdBase?) {
        super.attach(base)
        adManager?.registerCallback(requestCallback)
    }
}
