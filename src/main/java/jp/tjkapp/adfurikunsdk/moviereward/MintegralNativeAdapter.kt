/*
 * Wraps a Mintegral native advanced ad handler as an ad worker. initialize reads the app and unit
 * keys from mOptions, starts the Mintegral SDK and builds one MBNativeAdvancedHandler sized by
 * calculateAdSize. onShow then calls load on it, and the listener from getAdListener reports load
 * errors, clicks and impressions back through notifyError, onClicked and notifyLoaded.
 * createAdView returns the handler's view group, and setSize and onPlay2 center it through its
 * layout params. release frees the handler and clears the listener and loaded-ad fields, so later
 * calls do nothing until initialize runs again.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBMultiStateEnum
import com.mbridge.msdk.out.MBNativeAdvancedHandler
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.NativeAdvancedAdListener
import com.mbridge.msdk.out.SDKInitStatusListener

class MintegralNativeAdapter : BaseAdWorker() {

    /**
     * Created only in initialize; every other method reaches it by safe call, so calls made before
     * a successful initialize, or after release, do nothing.
     */
    private var nativeHandler: MBNativeAdvancedHandler? = null
    private var networkKey: String? = null
    /**
     * Built on first use by getAdListener and kept, so the same listener instance is reused.
     */
    private var adListener: NativeAdvancedAdListener? = null
    private var loadedAd: NativeAdData? = null


    override fun initialize() {
        networkKey = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "${getLogTag()}: init")

        // アプリ情報の取得
        val activity = MovieRewardManager.getCurrentActivity() ?: return
        val appKey = mOptions?.getString("app_key") ?: ""
        val appId = mOptions?.getString("app_id") ?: ""
        // Blank or missing keys are reported through notifyError and stop before the SDK is
        // touched, so the network state never reaches INITIALIZING.
        if (appKey.isBlank() || appId.isBlank()) {
            val message = "${getLogTag()}: init is failed. app_key is empty or app_id is empty"
            AdLog.logger.debug("adfurikun", message)
            notifyError(message)
            return
        }

        // ユニットの管理情報
        val placementId = mOptions?.getString("placement_id") ?: ""
        val unitId = mOptions?.getString("unit_id") ?: ""
        if (placementId.isBlank() || unitId.isBlank()) {
            val message = "${getLogTag()}: init is failed. placement_id is empty or unit_id is empty"
            AdLog.logger.debug("adfurikun", message)
            notifyError(message)
            return
        }

        AdInfoStore.setAdnwState(getAppId(), getAdNetworkKey(), AdInfoStore.PlaybackState.INITIALIZING)

        // SDKの初期化
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        val map = sdk.getMBConfigurationMap(appId, appKey)
        // When getMBConfigurationMap returns null, the privacy setup and sdk.init are skipped, but
        // the handler below is still built.
        map?.also {
            PrivacyConfigurator.applyMintegralPrivacy(activity, sdk)
            // SDKの初期化
            sdk.init(it, activity.applicationContext, object : SDKInitStatusListener {
                override fun onInitFail(error: String?) {
                }

                override fun onInitSuccess() {
                }
            })
        }

        // ネイティブハンドラー設定
        val handler = MBNativeAdvancedHandler(activity, placementId, unitId)
        handler.setAdListener(getAdListener())
        // If dpToPx gives 320 and 180, the ratio is about 1.78, which is above 1.28, so the view
        // size becomes 230 by 180.
        val size = calculateAdSize(AdUtils.dpToPx(activity, 320), AdUtils.dpToPx(activity, 180))
        handler.setNativeViewSize(size[0], size[1])
        handler.setCloseButtonState(MBMultiStateEnum.negative)
        // The start value 1 is the same value onPlay2 sends when the mute setting is DISABLE.
        handler.setPlayMuteState(1)
        handler.autoLoopPlay(3)

        nativeHandler = handler

        // バージョン
        setMediationId("MAL_16.8.11")
        AdLog.logger.debug("adfurikun", "${getLogTag()}: >>>>>> sdk_version:${getMediationKey()}")

        AdInfoStore.setAdnwState(getAppId(), getAdNetworkKey(), AdInfoStore.PlaybackState.NOTHING)
    }

    override fun getAdNetworkName(): String {
        return "Mintegral"
    }

    override fun getAdNetworkKey(): String? {
        return networkKey
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(extras, AdNetworkType.MINTEGRAL)
    }

    override fun createAdView(): View? {
        val adView = nativeHandler?.adViewGroup ?: return null
        return adView
    }

    override fun isReady(): Boolean {
        // Both the handler's view group and loadedAd must be present; onAdLoadError clears
        // loadedAd, which makes this false.
        val isReady = ((nativeHandler?.adViewGroup != null) && (loadedAd != null))
        AdLog.logger.debug("adfurikun", "${getLogTag()}: try isPrepared: $isReady")
        return isReady
    }

    override fun onPauseAd() {
        super.onPauseAd()
        nativeHandler?.onPause()
    }

    override fun onPlay2() {
        super.onPlay2()

        // 設定
        val muteState = RewardConfig.getMuteState()
        // ENABLE maps to 2 and DISABLE to 1; any other toggle value keeps the mute state set
        // earlier.
        if (muteState == MovieRewardManager.ToggleState.ENABLE) {
            nativeHandler?.setPlayMuteState(2)
        } else if (muteState == MovieRewardManager.ToggleState.DISABLE) {
            nativeHandler?.setPlayMuteState(1)
        }

        // 再開
        nativeHandler?.onResume()

        // 表示配置の設定
        val adView = createAdView() ?: return
        // Gravity is set only when the view already has FrameLayout params; otherwise the
        // placement is left unchanged.
        val layoutParams = adView.layoutParams as? FrameLayout.LayoutParams ?: return
        layoutParams.gravity = Gravity.CENTER
        // Assigning the params again makes the view take up the changed gravity, because setting
        // layoutParams on an Android view requests a new layout.
        createAdView()?.layoutParams = layoutParams
    }

    override fun onShow() {
        // 広告をリクエストする
        nativeHandler?.also {
            super.onShow()
            it.load()
        }
    }

    override fun onResumeAd() {
        super.onResumeAd()
        nativeHandler?.onResume()
    }

    override fun setSize(width: Int, height: Int) {
        applyAdLayout(width, height)
    }

    /**
     * The base release runs first, then the handler is released and all references are dropped.
     */
    override fun release() {
        super.release()

        // インスタンスへの参照をクリア
        nativeHandler?.release()
        nativeHandler = null
        adListener = null
        loadedAd = null
    }

    /**
     * Returns the largest box with a width-to-height ratio of 1.28 that fits the given box. For
     * example, 300 by 300 has a ratio of 1.0, so the width stays 300 and the height becomes 234. A
     * height of 0 gives 0 by 0.
     */
    private fun calculateAdSize(bannerWidth: Int, bannerHeight: Int): IntArray {
        val size = IntArray(2)
        val bannerWidthF = bannerWidth.toFloat()
        val bannerHeightF = bannerHeight.toFloat()

        val displayAspectRatio = bannerWidthF / bannerHeightF
        val posePercentageAspectRatio = 1.28f

        if (displayAspectRatio > posePercentageAspectRatio) {
            size[0] = (bannerWidthF / displayAspectRatio * posePercentageAspectRatio).toInt()
            size[1] = bannerHeight
        } else {
            size[0] = bannerWidth
            size[1] = (bannerHeightF / posePercentageAspectRatio * displayAspectRatio).toInt()
        }
        return size
    }

    /**
     * Fits the requested size to the 1.28 ratio and centers the handler's view in a FrameLayout.
     */
    private fun applyAdLayout(width: Int, height: Int) {
        val size = calculateAdSize(width, height)
        val layoutParams = FrameLayout.LayoutParams(size[0], size[1]).apply {
            gravity = Gravity.CENTER
        }
        nativeHandler?.adViewGroup?.layoutParams = layoutParams
    }

    private fun getAdListener(): NativeAdvancedAdListener {
        if (adListener == null) {
            adListener = object : NativeAdvancedAdListener {
                // Only logs; success reaches the worker through notifyLoaded in
                // onLoggingImpression.
                override fun onAdLoaded(campaigns: MutableList<Campaign>?, unitId: Int) {
                    AdLog.logger.verbose("adfurikun", "${getLogTag()} :(NativeAd)onAdLoaded()")
                }

                override fun onAdLoadError(errorMsg: String?, unitId: Int) {
                    // Cleared before the error is reported, so isReady already returns false when
                    // notifyError runs.
                    loadedAd = null
                    AdLog.logger.verbose("adfurikun", "${getLogTag()} :(NativeAd)onAdLoadError()")
                    val log = "errorMsg:$errorMsg unitId:$unitId"
                    AdLog.logger.debug("adfurikun", "${getLogTag()} :$log")
                    notifyError(log)
                }

                override fun onAdClick(campaign: Campaign?, unitId: Int) {
                    AdLog.logger.verbose("adfurikun", "${getLogTag()} :(NativeAd)onClick()")
                    onClicked()
                }

                override fun onAdFramesLoaded(frames: MutableList<Frame>?, unitId: Int) {
                    AdLog.logger.verbose("adfurikun", "${getLogTag()} :(NativeAd)onFrameLoaded()")
                }

                override fun onLoggingImpression(unitId: Int) {
                    AdLog.logger.verbose("adfurikun", "${getLogTag()} :(NativeAd)onLoggingImpression()")
                    notifyLoaded()
                }
            }
        }
        // Non-null here because the field was assigned just above whenever it was null.
        return adListener!!
    }
}
