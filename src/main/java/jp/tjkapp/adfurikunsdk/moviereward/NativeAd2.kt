/*
 * Loads and shows a native ad for one placement on top of RewardAdController2, which it constructs
 * with the fixed value 15. start() begins a load, and onAdLoaded then takes an entry from the
 * shuffled ad list, creates a NativeAdWorker for that network and, on the main handler,
 * initializes and starts it with the shared internal listener. That listener either calls
 * onAdLoaded again to try another entry or ends the load, stores the result in loadedAd and
 * notifies the registered load listener on the main thread. showWithParams renders only while
 * loadedAd is set and clears it afterwards, so it must follow a successful load.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.view.View

class NativeAd2(
    activity: Activity?,
    placementId: String?,
    width: Int,
    height: Int
) : RewardAdController2(activity, placementId, width, height, 15) {

    /**
     * Set by onLoadSuccess through setLoadedAd and cleared by every showAd call, so one load
     * allows at most one rendered show.
     */
    private var loadedAd: NativeAdData? = null

    /**
     * Receives load success and error callbacks; when it is missing, load only logs a severe
     * message and carries on.
     */
    private var nativeAdLoadListener: InterstitialListener? = null

    /**
     * Created lazily by getInternalListener and reused as the primary listener for every worker
     * this instance prepares.
     */
    private var internalListener: BaseAdWorker.WorkerListener? = null

    private var nativeAdVideoListener: NativeAdVideoListener? = null

    /**
     * 広告表示するためのビュー(ViewGroup)
     */
    val adView: View? = container

    /**
     * 読込完了フラグ
     */
    private val loaded = loadedAd != null

    /**
     * Synchronized because it is re-entered from itself and from the internal listener's
     * onLoadFail.
     */
    @Synchronized
    override fun onAdLoaded(adInfo: AdInfo?) {
        if (adInfo == null) return

        // The shuffled list is built only once, so later calls, including retries, pass the same
        // list to nextAd.
        if (ads == null) ads = shuffleAds(adInfo)
        val detail = nextAd(ads)
        var nextInfo: AdInfo? = null

        // result is null only when nextAd gives no entry; the unsupported-worker branch yields
        // Unit, so the NO_AD block below is skipped for it.
        val result = if (detail != null) {
            val adNetworkKey = detail.networkName
            AdLog.logger.warning("adfurikun", "作成対象: $adNetworkKey")
            val worker = NativeAdWorker.create(adNetworkKey, 1)
            when {
                // Comparing with true sends a null worker from create to the else branch as well.
                worker?.isSupported(detail.extras) == true -> {
                    // The worker is kept as callback, because showAd and the internal listener's
                    // onLoadFail read it later.
                    callback = worker
                    // ワーカーへの通知はUIスレッドで行う
                    val handler = MovieRewardManager.CoreInstance.mainHandler
                    // Returns at once; the outcome arrives later through the internal listener.
                    handler?.post { prepareWorker(worker, detail, this, adNetworkKey) }
                    return
                }
                else -> {
                    AdLog.logger.verboseInfo("adfurikun", "作成できない: $adNetworkKey")
                    loader?.let {
                        // Tries again with the loader's ad info; the recursive call asks nextAd
                        // for another entry from ads.
                        nextInfo = it.adInfo
                        onAdLoaded(nextInfo)
                    }
                    Unit
                }
            }
        } else {
            null
        }

        // No entry is left, so loading stops, NO_AD is posted on the main thread and this ad
        // leaves the queue.
        if (result == null) {
            setLoading(false)
            postError(AdError2.ErrorType.NO_AD)
            AdQueueManager.instance.remove(this)
        }
    }

    /**
     * ネイティブ広告の読み込み
     */
    @Synchronized
    fun load() {
        if (nativeAdLoadListener == null) AdLog.logger.severe("AdfurikunNativeAdLoadListener is null. Please call to setAdfurikunNativeAdLoadListener.")
        // When start() returns false, the failure is posted with the default LOADING type.
        if (!start()) postError()
    }

    /**
     * ネイティブ広告の表示(既定のパラメータで表示する)
     */
    @Synchronized
    fun show() = showWithParams(null)

    /**
     * ネイティブ広告の表示
     */
    @Synchronized
    fun showWithParams(params: Map<String, Any>?) {
        if (nativeAdVideoListener == null) AdLog.logger.severe("AdfurikunNativeAdVideoListener is null. Please call to setAdfurikunNativeAdVideoListener.")
        // Rendering is posted to the main handler; if that handler is null, nothing is shown.
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post { showAd(this, params) }
    }

    /**
     * 動画リスナーをワーカーに設定する
     */
    fun attachVideoListener(worker: BaseAdWorker?) {
        nativeAdVideoListener?.let { worker?.setAdEventListener(it) }
    }

    fun setAdfurikunNativeAdLoadListener(listener: InterstitialListener) {
        nativeAdLoadListener = listener
    }

    fun setAdfurikunNativeAdVideoListener(listener: NativeAdVideoListener) {
        nativeAdVideoListener = listener
    }

    fun setLoadedAd(adData: NativeAdData?) {
        loadedAd = adData
    }

    companion object {
        /**
         * 広告ロード成功を通知する
         */
        @JvmStatic
        private fun notifyLoaded(adView: NativeAd2, adInfo: NativeAdData?) =
            adView.nativeAdLoadListener?.onAdLoaded(adInfo, adView.placementId)

        /**
         * 広告ロード失敗を通知する
         */
        @JvmStatic
        private fun notifyError(adView: NativeAd2, error: AdError2.ErrorType) =
            adView.nativeAdLoadListener?.onAdError(AdError2(error, adView.adCache), adView.placementId)

        /**
         * ワーカー準備
         */
        @JvmStatic
        private fun prepareWorker(worker: NativeAdWorker, info: AdInfoDetail, adView: NativeAd2, adNetworkKey: String) {
            try {
                // Size and request data come from the owning ad, and extras and both listeners are
                // set before startWork, so callbacks raised by startWork find them in place.
                worker.initialize(info, adView.loader, adView.placementId, adView.requestTag, adView.adIndex, adView.width, adView.height)
                worker.setExtras(adView.extras)
                worker.setPrimaryListener(adView.getInternalListener())
                worker.setViewListener(adView.nativeAdVideoListener)
                worker.startWork()
                AdLog.logger.verboseInfo("adfurikun", "作成した: $adNetworkKey")
            } catch (e: Exception) {
                AdLog.logger.verboseInfo("adfurikun", "作成失敗: $adNetworkKey ${e.message}")
                // A thrown exception goes through onLoadFail like a normal failure, which may move
                // on to another network.
                adView.getInternalListener()?.onLoadFail(null)
            }
        }

        /**
         * 広告表示
         */
        @JvmStatic
        private fun showAd(adView: NativeAd2, params: Map<String, Any>?) {
            // 描画するビューを設定
            if (adView.loadedAd != null) {
                // Earlier content is cleared, so the container holds only this ad's view.
                adView.container?.removeAllViews()
                val worker = adView.callback
                if (worker != null) {
                    adView.updateLayout()
                    worker.onSizeUpdated(adView.width, adView.height)
                    val view = worker.createAdView()
                    // Only a view without a parent is added, since adding a view that already has
                    // a parent throws.
                    if (view != null && view.parent == null) {
                        worker.setVimpTargetView(adView.container)
                        adView.container?.addView(view)
                    }
                    worker.updateParams(params)
                    worker.showAdView()
                }
            }
            // Cleared even when nothing was rendered, so the next show needs a new load.
            adView.loadedAd = null
        }
    }

    // -----------------------------------------------------------------------
    // Private Utility Method
    // -----------------------------------------------------------------------

    /**
     * 広告ロード成功を通知する
     */
    private fun postLoaded(adInfo: NativeAdData?) {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        // Posted so that listener callbacks run on the main thread.
        handler?.post { notifyLoaded(this, adInfo) }
    }

    /**
     * 広告ロード失敗を通知する
     */
    private fun postError(error: AdError2.ErrorType = AdError2.ErrorType.LOADING) {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post { notifyError(this, error) }
    }

    /**
     * InternalListener を取得する
     */
    private fun getInternalListener(): BaseAdWorker.WorkerListener? {
        if (internalListener == null) {
            internalListener = object : BaseAdWorker.WorkerListener {
                override fun onLoadFail(result: AdResult2?) {
                    // If the failed worker's network key passes isValidCode, another network is
                    // tried; otherwise the load ends with a LOADING error.
                    if (isValidCode(callback?.adNetworkKey)) {
                        // 広告の作成を継続する
                        onAdLoaded(loader?.adInfo)
                    } else {
                        setLoading(false)

                        // エラーを通知
                        if (result != null) adCache?.add(result)
                        postError()

                        // キューから削除
                        AdQueueManager.instance.remove(this@NativeAd2)
                    }
                }

                override fun onLoadSuccess(adData: NativeAdData?) {
                    // Loading is cleared and the ad stored before the listener is told, so a show
                    // triggered from onAdLoaded finds loadedAd set.
                    setLoading(false)
                    setLoadedAd(adData)
                    postLoaded(adData)
                    AdQueueManager.instance.remove(this@NativeAd2)
                }
            }
        }
        return internalListener
    }
}
