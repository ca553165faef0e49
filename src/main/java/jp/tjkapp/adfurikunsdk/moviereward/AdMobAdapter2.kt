/*
 * Connects Google Mobile Ads to the SDK's NativeAdWorker for two formats, medium rectangle banner
 * and native. Each format has a High variant, used when AdUtils reports movies enabled, and a
 * Lower variant otherwise. initialize reads the ad unit id, fixes isMovie and creates at most one
 * of the four holders, wiring it to its lazily built listener. Later calls branch on the same four
 * flags to reach that holder. onShow starts the load, the holder's listener reports back through
 * onLoaded or onLoadError, and isReady then asks the holder. Pause, resume, size changes and
 * release go to whichever holder exists, and release drops the holders and the cached listeners.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

/**
 * Google AdMob 広告アダプター2
 *
 * Google Mobile Ads SDKを使用した広告の表示を担当します。
 * 中矩形のバナー広告とネイティブ広告を制御します。
 */
class AdMobAdapter2 : NativeAdWorker() {

    /** 広告ユニットID */
    private var adUnitId: String? = null

    /** AdMob ユニットID（adNetworkKey） */
    private var unitId: String? = null

    /** High系（true）とLower系（false）のどちらの広告を使うか */
    private var isMovie: Boolean = false

    /** Highバナーリスナー */
    private var mHighBannerListener: AdViewListener? = null

    /** Lowerバナーリスナー */
    private var mLowerBannerListener: BannerCallback? = null

    /** Highネイティブ広告リスナー */
    private var mHighNativeListener: NativeAdCallback? = null

    /** Lowerネイティブ広告リスナー */
    private var mLowerNativeListener: VideoAdCallback? = null

    /** Highバナーホルダー */
    private var highBanner: AdManagerBanner? = null

    /** Highネイティブ広告ローダー */
    private var highNative: AdMobNativeLoader? = null

    /** Lowerバナーホルダー */
    private var lowerBanner: AdMobBannerHolder? = null

    /** Lowerネイティブ広告コントローラー */
    private var lowerNative: NativeAdController? = null

    /** Highバナーを使用するかどうか（中矩形フォーマット + isMovie） */
    private val isHighBannerEnabled: Boolean
        get() = isRectangleFormat && isMovie


    /** Lowerバナーを使用するかどうか（中矩形フォーマット + !isMovie） */
    private val isLowerBannerEnabled: Boolean
        get() = isRectangleFormat && !isMovie

    /** Highネイティブ広告を使用するかどうか（ネイティブフォーマット + isMovie） */
    private val isHighNativeEnabled: Boolean
        get() = isNativeFormat && isMovie

    /** Lowerネイティブ広告を使用するかどうか（ネイティブフォーマット + !isMovie） */
    private val isLowerNativeEnabled: Boolean
        get() = isNativeFormat && !isMovie

    /**
     * Lowerバナーリスナー（遅延初期化）
     *
     * Lowerバナーのクリック・ロード成功イベントを処理します。
     */
    private val lowerBannerListener: BannerCallback?
        get() {
            // Built on first access and cached in mLowerBannerListener, so every read returns the
            // same object until release clears the cache.
            if (null == mLowerBannerListener) {
                mLowerBannerListener = object : BannerCallback {
                    override fun onAdOpened() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag LowerBannerListener.onClick")
                        onClick()
                    }

                    override fun onAdLoaded() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag LowerBannerListener.onLoadSuccess")
                        // This listener has no failure callback, so a failed Lower banner load
                        // reports nothing through here.
                        onLoaded(AdResultWrapper(null, adNetworkKey = this@AdMobAdapter2.adNetworkKey, adId = adUnitId))
                    }
                }
            }

            return mLowerBannerListener
        }

    /**
     * Highバナーリスナー（遅延初期化）
     *
     * Highバナーのクリック・ロード成功・ロード失敗イベントを処理します。
     */
    private val highBannerListener: AdViewListener?
        get() {
            // Cached like the other listeners, so the holder and later reads share one instance.
            if (null == mHighBannerListener) {
                mHighBannerListener = object : AdViewListener {
                    override fun onClick() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag HighBannerListener.onClick")
                        // Qualified call: inside this object an unqualified onClick() would
                        // resolve to the listener's own onClick and recurse.
                        this@AdMobAdapter2.onClick()
                    }

                    override fun onLoadSuccess() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag HighBannerListener.onLoadSuccess")
                        onLoaded(AdResultWrapper(null, adNetworkKey = this@AdMobAdapter2.adNetworkKey, adId = adUnitId))
                    }

                    override fun onLoadFail(errorCode: Int, message: String) {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag HighBannerListener.onLoadFail errorCode=$errorCode, message=$message")
                        // The holder's error code and message are passed through unchanged into
                        // the load error result.
                        onLoadError(AdResult2(adNetworkKey = this@AdMobAdapter2.adNetworkKey,
                                              errorCode = errorCode,
                                              message = message))
                    }
                }
            }

            return mHighBannerListener
        }

    /**
     * Highネイティブ広告リスナー（遅延初期化）
     *
     * Highネイティブ広告のクリック・ロード成功・動画再生イベントを処理します。
     */
    private val highNativeListener: NativeAdCallback?
        get() {
            // Built once and cached until release clears it.
            if (null == mHighNativeListener) {
                mHighNativeListener = object : NativeAdCallback {
                    override fun onClick() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag AdMobHighNativeAdListener.onClick")
                        this@AdMobAdapter2.onClick()
                    }

                    override fun onVideoFinish() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag AdMobHighNativeAdListener.onVideoFinish")
                        onPlayFinish(true)
                    }

                    override fun onLoadSuccess(
                        nativeAd: Any,
                        hasVideoContent: Boolean,
                    ) {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag AdMobHighNativeAdListener.onLoadSuccess")
                        // The raw nativeAd is paired with this adapter in a WorkerBinding and
                        // carried on the result as its nativeAdRetriever.
                        NativeAdData(null,
                                     adNetworkKey = this@AdMobAdapter2.adNetworkKey,
                                     adId = adUnitId,
                                     nativeAdRetriever = WorkerBinding(this@AdMobAdapter2, nativeAd)).apply {
                            // For example, hasVideoContent = true gives mediaType "Movie", and
                            // false gives "Image".
                            this.mediaType = if (hasVideoContent) AdMediaType.Movie.name else AdMediaType.Image.name
                        }.let {
                            onLoaded(it)
                        }
                    }

                    override fun onLoadFail(errorCode: Int) {
                        AdLogger2.logWriter.debug("adfurikun",
                                                  "$logTag AdMobHighNativeAdListener.onLoadFail errorCode: $errorCode")
                        onLoadError(AdResult2(adNetworkKey = this@AdMobAdapter2.adNetworkKey, errorCode = errorCode))
                    }

                    override fun onAdImpression() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag AdMobHighNativeAdListener.onAdImpression")

                        // For native formats, viewability tracking starts on the SDK impression;
                        // rectangle formats start it in onPlay2 instead.
                        setupVimp()
                    }

                    override fun onVideoStart() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag AdMobHighNativeAdListener.onVideoStart")

                        onPlayStart()
                    }
                }
            }

            return mHighNativeListener
        }

    /**
     * Lowerネイティブ広告リスナー（遅延初期化）
     *
     * Lowerネイティブ広告のクリック・インプレッション・動画再生イベントを処理します。
     */
    private val lowerNativeListener: VideoAdCallback?
        get() {
            // Built once and cached until release clears it.
            if (null == mLowerNativeListener) {
                mLowerNativeListener = object : VideoAdCallback {
                    override fun onVideoStart() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag AdMobLowerNativeAdListener.onVideoStart")

                        onPlayStart()
                    }

                    override fun onAdImpression() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag AdMobLowerNativeAdListener.onAdImpression")

                        setupVimp()
                    }

                    override fun onAdClosed() {
                        // Closing the ad is reported as a finished playback with true, even though
                        // the log text says onVideoFinish.
                        AdLogger2.logWriter.debug("adfurikun", "$logTag AdMobLowerNativeAdListener.onVideoFinish")

                        onPlayFinish(true)
                    }

                    override fun onAdOpened() {
                        AdLogger2.logWriter.debug("adfurikun", "$logTag AdMobLowerNativeAdListener.onClick")

                        // The SDK's opened event is what counts as a click for Lower native ads.
                        onClick()
                    }
                }
            }

            return mLowerNativeListener
        }

    /**
     * Returns the adRequest key captured in initialize, so it is null before initialize runs.
     */
    override fun getAdNetworkKey(): String? {
        return unitId
    }

    override fun getAdNetworkName(): String {
        // The key "6060" reports the name "Google Ads Manager"; every other key, including null,
        // reports "AdMob".
        return if ("6060" == adNetworkKey) "Google Ads Manager" else "AdMob"
    }

    override fun onMeasured(
        width: Int,
        height: Int,
    ) {
        super.onMeasured(width, height)

        // Only native views are resized to the measured size; banner holders are left alone.
        if (isLowerNativeEnabled) {
            lowerNative?.resizeAdView(width, height)
        } else if (isHighNativeEnabled) {
            this.highNative?.resizeViews(width, height)
        }
    }

    override fun createAdView(): View? {
        // Checks run in a fixed order; the final branch returns highNative's view, which is null
        // unless a High native loader was created.
        return if (isLowerBannerEnabled) {
            lowerBanner?.getView()
        } else if (isHighBannerEnabled) {
            highBanner?.getView()
        } else if (isLowerNativeEnabled) {
            lowerNative?.getAdView()
        } else {
            this.highNative?.getAdView()
        }
    }

    override fun initialize() {
        // Captured before the ad unit check, so the network key is set even when initialization
        // fails.
        unitId = adRequest?.adNetworkKey
        AdLogger2.logWriter.debug("adfurikun", "$logTag: init")

        // isMovie is fixed here and, together with the format, decides every flag, so the same
        // holder is reached by all later dispatch.
        isMovie = AdUtils.utils.isMovieEnabled()

        adUnitId = extras?.getString("ad_unit_id")
        // A missing or blank ad_unit_id creates no holder and changes no state; it only logs an
        // error, so isReady stays false.
        if (!adUnitId.isNullOrBlank()) {
            // AdMobのstateをINITIALIZINGにセット
            AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.INITIALIZING)

            // AdMob リクエスト設定の適用
            PrivacyConfigurator.applyAdMobRequestConfig()

            // Only one branch runs, and each holder gets its listener before any load can start.
            if (isLowerBannerEnabled) {
                lowerBanner = AdMobBannerHolder()
                lowerBanner?.setCallback(lowerBannerListener)
            } else if (isHighBannerEnabled) {
                highBanner = AdManagerBanner()
                highBanner?.setCallback(highBannerListener)
            } else if (isLowerNativeEnabled) {
                lowerNative = NativeAdController()
                lowerNative?.setCallback(lowerNativeListener)
            } else if (isHighNativeEnabled) {
                highNative = AdMobNativeLoader()
                highNative?.setCallback(highNativeListener)
            }
            AdLogger2.logWriter.debug("adfurikun", "$logTag: init unitId:$adUnitId")

            // 必要な処理が終わったのでnothingセット
            AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.NOTHING)
            return
        }
        AdLogger2.logWriter.error("adfurikun", "$logTag: init is failed. ad_unit_id is empty")
    }

    override fun isSupported(extras: Bundle?): Boolean {
        // Support depends only on whether the extras carry the credentials that
        // PrivacyConfigurator requires for ADMOB.
        return PrivacyConfigurator.instance.hasRequiredCredentials(extras, AdNetworkType.ADMOB)
    }

    override fun isReady(): Boolean {
        // A holder that was never created counts as not ready.
        val isPrepared = if (isLowerBannerEnabled) {
            lowerBanner?.isReady() ?: false
        } else if (isHighBannerEnabled) {
            highBanner?.isReady() ?: false
        } else if (isLowerNativeEnabled) {
            lowerNative?.hasNativeAd() ?: false
        } else {
            this.highNative?.hasNativeAd() ?: false
        }
        AdLogger2.logWriter.debug("adfurikun", "$logTag: try isPrepared: $isPrepared")
        return isPrepared
    }

    override fun onSizeUpdated(
        width: Int,
        height: Int,
    ) {
        super.onSizeUpdated(width, height)

        if (isLowerNativeEnabled) {
            // Native ads are rendered into the current activity at the new size; banners need no
            // re-render.
            lowerNative?.renderAd(MovieRewardManager.sdkContext.currentActivity, width, height)
        } else if (isHighNativeEnabled) {
            this.highNative?.renderNativeAd(MovieRewardManager.sdkContext.currentActivity, width, height)
        }
    }

    override fun onPauseAd() {
        super.onPauseAd()

        // Viewability tracking is detached first, and then both banners are paused null-safely,
        // since at most one exists.
        detachVimp()
        this.lowerBanner?.pause()
        this.highBanner?.pause()
    }

    override fun onPlay2() {
        super.onPlay2()

        // Rectangle formats start viewability tracking when play begins.
        if (isRectangleFormat) {
            setupVimp()
        }
    }

    override fun onShow() {
        // Native loads pass adChoicesPlacement and the test-mode flag; banner loads pass the Five
        // custom-event settings instead.
        if (isNativeFormat) {
            if (isMovie) {
                this.highNative?.loadAd(MovieRewardManager.sdkContext.currentActivity,
                                        adUnitId,
                                        adChoicesPlacement,
                                        RewardConfig.instance.isTestMode)
            } else {
                lowerNative?.loadAd(MovieRewardManager.sdkContext.currentActivity,
                                    adUnitId,
                                    adChoicesPlacement,
                                    RewardConfig.instance.isTestMode)
            }
        } else {
            // Yields true only when a bundle exists, isFiveBundle accepts it and FiveAdCompat
            // reports availability; a null bundle or any exception yields false.
            val isFiveOnly = customEventsBundle?.let {
                try {
                    DfpFiveCustomEventAdapter.isFiveBundle(it) && FiveAdCompat.isAvailable()
                } catch (e: Exception) {
                    false
                }
            } ?: false
            // If initialization failed, the chosen holder is null and the load is silently
            // skipped.
            if (isMovie) {
                highBanner?.load(MovieRewardManager.sdkContext.currentActivity,
                                 adUnitId,
                                 true,
                                 isFiveOnly,
                                 DfpFiveCustomEventAdapter::class.java,
                                 customEventsBundle,
                                 RewardConfig.instance.isTestMode)
            } else {
                lowerBanner?.load(MovieRewardManager.sdkContext.currentActivity,
                                  adUnitId,
                                  true,
                                  isFiveOnly,
                                  DfpFiveCustomEventAdapter::class.java,
                                  customEventsBundle,
                                  RewardConfig.instance.isTestMode)
            }
        }
    }

    override fun onResumeAd() {
        super.onResumeAd()

        // Mirrors onPauseAd: tracking is reattached, then whichever banner exists is resumed.
        attachVimp()
        this.lowerBanner?.resume()
        this.highBanner?.resume()
    }

    override fun release() {
        // Each holder is destroyed before its reference is dropped, and the cached listeners are
        // cleared so a later initialize builds fresh ones.
        super.release()

        highBanner?.destroy()
        highBanner = null
        lowerBanner?.destroy()
        lowerBanner = null

        mHighBannerListener = null
        mLowerBannerListener = null

        highNative?.destroy()
        highNative = null
        lowerNative?.destroy()
        lowerNative = null
        mHighNativeListener = null
        mLowerNativeListener = null
    }
}
