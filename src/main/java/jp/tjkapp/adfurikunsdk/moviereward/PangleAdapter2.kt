/*
 * Connects the Pangle SDK to the MovieRewardWorker flow, serving an interstitial or a rewarded ad
 * depending on isInterstitialFormat. initialize reads the app id and slot id from extras, starts
 * PAGSdk and tracks the init state in AdInfoStore. onShow loads an ad for the slot; the load
 * listener stores it and calls notifyLoadComplete, after which isReady becomes true. onPlay2
 * attaches an interaction callback, shows the stored ad on the current activity and then clears
 * it, so a loaded ad is shown at most once. Listeners and callbacks are built on first use, kept
 * in fields, and dropped together with the ads by release.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest

class PangleAdapter2 : MovieRewardWorker() {
    /**
     * Set from adRequest in initialize and returned by getAdNetworkKey, so it is the key used for
     * init-state updates and load-failure reports.
     */
    private var adId: String?=null
    private var adSlotId: String?=null // 広告ID
    /**
     * Set by the rewarded load listener on success and cleared after show in onPlay2 and in
     * release; isReady checks it when the format is rewarded.
     */
    private var rewardedAd: PAGRewardedAd? = null
    /**
     * These cached listener and callback fields let every later load or show reuse the same object
     * for each format instead of allocating a new one.
     */
    private var rewardedLoadListener: PAGRewardedAdLoadListener? = null
    private var rewardedInteractionCallback: PAGRewardedAdInteractionCallback? = null
    private var interstitialAd: PAGInterstitialAd? = null
    private var interstitialLoadListener: PAGInterstitialAdLoadListener? = null
    private var interstitialInteractionCallback: PAGInterstitialAdInteractionCallback? = null
    override fun getAdNetworkKey(): String? {
        return adId
    }

    override fun getAdNetworkName(): String {
        return "Pangle"
    }

    /**
     * 初期化
     */
    override fun initialize() {
        adId = adRequest?.adNetworkKey
        AdLog.logger.run{
            debug("adfurikun", "$logTag: init")
            // Without an app context, initialize returns early: adId is already set, but adSlotId,
            // the init state and mediationId stay unchanged.
            val context = SdkEnvironment.appContext ?: return
            extras?.getString("appid")?.let { appId ->
                adSlotId = extras?.getString("ad_slot_id")
                if (!adSlotId.isNullOrBlank()) {
                    // Both success and fail put the state back to NOTHING, so INITIALIZING only
                    // marks an init in progress and does not record whether it worked.
                    AdInfoStore.updateInitState(placementId, getAdNetworkKey(), AdInfoStore.InitState.INITIALIZING)
                    val config = PAGConfig.Builder().apply {
                        appId(appId)
                        useTextureView(true)
                        // The privacy and test-mode settings are applied to the builder before
                        // build(), so they are part of the config passed to PAGSdk.init.
                        PrivacyConfigurator.instance.applyPangleConfig(this, isTestMode)
                    }.build()
                    PAGSdk.init(context, config, object : PAGSdk.PAGInitCallback {
                        override fun success() {
                            AdInfoStore.updateInitState(placementId, getAdNetworkKey(), AdInfoStore.InitState.NOTHING)
                            debug("adfurikun", "$logTag: PAGInitCallback.success")
                        }

                        override fun fail(
                            code: Int,
                            message: String?
                        ) {
                            AdInfoStore.updateInitState(placementId, getAdNetworkKey(), AdInfoStore.InitState.NOTHING)
                            debug("adfurikun", "$logTag: PAGInitCallback.fail code: $code, message: $message")
                        }
                    })
                } else {
                    val message = "$logTag: init is failed. ad_slot_id is empty"
                    error("adfurikun", message)
                    errorMessage(message)
                }
                // This runs even when ad_slot_id was empty, because only the app id guards it; a
                // null SDK version is stored as an empty string.
                mediationId = PAGSdk.getSDKVersion() ?: ""
                debug("adfurikun", "${logTag}: >>>>>> sdk_version:$mediationKey")
            } ?: run {
                val message = "$logTag: init is failed. app_id is empty"
                error("adfurikun", message)
                errorMessage(message)
            }
        }
    }

    override fun isSupported(extras: Bundle?): Boolean =
        PrivacyConfigurator.instance.hasRequiredCredentials(extras, AdNetworkConstants.AdNetworkType.PANGLE)
    

    /**
     * Readiness depends only on whether an ad object is stored for the current format; loading,
     * showing and release all change that field.
     */
    override fun isReady(): Boolean =
        when (isInterstitialFormat) {
            true ->  interstitialAd != null
            false -> rewardedAd != null
        }.also {
            AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $it")
        }

    /**
     * 広告を再生
     * Activityが無ければ失敗
     */
    override fun onPlay2() {
        // The base onPlay2 runs before the activity check, so it runs even when there is no
        // activity; in that case the stored ad is kept and can be played later.
        super.onPlay2()
        val currentActivity = SdkEnvironment.currentActivity?: return
        isVideo = true
        when (isInterstitialFormat) {
            true -> interstitialAd?.also { ad ->
                ad.setAdInteractionListener(createInterstitialInteractionCallback())
                ad.show(currentActivity)
            }
            false -> rewardedAd?.also { ad ->
                ad.setAdInteractionCallback(createRewardedInteractionCallback())
                ad.show(currentActivity)
            }
        }
        // The stored ad is cleared even when no ad was shown, so isReady stays false until onShow
        // loads a new ad.
        when (isInterstitialFormat) {
            true ->  interstitialAd = null
            false -> rewardedAd = null
        }
    }

    /**
     * 動画取得開始
     */
    override fun onShow() {
        // If isClickedState is true, onShow is treated as already loading and no new request is
        // made.
        if (isClickedState) {
            AdLog.logger.verbose("adfurikun", "$logTag : preload() already loading. skip")
            return
        }
        // ifBlank{return} leaves onShow when the slot id is null or blank; otherwise the slot id
        // becomes the receiver, and `this` in the loadAd calls refers to it.
        adSlotId.orEmpty().ifBlank{return}.run {
            when (isInterstitialFormat) {
                true -> createInterstitialLoadListener().also { listener->
                    // If listener is null, must not call super.onShow().
                    if (listener != null) {
                        // super.onShow is called right before loadAd, so the base class records a
                        // load only when a request is actually made.
                        super.onShow()
                        PAGInterstitialAd.loadAd(this, PAGInterstitialRequest(), listener)
                    }
                }
                false -> createRewardedLoadListener().also { listener ->
                    if (listener != null) {
                        super.onShow()
                        PAGRewardedAd.loadAd(this, PAGRewardedRequest(), listener)
                    }
                }
            }
        }
    }

    /**
     * インスタンス破棄
     */
    override fun release() {
        // Clearing the listener fields means the next load or show after release builds new
        // objects rather than reusing old ones.
        super.release()
        rewardedLoadListener = null
        rewardedInteractionCallback = null
        rewardedAd = null
        interstitialLoadListener = null
        interstitialInteractionCallback = null
        interstitialAd = null
    }

    /**
     * Returns the cached listener, or builds one and stores it through also, so all interstitial
     * loads share one listener.
     */
    private fun createInterstitialLoadListener() =
        interstitialLoadListener ?: object : PAGInterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: PAGInterstitialAd?) {
                AdLog.logger.debug("adfurikun", "$logTag: PAGInterstitialAdLoadListener.onFullScreenVideoAdLoad")
                // A null ad in onAdLoaded is ignored: there is no load-complete signal and no
                // error signal.
                interstitialAd?.also{ad->
                    this@PangleAdapter2.interstitialAd = ad
                    notifyLoadComplete()
                }
            }

            override fun onError(code: Int, message: String?) {
                AdLog.logger.debug("adfurikun", "$logTag: PAGInterstitialAdLoadListener.onError code=$code, message=$message")
                // A load failure is reported twice: once through sendLoadFail and once as an
                // AdResult2 passed to notifyAdNetworkError.
                sendLoadFail(getAdNetworkKey(), code, message, true)
                notifyAdNetworkError(AdResult2(getAdNetworkKey(), code, message))
            }
        }.also { interstitialLoadListener = it }

    private fun createInterstitialInteractionCallback() =
        interstitialInteractionCallback ?: object : PAGInterstitialAdInteractionCallback {
            override fun onAdShowed() {
                AdLog.logger.debug("adfurikun", "$logTag: PAGInterstitialAdInteractionCallback.onAdShowed")
                notifyStartPlaying()
            }

            override fun onAdClicked() {
                AdLog.logger.debug("adfurikun", "$logTag: PAGInterstitialAdInteractionCallback.onAdClicked")
            }

            // Interstitials have no reward event, so finish, close and play-done are all sent here
            // on dismissal, in that order.
            override fun onAdDismissed() {
                AdLog.logger.debug("adfurikun", "$logTag: PAGInterstitialAdInteractionCallback.onAdDismissed")
                notifyFinishPlaying()
                notifyClose()
                notifyPlayDone()
            }

            override fun onAdShowFailed(model: PAGErrorModel) {
                AdLog.logger.debug("adfurikun", "$logTag: PAGInterstitialAdInteractionCallback.onAdShowFailed code:${model.errorCode}, message: ${model.errorMessage}")
                // A null error message is replaced with an empty string because notifyPlayError
                // receives a non-null String.
                notifyPlayError(model.errorCode, model.errorMessage ?: "")
            }
        }.also { interstitialInteractionCallback = it }

    /**
     * Works like the interstitial version: it builds the listener once, caches it, and stores a
     * non-null loaded ad before calling notifyLoadComplete.
     */
    private fun createRewardedLoadListener() =
        rewardedLoadListener ?: object : PAGRewardedAdLoadListener {
            override fun onAdLoaded(rewardedAd: PAGRewardedAd?) {
                AdLog.logger.debug("adfurikun", "$logTag: PAGRewardedAdLoadListener.onAdLoaded")
                rewardedAd?.also{ad->
                    this@PangleAdapter2.rewardedAd = ad
                    notifyLoadComplete()
                }
            }
            override fun onError(code: Int, message: String?) {
                AdLog.logger.debug("adfurikun", "$logTag: PAGRewardedAdLoadListener.onError code=$code, message=$message")
                sendLoadFail(getAdNetworkKey(), code, message, true)
                notifyAdNetworkError(AdResult2(getAdNetworkKey(), code, message))
            }
        }.also { rewardedLoadListener = it }

    private fun createRewardedInteractionCallback() =
        rewardedInteractionCallback ?: object : PAGRewardedAdInteractionCallback {
            override fun onAdShowed() {
                AdLog.logger.debug("adfurikun", "$logTag: PAGRewardedAdInteractionListener.onAdShowed")
                notifyStartPlaying()
            }

            override fun onAdShowFailed(model: PAGErrorModel) {
                AdLog.logger.debug("adfurikun", "$logTag: PAGRewardedAdInteractionListener.onAdShowFailed code:${model.errorCode}, message: ${model.errorMessage}")
                notifyPlayError(model.errorCode, model.errorMessage ?: "")
            }

            override fun onAdClicked() {
                AdLog.logger.debug("adfurikun", "$logTag: PAGRewardedAdInteractionListener.onAdClicked")
            }

            // Unlike the interstitial callback, dismissal sends only close and play-done; finish
            // is sent from onUserEarnedReward, so it is skipped when no reward is earned.
            override fun onAdDismissed() {
                AdLog.logger.debug("adfurikun", "$logTag: PAGRewardedAdInteractionListener.onAdDismissed")
                notifyClose()
                notifyPlayDone()
            }

            override fun onUserEarnedReward(reward: PAGRewardItem?) {
                AdLog.logger.debug("adfurikun", "$logTag: PAGRewardedAdInteractionListener.onUserEarnedReward")
                // Finish-playing is tied to the reward grant and not to dismissal, and the
                // PAGRewardItem value is not read.
                notifyFinishPlaying()
            }

            override fun onUserEarnedRewardFail(errorModel: PAGErrorModel) {
                AdLog.logger.debug("adfurikun", "$logTag: PAGRewardedAdInteractionListener.onUserEarnedRewardFail code:${errorModel.errorCode}, message: ${errorModel.errorMessage}")
                // A failed reward grant is reported as a play error using the error model's code
                // and message, with a null message replaced by an empty string.
                notifyPlayError(errorModel.errorCode, errorModel.errorMessage ?: "")
            }
        }.also { rewardedInteractionCallback = it }
}
