/*
 * Loads Vungle banners, sized MREC for the rectangle format and a standard banner otherwise, and
 * hands the loaded BannerView to the BannerWorker base. initialize checks application_id and
 * placement_reference_id and starts the Vungle SDK when needed. onShow resets layoutType, used
 * here as a retry counter, and calls loadBannerAd. That method polls every 3 seconds while the SDK
 * is uninitialized or isClickedState marks a load in progress, bounded by adNetworkTimeout. Each
 * load replaces the previous BannerAd, and isReady turns true only once onAdLoaded stores the
 * view.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import com.vungle.ads.BannerAd
import com.vungle.ads.BannerAdSize
import com.vungle.ads.BannerView
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError

/**
 * Vungle バナー広告アダプター
 *
 * Vungle BannerAd を使用したバナー広告の読み込みを担当します。
 * 通常バナーおよび中矩形（MREC）のサイズに対応。
 *
 * ## 主な機能
 * - 通常バナーと中矩形のサイズ切り替え
 * - SDK初期化待ちのリトライ（3秒間隔、タイムアウトあり）
 *
 * ## 必須パラメータ
 * - application_id: Vungle アプリケーションID
 * - placement_reference_id: Vungle プレースメントID
 */
class VungleBannerAdapter : BannerWorker() {

    /** Vungle ユニットID（広告ネットワークキーとして使用） */
    private var unitId: String? = null

    /** Vungle プレースメントID */
    private var placementId4: String? = null

    /** Vungle BannerViewインスタンス */
    private var bannerView: BannerView? = null

    /** Vungle BannerAdインスタンス */
    private var bannerAd: BannerAd? = null

    override fun getAdNetworkKey(): String? {
        return unitId
    }

    override fun getAdNetworkName(): String {
        return "Vungle"
    }

    override fun createAdView(): View? {
        return bannerView
    }

    override fun initialize() {
        unitId = adRequest?.adNetworkKey
        AdLogger2.logWriter.debug("adfurikun", "$logTag: init")

        // Without an application context nothing happens at all: no error is raised and no state
        // is changed.
        MovieRewardManager.sdkContext.appContext?.let { context ->
            extras?.getString("application_id")?.let { application_id ->
                placementId4 = extras?.getString("placement_reference_id")
                // A missing or blank placement id raises an error and leaves the network state
                // unchanged.
                if (placementId4.isNullOrBlank()) {
                    AdLogger2.logWriter.debug("adfurikun", "$logTag: init is failed. placement_id is empty")
                    notifyError("$logTag: init is failed. placement_id is empty")
                } else {
                    // VungleのstateをINITIALIZINGにセット
                    AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.INITIALIZING)

                    // Vungle プライバシー設定の適用
                    PrivacyConfigurator.applyVunglePrivacy()

                    // Vungleが初期化されていない場合のみ初期化処理を実施
                    if (!VungleAds.isInitialized()) {
                        // Initialization is asynchronous; loadBannerAd polls
                        // VungleAds.isInitialized() rather than waiting on this callback.
                        VungleAds.init(context, application_id,
                            object : InitializationListener {
                                override fun onSuccess() {
                                    AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.NOTHING)
                                }

                                override fun onError(error: VungleError) {
                                    notifyError("$logTag: on InitializationError:$error")
                                }
                        })
                        // mediationId is only set when this adapter starts the SDK itself.
                        mediationId = VungleAds.getSdkVersion()
                        AdLogger2.logWriter.debug("adfurikun", "$logTag: >>>>>> sdk_version:$mediationId")
                    } else {
                        // Vungleが初期化されている場合は何もしない
                        AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.NOTHING)
                    }
                }
            } ?: run {
                AdLogger2.logWriter.debug("adfurikun", "$logTag: init is failed. application_id is empty")
                notifyError("$logTag: init is failed. application_id is empty")
            }
        }
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.instance.hasRequiredCredentials(extras, AdNetworkType.VUNGLE)
    }

    override fun isReady(): Boolean {
        // bannerView is non-null only after onAdLoaded, and each new load clears it first.
        val isPrepared = bannerView != null
        AdLogger2.logWriter.debug("adfurikun", "$logTag: try isPrepared: $isPrepared")
        return isPrepared
    }

    override fun onPlay2() {
        // Playing without a loaded view reports a play failure and goes no further.
        this.bannerView ?: run {
            notifyPlayFail(AdError2(ErrorType.PLAYER_ITEM_PLAY_FAILURE))
            return
        }
        // The isPlaying guard makes repeated plays set up the tracker only once.
        if (!isPlaying) {
            isPlaying = true
            setupTracker()
        }
    }

    override fun onShow() {
        // The retry counter restarts on every show.
        layoutType = 0
        loadBannerAd()
    }

    override fun release() {
        super.release()
        bannerAd?.finishAd()
        bannerAd?.adListener = null
        bannerAd = null
    }

    private fun loadBannerAd() {
        // SDK未初期化または読み込み中の場合は3秒後にリトライ
        if (!VungleAds.isInitialized() || isClickedState) {
            val retryGapMs = 3 * 1000L
            val maxRetryTime = adNetworkTimeout * 1000L
            // For example, with adNetworkTimeout = 10 the limit is 10000 ms; checks at counts 0,
            // 1, 2 and 3 (0, 3000, 6000 and 9000) schedule retries, and count 4 (12000) stops. A
            // timeout of 0 allows no retry.
            if (layoutType * retryGapMs >= maxRetryTime) {
                AdLogger2.logWriter.verbose("adfurikun", "$logTag: Retry Time Out")
                return
            }
            layoutType++

            MovieRewardManager.sdkContext.postDelayed({
                // The in-progress flag is cleared so the retry can load once the SDK is ready.
                isClickedState = false
                loadBannerAd()
            }, retryGapMs)
            AdLogger2.logWriter.verbose("adfurikun", "$logTag: !isInitialized() Retry")
        } else {
            placementId4?.let { placementId ->
                super.onShow()
                // The flag stays set after the load, so a later onShow waits one 3-second retry,
                // which clears it, before loading again.
                isClickedState = true

                MovieRewardManager.sdkContext.appContext?.let { context ->
                    this.bannerAd?.finishAd()
                    this.bannerAd?.adListener = null
                    this.bannerView = null
                    val bannerAd = BannerAd(context, placementId, getBannerSize())
                    bannerAd.adListener = object : BaseAdListener {
                            override fun onAdLoaded(baseAd: BaseAd) {
                                // A loaded ad that is not a BannerAd leaves bannerView null.
                                this@VungleBannerAdapter.bannerView = (baseAd as? BannerAd)?.getBannerView()
                            }

                            override fun onAdStart(baseAd: BaseAd) {
                                impTracking()
                            }

                            override fun onAdEnd(baseAd: BaseAd) {}

                            override fun onAdClicked(baseAd: BaseAd) {
                                onClick()
                            }

                            override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
                                // The load error carries Vungle's dspName and the SDK's error
                                // code.
                                notifyLoadError(
                                    AdResult2(
                                        AdNetworkType.VUNGLE.dspName,
                                        adError.code,
                                        errorMessage = "Vungle on AdLoadError:$adError"
                                    )
                                )
                            }

                            override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
                                notifyError("$logTag: on AdPlayError:$adError")
                            }

                            override fun onAdImpression(baseAd: BaseAd) {}

                            override fun onAdLeftApplication(baseAd: BaseAd) {}
                        }
                    bannerAd.load()
                    // Kept so that release and the next load can finish this ad.
                    this.bannerAd = bannerAd
                }
            }
        }
    }

    private fun getBannerSize(): BannerAdSize {
        // The rectangle format uses MREC; every other format uses the standard banner size.
        return if (isRectangleFormat) {
            // 中矩形
            BannerAdSize.VUNGLE_MREC
        } else {
            // 通常バナー
            BannerAdSize.BANNER
        }
    }
}
