/*
 * Connects the AppLovin banner SDK to the BannerWorker lifecycle. initialize reads zone_id from
 * the extras, gets an SDK instance and builds one AppLovinAdView with four listeners. Each
 * listener is created on first use and cached. onShow reaches showNextAd, which calls loadNextAd
 * on that view and sets the clicked flag to mark a load in progress. The load listener clears the
 * flag and stores loadedAd, which isReady and onPlay2 check. release destroys the view and clears
 * the state, so the next load needs initialize to run again.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings

/**
 * AppLovin バナー広告 adapter.
 *
 * - `zone_id` で AppLovinAdView の配置ゾーンを指定する。
 * - AppLovinAdView は 1 つを使い回し、`loadNextAd()` で次の広告を読み込む。
 */
open class AppLovinBannerAdapter : BannerWorker() {
    /**
     * Copied from adRequest in initialize and returned by getAdNetworkKey. It is the key for the
     * prefs playback state and for every posted info, error and result.
     */
    private var adUnitId: String? = null
    private var adView: AppLovinAdView? = null
    private var sdk: AppLovinSdk? = null
    private var zoneId: String? = null
    private var loadListener: AppLovinAdLoadListener? = null
    private var clickListener: AppLovinAdClickListener? = null
    private var viewEventListener: AppLovinAdViewEventListener? = null
    private var displayListener: AppLovinAdDisplayListener? = null
    /**
     * Set by adReceived and cleared only in release. A failed reload does not reset it, so after
     * one success isReady stays true.
     */
    private var loadedAd: AppLovinAd? = null

    override fun getAdNetworkKey(): String? = adUnitId
    override fun getAdNetworkName(): String = "AppLovin"
    override fun createAdView(): View? = adView

    override fun initialize() {
        adUnitId = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "$logTag: init")
        // Without an app context this returns early. adUnitId is already set, but sdk and adView
        // stay null and the prefs state is never written.
        val appContext = MovieRewardManager.appContext ?: return

        // A missing zone_id is reported through notifyError, but initialization goes on and the
        // view is built with a null zone.
        zoneId = getExtras()?.getString("zone_id").also {
            if (it != null) AdLog.logger.warning("adfurikun", "$logTag: zone_id:$it")
            else {
                val msg = "$logTag: no zone_id"
                AdLog.logger.warning("adfurikun", msg)
                notifyError(msg)
            }
        }

        // The state is INITIALIZING only while the SDK is set up. It is set to NOTHING at the end
        // whether or not an SDK instance was obtained.
        MovieRewardPrefs.setAdnwState(getPlacementId(), getAdNetworkKey(), MovieRewardPrefs.PlaybackState.INITIALIZING)
        val key = "YOUR_APPLOVIN_SDK_KEY"
        // If getInstance yields null, this block is skipped and adView and sdk stay null.
        // showNextAd then only logs that AppLovin is not initialized.
        sdk = AppLovinSdk.getInstance(key, AppLovinSdkSettings(appContext), appContext)?.also { sdk ->
            PrivacyConfigurator.applyAppLovinPrivacy(appContext, sdk, isTestMode)
            sdk.setUserIdentifier(adSourceId)
            val view = AppLovinAdView(sdk, AppLovinAdSize.BANNER, zoneId, appContext)
            view.setAdLoadListener(getLoadListener())
            view.setAdClickListener(getClickListener())
            view.setAdViewEventListener(getViewEventListener())
            view.setAdDisplayListener(getDisplayListener())
            adView = view
            // mediationId holds the SDK version string, as logged below.
            mediationId = AppLovinSdk.VERSION
            AdLog.logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:$mediationId")
        }

        checkPackageName(getExtras()?.getString("package_name"))
        MovieRewardPrefs.setAdnwState(getPlacementId(), getAdNetworkKey(), MovieRewardPrefs.PlaybackState.NOTHING)
    }

    override fun isSupported(extras: Bundle): Boolean =
        PrivacyConfigurator.hasRequiredCredentials(extras, AdNetworkKeys.Network.APPLOVIN)

    /**
     * Readiness depends only on whether any ad has been received. The view's own state is not
     * checked.
     */
    override fun isReady(): Boolean {
        val ready = loadedAd != null
        AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $ready")
        return ready
    }

    /**
     * When an ad is loaded and nothing is playing, only the tracker is set up. Without a loaded
     * ad, PLAYER_ITEM_PLAY_FAILURE is posted instead.
     */
    override fun onPlay2() {
        val ready = loadedAd != null
        if (ready) {
            if (!isPlaying()) {
                isPlaying()
                setupTracker()
            }
        } else {
            postError(AdError2(AdError2.ErrorCode.PLAYER_ITEM_PLAY_FAILURE))
        }
    }

    /**
     * The clicked flag is the in-flight marker. It is set when loadNextAd is issued and cleared by
     * either load callback, so onShow calls during a load are dropped.
     */
    override fun onShow() {
        if (isClickedState()) {
            AdLog.logger.verbose("adfurikun", "$logTag : preload() already loading. skip")
            return
        }
        showNextAd()
    }

    private fun showNextAd() {
        // Nothing is loaded while the worker is in video state.
        if (isVideoState()) return
        val view = adView
        if (view != null) {
            // 1 adView 使い回し。
            super.onShow()
            view.loadNextAd()
            setClicked(true)
            return
        }
        val sdk = sdk
        // The app context is looked up only when an SDK instance exists.
        val ctx = sdk?.let { MovieRewardManager.appContext }
        if (sdk == null || ctx == null) {
            AdLog.logger.verbose("adfurikun", "$logTag : Not yet init applovin")
            return
        }
        // A new view is built only when adView is null and the SDK is still held. It gets the same
        // cached listeners as the first view.
        val view2 = AppLovinAdView(sdk, AppLovinAdSize.BANNER, zoneId, ctx)
        adView = view2
        view2.setAdLoadListener(getLoadListener())
        view2.setAdClickListener(getClickListener())
        view2.setAdViewEventListener(getViewEventListener())
        view2.setAdDisplayListener(getDisplayListener())
        view2.loadNextAd()
        setClicked(true)
    }

    /**
     * A single instance is shared by every view this adapter creates, so results from any view go
     * to the same adapter state.
     */
    private fun getLoadListener(): AppLovinAdLoadListener {
        if (loadListener == null) {
            loadListener = object : AppLovinAdLoadListener {
                override fun adReceived(ad: AppLovinAd) {
                    AdLog.logger.debug("adfurikun", "$logTag: preload.adReceived ")
                    setClicked(false)
                    loadedAd = ad
                    // The ad's id number, as a string, identifies the banner in the posted info,
                    // and the media type is always Image.
                    val info = BannerAdInfo(this@AppLovinBannerAdapter, getAdNetworkKey(), ad.adIdNumber.toString())
                    info.setMediaType(AdNetworkAdapter.AdMediaType.Image.name)
                    postInfo(info)
                }

                override fun failedToReceiveAd(code: Int) {
                    AdLog.logger.debug("adfurikun", "$logTag: preload.failedToReceiveAd")
                    setClicked(false)
                    // A failure posts the raw AppLovin code twice: once as an error code and once
                    // inside an AdResult2.
                    postErrorCode(getAdNetworkKey(), code)
                    postResult(AdResult2(getAdNetworkKey(), code))
                }
            }
        }
        return loadListener!!
    }

    /**
     * The first call creates the listener and stores it; later calls reuse it. Each click is
     * forwarded to notifyClick.
     */
    private fun getClickListener(): AppLovinAdClickListener =
        clickListener ?: AppLovinAdClickListener { ad ->
            AdLog.logger.debug("adfurikun", "$logTag: clickListener.adClicked")
            notifyClick()
        }.also { clickListener = it }

    /**
     * Every view event callback only logs; none changes adapter state.
     */
    private fun getViewEventListener(): AppLovinAdViewEventListener =
        viewEventListener ?: object : AppLovinAdViewEventListener {
            override fun adClosedFullscreen(ad: AppLovinAd?, view: AppLovinAdView?) {
                AdLog.logger.debug("adfurikun", "$logTag: ViewEvent adClosedFullscreen")
            }

            override fun adFailedToDisplay(ad: AppLovinAd?, view: AppLovinAdView?, errorCode: AppLovinAdViewDisplayErrorCode?) {
                AdLog.logger.debug("adfurikun", "$logTag: ViewEvent adFailedToDisplay")
            }

            override fun adLeftApplication(ad: AppLovinAd?, view: AppLovinAdView?) {
                AdLog.logger.debug("adfurikun", "$logTag: ViewEvent adLeftApplication")
            }

            override fun adOpenedFullscreen(ad: AppLovinAd?, view: AppLovinAdView?) {
                AdLog.logger.debug("adfurikun", "$logTag: ViewEvent adOpenedFullscreen")
            }
        }.also { viewEventListener = it }

    private fun getDisplayListener(): AppLovinAdDisplayListener =
        displayListener ?: object : AppLovinAdDisplayListener {
            override fun adDisplayed(ad: AppLovinAd) {
                // The id comes from loadedAd, the last received ad, rather than from the ad
                // argument.
                packageName = loadedAd?.adIdNumber.toString()
                AdLog.logger.debug("adfurikun", "$logTag: displayListener.adDisplayed")
            }

            override fun adHidden(ad: AppLovinAd) {
                AdLog.logger.debug("adfurikun", "$logTag: displayListener.adHidden")
            }
        }.also { displayListener = it }

    /**
     * The listener fields are kept. With sdk cleared, later showNextAd calls only log until
     * initialize runs again.
     */
    override fun release() {
        super.release()
        adView?.destroy()
        adView = null
        loadedAd = null
        zoneId = null
        sdk = null
    }
}
