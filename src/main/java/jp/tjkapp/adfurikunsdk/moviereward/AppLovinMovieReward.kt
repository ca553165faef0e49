/*
 * Adapts AppLovin full-screen ads to the MovieRewardWorker lifecycle. initialize builds either an
 * interstitial dialog or an incentivized interstitial, depending on the format, and onShow and
 * loadAd request an ad from it. The load listener stores the received ad in loadedAd and reports
 * that the worker is prepared. onPlay2 then shows that ad through whichever object was built, and
 * the display, playback and click listeners report start, finish and close back through the
 * worker's notify methods. While isVideoState is set, loads are skipped and isReady is false; each
 * listener is created once and reused for every load and show.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings

open class AppLovinMovieReward : MovieRewardWorker() {

    private var networkKey: String? = null
    private var appLovinSdk: AppLovinSdk? = null
    private var interstitialDialog: AppLovinInterstitialAdDialog? = null
    private var incentivizedInterstitial: AppLovinIncentivizedInterstitial? = null
    /**
     * Holds the ad from the last successful load. isReady and onPlay2 both need it to be non-null,
     * and release clears it.
     */
    private var loadedAd: AppLovinAd? = null
    /**
     * Optional zone taken from the extras. When it is null, the incentivized interstitial is
     * created without a zone and interstitial loads request the INTERSTITIAL size instead of a
     * zone.
     */
    private var zoneId: String? = null

    /**
     * Each listener field is filled on first use by its matching get...Listener method, so every
     * SDK registration gets the same instance.
     */
    private var loadListener: AppLovinAdLoadListener? = null
    private var rewardListener: AppLovinAdRewardListener? = null
    private var playbackListener: AppLovinAdVideoPlaybackListener? = null
    private var clickListener: AppLovinAdClickListener? = null
    private var displayListener: AppLovinAdDisplayListener? = null

    companion object {
        private const val ADNW_NAME = "AppLovin"

        /**
         * Only logs the click; the clicked ad argument is not used.
         */
        private fun logAdClicked(self: AppLovinMovieReward, appLovinAd: com.applovin.sdk.AppLovinAd?) {
            AdLog.logger.debug("adfurikun", "${self.getLogTag()}: clickListener.adClicked" )
        }

        /**
         * Called from adHidden when the controller's primaryType is 1, so the next ad is requested
         * as soon as one closes.
         */
        fun preloadAfterHide(self: AppLovinMovieReward) {
            self.loadAd()
        }

        /**
         * Used by the load listener to store the received ad in the private loadedAd field.
         */
        fun setLoadedAd(self: AppLovinMovieReward, ad: com.applovin.sdk.AppLovinAd?) {
            self.loadedAd = ad
        }
    }

    override fun getAdNetworkKey(): String? {
        return networkKey
    }

    override fun getAdNetworkName(): String? {
        return ADNW_NAME
    }

    /**
     * Support depends only on whether the extras hold the credentials that PrivacyConfigurator
     * requires for APPLOVIN.
     */
    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(extras, AdNetworkType.APPLOVIN)
    }

    /**
     * Sets up the SDK and the format-specific ad object. It has to run before loadAd, which does
     * nothing while those objects are null.
     */
    override fun initialize() {
        networkKey = adRequest?.adNetworkKey
        val logTag = getLogTag()

        AdLog.logger.debug("adfurikun","${logTag}: init")

        // Without an application context nothing below runs, so no SDK or ad object exists and the
        // adnetwork state is left at INITIALIZING.
        val context = MovieRewardManager.appContext ?: return

        // A present zone_id is logged and kept. A missing one is logged and also passed to
        // logMessage, which leaves zoneId null.
        zoneId = extras?.getString("zone_id")?.also { id ->
            AdLog.logger.warning("adfurikun","${logTag}: zone_id:$id")
        } ?: run {
            "${logTag}: no zone_id".also { message ->
                AdLog.logger.warning("adfurikun", message)
                logMessage(message)
            }
            null
        }

        // The state is INITIALIZING during setup and is set to NOTHING at the end of the method.
        AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.INITIALIZING)

        appLovinSdk = AppLovinSdk.getInstance("YOUR_APPLOVIN_SDK_KEY", AppLovinSdkSettings(context), context)
        // Privacy settings and the user identifier are applied to the SDK before any ad object is
        // created from it.
        appLovinSdk?.let { sdk ->
            PrivacyConfigurator.applyAppLovinPrivacy(context, sdk, isTestMode)
            sdk.setUserIdentifier(userId)

            // The interstitial format gets a dialog with its click, display and playback listeners
            // attached now; its load listener is attached only at play time. Other formats get an
            // incentivized interstitial, and its listeners are passed to show instead.
            if (isInterstitialFormat) {
                interstitialDialog = AppLovinInterstitialAd.create(sdk, context)
                interstitialDialog?.apply {
                    setAdClickListener(getClickListener())
                    setAdDisplayListener(getDisplayListener())
                    setAdVideoPlaybackListener(getPlaybackListener())
                }
            } else {
                // With a zone id the incentivized ad is bound to that zone; otherwise it is
                // created from the SDK alone.
                incentivizedInterstitial = zoneId?.let {
                    AppLovinIncentivizedInterstitial.create(it, sdk)
                } ?: run {
                    AppLovinIncentivizedInterstitial.create(sdk)
                }
            }

            // The AppLovin SDK version string is recorded as mediationId.
            mediationId = AppLovinSdk.VERSION
            AdLog.logger.debug("adfurikun","${logTag}: >>>>>> sdk_version:$mediationKey")
        }

        checkPackageName(extras?.getString("package_name"))

        AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.NOTHING)
    }

    /**
     * Ready only when no video is showing, an ad has been loaded and the object for the current
     * format exists. For example, an interstitial format with a loaded ad but a null dialog
     * returns false.
     */
    override fun isReady(): Boolean {
        val prepared = !isVideoState && loadedAd != null && (
                (isInterstitialFormat && interstitialDialog != null)
                        || (isMovieFormat && incentivizedInterstitial != null)
        )

        AdLog.logger.debug("adfurikun","${getLogTag()}: try isPrepared: $prepared")

        return prepared
    }

    /**
     * Shows the loaded ad and returns early on success. If the ad object or the loaded ad is null,
     * it builds a message saying which one was null and logs it as an error.
     */
    override fun onPlay2() {
        super.onPlay2()

        packageName = null
        // With no loaded ad, the template produces the text "null" here.
        packageName = "${loadedAd?.getAdIdNumber()}"

        val log = StringBuilder()
        if (isInterstitialFormat) {
            // isVideoState is set before showing, so loadAd and isReady treat the worker as busy
            // during playback.
            val result = interstitialDialog?.let { dialog ->
                loadedAd?.let { ad ->
                    isVideoState = true

                    applyMuteSetting()

                    // The dialog receives its load listener only here, after its other listeners
                    // were set in initialize.
                    dialog.setAdLoadListener(getLoadListener())
                    dialog.showAndRender(ad)

                    true
                }
            } ?: false

            if (result) return

            log.append(getLogTag())
                .append(": play failed mLoadedAd=")
                .append(if (loadedAd == null) "null" else "not-null")
                .append(", mInterstitialAd=")
                .append(if (interstitialDialog == null) "null" else "not-null")
        } else {
            // Incentivized ads need a context to show. Without one the method returns without
            // logging anything.
            val context = MovieRewardManager.appContext ?: return

            val result = incentivizedInterstitial?.let { reward ->
                loadedAd?.let { ad ->
                    isVideoState = true

                    applyMuteSetting()

                    // For this format all four listeners are passed on every show call.
                    reward.show(ad, context, getRewardListener(), getPlaybackListener(), getDisplayListener(), getClickListener())
                    true
                }
            } ?: false

            if (result) return

            log.append(getLogTag())
                .append(": play failed mLoadedAd=")
                .append(if (loadedAd == null) "null" else "not-null")
                .append(", mRewardAd=")
                .append(if (incentivizedInterstitial == null) "null" else "not-null")
        }

        AdLog.logger.error("adfurikun", log.toString())
    }

    /**
     * Starts a load unless isClickedState is set, in which case it logs that a load is already
     * under way and skips it.
     */
    override fun onShow() {
        if (isClickedState) {
            AdLog.logger.verbose("adfurikun","${getLogTag()} : preload() already loading. skip")
            return
        }

        loadAd()
    }

    /**
     * Does nothing while a video is showing. super.onShow is called only when the format's ad
     * object exists, right before the request is issued.
     */
    private fun loadAd() {
        if (isVideoState) return

        if (isMovieFormat) {
            if (incentivizedInterstitial != null) {
                super.onShow()
                incentivizedInterstitial?.preload(getLoadListener())
            }
        } else if (isInterstitialFormat) {
            if (appLovinSdk != null && interstitialDialog != null) {
                super.onShow()
                // A zone id selects a zone-specific load; otherwise a generic INTERSTITIAL-sized
                // ad is requested. Either result arrives in the load listener.
                zoneId?.let {
                    appLovinSdk?.adService?.loadNextAdForZoneId(it, getLoadListener())
                } ?: appLovinSdk?.adService?.loadNextAd(AppLovinAdSize.INTERSTITIAL, getLoadListener())
            }
        }
    }

    /**
     * Drops the ad objects and the loaded ad, so isReady returns false and loadAd does nothing
     * until initialize runs again. appLovinSdk and the listeners are kept.
     */
    override fun release() {
        super.release()
        interstitialDialog = null
        incentivizedInterstitial = null
        loadedAd = null
        zoneId = null
    }

    private fun getLoadListener(): AppLovinAdLoadListener {
        if (loadListener == null) {
            loadListener = object : AppLovinAdLoadListener {
                override fun adReceived(ad: AppLovinAd) {
                    AdLog.logger.debug("adfurikun", "${getLogTag()}: preload.adReceived ")
                    // The ad is stored before notifying, so isReady already sees it when the
                    // success is handled.
                    setLoadedAd(this@AppLovinMovieReward, ad)
                    notifyPrepareSuccess()
                }

                // On failure isClicked is reset and the error code goes to notifyLoadError.
                // loadedAd keeps whatever it held before.
                override fun failedToReceiveAd(errorCode: Int) {
                    AdLog.logger.debug("adfurikun", "${getLogTag()}: preload.failedToReceiveAd errorCode: $errorCode")
                    isClicked = false
                    notifyLoadError(adNetworkKey, errorCode, null, true)
                }
            }
        }
        return loadListener!!
    }

    /**
     * All reward callbacks only log; nothing is forwarded from them.
     */
    private fun getRewardListener(): AppLovinAdRewardListener {
        if (rewardListener == null) {
            rewardListener = object : AppLovinAdRewardListener {
                override fun validationRequestFailed(ad: AppLovinAd?, errorCode: Int) {
                    AdLog.logger.verbose("adfurikun", "${getLogTag()}: rewardListener.validationRequestFailed")
                }

                override fun userRewardRejected(ad: AppLovinAd?, properties: Map<String, String>?) {
                    AdLog.logger.verbose("adfurikun", "${getLogTag()}: rewardListener.userRewardRejected")
                }

                override fun userRewardVerified(ad: AppLovinAd?, properties: Map<String, String>?) {
                    AdLog.logger.verbose("adfurikun", "${getLogTag()}: rewardListener.userRewardVerified")
                }

                override fun userOverQuota(ad: AppLovinAd?, properties: Map<String, String>?) {
                    AdLog.logger.verbose("adfurikun", "${getLogTag()}: rewardListener.userOverQuota")
                }
            }
        }
        return rewardListener!!
    }

    private fun getPlaybackListener(): AppLovinAdVideoPlaybackListener {
        if (playbackListener == null) {
            playbackListener = object : AppLovinAdVideoPlaybackListener {
                override fun videoPlaybackBegan(ad: AppLovinAd) {
                    AdLog.logger.debug("adfurikun", "${getLogTag()}: playbackListener.videoPlaybackBegan")
                }

                // Finish is reported only when the video was fully watched; a partial view sends
                // nothing here.
                override fun videoPlaybackEnded(ad: AppLovinAd, percentViewed: Double, fullyWatched: Boolean) {
                    AdLog.logger.debug("adfurikun", "${getLogTag()}: playbackListener.videoPlaybackEnded isSuccess: $fullyWatched")
                    if (fullyWatched) {
                        notifyFinishPlaying()
                    }
                }
            }
        }
        return playbackListener!!
    }

    private fun getClickListener(): AppLovinAdClickListener {
        if (clickListener == null) {
            clickListener = AppLovinAdClickListener { ad ->
                logAdClicked(this, ad)
            }
        }
        return clickListener!!
    }

    private fun getDisplayListener(): AppLovinAdDisplayListener {
        if (displayListener == null) {
            displayListener = object : AppLovinAdDisplayListener {
                // For both formats, the start of playback is reported from adDisplayed.
                override fun adDisplayed(ad: AppLovinAd) {
                    AdLog.logger.debug("adfurikun", "${this@AppLovinMovieReward.getLogTag()}: displayListener.adDisplayed")
                    notifyStartPlaying()
                }

                // Non-video ads are reported as finished here, then close and worker events are
                // sent for every hidden ad.
                override fun adHidden(ad: AppLovinAd) {
                    AdLog.logger.debug("adfurikun", "${this@AppLovinMovieReward.getLogTag()}: displayListener.adHidden")
                    if (!ad.isVideoAd) {
                        notifyFinishPlaying()
                    }
                    notifyClose()
                    notifyWorkerEvent()

                    // When the controller's primaryType is 1, a new load starts right away. With
                    // no controller nothing is preloaded.
                    controller?.let { controller ->
                        if (1 == controller.primaryType) {
                            preloadAfterHide(this@AppLovinMovieReward)
                        }
                    }
                }
            }
        }
        return displayListener!!
    }

    /**
     * Applies the configured sound state to the SDK settings before a show. ENABLE unmutes,
     * DISABLE mutes, and any other state leaves the current setting unchanged.
     */
    private fun applyMuteSetting() {
        if (appLovinSdk == null) return

        val settings = appLovinSdk?.settings ?: return

        val mute = when (RewardConfig.getSoundState()) {
            MovieRewardManager.ToggleState.ENABLE -> false
            MovieRewardManager.ToggleState.DISABLE -> true
            else -> return
        }

        settings.isMuted = mute
    }
}
