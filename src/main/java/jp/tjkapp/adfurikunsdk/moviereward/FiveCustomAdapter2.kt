/*
 * Adapts the FIVE SDK's native ad to the NativeAdWorker flow. initialize reads app_id and slot_id
 * from the extras and sets up the SDK while FiveAd.f() is false. onShow starts a load loop that
 * retries every 3 seconds until FiveAd.f() is true and a slot id exists, or the priority-based
 * time budget runs out. It then builds a FiveAdNative on the main handler. Cached load and view
 * listeners turn FIVE callbacks into the worker's load, click, impression and playback events, and
 * release drops the ad and both listeners.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import com.five_corp.ad.CreativeType
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdErrorCode
import com.five_corp.ad.FiveAdFormat
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdLoadListener
import com.five_corp.ad.FiveAdNative
import com.five_corp.ad.FiveAdState
import com.five_corp.ad.FiveAdViewEventListener

import android.os.Bundle
import android.view.View

import java.util.EnumSet

/**
 * FIVE用のカスタムアダプタ.
 */
class FiveCustomAdapter2 : NativeAdWorker() {

    /// 処理変数
    private var adUnitId: String? = null
    /**
     * Set only when app_id is present; retryLoad refuses to load while it is blank.
     */
    private var slotId: String? = null
    private var fiveAdNative: FiveAdNative? = null
    private var fiveLoadListener: FiveAdLoadListener? = null
    private var fiveViewEventListener: FiveAdViewEventListener? = null

    /**
     * Null until initialize copies the key from adRequest.
     */
    override val adNetworkKey: String?
        get() = adUnitId

    override val adNetworkName: String
        get() = "FiveCustom"

    override fun onMeasured(width: Int, height: Int) = Unit

    override fun createAdView(): View? = null

    /**
     * SDKの初期化処理
     */
    override fun initialize() {
        // Taken before the context check, so the key is known even when initialization stops
        // early.
        adUnitId = adRequest?.adNetworkKey
        AdLog.Logger.debug("adfurikun", "$logTag: init")
        // Without an application context the method returns here, and checkPackageName below is
        // skipped.
        val context = MovieRewardManager.appContext ?: return
        // A missing app_id or a blank slot_id only logs an error; the SDK is left untouched, while
        // adNetworkKey is still set.
        getExtras()?.getString("app_id")?.let { appId ->
            slotId = getExtras()?.getString("slot_id")

            slotId?.takeIf { it.isNotBlank() }?.let {
                // The state is marked as initializing around SDK setup and put back to NOTHING
                // afterwards, even when the setup branch is skipped.
                MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.INITIALIZING)

                // SDK初期化
                if (!FiveAd.f()) {
                    // Skipped when FiveAd.f() is already true, so config and mediationKey are set
                    // at most once per process.
                    val config = FiveAdConfig(appId).apply {
                        this.b = EnumSet.of(
                            FiveAdFormat.VIDEO_REWARD,
                            FiveAdFormat.W320_H180,
                            FiveAdFormat.CUSTOM_LAYOUT
                        )
                    }
                    // The debug flag must be on the config before FiveAd.e consumes it.
                    PrivacyConfigurator.setDebugFlag(config, isTestMode)
                    FiveAd.e(context, config)

                    mediationKey = FiveAd.c().d().toString()
                    AdLog.Logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:$mediationKey")
                }
                MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
            } ?: run {
                AdLog.Logger.error("adfurikun", "$logTag: init is failed. slot_id is empty")
            }
        } ?: run {
            AdLog.Logger.error("adfurikun", "$logTag: init is failed. app_id is empty")
        }

        // パッケージ名の設定
        checkPackageName(getExtras()?.getString("package_name"))
    }

    override fun isSupported(bundle: Bundle): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(bundle, AdNetworks.AdNetwork.FIVE)
    }

    /**
     * 表示準備できているかをアダプタ別固有の手段で確認する。
     */
    override fun isReady(): Boolean {
        // True only for LOADED; a null ad or any other state counts as not ready.
        val ready = fiveAdNative?.state == FiveAdState.LOADED
        AdLog.Logger.debug("adfurikun", "$logTag: try isPrepared: $ready")
        return ready
    }

    override fun onPauseAd() {
        // detachVimp runs before the base pause, and onResumeAd calls attachVimp only after the
        // base resume.
        detachVimp()
        super.onPauseAd()
    }

    override fun onPlay2() {
    }

    override fun onShow() {
        // Each show starts with a fresh retry budget.
        retryCount = 0
        retryLoad()
    }

    override fun onResumeAd() {
        super.onResumeAd()
        attachVimp()
    }

    override fun release() {
        super.release()
        // References are dropped after the base release, so the next load builds a new ad and new
        // listeners.
        fiveAdNative = null
        fiveLoadListener = null
        fiveViewEventListener = null
    }

    /**
     * 広告のロードを開始する.
     */
    private fun retryLoad() {
        val core = MovieRewardManager
        // Without a current activity, nothing is loaded or retried.
        core.currentActivity ?: return

        // ロード準備ができているか
        if (!FiveAd.f() || slotId.isNullOrBlank()) {
            // 3sec後リトライ
            if (retryCount * 3000L >= priority * 1000L) {
                onLoadError(AdResult2(adNetworkKey))
                AdLog.Logger.verbose("adfurikun", "$logTag: Retry Time Out")
            } else {
                retryCount++
                core.mainHandler?.postDelayed({ retryLoadDelayed(this) }, 3000)
                AdLog.Logger.verbose("adfurikun", "$logTag: !isInitialized() Retry")
            }
            return
        }

        // Fiveの準備中チェック
        val state = fiveAdNative?.state ?: FiveAdState.NOT_LOADED
        // A load already running or finished is not restarted, so repeated shows do not replace
        // the current ad. A missing ad counts as NOT_LOADED.
        if (state == FiveAdState.LOADING || state == FiveAdState.LOADED) return
        try {
            // The ad is created on the main handler; an exception while posting is reported as a
            // load error.
            core.mainHandler?.post(this::startLoad)
        } catch (e: Exception) {
            onLoadError(AdResult2(adNetworkKey))
        }
    }

    /**
     * FIVE広告のロード処理.
     */
    private fun startLoad() {
        val appContext = MovieRewardManager.appContext ?: return
        // A new FiveAdNative is built on every load and replaces the previous one, and the cached
        // listeners are attached to it.
        val nativeAd = FiveAdNative(appContext, slotId)
        fiveAdNative = nativeAd
        nativeAd.s(loadListener)
        nativeAd.t(viewListener)
        nativeAd.n()
    }

    /**
     * FIVE広告ロードリスナー.
     */
    private val loadListener: FiveAdLoadListener
        get() {
            // The listener is created on first use and cached, so every load reuses one instance
            // until release clears it.
            val l = fiveLoadListener ?: object : FiveAdLoadListener {

                /**
                 * FIVE広告ロード成功時.
                 *
                 * @param fiveAdInterface FiveAdInterface
                 */
                override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                    // This local slotId comes from the callback and shadows the field.
                    val slotId = fiveAdInterface.slotId
                    AdLog.Logger.debug(
                        "adfurikun",
                        "$logTag: FiveAdLoadListener.onFiveAdLoad slotId:$slotId"
                    )
                    // Both branches wrap the current fiveAdNative in a RewardViewBinder. Before
                    // reporting, the native format also maps the creative type: MOVIE to Movie,
                    // IMAGE to Image and anything else to Unknown.
                    if (isNativeFormat()) {
                        val ad = NativeAdData(null, adNetworkKey, slotId,
                            RewardViewBinder(
                                adapter = this@FiveCustomAdapter2,
                                nativeAd = fiveAdNative
                            )
                        )

                        val mediaType: AdNetworkAdapter.AdMediaType = when (fiveAdInterface.creativeType) {
                            CreativeType.MOVIE -> AdNetworkAdapter.AdMediaType.Movie
                            CreativeType.IMAGE -> AdNetworkAdapter.AdMediaType.Image
                            else -> AdNetworkAdapter.AdMediaType.Unknown
                        }
                        ad.setMediaType(mediaType.name)

                        this@FiveCustomAdapter2.onLoaded(ad)
                    } else {
                        val adResult = AdResultWrapper(
                            null, adNetworkKey, slotId,
                            RewardViewBinder(adapter = this@FiveCustomAdapter2, nativeAd = fiveAdNative)
                        )
                        this@FiveCustomAdapter2.onLoaded(adResult)
                    }
                }

                /**
                 * FIVE広告ロードエラー時.
                 *
                 * @param fiveAdInterface FiveAdInterface
                 * @param fiveAdErrorCode FiveAdErrorCode
                 */
                override fun onFiveAdLoadError(
                    fiveAdInterface: FiveAdInterface,
                    fiveAdErrorCode: FiveAdErrorCode
                ) {
                    AdLog.Logger.debug(
                        "adfurikun",
                        "$logTag: FiveAdLoadListener.onFiveAdLoadError slotId:"
                                + fiveAdInterface.slotId
                                + ", errorCode: " + fiveAdErrorCode.a
                    )
                    // An error arriving while the ad is already LOADED is logged but not reported,
                    // so a finished load is not turned into a failure.
                    if (fiveAdNative?.state != FiveAdState.LOADED) {
                        onLoadError(AdResult2(adNetworkKey, fiveAdErrorCode.a))
                    }
                }
            }
            fiveLoadListener = l
            return l
        }

    /**
     * FIVE広告イベントリスナー.
     */
    private val viewListener: FiveAdViewEventListener
        get() {
            // Cached like the load listener. Click, impression, replay, start, view-through and
            // view-error callbacks are forwarded; the rest only log.
            val v = fiveViewEventListener ?: object : FiveAdViewEventListener {
                override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdClick")
                    this@FiveCustomAdapter2.onClick()
                }

                override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdClose")
                }

                override fun onFiveAdImpression(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug(
                        "adfurikun",
                        "$logTag: FiveAdViewEventListener.onFiveAdImpression"
                    )
                    // This impression callback is the only place in this adapter that calls
                    // setupVimp.
                    setupVimp()
                }

                override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdPause")
                }

                override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug(
                        "adfurikun",
                        "$logTag: FiveAdViewEventListener.onFiveAdRecover"
                    )
                }

                override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug(
                        "adfurikun",
                        "$logTag: FiveAdViewEventListener.onFiveAdReplay"
                    )
                    setPlaying(true)
                }

                override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug(
                        "adfurikun",
                        "$logTag: FiveAdViewEventListener.onFiveAdResume"
                    )
                }

                override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdStall")
                }

                override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug(
                        "adfurikun",
                        "$logTag: FiveAdViewEventListener.onFiveAdStart: slotId:"
                                + fiveAdInterface.slotId
                    )
                    // Start is forwarded to onPlayStart only when isPlaying is false.
                    if (!isPlaying) onPlayStart()
                }

                override fun onFiveAdViewError(
                    fiveAdInterface: FiveAdInterface,
                    fiveAdErrorCode: FiveAdErrorCode
                ) {
                    AdLog.Logger.debug(
                        "adfurikun",
                        "$logTag: FiveAdViewEventListener.onFiveAdViewError slotId:"
                                + fiveAdInterface.slotId + ", errorCode:"
                                + fiveAdErrorCode.a
                    )
                    // Unlike a load error, a view error is reported whatever the ad's state.
                    onLoadError(AdResult2(adNetworkKey, fiveAdErrorCode.a))
                }

                override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {
                    AdLog.Logger.debug(
                        "adfurikun",
                        "$logTag: FiveAdViewEventListener.onFiveAdViewThrough"
                    )
                    if (!isPlaying) onPlayFinish(true)
                }
            }
            fiveViewEventListener = v
            return v
        }

    companion object {
        /**
         * リトライのタイミングにリトライを命令する.
         */
        private fun retryLoadDelayed(self: FiveCustomAdapter2) {
            // The clicked flag is cleared before each delayed retry.
            self.setClicked(false)
            self.retryLoad()
        }
    }
}
