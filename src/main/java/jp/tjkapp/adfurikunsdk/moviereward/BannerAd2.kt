/*
 * Wraps one banner ad placement. Building it with a non-null activity initializes the manager,
 * registers it as a lifecycle observer and creates one ad layer that both a MovieRewardPlayerAlt
 * controller and a BannerContainerView use. Most public calls log, then post their work to the
 * manager's main handler, so the view and the controller change on that handler's thread, and
 * nothing runs if the handler is null. Load results reach an internal listener that
 * setLoadListener puts on the controller: a success is kept as pending ad info and passed on to
 * the caller's listener, and the next play applies it before showing. destroy posts a teardown
 * that releases the controller and clears the listeners and view references.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

/**
 * BannerAd
 */
class BannerAd2(
    activity: Activity?,
    private val placementId: String?,
    width: Int = 320,
    height: Int = 180,
    private val tag: String = "0"
) : BaseAdView2() {
    /**
     * Null when the activity was null or the placement id failed validation; every use is
     * null-safe, so the calls that use it then do nothing.
     */
    private var bannerView: BannerContainerView? = null

    private var videoListener: MovieRewardStateListener? = null
    private var loadListener: MovieRewardPlayListener? = null
    /**
     * Created once in getInternalLoadListener and reused; because it reads loadListener each time
     * it fires, swapping loadListener changes the receiver without reinstalling anything.
     */
    private var internalLoadListener: MovieRewardPlayListener? = null

    /**
     * Set by the internal listener after a successful load; applyPendingAd reads it and clears it
     * on the next play.
     */
    private var pendingAdInfo: BannerAdInfo? = null

    /**
     * Read by bringRootToFront, which does nothing while it is null, and detached from its parent
     * in destroyOnHandler.
     */
    private var rootLayout: FrameLayout? = null
    private var adLayer: AdFrame? = null
    private var controller: MovieRewardPlayerAlt? = null

    /**
     * All setup needs a non-null activity; if validateAppId rejects the placement, no lifecycle
     * observer is added and bannerView and controller stay null.
     */
    init {
        if (activity == null) {
            DebugLogManager.addDebugLog(this.placementId, "banner init called. null activity")
            Logger.error("adfurikun", "AdfurikunBanner: activity is null can not init!")
        }else{
            MovieRewardManager.initializeWithActivity(activity)
            val tracker = AdEventTracker
            if (tracker.validateAppId(this.placementId)) {
                DebugLogManager.addDebugLog(this.placementId, "banner init called")
                tracker.recordInitTime(this.placementId)

                MovieRewardManager.addLifecycleObserver(this)
                tracker.sendExceptionLogs(this.placementId)

                setClassName(TAG)

                // The same layer instance goes to both the controller and the container.
                val layer = UiUtils.createAdLayer(activity, width, height)
                adLayer = layer

                this.controller = MovieRewardPlayerAlt(this.placementId, layer)
                this.bannerView = BannerContainerView(activity, layer)
            }
        }
    }

    @Synchronized
    fun getBannerView(): View? {
        return this.bannerView
    }

    /**
     * The work is posted rather than run here, so the synchronized method returns at once; the
     * controller's play runs before the view resumes.
     */
    @Synchronized
    override fun onResume() {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        if (handler != null) {
            handler.post(Runnable {
                this.controller?.play()
                this.bannerView?.resumeAd()
            })
        }
    }

    /**
     * Mirrors onResume with prepare and pauseAd; when the app key equals "unity", a second
     * runnable, posted after the first, brings the tagged root layout to the front.
     */
    @Synchronized
    override fun onPause() {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        if (handler != null) {
            handler.post(Runnable {
                this.controller?.prepare()
                this.bannerView?.pauseAd()
            })
        }
        var handler2: Handler? = null
        if ("unity" == MovieRewardManager.getAppKey()) {
            val handler3 = MovieRewardManager.CoreInstance.mainHandler
            if (handler3 != null) {
                handler2 = handler3
                handler2.post(Runnable { this.bringRootToFront() })
            }
        }
    }

    /**
     * A load always asks for volume 0.0; a missing load listener is reported, but the load still
     * goes ahead.
     */
    @Synchronized
    fun load() {
        DebugLogManager.addDebugLog(this.placementId, "banner load called")
        loadAd(0.0f)
    }

    /**
     * Not synchronized; the observer is removed at once while the teardown runs later on the
     * handler, so calls made in between still see the old references.
     */
    fun destroy() {
        DebugLogManager.addDebugLog(this.placementId, "banner onDestroy called")
        val handler = MovieRewardManager.CoreInstance.mainHandler
        if (handler != null) {
            handler.post(Runnable { this.destroyOnHandler() })
        }

        MovieRewardManager.removeLifecycleObserver(this)
    }

    @Synchronized
    fun play() {
        playWithParams(null)
    }

    /**
     * The map is only logged here and handed to the container's show; a missing video listener is
     * reported but does not stop playback.
     */
    @Synchronized
    fun playWithParams(customParams: Map<*, *>?) {
        var message = "banner play called"
        if (customParams != null && !customParams.isEmpty()) {
            message = "banner play called. customParams: $customParams"
        }
        DebugLogManager.addDebugLog(this.placementId, message)
        if (this.videoListener == null) {
            Logger.severe("AdfurikunBannerVideoListener is null. Please call to setAdfurikunBannerVideoListener.")
        }
        val handler = MovieRewardManager.CoreInstance.mainHandler
        if (handler != null) {
            handler.post(Runnable { this.playAdOnHandler(customParams) })
        }
    }

    /**
     * Has an effect on the controller only after a successful init; with a null controller the
     * internal listener is never installed, and the loadListener stored here then receives
     * nothing.
     */
    fun setLoadListener(listener: MovieRewardPlayListener?) {
        this.loadListener = listener
        this.controller?.setListener(this.getInternalLoadListener())
    }

    fun setVideoListener(listener: MovieRewardStateListener?) {
        this.videoListener = listener
    }

    fun setAutoCenterAlign(enable: Boolean) {
        this.bannerView?.setAutoCenterAlign(enable)
    }

    /**
     * Looks up the root by tag in the current activity, creating one if none is found, instead of
     * using rootLayout directly.
     */
    private fun bringRootToFront() {
        if (this.rootLayout != null) {
            val activity = MovieRewardManager.CoreInstance.getCurrentActivity()
            if (activity != null) {
                findOrCreateRoot(activity).bringToFront()
            }
        }
    }

    /**
     * The container is torn down before the root leaves its parent, and the controller is released
     * before its reference is cleared.
     */
    private fun destroyOnHandler() {
        this.bannerView?.destroyAdView()
        this.bannerView = null

        val root = this.rootLayout
        if (root != null) {
            val parent = root.parent
            if (parent is ViewGroup) {
                parent.removeView(root)
            }
        }
        this.rootLayout = null

        this.controller?.release()

        this.loadListener = null
        this.internalLoadListener = null
        this.videoListener = null
        this.pendingAdInfo = null

        adLayer = null
        controller = null
    }

    /**
     * targetVolume reaches the controller's setVolume unchanged on the handler thread; a null load
     * listener is logged and sent as an error log with the controller's current ad info, if any.
     */
    private fun loadAd(targetVolume: Float) {
        if (this.loadListener == null) {
            Logger.severe("AdfurikunBannerLoadListener is null. Please call to setAdfurikunBannerLoadListener.")
            AdEventTracker.sendErrorLog(
                this.controller?.getCurrentAdInfo(),
                "AdfurikunBannerLoadListener is null. Please call to setAdfurikunBannerLoadListener.",
                appId = this.placementId
            )
        }
        val handler = MovieRewardManager.CoreInstance.mainHandler
        if (handler != null) {
            handler.post(Runnable { this.loadControllerAd(targetVolume) })
        }
    }

    private fun loadControllerAd(targetVolume: Float) {
        this.controller?.setVolume(targetVolume)
    }

    /**
     * Returns without doing anything once the container is gone, as after destroy.
     */
    private fun playAdOnHandler(customParams: Map<*, *>?) {
        val viewWrapper = this.bannerView ?: return
        try {
            applyPendingAd()
            viewWrapper.show(customParams)
        } catch (e: Exception) {
        }
    }

    private fun getInternalLoadListener(): MovieRewardPlayListener? {
        if (this.internalLoadListener == null) {
            this.internalLoadListener = object : MovieRewardPlayListener {
                // Only a non-null adInfo is stored and forwarded; a null one is logged at debug
                // level and the caller gets no callback.
                override fun onPlayed(adInfo: BannerAdInfo?, status: String?) {
                    if (adInfo != null) {
                        DebugLogManager.addDebugLog(
                            this@BannerAd2.placementId,
                            "onBannerLoadFinish returned. adNetworkKey: " + adInfo.getNetworkCode()
                        )
                        this@BannerAd2.pendingAdInfo = adInfo
                        val listener = this@BannerAd2.loadListener
                        listener?.onPlayed(adInfo, status)
                        return
                    }
                    Logger.debug("adfurikun", "onBannerLoadFinish adInfo is null")
                }

                // Failures are always forwarded; the logged error type reads "null" when the error
                // or its type is null.
                override fun onPlayFailed(error: AdError2?, message: String?) {
                    DebugLogManager.addDebugLog(
                        this@BannerAd2.placementId,
                        "onBannerLoadError returned. error: " + error?.errorType?.name
                    )
                    val listener = this@BannerAd2.loadListener
                    listener?.onPlayFailed(error, message)
                }
            }
        }
        return this.internalLoadListener
    }

    /**
     * pendingAdInfo is cleared even when the container is null, so one load result is applied to
     * at most one play; a play with no new load does not call setBanner.
     */
    private fun applyPendingAd() {
        val adInfo = this.pendingAdInfo
        if (adInfo != null) {
            val container = this.bannerView
            if (container != null) {
                container.setBanner(adInfo)
                container.setAdfurikunBannerVideoListener(this.videoListener)
            }
        }
        this.pendingAdInfo = null
    }

    companion object {
        private val TAG: String = BannerAd2::class.java.simpleName

        /**
         * Synchronized on the companion so two callers cannot both add a root; a view tagged
         * "AdfurikunBannerViewRoot" is reused, otherwise a new RelativeLayout is added as content
         * with -1 (MATCH_PARENT) width and height, and a null decor view skips the search.
         */
        @Synchronized
        private fun findOrCreateRoot(activity: Activity): RelativeLayout {
            val decorView = activity.window?.decorView
            if (decorView != null) {
                val existing = decorView.findViewWithTag<RelativeLayout>("AdfurikunBannerViewRoot")
                if (existing != null) return existing
            }
            val root = RelativeLayout(activity)
            root.tag = "AdfurikunBannerViewRoot"
            activity.addContentView(root, FrameLayout.LayoutParams(-1, -1))
            return root
        }
    }
}
