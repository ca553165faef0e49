/*
 * Wraps an AMoAd interstitial video as a movie reward worker. initialize reads the network key and
 * the "sid" and "tag" extras, then creates the shared video object with a listener. onShow posts a
 * load to the main thread when nothing is loaded yet, and onPlay2 shows the video. The listener
 * turns AMoAd callbacks into the base worker's load result, play start, finish and failure
 * notifications. isVideoState is shared by isReady, onPlay2 and the listener, so a playing ad is
 * never reported as ready. initialize must run first, because onShow and onPlay2 only act on the
 * video it creates.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.os.Bundle
import com.amoad.AMoAdInterstitialVideo

/**
 * Adapter that uses AMoAd directly as the video ad connector.
 */
open class AmoAdVideoAdapter : MovieRewardWorker() {
    /**
     * Stays null if there is no app context, the sid is blank or sharedInstance returns null;
     * every later call through the safe call then does nothing.
     */
    private var video: AMoAdInterstitialVideo? = null
    private var adKey: String? = null
    private var adSid: String? = null

    override fun getAdNetworkKey(): String? = adKey

    override fun getAdNetworkName(): String = "AmoAd"

    override fun initialize() {
        adKey = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "${getLogTag()}: init")
        val context = AppEnvironment.getAppContext() ?: return
        // A literal "null" string in the extras is treated the same as having no tag.
        val tag = extras?.getString("tag")?.takeIf { it != "null" }

        adSid = extras?.getString("sid")
        // A blank sid fails init before the state is marked INITIALIZING, so the stored init state
        // is not touched on this path.
        if (adSid.isNullOrBlank()) {
            val message = "${getLogTag()}: init is failed. sid is empty"
            AdLog.logger.debug("adfurikun", message)
            notifyInitFail(message)
            return
        }
        MovieRewardPrefs.setAdNetworkInitState(appId, getAdNetworkKey(), MovieRewardPrefs.InitState.INITIALIZING)

        PrivacyConfigurator.setAmoAdLoggingEnabled(isTestModeEnabled())
        createVideo(context, adSid!!, tag)

        setMediationId("5.2.26")
        AdLog.logger.debug("adfurikun", "${getLogTag()}: >>>>>> sdk_version:$mediationKey")
        MovieRewardPrefs.setAdNetworkInitState(appId, getAdNetworkKey(), MovieRewardPrefs.InitState.NOTHING)
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(extras, AdNetworkConstants.AdNetworks.AMOAD)
    }

    override fun isReady(): Boolean {
        // A video that is loaded but currently being shown still counts as not ready.
        val ready = video?.isLoaded == true && !isVideoState
        AdLog.logger.debug("adfurikun", "${getLogTag()}: try isPrepared: $ready")
        return ready
    }

    override fun onPlay2() {
        super.onPlay2()

        val context = AppEnvironment.getAppContext() ?: return
        // Set before show() so isReady turns false at once; the finish, close and show-failure
        // callbacks clear it.
        isVideoState = true
        video?.show(context)
    }

    override fun onShow() {
        if (initializing) {
            AdLog.logger.verbose("adfurikun", "${getLogTag()} : preload() already loading. skip")
            return
        }

        // The check runs on the main thread. super.onShow and load both run only when the video
        // exists and is not already loaded, so a loaded ad skips the base call too.
        AppEnvironment.getMainThreadHandler()?.post(Runnable {
            val context = AppEnvironment.getAppContext() ?: return@Runnable
            video?.takeUnless(AMoAdInterstitialVideo::isLoaded)
                ?.also {
                    super@AmoAdVideoAdapter.onShow()
                    it.load(context)
                }
        })
    }

    override fun release() {
        super.release()
        val context = AppEnvironment.getAppContext() ?: return
        video?.dismiss(context)
        video = null
    }

    private fun createVideo(context: Context, sid: String, tag: String?) {
        video = AMoAdInterstitialVideo.sharedInstance(context, sid, tag)?.apply {
            // The ad can be cancelled only when the slot is not the movie format.
            setCancellable(!isMovieFormat())
            setListener(object : AMoAdInterstitialVideo.Listener {
                override fun onAMoAdShowInterstitial(ad: AMoAdInterstitialVideo) {
                    onPlayStart()
                }

                override fun onAMoAdPlayInterstitialVideoStart(ad: AMoAdInterstitialVideo) {
                }

                override fun onAMoAdPlayInterstitialVideoFinish(ad: AMoAdInterstitialVideo) {
                    isVideoState = false
                    onPlayFinish()
                }

                override fun onAMoAdCloseInterstitial(ad: AMoAdInterstitialVideo) {
                    isVideoState = false
                    // Closing reports the finish with false, while a natural finish uses
                    // onPlayFinish's default argument.
                    onPlayFinish(false)
                }

                override fun onAMoAdShowFailedInterstitial(ad: AMoAdInterstitialVideo) {
                    isVideoState = false
                    notifyPlayFail(AdError2(AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE))
                }

                override fun onAMoAdLoadedInterstitial(ad: AMoAdInterstitialVideo) {
                    postLoadResult()
                }

                override fun onAMoAdLoadFailedInterstitial(ad: AMoAdInterstitialVideo) {
                    val message = "${getLogTag()}[ AmoAd ] preload() error. code: 999"
                    AdLog.logger.debug("adfurikun", message)
                    // Load failures post a plain AdError carrying this network's key; AMoAd gives
                    // no code, so the logged 999 is fixed.
                    postResult(AdError(getAdNetworkKey()))
                }
            })
        }
    }
}
