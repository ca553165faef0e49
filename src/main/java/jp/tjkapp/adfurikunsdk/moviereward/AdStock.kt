/*
 * Keeps a pool of preloaded ad views of one kind (rectangle, banner or native) for a unit.
 * fillWaits creates up to size ad objects and queues them in the wait list with status 0, and
 * loadNext then starts loading each waiting one and marks it 1. Each ad's load callback reports
 * back through the companion. A success moves the ad into the loaded list while there is room and
 * drops its wait entry, and a failure other than LOADING drops the wait entry. Other package code
 * reaches the private state, the ready flag and the count through the companion accessors.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Handler
import java.util.ConcurrentModificationException

internal class AdStock {
    /**
     * Item size in pixels; when either value is zero or less, createItemAd replaces both with the
     * type's default, so later items reuse that size.
     */
    var width: Int = 0
    var height: Int = 0
    private var logTag: String = ""
    /**
     * Capacity shared by both lists: fillWaits creates at most this many items, and addItem stops
     * accepting ads once the loaded list reaches it.
     */
    private var size: Int = 0
    /**
     * Only read and written through getCount and setCount.
     */
    private var count: Int = 0
    /**
     * Ads whose load finished, in the order their callbacks arrived.
     */
    private lateinit var natives: MutableList<Any>
    /**
     * Changed only through setReady and read through isReady; nothing in this class sets it on its
     * own.
     */
    private var ready: Boolean = false
    /**
     * Pending ads; an entry leaves this list on a load success or on a non-LOADING error.
     */
    private lateinit var waits: MutableList<StockItems.StockItem>
    private var activity: Activity? = null
    private lateinit var unitId: String
    private var handler: Handler? = null
    private lateinit var type: AdType
    private var listener: ReadyListener? = null

    /**
     * Only handed out by getListener; this class never calls onReady itself.
     */
    internal interface ReadyListener {
        fun onReady()
    }

    internal enum class AdType {
        NATIVE,
        BANNER,
        RECTANGLE
    }

    /**
     * Builds one unloaded ad of the current type, bound to the activity, with a listener that
     * routes the outcome back into this stock. It returns null when there is no activity. Example:
     * a RECTANGLE with an unset size gets 300x250 dp converted to pixels, and that size is stored
     * in width and height.
     */
    private fun createItemAd() : Any? {
        AdLog.logger.verbose("adfurikun/$logTag", "$type:Stock createItemAd")
        return activity?.let {
            val utils = AdUtils.utils
            // Default size in dp, applied when either dimension is unset
            if (width <= 0 || height <= 0) {
                width = when(type) {
                    AdType.RECTANGLE -> utils.dpToPx(it, 300)
                    else -> utils.dpToPx(it, 320)
                }
                height = when(type) {
                    AdType.RECTANGLE -> utils.dpToPx(it, 250)
                    else -> utils.dpToPx(it, 180)
                }
            }
            val itemWidth = width
            val itemHeight = height
            when(type) {
                AdType.RECTANGLE -> {
                    val rectangle = Rectangle(it, unitId, itemWidth, itemHeight)
                    rectangle.setAutoCenterAlign(false)
                    // The callback captures the same instance that is returned, so addItem and
                    // removeItem can find its wait entry by equality.
                    rectangle.setLoadListener(object : MovieRewardEventListener {
                        override fun onShown(adResultWrapper: AdResultWrapper, message: String?) {
                            AdLog.logger.debug("adfurikun/$logTag", "$type:Stock LoadFinish")
                            addItemTo(this@AdStock, rectangle)
                        }

                        override fun onError(error: AdError2?, message: String?) {
                            AdLog.logger.debug("adfurikun/$logTag", "$type:Stock LoadError ${error?.getMessage()}")
                            removeItemOf(this@AdStock, error, rectangle)
                        }
                    })
                    rectangle
                }
                // Banners ignore width and height and are always 320x50 dp.
                AdType.BANNER -> {
                    val bannerAd = BannerAd2(it, unitId,
                        utils.dpToPx(it, 320),
                        utils.dpToPx(it, 50)
                    )
                    bannerAd.setAutoCenterAlign(false)
                    bannerAd.setLoadListener(object : MovieRewardPlayListener {
                        override fun onPlayFailed(error: AdError2?, adnetworkKey: String?) {
                            AdLog.logger.debug("adfurikun/$logTag", "$type:Stock LoadError ${error?.getMessage()}")
                            removeItemOf(this@AdStock,error, bannerAd)
                        }

                        override fun onPlayed(info: BannerAdInfo, adnetworkKey: String?) {
                            AdLog.logger.debug("adfurikun/$logTag", "$type:Stock LoadFinish")
                            addItemTo(this@AdStock, bannerAd)
                        }
                    })
                    bannerAd
                }
                else -> {
                    val native = NativeAdView2(it, unitId, itemWidth, itemHeight)
                    native.setAutoCenterAlign(false)
                    native.setLoadListener(object : InterstitialListener {
                        override fun onAdError(error: AdError2?, message: String?) {
                            AdLog.logger.debug("adfurikun/$logTag", "$type:Stock LoadError ${error?.getMessage()}")
                            removeItemOf(this@AdStock,error, native)
                        }

                        override fun onAdLoaded(adInfo: NativeAdData?, adnetworkKey: String?) {
                            AdLog.logger.debug("adfurikun/$logTag", "$type:Stock LoadFinish")
                            addItemTo(this@AdStock, native)
                        }
                    })
                    native
                }
            }
        }
    }

    fun getNativeCount() : Int {
        return natives.size
    }

    private fun addItem(addObj: Any?) {
        // When the loaded list is already full, the ad is not added and its wait entry is kept.
        if (natives.size < size) {
            natives.let {
                if (addObj != null) {
                    // If the wait list changes while it is being searched, the exception is only
                    // logged, and the ad may already be in the loaded list.
                    try {
                        it.add(addObj)
                        // The wait entry is removed only when exactly one entry holds this ad
                        val removeList = waits.singleOrNull { item -> item.stockAd == addObj }
                        removeList?.let { item -> waits.remove(item) }

                        AdLog.logger.verbose(
                            "adfurikun/$logTag", "$type:Stock addItem and remove item in WaitList[${waits.size}]"
                        )
                    } catch (e: ConcurrentModificationException) {
                        AdLog.logger.verboseError("adfurikun/$logTag", "$type:Stock addItem ConcurrentModificationException")
                    }
                }
            }
        }
    }

    private fun fillWaits() {
        // Example with size 3 and an empty wait list: indexes 0, 1 and 2 each insert one item,
        // giving three. With two entries already present, index 0 inserts one item and the
        // remaining indexes are skipped because the list is full.
        for (index in 0 until size) {
            AdLog.logger.verbose("adfurikun/$logTag", "$type:Stock create Count:[$index]")
            val waitList = waits
            if (waitList.size < size) {
                // createItemAd may return null, in which case the entry holds no ad and loadNext
                // cannot start it.
                try {
                    // status 0: waiting for load
                    waitList.add(index, StockItems.StockItem(createItemAd(), 0))
                } catch (e: ConcurrentModificationException) {
                    AdLog.logger.verboseError("adfurikun/$logTag", "$type:Stock create ConcurrentModificationException")
                } catch (e: IndexOutOfBoundsException) {
                    AdLog.logger.verboseError("adfurikun/$logTag", "$type:Stock create IndexOutOfBoundsException")
                }
            }
        }
    }

    /**
     * Only entries with status 0 are started, so calling this again while items are loading does
     * not start them twice; a null list does nothing.
     */
    private fun loadNext(waitList: List<StockItems.StockItem>?) {
        AdLog.logger.debug("adfurikun/$logTag", "$type:Stock nextLoad..")

        waitList?.also { list ->
            for ((index, item) in list.withIndex()) {
                // status 0: waiting, 1: loading
                if (item.stockStatus == 0) {
                    when(type) {
                        // A stockAd of another class, or a null one, skips load here, but the
                        // entry is still marked as loading below.
                        AdType.RECTANGLE -> (item.stockAd as? Rectangle)?.load()
                        AdType.BANNER -> (item.stockAd as? BannerAd2)?.load()
                        else -> (item.stockAd as? NativeAdView2)?.load()
                    }
                    item.setStockStatus(1)
                    AdLog.logger.verbose(
                        "adfurikun/$logTag",
                        "$type:Stock nextLoad.. wait index: [$index]"
                    )
                } else {
                    AdLog.logger.verbose(
                        "adfurikun/$logTag",
                        "$type:Stock nextLoad.. loading index: [$index]"
                    )
                }
            }
        }
    }

    /**
     * Called from the load-error callbacks. A null error also counts as not LOADING, so its entry
     * is removed.
     */
    private fun removeItem(error: AdError2?, addObj: Any?) {
        // A LOADING error leaves the wait list unchanged
        if (error?.errorType != AdError2.ErrorCode.LOADING) {
            try {
                val removeList = waits.singleOrNull { item -> item.stockAd == addObj }
                removeList?.also { removeItems ->
                    waits.remove(removeItems)
                    AdLog.logger.verbose("adfurikun/$logTag", "$type: >>>>> Stock removeItem [${waits.size}] !!!!")
                }
            } catch (e: ConcurrentModificationException) {
                AdLog.logger.verboseError("adfurikun/$logTag", "$type:Stock removeItem ConcurrentModificationException")
            }
        }
    }

    /**
     * Package-level access to private state and operations, each taking the stock to act on; the
     * ad callbacks in createItemAd use addItemTo and removeItemOf.
     */
    companion object {
        fun addItemTo(stock: AdStock, addObj: Any?) {
            stock.addItem(addObj)
        }
        internal fun getSize(stock: AdStock): Int {
            return stock.size
        }
        internal fun getHandler(stock: AdStock): Handler? {
            return stock.handler
        }
        internal fun getListener(stock: AdStock): ReadyListener? {
            return stock.listener
        }
        internal fun getCount(stock: AdStock): Int {
            return stock.count
        }
        /**
         * Returns the live list rather than a copy, so callers that change it change this stock.
         */
        internal fun getNatives(stock: AdStock) : MutableList<Any> {
            return stock.natives
        }
        internal fun getType(stock: AdStock) : AdType {
            return stock.type
        }
        /**
         * Returns the live wait list; this is the list loadNextOf expects to start.
         */
        internal fun getWaits(stock: AdStock): MutableList<StockItems.StockItem> {
            return stock.waits
        }
        internal fun getUnitId(stock: AdStock): String {
            return stock.logTag
        }

        /**
         * Items must exist in the wait list before loadNextOf can start their loads.
         */
        fun fillWaitsOf(stock: AdStock) {
            stock.fillWaits()
        }
        fun isReady(stock: AdStock) : Boolean {
            return stock.ready
        }
        fun loadNextOf(stock: AdStock, waitList: List<StockItems.StockItem>?) {
            stock.loadNext(waitList)
        }
        fun removeItemOf(stock: AdStock, error: AdError2?, addObj: Any?) {
            stock.removeItem(error, addObj)
        }
        internal fun setCount(stock: AdStock, count: Int) {
            stock.count = count
        }
        internal fun setReady(stock: AdStock, ready: Boolean) {
            stock.ready = ready
        }
    }
}
