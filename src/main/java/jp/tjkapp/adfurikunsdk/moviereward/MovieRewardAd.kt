/*
 * Runs a reward ad placement in one of two modes chosen by primaryType. In mode 1, a
 * PrimaryAdLoader has its workers report ready ads through workerListener into adInfoCache. In
 * mode 2, a RewardAdLoader3 is fed through AdQueueManager. In mode 1, startLoad posts pollTask on
 * the main handler, which calls loadNextAd until it takes a cached ad or gives up, and reports the
 * outcome to the listener from setListener. isPreloadEnabled marks a load in progress and is
 * shared by pollTask and the settings timeout check in startLoad.
 */
package jp.tjkapp.adfurikunsdk.moviereward

internal class MovieRewardAd : RectangleAdBase {

    /**
     * Mode 2 loader; discarded and set to null when mode 1 takes over, so the next mode 2 pass
     * builds a new one.
     */
    private var secondaryAd: RewardAdLoader3? = null

    /**
     * Mode 1 loader; stopPrimaryAd only stops it and keeps the reference, so updateLoadState later
     * restarts the same instance.
     */
    private var primaryAd: PrimaryAdLoader? = null

    private var listener2: MovieRewardPlayListener? = null // 呼び出し元から設定されたリスナーで、コールバックを通知する用

    /**
     * Ready ad data keyed by network code, filled by workerListener.onInfo and drained one entry
     * at a time by loadNextAd; a later report for the same code replaces the earlier one.
     */
    private val adInfoCache = HashMap<String, NativeAdData>()

    private var workerListener: BaseAdWorker.WorkerListener


    private val pollTask: Runnable

    constructor(application: String?) : super() {
        startRectangleThread(application, 21)
        workerListener = object : BaseAdWorker.WorkerListener{
            override fun onResult(result: AdResult2?){

            }

            // For each non-null report, logs a lookup event unless hasReadyInfo already holds for
            // the code, then always logs a ready event. It records the owning worker once in
            // pendingWorkers and caches the data; a failure in the worker bookkeeping is ignored,
            // so caching still happens.
            override fun onInfo(data: NativeAdData?) {
                if(data != null){
                    val ad = this@MovieRewardAd
                    var tmpKey: String = data.networkCode
                    if (!ad.hasReadyInfo(tmpKey)) {
                        ad.sendEventAdLookup(tmpKey, tmpKey, true)
                    }
                    ad.sendEventAdReady(tmpKey, tmpKey)
                    try {
                        val list = ad.pendingWorkers
                        if (list != null) {
                            val worker = data.owner
                            if (worker != null && !list.contains(worker)) {
                                list.add(worker)
                            }
                        }
                    } catch (ignored: Exception) {}
                    ad.adInfoCache[tmpKey] = data
                }
            }

        }
        // Polls once per second until an ad is found or attempts run out. With maxLoadAttempts 3
        // and playCount reset to 0, empty runs raise playCount to 1, 2, 3 and 4, and the fifth
        // empty run posts NO_AD, about four seconds in. Either ending clears isPreloadEnabled so
        // startLoad can begin again.
        pollTask = object : Runnable {
            override fun run() {

                val ad = this@MovieRewardAd
                val data = ad.loadNextAd()
                if (data != null) {
                    ad.postLoaded(data)
                    ad.isPreloadEnabled = false
                } else if (ad.playCount <= ad.maxLoadAttempts) {
                    ad.playCount = ad.playCount + 1
                    val mainHandler = MovieRewardManager.mainHandler
                    mainHandler?.postDelayed(this, 1000L)
                } else {
                    val error = AdError2(AdError2.ErrorType.NO_AD)
                    ad.postError(error)
                    ad.isPreloadEnabled = false
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()

        AdQueueManager.remove(this)
        adInfoCache.clear()
        // Cancels a pending poll so pollTask does not run on a destroyed instance.
        MovieRewardManager.mainHandler?.removeCallbacks(pollTask)

        stopPrimaryAd()
        stopSecondaryAd()

        BannerWorker.Companion2
    }

    override fun applySettings(info: AdInfo?, retry: Boolean, auto: Boolean) {
        super.applySettings(info, retry, auto)
        info?: return
        updateLoadState()

        val curPrimary = this.primaryAd
        if (curPrimary != null) {
            curPrimary.applyAdInfo(info)
        }
        val curSecondary = this.secondaryAd
        if (curSecondary != null) {
            curSecondary.applyAdInfo(info)
        }
        // isCacheEnabled is set before startLoad so this first auto load runs once; startLoad
        // clears it again if ad info is not yet usable.
        if (!isCacheEnabled && auto) {
            isCacheEnabled = true
            startLoad(this.timeoutSeconds)
        }
    }

    override fun onPause(): Boolean {
        val result = super.onPause()
        // Loaders and workers pause only when the base class accepted the pause; an exception
        // stops the loop over remaining workers but not the return.
        if (result) {
            val curPrimary = this.primaryAd
            if (curPrimary != null) {
                curPrimary.pause()
            }

            try {
                val workers = this.workers
                if (workers != null) {
                    for (worker in workers) {
                        if (worker is BaseAdWorker) {
                            (worker as BaseAdWorker).onPauseAd()
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
        return result
    }

    /**
     * Synchronized so two callers cannot both see a null loader and create two.
     */
    @Synchronized
    protected fun updateLoadState() {

        // Mode 1: when a secondary loader exists, a server settings request is scheduled for ten
        // seconds later before that loader is discarded; network type is written only into a newly
        // created primary loader.
        if (this.primaryType == 1) {

            scheduleRefresh()
            if (this.secondaryAd != null) {

                val handler = this.handler
                if(handler != null) {
                    handler.postDelayed(Runnable { requestSettings(AdInstance.SettingsType.SERVER_SETTINGS) }, 10000L)
                }
            }
            stopSecondaryAd()
            val networkType =
                AdUtils.getNetworkType(MovieRewardManager.connectivityManager)

            var loader = this.primaryAd
            if (loader == null) {

                val loader = PrimaryAdLoader()
                loader.setup(this, workerListener)

                loader.networkType = networkType
                this.primaryAd = loader
            }
            val curPrimary = this.primaryAd
            if (curPrimary != null) {
                curPrimary.start()
            }
        } else if (this.primaryType == 2) {

            // Mode 2: refresh and pending settings tasks are cancelled only if a primary loader
            // was created. The secondary loader copies listener2 at creation, so a later
            // setListener does not reach an existing one.
            if (this.primaryAd != null) {
                cancelRefresh()
                val handler = this.handler
                if(handler != null){
                    handler.removeCallbacks(getServerSettingsTask())
                    handler.removeCallbacks(getSdkSettingsTask())
                }
            }
            stopPrimaryAd()
            if (this.secondaryAd == null) {
                val adLoader = RewardAdLoader3()
                adLoader.init(this)
                adLoader.callback = this.listener2
                this.secondaryAd = adLoader
            }
        }

        // Any other primaryType value skips both branches and only reaches this step, which
        // requests SDK settings once until isAutoLoad is set again.
        if (this.isAutoLoad) {
            requestSettings(AdInstance.SettingsType.SDK_SETTINGS)
            this.isAutoLoad = false
        }
    }

    override fun onResume(): Boolean {
        val resumed = super.onResume()
        if (resumed) {
            if (this.isAutoLoad) {
                requestSettings(AdInstance.SettingsType.SDK_SETTINGS)
                this.isAutoLoad = false
            }

            try {
                val workers = this.workers
                if (workers != null) {
                    for (worker in workers) {
                        if (worker is BaseAdWorker) {
                            (worker as BaseAdWorker).onResumeAd()
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
            // Runs after workers resume so the loader for the current primaryType is created or
            // restarted; its own auto-load check finds isAutoLoad already cleared.
            updateLoadState()
        }
        return resumed
    }

    /**
     * Picks a worker by delivery weight mode, then removes it from workers and its key from the
     * primary loader whether or not an ad is cached. Returns the removed cache entry only if it is
     * a BannerAdInfo; no session, no ad info, no cached entry, another data type or any exception
     * gives null.
     */
    fun loadNextAd(): BannerAdInfo? {
        try {
            val session = this.settingsSession
            if (session != null) {
                val info = session.adInfo
                if (info != null) {
                    val worker: AdNetworkAdapter?
                    val weightMode = info.deliveryWeightMode
                    if (weightMode == DeliveryWeightMode.WATERFALL) {
                        worker = pickWaterfallWorker()
                    } else if (weightMode == DeliveryWeightMode.HYBRID) {
                        worker = pickHybridWorker()
                    } else {
                        worker = pickDefaultWorker()
                    }
                    var networkKey: String? = worker?.adNetworkKey

                    val curWorkers = this.workers
                    if (curWorkers != null) {
                        curWorkers.remove(worker)
                    }

                    val curPrimaryAd = this.primaryAd
                    if (curPrimaryAd != null) {
                        curPrimaryAd.removeAd(networkKey)
                    }

                    if (adInfoCache.containsKey(networkKey)) {

                        val data = adInfoCache.remove(networkKey)
                        if (data is BannerAdInfo) {
                            return data
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * Without network this fails with NO_NETWORK. With usable ad info, mode 2 stores the timeout
     * and queues the instance. Mode 1 rejects a second load with LOADING, or else resets playCount
     * and posts pollTask.
     */
    fun startLoad(timeout: Float) {
        if (MovieRewardManager.isNetworkAvailable) {
            val session = this.settingsSession
            if (session != null) {
                session.regenerateRequestId()
            }

            var hasLoaded = false
            val session2 = this.settingsSession
            if (session2 != null) {
                if (session2.adInfo != null) {
                    requestLoad()
                    this.isCacheEnabled = true
                    val pType = this.primaryType
                    if (2 == pType) {
                        this.timeoutSeconds = timeout
                        AdQueueManager.enqueue(this)
                        return
                    }

                    if (this.isPreloadEnabled) {
                        val error = AdError2(AdError2.ErrorType.LOADING)
                        postError(error)
                        return
                    } else {
                        this.isPreloadEnabled = true
                        this.playCount = 0
                        val mainHandler = MovieRewardManager.mainHandler
                        if (mainHandler != null) {
                            mainHandler.post(this.pollTask)
                            hasLoaded = true
                        }
                    }
                }
            }
            // Reached with no session or ad info yet, or no main handler. A zero, negative or NaN
            // timeout becomes 3 seconds, so 0 checks after 3000 ms and 2.5 after 2500 ms. The
            // check fails with API_REQUEST_FAILURE if ad info has still not arrived.
            if (!hasLoaded) {
                this.isCacheEnabled = false
                var timeoutSeconds = timeout
                if (!(timeout > 0.0f)) {
                    timeoutSeconds = 3.0f
                }
                if (!this.isPreloadEnabled) {
                    this.isPreloadEnabled = true
                    val delayMs = (timeoutSeconds * 1000).toLong()
                    val curHandler = this.handler
                    if (curHandler != null) {
                        curHandler.postDelayed(Runnable {
                            val settingsSession = this@MovieRewardAd.settingsSession
                            if (settingsSession == null || settingsSession.adInfo == null) {
                                val error = AdError2(AdError2.ErrorType.API_REQUEST_FAILURE)
                                postError(error)
                            }

                            this@MovieRewardAd.isPreloadEnabled = false
                        }, delayMs)
                    }
                }
            }
        } else {
            val error = AdError2(AdError2.ErrorType.NO_NETWORK)
            postError(error)
        }
    }

    fun refreshSecondaryAd() {
        val curSecondary = this.secondaryAd
        if (curSecondary != null) {
            curSecondary.loadAd()
        }
    }

    fun setListener(listener: MovieRewardPlayListener?) {
        this.listener2 = listener
    }

    /**
     * Delivered on the main handler; with no listener or no main handler the error is dropped
     * silently.
     */
    private fun postError(error: AdError2) {
        val callback = this.listener2
        if (callback != null) {
            val mainHandler = MovieRewardManager.mainHandler
            if (mainHandler != null) {
                mainHandler.post(
                    Runnable { callback.onPlayFailed(error, placementId) }
                )
            }
        }
    }

    /**
     * Only BannerAdInfo data reaches onPlayed; other types, or a missing listener or handler, are
     * dropped.
     */
    private fun postLoaded(data: NativeAdData) {
        val info: BannerAdInfo? = if ((data is BannerAdInfo)) (data as BannerAdInfo) else null
        if (info != null) {
            val callback = this.listener2
            if (callback != null) {
                val mainHandler = MovieRewardManager.mainHandler
                if (mainHandler != null) {
                    mainHandler.post(
                        Runnable { callback.onPlayed(info, placementId) }
                    )
                }
            }
        }
    }

    private fun stopPrimaryAd() {
        val curPrimary = this.primaryAd
        if (curPrimary != null) {
            curPrimary.stop()
        }
    }

    private fun stopSecondaryAd() {
        val curSecondary = this.secondaryAd
        if (curSecondary != null) {
            curSecondary.discard()
            this.secondaryAd = null
        }
    }

    /**
     * Destroys the instance right after the base class handles a load, clearing its queue entry,
     * cache, pending poll and both loaders.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        destroy()
    }
}
