/*
 * Runs one rewarded-video load by walking the ad-network entries of an AdInfo in order, creating
 * or reusing a worker per entry and polling it until it is ready. load() either hands over a
 * single ready worker or requests settings; applyAdInfo() then posts nextNetworkTask, which
 * creates the worker at index failCount and starts timeoutTask to poll it. A ready worker goes
 * through registerWorker(), which records it in readyWorkers and calls onPrepareResult on both
 * callbacks; running out of entries ends in onRenderFailed. The shared hasNetwork and requesting
 * flags keep one load in flight and stop registration after the first accepted worker.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.util.ConcurrentModificationException

internal class MovieRewardAdLoader : AbstractAdLoader() {

    /**
     * Set on the first HYBRID-mode call to handleAdInfo that did not take a new AdInfo; nothing in
     * this class clears it, so every later such call sorts the details.
     */
    private var hybridRetryPending = false
    /**
     * Created lazily by getWorkerListener() and shared by every worker this loader creates;
     * release() drops it, so the next request builds a fresh one.
     */
    private var workerListener: MovieRewardWorker.WorkerListener? = null
    private var primaryCallback: AdPlayer.PlayListener<AdInfo2>? = null
    private var secondaryCallback: AdPlayer.RewardListener<AdInfo2>? = null

    /**
     * Advances to the next ad-network entry, using failCount as the index of the entry to try.
     */
    private val nextNetworkTask = object : Runnable {
        override fun run() {
            nextWorker = null
            // A missing AdInfo or detail list ends the load through endLoad(), which also clears
            // hasNetwork so load() can start again.
            val info = adInfo ?: return endLoad(AdError2.ErrorType.NO_AD)
            val details = info.adInfoDetails ?: return endLoad(AdError2.ErrorType.NO_AD)
            if (details.size <= 0) {
                return endLoad(AdError2.ErrorType.NO_AD)
            }
            // Every entry has been tried: with 3 details, the runs at failCount 0, 1 and 2 create
            // workers, and the run at 3 lands here and reports a no-fill.
            if (details.size <= failCount) {
                hasNetwork = false
                loadingWorkers?.clear()
                AdEventTracker.trackNoFill(adManager, lastLoadTime)
                return notifyLoadResult(AdError2.ErrorType.NO_AD)
            }

            // failCount grows whether or not creation worked, so an unsupported network is skipped
            // rather than retried.
            val creation = createWorker(details[failCount], true)
            failCount++
            if (creation) {
                postTimeoutTask()
            } else {
                AdLog.logger.verbose("adfurikun", "次のアドネットワーク作成をリクエスト")
                MovieRewardManager.CoreInstance.mainHandler?.post(this)
                    ?: notifyLoadResult(AdError2.ErrorType.NO_AD)
            }
        }
    }

    /**
     * Polls nextWorker every loadInterval until it is accepted or loadedCount reaches maxWorkers.
     * With maxWorkers 3, the runs at loadedCount 0, 1 and 2 repost themselves, and the fourth run
     * gives up and moves to the next entry.
     */
    private val timeoutTask = object : Runnable {
        override fun run() {
            val worker = nextWorker
            // No worker is pending, so there is nothing to poll; go straight to the next entry.
            if (worker == null) {
                MovieRewardManager.CoreInstance.mainHandler?.post(nextNetworkTask)
                return
            }

            cacheAd(worker, false)
            // registerWorker sets requesting when it accepts the worker, which is why the check
            // below ends the polling.
            registerWorker(worker, adManager?.primaryType == 2, false)
            if (requesting) return
            // A suspended worker is abandoned at once instead of waiting out the remaining polls.
            if (maxWorkers <= loadedCount || (worker as? MovieRewardWorker)?.isSuspended() == true) {
                forEachWorker(worker) {
                    // Each worker passed in by forEachWorker gets a last registration attempt, and
                    // loadingWorkers is emptied.
                    registerWorker(it, adManager?.primaryType == 2, false)
                    loadingWorkers?.clear()
                }
                loadedCount = 0

                AdLog.logger.verbose("adfurikun", "次のアドネットワーク作成をリクエスト")

                val manager = adManager
                // A load error is sent only when the worker is still not ready; its message
                // carries maxWorkers, e.g. "3sec timeout" for maxWorkers 3.
                if (manager != null && !worker.isReady()) {
                    manager.sendLoadError(
                        worker.adNetworkKey,
                        0,
                        "%ssec timeout".format(maxWorkers),
                        worker.requestId
                    )
                }
                addLoadingEntry()
                MovieRewardManager.CoreInstance.mainHandler?.post(nextNetworkTask)
            } else {
                // Without a loader handler the delayed poll cannot be scheduled, so the next entry
                // is tried instead.
                loadedCount++
                handler?.postDelayed(this, loadInterval)
                    ?: MovieRewardManager.CoreInstance.mainHandler?.post(nextNetworkTask)
            }
        }
    }

    /**
     * 広告配信設定取得のコールバック
     */
    private val adInfoCallback = object : AdInstance.GetInfoListener {
        // Fresh settings arrived: the retry counter is reset and the info is applied with
        // forceCache true, which also tracks an ad fill.
        override fun onSuccess(info: AdInfo) {
            adManager?.retryCount = 0
            applyAdInfo(info, true)
        }

        // Falls back to the manager's next stored AdInfo; the load ends with API_REQUEST_FAILURE
        // when there is none or the settings session reports it expired.
        override fun onFailure(errorCode: Int, message: String?, exception: Exception?) {
            // リモートフェッチに失敗
            AdLog.logger.verboseInfo("adfurikun", "配信情報がありません。$message")
            adManager?.let { manager ->
                val ai = manager.getNextAdInfo() ?: return endLoad(AdError2.ErrorType.API_REQUEST_FAILURE)

                adManager?.settingsSession?.let {
                    if (it.isExpired(ai)) {
                        return endLoad(AdError2.ErrorType.API_REQUEST_FAILURE)
                    }
                }
                try {
                    // After earlier getinfo failures the detail list is narrowed to the entry
                    // whose key matches loadingAdnetworkKey, if one exists, and the session source
                    // is marked to match. Any exception here is ignored and the info is applied as
                    // it stands.
                    if (ai.config.getinfoFailCount > 0) {
                        var detail: AdInfoDetail? = null
                        for (d in ai.adInfoDetails) {
                            if (ai.config.loadingAdnetworkKey == d.adNetworkKey) {
                                detail = d
                                break
                            }
                        }
                        if (detail != null) {
                            ai.adInfoDetails.clear()
                            ai.adInfoDetails.add(detail)
                        }
                        adManager?.settingsSession?.sourceType = "failover_cache"
                    } else {
                        adManager?.settingsSession?.sourceType = "cache"
                    }
                } catch (_: Exception) {
                }

                adManager?.settingsSession?.adInfo = ai
                applyAdInfo(ai, false)
            }
        }
    }

    /**
     * Stops both polling tasks and drops cached workers, callbacks and the pending worker. Lambdas
     * already posted by scheduleCreateWorkers or resetAndCheck are not removed.
     */
    fun release() {
        AdLog.logger.verboseInfo("adfurikun", "メディエータ破棄: Load")
        stopTimers()
        workerCache.clear()

        primaryCallback = null

        workerListener = null
        nextWorker = null
        secondaryCallback = null
    }

    /**
     * Registers adInfoCallback with the manager so settings delivered later reach applyAdInfo or
     * the cache fallback.
     */
    fun init(parent: RewardMovieAdapter) {
        bindController(parent)
        adManager?.registerCallback(adInfoCallback)
    }

    /**
     * A second call while a load is running reports LOADING and leaves the running load untouched.
     */
    fun load(timeoutSeconds: Float) {
        if (hasNetwork) {
            notifyLoadResult(AdError2.ErrorType.LOADING)
            return
        }
        hasNetwork = true
        requesting = false
        try {
            // Only a single prepared, ready worker is reused directly
            val worker = workers
                ?.filterIsInstance<MovieRewardWorker>()
                ?.filter { it.isPrepared && !it.isSuspended() && it.isReady() }
                ?.singleOrNull()
            if (worker != null) {
                registerWorker(worker, adManager?.primaryType == 2, true)
                return
            }
        } catch (_: Exception) {
        }
        adManager?.setTimeoutSeconds(timeoutSeconds)
        // applyAdInfo stops after its reset when it gets null; the load then proceeds only through
        // adInfoCallback.
        applyAdInfo(adManager?.getServerSettingsWith(adInfoCallback), false)
    }

    fun setSecondaryCallback(listener: AdPlayer.RewardListener<AdInfo2>) {
        secondaryCallback = listener
    }

    fun setPrimaryCallback(listener: AdPlayer.PlayListener<AdInfo2>) {
        primaryCallback = listener
    }

    /**
     * Cancels only the two loader runnables; other posted lambdas still run.
     */
    private fun stopTimers() {
        MovieRewardManager.CoreInstance.mainHandler?.removeCallbacks(nextNetworkTask)
        handler?.removeCallbacks(timeoutTask)
    }

    private fun cacheWorker(adapter: AdNetworkAdapter?, forceCache: Boolean) {
        cacheAd(adapter, forceCache)
    }

    /**
     * The first poll runs immediately on the loader handler; later ones come at loadInterval.
     */
    private fun postTimeoutTask() {
        handler?.post(timeoutTask)
    }

    /**
     * Accepts a ready worker as the result of the current load. It only tracks an ad-ready event,
     * without notifying, when no load is active, a worker was already accepted, or the worker is
     * not a non-suspended MovieRewardWorker (a non-MovieRewardWorker makes isSuspended() null,
     * which is not false).
     */
    internal fun registerWorker(newWorker: AdNetworkAdapter?, autoLoop: Boolean, requestNext: Boolean) {
        try {
            newWorker ?: return
            if (!newWorker.isReady()) {
                return
            }

            if (!hasNetwork || requesting || (newWorker as? MovieRewardWorker)?.isSuspended() != false) {
                adManager?.let { manager ->
                    AdEventTracker.trackAdReady(
                        manager,
                        newWorker.adNetworkKey,
                        0,
                        System.currentTimeMillis(),
                        null,
                        newWorker.requestId
                    )
                }
                return
            }

            // Set before the lock so timeoutTask and other registrations stop at once; only load()
            // clears it.
            requesting = true
            stopTimers()
            readyWorkers?.let { list ->
                synchronized(list) {
                    val key = workerKey(newWorker.adNetworkKey, newWorker.adSourceId)
                    // Entries are matched by network key and ad source id; readyWorkers can also
                    // hold the AdResult2 errors from onError, which cast to null and get the key
                    // workerKey(null, null).
                    val existing = list.firstOrNull { (it as? AdNetworkAdapter).let { w -> workerKey(w?.adNetworkKey, w?.adSourceId) } == key }
                    // A new key is added and reported; a duplicate key is reported again only when
                    // requestNext is set, which is the load() reuse path.
                    if (existing == null) {
                        adManager?.let { manager ->
                            cacheWorker(newWorker, false)
                            list.add(newWorker)
                            manager.sendEventAdReady(key, newWorker.adNetworkKey ?: "", newWorker.requestId)
                            AdEventTracker.trackAdLoad(manager, null)
                            manager.clearReadyInfo()
                        }
                        primaryCallback?.onPrepareResult(placementId, autoLoop)
                        secondaryCallback?.onPrepareResult(placementId, autoLoop)
                        // The network-key summary is tracked once per accepted AdInfo, since
                        // handleAdInfo sets rewardReady and this clears it.
                        if (rewardReady) {
                            AdEventTracker.trackAdnetworkKeyCheck(
                                adManager,
                                queuedWorkers,
                                bannedWorkers,
                                retryWorkers,
                                finishedWorkers
                            )
                            rewardReady = false
                        }
                    } else if (requestNext) {
                        adManager?.let { manager ->
                            cacheWorker(newWorker, false)
                            manager.sendEventAdReady(key, newWorker.adNetworkKey ?: "", newWorker.requestId)
                            AdEventTracker.trackAdLoad(manager, null)
                            manager.clearReadyInfo()
                        }
                        primaryCallback?.onPrepareResult(placementId, autoLoop)
                        secondaryCallback?.onPrepareResult(placementId, autoLoop)
                    }
                    // Cleared whichever branch ran, so a duplicate without requestNext ends the
                    // load with no callback.
                    hasNetwork = false
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Every call resets the loader state and cancels the tasks before checking info, so a null
     * info still clears a previous attempt.
     */
    private fun applyAdInfo(info: AdInfo?, forceCache: Boolean) {
        reset()
        stopTimers()
        info ?: return
        AdEventTracker.recordResGetInfoTime(placementId)
        if (forceCache) {
            AdEventTracker.trackAdFill(adManager, null)
        }
        // Stored in whole seconds, e.g. 12345678 ms becomes 12345.
        lastLoadTime = System.currentTimeMillis() / 1000L
        handleAdInfo(info)
        updateLoadSettings()
        // Starts the entry walk at the failCount that handleAdInfo may have reset to 0.
        MovieRewardManager.CoreInstance.mainHandler?.post(nextNetworkTask)
    }

    /**
     * Sends a lookup event with a new request id unless the manager already holds ready info for
     * this key; forceCache sends it regardless. With a null adManager nothing is sent.
     */
    private fun cacheAd(worker: AdNetworkAdapter?, forceCache: Boolean) {
        if (worker == null || !isWorkerValid(worker)) return
        val ai = worker
        val key = workerKey(ai.adNetworkKey, ai.adSourceId)
        if (adManager?.hasReadyInfo(key) == false || forceCache) {
            ai.generateRequestId()
            adManager?.sendEventAdLookup(key, ai.adNetworkKey ?: "", forceCache, ai.requestId)
        }
    }

    private fun getWorkerListener(): MovieRewardWorker.WorkerListener {
        if (workerListener == null) {
            workerListener = object : MovieRewardWorker.WorkerListener {
                override fun onPrepared(worker: AdNetworkAdapter?, data: AdInfo2?) {
                    // The worker is looked up again in workers by key, so a worker not added there
                    // (created with startWorker false) resolves to null and is not registered.
                    val adapter = findWorker(workerKey(worker?.adNetworkKey, worker?.adSourceId))
                    registerWorker(adapter, adManager?.primaryType == 2, false)
                }

                override fun onError(worker: AdNetworkAdapter?, data: AdInfo2?, error: AdResult2?) {
                    // Only an error from the worker being polled during an active load skips the
                    // remaining polls and moves to the next entry; errors from other workers just
                    // leave loadingWorkers.
                    val next = nextWorker
                    if (next != null && hasNetwork && workerKey(next.adNetworkKey, next.adSourceId) == workerKey(worker?.adNetworkKey, worker?.adSourceId)) {
                        stopTimers()
                        loadedCount = 0

                        // The error result is kept in readyWorkers, which notifyLoadResult passes
                        // into AdError2.
                        error?.let { readyWorkers?.add(it) }

                        MovieRewardManager.CoreInstance.mainHandler?.post(nextNetworkTask)
                    }
                    try {
                        val iter = loadingWorkers ?: return
                        for (loading in iter) {
                            if (workerKey(loading.adNetworkKey, loading.adSourceId) == workerKey(worker?.adNetworkKey, worker?.adSourceId)) {
                                // Removing during the for loop can throw
                                // ConcurrentModificationException, which is swallowed and ends the
                                // scan.
                                iter.remove(loading)
                            }
                        }
                    } catch (_: ConcurrentModificationException) {
                    }
                }

                override fun onFinished(worker: AdNetworkAdapter?, data: AdInfo2?) {
                }
            }
        }
        return workerListener!!
    }

    /**
     * Pre-creates, on the main thread and without starting them, workers for the first
     * configPriority entries, so createWorker can later take them from workerCache. With 5 entries
     * and configPriority 2 the first 2 are created; with configPriority 8 all 5 are; zero or
     * negative creates none.
     */
    private fun resetAndCheck() {
        workerCache.clear()
        MovieRewardManager.CoreInstance.mainHandler?.post {
            try {
                val info = adInfo ?: return@post
                retryLimit = info.configPriority
                var max = info.adInfoDetails.size
                if (max > 0) {
                    val mw = retryLimit
                    if (retryLimit <= max) {
                        max = mw
                    }
                    for (i in 0 until max) {
                        val detail = info.adInfoDetails[i]
                        val newKey = workerKey(detail.adNetworkKey, detail.adSourceId)
                        val currentKey = workerKey(
                            currentWorker?.adNetworkKey,
                            currentWorker?.adSourceId
                        )
                        // The entry already served by currentWorker is skipped; createWorker
                        // adopts that worker when its turn comes.
                        if (newKey != currentKey) {
                            createWorker(info.adInfoDetails[i], false)
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Returns true when a worker exists for the entry. With startWorker it tries, in order, a
     * worker in workerCache, then currentWorker with the same key, and only then builds a new one;
     * each of these becomes nextWorker and joins workers and retryWorkers.
     */
    private fun createWorker(detail: AdInfoDetail?, startWorker: Boolean): Boolean {
        detail ?: return false

        val label = detail.adNetworkKey
        var supported = false
        val key = workerKey(label, detail.adSourceId)

        if (startWorker) {
            try {
                // A cached worker is started only when it is a non-suspended MovieRewardWorker,
                // yet it becomes nextWorker either way.
                if (workerCache.containsKey(key)) {
                    (workerCache[key] as? AdNetworkAdapter)?.let { worker ->
                        if ((worker as? MovieRewardWorker)?.isSuspended() == false) {
                            cacheWorker(worker, true)
                            worker.onShow()
                        }
                        workers?.add(worker)
                        retryWorkers.add(worker.adNetworkKey)
                        nextWorker = worker
                        return true
                    }
                }
            } catch (_: Exception) {
            }

            try {
                val worker = currentWorker
                if (worker != null) {
                    val workerKey = workerKey(worker.adNetworkKey, worker.adSourceId)
                    if (startWorker && key == workerKey) {
                        (worker as? MovieRewardWorker)?.isCallbackEnabled = true
                        if (!worker.isReady()) {
                            cacheWorker(worker, true)
                            worker.onShow()
                        }
                        nextWorker = worker
                        workers?.add(worker)
                        retryWorkers.add(worker.adNetworkKey)
                        currentWorker = null
                        return true
                    }
                }
            } catch (_: Exception) {
            }
        }

        AdLog.logger.warning("adfurikun", "作成対象: $label")
        val info = adInfo
        // A new worker needs the current adInfo for bannerKind; without it, or when the network
        // rejects the detail bundle, false is returned.
        val worker = if (info != null) MovieRewardWorker.createWorker(label, info.bannerKind, detail) else null
        if (worker != null && worker.isSupported(detail.toBundle())) {
            try {
                primaryCallback?.let { worker.setStatusListener(it) }
                secondaryCallback?.let { worker.setEventListener(it) }
                worker.setWorkerListener(getWorkerListener())
                worker.initWorker(detail, adManager)
                worker.onResumeAd()

                // Without startWorker the new worker only goes into workerCache for a later lookup
                // by key.
                if (startWorker) {
                    if (!worker.isSuspended()) {
                        cacheAd(worker, true)
                        worker.onShow()
                    }
                    nextWorker = worker
                    workers?.add(worker)
                    retryWorkers.add(worker.adNetworkKey)
                }

                // An exception in any step above skips caching and returns false.
                workerCache[key] = worker
                AdLog.logger.verboseInfo("adfurikun", "作成した: $label")
                supported = true
            } catch (_: Exception) {
            }
        } else {
            AdLog.logger.verboseInfo("adfurikun", "作成できない: $label")
        }
        return supported
    }

    /**
     * Schedules the currentWorker pre-warm, then either takes a new AdInfo or reorders the current
     * one.
     */
    fun handleAdInfo(info: AdInfo?) {
        scheduleCreateWorkers(info)
        // When updateAdInfo accepts the info, the attempt restarts from entry 0: the previous
        // queued keys become banned, the queue is refilled from the new details, and the retry and
        // finished lists are emptied.
        if (updateAdInfo(info)) {
            rewardReady = true
            failCount = 0
            try {
                val details = info?.adInfoDetails
                if (details != null) {
                    bannedWorkers.clear()
                    for (key in queuedWorkers) {
                        bannedWorkers.add(key)
                    }
                    queuedWorkers.clear()
                    retryWorkers.clear()
                    finishedWorkers.clear()
                    for (detail in details) {
                        queuedWorkers.add(detail.adNetworkKey)
                    }
                }
            } catch (_: Exception) {
            }
            // Without a configId the poll limit defaults to 3.
            maxWorkers = adInfo?.configId ?: 3
            resetAndCheck()
        } else {
            try {
                val ai = adInfo ?: return
                // HYBRID mode skips sorting on the first such call and sorts by mode on every
                // later one; other modes sort by priority, and an empty sort result leaves the
                // list unchanged.
                if (DeliveryWeightMode.HYBRID == ai.deliveryWeightMode) {
                    if (hybridRetryPending) {
                        ai.sortByMode()
                    } else {
                        hybridRetryPending = true
                    }
                    return
                }
                val sorted = AdUtils.sortByPriority(ai.adInfoDetails)
                if (sorted.size > 0) {
                    ai.adInfoDetails.clear()
                    ai.adInfoDetails.addAll(sorted)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Posted to the main handler, so the pre-warm runs after handleAdInfo returns.
     */
    private fun scheduleCreateWorkers(info: AdInfo?) {
        MovieRewardManager.CoreInstance.mainHandler?.post { createWorkers(info) }
    }

    /**
     * Pre-warms the worker for configLabel when none exists: callbacks stay off, a lookup is
     * forced and onShow is called, and the worker is kept as currentWorker until createWorker
     * adopts it.
     */
    private fun createWorkers(info: AdInfo?) {
        info ?: return
        try {
            if (currentWorker == null) {
                val key = info.configLabel
                if (key.isNotEmpty()) {
                    var detail: AdInfoDetail? = null
                    for (d in info.adInfoDetails) {
                        if (d.adNetworkKey == key) {
                            detail = d
                            break
                        }
                    }
                    if (detail != null) {
                        val worker = MovieRewardWorker.createWorker(key, info.bannerKind, detail)
                        if (worker?.isSupported(detail.toBundle()) == true) {
                            primaryCallback?.let { worker.setStatusListener(it) }
                            secondaryCallback?.let { worker.setEventListener(it) }
                            worker.isCallbackEnabled = false
                            worker.setWorkerListener(getWorkerListener())
                            worker.initWorker(detail, adManager)
                            worker.onResumeAd()
                            cacheWorker(worker, true)
                            worker.onShow()
                            currentWorker = worker
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Reports failure to both callbacks with readyWorkers attached; it leaves hasNetwork as it is,
     * so callers that end the load use endLoad() or clear it first.
     */
    private fun notifyLoadResult(errorType: AdError2.ErrorType) {
        try {
            primaryCallback?.onRenderFailed(placementId, AdError2(errorType, readyWorkers))
            secondaryCallback?.onRenderFailed(placementId, AdError2(errorType, readyWorkers))
            if (rewardReady) {
                AdEventTracker.trackAdnetworkKeyCheck(adManager, queuedWorkers, bannedWorkers, retryWorkers, finishedWorkers)
                rewardReady = false
            }
        } catch (_: Exception) {
        }
    }

    private fun endLoad(errorType: AdError2.ErrorType) {
        hasNetwork = false
        notifyLoadResult(errorType)
    }

    /**
     * Blank keys return null; a match that is not a MovieRewardWorker also gives null, as does any
     * exception during the search.
     */
    private fun findWorker(key: String?): MovieRewardWorker? {
        if (key.isNullOrBlank()) return null
        return try {
            workers?.firstOrNull { key == workerKey(it.adNetworkKey, it.adSourceId) } as? MovieRewardWorker
        } catch (_: Exception) {
            null
        }
    }
}
