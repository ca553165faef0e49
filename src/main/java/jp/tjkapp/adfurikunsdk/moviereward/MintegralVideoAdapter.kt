/*
 * Drives either a Mintegral rewarded video handler or a new interstitial handler for the movie
 * reward worker, picked in initialize by isInterstitialFormat. The expected order is initialize,
 * then onShow to load, isReady to poll, and onPlay2 to show. Each listener turns SDK callbacks
 * into worker calls such as onShowStart, onClicked, notifyVideoCompleted, notifyEndCard,
 * notifyClosed and notifyError. The video flag set with setVideo(true) before show gates
 * completion reports and the rewarded isReady check. A show failure drops the handler and clears
 * the flag, and release clears caches and both handler references.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.os.Bundle
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.RewardVideoListener
import com.mbridge.msdk.out.SDKInitStatusListener

open class MintegralVideoAdapter: MovieRewardWorker() {
    /**
     * Only one of the two handlers is created per initialize, chosen by format; the other stays
     * null.
     */
    private var rewardVideoHandler: MBRewardVideoHandler? = null
    private var interstitialHandler: MBNewInterstitialHandler? = null
    private var networkKey: String? = null

    override fun initialize() {
        networkKey = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "${getLogTag()}: mintegral init")

        // アプリ情報の取得
        val context = MovieRewardManager.appContext ?: return
        val appKey = mOptions?.getString("app_key") ?: ""
        val appId = mOptions?.getString("app_id") ?: ""
        // Blank credentials are only passed to logMessage, with no error notification. No handler
        // is built, so isReady stays false and onShow does nothing.
        if (appKey.isBlank() || appId.isBlank()) {
            val message = "${getLogTag()}: init is failed. app_key is empty or app_id is empty"
            AdLog.logger.debug("adfurikun", message)
            logMessage(message)
            return
        }

        // ユニットの管理情報
        val placementId = mOptions?.getString("placement_id") ?: ""
        val unitId = mOptions?.getString("unit_id") ?: ""
        if (placementId.isBlank() || unitId.isBlank()) {
            val message = "${getLogTag()}: init is failed. placement_id is empty or unit_id is empty"
            AdLog.logger.debug("adfurikun", message)
            logMessage(message)
            return
        }

        // Reached only after all four option values pass the blank checks.
        AdInfoStore.setAdnwState(getAppId(), getAdNetworkKey(), AdInfoStore.PlaybackState.INITIALIZING)

        // SDKの初期化
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        val map = sdk.getMBConfigurationMap(appId, appKey)
        // When the configuration map is null, privacy setup and sdk.init are skipped, but a
        // handler is still created below.
        map?.also {
            PrivacyConfigurator.applyMintegralPrivacy(context, sdk)
            // SDKの初期化
            sdk.init(it, context, object: SDKInitStatusListener {
                override fun onInitFail(error: String?) {
                }

                override fun onInitSuccess() {
                }
            })
        }

        // ハンドラの設定
        if (isInterstitialFormat()) {
            createInterstitialHandler(context, placementId, unitId)
        } else {
            createRewardVideoHandler(context, placementId, unitId)
        }

        // バージョン
        setMediationId("MAL_16.8.11")
        AdLog.logger.debug("adfurikun", "${getLogTag()}: >>>>>> sdk_version:${getMediationKey()}")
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

    override fun isReady(): Boolean {
        val isReady = if (isInterstitialFormat()) {
            interstitialHandler?.isReady == true
        } else {
            // While the video flag set in onPlay2 is on, the rewarded path reports not ready; the
            // interstitial path has no such check.
            rewardVideoHandler?.isReady == true && !isVideoState()
        }
        AdLog.logger.debug("adfurikun", "${getLogTag()}: try isPrepared: $isReady")
        return isReady
    }

    override fun onPlay2() {
        super.onPlay2()

        if (isInterstitialFormat()) {
            interstitialHandler?.also {
                // Shows only a handler that is ready; otherwise onPlay2 does nothing beyond
                // super.onPlay2.
                if (it.isReady) {
                    // 設定
                    val muteState = RewardConfig.getMuteState()
                    // ENABLE maps to 2 and DISABLE to 1; any other value leaves the handler's mute
                    // setting as it was.
                    if (muteState == MovieRewardManager.ToggleState.ENABLE) {
                        it.playVideoMute(2)
                    } else if (muteState == MovieRewardManager.ToggleState.DISABLE) {
                        it.playVideoMute(1)
                    }

                    // 再生
                    setVideo(true)
                    it.show()
                }
            }
        } else {
            rewardVideoHandler?.also {
                if (it.isReady) {
                    // 設定
                    setVideo(true)
                    val muteState = RewardConfig.getMuteState()
                    if (muteState == MovieRewardManager.ToggleState.ENABLE) {
                        it.playVideoMute(2)
                    } else if (muteState == MovieRewardManager.ToggleState.DISABLE) {
                        it.playVideoMute(1)
                    }

                    // 再生
                    it.show()
                }
            }
        }
    }

    override fun onShow() {
        // onAdShow and onShowSuccess make the same isClickedState check to skip onShowStart.
        if (isClickedState()) {
            // すでにロード中のため何もしない
            AdLog.logger.verbose("adfurikun", "${getLogTag()} : preload() already loading. skip")
            return
        }

        // 広告をリクエストする
        if (isInterstitialFormat()) {
            interstitialHandler?.also {
                // Loads only when no ad is ready, so an already loaded ad is kept and super.onShow
                // is not called for it.
                if (!it.isReady) {
                    super.onShow()
                    it.load()
                }
            }
        } else {
            rewardVideoHandler?.also {
                if (!it.isReady) {
                    super.onShow()
                    it.load()
                }
            }
        }
    }

    /**
     * The rewarded handler clears both its bitmap and video caches, while the interstitial handler
     * clears only its video cache. Both references are then nulled, so later calls do nothing.
     */
    override fun release() {
        super.release()
        // 各ハンドラのクリーンアップ
        rewardVideoHandler?.apply {
            clearBitmapCache()
            clearVideoCache()
        }
        rewardVideoHandler = null

        interstitialHandler?.apply {
            clearVideoCache()
        }
        interstitialHandler = null
    }

    private fun createRewardVideoHandler(context: Context, placementId: String, unitId: String) {
        val handler = MBRewardVideoHandler(context, placementId, unitId)
        handler.setRewardVideoListener(object: RewardVideoListener {
            // Load successes only log; isReady reads readiness straight from the handler instead.
            override fun onVideoLoadSuccess(campaign: Campaign?, loadedUnitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (RewardVideo)onVideoLoadSuccess()")
            }

            override fun onLoadSuccess(loadedUnitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (RewardVideo)onLoadSuccess(unitId:$loadedUnitId)")
            }

            override fun onVideoLoadFail(error: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (RewardVideo)onVideoLoadFail(error:$error)")
                // A null error is sent as an empty message.
                notifyError(error ?: "")
            }

            override fun onAdShow() {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (RewardVideo)onAdShow()")
                if (isClickedState()) {
                    return
                }
                onShowStart()
            }

            override fun onAdClose(isReward: Boolean, reward: String?, condition: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (RewardVideo)onAdClose(isReward:$isReward)")
                // Closing is reported whatever isReward says; the reward outcome is reported only
                // through onVideoComplete.
                notifyClosed()
            }

            override fun onShowFail(error: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (RewardVideo)onShowFail(error:$error)")
                // The handler is dropped, so isReady, onShow and onPlay2 do nothing until
                // initialize creates a new one. The video flag is cleared before the error goes
                // out.
                rewardVideoHandler = null
                setVideo(false)
                notifyError(error ?: "")
            }

            override fun onVideoAdClicked(campaign: Campaign?, clickedUnitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (RewardVideo)onVideoAdClicked()")
                onClicked()
            }

            override fun onVideoComplete(unitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (RewardVideo)onVideoComplete(unitId:$unitId)")
                // Completion counts only while the flag set in onPlay2 is on.
                if (isVideoState()) {
                    notifyVideoCompleted(true)
                }
            }

            override fun onEndcardShow(campaign: Campaign?, shownUnitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (RewardVideo)onEndcardShow()")
                notifyEndCard()
            }

        })
        rewardVideoHandler = handler
    }

    private fun createInterstitialHandler(context: Context, placementId: String, unitId: String) {
        val handler = MBNewInterstitialHandler(context, placementId, unitId)
        handler.setInterstitialVideoListener(object: NewInterstitialListener {
            override fun onLoadSuccess(campaign: Campaign?, loadedUnitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (Interstitial)onLoadSuccess()")
            }

            // Resource load results are ignored; readiness comes from the handler's isReady.
            override fun onResourceLoadSuccess(campaign: Campaign?, loadedUnitId: String?) {
            }

            override fun onResourceLoadFail(campaign: Campaign?, failedUnitId: String?, error: String?) {
            }

            override fun onLoadFail(error: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (Interstitial)onShowFail(error:$error)")
                // A null error is sent as an empty message.
                notifyError(error ?: "")
            }

            override fun onShowSuccess(shownUnitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (Interstitial)onShowSuccess()")
                // Skips onShowStart in the same clicked state that makes onShow skip loading.
                if (isClickedState()) {
                    return
                }
                onShowStart()
            }

            override fun onAdClose(isReward: Boolean, reward: String?, condition: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (Interstitial)onAdClose(isReward:$isReward)")
                notifyClosed()
            }

            override fun onShowFail(error: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (Interstitial)onShowFail(error:$error)")
                // Same as the rewarded show failure: the handler is dropped, the video flag is
                // cleared and the error is reported.
                interstitialHandler = null
                setVideo(false)
                notifyError(error ?: "")
            }

            override fun onAdClicked(campaign: Campaign?, clickedUnitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (Interstitial)onAdClicked()")
                onClicked()
            }

            override fun onVideoComplete(unitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (Interstitial)onVideoComplete(unitId:$unitId)")
                // Completion is reported only while the video flag set in onPlay2 is on.
                if (isVideoState()) {
                    notifyVideoCompleted(true)
                }
            }

            override fun onEndcardShow(campaign: Campaign?, shownUnitId: String?) {
                AdLog.logger.verbose("adfurikun", "${getLogTag()} : (Interstitial)onEndcardShow()")
                notifyEndCard()
            }

        })
        interstitialHandler = handler
    }
}
