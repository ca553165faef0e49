/*
 * Wraps a native video ad in a view and connects it to the SDK's lifecycle. The constructor
 * initializes the manager with the activity, validates the app ID, and builds an AdFrame, an
 * InterstitialController and an AdContainerView. If the activity is null or validation fails,
 * those members stay null and most later calls do nothing. Load results arrive through an internal
 * listener that stores the ad in pendingAdInfo and forwards it to the app's listener. play then
 * posts to the main handler, which hands that ad to the view and shows it. UI work goes through
 * the main handler, and destroy releases everything there.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

class NativeAdView2 : RewardBase {

    private val tag: String
    private val adNetworkKey: String?
    private var adFrame: AdFrame? = null
    private var adController: InterstitialController? = null
    private var nativeView: AdContainerView? = null
    private var rootLayout: FrameLayout? = null
    private var loadListener: InterstitialListener? = null
    private var internalLoadListener: InterstitialListener? = null
    private var videoListener: NativeAdVideoListener? = null

    /**
     * Written by the internal onAdLoaded; read and cleared by applyPendingAdInfo.
     */
    private var pendingAdInfo: NativeAdData? = null


    /**
     * Width and height default to 320 by 180, and the tag defaults to "0".
     */
    constructor(
        argActivity: Activity?,
        argAdNetworkKey: String?,
        argWidth: Int = 320,
        argHeight: Int = 180,
        argTag: String = "0"
    ) {
        tag = argTag
        adNetworkKey = argAdNetworkKey

        // Returning here leaves the frame, controller and view null, and no lifecycle observer is
        // registered.
        if (argActivity == null) {
            AdLogger.debug(adNetworkKey, "nativeAd init called. null activity")
            AdLog.Logger.error("adfurikun", "AdfurikunNativeAd: activity is null can not init!")
            return
        }

        MovieRewardManager.CoreInstance.initializeWithActivity(argActivity)

        val ret = AdEventTracker.validateAppId(adNetworkKey)
        // An invalid App ID also stops construction before any observer or view is created.
        if (!ret) return

        AdLogger.debug(adNetworkKey, "nativeAd init called")
        AdEventTracker.recordInitTime(adNetworkKey)

        MovieRewardManager.CoreInstance.addLifecycleObserver(this)
        AdEventTracker.recordAdapterCreateTime(adNetworkKey)

        registerLifecycle(TAG)
        adFrame = AdUtils.UiUtils.createAdFrame(argActivity, argWidth, argHeight)
        adController = InterstitialController(adNetworkKey, adFrame)
        nativeView = AdContainerView(argActivity, adFrame)
    }

    /**
     * Runs only when appInfo equals "unity" and rootLayout is set. On the main thread it finds or
     * creates the tagged root layout on the current activity and brings it to the front.
     */
    @Synchronized
    private fun bringRootToFrontIfUnity() {
        if ("unity" != MovieRewardManager.CoreInstance.appInfo) {
            return
        }
        val h = MovieRewardManager.CoreInstance.mainHandler ?: return
        h.post {
            if (rootLayout == null) {
                return@post
            }
            val activity = MovieRewardManager.CoreInstance.currentActivity ?: return@post
            val root = findOrCreateRootLayout(activity)
            root.bringToFront()
        }
    }

    /**
     * A missing load listener is logged and reported as an error event, but the method still posts
     * the volume change to the controller.
     */
    private fun scheduleLoad(volume: Float) {
        if (loadListener == null) {
            AdLog.Logger.severe("AdfurikunNativeAdLoadListener is null. Please call to setAdfurikunNativeAdLoadListener.")

            val controllerStatus = adController?.getWorker()
            AdEventTracker.sendErrorEvent(
                controllerStatus,
                "AdfurikunNativeAdLoadListener is null. Please call to setAdfurikunNativeAdLoadListener.",
                appId = adNetworkKey
            )
        }
        val h = MovieRewardManager.CoreInstance.mainHandler ?: return
        h.post { adController?.setVolume(volume) }
    }

    /**
     * Created once and cached, so the controller always receives the same wrapper object.
     */
    private fun internalListener(): InterstitialListener {
        if (internalLoadListener == null) {
            internalLoadListener = object: InterstitialListener {
                override fun onAdLoaded(
                    argAdInfo: NativeAdData?,
                    argExtra: String?
                ) {
                    // A null result is logged and not forwarded to the app's listener.
                    if (argAdInfo == null) {
                        AdLog.Logger.debug("adfurikun", "onNativeAdLoadFinish adInfo is null")
                        return
                    }

                    val netKey = argAdInfo.getNetworkCode()
                    AdLogger.debug(adNetworkKey, "onNativeAdLoadFinish returned. adNetworkKey: $netKey")

                    // Stored before the app listener is called, so a play issued from inside that
                    // callback sees the new ad.
                    pendingAdInfo = argAdInfo

                    loadListener?.onAdLoaded(argAdInfo, argExtra)
                }

                override fun onAdError(argError: AdError2?, argExtra: String?
                ) {
                    AdLogger.debug(adNetworkKey, "onNativeAdLoadError returned. error: " + argError?.getErrorType()?.name)
                    loadListener?.onAdError(argError, argExtra)
                }
            }
        }
        // Non-null here because the field is assigned above whenever it is missing.
        return internalLoadListener!!
    }

    // Hands the loaded ad and the video listener to the view, once
    private fun applyPendingAdInfo() {
        val adInfo = pendingAdInfo
        if (adInfo != null) {
            val view = nativeView
            if (view != null) {
                view.setAdInfo(adInfo)
                view.setAdfurikunNativeAdVideoListener(videoListener)
            }
        }
        // The ad is cleared even when there is no view, so a second play shows the view without
        // passing ad info again.
        pendingAdInfo = null
    }

    @Synchronized
    fun play(argCustomParams: Map<String, Any?>?) {
        if (argCustomParams == null || argCustomParams.isEmpty()) {
            AdLogger.debug(adNetworkKey, "nativeAd play called")
        } else {
            AdLogger.debug(adNetworkKey, "nativeAd play called. customParams: $argCustomParams")
        }

        // A missing video listener is only logged; the ad still plays.
        if (videoListener == null) {
            AdLog.Logger.severe("AdfurikunNativeAdVideoListener is null. Please call to setAdfurikunNativeAdVideoListener.")
        }

        val h = MovieRewardManager.CoreInstance.mainHandler ?: return
        h.post {
            val view = nativeView ?: return@post
            // Exceptions from applying the ad or showing the view are swallowed on the main
            // thread.
            try {
                applyPendingAdInfo()
                view.show(argCustomParams)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The internal wrapper is installed only when a controller exists; passing null still installs
     * it, and forwarded results are then dropped.
     */
    fun setLoadListener(listener: InterstitialListener?) {
        loadListener = listener
        val controller = adController ?: return
        controller.setListener(internalListener())
    }

    fun setVideoListener(listener: NativeAdVideoListener?) {
        videoListener = listener
    }

    fun setAutoCenterAlign(autoCenter: Boolean) {
        val view = nativeView ?: return
        view.setAutoCenterAlign(autoCenter)
    }

    /**
     * onStart posts pause to the controller and the view, and onStop posts resume to them.
     */
    @Synchronized
    override fun onStart() {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post {
            adController?.pause()
            nativeView?.pause()
        }
    }

    @Synchronized
    override fun onStop() {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post {
            adController?.resume()
            nativeView?.resume()
        }
        bringRootToFrontIfUnity()
    }

    @Synchronized
    fun getView(): View? {
        return nativeView
    }

    @Synchronized
    fun load() {
        AdLogger.debug(adNetworkKey, "nativeAd load called")
        scheduleLoad(0f)
    }

    /**
     * The observer is removed right away, while the view and controller teardown is posted to the
     * main handler. With no handler, only the observer removal takes effect.
     */
    open fun destroy() {
        AdLogger.debug(adNetworkKey, "nativeAd onDestroy called")
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post {
            nativeView?.release()
            nativeView = null

            rootLayout?.let {
                val parent = it.parent

                // Detaches the root layout from whichever parent holds it.
                if (parent is ViewGroup) {
                    parent.removeView(it)
                }
            }
            rootLayout = null

            adController?.destroy()

            loadListener = null
            internalLoadListener = null
            videoListener = null

            pendingAdInfo = null

            adFrame = null
            adController = null
        }
        MovieRewardManager.CoreInstance.removeLifecycleObserver(this)
    }

    @Synchronized
    fun playDefault() {
        play(null)
    }

    companion object {
        private val TAG: String? = NativeAdView2::class.java.simpleName

        /**
         * Returns the RelativeLayout already tagged in the activity's decor view. If there is
         * none, it creates one and adds it over the activity content.
         */
        @Synchronized
        private fun findOrCreateRootLayout(activity: Activity?): RelativeLayout {
            val tag = "AdfurikunNativeAdViewRoot"
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    val decorView = window.decorView
                    if (decorView != null) {
                        val existing = decorView.findViewWithTag<View?>(tag) as RelativeLayout?
                        if (existing != null) {
                            return existing
                        }
                    }
                }
            }

            val newLayout = RelativeLayout(activity)
            newLayout.tag = "AdfurikunNativeAdViewRoot"

            // -1 is MATCH_PARENT for both dimensions, so the new layout fills the content area on
            // top of the existing views.
            activity?.addContentView(
                newLayout,
                FrameLayout.LayoutParams(-1, -1)
            )
            return newLayout
        }
    }
}
