/*
 * Adapts the UnityAds SDK to BannerWorker by loading a single 320x50 BannerView. initialize reads
 * game_id and placement_id from extras and starts UnityAds when it is not yet initialized. onShow
 * then calls loadBanner, whose cached listener stores the loaded view only for a matching
 * placement and posts its info. From then on isReady reports true, createAdView hands out the
 * stored view and onPlay2 starts tracking once; release destroys the view.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

internal open class UnityBannerAdapter : BannerWorker() {

    private var listener: BannerView.IListener? = null
    /**
     * Built on first access and cached in listener, so every loaded BannerView shares one listener
     * object.
     */
    private val bannerListener: BannerView.IListener?
        get() {
            if (listener == null) {
                listener = object : BannerView.IListener {

                    override fun onBannerLoaded(banner: BannerView?) {
                        AdLog.logger.debug("adfurikun", "$logTag: IListener.onBannerLoaded placementId=" + banner?.getPlacementId())
                        // A banner for another placement, or any banner before initialize has set
                        // a placement id, is ignored without any notification.
                        if (unityPlacementId != null && unityPlacementId == banner?.getPlacementId()) {
                            bannerView = banner
                            val bannerAdInfo = BannerAdInfo(this@UnityBannerAdapter, adNetworkKey, banner?.getPlacementId())
                            bannerAdInfo.setMediaType(AdMediaType.Image.name)
                            postInfo(bannerAdInfo)
                        }
                    }

                    override fun onBannerClick(banner: BannerView?) {
                        AdLog.logger.debug("adfurikun", "$logTag: IListener.onBannerClick placementId: " + banner?.getPlacementId())
                        notifyClick()
                    }

                    override fun onBannerFailedToLoad(banner: BannerView?, errorInfo: BannerErrorInfo?) {
                        AdLog.logger.debug("adfurikun", "$logTag: IListener.onBannerFailedToLoad placementId: " + banner?.getPlacementId() + ", errorCode: " + errorInfo?.errorCode + ", errorMessage: " + errorInfo?.errorMessage)
                        // Failures are always reported with code 0; the SDK's error code only
                        // appears in the log.
                        notifyLoadFail(adNetworkKey, 0, errorInfo?.errorMessage)
                        postResult(AdResult2(adNetworkKey, null, errorInfo?.errorMessage))
                    }

                    override fun onBannerLeftApplication(banner: BannerView?) {
                        AdLog.logger.debug("adfurikun", "$logTag: IListener.onBannerLeftApplication placementId: " + banner?.getPlacementId())
                    }

                }
            }
            return listener
        }

    override val adNetworkKey: String? get() = adRequest?.adNetworkKey
    override fun getAdNetworkName(): String {
        return "UnityAds"
    }

    /**
     * Set only by onBannerLoaded. While it is non-null, loadBanner starts no new load and isReady
     * returns true.
     */
    private var bannerView: BannerView? = null

    /**
     * Set by initialize once game_id is present, and compared against each loaded banner's
     * placement id.
     */
    private var unityPlacementId: String? = null

    private fun loadBanner() {
        // A load needs no banner held yet, a current activity and a non-blank placement id;
        // otherwise nothing happens, and super.onShow() runs only when a load starts.
        if (bannerView == null) {
            val activity = MovieRewardManager.getCurrentActivity()
            if (activity != null) {
                val unitId = unityPlacementId
                if (unitId != null && !unitId.isBlank()) {
                    super.onShow()
                    // The new view is not stored here and becomes bannerView only through
                    // onBannerLoaded.
                    val newBannerView = BannerView(activity, unitId, UnityBannerSize(320, 50))
                    newBannerView.setListener(bannerListener)
                    newBannerView.load()
                }
            }
        }
    }

    override fun createAdView(): View? {
        // Returns null until a banner has loaded.
        return bannerView
    }

    override fun initialize() {
        AdLog.logger.debug("adfurikun", "$logTag: init")
        val appContext = MovieRewardManager.appContext
        // Without an app context, initialization does nothing and reports no error.
        if (appContext != null) {
            val gameId = extras?.getString("game_id")
            // Only a null game_id fails here; a blank one is still passed to UnityAds.
            if (gameId != null) {
                unityPlacementId = extras?.getString("placement_id")
                if (unityPlacementId == null || unityPlacementId!!.isBlank()) {
                    val errorMsg = "$logTag: init is failed. placement_id is empty"
                    AdLog.logger.error("adfurikun", errorMsg)
                    notifyError(errorMsg)
                } else {
                    AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.AdnwState.INITIALIZING)
                    PrivacyConfigurator.applyUnityPrivacy(appContext, isTestMode)
                    // UnityAds is initialized only when it reports not being initialized. In that
                    // case the state returns to NOTHING on either initialization callback;
                    // otherwise it returns at once.
                    if (!UnityAds.isInitialized()) {
                        UnityAds.initialize(appContext, gameId, isTestMode, object : IUnityAdsInitializationListener {
                            override fun onInitializationComplete() {
                                AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.AdnwState.NOTHING)
                                AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsInitializationListener.onInitializationComplete")
                            }
                            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                                AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.AdnwState.NOTHING)
                                AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsInitializationListener.onInitializationFailed")
                            }
                        })
                    } else {
                        AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.AdnwState.NOTHING)
                    }
                    // mediationId records the UnityAds SDK version and is set without waiting for
                    // initialization to complete.
                    mediationId = UnityAds.getVersion()
                    AdLog.logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:" + mediationId)
                }
            } else {
                val errorMsg = logTag + ": init is failed. game_id is empty"
                AdLog.logger.error("adfurikun", errorMsg)
                notifyError(errorMsg)
            }
        }
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(extras, AdNetworkType.UNITY_ADS)
    }

    override fun isReady(): Boolean {
        val result = bannerView != null
        AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $result")
        return result
    }

    override fun onPlay2() {
        if (bannerView != null) {
            // Only the first play after a load marks playback and sets up tracking; with no banner
            // held, a play failure is reported instead.
            if (!isPlaying()) {
                isPlaying = true
                setupTracker()
            }
        } else {
            notifyPlayFail(AdError2(AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE))
        }
    }

    override fun onShow() {
        loadBanner()
    }

    override fun release() {
        // The view is destroyed before the base release runs.
        bannerView?.destroy()
        super.release()
    }
}
