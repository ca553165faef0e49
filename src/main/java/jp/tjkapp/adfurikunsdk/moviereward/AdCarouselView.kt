/*
 * Shows a horizontally scrolling row of native ad cards inside a FrameLayout that wraps a
 * HorizontalScrollView and a LinearLayout. Ad IDs wait in a queue until createAd turns them into
 * NativeAd2 objects. Their load and video callbacks update shared counters, mark items ready and
 * forward events to the show listener. attachItemView adds ready items as card views in index
 * order, once a whole batch is present, and re-applies margins and backgrounds each time. A failed
 * load is retried once and then replaced from the queue, and play starts can load another batch
 * through addPages.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * The constructor is private. appIds sets both the batch size and the starting queue of IDs.
 * ownNetworkCode names a network whose ads get no show() call before their card is attached.
 */
@SuppressLint("ViewConstructor")
class AdCarouselView private constructor(
    context: Context,
    val appIds: ArrayList<String>?,
    private val ownNetworkCode: String,
    private var adfurikunCarouselShowListener: AdfurikunCarouselShowListener? = null
) : FrameLayout(context) {
    /**
     * Created in init. It holds the single container, so cards scroll sideways as one row.
     */
    private var mScrollView: HorizontalScrollView? = null
    /**
     * Holds the card views in display order. Its child count drives batching in attachItemView and
     * the check in the load listener.
     */
    private var mContainer: LinearLayout? = null
    /**
     * One entry per created ad, in creation order. Positions in this list are the keys of mViewMap
     * and the index each ad's listeners capture.
     */
    private var mItems: ArrayList<MovieRewardItem>? = null

    /**
     * Views keyed by item position, filled as items become ready. This lets attachItemView add
     * them in order even when loads finish out of order.
     */
    private var mViewMap: HashMap<Int, View?>? = null
    /**
     * Set once the first batch has fully loaded. After that, each later load attaches only its own
     * item.
     */
    private var mLoadFinished = false
    /**
     * Limits onError calls from the replacement path to one.
     */
    private var mErrorReported = false
    /**
     * mLoadedAd and mErrorAd count callbacks, not items. Retries and replacement ads add to them
     * too.
     */
    private var mLoadedAd = 0
    private var mErrorAd = 0
    /**
     * Counts play starts. addPages looks at this value modulo 3.
     */
    private var mCntVimpPlay = 0
    /**
     * Queue of IDs not yet turned into ads, consumed from the front. It is the same list object as
     * appIds, so removals show up in appIds as well.
     */
    private var mRestAd: ArrayList<String>? = null
    /**
     * Equal to appIds.size from init. It is used as the batch size for both new pages and attached
     * views.
     */
    private var mInitialLoadAdCount = 0

    /**
     * startMargin and endMargin decide whether the first card gets a leading 8dp margin and the
     * last card a trailing one. They take effect on the next relayout.
     */
    private var startMargin: Boolean = false
    private var endMargin: Boolean = false
    /**
     * itemWidth and itemHeight are passed unchanged to each NativeAd2 and CarouselChildView.
     */
    private var itemWidth: Int = 0
    private var itemHeight: Int = 0
    /**
     * Handed to each ad when it is created, so it must be set before ads are created to reach
     * them.
     */
    var mTrackingIdInfo : Map<String, String>? = null

    fun setAdfurikunCarouselShowListener(listener: AdfurikunCarouselShowListener?) {
        adfurikunCarouselShowListener = listener
    }

    fun setStartMargin(startMargin: Boolean) {
        this.startMargin = startMargin
    }

    fun setEndMargin(endMargin: Boolean) {
        this.endMargin = endMargin
    }

    /**
     * indexOf gives -1 for an item not in the list. The result is 0 only when mItems is null.
     */
    private fun getIndex(item: MovieRewardItem?): Int {
        return mItems?.indexOf(item) ?: 0
    }

    /**
     * Returns the child position of the card whose placement ID matches the item's ID, such as "2"
     * for the third child, or "UNKNOWN" when there is none. Callers use it both for reporting and
     * to tell whether an item already has a card.
     */
    private fun findViewIndex(index: Int): String {
        mContainer?.let { container ->
            for (j in 0 until container.childCount) {
                val view = container.getChildAt(j)
                if (view is CarouselChildView) {
                    val nativeAd = view.nativeAd
                    val nativeAdPlacementId = nativeAd?.placementId
                    if (nativeAdPlacementId == mItems?.get(index)?.id) {
                        AdLog.logger.debug(
                            "adfurikun/" + CarouselWorker.TAG,
                            "same view indexOf[$j]"
                        )
                        return j.toString()
                    }
                }
            }
        }
        return "UNKNOWN"
    }

    private fun createAd(id: String): NativeAd2 {
        AdLog.logger.debug(
            "adfurikun/" + CarouselWorker.TAG,
            "ItemWH[" + itemWidth + "]:[" + itemHeight + "]"
        )
        // Captured by every listener of this ad and set to the item's position when a load or
        // error arrives. Events report that value.
        var index = 0
        // The cast throws if the view was built with a non-Activity context.
        val ad = NativeAd2(context as Activity, id, itemWidth, itemHeight)
        ad.setExtraParams(mTrackingIdInfo)
        val adnetworkParam = Bundle()
        // The same bundle carries adChoices_placement for network codes 6019 and 6060, under the
        // adnetwork_parameter key.
        adnetworkParam.putInt("adChoices_placement", 0)
        val adnetworkParameter = Bundle()
        adnetworkParameter.putBundle("6019", adnetworkParam)
        adnetworkParameter.putBundle("6060", adnetworkParam)
        val nativeAdExtras = Bundle()
        nativeAdExtras.putBundle("adnetwork_parameter", adnetworkParameter)
        ad.extras = nativeAdExtras
        // ad info of the latest load, shared with the video listener
        var loadedAdInfo: NativeAdData? = null

        ad.nativeAdLoadListener = object : NativeAdLoadListener {
            override fun onNativeAdLoaded(adInfo: NativeAdData, appId: String) {
                loadedAdInfo = adInfo
                mLoadedAd++
                mItems?.let { items ->
                    val item = items.firstOrNull { it.id == appId }
                    index = getIndex(item)
                    val TAG = "adfurikun/" + CarouselWorker.TAG
                    AdLog.logger.debug(TAG, "Item[$index]_LoadFinish")
                    item?.ready = true
                    item?.adInfo = loadedAdInfo

                    // 画像取得が完了しているアイテム数を把握する
                    val size = items.filter { it.ready }.size

                    AdLog.logger.debug(TAG, "ready cnt[$size] restAd[" + mRestAd?.size + "] load status[" + mLoadFinished + "]")

                    if (!mLoadFinished) {
                        //初回ロードチェック
                        val restSize = mRestAd?.size
                        // The first batch goes on only when the ready count equals the batch size
                        // while IDs are still queued, or when any item is ready and the queue is
                        // empty. With batch 3 and 2 queued IDs, 2 ready returns early and 3 ready
                        // continues.
                        if (!((size == mInitialLoadAdCount && restSize != null && restSize > 0) ||
                                    (size > 0 && restSize == 0))
                        ) {
                            return
                        }
                        // All items have loaded. Off the UI thread, runOnUiThread posts the block,
                        // so onComplete and the flag may run before the cards are attached.
                        if (items.size == mLoadedAd) {
                            // 全部読み込み完了チェック
                            AdLog.logger.debug(TAG, "onCarouselLoadFinish")
                            (this@AdCarouselView.context as Activity).runOnUiThread {
                                // Network codes other than ownNetworkCode, 6019 and 6060 get
                                // show() before their card is built.
                                items.filter { it.ready }.forEach { readyItem ->
                                    if (readyItem.adInfo?.networkCode != ownNetworkCode &&
                                        readyItem.adInfo?.networkCode != "6019" &&
                                        readyItem.adInfo?.networkCode != "6060") {
                                        readyItem.ad?.show()
                                    }
                                    attachItemView(readyItem)
                                }
                            }
                            adfurikunCarouselShowListener?.onComplete()
                            mLoadFinished = true
                        } else if (items.size == mErrorAd || items.size == mErrorAd + mLoadedAd) {
                            // 読み込み済 + 読み込みエラーが設定数と一致する場合エラーとする
                            AdLog.logger.debug(TAG, "onCarouselLoadError")
                            adfurikunCarouselShowListener?.onError(AdError(AdError.ErrorType.NO_AD))
                        }
                        return
                    }

                    val container = mContainer
                    // After the first batch, a single late load is attached only once the row
                    // holds at least a batch of cards.
                    if (container == null || container.childCount < mInitialLoadAdCount) {
                        return
                    }
                    val currentItems = mItems
                    if (currentItems != null) {
                        (this@AdCarouselView.context as Activity).runOnUiThread {
                            // Uses the index captured for this ad to pick the item to show and
                            // attach.
                            val shownItem = currentItems[index]
                            // adview sdk対応表示処理
                            if (shownItem.adInfo?.networkCode != ownNetworkCode &&
                                shownItem.adInfo?.networkCode != "6019" &&
                                shownItem.adInfo?.networkCode != "6060") {
                                shownItem.ad?.show()
                            }

                            attachItemView(shownItem)
                            AdLog.logger.debug(
                                "adfurikun/" + CarouselWorker.TAG,
                                "Item[$index]_loadfinish attach on View:" + mItems?.get(
                                    index
                                )?.ready
                            )
                        }
                        return
                    }
                    AdLog.logger.debug(TAG, "onCarouselLoadError")
                    adfurikunCarouselShowListener?.onError(AdError(AdError.ErrorType.NO_AD))
                }
            }

            override fun onNativeAdLoadError(error: AdError, appId: String) {

                mErrorAd++

                mItems?.let { items ->
                    val item = items.firstOrNull { it.id == appId }
                    index = getIndex(item)
                    try {
                        val TAG = "adfurikun/" + CarouselWorker.TAG
                        AdLog.logger.debug(TAG, "Item[$index]_LoadError ")
                        // Only handles items that have no card yet. The index check skips items no
                        // longer in the list.
                        if (findViewIndex(index) == "UNKNOWN" && index > -1) {
                            // もしView化していたら処理しない
                            val retryItem = mItems?.get(index)
                            // The first failure reloads the same NativeAd2 and sets retry to 1, so
                            // a second failure replaces the item.
                            if (retryItem != null && retryItem.retry < 1) {
                                ad.load()
                                mItems?.get(index)?.retry = 1
                                AdLog.logger.debug(
                                    TAG,
                                    "Item[$index]_LoadError appId = $appId, item[$index] retry"
                                )
                                return
                            }
                            // Drops the item and appends a new ad from the queue. The callback
                            // gets false only when nothing has loaded and the queue is empty.
                            removeItemAt(index) { completion ->

                                if (!completion) {
                                    if (!mErrorReported) {
                                        AdLog.logger.debug(TAG, "onCarouselLoadError")
                                        adfurikunCarouselShowListener?.onError(error)
                                        mErrorReported = true
                                    }
                                } else {
                                    AdLog.logger.debug(
                                        TAG,
                                        "Item[$index]_LoadError appId = $appId, item[$index] new ad load"
                                    )
                                    AdLog.logger.debug(
                                        TAG,
                                        "Item[$index]_LoadError WaitAdSize = " + mRestAd?.size
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        AdLog.logger.errorWithException(
                            "adfurikun/" + CarouselWorker.TAG,
                            "onNativeAdLoadError exception ",
                            e
                        )
                        e.printStackTrace()
                    }
                }

            }
        }

        // Each event reports the network code of this ad's latest load and the card position as it
        // is when the event fires.
        ad.nativeAdVideoListener = object : NativeAdVideoListener {
            override fun onViewClicked(appId: String) {
                val TAG = "adfurikun/" + CarouselWorker.TAG
                AdLog.logger.debug(TAG, "Item[$index]_ViewClicked appId = $appId")
                adfurikunCarouselShowListener?.onViewClicked(appId, loadedAdInfo?.networkCode, findViewIndex(index))
            }

            override fun onPlayStart(appId: String) {
                val TAG = "adfurikun/" + CarouselWorker.TAG
                AdLog.logger.debug(TAG, "Item[$index]_ViewPlayStart appId = $appId")
                mCntVimpPlay++
                adfurikunCarouselShowListener?.onPlayStart(appId, loadedAdInfo?.networkCode, findViewIndex(index))

                // Each play start may queue another batch of loads.
                addPages()
            }

            override fun onPlayFail(appId: String, error: AdError?) {
                AdLog.logger.debug(
                    "adfurikun/" + CarouselWorker.TAG,
                    "Item[$index]_ViewPlayFail appId = $appId, errorType = ${error?.errorType?.name}"
                )
                adfurikunCarouselShowListener?.onErrorReport(appId, error, loadedAdInfo?.networkCode, findViewIndex(index))
            }

            override fun onPlayFinish(appId: String, isVideoAd: Boolean) {
                val TAG = "adfurikun/" + CarouselWorker.TAG
                AdLog.logger.debug(TAG, "Item[$index]_ViewPlayFinish appId = $appId, isVideoAd = $isVideoAd")
            }
        }
        return ad
    }

    /**
     * Appends up to one batch of new items from the front of the queue and starts their loads. It
     * runs when IDs remain and the play count is a multiple of 3, or when the count is not a
     * multiple of 3 and fewer than 3 IDs remain. With 4 plays and 5 queued IDs, nothing is added.
     * With 4 plays and 2 queued IDs, both are added.
     */
    private fun addPages() {

        val startIndex = if (mItems != null) mItems?.size ?: 0 else 0
        var endIndex = startIndex + mInitialLoadAdCount
        val TAG = "adfurikun/" + CarouselWorker.TAG
        AdLog.logger.debug(TAG, "cntVimp[$mCntVimpPlay] check:[" + (mCntVimpPlay % 3) + "]")
        if ((mRestAd != null && mRestAd?.size ?: -1 > 0 && mCntVimpPlay % 3 == 0) ||
            (mCntVimpPlay % 3 != 0 && mRestAd != null && mRestAd?.size ?: -1 < 3)
        ) {

            mRestAd?.let { ad ->
                if (ad.size > 0) {
                    // Clamps the batch to what the queue holds. With 3 items, batch 3 and 2 queued
                    // IDs, endIndex goes from 6 down to 5, so 2 items are added.
                    if (endIndex > (if (mItems != null) (mItems?.size ?: 0) + ad.size else 0)) {
                        endIndex = if (mItems != null) (mItems?.size ?: 0) + ad.size else 0
                    }
                    AdLog.logger.debug(TAG, "add load page!!")
                    for (i in startIndex until endIndex) {
                        // Always takes the front ID and then removes it. Since startIndex was the
                        // old size, the new item lands at position i.
                        val id = ad.getOrNull(0) ?: continue
                        mItems?.add(MovieRewardItem(id, createAd(id)))
                        mItems?.get(i)?.ad?.load()
                        mRestAd?.remove(id)
                    }
                } else {
                    AdLog.logger.debug(TAG, "no ads to add page!!")
                }
            }
        }
    }

    /**
     * Starts with an empty item list. Every ID begins in the queue, and the batch size equals the
     * ID count.
     */
    init {
        mLoadedAd = 0
        mErrorAd = 0
        mViewMap = HashMap()
        mItems = ArrayList()

        mScrollView = HorizontalScrollView(context)

        mContainer = LinearLayout(context)

        addView(mScrollView)
        mScrollView?.addView(mContainer)
        mInitialLoadAdCount = appIds?.size ?: 0
        mRestAd = appIds

    }

    /**
     * Margins depend on a child's position and on whether it is last, so every child is recomputed
     * after the row changes.
     */
    private fun relayoutChildren() {
        mContainer?.let {
            if (it.childCount > 0) {
                for (i in 0 until it.childCount) {
                    applyItemMargins(i)
                }
            }
            it.requestLayout()
        }
    }

    /**
     * Removing shifts later items down by one. When the queue is empty but some ad has loaded,
     * completion is not called at all.
     */
    private fun removeItemAt(index: Int, completion: (Boolean) -> Unit) {
        mItems?.let { items ->
            items.removeAt(index)
            AdLog.logger.debug("adfurikun/" + CarouselWorker.TAG, "mItems.remove($index)")

            val id = mRestAd?.getOrNull(0)
            if (id != null) {
                val newAd = createAd(id)
                items.add(MovieRewardItem(id, newAd))
                mRestAd?.removeAt(0)
                newAd.load()
                completion(true)
            } else if (mLoadedAd == 0 && mRestAd?.size == 0) {
                completion(false)
            }
        }
    }

    /**
     * A child gets an 8dp left margin only when it is first and startMargin is set. Every child
     * gets an 8dp right margin except the last, which gets one only with endMargin. For 3 children
     * with both flags false, the right margins are 8, 8 and 0.
     */
    private fun applyItemMargins(childIndex: Int) {
        mScrollView?.let { scrollView ->
            if (mContainer?.let {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(
                        if (childIndex == 0 && this.startMargin) AdUtils.utils.convertDpToPx(
                            it.context,
                            8
                        ) else 0,
                        0,
                        if (childIndex == it.childCount - 1 && !this.endMargin) 0 else AdUtils.utils.convertDpToPx(
                            it.context,
                            8
                        ),
                        0
                    )

                    it.getChildAt(childIndex)?.layoutParams = params

                    (it.getChildAt(childIndex) as? CarouselChildView)?.let { cardView ->
                        val shape = GradientDrawable().apply {
                            cornerRadius = 15F
                            setStroke(3, Color.parseColor("#e3e3e3"))
                            setColor(Color.WHITE)
                        }
                        cardView.background = shape
                    }
                } != null) {
                return
            }
        }
    }

    /**
     * Builds a card for a ready item and parks it in mViewMap. The whole pending range is added at
     * once so display order follows item order. Every path ends in a relayout.
     */
    private fun attachItemView(item: MovieRewardItem?) {
        mContainer?.run {
            if (item?.ready == true) {
                val itemView = CarouselChildView(this@AdCarouselView.context, item.ad, adInfo = item.adInfo, itemWidth = itemWidth, itemHeight = itemHeight).adView

                mItems?.indexOf(item)?.let { index ->
                    mViewMap?.let { viewMap ->
                        viewMap[index] = itemView
                        // 画像読込が完了して順に表示する処理
                        val startIndex = childCount
                        // When the queue is empty, the range runs to the end of mItems. Otherwise
                        // it covers one batch past the current children. For example, with 0
                        // children and batch 3 it covers 0 to 2.
                        val lastIndex = if (mRestAd != null && mRestAd?.size == 0) {
                            if (mItems != null) mItems?.size
                                ?: 0 else 0
                        } else {
                            startIndex + mInitialLoadAdCount
                        }

                        // With batch 3 and views stored for 0 and 2, nothing is added yet. When 1
                        // arrives, views 0, 1 and 2 are added in order, and gaps in the map are
                        // skipped.
                        if (lastIndex == viewMap.size || (mItems != null && mItems?.size == viewMap.size)) {
                            AdLog.logger.verbose(
                                "adfurikun/" + CarouselWorker.TAG,
                                "attach childview group!"
                            )
                            for (childViewIndex in startIndex until lastIndex) {
                                val view = viewMap[childViewIndex]
                                view?.let {
                                    addView(it)
                                }
                            }
                        } else {
                            // Range not complete, so only margins are refreshed.
                            relayoutChildren()
                            return@run
                        }

                    }
                }

            }
            relayoutChildren()
        }
    }

    /**
     * Forwards resume to every created ad, including those without a card.
     */
    fun resumeAds() {
        mItems?.forEach { it.ad?.onResume() }
    }

    /**
     * Forwards pause to every created ad, including those without a card.
     */
    fun pauseAds() {
        mItems?.forEach { it.ad?.onPause() }

    }
}
