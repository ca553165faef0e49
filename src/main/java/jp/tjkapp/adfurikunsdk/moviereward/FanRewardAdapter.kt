/*
 * Wraps the com.facebook.ads SDK as a MovieRewardWorker that loads and shows either a rewarded
 * video or an interstitial, with isMovieFormat() choosing which path each method takes. initialize
 * must run first, because it stores the placement id that every later step checks. onShow builds
 * and loads a fresh ad object, and the matching listener's onAdLoaded keeps it only if its
 * placement id matches; after that isReady can report true and onPlay2 shows it. The two listeners
 * are built once and cached, and they turn SDK callbacks into the worker's load, play, close and
 * error notifications; release destroys whichever ads are held.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.S2SRewardedVideoAdListener

internal open class FanRewardAdapter : MovieRewardWorker() {
    /**
     * Read from adRequest on each access, so it is null whenever adRequest is null.
     */
    override val adNetworkKey: String? get() = adRequest?.adNetworkKey
    override fun getAdNetworkName(): String {
        return "Fan"
    }

    /**
     * Set only when onAdLoaded accepts a matching ad; isReady, onPlay2 and release all act on this
     * reference.
     */
    private var rewardedVideoAd: RewardedVideoAd? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Cache behind rewardAdListener, so every rewarded load registers the same listener object.
     */
    private var adListener: S2SRewardedVideoAdListener? = null

    /**
     * Returns null when MovieRewardManager has no app context, and onShow then starts no load.
     */
    private fun createRewardedVideoAd(placementId: String?): RewardedVideoAd? {
        val appContext = MovieRewardManager.appContext
        return appContext?.let {
            RewardedVideoAd(it, placementId)
        }
    }

    private fun createInterstitialAd(placementId: String?): InterstitialAd? {
        val appContext = MovieRewardManager.appContext
        return appContext?.let {
            InterstitialAd(it, placementId)
        }
    }

    /**
     * Builds the rewarded listener on first access and caches it in adListener; later accesses
     * return the cached object.
     */
    private val rewardAdListener: S2SRewardedVideoAdListener?
        get() {
            return adListener ?: object : S2SRewardedVideoAdListener {
                override fun onRewardedVideoCompleted() {
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onRewardedVideoCompleted")
                    // Finish is reported only while isPlaying() is false, and isPlaying is set
                    // afterwards so a repeated completion callback does not report again.
                    if (!isPlaying()) {
                        notifyFinishPlaying()
                        isPlaying = true
                    }
                }

                override fun onLoggingImpression(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onLoggingImpression")
                    // Start is reported on impression unless playback is already marked; this
                    // listener does not set isPlaying here, so the completion callback still sees
                    // it as false.
                    if (!isPlaying()) notifyStartPlaying()
                }

                override fun onRewardedVideoClosed() {
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onRewardedVideoClosed")
                    notifyClose()
                    notifyWorkerEvent()
                }

                // Server-to-server reward results are only logged and change no worker state.
                override fun onRewardServerSuccess() {
                    AdLog.logger.debug("adfurikun", "$logTag: [Server to Server] Listener.onRewardServerSuccess placementId=" + fanPlacementId)
                }

                override fun onRewardServerFailed() {
                    AdLog.logger.debug("adfurikun", "$logTag: [Server to Server] Listener.onRewardServerFailed placementId=" + fanPlacementId)
                }

                override fun onError(ad: Ad?, adError: AdError?) {
                    // A missing error object is reported as code 0 with an empty message.
                    val code = adError?.getErrorCode() ?: 0
                    val message = adError?.getErrorMessage() ?: ""
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onError errorCode=$code, errorMessage=$message")
                    isClicked = false
                    // The video state decides which failure is reported. During playback it is a
                    // play failure plus a worker event; otherwise it is a load failure, and the
                    // failed ad is destroyed before the network error is raised.
                    if (isVideoState()) {
                        sendPlayFail(code, message)
                        notifyWorkerEvent()
                    } else {
                        sendLoadFail(adNetworkKey, code, message, true)
                        ad?.destroy()
                        notifyAdNetworkError(AdResult2(adNetworkKey, code, message))
                    }
                }

                override fun onAdLoaded(ad: Ad?) {
                    isClicked = false
                    if (ad != null) {
                        val id = fanPlacementId
                        // The ad is accepted only when a placement id is set and equals the ad's
                        // own. A callback for any other placement raises a network error instead
                        // of replacing the held ad.
                        if (id != null && !id.isBlank() && ad.getPlacementId() == fanPlacementId) {
                            // The previous ad is destroyed only when it is a different object, so
                            // a repeated load callback for the same ad does not destroy the one
                            // being stored.
                            if (rewardedVideoAd !== ad) rewardedVideoAd?.destroy()
                            rewardedVideoAd = ad as RewardedVideoAd
                            notifyLoaded()
                        } else {
                            AdLog.logger.error("adfurikun", "$logTag: Listener.onAdLoaded placementId unmatched")
                            notifyAdNetworkError(AdResult2(adNetworkKey))
                        }
                    }
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onAdLoaded placementId=" + fanPlacementId)
                }

                override fun onAdClicked(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onAdClicked placementId=" + fanPlacementId)
                }
            }.also {
                adListener = it
            }
        }

    private var interstitialMovieListener: InterstitialAdListener? = null
    /**
     * Uses the same build-once-and-cache pattern as rewardAdListener, for interstitial loads.
     */
    private val interstitialMovie: InterstitialAdListener?
        get() {
            return interstitialMovieListener ?: object : InterstitialAdListener {
                override fun onAdLoaded(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onAdLoaded")
                    if (ad != null) {
                        val id = fanPlacementId
                        if (id != null && !id.isBlank() && ad.getPlacementId() == fanPlacementId) {
                            if (interstitialAd !== ad) interstitialAd?.destroy()
                            interstitialAd = ad as InterstitialAd
                            notifyLoaded()
                        } else {
                            AdLog.logger.error("adfurikun", "$logTag: Listener.onAdLoaded placementId unmatched")
                            // Unlike the rewarded listener, a placement mismatch here reports a
                            // fixed message with no error code.
                            notifyAdNetworkError(AdResult2(adNetworkKey, null, "onAdLoaded null ad"))
                        }
                    }
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onAdLoaded placementId=" + fanPlacementId)
                }

                override fun onError(ad: Ad?, adError: AdError?) {
                    val errorCd = adError?.getErrorCode() ?: 0
                    val errorMsg = adError?.getErrorMessage() ?: ""
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onError errorCode=$errorCd, errorMessage=$errorMsg")
                    isClicked = false
                    // Same split as the rewarded onError. A load failure here, however, does not
                    // destroy the ad and passes neither code nor message into the network error.
                    if (isVideoState()) {
                        sendPlayFail(errorCd, errorMsg)
                        notifyWorkerEvent()
                    } else {
                        sendLoadFail(adNetworkKey, errorCd, errorMsg, true)
                        notifyAdNetworkError(AdResult2(adNetworkKey))
                    }
                }

                override fun onAdClicked(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onAdClicked placementId=" + fanPlacementId)
                }

                override fun onLoggingImpression(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onLoggingImpression")
                    // Unlike the rewarded listener, the impression both reports start and marks
                    // playback, so later impressions report nothing.
                    if (!isPlaying()) {
                        notifyStartPlaying()
                        isPlaying = true
                    }
                }

                override fun onInterstitialDisplayed(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onInterstitialDisplayed")
                }

                override fun onInterstitialDismissed(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "$logTag: Listener.onInterstitialDismissed")
                    // Dismissal is the only place the interstitial reports finish, followed by
                    // close and the worker event.
                    notifyFinishPlaying()
                    notifyClose()
                    notifyWorkerEvent()
                }
            }.also {
                interstitialMovieListener = it
            }
        }

    /**
     * Set by initialize from extras. When it is null or blank, onShow loads nothing and every
     * onAdLoaded is treated as a mismatch.
     */
    private var fanPlacementId: String? = null

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(extras, AdNetworkType.FAN)
    }

    override fun initialize() {
        // Without a current activity, initialization stops before reading extras and leaves
        // fanPlacementId unchanged.
        if (MovieRewardManager.getCurrentActivity() == null) return

        fanPlacementId = extras?.getString("placement_id")
        // A missing or blank placement_id is logged and reported through logMessage, and the
        // method returns without touching the network state.
        if (fanPlacementId == null || fanPlacementId!!.isBlank()) {
            val errorMsg = "$logTag: init is failed. placement_id is empty"
            AdLog.logger.error("adfurikun", errorMsg)
            logMessage(errorMsg)
            return
        }
        // The state is set to INITIALIZING and returned to NOTHING within this same call.
        AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.AdnwState.INITIALIZING)
        AdSettings.setVideoAutoplay(true)
        AdSettings.setVideoAutoplayOnMobile(true)

        // Test mode needs both a test flag and a device id; with no id the SDK test settings are
        // left unchanged.
        if (MovieRewardManager.isTestModeEnabled() || isTestMode) {
            val id = TestDeviceIdHelper.getDeviceId()
            if (id != null) {
                AdSettings.setTestMode(true)
                AdSettings.addTestDevice(id)
                AdLog.logger.debug("adfurikun", "$logTag Test Mode:[" + true + "] DeviceId:[" + id + "]")
                AdSettings.setTestAdType(AdSettings.TestAdType.VIDEO_HD_16_9_46S_APP_INSTALL)
            }
        }
        AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.AdnwState.NOTHING)
    }

    override fun isReady(): Boolean {
        val result = if (isMovieFormat()) {
            // Ready only when the held ad is loaded and not invalidated, and no video is already
            // in progress.
            rewardedVideoAd != null && rewardedVideoAd!!.isAdLoaded() && !rewardedVideoAd!!.isAdInvalidated() && !isVideoState()
        } else {
            interstitialAd != null && interstitialAd!!.isAdLoaded() && !interstitialAd!!.isAdInvalidated() && !isVideoState()
        }
        AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $result")
        return result
    }

    override fun onPlay2() {
        super.onPlay2()
        // isVideo is set before show is called, and nothing is shown when no ad of the current
        // format is held.
        isVideo = true
        if (isMovieFormat()) {
            if (rewardedVideoAd != null) rewardedVideoAd!!.show()
        } else {
            if (interstitialAd != null) interstitialAd!!.show()
        }
    }

    override fun onShow() {
        // While a click state is set, no load is started.
        if (isClickedState()) {
            AdLog.logger.verbose("adfurikun", "$logTag : " + "preload() already loading. skip")
            return
        }

        // A play state is reset when a reward fired but was never notified and the player's active
        // network key differs from the current activity name; isVideo is then cleared as well.
        if (isVideoState()) {
            if (player?.isRewardFired() == true && player?.isNotified() == false && player?.getActiveNetworkKey() != MovieRewardManager.currentActivityName) {
                MovieRewardManager.resetPlayState()
                isVideo = false
            }
        }

        val id = fanPlacementId
        if (id != null && !id.isBlank()) {
            if (isMovieFormat()) {
                // A new ad object is created unless a loaded ad is held. It is stored only when
                // onAdLoaded accepts it.
                if (rewardedVideoAd?.isAdLoaded() == true && rewardedVideoAd?.isAdInvalidated() == false) return
                val ad = createRewardedVideoAd(id)
                if (ad != null && !ad.isAdLoaded()) {
                    // super.onShow() runs only when a load is actually started, right before
                    // loadAd.
                    super.onShow()
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(rewardAdListener).build())
                }
            } else {
                if (interstitialAd?.isAdLoaded() == true && interstitialAd?.isAdInvalidated() == false) return
                val ad = createInterstitialAd(id)
                if (ad != null && !ad.isAdLoaded()) {
                    super.onShow()
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(interstitialMovie).build())
                }
            }
        }
    }

    override fun release() {
        // Both ads are destroyed whatever the format, and the references are cleared, so isReady
        // stays false until a new load is accepted.
        if (rewardedVideoAd != null) rewardedVideoAd!!.destroy()
        if (interstitialAd != null) interstitialAd!!.destroy()
        rewardedVideoAd = null
        interstitialAd = null
    }
}
