/*
 * Keeps the shared state for loading ads from several networks: worker lists taken from a bound
 * AdController, per-run counters, and the current AdInfo that sets the delivery order.
 * bindController must run first, because until then the worker lists, handler and adManager are
 * null and every ?. call on them does nothing. updateAdInfo swaps in a new AdInfo. sortWorkers
 * (waterfall) or buildRandomList (random) then orders the work, selectWorker finds the next detail
 * that has no worker yet, and updateLoadSettings splits the timeout into a pace and a worker
 * count. reset clears the lists and counters between runs.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Handler
import java.util.Collections
import java.util.ConcurrentModificationException

abstract class AbstractAdLoader {
    private var networkType = 0

    protected var placementId: String? = null
        private set
    protected var adInfo: AdInfo? = null
        private set
    protected var fallbackInfo: AdInfo? = null
    protected var handler: Handler? = null
        private set
    var adManager: AdController? = null
        private set
    protected var workers: MutableList<AdNetworkAdapter>? = null
        private set
    protected var pendingWorkers: MutableList<AdNetworkAdapter>? = null
        private set
    protected var loadingWorkers: MutableList<AdNetworkAdapter>? = null
        private set

    protected var finished: Boolean = false
    protected var hasNetwork: Boolean = false
    protected var requesting: Boolean = false

    protected var loadedCount: Int = 0
    protected var failCount: Int = 0

    protected var lastLoadTime: Long = 0
    protected var currentWorker: AdNetworkAdapter? = null
    protected var nextWorker: AdNetworkAdapter? = null

    /**
     * Holds AdResult2 entries, one per network key, added by addLoadingEntry; created in
     * bindController, so it stays null until a controller is bound.
     */
    protected var readyWorkers: MutableList<Any?>? = null
        private set
    protected var changeCount: Int = 0
        private set

    protected var rewardReady: Boolean = false
    protected var maxWorkers: Int = 3
    protected var retryLimit: Int = 2
    protected var loadInterval: Long = 1_000
        private set

    /**
     * The synchronized wrappers only guard single calls, so any iteration over these lists must
     * still hold the list's lock, as addLoadingEntry does for readyWorkers.
     */
    protected val queuedWorkers: MutableList<Any?> =
        Collections.synchronizedList(mutableListOf<Any?>())
    protected val bannedWorkers: MutableList<Any?> =
        Collections.synchronizedList(mutableListOf<Any?>())
    protected val retryWorkers: MutableList<Any?> =
        Collections.synchronizedList(mutableListOf<Any?>())
    protected val finishedWorkers: MutableList<String?> =
        Collections.synchronizedList(mutableListOf<String?>())
    protected val workerCache: MutableMap<String, Any?> =
        Collections.synchronizedMap(hashMapOf<String, Any?>())

    /**
     * Orders two adapters by where their keys sit in newWorkerKeyList. indexOf gives -1 for a key
     * that is not listed, so such an adapter sorts ahead of every listed one. Equal positions
     * return 0, and because sortedWith is stable they keep their previous relative order.
     */
    private fun compareWorkerOrderAlt(
        newWorkerKeyList: ArrayList<String>,
        outerThis: AbstractAdLoader,
        a1: AdNetworkAdapter,
        a2: AdNetworkAdapter
    ): Int {
        val prio1 = newWorkerKeyList.indexOf(
            outerThis.workerKey(a1.adNetworkKey, a1.adSourceId)
        )
        val prio2 = newWorkerKeyList.indexOf(
            outerThis.workerKey(a2.adNetworkKey, a2.adSourceId)
        )
        return when {
            prio1 > prio2 -> 1
            prio1 == prio2 -> 0
            else -> -1
        }
    }

    /**
     * Uses the same index rule as compareWorkerOrderAlt; sortWorkers applies it to the workers
     * list.
     */
    private fun compareWorkerOrder(
        newWorkerKeyList: ArrayList<String>,
        outerThis: AbstractAdLoader,
        a1: AdNetworkAdapter,
        a2: AdNetworkAdapter
    ): Int {
        val prio1 = newWorkerKeyList.indexOf(
            outerThis.workerKey(a1.adNetworkKey, a1.adSourceId)
        )
        val prio2 = newWorkerKeyList.indexOf(
            outerThis.workerKey(a2.adNetworkKey, a2.adSourceId)
        )
        return when {
            prio1 > prio2 -> 1
            prio1 == prio2 -> 0
            else -> -1
        }
    }

    // Network "9998" is keyed together with its ad source id
    fun workerKey(s1: String?, s2: String?): String {
        // For example, ("9998", "12") gives "9998_12" and ("9998", null) gives "9998_". Any other
        // key is returned alone, and a null key gives an empty string.
        return if (s1 == "9998") {
            "${s1}_${s2?.let { it } ?: ""}"
        } else {
            s1?.let { it } ?: ""
        }
    }

    protected fun networkName(): String {
        return if (1 == networkType) "Wifi" else "Mobile"
    }

    fun setNetworkType(networkType: Int) {
        this.networkType = networkType
    }

    /**
     * Returns true only when a controller is bound and reports that it is neither paused nor
     * destroyed; a null adManager gives false.
     */
    protected fun isOwnerReady(): Boolean {
        val adManager = adManager
        return adManager?.isPausedOrDestroyed == false
    }

    protected fun reset() {
        // Failures while clearing are ignored so that the counters, the current and next workers,
        // and the controller's retry state are still reset.
        try {
            workers?.clear()
            pendingWorkers?.clear()
            readyWorkers?.clear()
            loadingWorkers?.clear()
        } catch (ignored: Exception) {}
        failCount = 0
        loadedCount = 0
        currentWorker = null
        nextWorker = null
        val adManager = adManager
        adManager?.let {
            it.retryCount = 0
            it.clearReadyInfo()
        }
    }

    // Reorders the ad details by a weighted random draw
    protected fun buildRandomList(e1: AdInfo?): MutableList<AdInfoDetail>? {
        // Returns null when the mode is not RANDOM or there are no details; in that case nothing
        // is reordered.
        if (e1 == null || DeliveryWeightMode.RANDOM != e1.deliveryWeightMode) {
            return null
        }
        val networkSize = e1.adInfoDetails.size
        if (networkSize <= 0) {
            return null
        }
        val details = e1.adInfoDetails
        val wp = WeightedPicker()
        val key = AdUtils.getLanguage2()
        for (g in details) {
            val localWeights = g.weightMap
            // Each detail's weight comes from its weightMap under the current two-letter language
            // key. A map without that key, or a null map, gives weight 0 for that detail.
            val weight = if (localWeights?.containsKey(key) == true) {
                localWeights[key] ?: 0
            } else {
                0
            }
            val s = workerKey(g.adNetworkKey, g.adSourceId)
            wp.add(s, weight, g)
        }
        // details is AdInfo's own list, so it is emptied and refilled in place and the returned
        // list is that same object. The picker is drawn networkSize times, and any draw without
        // AdInfoDetail userdata is skipped, so the list can end up shorter.
        details.clear()
        for (i in 0 until networkSize) {
            val wpEntry = wp.pickWeighted()
            val wpUserData = wpEntry?.userdata
            val g2 = wpUserData as? AdInfoDetail
            if (g2 != null) {
                details.add(g2)
            }
        }
        return details
    }

    @Synchronized
    protected fun sortWorkers() {
        val adInfo = adInfo
        if (adInfo == null) {
            return
        }
        try {
            if (DeliveryWeightMode.WATERFALL != adInfo.deliveryWeightMode || adInfo.adInfoDetails.size <= 0) {
                return
            }
            val newWorkerKeyList = arrayListOf<String>().apply {
                for (detail in adInfo.adInfoDetails) {
                    add(workerKey(detail.adNetworkKey, detail.adSourceId))
                }
            }
            val removeList = arrayListOf<AdNetworkAdapter>().apply {
                workers?.forEach { worker ->
                    if (!newWorkerKeyList.contains(
                            workerKey(worker.adNetworkKey, worker.adSourceId)
                        )
                    ) {
                        add(worker)
                    }
                }
            }
            removeList.forEach { worker ->
                workers?.remove(worker)
                pendingWorkers?.remove(worker)
                // The network key of each dropped worker is recorded in finishedWorkers.
                finishedWorkers.add(worker.adNetworkKey)
            }
            // Also set when pendingWorkers was already empty before any removal.
            if (pendingWorkers?.isEmpty() == true) {
                finished = true
            }
            pendingWorkers?.let { list ->
                val newWorkers = list.sortedWith { adNetworkAdapter, adNetworkAdapter2 ->
                    compareWorkerOrderAlt(newWorkerKeyList, this, adNetworkAdapter, adNetworkAdapter2)
                }
                // Clearing and refilling keeps the same list object, so other holders of that
                // reference see the new order.
                list.clear()
                list.addAll(newWorkers)
            }
            workers?.let { list ->
                val newWorkers = list.sortedWith { adNetworkAdapter, adNetworkAdapter2 ->
                    compareWorkerOrder(newWorkerKeyList, this, adNetworkAdapter, adNetworkAdapter2)
                }
                list.clear()
                list.addAll(newWorkers)
            }
        } catch (ignored: ArrayIndexOutOfBoundsException) {
        } catch (ignored: ConcurrentModificationException) {}
    }

    /**
     * Adds worker to loadingWorkers, then runs action on each worker in loadingWorkers (including
     * the one just added) that is ready and is a MovieRewardWorker that is not suspended.
     */
    protected fun forEachWorker(worker: AdNetworkAdapter, action: (AdNetworkAdapter) -> Unit) {
        loadingWorkers?.add(worker)
        try {
            // A ConcurrentModificationException ends the loop quietly, so any workers after that
            // point are skipped for this call.
            loadingWorkers?.forEach {
                if (it.isReady()) {
                    val movieRewardWorker = it as? MovieRewardWorker
                    if (movieRewardWorker != null && !movieRewardWorker.isSuspended()) {
                        action(it)
                    }
                }
            }
        } catch (ignored: ConcurrentModificationException) {}
    }

    /**
     * A null controller leaves all state unchanged. Otherwise new, empty loading and ready lists
     * are created, so any entries from an earlier binding are dropped.
     */
    protected fun bindController(f: AdController?) {
        if (f != null) {
            placementId = f.placementId
            handler = f.handler
            workers = f.workers
            pendingWorkers = f.pendingWorkers
            adManager = f
            loadingWorkers = Collections.synchronizedList(arrayListOf<AdNetworkAdapter>())
            readyWorkers = Collections.synchronizedList(arrayListOf<Any?>())
        }
    }

    protected fun isWorkerValid(worker: AdNetworkAdapter): Boolean {
        return !worker.isClicked
    }

    fun addLoadingEntry() {
        try {
            val worker = nextWorker ?: return
            val readyList = readyWorkers ?: return
            // The lock is held on the synchronized list itself because iterating over it is not
            // guarded by the wrapper.
            synchronized(readyList) {
                val adResult = readyList.firstOrNull {
                    // Every entry is cast to AdResult2. Any other entry type throws, the outer
                    // catch swallows it, and nothing is added.
                    it as AdResult2
                    worker.adNetworkKey == it.adNetworkKey
                }
                if (adResult == null) {
                    // A placeholder result is added at most once per network key; an existing
                    // entry for nextWorker's key blocks a second one.
                    readyList.add(AdResult2(worker.adNetworkKey, 0, "loading"))
                }
                return
            }
        } catch (ignored: Exception) {}
    }

    /**
     * Returns the first detail, in AdInfo order, whose key matches no current worker. A null
     * workers list counts as no match, so the first detail is returned. A failure on one detail is
     * logged and the scan moves on.
     */
    protected fun selectWorker(): AdInfoDetail? {
        val adInfo = adInfo ?: return null
        val detailsList = adInfo.adInfoDetails
        for (detail in detailsList) {
            try {
                val exists = workers?.any {
                    workerKey(detail.adNetworkKey, detail.adSourceId) ==
                            workerKey(it.adNetworkKey, it.adSourceId)
                } ?: false
                if (!exists) {
                    return detail
                }
            } catch (e: Exception) {
                AdLog.logger.run {
                    verboseError("adfurikun", "${networkName()}: SetupWorkerTask")
                    verboseError("adfurikun", "${e.message}")
                }
            }
        }
        return null
    }

    @Synchronized
    protected fun updateAdInfo(c: AdInfo?): Boolean {
        if (c == null) {
            return false
        }
        // Compares by identity, so passing the same AdInfo object again changes nothing and does
        // not count as a change.
        if (adInfo === c) {
            return false
        }
        AdLog.logger.verbose("adfurikun", "GetInfoを更新")
        changeCount++
        if (DeliveryWeightMode.WATERFALL == c.deliveryWeightMode) {
            c.sortByTestMode(placementId ?: "")
        } else if (DeliveryWeightMode.HYBRID == c.deliveryWeightMode) {
            // In HYBRID mode the details are only reordered when configRetryLimit equals 2.
            if (2 == c.configRetryLimit) {
                c.sortByMode()
            }
        }
        adInfo = c
        return true
    }

    // Spreads the load timeout across the configured ad networks
    fun updateLoadSettings() {
        if (0f < (adManager?.timeoutSeconds ?: 0f)) {
            val numWorkers = adInfo?.adInfoDetails?.size ?: 0
            if (numWorkers > 0) {
                loadInterval = ((adManager?.timeoutSeconds ?: 0f) * 1000).toLong() / numWorkers
                maxWorkers = 1
                if (loadInterval > 1_000) {
                    maxWorkers = (loadInterval / 1_000).toInt()
                    loadInterval /= maxWorkers
                }
            }
        } else {
            loadInterval = 1_000
            // Without a positive timeout the pace resets to 1 s and maxWorkers takes AdInfo's
            // configId, or 3 when there is no AdInfo.
            maxWorkers = adInfo?.configId ?: 3
        }
    }
}
