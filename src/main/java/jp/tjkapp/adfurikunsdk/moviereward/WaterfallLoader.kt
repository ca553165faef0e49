package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Loads a placement's ad networks one after another in the order of its ad information (the
 * waterfall): a network that fails hands on to the next one while the controller allows it. The
 * controller hears of each prepared, failed or finished network through its WorkerListener.
 */
class WaterfallLoader : AbstractAdLoader() {
    private var controllerListener: MovieRewardWorker.WorkerListener? = null
    private var playListener: AdPlayer.PlayListener<AdInfo2>? = null
    private var rewardListener: AdPlayer.RewardListener<AdInfo2>? = null
    private var nextAllowed = true
    private var nextIndex = 0

    var isRunning = false
        private set

    private val workerListener = object : MovieRewardWorker.WorkerListener {
        override fun onPrepared(worker: AdNetworkAdapter?, adInfo: AdInfo2?) {
            controllerListener?.onPrepared(worker, adInfo)
        }

        override fun onError(worker: AdNetworkAdapter?, adInfo: AdInfo2?, adNetworkError: AdResult2?) {
            controllerListener?.onError(worker, adInfo, adNetworkError)
            if (nextAllowed) loadNext()
        }

        override fun onFinished(worker: AdNetworkAdapter?, adInfo: AdInfo2?) {
            controllerListener?.onFinished(worker, adInfo)
        }
    }

    fun attach(controller: AdController, listener: MovieRewardWorker.WorkerListener?) {
        bindController(controller)
        controllerListener = listener
    }

    fun setPlayListener(listener: AdPlayer.PlayListener<AdInfo2>?) {
        playListener = listener
    }

    fun setRewardListener(listener: AdPlayer.RewardListener<AdInfo2>?) {
        rewardListener = listener
    }

    /** New ad information restarts the waterfall from its first network. */
    fun applySettings(info: AdInfo) {
        if (updateAdInfo(info)) nextIndex = 0
    }

    fun setNextAllowed(allowed: Boolean) {
        nextAllowed = allowed
    }

    fun start() {
        if (isRunning) return
        isRunning = true
        loadNext()
    }

    fun pause() {
        isRunning = false
    }

    fun stop() {
        isRunning = false
        nextIndex = 0
    }

    /** Starts the next network of the waterfall that has an adapter; none left ends the run. */
    private fun loadNext() {
        val info = adInfo ?: return
        while (isRunning && nextIndex < info.adInfoDetails.size) {
            val detail = info.adInfoDetails[nextIndex++]
            val worker = MovieRewardWorker.createWorker(detail.adNetworkKey, info.bannerKind, detail) ?: continue
            if (!worker.isSupported(detail.toBundle())) continue
            worker.setStatusListener(playListener)
            worker.setEventListener(rewardListener)
            worker.setWorkerListener(workerListener)
            worker.initWorker(detail, adManager)
            workers?.add(worker)
            worker.onResumeAd()
            if (!worker.isSuspended()) worker.onShow()
            return
        }
        isRunning = false
    }
}
