/*
 * Runs a waterfall over an ad placement's network details. Incoming ad info is reordered by its
 * delivery mode and kept as a detail list, and loadNextDetail walks that list one entry at a time.
 * A network's worker is set up only when it is supported. The shared index, detail list and
 * loading flag carry progress between calls. Expiry or reaching the end of the list resets that
 * progress and reports failure, while all worker setup and failure callbacks are posted to the
 * main handler.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Handler

class MovieRewardLoader2 {
    private var placementId: String? = null
    private var fallbackLoader: AdInstance? = null
    private var primaryLoader: AdInstance? = null
    private var listener: AdEventCallback? = null
    private var detailList: MutableList<AdInfoDetail>? = null
    private var failedDetails: MutableList<AdInfoDetail>? = null
    private var currentWorker: AppOpenAdWorker? = null
    private var pendingWorker: AppOpenAdWorker? = null
    private var handler: Handler? = null
    private var unitId: String? = null
    /**
     * Zero means no expiry, because isExpired only compares positive values against the clock.
     */
    private var expireTime = 0L
    /**
     * Starts at -1 because nextDetail pre-increments, so the first read is index 0.
     */
    private var detailIndex = -1
    private var initialized = false
    private var loading = false
    private var pendingShow = false
    private var ready = false
    private var sortOrder: Int? = null
    private var timeoutRunnable: RetryRunnable? = null

    private var callback: AppOpenAdListener? = null

    fun getPlacementId(): String? = placementId

    /**
     * A null adInfo is ignored with no callback. Load is tracked once per instance, but fill is
     * tracked for every non-null info with a fresh request id.
     */
    @Synchronized
    private fun handleAdInfo(adInfo: AdInfo?) {
        if (adInfo != null) {
            AdEventTracker.recordResGetInfoTime(placementId)
            if (!initialized) {
                initialized = true
                AdEventTracker.trackAdLoad(adInstance = fallbackLoader)
            }
            fallbackLoader?.let { inst ->
                inst.regenerateRequestId()
                AdEventTracker.trackAdFill(adInstance = inst)
            }
            try {
                if (DeliveryWeightMode.WATERFALL == adInfo.deliveryWeightMode) {
                    val sorted = AdUtils.sortByPriority(adInfo.adInfoDetails)
                    // An empty sort result leaves the original order in place, and any exception
                    // while sorting is swallowed with the same effect.
                    if (sorted.size > 0) {
                        adInfo.adInfoDetails.clear()
                        adInfo.adInfoDetails.addAll(sorted)
                    }
                } else if (DeliveryWeightMode.HYBRID == adInfo.deliveryWeightMode) {
                    adInfo.sortByMode()
                }
            } catch (_: Exception) {}

            // The list is built only on the first info, so later infos continue from the current
            // index over the old list.
            if (detailList == null) {
                detailList = buildDetailList(adInfo)
            }
            loadNextDetail()
        }
    }

    /**
     * Clears all waterfall progress and releases the active worker before reporting NO_AD, so a
     * later load starts again from index 0.
     */
    private fun cancelIfExpired(): Boolean {
        if (isExpired()) {
            loading = false
            detailIndex = -1
            detailList = null
            currentWorker?.release()
            currentWorker = null
            failedDetails = null
            prepareFailed(AdError2.ErrorType.NO_AD)
            return true
        }
        return false
    }

    /**
     * Runs only when no load is in progress and a show was requested. The flag is cleared at once,
     * before the posted block runs.
     */
    private fun scheduleShow(adInfo: AdInfo?) {
        if (!loading && pendingShow) {
            MovieRewardManager.CoreInstance.mainHandler?.post {
                // Initializes one worker per ad network
                try {
                    val networks = HashSet<String>()
                    adInfo?.adInfoDetails?.forEach { detail ->
                        val network = AppOpenAdWorker.Companion.getAdNetworkName(detail.adNetworkKey)
                        // A network is recorded only after a supported worker is set up, so an
                        // unsupported detail still lets a later detail of the same network try.
                        if (!networks.contains(network)) {
                            val worker = AppOpenAdWorker.Companion.createWorker(detail.adNetworkKey)
                            if (worker != null && worker.isSupported(detail.adNetworkId)) {
                                worker.initWorker(detail, fallbackLoader, placementId, unitId, 27, sortOrder)
                                networks.add(network)
                            }
                        }
                    }
                } catch (_: Exception) {}
            }
            pendingShow = false
        }
    }

    private fun checkPlaybackLimits(adInfo: AdInfo): Boolean {
        try {
            val freq = adInfo.config.playbackFrequency
            if (freq > 0) {
                val current = MovieRewardPrefs.getPlaybackFrequency(placementId)
                if (current >= freq) {
                    prepareFailed(AdError2.ErrorType.PLAYBACK_FREQUENCY_FAILURE)
                    return false
                }
            }
            val interval = adInfo.config.playbackFrequencyInterval
            val intervalCount = MovieRewardPrefs.getPlaybackFrequencyInterval(placementId)
            // With interval 3, a count of 2 fails (2 < 3), 4 fails (4 % 3 = 1), while 6 passes (6
            // % 3 = 0) and 0 always passes. Each failure also increments the stored count.
            if (interval > 1 && intervalCount > 0 && (intervalCount < interval || intervalCount % interval > 0)) {
                MovieRewardPrefs.incrementPlaybackFrequencyInterval(placementId)
                prepareFailed(AdError2.ErrorType.PLAYBACK_FREQUENCY_INTERVAL_FAILURE)
                return false
            }
        } catch (_: Exception) {}
        return true
    }

    private fun isExpired(): Boolean {
        val exp = expireTime
        // For example, expireTime 1000 with the clock at 2000 is expired, but 0 never is.
        return exp > 0L && exp < System.currentTimeMillis()
    }

    /**
     * Checks expiry before each step. A supported worker stops the walk here, and the next step
     * needs another call.
     */
    @Synchronized
    private fun loadNextDetail() {
        if (cancelIfExpired()) return
        val detail = nextDetail(detailList)
        if (detail != null) {
            val networkName = detail.adNetworkKey
            AdLog.logger.warning("adfurikun", "作成対象: $networkName")
            val worker = AppOpenAdWorker.Companion.createWorker(networkName)
            if (worker != null && worker.isSupported(detail.adNetworkId)) {
                currentWorker = worker
                MovieRewardManager.CoreInstance.mainHandler?.post {
                    try {
                        worker.initWorker(detail, fallbackLoader, placementId, unitId, 27, sortOrder)
                        worker.setListener(callback)
                        worker.onShow()
                        AdLog.logger.verboseInfo("adfurikun", "作成した: $networkName")
                    } catch (_: Exception) {}
                }
            } else {
                AdLog.logger.verboseInfo("adfurikun", "作成できない: $networkName")
                // Recurses once for each unsupported detail in a row, so a long run of them
                // deepens the stack.
                loadNextDetail()
            }
        } else {
            // Past the end of the list, loading stops and the listener gets onError with no
            // details.
            loading = false
            callback?.onError(null)
        }
    }

    // Reorders the details by weighted random picks for the current locale
    private fun buildDetailList(adInfo: AdInfo): MutableList<AdInfoDetail> {
        if (DeliveryWeightMode.RANDOM == adInfo.deliveryWeightMode) {
            try {
                val list = adInfo.adInfoDetails
                val listSize = list.size
                if (listSize > 0) {
                    val pool = WeightedPicker()
                    val language = AdUtils.getLanguage2()
                    for (d in list) {
                        val map = d.localWeights
                        // A detail with no weight for the current language goes into the pool with
                        // weight 0.
                        var weight2 = 0
                        if (map != null && map.containsKey(language)) {
                            weight2 = map[language] ?: 0
                        }
                        pool.add(d.adNetworkKey, weight2, d)
                    }
                    // Rebuilds adInfo.adInfoDetails in place with listSize picks. Null picks are
                    // skipped, so the result can be shorter.
                    list.clear()
                    for (i in 0 until listSize) {
                        val item = pool.pickWeighted()
                        val detail = item?.userdata as? AdInfoDetail
                        if (detail != null) {
                            list.add(detail)
                        }
                    }
                    return list
                }
            } catch (_: Exception) {}
        }
        return adInfo.adInfoDetails
    }

    private fun nextDetail(list: MutableList<AdInfoDetail>?): AdInfoDetail? {
        return try {
            // The index advances even when get throws past the end, and the exception becomes
            // null.
            val idx = ++detailIndex
            list?.get(idx)
        } catch (_: Exception) {
            null
        }
    }

    private fun prepareFailed(error: AdError2.ErrorType) {
        loading = false
        // Cancels any pending timeout, so the failure is reported only once by this path.
        handler?.removeCallbacks(timeoutRunnable)
        DebugLogManager.addDebugLog(placementId, "appopenad onPrepareFailure returned. error: ${error.name}")
        MovieRewardManager.CoreInstance.mainHandler?.post {
            // failedDetails can be null here, as it is after an expiry reset.
            listener?.onPrepareFailure(placementId, AdError2(error, failedDetails))
        }
    }

    companion object {
    }
}
