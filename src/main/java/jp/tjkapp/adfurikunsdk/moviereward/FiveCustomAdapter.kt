/*
 * Adapts the Five ad SDK to the mediation's BaseAdWorker. initialize reads app_id and slot_id from
 * extras, sets up a FiveAdConfig only while FiveAd.f() is false, and records mediationId. Loading
 * starts from onShow, which resets the retry count and calls tryLoadFiveAd. That method either
 * posts createAndLoad to the main handler or, while FiveAd.f() is false or slotId is blank,
 * schedules itself again through retryInitialize until the timeout. createAndLoad builds a
 * FiveAdNative with two cached listeners; their callbacks post results and errors, and forward
 * clicks, impressions and play start or finish. release drops the native object and both
 * listeners.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import com.five_corp.ad.CreativeType
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdErrorCode
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdLoadListener
import com.five_corp.ad.FiveAdNative
import com.five_corp.ad.FiveAdState
import com.five_corp.ad.FiveAdViewEventListener
import com.five_corp.ad.FiveAdFormat

import android.os.Bundle
import android.view.View

import java.util.EnumSet

open class FiveCustomAdapter : BaseAdWorker() {
    /**
     * Copied from adRequest in initialize and returned by adNetworkKey, so it stays null until
     * initialize runs.
     */
    private var adnwKey: String? = null
    private var slotId: String? = null
    /**
     * Set in createAndLoad. isReady and the load-error check read its state, and each
     * RewardViewBinder receives it.
     */
    private var fiveAdNative: FiveAdNative? = null
    /**
     * Built lazily by getLoadListener and reused on every load. release clears it, so the next
     * load builds a fresh one.
     */
    private var loadListener: FiveAdLoadListener? = null
    private var viewEventListener: FiveAdViewEventListener? = null

    /**
     * Support depends only on PrivacyConfigurator finding the FIVE credentials in extras.
     */
    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(extras, AdNetworkInfo.AdNetworkType.FIVE)
    }

    override val adNetworkKey: String?
        get() = adnwKey

    override val adNetworkName: String = "FiveCustom"

    override fun initialize() {
        adnwKey = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "$logTag: init")

        // When appContext is null, the whole body is skipped: no state change, no error notice and
        // no package-name check.
        MovieRewardManager.appContext?.let { context ->
            extras?.getString("app_id")?.let { applicationId ->
                slotId = extras?.getString("slot_id")
                // A blank slot_id fails initialization even when app_id is present. The placement
                // state is then never set to INITIALIZING.
                if (!slotId.isNullOrBlank()) {
                    AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.AdnwState.INITIALIZING)

                    // The FiveAdConfig setup runs only while FiveAd.f() is false, so later initialize calls
                    // skip it.
                    if (!FiveAd.f()) {
                        FiveAdConfig(applicationId).run {
                            // Sets three formats: video reward, 320x180 and custom layout.
                            b = EnumSet.of(FiveAdFormat.VIDEO_REWARD, FiveAdFormat.W320_H180, FiveAdFormat.CUSTOM_LAYOUT)
                            PrivacyConfigurator.setDebugFlag(this, isTestMode)
                            FiveAd.e(context, this)
                        }
                    }

                    mediationId = FiveAd.c().d().toString()
                    AdLog.logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:$mediationKey")

                    // Reached only after setup, so the state goes from INITIALIZING back to
                    // NOTHING within this one call.
                    AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.AdnwState.NOTHING)
                } else {
                    "$logTag: init is failed. slot_id is empty".let { error ->
                        AdLog.logger.error("adfurikun", error)
                        notifyError(error)
                    }
                }
            } ?: run {
                "$logTag: init is failed. app_id is empty".let { error ->
                    AdLog.logger.error("adfurikun", error)
                    notifyError(error)
                }
            }

            // Runs whenever a context exists, even if app_id or slot_id was missing.
            checkPackageName(extras?.getString("package_name"))
        }
    }

    override val isReady: Boolean
        get() {
            // A null fiveAdNative compares as not LOADED, so the adapter reports not ready before
            // the first createAndLoad.
            val isPrepared = fiveAdNative?.m() == FiveAdState.LOADED
            AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $isPrepared")
            return isPrepared
        }

    override fun play() {
    }

    override fun onShow() {
        // Resetting here gives each show request its full timeout window for retries.
        retryCount = 0
        tryLoadFiveAd()
    }

    override val adView: View?
        get() = null

    /**
     * Runs on the main handler and does nothing if appContext is null.
     */
    private fun createAndLoad() {
        MovieRewardManager.appContext?.let { context ->
            FiveAdNative(context, slotId).apply {
                // Assigned before the listeners are attached, so onFiveAdLoad passes this new
                // instance to RewardViewBinder.
                fiveAdNative = this
                // Calls the base onShow, not this class's override, so it does not re-enter
                // tryLoadFiveAd.
                super.onShow()
                s(getLoadListener())
                t(getViewEventListener())
                n()
            }
        }
    }

    private fun retryInitialize() {
        // retryCount is left as it is, so repeated retries keep moving toward the timeout.
        isClicked = false
        tryLoadFiveAd()
    }

    // 読み込みリスナー
    private fun getLoadListener(): FiveAdLoadListener {
        if (loadListener == null) {
            loadListener = object : FiveAdLoadListener {
                override fun onFiveAdLoad(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdLoadListener.onFiveAdLoad slotId:${ad.slotId}")

                    // For native formats, the creative type maps MOVIE to Movie, IMAGE to Image
                    // and anything else to Unknown. The result is stored as the enum's name
                    // string.
                    if (isNativeFormat) {
                        val data = AdResultNative(this@FiveCustomAdapter, adNetworkKey, ad.slotId, RewardViewBinder(this@FiveCustomAdapter, fiveAdNative = fiveAdNative))
                        data.mediaType = when (ad.creativeType) {
                            CreativeType.MOVIE -> NativeAdInfo.AdMediaType.Movie
                            CreativeType.IMAGE -> NativeAdInfo.AdMediaType.Image
                            else -> NativeAdInfo.AdMediaType.Unknown
                        }.name
                        postInfo(data)
                    } else {
                        val data = AdResultWrapper(this@FiveCustomAdapter, adNetworkKey, ad.slotId, RewardViewBinder(this@FiveCustomAdapter, fiveAdNative = fiveAdNative))
                        postInfo(data)
                    }
                }

                override fun onFiveAdLoadError(ad: FiveAdInterface, errorCode: FiveAdErrorCode) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdLoadListener.onFiveAdLoadError slotId:${ad.slotId}, errorCode: ${errorCode.a}")

                    // An error that arrives while the current object is already LOADED is only
                    // logged, so a loaded ad is not reported as failed.
                    if (fiveAdNative?.m() != FiveAdState.LOADED) {
                        reportLoadError(adNetworkKey, errorCode.a)
                        postResult(AdNetworkError(adNetworkKey, errorCode.a))
                    }
                }
            }
        }
        // The cast cannot fail because the field was filled just above.
        return loadListener as FiveAdLoadListener
    }

    // 広告表示イベントリスナー
    private fun getViewEventListener(): FiveAdViewEventListener {
        if (viewEventListener == null) {
            viewEventListener = object : FiveAdViewEventListener {
                override fun onFiveAdClick(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdClick")
                    notifyClick()
                }

                override fun onFiveAdClose(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdClose")
                }

                override fun onFiveAdImpression(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdImpression")
                    setupTracker()
                }

                override fun onFiveAdPause(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdPause")
                }

                override fun onFiveAdRecover(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdRecover")
                }

                override fun onFiveAdReplay(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdReplay")
                    // Once a replay sets isPlaying, later onFiveAdStart and onFiveAdViewThrough
                    // calls no longer trigger onPlayStart or onPlayFinish.
                    isPlaying = true
                }

                override fun onFiveAdResume(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdResume")
                }

                override fun onFiveAdStall(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdStall")
                }

                override fun onFiveAdStart(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdStart: slotId:${ad.slotId}")
                    if (!isPlaying) onPlayStart()
                }

                override fun onFiveAdViewError(ad: FiveAdInterface, errorCode: FiveAdErrorCode) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdViewError slotId:${ad.slotId}, errorCode:${errorCode.a}")
                    // A view error is reported but posts no AdNetworkError result, unlike a load
                    // error.
                    reportLoadError(adNetworkKey, errorCode.a)
                }

                override fun onFiveAdViewThrough(ad: FiveAdInterface) {
                    AdLog.logger.debug("adfurikun", "$logTag: FiveAdViewEventListener.onFiveAdViewThrough")
                    if (!isPlaying) onPlayFinish(true)
                }
            }
        }
        return viewEventListener as FiveAdViewEventListener
    }

    /**
     * Polls every 3000 ms. With timeoutSeconds = 10, the check sees retryCount values 0, 1, 2 and
     * 3 (0, 3000, 6000 and 9000 ms, all below 10000) and schedules four retries. At retryCount 4,
     * 12000 >= 10000, so it logs the timeout and stops.
     */
    private fun tryLoadFiveAd() {
        if (FiveAd.f() && !slotId.isNullOrBlank()) {
            // A null fiveAdNative counts as NOT_LOADED, so the first call always goes to
            // createAndLoad.
            when (fiveAdNative?.m() ?: FiveAdState.NOT_LOADED) {
                FiveAdState.LOADING, FiveAdState.LOADED -> {
                    // already loading or loaded.
                }

                else -> {
                    try {
                        // Any exception from posting is swallowed. A null mainHandler also means
                        // no load happens.
                        MovieRewardManager.mainHandler?.post { createAndLoad() }
                    } catch (_: java.lang.Exception) {
                    }
                }
            }
        } else {
            // SDK not initialized yet: retry every 3 seconds until the timeout
            if (retryCount.toLong() * 3000L >= timeoutSeconds * 1000L) {
                AdLog.logger.verbose("adfurikun", "$logTag: Retry Time Out")
            } else {
                // The count goes up before the delayed call is posted, so the next check sees the
                // new value.
                retryCount++
                MovieRewardManager.mainHandler?.postDelayed({ retryInitialize() }, 3000L)
                AdLog.logger.verbose("adfurikun", "$logTag: !isInitialized() Retry")
            }
        }
    }

    override fun release() {
        // The base release runs first, then the adapter drops its own references. The next
        // createAndLoad builds new listeners.
        super.release()

        fiveAdNative = null
        loadListener = null
        viewEventListener = null
    }
}
