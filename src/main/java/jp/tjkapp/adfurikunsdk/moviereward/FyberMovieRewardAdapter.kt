/*
 * Drives a Fyber (Inneractive) full-screen video ad through the BaseAdWorker lifecycle. initialize
 * reads app_id and placement_id, initializes the SDK and records its version. onShow then builds a
 * fresh ad spot, holding a full-screen unit controller with a video content controller, and
 * requests an ad; the result arrives on the request listener and becomes a postInfo call, a retry
 * or an error. play attaches the events, reward and video listeners to the selected unit
 * controller and shows it on the current activity. Listeners are created lazily and cached until
 * releaseAd destroys both controllers and clears them.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.fyber.inneractive.sdk.external.VideoContentListener

internal open class FyberMovieRewardAdapter : BaseAdWorker() {
    private var unitId: String? = null

    /**
     * Set by initialize only when both ids are present, and sent by onShow in every ad request.
     */
    private var placementId:String? = null
    /**
     * The current ad spot. It is replaced on every onShow, and its readiness backs isReady.
     */
    private var contentController: InneractiveAdSpot? = null
    /**
     * The video content controller attached to the spot's unit controller; play gives it the video
     * listener.
     */
    private var fyberContentController: InneractiveFullscreenVideoContentController? = null
    private var requestListener: InneractiveAdSpot.RequestListener? = null
    private var eventsListener: InneractiveFullscreenAdEventsListener? = null
    private var videoListener: VideoContentListener? = null
    private var rewardedListener: InneractiveFullScreenAdRewardedListener? = null

    /**
     * Maps full-screen events onto the worker: dismissal finishes playback, an impression starts
     * it, leaving for an external app clears isPlaying, and an error state fails playback.
     */
    private fun getEventsListener(): InneractiveFullscreenAdEventsListener {
        if (null == eventsListener) {
            eventsListener = object : InneractiveFullscreenAdEventsListener {
                override fun onAdDismissed(adSpot: InneractiveAdSpot?) {
                    this@FyberMovieRewardAdapter.onPlayFinish()
                }

                override fun onAdImpression(adSpot: InneractiveAdSpot?) {
                    this@FyberMovieRewardAdapter.onPlayStart()
                }

                override fun onAdClicked(adSpot: InneractiveAdSpot?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: InneractiveFullscreenAdEventsListener.onAdClicked")
                }

                override fun onAdWillCloseInternalBrowser(adSpot: InneractiveAdSpot?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: InneractiveFullscreenAdEventsListener.onAdWillCloseInternalBrowser")
                }

                override fun onAdWillOpenExternalApp(adSpot: InneractiveAdSpot?) {
                    this@FyberMovieRewardAdapter.isPlaying = false
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: InneractiveFullscreenAdEventsListener.onAdWillOpenExternalApp")
                }

                override fun onAdEnteredErrorState(adSpot: InneractiveAdSpot?, error: InneractiveUnitController.AdDisplayError?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: InneractiveFullscreenAdEventsListener.onAdEnteredErrorState")
                    this@FyberMovieRewardAdapter.onPlayFailed()
                }
            }
        }
        return eventsListener as InneractiveFullscreenAdEventsListener
    }

    /**
     * Shared by every spot created in onShow until releaseAd clears it.
     */
    private fun getRequestListener(): InneractiveAdSpot.RequestListener {
        if (null == requestListener) {
            requestListener = object : InneractiveAdSpot.RequestListener {
                override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
                    // Success posts NativeAdData keyed by getSdkVersionKey() and the stored
                    // placement id; the spot itself is not inspected.
                    val ad = NativeAdData(this@FyberMovieRewardAdapter,
                            getSdkVersionKey(), placementId)
                    this@FyberMovieRewardAdapter.postInfo(ad)
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: InneractiveAdSpot.RequestListener.onInneractiveSuccessfulAdRequest")
                }

                override fun onInneractiveFailedAdRequest(spot: InneractiveAdSpot?, error: InneractiveErrorCode?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: InneractiveAdSpot.RequestListener.onInneractiveFailedAdRequest[${error?.name}]")
                    // Only a connection error or a connection timeout is retried, and only while
                    // adRetry is above 0. For example, any other code, or a timeout when adRetry
                    // is 0, goes to the error branch.
                    if (((InneractiveErrorCode.CONNECTION_ERROR == error) ||
                            (InneractiveErrorCode.CONNECTION_TIMEOUT == error)) &&
                            (0 < adRetry)) {
                        this@FyberMovieRewardAdapter.retry(this@FyberMovieRewardAdapter)
                    } else {
                        // The error code name becomes the message; a null error yields a null
                        // message.
                        val msg = error?.name
                        this@FyberMovieRewardAdapter.notifyError(this@FyberMovieRewardAdapter, errorMessage = msg)
                        this@FyberMovieRewardAdapter.postResult(AdNetworkError(getUnitId(), reason = msg))
                    }
                }
            }
        }
        return requestListener as InneractiveAdSpot.RequestListener
    }

    /**
     * Built once around this worker and reused; play attaches it only when isRewardReady() holds.
     */
    private fun getRewardedListener(): InneractiveFullScreenAdRewardedListener {
        if (null == rewardedListener) {
            rewardedListener = FyberRewardedAdapter(this)
        }
        return rewardedListener as InneractiveFullScreenAdRewardedListener
    }

    private fun getVideoListener(): VideoContentListener {
        if (null == videoListener) {
            videoListener = object : VideoContentListener {
                override fun onProgress(totalDurationInMsec: Int, positionInMsec: Int) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: VideoContentListener.onProgress")
                }

                // Completion of the video marks the ad as played and reports a finished play.
                override fun onCompleted() {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: VideoContentListener.onCompleted")
                    this@FyberMovieRewardAdapter.isPlayed = true
                    this@FyberMovieRewardAdapter.notifyPlayFinish(true)
                }

                override fun onPlayerError() {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: VideoContentListener.onPlayerError")
                }
            }
        }
        return videoListener as VideoContentListener
    }

    /**
     * The video content controller is destroyed before the spot that holds it. The listeners are
     * dropped so the next getter call builds fresh ones.
     */
    private fun releaseAd() {
        fyberContentController?.destroy()
        fyberContentController = null

        contentController?.destroy()
        contentController = null

        requestListener = null
        eventsListener = null
        videoListener = null
        rewardedListener = null
    }

    override fun getUnitId(): String? {
        return unitId
    }

    override fun getNetworkName() = "Fyber"

    override fun initialize() {
        AdLog.logger.debug("adfurikun", "${getLogPrefix()}: fyber init")
        // Without an application context, initialization is skipped silently and placementId stays
        // null.
        val appContext = MovieRewardManager.appContext
        if (null != appContext) {
            val appId = getAppInfo()?.getString("app_id")
            val placementId = getAppInfo()?.getString("placement_id")
            // A missing or blank id only logs; the SDK is not initialized and no state is stored.
            if (appId.isNullOrBlank() || placementId.isNullOrBlank()) {
                val msg = "${getLogPrefix()}: init is failed. app_id or spot_id is empty"
                AdLog.logger.debug("adfurikun", msg)
                logMessage(msg)
            } else {
                AdInfoStore.setAdnwState(getSdkVersionKey(), getUnitId(), AdInfoStore.LogFileKind.INITIALIZING)

                this.placementId = placementId
                // Privacy settings are applied before InneractiveAdManager.initialize, so the SDK
                // starts with them; FyberInitAdapter receives the init result.
                PrivacyConfigurator.applyFyberPrivacy()
                InneractiveAdManager.initialize(appContext, appId, FyberInitAdapter(this))
                // Read after initialize, so the recorded version is that of the SDK just started.
                sdkVersion = InneractiveAdManager.getVersion()
                AdLog.logger.debug("adfurikun", "${getLogPrefix()}: >>>>>> sdk_version:$sdkVersion")

                AdInfoStore.setAdnwState(getSdkVersionKey(), getUnitId(), AdInfoStore.LogFileKind.NOTHING)
            }
        }
    }

    override fun isSupported(extra: Bundle?): Boolean {
        val prefkey = AdNetworks.AdNetwork.FYBER
        return PrivacyConfigurator.isSupported(extra, prefkey)
    }

    override fun isReady(): Boolean {
        // A missing spot counts as not ready.
        val isPrepared = contentController?.isReady ?: false
        AdLog.logger.debug("adfurikun","${getLogPrefix()}: try isPrepared: $isPrepared")
        return isPrepared
    }

    override fun play() {
        // super.play runs first, even when no activity is current and nothing is shown.
        super.play()

        val activity = MovieRewardManager.getCurrentActivity() ?: return

        // Only a full-screen unit controller can show the ad; any other controller, or none, means
        // play does nothing after super.play.
        val adController = contentController?.selectedUnitController
        val unitController: InneractiveFullscreenUnitController? =
            if (adController is InneractiveFullscreenUnitController) {
                adController
            } else {
                null
            }
        if (null != unitController) {
            unitController.setEventsListener(getEventsListener())
            if (isRewardReady()) {
                unitController.setRewardedListener(getRewardedListener())
            }
            // Video completion is reported through the content controller created in onShow.
            fyberContentController?.setEventsListener(getVideoListener())
            unitController.show(activity)
            // isPlayed is set as soon as show is called, before any completion callback arrives.
            isPlayed = true
        }
    }

    override fun onShow() {
        // A load already in progress is not restarted, so the existing spot and controllers are
        // kept.
        if (isPendingLoad) {
            AdLog.logger.info("adfurikun", "${getLogPrefix()} : preload() already loading. skip")
            return
        }
        // The previous controllers are destroyed before new ones replace them, the content
        // controller first.
        fyberContentController?.destroy()
        contentController?.destroy()
        contentController = InneractiveAdSpotManager.get().createSpot()
        val unitController = InneractiveFullscreenUnitController()
        fyberContentController = InneractiveFullscreenVideoContentController().also {
            unitController.addContentController(it)
        }
        // super.onShow runs only once a spot exists, just before the request is sent.
        contentController?.let { spot ->
            super.onShow()

            spot.addUnitController(unitController)
            val request = InneractiveAdRequest(placementId)
            spot.setRequestListener(getRequestListener())
            spot.requestAd(request)
        }
    }

    /**
     * Base cleanup runs first, then the SDK objects and listeners are released.
     */
    override fun release() {
        super.release()
        releaseAd()
    }
}
