/*
 * Loads ads for a placement along one of two paths chosen by primaryType: type 1 uses a
 * PrimaryLoader whose workers report ready ads into a cache keyed by network code, and type 2 uses
 * a RewardedAdLoader driven through AdQueueManager. requestAd starts a load; on the type 1 path it
 * posts a one-second poll that picks the next network by delivery weight mode and posts the result
 * or an error to the listener on the main handler. The preload flag marks a load in progress, and
 * every outcome clears it. Settings arriving through applySettings or a resume select and restart
 * the active loader.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import jp.tjkapp.adfurikunsdk.moviereward.SettingsSession.SettingsType

class RewardAdLoader(placementId: String?) : RewardMovieAdapter() {
    /**
     * Used on the type 1 path and created lazily; release only stops it, so the same instance is
     * restarted later.
     */
    private var primaryLoader: PrimaryLoader? = null
    /**
     * Used on the type 2 path; released and set to null when type 1 is selected and on destroy.
     */
    private var fallbackLoader: RewardedAdLoader? = null
    /**
     * Callbacks read this when dispatching, before posting, so a listener cleared afterwards still
     * gets that one callback.
     */
    private var listener3: InterstitialListener? = null
    /**
     * Filled by workerListener.onInfo and drained by popNextAd; a second ad from the same network
     * replaces the first.
     */
    private val loadedAds: HashMap<String?, NativeAdData> = HashMap()
    private var workerListener: BaseAdWorker.WorkerListener
    private val pollTask: Runnable

    /**
     * Does nothing when no listener is set or the main handler is null.
     */
    private fun dispatchError(error: AdError2) {
        val callback = this.listener3
        if (callback != null) {
            MovieRewardManager.CoreInstance.mainHandler?.post {
                deliverError(callback, error, this)
            }
        }
    }

    /**
     * A null ad is dropped silently.
     */
    private fun dispatchLoaded(ad: NativeAdData?) {
        if (ad != null) {
            val callback = this.listener3
            if (callback != null) {
                MovieRewardManager.CoreInstance.mainHandler?.post {
                    deliverLoaded(callback, ad, this)
                }
            }
        }
    }

    private fun deliverError(
        callback: InterstitialListener,
        error: AdError2,
        adp: RewardAdLoader
    ) {
        callback.onAdError(error, adp.getAdSpotId())
    }

    private fun deliverLoaded(
        callback: InterstitialListener,
        ad: NativeAdData,
        adp: RewardAdLoader
    ) {
        callback.onAdLoaded(ad, adp.getAdSpotId())
    }

    private fun showServerSettings(adp: RewardAdLoader) {
        adp.requestSettings(SettingsType.SERVER_SETTINGS)
    }

    private fun getLoadedAds(adp: RewardAdLoader): HashMap<String?, NativeAdData> {
        return adp.loadedAds
    }

    private fun dispatchErrorFor(adp: RewardAdLoader, error: AdError2) {
        adp.dispatchError(error)
    }

    private fun dispatchLoadedFor(adp: RewardAdLoader, ad: NativeAdData) {
        adp.dispatchLoaded(ad)
    }

    // 設定の取得を待ち、取得できていなければエラーを通知する
    private fun handleRequestTimeout(adp: RewardAdLoader) {
        // Reports failure only if settings still have not arrived; the preload flag is cleared
        // either way so a new requestAd can start.
        if (adp.settingsSession?.adInfo == null) {
            dispatchErrorFor(adp, AdError2(AdError2.ErrorType.API_REQUEST_FAILURE))
        }
        adp.setPreloadEnabled(false)
    }

    private fun releasePrimaryLoader() {
        this.primaryLoader?.stop()
    }

    private fun releaseFallbackLoader() {
        this.fallbackLoader?.release()
        this.fallbackLoader = null
    }

    init {
        // Runs first so handler is backed by the new thread before pollTask or any timeout is
        // posted to it.
        startRectangleThread(placementId, 15)
        this.workerListener = object : BaseAdWorker.WorkerListener {
            override fun onResult(result: AdResult2?) {
            }

            override fun onInfo(ad: NativeAdData?) {
                if (ad != null) {
                    val adNetworkKey: String? = ad.getNetworkCode()
                    // A network not yet marked ready gets a lookup event first; the ready event is
                    // sent every time.
                    if (!hasReadyInfo(adNetworkKey)) {
                        sendEventAdLookup(adNetworkKey, adNetworkKey, true)
                    }
                    sendEventAdReady(adNetworkKey, adNetworkKey)
                    // The owner worker is added to pendingWorkers at most once; exceptions here
                    // are swallowed so the ad is still cached below.
                    try {
                        val pending = pendingWorkers
                        if (pending != null) {
                            val worker = ad.getOwner()
                            if (worker != null) {
                                if (!pending.contains(worker)) {
                                    pending.add(worker)
                                }
                            }
                        }
                    } catch (exception: Exception) {
                    }
                    val cache = getLoadedAds(this@RewardAdLoader)
                    cache[adNetworkKey] = ad
                }
            }
        }
        // 広告が揃うまで1秒ごとに確認し、上限を超えたらエラーを通知する
        this.pollTask = object : Runnable {
            override fun run() {
                // At most one ad per tick; the listener gets a new NativeAdData built from the
                // cached ad's fields.
                val candidate = popNextAd()
                if (candidate != null) {
                    dispatchLoadedFor(
                        this@RewardAdLoader,
                        NativeAdData(
                            candidate.getOwner(),
                            candidate.getNetworkCode(),
                            candidate.getSlotId(),
                            candidate.getMetaData(),
                            candidate.getGson(),
                            candidate.getExtra()
                        )
                    )
                    // Clearing the flag ends polling, since the task is not posted again.
                    setPreloadEnabled(false)
                } else if (getPlayCount() > this@RewardAdLoader.maxLoadAttempts) {
                    dispatchErrorFor(this@RewardAdLoader, AdError2(AdError2.ErrorType.NO_AD))
                    setPreloadEnabled(false)
                } else {
                    setPlayCount(getPlayCount() + 1)
                    handler?.postDelayed(this, 1000)
                }
            }
        }
    }

    /**
     * The loader is torn down right after super's handling of a load.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        destroy()
    }

    /**
     * Only non-null info switches loaders and pushes the info to both; a load starts here only
     * when caching is off and shouldLoad is set.
     */
    override fun applySettings(info: AdInfo?, needRefresh: Boolean, shouldLoad: Boolean) {
        super.applySettings(info, needRefresh, shouldLoad)
        if (info != null) {
            updateLoaders()
            this.primaryLoader?.refreshSettings(info)
            this.fallbackLoader?.refreshSettings(info)
            if (!isCacheEnabled && shouldLoad) {
                setCacheReceiver(true)
                requestAd(getTimeoutSeconds())
            }
        }
    }

    /**
     * Pause work runs only when super returns true; each BaseAdWorker in workers is paused, and
     * iteration errors are swallowed.
     */
    override fun onPause(): Boolean {
        val first = super.onPause()
        if (first) {
            this.primaryLoader?.pause()
            try {
                val iter = workers?.iterator()
                if (iter != null) {
                    while (iter.hasNext()) {
                        val next = iter.next()
                        val baseAdWorker = if (next is BaseAdWorker) next else null
                        baseAdWorker?.onPauseAd()
                    }
                }
            } catch (exception: Exception) {
            }
        }
        return first
    }

    @Synchronized
    protected fun updateLoaders() {
        // Any primaryType other than 1 or 2 leaves both loaders as they are.
        if (this.primaryType == 1) {
            scheduleRefresh()
            if (this.fallbackLoader != null) {
                // Only when leaving the type 2 path are server settings requested again, 10
                // seconds later.
                this.handler?.postDelayed({ showServerSettings(this@RewardAdLoader) }, 10000)
            }
            releaseFallbackLoader()
            val networkType =
                AdUtils.getNetworkType(MovieRewardManager.CoreInstance.connectivityManager)
            if (this.primaryLoader == null) {
                val nativeLoader = PrimaryLoader()
                nativeLoader.init(this, this.workerListener)
                // The worker limit follows the network type at creation time only.
                nativeLoader.setMaxWorkers(networkType)
                this.primaryLoader = nativeLoader
            }
            this.primaryLoader?.start()
        } else if (this.primaryType == 2) {
            // Refresh and pending settings tasks are cancelled only if a primary loader exists,
            // which is when leaving the type 1 path.
            if (this.primaryLoader != null) {
                cancelRefresh()
                val handler = this.handler
                if (handler != null) {
                    handler.removeCallbacks(this.serverSettingsTask)
                    handler.removeCallbacks(this.sdkSettingsTask)
                }
            }
            releasePrimaryLoader()
            if (this.fallbackLoader == null) {
                val adLoader = RewardedAdLoader()
                adLoader.initialize(this)
                // The listener is handed over only here, so a later setListener does not reach an
                // existing fallback loader.
                adLoader.setListener(this.listener3)
                this.fallbackLoader = adLoader
            }
        }
        // SDK settings are requested once; clearing autoLoad stops later calls from repeating it.
        if (this.autoLoad) {
            requestSettings(SettingsType.SDK_SETTINGS)
            this.autoLoad = false
        }
    }

    override fun onResume(): Boolean {
        val first = super.onResume()
        // Runs only when super returns true: it may request SDK settings, resumes each
        // BaseAdWorker, then reruns updateLoaders to restart the active loader.
        if (first) {
            if (this.autoLoad) {
                requestSettings(SettingsType.SDK_SETTINGS)
                this.autoLoad = false
            }
            try {
                val iter = workers?.iterator()
                if (iter != null) {
                    while (iter.hasNext()) {
                        val next = iter.next()
                        val baseAdWorker = if (next is BaseAdWorker) next else null
                        baseAdWorker?.onResumeAd()
                    }
                }
            } catch (exception: Exception) {
            }
            updateLoaders()
        }
        return first
    }

    fun popNextAd(): NativeAdData? {
        try {
            val session = settingsSession
            if (session != null) {
                val adInfo = session.adInfo
                if (adInfo != null) {
                    // Any mode other than WATERFALL and HYBRID falls back to the default pick.
                    val adNetwork = when (adInfo.getDeliveryWeightMode()) {
                        DeliveryWeightMode.WATERFALL -> pickWaterfallInfo()
                        DeliveryWeightMode.HYBRID -> pickHybridInfo()
                        else -> pickDefaultInfo()
                    }
                    val adNetworkKey = adNetwork?.getAdNetworkKey()
                    // The picked network leaves workers and goes to primaryLoader even if its ad
                    // is not cached, so a miss still uses up the pick.
                    workers?.remove(adNetwork)
                    primaryLoader?.setAdNetworkKey(adNetworkKey)
                    // Null is returned on a cache miss, missing session or info, or any exception.
                    if (loadedAds.containsKey(adNetworkKey)) {
                        return loadedAds.remove(adNetworkKey)
                    }
                }
            }
        } catch (exception: Exception) {
        }
        return null
    }

    /**
     * cacheExpirySeconds serves as the type 2 timeout and as the wait for settings before a
     * failure is reported.
     */
    fun requestAd(cacheExpirySeconds: Float) {
        if (!MovieRewardManager.CoreInstance.isNetworkAvailable()) {
            dispatchError(AdError2(AdError2.ErrorType.NO_NETWORK))
            return
        }
        settingsSession?.generateRequestId()
        // With settings, type 2 queues this loader; otherwise a poll starts unless one is already
        // running, which is reported as LOADING.
        if (settingsSession?.adInfo != null) {
            requestLoad()
            setCacheReceiver(true)
            if (2 == this.primaryType) {
                setTimeoutSeconds(cacheExpirySeconds)
                AdQueueManager.enqueue(this)
                return
            } else if (getPreloadEnabled()) {
                dispatchError(AdError2(AdError2.ErrorType.LOADING))
                return
            } else {
                setPreloadEnabled(true)
                setPlayCount(0)
                setMaxCount(0)
                val handler = this.handler
                if (handler != null) {
                    handler.post(this.pollTask)
                    return
                }
            }
        }
        // Reached without settings: only one settings timeout is armed, guarded by the preload
        // flag.
        setCacheReceiver(false)
        if (!getPreloadEnabled()) {
            setPreloadEnabled(true)
            // Zero or negative falls back to 3 s, giving 3000 ms; 2.5 gives 2500 ms.
            val timeoutMs =
                (if (cacheExpirySeconds > 0.0f) cacheExpirySeconds else 3.0f) * 1000
            handler?.postDelayed(
                { handleRequestTimeout(this) }, timeoutMs.toLong()
            )
        }
    }

    fun resetFallbackLoader() {
        // Does nothing while no fallback loader exists, as on the type 1 path.
        this.fallbackLoader?.load()
    }

    fun setListener(listener3: InterstitialListener?) {
        this.listener3 = listener3
    }

    /**
     * After super, the loader leaves the queue and drops cached ads; the primary loader is stopped
     * but kept, and the fallback is released and nulled.
     */
    override fun destroy() {
        super.destroy()
        AdQueueManager.remove(this)
        this.loadedAds.clear()
        releasePrimaryLoader()
        releaseFallbackLoader()
    }
}
