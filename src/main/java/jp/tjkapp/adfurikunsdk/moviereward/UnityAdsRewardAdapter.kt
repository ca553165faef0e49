/*
 * Adapts Unity Ads to the MovieRewardWorker reward flow. initialize reads game_id and placement_id
 * from the extras and starts the Unity SDK if needed. onShow loads an ad, retrying on the main
 * handler while the SDK is not yet initialized, and onPlay2 shows it. Cached load and show
 * listeners turn Unity callbacks into the worker's notify and send calls, ignoring other
 * placements. The loaded flag links the steps: a load callback sets it, isReady needs it and
 * playing clears it.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

internal open class UnityAdsRewardAdapter : MovieRewardWorker() {
    /**
     * Taken from the request in initialize and returned as the network key.
     */
    private var clientId: String? = null
    private var adPlacementId: String? = null
    /**
     * Placement of the ad being shown; set just before show and cleared when the show completes or
     * fails, so show callbacks are accepted only in between.
     */
    private var currentPlacementId: String? = null
    /**
     * True after a successful load for adPlacementId; cleared by a failed load and on play.
     */
    private var loaded = false
    private var loadListener: IUnityAdsLoadListener? = null
    private var showListener: IUnityAdsShowListener? = null

    override fun getAdNetworkKey(): String? = clientId

    override fun getAdNetworkName(): String = "UnityAds"

    override fun isSupported(bundle: Bundle?): Boolean {
        if (!PrivacyConfigurator.instance.hasRequiredCredentials(bundle, AdNetworkType.UNITY_ADS)) {
            return false
        }
        return true
    }

    override fun initialize() {
        clientId = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "$logTag: init")
        // Without an application context nothing below runs.
        MovieRewardManager.CoreInstance.appContext?.let { context ->
            val gameId = extras?.getString("game_id")
            if (gameId != null) {
                adPlacementId = extras?.getString("placement_id")
                if (adPlacementId.isNullOrBlank()) {
                    AdLog.logger.error("adfurikun", "$logTag: init is failed. placement_id is empty")
                    logMessage("$logTag: init is failed. placement_id is empty")
                } else {
                    // The state stays INITIALIZING until the SDK reports back; success and failure
                    // both reset it to NOTHING, and an already initialized SDK resets it at once.
                    MovieRewardPrefs.setAdnwState(this.placementId, this.adNetworkKey, MovieRewardPrefs.PlaybackState.INITIALIZING)
                    PrivacyConfigurator.applyUnityPrivacy(context, isTestMode)
                    if (!UnityAds.isInitialized()) {
                        UnityAds.initialize(context, gameId, isTestMode, object : IUnityAdsInitializationListener {
                            override fun onInitializationComplete() {
                                MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
                                AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsInitializationListener.onInitializationComplete")
                            }

                            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                                MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
                                AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsInitializationListener.onInitializationFailed")
                            }
                        })
                    } else {
                        MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
                    }
                    mediationId = UnityAds.getVersion()
                    AdLog.logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:$mediationKey")
                }
            } else {
                AdLog.logger.error("adfurikun", "$logTag: init is failed. game_id is empty")
                logMessage("$logTag: init is failed. game_id is empty")
            }
        }
    }

    override fun isReady(): Boolean {
        val initialized = UnityAds.isInitialized()
        // isVideoState keeps this false while an ad is being played.
        val prepared = !adPlacementId.isNullOrBlank() && initialized && loaded && !isVideoState
        AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $prepared")
        return prepared
    }

    override fun onPlay2() {
        super.onPlay2()
        val placementId = adPlacementId
        // A blank placement reports a play failure at once; a missing activity, below, returns
        // with no report.
        if (placementId.isNullOrBlank()) {
            AdLog.logger.debug("adfurikun", "$logTag : play error:placement_id is null")
            sendPlayFail()
            return
        }
        MovieRewardManager.CoreInstance.currentActivity?.let { activity ->
            isVideoState = true
            loaded = false
            currentPlacementId = placementId
            UnityAds.show(activity, placementId, getShowListener())
        }
    }

    override fun onShow() {
        retryCount = 0
        preload2()
    }

    private fun preload2() {
        // Skipped while isClickedState is set; the delayed retry clears it first so its own
        // attempt is not blocked.
        if (isClickedState) {
            AdLog.logger.verbose("adfurikun", "$logTag : preload() already loading. skip")
            return
        }
        if (UnityAds.isInitialized()) {
            // With a null placement no load is made and no retry is scheduled.
            adPlacementId?.let { placementId ->
                super.onShow()
                UnityAds.load(placementId, getLoadListener())
            }
            return
        }
        // The SDK is not initialized yet: retry every 3 seconds until the time-out is reached.
        if (retryCount * 3000L >= (priority * 1000L)) {
            AdLog.logger.verbose("adfurikun", "$logTag: Retry Time Out")
            return
        }
        // The count rises even if mainHandler is null, in which case no retry runs.
        retryCount++
        MovieRewardManager.CoreInstance.mainHandler?.postDelayed({
            isClickedState = false
            preload2()
        }, 3000L)
        AdLog.logger.verbose("adfurikun", "$logTag: !isInitialized() Retry")
    }

    /**
     * Built once and reused for every load.
     */
    private fun getLoadListener(): IUnityAdsLoadListener {
        val existing = loadListener
        if (existing != null) {
            return existing
        }
        return object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                if (!placementId.isNullOrBlank() && adPlacementId == placementId) {
                    AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsLoadListener.onUnityAdsAdLoaded placementId: $placementId")
                    loaded = true
                    notifyPrepareSuccess(false)
                }
            }

            override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
                if (!placementId.isNullOrBlank() && adPlacementId == placementId) {
                    AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsLoadListener.onUnityAdsFailedToLoad placementId: $placementId, errorCode: ${error?.ordinal}, errorMessage: $message")
                    loaded = false
                    // A missing error code becomes 0 and a missing message an empty string, for
                    // both the load-fail report and the network error.
                    sendLoadFail(adNetworkKey, error?.ordinal ?: 0, message ?: "", true)
                    notifyAdNetworkError(AdResult2(adNetworkKey, error?.ordinal ?: 0, message ?: ""))
                }
            }
        }.also { loadListener = it }
    }

    private fun getShowListener(): IUnityAdsShowListener {
        val existing = showListener
        if (existing != null) {
            return existing
        }
        return object : IUnityAdsShowListener {
            override fun onUnityAdsShowClick(placementId: String?) {
                // Show callbacks also need currentPlacementId to match, so events arriving after
                // the show ended are dropped.
                if (!placementId.isNullOrBlank() && adPlacementId == placementId && currentPlacementId == placementId) {
                    AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsShowListener.onUnityAdsShowComplete placementId: $placementId")
                }
            }

            override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                if (!placementId.isNullOrBlank() && adPlacementId == placementId && currentPlacementId == placementId) {
                    AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsShowListener.onUnityAdsShowComplete placementId: $placementId, state: ${state?.name}")
                    // Only a COMPLETED show notifies finished playing; any other state goes
                    // straight to close.
                    if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                        notifyFinishPlaying()
                    }
                    notifyClose()
                    notifyWorkerEvent()
                    currentPlacementId = null
                }
            }

            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                if (!placementId.isNullOrBlank() && adPlacementId == placementId && currentPlacementId == placementId) {
                    AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsShowListener.onUnityAdsShowFailure placementId: $placementId, errorCode:${error?.ordinal}, errorMessage: $message")
                    // A missing error code is reported as -1 here, unlike 0 for load failures.
                    sendPlayFail(error?.ordinal ?: -1, message ?: "")
                    currentPlacementId = null
                }
            }

            override fun onUnityAdsShowStart(placementId: String?) {
                if (!placementId.isNullOrBlank() && adPlacementId == placementId && currentPlacementId == placementId) {
                    AdLog.logger.debug("adfurikun", "$logTag: IUnityAdsShowListener.onUnityAdsShowStart placementId: $placementId")
                    notifyStartPlaying()
                }
            }
        }.also { showListener = it }
    }
}
