/*
 * Adapts Pangle app-open ads to the app-open worker. initialize reads appid and ad_slot_id from
 * extras, marks the placement as initializing and starts PAGSdk; its callback resets the state to
 * NOTHING whether init succeeds or fails. onShow requests an ad for the slot with a timeout
 * derived from priority. The lazily built load listener then either stores the ad and reports
 * onPlayFinished, or forwards the error to onError2. onPlay2 attaches the interaction callback,
 * shows the stored ad on the current activity and then drops it, so each loaded ad is shown at
 * most once. release clears both listeners and the ad.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest

class PangleAppOpenAdAdapter : AppOpenAdWorker() {
    /**
     * Set from the request's ad network key at the start of initialize, before the credential
     * check, and returned by getAdNetworkKey.
     */
    private var adSourceId3: String? = null
    /** AdslotId */
    private var adSlotId: String? = null

    /** AppOpen広告インスタンス */
    private var appOpenAd: PAGAppOpenAd? = null

    private var loadListener: PAGAppOpenAdLoadListener? = null

    /**
     * 広告の読み込み完了・失敗リスナーインスタンス
     */
    private val loadListenerInstance: PAGAppOpenAdLoadListener get() {
        // Built on first use and reused for later loads until release clears it.
        if (loadListener == null) {
            loadListener = object : PAGAppOpenAdLoadListener {
                override fun onAdLoaded(ad: PAGAppOpenAd?) {
                    AdLog.logger.debug("adfurikun", "$logTag: PAGAppOpenAdLoadListener.onAdLoaded")
                    // A null ad is neither stored nor reported, so no callback reaches the worker
                    // for that load.
                    ad?.let {
                        appOpenAd = ad
                        onPlayFinished()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    AdLog.logger.debug("adfurikun", "$logTag: PAGAppOpenAdLoadListener.onError code: $code, message: $message")
                    onError2(code, message)
                }
            }
        }

        return loadListener!!
    }

    private var interactionCallback: PAGAppOpenAdInteractionCallback? = null

    /**
     * 広告の再生リスナーインスタンス
     */
    private val interactionCallbackInstance: PAGAppOpenAdInteractionCallback get() {
        if (interactionCallback == null) {
            interactionCallback = object : PAGAppOpenAdInteractionCallback {
                override fun onAdClicked() {
                    AdLog.logger.debug("adfurikun", "$logTag: PAGAppOpenAdInteractionCallback.onAdClicked")
                }

                override fun onAdDismissed() {
                    AdLog.logger.debug("adfurikun", "$logTag: PAGAppOpenAdInteractionCallback.onAdDismissed")
                    // Dismissal fires onDismissed first, then onAdClose.
                    onDismissed()
                    onAdClose()
                }

                override fun onAdShowFailed(error: PAGErrorModel) {
                    AdLog.logger.debug("adfurikun", "$logTag: PAGAppOpenAdInteractionCallback.onAdShowFailed errorCode: ${error.errorCode}, errorMessage: ${error.errorMessage}")
                    // Show failures go to notifyPlayFail; load failures go to onError2 in the load
                    // listener instead.
                    notifyPlayFail(error.errorCode, error.errorMessage)
                }

                override fun onAdShowed() {
                    AdLog.logger.debug("adfurikun", "$logTag: PAGAppOpenAdInteractionCallback.onAdShowed")
                    // Only a successful show reports onStartPlaying.
                    onStartPlaying()
                }
            }
        }

        return interactionCallback!!
    }

    /**
     * ネットワーク名を返す。
     * @return String ネットワーク名
     */
    override fun getAdNetworkName() = "Pangle"

    /**
     * AdNetworkKeyを返す
     * @return String AdNetworkKey
     */
    override fun getAdNetworkKey(): String? {
        return adSourceId3
    }

    /**
     * アドネットワーク依存の変数の初期化
     */
    override fun initialize() {
        adSourceId3 = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "${logTag}: init")

        // Contextの取得
        val context = MovieRewardManager.appContext ?: return

        // Extrasの取得
        val appId = extras?.getString("appid")
        // Kept in a field because onShow and isReady read it later; it is assigned even when the
        // check below fails.
        adSlotId = extras?.getString("ad_slot_id")
        // A blank or missing value returns before the playback state changes. A blank adSlotId
        // then also keeps onShow from requesting an ad.
        if (appId.isNullOrBlank() || adSlotId.isNullOrBlank()) {
            val message = "${logTag}: init is failed. app_id or ad_slot_id is empty"
            AdLog.logger.error("adfurikun", message)
            AdEventTracker.sendErrorEvent(message = message, adInfo = adConfig)
            return
        }

        MovieRewardPrefs.setPlaybackState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.INITIALIZING)
        // SDK初期化
        // AppID等を設定
        val builder = PAGConfig.Builder()
        // The icon is optional; appIcon is skipped when iconResId is null.
        iconResId?.let {
            builder.appIcon(it)
        }
        builder.appId(appId)
        builder.useTextureView(true)

        // プライバシー設定を適用
        PrivacyConfigurator.instance.applyPangleConfig(builder, isTestMode)
        // Both outcomes reset the state to NOTHING, so a failed init does not leave the placement
        // in INITIALIZING.
        PAGSdk.init(context, builder.build(), object : PAGSdk.PAGInitCallback {
            override fun success() {
                MovieRewardPrefs.setPlaybackState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
                AdLog.logger.debug("adfurikun", "${logTag}: PAGInitCallback.success")
            }

            override fun fail(code: Int, message: String?) {
                MovieRewardPrefs.setPlaybackState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
                AdLog.logger.debug("adfurikun", "${logTag}: PAGInitCallback.fail code: $code, message: $message")
            }
        })

        // mediationId falls back to an empty string when the SDK returns no version.
        val version = PAGSdk.getSDKVersion() ?: ""
        mediationId = version
        AdLog.logger.debug("adfurikun", "${logTag}: >>>>>> sdk_version:$mediationKey")
    }

    /**
     * アドネットワークがサポートすべき属性を満たしているかどうかの判定
     * @param extras Bundle? 属性として必要な情報（クレデンシャル情報など）
     * @return 使用可否
     */
    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.instance.hasRequiredCredentials(
            extras,
            AdNetworkType.PANGLE
        )
    }

    /**
     * 広告が読み込み済みかの判定
     * @return Boolean 読み込み済みか
     */
    override fun isReady(): Boolean {
        // Ready needs both a slot id and a stored ad. onPlay2 clears the ad, so this turns false
        // again after every show until the next load succeeds.
        val prepared = !adSlotId.isNullOrBlank() && appOpenAd != null
        AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $prepared")
        return prepared
    }

    /**
     * アドネットワークのAPIを使った広告再生
     */
    override fun onPlay2() {
        super.onPlay2()

        // The ad is cleared after this block even when there is no current activity, so a play
        // attempt without an activity discards the loaded ad.
        appOpenAd?.let { appOpenAd ->
            MovieRewardManager.getCurrentActivity()?.let { activity ->
                isVideo = true

                // The callback is set before show so that onAdShowed and show failures reach this
                // worker.
                appOpenAd.setAdInteractionListener(interactionCallbackInstance)
                appOpenAd.show(activity)
            }
        }
        appOpenAd = null
    }

    override fun onShow() {
        if (isLoading) {
            AdLog.logger.debug("adfurikun", "$logTag: preload - already loading... skip")
            return
        }
        val adSlotId: String = adSlotId ?: ""
        // A blank slot id, for example after a failed initialize, skips the request without
        // calling super.onShow.
        if (adSlotId.isNotBlank()) {
            val loadListener = loadListenerInstance
            super.onShow()

            val request = PAGAppOpenRequest()
            // The timeout is priority times 1000; for example, priority 5 gives 5000.
            request.setTimeout(priority * 1000)
            PAGAppOpenAd.loadAd(adSlotId, request, loadListener)
        }
    }

    /**
     * 広告の破棄
     */
    override fun release() {
        super.release()

        // The listeners are dropped here, so the next load or show builds fresh instances.
        loadListener = null
        interactionCallback = null
        appOpenAd = null
    }
}
