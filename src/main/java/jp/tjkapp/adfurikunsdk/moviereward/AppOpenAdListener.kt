/*
 * Relays ad-network callbacks for an app-open ad to the MovieRewardLoader2 held in owner. onError
 * either moves on to the next detail or ends the load with NO_AD. onPlayFinished ends loading and
 * posts onLoaded to the main handler. The other callbacks clear readiness and forward events to
 * the owner's listener.
 */
package jp.tjkapp.adfurikunsdk.moviereward

/**
 * アプリ起動広告の読み込み・再生結果を受け取るリスナー
 */
internal class AppOpenAdListener: AdNetworkWorker.AppOpenAdListener {

    /**
     * Every callback reads this without a check, so it must be assigned before the worker reports
     * anything. Only code in this module can set it.
     */
    lateinit var owner: MovieRewardLoader2
        internal set

    /**
     * A non-null result is first added to the failed-details list. A null detail list counts as
     * size 0, so the call goes straight to the failure branch.
     */
    override fun onError(result: AdResult2?) {
        val owner = owner
        val details = owner.getDetailList()
        val size = details?.size ?: 0
        if (result != null) {
            owner.getFailedDetails()?.add(result)
        }
        // While the detail count exceeds getDetailIndex(), the next detail is tried and nothing is
        // reported yet. Once the details run out, the crash flag is cleared and the load fails as
        // NO_AD, unless it was already cancelled as expired.
        if (size > owner.getDetailIndex()) {
            MovieRewardLoader2.loadNextDetailStatic(owner)
            return
        } else {
            AdInfoStore.removeCrashFlag(owner.getPlacementId())
            if (MovieRewardLoader2.cancelIfExpiredStatic(owner)) {
                return
            } else {
                MovieRewardLoader2.prepareFailedStatic(owner, AdError2.ErrorType.NO_AD)
                return
            }
        }
    }

    override fun onPlayFinished(str: String?) {
        // The timeout runnable is removed first so it cannot fire after this point.
        val handler = owner.getHandler()
        if (handler != null) {
            val timeoutRunnable = owner.getTimeoutRunnable()
            handler.removeCallbacks(timeoutRunnable)
        }
        AdInfoStore.removeCrashFlag(owner.getPlacementId())
        // When the load was not cancelled as expired, the current worker is kept as the pending
        // one and onLoaded is posted to the main thread. If there is no main handler, no listener
        // is notified.
        if (!MovieRewardLoader2.cancelIfExpiredStatic(owner)) {
            owner.loading = false
            val worker = owner.getCurrentWorker()
            owner.setPendingWorker(worker)
            DebugLogManager.addDebugLog(owner.getPlacementId(), "appopenad onPrepareSuccess returned. adnetworkKey: $str")
            val mainHandler = MovieRewardManager.mainHandler
            if (mainHandler != null) {
                val loaderOwner = owner
                mainHandler.post { loaderOwner.getListener()?.onLoaded(loaderOwner.getPlacementId()) }
            }
        }
    }

    override fun onPlayFailed(data: RewardEvent, error: AdError2?) {
        val owner = owner
        val placementId = owner.getPlacementId()
        DebugLogManager.addDebugLog(placementId, "appopenad onFailedPlaying returned. adnetworkKey: ${data.getAdNetworkKey()}, error: ${error?.getErrorType()?.name}")
        // Readiness is cleared before the listener is told, so the failed ad is not offered again.
        owner.setReady(false)
        owner.getListener()?.onShowFailed(data, error)
    }

    override fun onAdClosed(data: RewardEvent) {
        val owner = owner
        val placementId = owner.getPlacementId()
        DebugLogManager.addDebugLog(placementId, "appopenad onAdClose returned. adnetworkKey: ${data.getAdNetworkKey()}")
        AdInfoStore.removeCrashFlag(owner.getPlacementId())
        owner.setReady(false)
        owner.getListener()?.onShown(data)
        // After the listener is notified, the primary loader, if any, is started again.
        owner.getPrimaryLoader()?.start()
    }

    override fun onPlayStarted(data: RewardEvent) {
        val owner = owner
        val placementId = owner.getPlacementId()
        DebugLogManager.addDebugLog(placementId, "appopenad onStartPlaying returned. adnetworkKey: ${data.getAdNetworkKey()}")
        owner.getListener()?.onClosed(data)
    }
}
