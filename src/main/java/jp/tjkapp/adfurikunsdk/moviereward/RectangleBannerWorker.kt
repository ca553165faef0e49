/*
 * Shows a rectangle banner whose content comes from an HTML tag rendered in a JsTagView.
 * initialize takes the first ad info detail whose key equals adId and has non-blank tag HTML,
 * builds a PollingConfig from the settings, then creates the view and its listener on the UI
 * thread. onShow posts scheduleLoadRender, which adds the view invisibly to the activity's content
 * view and loads the HTML. The listener's shown or error callback records jsTagAvailable, detaches
 * the view and posts a result. isReady needs both a view and a positive result, and release
 * detaches and destroys the view.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

internal class RectangleBannerWorker : RectangleWorkerBase() {
    fun scheduleLoadRender() {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        // With no main handler, nothing is posted and no render starts.
        handler?.post {
            val webView = banner
            if (webView != null) {
                AdLog.logger.debug("adfurikun/RectangleWorker_Banner", "${adId}: try loadRender()")
                try {
                    // When isAvailabilityCheck is set, HTML loads without attaching the view;
                    // otherwise it loads only if attaching actually added the view.
                    if (webView.isAvailabilityCheck || attachToContent(webView)) {
                        webView.loadHtml()
                    }
                } catch (e: Exception) {
                    AdLog.logger.error("adfurikun/RectangleWorker_Banner", "${adId}: try loadRender() Exception", e)
                }
            }
        }
    }

    fun scheduleLoadRenderFinish() {
        AdLog.logger.debug("adfurikun/RectangleWorker_Banner", "${adId}: try loadRenderFinish()")
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post {
            try {
                detachFromParent()
            } catch (e: Exception) {
                AdLog.logger.error("adfurikun/RectangleWorker_Banner", "${adId}: try loadRenderFinish() Exception", e)
            }
        }
    }

    override fun getAdNetworkName(): String {
        return "Banner"
    }

    override fun getAdNetworkKey(): String? {
        return adId
    }

    fun detachFromParent() {
        val group = parentGroup
        if (group != null) {
            val v = banner
            if (v != null) {
                group.removeView(v)
            }
        }
        // Cleared even when there is no view, so a later detach does nothing until attachToContent
        // sets a new parent.
        parentGroup = null
    }

    override fun createAdView(): View? {
        val v = banner
        // Views are attached as INVISIBLE for the availability render, so they are made visible
        // here before being handed out.
        v?.visibility = View.VISIBLE
        return v
    }

    override fun initialize() {
        adId = adRequest?.adNetworkKey
        val ac = getAdContext()
        // These values are used only when no context or settings are available; otherwise they are
        // replaced from the settings below.
        var polling = PollingConfig(50, 1000L, 1000L)
        var ji: AdInfoDetail? = null
        if (ac != null) {
            val loader = ac.settingsSession
            val settings = loader?.adInfo
            if (settings != null) {
                polling = PollingConfig(settings.configLayout, settings.configCloseTime.toLong(), settings.configDuration.toLong())
                for (d in settings.adInfoDetails) {
                    // The first detail that matches wins; details with blank tag HTML are skipped,
                    // and with no match no view is created.
                    if (d.adNetworkKey == adId && d.tagHtml.isNotBlank()) {
                        ji = d
                        break
                    }
                }
            }
        }
        val activity = MovieRewardManager.CoreInstance.currentActivity
        // If there is no current activity, banner stays null and isReady stays false.
        activity?.runOnUiThread {
            val tagInfo = ji
            if (tagInfo != null) {
                val context = getAdContext()
                if (context != null) {
                    // The state is INITIALIZING while the view and listener are built and is set
                    // back to NOTHING at the end of this block.
                    MovieRewardPrefs.setAdnwState(getAppId(), getAdNetworkKey(), MovieRewardPrefs.PlaybackState.INITIALIZING)
                    val widthDp = getAdSize().width
                    val heightDp = getAdSize().height
                    val v = JsTagView(activity, context, widthDp, heightDp, tagInfo, polling)
                    banner = v
                    val settingsLoader = context.settingsSession
                    val settingsInfo = settingsLoader?.adInfo
                    // The check is on only when configMin is exactly 0; a missing settings object
                    // leaves it off.
                    v.isAvailabilityCheck = (settingsInfo?.configMin == 0)

                    banner?.adfurikunJSTagViewListener = object : JsTagView.Listener {
                        override fun onUrlOpened(adnId: String) {
                            notifyClick()
                        }

                        override fun onImpression(adnId: String, isInHouse: Boolean) {
                            if (isInHouse) {
                                AdEventTracker.trackImpression(getAdContext(), adnId)
                            }
                            notifyPlayStartAlt(adnId)
                        }

                        override fun onAdReady(adnId: String) {
                            AdLog.logger.debug("adfurikun/RectangleWorker_Banner", "JSTag Render $adnId")
                            notifyImpression(adnId)
                        }

                        override fun onAdError(adnId: String) {
                            AdLog.logger.debug("adfurikun/RectangleWorker_Banner", "JSTag 在庫なし $adnId")
                            // On either callback the flag is set before the view is detached and
                            // the result is posted, so isReady already reflects the outcome.
                            setJsTagAvailable(false)
                            scheduleLoadRenderFinish()
                            postResult(AdResult2(getAdNetworkKey()))
                        }

                        override fun onAdShown(adnId: String) {
                            AdLog.logger.debug("adfurikun/RectangleWorker_Banner", "JSTag 在庫あり $adnId")
                            setJsTagAvailable(true)
                            scheduleLoadRenderFinish()
                            val c = AdResultWrapper(this@RectangleBannerWorker, adnId, "")
                            postInfo(c)
                        }
                    }

                    MovieRewardPrefs.setAdnwState(getAppId(), getAdNetworkKey(), MovieRewardPrefs.PlaybackState.NOTHING)
                }
            }
        }
    }

    override fun isSupported(config: Bundle?): Boolean = true

    private var adId: String? = null
    private var banner: JsTagView? = null
    private var jsTagAvailable: Boolean = false
    private var parentGroup: ViewGroup? = null

    override fun isReady(): Boolean {
        // Both conditions are needed: a view that has not reported onAdShown is not ready.
        return banner != null && jsTagAvailable
    }

    override fun onPauseAd() {
        banner?.pauseAd()
    }

    override fun onPlay2() {
        banner?.attachAd()
    }

    override fun onShow() {
        AdLog.logger.debug("adfurikun/RectangleWorker_Banner", "${adId}: try preload()")
        scheduleLoadRender()
    }

    override fun onResumeAd() {
        banner?.resumeAd()
    }

    fun attachToContent(v: View?): Boolean {
        if (v != null) {
            // Removing the view from any earlier parent first keeps it from being added under two
            // parents.
            detachFromParent()
            val activity = MovieRewardManager.CoreInstance.currentActivity
            if (activity != null) {
                val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
                // The parent is recorded before adding, so detachFromParent can later remove the
                // view from it.
                parentGroup = content
                val childCount = content.childCount
                val index = content.indexOfChild(v)
                // A view that is already a child of the content view is not added again, and false
                // is returned.
                if (index == -1) {
                    v.visibility = View.INVISIBLE
                    content.addView(v)
                    // Succeeds only if the view was actually added to the content view
                    if (content.childCount > childCount) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun release() {
        // The view is detached before destroyAd and the field is cleared, and the base class is
        // released last.
        detachFromParent()
        banner?.destroyAd()
        banner = null
        super.release()
    }

    fun setJsTagAvailable(available: Boolean) {
        jsTagAvailable = available
    }
}
