/*
 * Runs ad loading for one placement in one of two modes chosen by getState: state 1 uses a
 * NativeAdLoader and state 2 uses a MovieRewardLoader3. updateAdState releases the loader of the
 * other mode whenever it switches. Native results come in through workerListener and are stored in
 * errorCache, keyed by network code. popReadyAd later picks a worker by delivery mode and takes
 * that worker's cached ad out of the cache. retryRunnable polls popReadyAd once a second until an
 * ad is found or the retry limit passes, and every result or error reaches the listener through a
 * post to the main handler.
 */
package jp.tjkapp.adfurikunsdk.moviereward

class RewardAdLoader4(str: String) : RectangleAdBase() {

    private var nativeAdLoader: NativeAdLoader? = null
    private var fullscreenAdLoader: MovieRewardLoader3? = null
    private var listener4: MovieRewardEventListener? = null
    /**
     * Despite its use for lookups, this map holds ready ad data from onInfo, keyed by network
     * code, until popReadyAd or release removes it.
     */
    private val errorCache = hashMapOf<String?, Any?>()

    init {
        startRectangleThread(str, 17)
    }

    private val workerListener = object : BaseAdWorker.WorkerListener {
        override fun onResult(result: AdResult2?) {
        }

        override fun onInfo(info: NativeAdData?) {
            info?.let { data ->
                val key = data.networkCode
                // The lookup event is sent only the first time a key becomes ready; the ready
                // event is sent every time.
                if (!hasReadyInfo(key)) {
                    sendEventAdLookup(key, key, true)
                }
                sendEventAdReady(key, key)
                try {
                    pendingWorkers?.let { workers ->
                        val owner = data.owner
                        // Adds the ad's owner to pendingWorkers at most once. Any failure on the
                        // shared list is ignored, so the ad is still cached on the next step.
                        if (owner != null && !workers.contains(owner)) {
                            workers.add(owner)
                        }
                    }
                } catch (ignored: Exception) {
                }
                errorCache[key] = info
            }
        }
    }

    private val retryRunnable = object : Runnable {
        override fun run() {
            popReadyAd()?.let {
                notifyRectangleAd(it)
                setLoading(false)
            } ?: run {
                // retryCount starts at 0 in loadAd. With maxRetryCount 3, the runs at counts 0 to
                // 3 each repost after 1 s, and the run at count 4 reports NO_AD. That is five runs
                // over about 4 s.
                if (this@RewardAdLoader4.retryCount > this@RewardAdLoader4.maxRetryCount) {
                    notifyError(AdError2(AdError2.ErrorType.NO_AD))
                    setLoading(false)
                } else {
                    this@RewardAdLoader4.retryCount++
                    handler?.let { it.postDelayed(this, 1000) }
                }
            }
        }
    }

    companion object {
        private fun failOnTimeout(loader: RewardAdLoader4) {
            // The error is reported only when settings never arrived; the loading flag is cleared
            // either way.
            if (loader.adInstance?.adInfo == null) {
                loader.notifyError(AdError2(AdError2.ErrorType.API_REQUEST_FAILURE))
            }
            loader.setLoading(false)
        }

        private fun requestServerSettings(loader: RewardAdLoader4) {
            loader.requestSettings(AdInstance.SettingsType.SERVER_SETTINGS)
        }

        private fun deliverError(
            listener: MovieRewardEventListener,
            error: AdError2,
            loader: RewardAdLoader4
        ) {
            listener.onError(error, loader.placementId)
        }

        private fun deliverRectangleAd(
            listener: MovieRewardEventListener,
            ad: AdResultWrapper,
            loader: RewardAdLoader4
        ) {
            listener.onShown(ad, loader.placementId)
        }
    }

    /**
     * Posts the error to the main thread. Nothing is sent when there is no listener or no main
     * handler.
     */
    private fun notifyError(error: AdError2) {
        listener4?.let { listener ->
            MovieRewardManager.CoreInstance.mainHandler?.let { handler ->
                val loader = this
                handler.post(Runnable { deliverError(listener, error, loader) })
            }
        }
    }

    private fun notifyRectangleAd(ad: NativeAdData) {
        // Only AdResultWrapper results are delivered, through onShown; any other NativeAdData is
        // dropped.
        val wrapper = ad as? AdResultWrapper ?: return
        listener4?.let { listener ->
            MovieRewardManager.CoreInstance.mainHandler?.let { handler ->
                handler.post(Runnable { deliverRectangleAd(listener, wrapper, this) })
            }
        }
    }

    override fun destroy() {
        super.destroy()
        release()
    }

    override fun applySettings(e1: AdInfo?, z: Boolean, z1: Boolean) {
        super.applySettings(e1, z, z1)
        if (e1 != null) {
            updateAdState()
            nativeAdLoader?.applySettings(e1)
            fullscreenAdLoader?.applySettings(e1)
            // Starts a load with timeoutSeconds only when new settings arrived, nothing is ready
            // yet and z1 is set.
            if (!isReady()) {
                if (z1) {
                    setBusy(true)
                    loadAd(timeoutSeconds)
                }
            }
        }
    }

    override fun onPause(): Boolean {
        val onPause = super.onPause()
        // Native loading and worker ads are paused only when the base class accepted the pause.
        if (onPause) {
            nativeAdLoader?.pause()
            try {
                workers?.forEach {
                    (it as? BaseAdWorker)?.onPauseAd()
                }
            } catch (ignored: Exception) {
            }
        }
        return onPause
    }

    @Synchronized
    protected fun updateAdState() {
        if (1 == getState()) {
            cancelTimeout()
            if (fullscreenAdLoader != null) {
                handler?.postDelayed({ requestServerSettings(this) }, 10000L)
            }
            releaseFullscreenLoader()
            val connectivity = MovieRewardManager.CoreInstance.connectivityManager
            AdUtils.utils.let { adUtils ->
                val networkType = adUtils.networkTypeOf(connectivity)
                // The native and fullscreen loaders are each created only when absent, so repeated
                // calls reuse the live one.
                if (nativeAdLoader == null) {
                    NativeAdLoader().apply {
                        attach(this@RewardAdLoader4, workerListener)
                        setNetworkType(networkType)
                        nativeAdLoader = this
                    }
                }
                nativeAdLoader?.start()
            }
        } else if (2 == getState()) {
            nativeAdLoader?.let {
                cancelLoad()
                handler?.removeCallbacks(getTimeoutRunnable())
                handler?.removeCallbacks(getRefreshRunnable())
            }
            releaseNativeLoader()
            if (fullscreenAdLoader == null) {
                fullscreenAdLoader = MovieRewardLoader3().apply {
                    attach(this@RewardAdLoader4)
                    setListener(listener4)
                }
            }
        }
        if (isSdkSettingsPending) {
            requestSettings(AdInstance.SettingsType.SDK_SETTINGS)
            isSdkSettingsPending = false
        }
    }

    override fun onShow(): Boolean {
        val onShow = super.onShow()
        // Resumes the workers and re-checks the mode only when the base class accepted the show.
        if (onShow) {
            if (isSdkSettingsPending) {
                requestSettings(AdInstance.SettingsType.SDK_SETTINGS)
                isSdkSettingsPending = false
            }
            try {
                workers?.forEach {
                    (it as? BaseAdWorker)?.onResumeAd()
                }
            } catch (ignored: Exception) {
            }
            updateAdState()
        }
        return onShow
    }

    /**
     * Picks a worker using the AdInfo's delivery mode and removes it from workers and from the
     * native loader even when no ad is cached for it. The return is null when nothing is cached
     * under its key or any step throws.
     */
    fun popReadyAd(): AdResultWrapper? {
        try {
            adInstance?.let { instance ->
                instance.adInfo?.let { info ->
                    val worker = when (info.deliveryWeightMode) {
                        DeliveryWeightMode.WATERFALL ->
                            pickWaterfallWorker()
                        DeliveryWeightMode.HYBRID ->
                            pickHybridWorker()
                        else ->
                            pickRandomWorker()
                    }
                    val workerKey = worker?.adNetworkKey
                    workers?.remove(worker)
                    nativeAdLoader?.removeWorker(workerKey)
                    if (errorCache.containsKey(workerKey)) {
                        val cached = errorCache.remove(workerKey)
                        return cached as? AdResultWrapper
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun loadAd(f: Float) {
        if (MovieRewardManager.isNetworkAvailable()) {
            adInstance?.regenerateRequestId()
            adInstance?.let { instance ->
                if (instance.adInfo != null) {
                    prepareLoad()
                    setBusy(true)
                    // In state 2 the load goes to the fullscreen path and the global queue, and
                    // the retry polling is skipped.
                    if (2 == getState()) {
                        requestLoad(f)
                        AdQueueManager.instance.enqueue(this)
                        return
                    }
                    if (isLoading()) {
                        notifyError(AdError2(AdError2.ErrorType.LOADING))
                        return
                    }
                    setLoading(true)
                    retryCount = 0
                    // post returns a Boolean whenever a handler exists, so this returns in every
                    // case except a null handler, which falls through to the timeout path below.
                    if (handler?.post(retryRunnable) != null) {
                        return
                    }
                }
            }
            // Reached when settings are missing or there is no handler. A timeout is started for f
            // seconds, or 3 s when f is 0 or less; for example f = 0 gives 3000 ms.
            setBusy(false)
            if (!isLoading()) {
                setLoading(true)
                (1000.toLong() * if (0.0f < f) f else 3.0f).toLong().let { timeout ->
                    handler?.let {
                        it.postDelayed(
                            { failOnTimeout(this) },
                            timeout
                        )
                    }
                }
            }
        } else {
            notifyError(AdError2(AdError2.ErrorType.NO_NETWORK))
        }
    }

    fun showFullscreenAd() {
        fullscreenAdLoader?.let { loader ->
            loader.show()
        }
    }

    fun setListener(e2: MovieRewardEventListener?) {
        listener4 = e2
    }

    override fun release() {
        // Removes this loader from the global queue and drops cached ads before releasing both
        // sub-loaders.
        super.release()
        AdQueueManager.instance.remove(this)
        errorCache.clear()
        releaseNativeLoader()
        releaseFullscreenLoader()
    }

    private fun releaseNativeLoader() {
        nativeAdLoader?.let { loader ->
            loader.release()
        }
        // The field is cleared after release so that the next switch into state 1 in updateAdState
        // builds a new loader.
        nativeAdLoader = null
    }

    private fun releaseFullscreenLoader() {
        fullscreenAdLoader?.let { loader ->
            loader.release()
        }
        fullscreenAdLoader = null
    }
}
