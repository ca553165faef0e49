/*
 * Shows a JavaScript-tag banner in a JsTagView built from the placement's ad info and polling
 * settings. initialize() builds the view on the UI thread. onShow() posts a render that may attach
 * the view invisibly to the activity's content root and load its HTML. The view's listener
 * callbacks record whether an ad was found, detach the view again and report results to the base
 * worker. contentView remembers where the view was attached so removeFromContent() can undo it,
 * and isReady needs both a built view and a successful onAdShown.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

internal class BannerWorker2 : BannerWorker() {
    private var placementId6: String? = null
    private var bannerView: JsTagView? = null
    private var contentView: ViewGroup? = null
    private var loaded = false

    override val adNetworkKey: String?
        get() = placementId6

    override val adNetworkName: String
        get() = "Banner"

    /**
     * Makes visible the view that attachView() added as INVISIBLE. Returns null until initialize()
     * has built it.
     */
    override fun createAdView(): View? {
        bannerView?.visibility = View.VISIBLE
        return bannerView
    }

    override fun initialize() {
        placementId6 = adRequest?.adNetworkKey
        var adInfo: AdInfoDetail? = null
        // Defaults of 50, 1000 and 1000 apply when the settings session has no ad info. Otherwise
        // they are replaced by configLayout, configCloseTime and configDuration.
        var pollingConfig = PollingConfig(fetchPollingInit = 50, fetchPolling = 1000L, fetchPollingLeft = 1000L)
        
        mAdController?.settingsSession?.adInfo?.let { response ->
            pollingConfig = PollingConfig(
                fetchPollingInit = response.configLayout,
                fetchPolling = response.configCloseTime,
                fetchPollingLeft = response.configDuration
            )
            // Takes the first detail whose key equals this placement's key and whose label is not
            // blank. If none matches, the UI-thread block below returns, no view is built and
            // isReady stays false.
            adInfo = response.adInfoDetails.firstOrNull { it.key() == placementId6 && it.label().isNotBlank() }
        }

        // With no current activity, nothing is built and the prefs state is never set.
        val activity = MovieRewardManager.CoreInstance.currentActivity ?: return
        activity.runOnUiThread {
            val info = adInfo ?: return@runOnUiThread
            val controllerRef = mAdController ?: return@runOnUiThread
            
            MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, PlaybackState.INITIALIZING)
            bannerView = JsTagView(
                activity = activity,
                adController = controllerRef,
                parentWidth = mediaStateHolder.width,
                parentHeight = mediaStateHolder.height,
                adInfoData = info,
                pollingData = pollingConfig
            ).apply {
                // The availability check is on only when configMin is 0. In that case
                // scheduleRender() loads the HTML without attaching the view.
                setAvailabilityCheck(controllerRef.settingsSession?.adInfo?.configMin == 0)
                setAdfurikunJSTagViewListener(object : JsTagView.Listener {
                    // Impression tracking is sent only when sendImp is true, but
                    // notifyPlayStartAlt runs either way.
                    override fun onImpression(adnwNetworkKey: String, sendImp: Boolean) {
                        if (sendImp) {
                            AdEventTracker.trackAdEvent(mAdController, adnwNetworkKey)
                        }
                        notifyPlayStartAlt(adnwNetworkKey)
                    }

                    // A filled ad marks the worker loaded, schedules the view's removal from the
                    // content root and posts an Image-type BannerAdInfo with an empty error
                    // message.
                    override fun onAdShown(key: String) {
                        logger.debug("adfurikun/BannerWorker_Banner", "JSTag 在庫あり $key")
                        setLoaded(true)
                        scheduleFinishRender()
                        val adInfo = BannerAdInfo(bannerWorker = this@BannerWorker2, adnwNetworkKey = key, errorMessage = "")
                        adInfo.setMediaType(AdMediaType.Image.name)
                        postInfo(adInfo)
                    }

                    // No fill clears loaded, detaches the view the same way and posts an AdResult2
                    // carrying only the key.
                    override fun onAdError(key: String) {
                        logger.debug("adfurikun/BannerWorker_Banner", "JSTag 在庫なし $key")
                        setLoaded(false)
                        scheduleFinishRender()
                        postResult(AdResult2(key))
                    }

                    override fun onAdReady(key: String) {
                        logger.debug("adfurikun/BannerWorker_Banner", "JSTag Render $key")
                        notifyImpression(key)
                    }

                    override fun onUrlOpened(key: String) {
                        notifyClick()
                    }
                })
            }
            MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, PlaybackState.NOTHING)
        }
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return true
    }

    override val isReady: Boolean
        get() = bannerView != null && loaded

    override fun onPauseAd() {
        bannerView?.pauseAd()
    }

    override fun onPlay2() {
        bannerView?.attachAd()
    }

    override fun onResumeAd() {
        bannerView?.resumeAd()
    }

    override fun onShow() {
        logger.debug("adfurikun/BannerWorker_Banner", "$placementId6: try preload()")
        scheduleRender()
    }

    override fun release() {
        bannerView?.destroyAd()
        bannerView = null
        removeFromContent()
        super.release()
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    /**
     * On the main thread, loads the HTML directly when the availability check is on. Otherwise it
     * loads only after attachView() has actually added the view; with the check on, attachView()
     * is never called because || short-circuits. Exceptions are logged, not rethrown.
     */
    fun scheduleRender() {
        MovieRewardManager.CoreInstance.mainHandler?.post {
            bannerView?.let { renderer ->
                logger.debug("adfurikun/BannerWorker_Banner", "$placementId6: try loadRender()")
                try {
                    if (renderer.isAvailabilityCheck() || attachView(renderer)) {
                        renderer.loadHtml()
                    }
                } catch (e: Exception) {
                    logger.errorWithException("adfurikun/BannerWorker_Banner", "$placementId6: try loadRender() Exception", e)
                }
            }
        }
    }

    fun scheduleFinishRender() {
        logger.debug("adfurikun/BannerWorker_Banner", "$placementId6: try loadRenderFinish()")
        MovieRewardManager.CoreInstance.mainHandler?.post {
            try {
                removeFromContent()
            } catch (e: Exception) {
                logger.errorWithException("adfurikun/BannerWorker_Banner", "$placementId6: try loadRenderFinish() Exception", e)
            }
        }
    }

    /**
     * Removes the banner from the recorded parent and forgets that parent. If bannerView is
     * already null, the parent reference is still cleared.
     */
    fun removeFromContent() {
        contentView?.let { view ->
            bannerView?.let {
                view.removeView(it)
            }
        }
        contentView = null
    }

    /**
     * Detaches the view from any earlier parent, then adds it invisibly to the activity's
     * android.R.id.content group. Returns true only if the child count grew, for example from 1
     * child before to 2 after. Returns false for a null view, no activity, or a view that is still
     * a child of that group.
     */
    fun attachView(view: View?): Boolean {
        view?.run {
            removeFromContent()
            MovieRewardManager.CoreInstance.currentActivity?.let { activity ->
                val viewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup
                contentView = viewGroup
                val childCount = viewGroup.childCount
                if (viewGroup.indexOfChild(this) == -1) {
                    this.visibility = View.INVISIBLE
                    viewGroup.addView(this)
                    if (viewGroup.childCount > childCount) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
