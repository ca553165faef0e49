/*
 * Adapts Facebook Audience Network native ads to the NativeAdWorker flow, using one of two modes
 * chosen by the banner_type setting: 1 builds a FacebookNativeAdView with a native-ad listener and
 * a media-view listener, and 2 builds a MovieRewardNativeBannerAd with its own listener.
 * initialize must run first, because it reads the placement and creates at most one of movieAd or
 * bannerAd. onShow and updateSize post their work to the main handler, where loading and view
 * registration happen against the current activity. SDK callbacks turn a loaded ad into
 * NativeAdData or SdkNativeAdData through postInfo, an error into notifyError plus postResult, and
 * an impression into playback or tracker start, while release destroys both ad objects and drops
 * the listeners.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener

internal open class FanMovieRewardAdapter : NativeAdWorker() {
    /**
     * Returned by getUnitId and passed along with errors and AdInfoStore state updates.
     */
    private var unitId: String? = null
    private var placementId:String? = null
    /**
     * Parsed from the from_root setting and false when that setting is missing.
     */
    private var fromRoot:Boolean = false
    /**
     * Selects the ad path: 1 uses movieAd and 2 uses bannerAd. initialize replaces this 0 with the
     * banner_type value, or with 1 when the value is missing or not a number.
     */
    private var bannerType:Int = 0

    /**
     * Created by initialize only when bannerType is 1; otherwise it stays null, so every call on
     * it below does nothing.
     */
    private var movieAd: FacebookNativeAdView? = null
    private var movieAdListener: NativeAdListener? = null
    private var mediaViewListener: MediaViewListener? = null

    /**
     * Created by initialize only when bannerType is 2; otherwise it stays null.
     */
    private var bannerAd: MovieRewardNativeBannerAd? = null
    private var bannerAdListener: NativeAdListener? = null

    /**
     * Handed to registerViews when the size changes, and cleared by release.
     */
    private var viewList: ArrayList<View>? = null

    companion object

    /**
     * Runs on the main thread, posted by onShow. With no current activity it returns before
     * super.onShow, so no load is recorded or started. Only the ad object built for the chosen
     * bannerType is non-null, so only one of the two loads does any work.
     */
    private fun loadAdOnMainThread(placementId: String) {
        val activity = MovieRewardManager.getCurrentActivity() ?: return
        super.onShow()
        movieAd?.load(activity, placementId)
        bannerAd?.load(activity, placementId)
    }

    /**
     * Registers the movie view for the new size together with viewList, or rebuilds the banner
     * container; it is skipped when no activity is current.
     */
    private fun updateSizeOnMainThread(width: Int, height: Int) {
        val activity = MovieRewardManager.getCurrentActivity() ?: return
        movieAd?.registerViews(activity, width, height, viewList)
        bannerAd?.resetContainer(activity)
    }

    /**
     * Builds the media-view listener once and reuses it until release clears it; most of its
     * callbacks only log.
     */
    private fun getMediaViewListener(): MediaViewListener {
        if (null == mediaViewListener) {
            mediaViewListener = object : MediaViewListener {
                override fun onVolumeChange(mediaView: MediaView, volume: Float) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: MediaViewListener.onVolumeChange")
                }

                override fun onPause(mediaView: MediaView) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: MediaViewListener.onPause")
                }

                override fun onPlay(mediaView: MediaView) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: MediaViewListener.onPlay")
                }

                override fun onExitFullscreen(mediaView: MediaView) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: MediaViewListener.onExitFullscreen")
                }

                override fun onEnterFullscreen(mediaView: MediaView) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: MediaViewListener.onEnterFullscreen")
                }

                override fun onComplete(mediaView: MediaView) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: MediaViewListener.onComplete")
                    // Completion is reported only while isPlaying is false; in that case the video
                    // is marked finished and notifyPlayFinish(true) is sent.
                    if (!this@FanMovieRewardAdapter.isPlaying) {
                        this@FanMovieRewardAdapter.isMovieFinished = true
                        this@FanMovieRewardAdapter.notifyPlayFinish(true)
                    }
                }

                override fun onFullscreenBackground(mediaView: MediaView) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: MediaViewListener.onFullscreenBackground")
                }

                override fun onFullscreenForeground(mediaView: MediaView) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: MediaViewListener.onFullscreenForeground")
                }
            }
        }
        return mediaViewListener as MediaViewListener
    }

    /**
     * Lazily built listener for the movieAd path; the same instance is returned until release
     * nulls it.
     */
    private fun getMovieAdListener(): NativeAdListener {
        if (null == movieAdListener) {
            movieAdListener = object : NativeAdListener {
                override fun onAdClicked(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: NativeAdListener.onAdClicked")
                    this@FanMovieRewardAdapter.notifyClick()
                }

                override fun onError(ad: Ad?, error: AdError?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: NativeAdListener.onError:${error?.errorMessage}")
                    // An error is reported twice: through notifyError for the worker, then through
                    // postResult with an AdNetworkError carrying the unit id and the SDK message,
                    // which is null when no error object arrives.
                    this@FanMovieRewardAdapter.notifyError(this@FanMovieRewardAdapter.getUnitId(), message = error?.errorMessage)
                    this@FanMovieRewardAdapter.postResult(AdNetworkError(
                        this@FanMovieRewardAdapter.getUnitId(),
                        reason = error?.errorMessage
                    ))
                }

                override fun onMediaDownloaded(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: NativeAdListener.onMediaDownloaded")
                }

                override fun onAdLoaded(ad: Ad?) {
                    // Reads the ad from movieAd rather than from the callback argument; if movieAd
                    // was released in the meantime, this is null and only an error is logged.
                    val nativeAd = movieAd?.getNativeAd()
                    if (null != nativeAd) {
                        // When getAdType() returns 17, the ad is wrapped as SdkNativeAdData with
                        // no media type; any other type gets NativeAdData with mediaType set from
                        // the creative type.
                        val adData = if (getAdType() == 17) {
                            SdkNativeAdData(this@FanMovieRewardAdapter,
                                "6016", nativeAd.placementId,
                                FanNativeAdHolder(this@FanMovieRewardAdapter, nativeAd))
                        } else {
                            NativeAdData(this@FanMovieRewardAdapter,
                                "6016", nativeAd.placementId,
                                FanNativeAdHolder(this@FanMovieRewardAdapter, nativeAd)).apply {
                                // VIDEO maps to Movie, IMAGE maps to Image, and any other creative
                                // type maps to Unknown.
                                mediaType = when (nativeAd.adCreativeType) {
                                    NativeAd.AdCreativeType.VIDEO -> AdWorker.AdMediaType.Movie.name
                                    NativeAd.AdCreativeType.IMAGE -> AdWorker.AdMediaType.Image.name
                                    else -> AdWorker.AdMediaType.Unknown.name
                                }
                            }
                        }
                        this@FanMovieRewardAdapter.postInfo(adData)
                        AdLog.logger.debug("adfurikun","${getLogPrefix()}: NativeAdListener.onAdLoaded　placementId=${nativeAd?.placementId}")
                    } else {
                        AdLog.logger.error("adfurikun","${getLogPrefix()}: NativeAdListener.onAdLoaded received empty ad (null)")
                    }
                }

                override fun onLoggingImpression(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: NativeAdListener.onLoggingImpression")
                    // A video ad starts playback bookkeeping through onPlayStartAlt at the
                    // impression; a non-video ad starts the tracker instead.
                    if (movieAd?.isVideoAd() == true) {
                        onPlayStartAlt()
                    } else {
                        setupTracker()
                    }
                }
            }
        }
        return movieAdListener as NativeAdListener
    }

    /**
     * Lazily built listener for the bannerAd path. It mirrors the movie listener, except that the
     * media type is fixed and an impression always starts the tracker.
     */
    private fun getBannerAdListener(): NativeAdListener {
        if (null == bannerAdListener) {
            bannerAdListener = object : NativeAdListener {
                override fun onAdClicked(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: NativeAdListener.onAdClicked")
                    this@FanMovieRewardAdapter.notifyClick()
                }

                override fun onError(ad: Ad?, error: AdError?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: NativeAdListener.onError:${error?.errorMessage}")
                    this@FanMovieRewardAdapter.notifyError(this@FanMovieRewardAdapter.getUnitId(), message = error?.errorMessage)
                    this@FanMovieRewardAdapter.postResult(AdNetworkError(
                        this@FanMovieRewardAdapter.getUnitId(),
                        reason = error?.errorMessage))
                }

                override fun onMediaDownloaded(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: NativeAdListener.onMediaDownloaded")
                }

                override fun onAdLoaded(ad: Ad?) {
                    val nativeBannerAd = bannerAd?.getBannerAd()
                    if (null != nativeBannerAd) {
                        val adData = if (getAdType() == 17) {
                            SdkNativeAdData(this@FanMovieRewardAdapter,
                                "6016", nativeBannerAd.placementId,
                                FanNativeAdHolder(this@FanMovieRewardAdapter, nativeBannerAd))
                        } else {
                            NativeAdData(this@FanMovieRewardAdapter,
                                "6016", nativeBannerAd.placementId,
                                FanNativeAdHolder(this@FanMovieRewardAdapter, nativeBannerAd)).apply {
                                // Banner creatives are always reported as Image.
                                mediaType = AdWorker.AdMediaType.Image.name
                            }
                        }
                        this@FanMovieRewardAdapter.postInfo(adData)
                        AdLog.logger.debug("adfurikun","${getLogPrefix()}: NativeAdListener.onAdLoaded　placementId=${nativeBannerAd.placementId}")
                    } else {
                        AdLog.logger.error("adfurikun","${getLogPrefix()}: NativeAdListener.onAdLoaded received empty ad (null)")
                    }
                }

                override fun onLoggingImpression(ad: Ad?) {
                    AdLog.logger.debug("adfurikun", "${getLogPrefix()}: NativeAdListener.onLoggingImpression")
                    setupTracker()
                }
            }
        }
        return bannerAdListener as NativeAdListener
    }

    override fun getUnitId(): String? {
        return unitId
    }

    override fun getNetworkName() = "Fan"

    /**
     * With bannerType 1 the movie view is returned; any other value returns the banner container,
     * which is null unless bannerType is 2.
     */
    override fun createAdView(): View? {
        return if (1 == bannerType) {
            movieAd?.getView()
        } else {
            bannerAd?.getContainer()
        }
    }

    override fun initialize() {
        AdLog.logger.debug("adfurikun", "${getLogPrefix()}: init")
        // With no app info, every setting keeps its field value, so placementId stays null and
        // initialization stops below.
        getAppInfo()?.let {
            placementId = it.getString("placement_id")
            try {
                // The try keeps a bad from_root value from aborting initialization; in that case
                // fromRoot keeps its previous value.
                fromRoot = it.getString("from_root")?.toBoolean() ?: false
            } catch (e: Exception) {}
            // Example: banner_type "2" gives 2, while a missing or non-numeric value such as "x"
            // gives 1.
            bannerType = it.getString("banner_type")?.toIntOrNull() ?: 1
        }
        // A null or blank placement stops initialization before any ad object exists, so isReady
        // stays false and later loads do nothing.
        if (placementId.isNullOrBlank()) {
            AdLog.logger.error("adfurikun","${getLogPrefix()}: init is failed. placement_id is empty")
            return
        }

        // INITIALIZING and NOTHING bracket the setup, so the stored state shows initialization in
        // progress only while the ad objects are being built.
        AdInfoStore.setAdnwState(getSdkVersionKey(), getUnitId(), AdInfoStore.LogFileKind.INITIALIZING)

        // Test mode is turned on by either the global switch or this worker's own flag. The test
        // ad type is chosen per bannerType, and any value other than 1 or 2 leaves it unset.
        if (MovieRewardManager.isTestModeEnabled || isTestMode) {
            AdNetworkRegistry.getSdkVersion()?.let {
                AdLog.logger.debug("adfurikun","${getLogPrefix()} Test Mode:[true] DeviceId:[$it]")
                AdSettings.setTestMode(true)
                AdSettings.addTestDevice(it)
                when(bannerType) {
                    1 -> AdSettings.setTestAdType(AdSettings.TestAdType.VIDEO_HD_16_9_15S_APP_INSTALL) // 動画広告設定
                    2 -> AdSettings.setTestAdType(AdSettings.TestAdType.IMG_16_9_APP_INSTALL) // バナー広告設定
                }
            }
        }

        // Only 1 and 2 build an ad object; any other bannerType leaves both null, so the worker
        // never becomes ready.
        if (1 == bannerType) {
            movieAd = FacebookNativeAdView().also {
                it.setNativeAdListener(getMovieAdListener())
                it.setMediaListener((getMediaViewListener()))
            }
        } else if (2 == bannerType) {
            bannerAd = MovieRewardNativeBannerAd().also {
                it.setAdListener(getBannerAdListener())
            }
        }

        AdInfoStore.setAdnwState(getSdkVersionKey(), getUnitId(), AdInfoStore.LogFileKind.NOTHING)

    }

    override fun isSupported(extra: Bundle?): Boolean {
        return PrivacyConfigurator.isSupported(extra, AdNetworks.AdNetwork.FAN)
    }

    override fun isReady(): Boolean {
        // Readiness comes from the ad object that matches bannerType; a missing object counts as
        // not ready.
        val isPrepared = if (1 == bannerType) {
            movieAd?.isAdLoaded()?:false
        } else {
            bannerAd?.isAdReady()?:false
        }
        AdLog.logger.debug("adfurikun","${getLogPrefix()}: try isPrepared: $isPrepared")
        return isPrepared
    }

    override fun onShow() {
        // Copied to a local so the posted lambda sees one non-null value even if the field changes
        // before it runs. With no main handler, nothing is posted.
        val placementId = this.placementId
        if (placementId != null) {
            MovieRewardManager.mainHandler?.post {
                this.loadAdOnMainThread(placementId)
            }
        }
    }

    /**
     * The resize is always deferred to the main thread; with no main handler it is dropped.
     */
    override fun updateSize(width: Int, height: Int) {
        MovieRewardManager.mainHandler?.post {
            this.updateSizeOnMainThread(width, height)
        }
    }

    /**
     * Null unless bannerType is 1 and movieAd exists.
     */
    fun getMediaView(): MediaView? {
        return movieAd?.getMediaView()
    }

    /**
     * Base cleanup runs first. Because the cached listeners are cleared here, the getters build
     * new ones if initialize runs again.
     */
    override fun release() {
        super.release()
        movieAd?.destroy()
        movieAd = null
        movieAdListener = null
        mediaViewListener = null
        bannerAd?.destroy()
        bannerAd = null
        bannerAdListener = null
        viewList = null
    }
}
