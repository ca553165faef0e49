/*
 * Relays interstitial callbacks from ad network code to a single listener on the main thread. Each
 * callback first checks that its ad network key equals the stored key, so events for other
 * networks or with blank keys are dropped. Playback events are converted with toAdPlayInfo before
 * being posted, while load results are forwarded as they are.
 */
package jp.tjkapp.adfurikunsdk.moviereward

/**
 * インタースティシャル広告のコールバックを受け、メインスレッドでリスナーへ通知するクラス
 */
internal open class InterstitialAdWrapper : RewardBase() {
    /**
     * Cleared when playback closes or fails.
     */
    private var playing = false
    private var listener: AdStateListener<AdInfo2>? = null
    private var adnetworkKey: String? = null

    /**
     * Keeps only the key, name and placement name of the event.
     */
    private fun toAdPlayInfo(adInfo: AdInfo2): ErrorAdInfo {
        return ErrorAdInfo(
            adInfo.adNetworkKey,
            adInfo.adNetworkName,
            adInfo.placementName
        )
    }

    /**
     * A null or blank key is rejected, and so is any key different from the stored one.
     */
    private fun matchesKey(adnetworkKey: String?): Boolean {
        return !adnetworkKey.isNullOrBlank() && adnetworkKey == this.adnetworkKey
    }

    override fun onLoadStart() {
        // 必要なら継承先で実装
    }

    override fun onLoadEnd() {
        // 必要なら継承先で実装
    }


    /**
     * A close is reported to the listener as onAdCompleted, while onFinishedPlaying below is
     * reported as onAdClosed.
     */
    fun onAdClose(adInfo: AdInfo2) {
        if (matchesKey(adInfo.adNetworkKey)) {
            DebugLogManager.addDebugLog(
                adnetworkKey,
                "inter onAdClose returned. adnetworkKey: ${adInfo.adNetworkName}"
            )
            playing = false
            // Posting is skipped when the main handler is null, so in that case the listener is
            // not notified at all.
            MovieRewardManager.CoreInstance.mainHandler?.post {
                listener?.onAdCompleted(toAdPlayInfo(adInfo))
            }
        }
    }

    fun onAdClick(adInfo: AdInfo2) {
        if (matchesKey(adInfo.adNetworkKey)) {
            DebugLogManager.addDebugLog(
                adnetworkKey,
                "inter onClick returned. adnetworkKey: ${adInfo.adNetworkName}"
            )
            MovieRewardManager.CoreInstance.mainHandler?.post {
                listener?.onAdClicked(toAdPlayInfo(adInfo))
            }
        }
    }

    /**
     * The error may be null and is passed to the listener unchanged.
     */
    fun onFailedPlaying(adInfo: AdInfo2, error: AdError2?) {
        if (matchesKey(adInfo.adNetworkKey)) {
            DebugLogManager.addDebugLog(
                adnetworkKey,
                "inter onFailedPlaying returned. adnetworkKey: ${adInfo.adNetworkName}"
            )
            playing = false
            MovieRewardManager.CoreInstance.mainHandler?.post {
                listener?.onAdFailed(toAdPlayInfo(adInfo), error)
            }
        }
    }

    fun onFinishedPlaying(adInfo: AdInfo2) {
        if (matchesKey(adInfo.adNetworkKey)) {
            DebugLogManager.addDebugLog(
                adnetworkKey,
                "inter onFinishedPlaying returned. adnetworkKey: ${adInfo.adNetworkName}"
            )
            MovieRewardManager.CoreInstance.mainHandler?.post {
                listener?.onAdClosed(toAdPlayInfo(adInfo))
            }
        }
    }

    /**
     * Matches on the bare key because no AdInfo2 exists yet when loading fails.
     */
    fun onPrepareFailure(key: String?, error: AdError2?) {
        if (matchesKey(key)) {
            DebugLogManager.addDebugLog(
                adnetworkKey,
                "inter onPrepareFailure returned. error: ${error?.errorType?.name}"
            )
            MovieRewardManager.CoreInstance.mainHandler?.post {
                listener?.onLoadFailed(error)
            }
        }
    }

    /**
     * The prepare result is forwarded as onRewardChanged(success), so false is delivered too, not
     * only true.
     */
    fun onPrepareSuccess(key: String?, success: Boolean) {
        if (matchesKey(key)) {
            DebugLogManager.addDebugLog(adnetworkKey, "inter onPrepareSuccess returned")
            MovieRewardManager.CoreInstance.mainHandler?.post {
                listener?.onRewardChanged(success)
            }
        }
    }

    fun onStartPlaying(adInfo: AdInfo2) {
        if (matchesKey(adInfo.adNetworkKey)) {
            DebugLogManager.addDebugLog(
                adnetworkKey,
                "inter onStartPlaying returned. adnetworkKey: ${adInfo.adNetworkName}"
            )
            MovieRewardManager.CoreInstance.mainHandler?.post {
                listener?.onAdStarted(toAdPlayInfo(adInfo))
            }
        }
    }
}
