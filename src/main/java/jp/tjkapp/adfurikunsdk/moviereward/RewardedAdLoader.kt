/*
 * Runs a mediated rewarded-ad load across ad networks. load requests server settings through
 * adManager; handleResponse applies the resulting AdInfo, posts worker pre-creation and then posts
 * NextAdRunnable. NextAdRunnable walks adInfoDetails in order, using failCount as the index,
 * creating one worker at a time and starting TimeoutRunnable, which polls once a second. The load
 * ends in completeLoad when a worker reports onLoadComplete, or in failLoad when no details
 * remain. Both remove the manager from AdQueueManager and clear the initialized workers. While
 * isConnected holds, a second load is refused and worker callbacks are honoured.
 */
package jp.tjkapp.adfurikunsdk.moviereward

class RewardedAdLoader : AbstractAdLoader() {
    /**
     * Created lazily and shared by every worker; release nulls it, so the next call builds a new
     * one.
     */
    private var workerCallback: BaseAdWorker.WorkerListener? = null
    private var listener: InterstitialListener? = null
    private val nextAdRunnable = NextAdRunnable()
    private val timeoutRunnable = TimeoutRunnable()
    private val requestCallback = AdInfoCallback()
    /**
     * In HYBRID mode, the first applyAdInfo call that does not accept new info only sets this
     * flag, and later such calls sort by test mode.
     */
    private var hybridRetried: Boolean = false

    /** メディエーションの次広告選定 */
    private inner class NextAdRunnable : Runnable {
        override fun run() {
            // Clears the previous candidate so that the timeout poll and the result callback only
            // match the worker created in this run.
            setNextWorker(null)
            val adInfoObj = getAdInfo()
            if (adInfoObj != null) {
                val details = adInfoObj.adInfoDetails
                if (details != null) {
                    if (details.isEmpty()) {
                        failLoad(ErrorCode.NO_AD)
                        return
                    }
                    // Example: with 3 details and failCount 3, every network has been tried, so a
                    // no-ad event is recorded and the load fails.
                    if (details.size <= getFailCount()) {
                        setNetworkAvailable(false)
                        AdEventTracker.recordNoAd(getAdManager(), lastLoadTime)
                        failLoad(ErrorCode.NO_AD)
                        return
                    }

                    // failCount serves as both the index and the attempt counter; it is
                    // incremented even when creation fails, so the next run moves on to the
                    // following detail.
                    val bRet = createWorker(details[getFailCount()], isCheck = false, isLoad = true)
                    setFailCount(getFailCount() + 1)
                    if (bRet) {
                        startTimeout()
                        return
                    }
                    AdLog.logger.info("adfurikun", "次のアドネットワーク作成をリクエスト")
                    val handler = MovieRewardManager.mainHandler
                    if (handler != null) {
                        // Reposts itself to try the next detail at once; without a main handler it
                        // falls through to NO_AD.
                        handler.post(this)
                        return
                    }
                }
            }

            // Reached when the ad info or its details are null.
            failLoad(ErrorCode.NO_AD)
        }
    }

    private inner class TimeoutRunnable : Runnable {
        /**
         * Polls the current worker once a second until it is ready or its wait, measured in
         * getMaxWorkers() polls, runs out.
         */
        override fun run() {
            val worker = getNextWorker()
            val next: Runnable = nextAdRunnable
            if (worker != null) {
                val controller = adManager
                controller?.notifyReadyIfNew(worker, getLoadingWorkers())

                // When the worker is ready during a load, polling stops and the counter resets;
                // the result itself arrives through the worker callback.
                if (worker.isReady && isConnected) {
                    cancelTimers()
                    setLoadedCount(0)
                    return
                }

                // Example: with getMaxWorkers() at 5 and counting from 0, the sixth run, after
                // five 1-second delays, sees 5 <= 5 and moves to the next network.
                if (getMaxWorkers() <= getLoadedCount()) {
                    setLoadedCount(0)
                    AdLog.logger.info("adfurikun", "次のアドネットワーク作成をリクエスト")
                    val controller2 = adManager
                    // A load error is sent only when the worker never became ready.
                    if (controller2 != null && !worker.isReady) {
                        val network = worker.getAdNetworkKey()
                        val errorMsg = "${getMaxWorkers()}sec timeout"
                        controller2.sendLoadError(network, errorMessage = errorMsg)
                    }
                    addLoadingEntry()
                    MovieRewardManager.mainHandler?.post(next)
                    return
                }

                setLoadedCount(getLoadedCount() + 1)
                val handler = getHandler()
                if (handler != null) {
                    // Reschedules itself on the loader's handler; without that handler control
                    // falls through to the next network.
                    handler.postDelayed(this, 1000L)
                    return
                }
            }
            // With no candidate worker, control passes straight to the next network.
            MovieRewardManager.mainHandler?.post(next)
        }
    }

    private inner class AdInfoCallback : AdInstance.GetInfoListener {
        override fun onSuccess(adInfo: AdInfo?) {
            // A successful fetch resets the manager's retry counter before the response is
            // applied.
            getAdManager()?.setRetryCount(0)
            handleResponse(adInfo)
        }

        override fun onFailure(code: Int, message: String?, exception: Exception?) {
            AdLog.logger.verboseInfo("adfurikun", "配信情報がありません。$message")
            // On a failed fetch the manager's cached ad info is used instead, unless the settings
            // session marks it expired. Without cached info the load fails with
            // API_REQUEST_FAILURE.
            val cached = getAdManager()?.getNextAdInfo()
            if (cached != null) {
                val expired = getAdManager()?.getSettingsSession()?.isExpired(cached) == true
                if (expired) {
                    failLoad(ErrorCode.API_REQUEST_FAILURE)
                    return
                }
                try {
                    val selectedNetwork = cached.getConfig().getAdNetworkCount()
                    // Example: with cached keys A, B and C and B selected, the details shrink to
                    // [B]; when no key matches, the list is kept as it is.
                    if (selectedNetwork > 0) {
                        val selectedKey = cached.getConfig().getSelectedAdNetworkKey()
                        val selectedDetail = cached.adInfoDetails.firstOrNull { it.adNetworkKey == selectedKey }
                        if (selectedDetail != null) {
                            cached.adInfoDetails.apply {
                                clear()
                                add(selectedDetail)
                            }
                        }
                        getAdManager()?.getSettingsSession()?.setSourceType("failover_cache")
                    } else {
                        getAdManager()?.getSettingsSession()?.setSourceType("cache")
                    }
                } catch (_: Exception) {
                    // ignore
                }
                val c = cached
                // The cached info is stored in the settings session before being applied as if
                // freshly fetched.
                getAdManager()?.getSettingsSession()?.setAdInfo(c)
                handleResponse(c)
                return
            }
            failLoad(ErrorCode.API_REQUEST_FAILURE)
        }
    }

    /** アドネットワーク用イベントリスナー取得 */
    private fun getWorkerCallback(): BaseAdWorker.WorkerListener {
        if (workerCallback == null) {
            workerCallback = object : BaseAdWorker.WorkerListener {
                override fun onResultReceived(result: AdResult2?) {
                    // Results count only when they come from the current candidate while a load is
                    // in progress; they are added to the ready list, and the mediation then
                    // advances to the next network.
                    val worker = getNextWorker()
                    if (worker != null) {
                        val isSame = worker.getAdNetworkKey() == result?.adNetworkKey
                        if (isConnected && isSame) {
                            cancelTimers()
                            getReadyWorkers()?.add(result)
                            MovieRewardManager.mainHandler?.post(nextAdRunnable)
                        }
                    }
                }

                override fun onLoadComplete(out: NativeAdData?) {
                    if (out == null) {
                        return
                    }
                    if (!isConnected) {
                        return
                    }
                    cancelTimers()
                    getAdManager()?.let { manager ->
                        manager.sendEventAdReady(out.adNetworkKey, out.adNetworkKey)
                        AdEventTracker.recordLoadCompleted(manager)
                        manager.finishLoading()
                    }
                    // Ends the load before completing, so later callbacks from other workers are
                    // ignored.
                    setNetworkAvailable(false)
                    // completeLoad receives a copy built from the fields plus extras, not the
                    // worker's own object.
                    val spare = NativeAdData(out.appId, out.adNetworkKey, out.nativeAdObject, out.title, out.description, out.imageUrl)
                    spare.extras = out.extras
                    completeLoad(spare)
                }
            }
        }
        return workerCallback!!
    }

    private fun initWorkers() {
        mInitializedWorker.clear()
        // The cache is cleared first, so createWorkers builds every worker again.
        MovieRewardManager.mainHandler?.post { createWorkers() }
    }

    private fun cancelTimers() {
        // nextAdRunnable sits on the main handler and timeoutRunnable on the loader's handler, so
        // each is removed from its own handler.
        MovieRewardManager.mainHandler?.removeCallbacks(nextAdRunnable)
        getHandler()?.removeCallbacks(timeoutRunnable)
    }

    private fun startTimeout() {
        val handler = getHandler() ?: return
        handler.post(timeoutRunnable)
    }

    private fun failLoad(errorType: ErrorCode) {
        AdQueueManager.instance.remove(adManager)
        setNetworkAvailable(false)
        // The error is delivered later on the main thread, and listener is read only then; a
        // release in between means it is not delivered.
        MovieRewardManager.mainHandler?.post {
            listener?.onAdError(AdError2(errorType, getReadyWorkers()), getPlacementId())
        }
        mInitializedWorker.clear()
        // Network-key changes are tracked once per applied AdInfo, and the flag is then cleared.
        if (isRewardReady()) {
            AdEventTracker.trackAdnetworkKeyCheck(adManager, newAdneworkKeys, oldAdneworkKeys, addedAdneworkKeys, deletedAdneworkKeys)
            setRewardReady(false)
        }
    }

    private fun completeLoad(out: NativeAdData) {
        AdQueueManager.instance.remove(adManager)
        listener?.onAdLoaded(out, getPlacementId())
        mInitializedWorker.clear()
        if (isRewardReady()) {
            AdEventTracker.trackAdnetworkKeyCheck(adManager, newAdneworkKeys, oldAdneworkKeys, addedAdneworkKeys, deletedAdneworkKeys)
            setRewardReady(false)
        }
    }

    /** 全アドネットワークインスタンス生成 */
    private fun createWorkers() {
        try {
            val info = getAdInfo()
            if (info != null) {
                setRetryLimit(info.retryLimit)
                // Pre-creates min(retryLimit, details.size) workers: retryLimit 3 with 5 details
                // creates 3, and retryLimit 8 creates 5.
                val size = if (info.adInfoDetails.size > 0) {
                    if (getRetryLimit() <= info.adInfoDetails.size) {
                        getRetryLimit()
                    } else {
                        info.adInfoDetails.size
                    }
                } else {
                    0
                }

                for (i in 0 until size) {
                    createWorker(info.adInfoDetails[i], isCheck = true, isLoad = false)
                }
            }
        } catch (ignore: Exception) {
        }

    }

    /** 各アドネットワーク用インスタンス生成 */
    private fun createWorker(detail: AdInfoDetail?, isCheck: Boolean, isLoad: Boolean): Boolean {
        if (detail != null) {
            val key = detail.adNetworkKey
            // Pre-creation skips networks that already have a worker.
            if (isCheck && mInitializedWorker.containsKey(key)) {
                return false
            }

            try {
                // On the load path a pre-created worker is reused: it is shown, recorded and made
                // the candidate, with no new instance made.
                if (isLoad && mInitializedWorker.containsKey(key)) {
                    // A failed cast is caught, and a fresh worker is then created below.
                    val cached = mInitializedWorker[key] as AdNetworkAdapter?
                    if (cached != null) {
                        cached.onShow()
                        getWorkers()?.add(cached)
                        addedAdneworkKeys.add(cached.getAdNetworkKey())
                        setNextWorker(cached)
                        return true
                    }
                }
            } catch (_: Exception) {
            }

            AdLog.logger.warning("adfurikun", "作成対象: $key")

            val worker = BaseAdWorker.create(key)
            // Unsupported or unknown keys return false, so NextAdRunnable moves on to the next
            // detail.
            if (worker != null && worker.isSupported(detail.params)) {
                return try {
                    worker.setWorkerListener(getWorkerCallback())
                    worker.initWorker(detail, getAdManager())
                    if (worker is AdMobNativeAd) {
                        worker.setCustomEventsBundle(getAdManager()?.extras)
                    }
                    // Only the load path makes the worker the candidate; pre-creation just caches
                    // it.
                    if (isLoad) {
                        worker.onShow()
                        setNextWorker(worker)
                        getWorkers()?.add(worker)
                        addedAdneworkKeys.add(worker.getAdNetworkKey())
                    }
                    // Cached under its key, replacing any earlier instance.
                    mInitializedWorker[key] = worker
                    AdLog.logger.verboseInfo("adfurikun", "作成した: $key")
                    true
                } catch (_: Exception) {
                    false
                }
            } else {
                AdLog.logger.verboseInfo("adfurikun", "作成できない: $key")
            }
        }
        return false
    }

    fun load() {
        // A load already in progress gets a LOADING error and no new request is sent.
        if (isConnected) {
            MovieRewardManager.mainHandler?.post {
                listener?.onAdError(AdError2(ErrorCode.LOADING, getReadyWorkers()), getPlacementId())
            }
            return
        }

        setNetworkAvailable(true)
        // A null result here only resets state and cancels timers; the load then depends on
        // requestCallback, which ends in handleResponse or failLoad.
        val res = adManager?.getServerSettingsWith(requestCallback)
        handleResponse(res)
    }

    fun applyAdInfo(info: AdInfo?) {
        // When new info is accepted, key tracking is armed and mediation restarts from the first
        // detail.
        if (updateAdInfo(info)) {
            setRewardReady(true)
            setFailCount(0)

            try {
                // The previous new keys become the old keys, and the new keys are rebuilt from the
                // incoming details, with the added and deleted lists cleared.
                val oldList = mutableListOf<String>()
                info?.adInfoDetails?.let { details ->
                    oldList.addAll(newAdneworkKeys)
                    oldAdneworkKeys.clear()
                    oldAdneworkKeys.addAll(oldList)
                    newAdneworkKeys.clear()
                    addedAdneworkKeys.clear()
                    deletedAdneworkKeys.clear()
                    for (detail in details) {
                        newAdneworkKeys.add(detail.adNetworkKey)
                    }
                }
            } catch (_: Exception) {
            }

            val currentInfo = getAdInfo()
            if (currentInfo != null) {
                // The config id becomes the poll limit that TimeoutRunnable compares against.
                setMaxWorkers(currentInfo.getConfigId())
                // Details are replaced with the shuffled order only when buildRandomList returns a
                // list.
                val newDetails = buildRandomList(info)
                if (newDetails != null) {
                    currentInfo.setAdInfoDetails(newDetails)
                }
            }

            initWorkers()
            return
        }
        
        try {
            // Info that was not accepted only has its existing details reordered.
            val currentInfo = getAdInfo() ?: return
            if (DeliveryWeightMode.HYBRID == currentInfo.getDeliveryWeightMode()) {
                if (hybridRetried) {
                    currentInfo.sortByTestMode()
                    return
                }
                hybridRetried = true
            } else {
                val details = currentInfo.adInfoDetails
                // Contents are replaced in place, and only when the sorted list is non-empty.
                val sorted = AdUtils.utils.sortByPriority(details)
                if (sorted.isNotEmpty()) {
                    currentInfo.adInfoDetails.clear()
                    currentInfo.adInfoDetails.addAll(sorted)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * インタースティシャル広告のリスナー設定
     * @param listener InterstitialListener
     */
    fun setListener(listener: InterstitialListener?) {
        this.listener = listener
    }

    fun release() {
        AdLog.logger.verboseInfo("adfurikun", "メディエータ破棄: Load")
        // Timers are cancelled before the listener is dropped, so no scheduled step runs against a
        // released loader.
        cancelTimers()
        mInitializedWorker.clear()
        workerCallback = null
        listener = null
    }

    fun initialize(adapter: RewardMovieAdapter) {
        // Must run before load, so that requestCallback is registered with the manager.
        super.attach(adapter)
        adManager?.registerCallback(requestCallback)
    }

    private fun handleResponse(result: AdInfo?) {
        // Resetting and cancelling first stops timers left from an earlier attempt from acting on
        // the new info.
        reset()
        cancelTimers()
        if (result != null) {
            // The load time is kept in epoch seconds and is later passed to recordNoAd.
            setLastLoadTime(System.currentTimeMillis() / 1000L)
            applyAdInfo(result)
            updateLoadSettings()
            // Posted after applyAdInfo's createWorkers post on the same main handler, so
            // pre-creation runs before the first network is chosen.
            MovieRewardManager.mainHandler?.post(nextAdRunnable)
        }
    }
}
