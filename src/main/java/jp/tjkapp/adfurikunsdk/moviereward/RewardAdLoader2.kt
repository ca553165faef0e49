/*
 * Loads one ad for a placement by walking a shuffled ad list: each entry gets a NativeAdWorker, an
 * entry whose worker cannot be created or does not support its options is skipped by recursing
 * with the loader's next AdInfo, and a supported worker is set up and preloaded on the main
 * handler. The worker reports back through a lazily created callback. A success stores the result
 * and sends it to loadListener2.onShown, while a failure either moves on to the next AdInfo or
 * ends with an error. Each ending path clears the loading flag, posts its result to the main
 * handler and removes this loader from AdQueueManager's queue.
 */
package jp.tjkapp.adfurikunsdk.moviereward

class RewardAdLoader2 protected constructor() : NativeAd2(null, null, 0, 0, 0) {

    /**
     * Set by the worker's success callback; null when the result was not an AdResultWrapper.
     */
    private var loadedAd: AdResultWrapper? = null
    private var workerCallback: BaseAdWorker.WorkerListener? = null
    private var loadListener2: MovieRewardEventListener? = null
    /**
     * Handed to each worker as its extra view listener.
     */
    private var adConfig: MovieRewardSessionListener? = null

    /**
     * A null adInfo ends loading with NO_AD, and this loader leaves the queue.
     */
    public override fun onAdLoaded(adInfo: AdInfo?) {
        if (adInfo == null) {
            setLoading(false)
            postLoadError(AdError2.ErrorType.NO_AD)
            AdQueueManager.instance.remove(this)
            return
        }
        // The list is built only from the first non-null adInfo; later calls, retries with a new
        // AdInfo included, keep drawing from it through nextAd.
        if (ads == null) {
            ads = shuffleAds(adInfo)
        }
        val adData: AdInfoDetail? = nextAd(ads)
        var processed = false
        if (adData != null) {
            val adNetworkKey: String? = adData.getAdNetworkKey()
            Logger.warning("adfurikun", "作成対象: " + adNetworkKey)
            val worker: NativeAdWorker? = NativeAdWorker.createWorker(adData.getAdNetworkKey())
            // With a null loader the recursive call gets null and ends with NO_AD in the first
            // branch.
            if (worker == null || !worker.isSupported(adData.getOptions())) {
                Logger.verboseInfo("adfurikun", "作成できない: " + adNetworkKey)
                var nextAdInfo: AdInfo? = null
                val loader: NativeAdLoader? = loader
                if (loader != null) {
                    nextAdInfo = loader.getAdInfo()
                }
                onAdLoaded(nextAdInfo)
                processed = true
            } else {
                setWorker(worker)
                // This method returns at once; the outcome arrives later through the worker
                // callback or the catch below.
                MovieRewardManager.CoreInstance.mainHandler?.post {
                    try {
                        worker.initialize(
                            adData, loader, placementId, getRequestTag(), getAdIndex(),
                            getWidth(), getHeight()
                        )
                        worker.setExtras(getExtras())
                        // The callback is set before preload, so the worker's result reaches
                        // getWorkerCallback. Setup errors end loading with an error.
                        worker.setSecondaryListener(getWorkerCallback())
                        worker.setExtraViewListener(adConfig)
                        worker.preload()
                        Logger.verboseInfo("adfurikun", "作成した: " + adNetworkKey)
                    } catch (e: Exception) {
                        // Setup errors use the default LOADING error type.
                        setLoading(false)
                        postLoadError()
                        AdQueueManager.instance.remove(this@RewardAdLoader2)
                    }
                }
                return
            }
        }
        // Reached only when nextAd gave null; processed is true only after a recursive call, which
        // has already reported its own outcome.
        if (!processed) {
            setLoading(false)
            postLoadError(AdError2.ErrorType.NO_AD)
            AdQueueManager.instance.remove(this)
        }
    }

    private fun getWorkerCallback(): BaseAdWorker.WorkerListener? {
        if (workerCallback == null) {
            workerCallback = object : BaseAdWorker.WorkerListener {
                // A result that is not an AdResultWrapper is still reported as a success, with
                // null passed on.
                override fun onSuccess(adData: NativeAdData?) {
                    setLoading(false)
                    setLoadedAd(if (adData is AdResultWrapper) adData else null)
                    postLoadSuccess(if (adData is AdResultWrapper) adData else null)
                    AdQueueManager.instance.remove(this@RewardAdLoader2)
                }

                // When isValidCode accepts callback's network key, loading moves to the loader's
                // next AdInfo and failedAd is not cached; otherwise failedAd is added to adCache
                // and a LOADING error is posted.
                override fun onFail(failedAd: AdResult2?) {
                    if (isValidCode(callback?.getAdNetworkKey())) {
                        onAdLoaded(loader?.getAdInfo())
                        return
                    }
                    setLoading(false)
                    if (failedAd != null) {
                        adCache?.add(failedAd)
                    }
                    postLoadError()
                    AdQueueManager.instance.remove(this@RewardAdLoader2)
                }
            }
        }
        return workerCallback
    }

    fun setLoadedAd(adResult: AdResultWrapper?) {
        loadedAd = adResult
    }

    private fun postLoadSuccess(adResult: AdResultWrapper?) {
        MovieRewardManager.CoreInstance.mainHandler?.post { notifyLoadSuccess(adResult) }
    }

    /**
     * Only the no-ad paths pass NO_AD; every other error uses LOADING.
     */
    private fun postLoadError(errorType: AdError2.ErrorType = AdError2.ErrorType.LOADING) {
        MovieRewardManager.CoreInstance.mainHandler?.post { notifyLoadError(errorType) }
    }

    private fun notifyLoadSuccess(adResult: AdResultWrapper?) {
        loadListener2?.onShown(adResult, placementId)
    }

    /**
     * The error carries adCache, so failures cached earlier reach loadListener2 together with
     * placementId.
     */
    private fun notifyLoadError(errorType: AdError2.ErrorType) {
        loadListener2?.onError(
            AdError2(
                errorType,
                adCache
            ), placementId
        )
    }
}
