/*
 * Connects the com.facebook.ads native ad SDK to the NativeAdWorker lifecycle, in one of two
 * shapes chosen by the banner_type extra: a FacebookNativeAdView for type 1 or a
 * MovieRewardNativeBannerAd for type 2. initialize reads the extras and builds the chosen ad with
 * its lazily cached listeners. onShow then loads it on the main thread. The listener's onAdLoaded
 * wraps the loaded native ad and passes it to onLoaded, while errors go to notifyLoadFail.
 * onMeasured and onSizeUpdated resize the ad and register or show it, and release destroys both
 * ads and drops the cached listeners so a later initialize builds fresh ones.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener

import java.util.ArrayList

open class FanAdapter : NativeAdWorker() {

    companion object

    /**
     * Set only when bannerType is 1. Receives the video listener and the media view listener.
     */
    private var fanVideoAd: FacebookNativeAdView? = null
    /**
     * Set only when bannerType is 2. Receives the banner listener.
     */
    private var fanBannerAd: MovieRewardNativeBannerAd? = null
    /**
     * Read from the placement_id extra. A null or blank value stops initialize before any ad is
     * built, and onShow then reports a load failure.
     */
    private var fanPlacementId: String? = null
    private var adUnitId: String? = null
    /**
     * Selects which of the two ad objects is used. 1 means the video ad; any other value makes
     * createAdView and isReady look at the banner ad.
     */
    private var bannerType: Int = 0
    private var fromRoot = false
    /**
     * Passed to registerViews on the video ad and cleared in release.
     */
    private var viewList: ArrayList<View>? = null

    override fun getAdNetworkKey(): String? {
        return adUnitId
    }

    override fun getAdNetworkName(): String {
        return "Fan"
    }

    /**
     * Runs on the main handler and does nothing if there is no current activity at that moment.
     * Only the ad object that exists is affected, because the other is null.
     */
    override fun onMeasured(width: Int, height: Int) {
        MovieRewardManager.CoreInstance.mainHandler?.post {
            MovieRewardManager.CoreInstance.currentActivity?.also {
                fanVideoAd?.resize(width, height)
                fanBannerAd?.setAdSize(it, width, height)
            }
        }
    }

    override fun createAdView(): View? {
        // Any bannerType other than 1 returns the banner container, which is null when no banner
        // was built (for example with banner_type 3).
        return if (bannerType == 1) fanVideoAd?.view else fanBannerAd?.container
    }

    override fun initialize() {
        // Must be read before FrequencyCapper is called, because getAdNetworkKey returns this
        // value.
        adUnitId = adRequest?.adNetworkKey
        Logger.debug("adfurikun", "$logTag: init")

        extras?.apply {
            fanPlacementId = getString("placement_id")
            try {
                // A missing from_root value leaves fromRoot false. A value other than "true"
                // (ignoring case) also parses to false.
                fromRoot = getString("from_root")?.toBoolean() ?: false
            } catch (e: Exception) {
            }
            // Defaults to 1 when the extra is missing or not an integer. "2" gives the banner
            // path, while "abc" gives 1 and the video path.
            bannerType = getString("banner_type")?.toIntOrNull() ?: 1
        }

        // Returns without creating any ad, so isReady stays false and onShow falls into its
        // failure branch.
        if (fanPlacementId.isNullOrBlank()) {
            Logger.error("adfurikun", "$logTag: init is failed. placement_id is empty")
            return
        }

        // Marks the network as initialising while the ad object is built. The NOTHING call below
        // clears that state.
        FrequencyCapper.setAdnwState(
            placementId,
            getAdNetworkKey(),
            FrequencyCapper.LogFileKind.INITIALIZING
        )

        // Only 1 and 2 build an ad. Any other value leaves both fields null, and onShow later
        // reports a load failure for that case.
        when (bannerType) {
            1 -> {
                fanVideoAd = FacebookNativeAdView().also {
                    it.setNativeAdListener(getVideoListener())
                    it.setMediaListener(getMediaViewListener())
                }
            }
            2 -> {
                fanBannerAd = MovieRewardNativeBannerAd().also {
                    it.setAdListener(getBannerListener())
                }
            }
        }
        FrequencyCapper.setAdnwState(
            placementId,
            getAdNetworkKey(),
            FrequencyCapper.LogFileKind.NOTHING
        )
    }

    override fun isSupported(bundle: Bundle): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(bundle, AdNetworks.AdNetwork.FAN)
    }

    /**
     * Checks the same ad chosen by createAdView. A missing ad counts as not ready rather than
     * failing.
     */
    override fun isReady(): Boolean {
        val canShow = if (bannerType == 1) {
            fanVideoAd?.isAdLoaded ?: false
        } else {
            fanBannerAd?.isAdReady ?: false
        }
        Logger.debug("adfurikun", "${logTag}: try isPrepared: $canShow")
        return canShow
    }

    /**
     * Registers the video ad's views at the new size, or shows the banner, on the main thread.
     * Nothing happens if no activity is current.
     */
    override fun onSizeUpdated(width: Int, height: Int) {
        MovieRewardManager.CoreInstance.mainHandler?.post {
            MovieRewardManager.CoreInstance.currentActivity?.also {
                fanVideoAd?.registerViews(it, width, height, viewList)
                fanBannerAd?.showAd(it)
            }
        }
    }

    /**
     * Starts the actual load. A null placement id fails at once, without posting to the main
     * thread.
     */
    override fun onShow() {
        fanPlacementId?.let { placementId ->
            MovieRewardManager.CoreInstance.mainHandler?.post {
                MovieRewardManager.CoreInstance.currentActivity?.also {
                    // Tracking starts before the load calls, so the callbacks that follow are
                    // tracked.
                    startTracking()
                    fanVideoAd?.load(it, placementId)
                    fanBannerAd?.loadAd(it, placementId)
                    // Covers a bannerType that built no ad: both loads were no-ops, so the failure
                    // is reported here. If no activity is current, nothing runs and nothing is
                    // reported.
                    if (fanVideoAd == null && fanBannerAd == null) {
                        notifyLoadFail(AdResult2(getAdNetworkKey()))
                    }
                }
            }
        } ?: notifyLoadFail(AdResult2(getAdNetworkKey()))
    }

    /**
     * Returns null unless the video path (bannerType 1) was initialised.
     */
    fun getMediaView(): MediaView? {
        return fanVideoAd?.mediaView
    }

    /**
     * Destroys each ad before nulling it and also clears the cached listeners. The getters then
     * create new listener objects if initialize runs again.
     */
    override fun release() {
        super.release()
        fanVideoAd?.destroy()
        fanVideoAd = null
        videoListener = null
        mediaViewListener = null
        fanBannerAd?.destroy()
        fanBannerAd = null
        bannerListener = null
        viewList = null
    }

    private var videoListener: NativeAdListener? = null
    /**
     * Creates the listener once and returns the same instance on later calls until release clears
     * it.
     */
    private fun getVideoListener(): NativeAdListener {
        if (null == videoListener) {
            videoListener =
                object : NativeAdListener {
                    override fun onAdLoaded(ad: Ad) {
                        // Reads the loaded ad from fanVideoAd rather than from the callback
                        // argument. If fanVideoAd or its nativeAd is null, only an error is logged
                        // and onLoaded is not called.
                        fanVideoAd?.nativeAd?.apply {
                            // An adFormat of 17 wraps the ad in AdResultWrapper. Any other format
                            // produces a NativeAdData whose media type comes from the creative
                            // type.
                            val nativeAdData =
                                if (adFormat == 17) {

                                    AdResultWrapper(
                                        null,
                                        "6016",
                                        placementId,
                                        NativeAdHolder(
                                            this@FanAdapter,
                                            this@apply,
                                            this@FanAdapter.width,
                                            this@FanAdapter.height
                                        )
                                    )
                                } else {
                                    NativeAdData(
                                        null,
                                        "6016",
                                        placementId,
                                        NativeAdHolder(
                                            this@FanAdapter,
                                            this@apply,
                                            this@FanAdapter.width,
                                            this@FanAdapter.height
                                        )
                                    ).apply {
                                        // Stores the enum's name string: a VIDEO creative gives
                                        // "Movie", IMAGE gives "Image", and anything else gives
                                        // "Unknown".
                                        mediaType = when {
                                            adCreativeType ==
                                                    NativeAd.AdCreativeType.VIDEO ->
                                                AdNetworkAdapter.AdMediaType.Movie
                                            adCreativeType ==
                                                    NativeAd.AdCreativeType.IMAGE ->
                                                AdNetworkAdapter.AdMediaType.Image
                                            else ->
                                                AdNetworkAdapter.AdMediaType.Unknown
                                        }.name
                                    }
                                }
                            onLoaded(nativeAdData)
                            Logger.debug(
                                "adfurikun",
                                "${logTag}: NativeAdListener.onAdLoaded　placementId=$placementId"
                            )
                        } ?: Logger.error(
                            "adfurikun",
                            "${logTag}: NativeAdListener.onAdLoaded received empty ad (null)"
                        )
                    }

                    // Both arguments may be null. A null error still reports a failure, with a
                    // null code and message.
                    override fun onError(
                        ad: Ad?,
                        error: AdError?
                    ) {
                        Logger.debug(
                            "adfurikun",
                            "${logTag}: NativeAdListener.onError:${error?.errorMessage}"
                        )

                        val result =
                            AdResult2(
                                getAdNetworkKey(),
                                error?.errorCode,
                                error?.errorMessage
                            )
                        // Reports the failure with the SDK's error code and message attached.
                        notifyLoadFail(result)
                    }

                    override fun onAdClicked(ad: Ad) {
                        Logger.debug("adfurikun", "${logTag}: NativeAdListener.onAdClicked")
                        onClick()
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        Logger.debug("adfurikun", "${logTag}: NativeAdListener.onLoggingImpression")
                        // Video ads report the impression as the start of playback. Any other ad,
                        // including when fanVideoAd is null, gets the view-impression setup
                        // instead.
                        if (fanVideoAd?.isVideoAd == true) {
                            onPlayStart()
                        } else {
                            setupVimp()
                        }
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                        Logger.debug("adfurikun", "$logTag: NativeAdListener.onMediaDownloaded")
                    }
                }
        }

        return videoListener!!
    }

    private var mediaViewListener: MediaViewListener? = null
    /**
     * Created once and cached, like the video listener. All callbacks only log except onComplete.
     */
    private fun getMediaViewListener(): MediaViewListener {
        if (null == mediaViewListener) {
            mediaViewListener =
                object : MediaViewListener {
                    override fun onVolumeChange(view: MediaView?, volumeLevel: Float) {
                        Logger.debug(
                            "adfurikun",
                            "${logTag}: MediaViewListener.onVolumeChange"
                        )
                    }

                    override fun onFullscreenForeground(view: MediaView?) {
                        Logger.debug(
                            "adfurikun",
                            "${logTag}: MediaViewListener.onFullscreenForeground"
                        )
                    }

                    override fun onPause(view: MediaView?) {
                        Logger.debug("adfurikun", "${logTag}: MediaViewListener.onPause")
                    }

                    override fun onFullscreenBackground(view: MediaView?) {
                        Logger.debug(
                            "adfurikun",
                            "${logTag}: MediaViewListener.onFullscreenBackground"
                        )
                    }

                    override fun onExitFullscreen(view: MediaView?) {
                        Logger.debug(
                            "adfurikun",
                            "${logTag}: MediaViewListener.onExitFullscreen"
                        )
                    }

                    override fun onEnterFullscreen(view: MediaView?) {
                        Logger.debug(
                            "adfurikun",
                            "${logTag}: MediaViewListener.onEnterFullscreen"
                        )
                    }

                    // Reports playback finished only while isPlaying is false. Setting it to true
                    // afterwards makes repeated onComplete calls no-ops until something else
                    // resets the flag.
                    override fun onComplete(view: MediaView?) {
                        Logger.debug("adfurikun", "${logTag}: MediaViewListener.onComplete")
                        if (!isPlaying) {
                            onPlayFinish(true)
                            isPlaying = true
                        }
                    }

                    override fun onPlay(view: MediaView?) {
                        Logger.debug("adfurikun", "${logTag}: MediaViewListener.onPlay")
                    }
                }
        }

        return mediaViewListener!!
    }

    private var bannerListener: NativeAdListener? = null
    /**
     * Created once and cached until release clears it.
     */
    private fun getBannerListener(): NativeAdListener {
        if (null == bannerListener) {
            bannerListener =
                object : NativeAdListener {
                    override fun onAdLoaded(ad: Ad) {
                        // Reads the loaded ad from fanBannerAd.bannerAd. If it is null, only an
                        // error is logged.
                        fanBannerAd?.bannerAd?.apply {
                            val nativeAdData =
                                if (adFormat == 17) {

                                    AdResultWrapper(
                                        null,
                                        "6016",
                                        placementId,
                                        NativeAdHolder(
                                            this@FanAdapter,
                                            this@apply,
                                            this@FanAdapter.width,
                                            this@FanAdapter.height
                                        )
                                    )
                                } else {
                                    // Banner ads are always labelled "Image", with no
                                    // creative-type check as in the video path.
                                    NativeAdData(
                                        null,
                                        "6016",
                                        placementId,
                                        NativeAdHolder(
                                            this@FanAdapter,
                                            this@apply,
                                            this@FanAdapter.width,
                                            this@FanAdapter.height
                                        )
                                    ).apply {
                                        mediaType =
                                            AdNetworkAdapter.AdMediaType.Image.name
                                    }
                                }

                            onLoaded(nativeAdData)
                            Logger.debug(
                                "adfurikun",
                                "${logTag}: NativeAdListener.onAdLoaded　placementId=$placementId"
                            )
                        } ?: Logger.error(
                            "adfurikun",
                            "${logTag}: NativeAdListener.onAdLoaded received empty ad (null)"
                        )
                    }

                    override fun onError(ad: Ad?, error: AdError?) {
                        Logger.debug(
                            "adfurikun",
                            "${logTag}: NativeAdListener.onError:${error?.errorMessage}"
                        )

                        val result =
                            AdResult2(
                                getAdNetworkKey(),
                                error?.errorCode,
                                error?.errorMessage
                            )
                        notifyLoadFail(result)
                    }

                    override fun onAdClicked(ad: Ad) {
                        Logger.debug("adfurikun", "${logTag}: NativeAdListener.onAdClicked")
                        onClick()
                    }

                    // Always sets up the view impression, since the banner path has no playback
                    // start.
                    override fun onLoggingImpression(ad: Ad) {
                        Logger.debug("adfurikun", "${logTag}: NativeAdListener.onLoggingImpression")
                        setupVimp()
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                        Logger.debug("adfurikun", "$logTag: NativeAdListener.onMediaDownloaded")
                    }
                }
        }

        return bannerListener!!
    }
}
