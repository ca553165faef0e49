/*
 * Wraps an AdMob native ad for the mediation worker and chooses once, in initialize(), between two
 * loader types: AdMobNativeLoader or NativeAdController, based on AdUtils' high-native flag.
 * initialize() must run first. It reads the network key and ad_unit_id, builds only the chosen
 * controller and gives it a cached callback. onShow() then starts the load, setSize() renders into
 * the given size, isReady polls the controller for a loaded ad and createAdView() hands out the
 * controller's view. The callbacks turn SDK events into base-class calls that post info, results,
 * impressions, clicks and playback events.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

open class AdMobNativeAd : BaseAdWorker() {
    private var adId: String? = null

    /**
     * Fixed in initialize(), and every later method branches on it. Only the matching controller
     * below is ever created, so calls aimed at the other one are null-safe no-ops.
     */
    private var useHighNative: Boolean = false

    // 広告ユニットID
    private var adUnitId: String? = null

    private var lowerNativeAd: NativeAdController? = null

    private var lowerNativeListener: VideoAdCallback? = null

    private var highNativeAd: AdMobNativeLoader? = null

    private var highNativeListener: NativeAdCallback? = null

    override fun getAdNetworkKey(): String? {
        return adId
    }

    override fun getAdNetworkName(): String {
        // The name comes from the key alone: a key equal to "6060" gives "Google Ads Manager", and
        // any other key, null included, gives "AdMob".
        return if ("6060" == adNetworkKey) "Google Ads Manager" else "AdMob"
    }

    /**
     * Returns null before initialize(), after release(), or when init stopped on an empty ad unit
     * ID, because no controller exists in those cases.
     */
    override fun createAdView(): View? {
        return when {
            useHighNative -> highNativeAd?.adView
            else -> lowerNativeAd?.adView
        }
    }

    override fun initialize() {
        adId = adRequest?.adNetworkKey
        Logger.debug("adfurikun", TAG + ": init")
        useHighNative = AdUtils.getUtils().isHighNativeEnabled
        val extras = getExtras()
        adUnitId = extras?.getString("ad_unit_id")
        // On a null or blank ID the method returns before any state change or controller creation,
        // so isReady stays false and onShow()/setSize() do nothing.
        if (adUnitId == null || adUnitId!!.isBlank()) {
            val msg = "$TAG: init is failed. ad_unit_id is empty"
            Logger.error("adfurikun", msg)
            notifyError(msg)
            return
        }
        // The state reads INITIALIZING only while the controller is being built, and is set to
        // NOTHING at the end.
        AdInfoStore.setAdnwState(getPlacementId(), adNetworkKey, AdInfoStore.PlaybackState.INITIALIZING)

        PrivacyConfigurator.applyAdMobRequestConfig()

        // Each controller gets the listener from its getter, which caches it, so a repeated
        // initialize() reuses the same callback object until release() clears it.
        if (useHighNative) {
            highNativeAd = AdMobNativeLoader().apply {
                setCallback(getHighNativeListener())
            }
        } else {
            lowerNativeAd = NativeAdController().apply {
                setCallback(getLowerNativeListener())
            }
        }
        // Stores the value returned by PrivacyConfigurator's getSdkVersion() as this worker's
        // mediationId.
        mediationId = PrivacyConfigurator.instance.getSdkVersion()

        AdInfoStore.setAdnwState(getPlacementId(), adNetworkKey, AdInfoStore.PlaybackState.NOTHING)
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.instance.hasRequiredCredentials(extras, AdNetwork.ADMOB)
    }

    override val isReady: Boolean
        get() {
            val ready: Boolean = when {
                useHighNative -> highNativeAd?.hasNativeAd() ?: false
                else -> lowerNativeAd?.hasNativeAd() ?: false
            }
            Logger.debug("adfurikun", TAG + ": try isPrepared: " + ready)
            return ready
        }

    override fun onShow() {
        super.onShow()
        when {
            // Loading starts here rather than in initialize(). It uses the current activity, the
            // stored ad unit ID, the base class's adChoicesPlacement and the debug flag from
            // RewardConfig.
            useHighNative -> highNativeAd?.loadAd(MovieRewardManager.getCurrentActivity(), adUnitId, adChoicesPlacement, RewardConfig.instance.getDebugFlag())
            else -> lowerNativeAd?.loadAd(MovieRewardManager.getCurrentActivity(), adUnitId, adChoicesPlacement, RewardConfig.instance.getDebugFlag())
        }
    }


    override fun setSize(width: Int, height: Int) {
        // The base class records the size first, then the loaded ad is rendered into that width
        // and height; the two controllers name their render methods differently.
        super.setSize(width, height)
        when {
            useHighNative -> highNativeAd?.renderNativeAd(MovieRewardManager.getCurrentActivity(), width, height)
            else -> lowerNativeAd?.renderAd(MovieRewardManager.getCurrentActivity(), width, height)
        }
    }


    override fun release() {
        super.release()
        // Both controllers are destroyed whichever path was used, since the unused one is null.
        // Dropping the listeners makes the getters build new ones on the next initialize().
        highNativeAd?.destroy()
        highNativeAd = null
        lowerNativeAd?.destroy()
        lowerNativeAd = null
        highNativeListener = null
        lowerNativeListener = null
    }

    private fun getHighNativeListener(): NativeAdCallback? {
        // Built lazily once and cached in highNativeListener; the anonymous object reaches this
        // worker's methods through this@AdMobNativeAd.
        if (highNativeListener == null) {
            highNativeListener = object : NativeAdCallback {
                override fun onLoadSuccess(nativeAd: Any, isVideo: Boolean) {
                    Logger.debug("adfurikun", "$TAG AdMobHighNativeAdListener.onLoadSuccess")
                    // A load success is posted as NativeAdData carrying this worker, the network
                    // key, the ad unit ID and a WorkerBinding around the SDK's native ad object.
                    // The media type is Movie when isVideo is true, otherwise Image.
                    NativeAdData(this@AdMobNativeAd, adNetworkKey, adUnitId, WorkerBinding(this@AdMobNativeAd, nativeAd)).also {
                        it.setMediaType(if (isVideo) AdMediaType.Movie.name else AdMediaType.Image.name)
                        postInfo(it)
                    }
                }

                override fun onLoadFail(errorCode: Int) {
                    Logger.debug("adfurikun", "$TAG AdMobHighNativeAdListener.onLoadFail errorCode: $errorCode")
                    // The SDK error code is passed on unchanged inside AdResult2.
                    postResult(AdResult2(adNetworkKey, errorCode))
                }

                override fun onAdImpression() {
                    Logger.debug("adfurikun", "$TAG AdMobHighNativeAdListener.onAdImpression")
                    setupTracker()
                }

                override fun onClick() {
                    Logger.debug("adfurikun", "$TAG AdMobHighNativeAdListener.onClick")
                    notifyClick()
                }

                override fun onVideoStart() {
                    Logger.debug("adfurikun", "$TAG AdMobHighNativeAdListener.onVideoStart")
                    onPlayStart()
                }

                override fun onVideoFinish() {
                    Logger.debug("adfurikun", "$TAG AdMobHighNativeAdListener.onVideoFinish")
                    // Playback end is reported as completed (true) in both listeners.
                    onPlayFinish(true)
                }
            }
        }
        return highNativeListener
    }

    private fun getLowerNativeListener(): VideoAdCallback? {
        if (lowerNativeListener == null) {
            // This callback type has no load-result hooks, so on this path a loaded ad is seen
            // only when isReady polls hasNativeAd(). Its four events map to the same base calls as
            // the high listener.
            lowerNativeListener = object : VideoAdCallback {
                override fun onAdImpression() {
                    Logger.debug("adfurikun", "$TAG AdMobLowerNativeAdListener.onAdImpression")
                    setupTracker()
                }

                override fun onClick() {
                    Logger.debug("adfurikun", "$TAG AdMobLowerNativeAdListener.onClick")
                    notifyClick()
                }

                override fun onVideoStart() {
                    Logger.debug("adfurikun", "$TAG AdMobLowerNativeAdListener.onVideoStart")
                    onPlayStart()
                }

                override fun onVideoFinish() {
                    Logger.debug("adfurikun", "$TAG AdMobLowerNativeAdListener.onVideoFinish")
                    onPlayFinish(true)
                }
            }
        }
        return lowerNativeListener
    }
}
