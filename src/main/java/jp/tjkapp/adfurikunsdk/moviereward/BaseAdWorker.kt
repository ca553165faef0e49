/*
 * Base class for ad workers that show a native, rectangle or banner ad from one ad network and
 * report what happens to it. Subclasses call the notify methods on play start, finish, click or
 * failure. Each of these logs the event, reports it to the AdController or AdEventTracker, and
 * posts a task to the main handler that calls the four listener fields. A ViewableChecker built in
 * setupTracker watches vimpView and drives impression, start, pause and resume until played
 * becomes true. The companion object maps a network key to a worker class by reflection and yields
 * null when the class or its SDK cannot be loaded.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.view.View

abstract class BaseAdWorker : AdNetworkAdapter() {

    /**
     * Receives the results and native ad data sent through postResult and postInfo, always inside
     * a task posted to the main handler.
     */
    interface WorkerListener {
        fun onResult(result: AdResult2?)
        fun onInfo(info: NativeAdData)
    }

    var workerListener: WorkerListener? = null
    private var primaryListener: NativeAdVideoListener? = null
    var trackingListener: MovieRewardSessionListener? = null
    var adStateListener: MovieRewardStateListener? = null
    var adEventListener: NativeAdVideoListener? = null

    /**
     * Created by setupTracker and cleared by release. While it is null, the pause and resume
     * overrides do nothing to viewability checking.
     */
    private var vimpTracker: ViewableChecker? = null
    protected var vimpView: View? = null
    /**
     * Set by the tracker's onStart callback. Once it is true, attachVimpView no longer starts
     * checking and onPauseAd no longer stops it.
     */
    var played = false // isReadyのうちすでに表示したかのフラグ

    /**
     * A blank key falls back to this worker's own key for controller reporting and logs. The
     * AdResult2 posted to listeners keeps the key exactly as passed, which may be null.
     */
    protected fun notifyMovieFailed(adNetworkKey: String?, errorType: AdError2?, errorCode: Int = 0, errorMessage: String? = "", errorPosCode: Int = 100) {
        val targetAdNetworkKey = if (adNetworkKey.isNullOrBlank()) this.adNetworkKey else adNetworkKey
        // With no controller, nothing is sent to it, but logging and listener callbacks still run.
        // A null errorType takes the elvis branch and is sent as OTHER_ERROR with an empty
        // message.
        adController?.let { adController ->
            errorType?.let {
                // NO_NETWORK and NO_AD each have their own controller call. Every other type is
                // sent as a play error.
                when {
                    AdError2.ErrorType.NO_NETWORK == it.errorType -> adController.sendNoNetworkError()
                    AdError2.ErrorType.NO_AD == it.errorType -> adController.sendNoAdError(targetAdNetworkKey)
                    else -> {
                        var code = errorCode
                        val message: String
                        // Errors other than play failures are reported as OTHER_ERROR without a message
                        if (AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE != it.errorType && AdError2.ErrorType.OTHER_ERROR != it.errorType) {
                            // For example, a type other than PLAYER_ITEM_PLAY_FAILURE or
                            // OTHER_ERROR, passed with errorCode 5 and a message, is sent as the
                            // OTHER_ERROR ordinal with an empty message, so both given values are
                            // dropped.
                            code = AdError2.ErrorType.OTHER_ERROR.ordinal
                            message = ""
                        } else {
                            message = errorMessage ?: ""
                        }
                        adController.sendPlayError(targetAdNetworkKey, code, message, errorPosCode = errorPosCode)
                    }
                }
            } ?: adController.sendPlayError(targetAdNetworkKey, AdError2.ErrorType.OTHER_ERROR.ordinal, "", errorPosCode = errorPosCode)
        }
        DebugLogManager.addDebugLog(placementId,
            "${if (isRectangleFormat()) "onRectangleViewPlayFail" else if (isBannerFormat()) "onBannerViewPlayFail" else "onNativeAdViewPlayFail"} returned. adnetworkKey: $targetAdNetworkKey, error: ${errorType?.errorType?.name}")
        // Listeners run in a posted task, so they fire after this method returns, and only if
        // mainHandler is set.
        MovieRewardManager.CoreInstance.mainHandler?.post {
            val listOf = mutableListOf<AdResult2>().apply {
                add(AdResult2(adNetworkKey = adNetworkKey))
            }
            // Listeners receive PLAYER_ITEM_PLAY_FAILURE when no error type was given.
            val adError = AdError2(errorType?.errorType ?: AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE, listOf)
            primaryListener?.onPlayFail(placementId, adError)
            trackingListener?.onRequestFailed(placementId, adError)
            adStateListener?.onLoadError(placementId, adError)
            adEventListener?.onPlayFail(placementId, adError)
        }
    }

    /**
     * Starts the show report and tracks the finish before posting. The playFinish flag is passed
     * unchanged to every listener.
     */
    protected fun notifyPlayFinish(adNetworkKey: String?, playFinish: Boolean) {
        val targetAdNetworkKey = if (adNetworkKey.isNullOrBlank()) this.adNetworkKey else adNetworkKey
        val desc =
            if (isNativeFormat()) "onNativeAdViewPlayFinish" else if (isRectangleFormat()) "onRectangleViewPlayFinish" else "onBannerViewPlayFinish"
        AdLog.logger.info("adfurikun", "$desc: [コールバック]広告表示終了(アドネットワーク:${getParsedParams()}, アドネットワークキー:${targetAdNetworkKey})")
        startShowReport()
        AdEventTracker.trackVideoFinish(adController, targetAdNetworkKey, customParams)
        DebugLogManager.addDebugLog(
            placementId,
            "${if (isRectangleFormat()) "onRectangleViewPlayFinish" else if (isBannerFormat()) "onBannerViewPlayFinish" else "onNativeAdViewPlayFinish"} returned. adnetworkKey: $targetAdNetworkKey")
        MovieRewardManager.CoreInstance.mainHandler?.post {
            primaryListener?.onPlayFinish(placementId, playFinish)
            trackingListener?.onComplete(placementId, playFinish)
            adStateListener?.onStateChanged(placementId, playFinish)
            adEventListener?.onPlayFinish(placementId, playFinish)
        }
    }

    /**
     * Reads the controller's settings, so it needs initCommon to have run through initWorker.
     * Without settings it falls back to PollingConfig(50, 1000, 1000).
     */
    fun setupTracker() {
        val adInfo = adController?.settingsSession?.adInfo
        val conf = adInfo?.let {
            PollingConfig(it.configLayout, it.configCloseTime,
                it.configDuration)
        } ?: PollingConfig(50, 1000, 1000)
        // onStart sets played before calling onPlayStart. From then on, pause and resume stop
        // starting or stopping the tracker.
        vimpTracker = ViewableChecker(
            conf,
            onImpression = { notifyImpression(adNetworkKey) },
            onStart = { played = true; onPlayStart() },
            onPause = { onPauseAd() },
            onResume = { onResumeAd() }
        )
        // Starts checking at once if setVimpTargetView was called earlier. Otherwise a later
        // onResumeAd attaches the view.
        attachVimpView()

        // For key 6016, a missing target view is logged and reported as a worker error, but setup
        // still completes.
        if (adNetworkKey == "6016" && vimpView == null) {
            AdLog.logger.warning("CustomMediaView of Parts is Null.Please call to setVimpTargetView of Parts.")
            AdEventTracker.trackWorkerError(adController, message = "CustomMediaView of Parts is Null.Please call to setVimpTargetView of Parts.")
        }
    }

    /**
     * The defaults (-1 with an empty or null message) select the plain load-failed call. Any
     * explicit code or non-blank message sends a detailed load error instead. For example,
     * errorType 3 with no message goes to sendLoadError.
     */
    protected fun sendLoadFail(adNetworkKey: String?, errorType: Int = -1, errorMessage: String? = "") {
        if (errorMessage.isNullOrBlank() && errorType == -1) {
            adController?.sendLoadFailed(adNetworkKey)
        } else {
            adController?.sendLoadError(adNetworkKey, errorType, errorMessage)
        }
    }

    /**
     * Called from the tracker's onImpression callback with the worker's key. A blank key also
     * falls back to this worker's key.
     */
    protected fun notifyImpression(adNetworkKey: String?) {
        val targetAdNetworkKey = if (adNetworkKey.isNullOrBlank()) this.adNetworkKey else adNetworkKey
        AdEventTracker.trackVideoImpression(adController, targetAdNetworkKey, packageName = packageName)
    }

    /**
     * Starts the error report and tracks the start along with packageName, then posts the start
     * callbacks to all four listeners.
     */
    protected fun notifyPlayStart(adNetworkKey: String?) {
        val targetAdNetworkKey = if (adNetworkKey.isNullOrBlank()) this.adNetworkKey else adNetworkKey
        val desc =
            if (isNativeFormat()) "onNativeAdViewPlayStart" else if (isRectangleFormat()) "onRectangleViewPlayStart" else "onBannerViewPlayStart"
        AdLog.logger.info("adfurikun", "$desc: [コールバック]広告表示開始(アドネットワーク:${getParsedParams()}, アドネットワークキー:${targetAdNetworkKey})")
        startErrorReport()
        AdEventTracker.trackVideoStart(adController, targetAdNetworkKey, customParams, packageName = packageName)
        DebugLogManager.addDebugLog(
            placementId,
            "${if (isRectangleFormat()) "onRectangleViewPlayStart" else if (isBannerFormat()) "onBannerViewPlayStart" else "onNativeAdViewPlayStart"} returned. adnetworkKey: $targetAdNetworkKey")
        MovieRewardManager.CoreInstance.mainHandler?.post {
            primaryListener?.onPlayStart(placementId)
            trackingListener?.onStarted(placementId)
            adStateListener?.onLoadComplete(placementId)
            adEventListener?.onPlayStart(placementId)
        }
    }

    abstract fun createAdView(): View

    open fun setSize(width: Int, height: Int) {}

    /**
     * Uses the controller's listener value when a controller is present. Otherwise AdUtils is
     * asked for a size with zero width and height, getting its default.
     */
    fun getViewSize(): ImageSize {
        return adController?.listener ?: AdUtils.getSizeOrDefault(MovieRewardManager.CoreInstance.appContext, 0, 0)
    }

    /**
     * Same sequence as notifyPlayStart, except that trackVideoStart is called without packageName.
     */
    protected fun notifyPlayStartAlt(adNetworkKey: String?) {
        val targetAdNetworkKey = if (adNetworkKey.isNullOrBlank()) this.adNetworkKey else adNetworkKey
        val desc =
            if (isNativeFormat()) "onNativeAdViewPlayStart" else if (isRectangleFormat()) "onRectangleViewPlayStart" else "onBannerViewPlayStart"
        AdLog.logger.info("adfurikun", "$desc: [コールバック]広告表示開始(アドネットワーク:${getParsedParams()}, アドネットワークキー:${targetAdNetworkKey})")
        startErrorReport()
        AdEventTracker.trackVideoStart(adController, targetAdNetworkKey, customParams)
        DebugLogManager.addDebugLog(
            placementId,
            "${if (isRectangleFormat()) "onRectangleViewPlayStart" else if (isBannerFormat()) "onBannerViewPlayStart" else "onNativeAdViewPlayStart"} returned. adnetworkKey: $targetAdNetworkKey")
        MovieRewardManager.CoreInstance.mainHandler?.post {
            primaryListener?.onPlayStart(placementId)
            trackingListener?.onStarted(placementId)
            adStateListener?.onLoadComplete(placementId)
            adEventListener?.onPlayStart(placementId)
        }
    }

    companion object {
        // Returns the worker class name for the key, or an empty string when its SDK is not available
        private fun resolveWorkerName(adNetworkKey: String): String {
            // Worker classes are looked up in this class's own package.
            val packageName = BaseAdWorker::class.java.`package`?.name
            // Key 9998 skips the SDK presence check and always resolves to its own worker.
            if (adNetworkKey == "9998") {
                return "$packageName.NativeAdWorker_9998"
            }
            // Each group of keys maps to a worker-name suffix and a class from that network's SDK
            // that must be loadable. One group chooses its probe class based on
            // AdUtils.utils.isAdManagerAvailable().
            val (sdkName, requiredClassName) = when (adNetworkKey) {
                "6010", "6180", "6181", "6182", "6183", "6184" -> Pair(
                    "AmoAd",
                    "com.amoad.AMoAdInterstitialVideo"
                )
                "6016", "6040", "6041" -> Pair(
                    "Fan",
                    "com.facebook.ads.AdSettings"
                )
                "6017", "6090", "6091", "6092", "6093", "6094" -> Pair(
                    "Pangle",
                    "com.bytedance.sdk.openadsdk.api.init.PAGSdk"
                )
                "6018" -> Pair("FiveCustom", "com.five_corp.ad.FiveAdNative")
                "6019", "6060", "6160", "6161", "6162", "6163", "6164" -> Pair(
                    "AdMob",
                    if (AdUtils.utils.isAdManagerAvailable()) "com.google.android.gms.ads.admanager.AdManagerAdView" else "com.google.android.gms.ads.doubleclick.PublisherAdView"
                )
                "6120", "6121", "6122", "6123", "6124", "6125" -> Pair(
                    "Mintegral",
                    "com.mbridge.msdk.advanced.view.MBNativeAdvancedView"
                )
                else -> Pair("", "")
            }
            // A missing required class yields an empty name. Unknown keys get an empty sdkName, so
            // they also end with an empty string.
            return when {
                !AdNetworkAdapter.isWorkerClassPresent(adNetworkKey, requiredClassName) -> {
                    ""
                }
                sdkName.isNotBlank() -> {
                    "${packageName}.NativeAdWorker_$sdkName"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Keys starting with 8 all share the Banner worker, and keys starting with 1 never get a
         * worker. Any other key goes through resolveWorkerName. A reflection failure is caught and
         * yields null, and so does a class that is not a BaseAdWorker, because of the as? cast.
         */
        fun createWorker(adNetworkKey: String): BaseAdWorker? {
            return try {
                val packageName = BaseAdWorker::class.java.`package`?.name
                if (adNetworkKey.startsWith("8")) {
                    val workerName = "${packageName}.NativeAdWorker_Banner"
                    // The Banner worker receives the full key as its single String constructor
                    // argument.
                    Class.forName(workerName).getConstructor(String::class.java).newInstance(adNetworkKey)
                } else {
                    if (adNetworkKey.startsWith("1")) {
                        null
                    } else {
                        val workerName = resolveWorkerName(adNetworkKey)
                        when {
                            workerName.isBlank() -> {
                                AdLog.logger.debug("adfurikun", "createWorker $adNetworkKey: sdk not found.")
                                null
                            }
                            else -> {
                                AdLog.logger.verbose("adfurikun", "NativeAdWorker_ workerName[$workerName]")
                                // The 9998 worker is built with its no-argument constructor. All
                                // other resolved workers take the key as their only String
                                // argument.
                                if ("9998" == adNetworkKey) {
                                    Class.forName(workerName).newInstance()
                                } else {
                                    Class.forName(workerName).getConstructor(String::class.java)
                                        .newInstance(adNetworkKey)
                                }

                            }
                        }
                    }
                } as? BaseAdWorker
            } catch (e: Exception) {
                AdLog.logger.debug("adfurikun", "createWorker failed. $adNetworkKey")
                null
            }
        }
    }

    protected fun notifyError(message: String) {
        AdEventTracker.trackWorkerError(adController, message)
    }

    /**
     * Common setup with the ad info and controller runs before the subclass's initialize hook.
     * That setup is what gives the later controller and settings lookups their values.
     */
    fun initWorker(adInfo: AdInfoDetail?, adController: AdController?) {
        DebugLogManager.addDebugLog(
            placementId,
            "${if (isRectangleFormat()) "rectangle" else if (isBannerFormat()) "banner" else "nativeAd"} worker init called. adNetworkKey: ${adNetworkKey}")
        initCommon(adInfo, adController)
        initialize()
    }

    open fun onPlayStart() {
        notifyPlayStart(null)
    }

    open fun onPlayStartAlt() {
        notifyPlayStartAlt(null)
    }

    open fun onPlayFinish(playFinish: Boolean) {
        notifyPlayFinish(null, playFinish)
    }

    /**
     * Unlike the other notify methods, the load report and click tracking run inside the posted
     * task, so they are skipped when mainHandler is null.
     */
    open fun notifyClick() {
        val desc =
            if (isNativeFormat()) "onNativeAdViewClicked" else if (isRectangleFormat()) "onRectangleViewClicked" else "onBannerViewClicked"
        AdLog.logger.info("adfurikun", "$desc: [コールバック]広告をクリック(アドネットワーク:${getParsedParams()}, アドネットワークキー:${adNetworkKey})")
        DebugLogManager.addDebugLog(
            placementId,
            "${if (isRectangleFormat()) "onRectangleViewClicked" else if (isBannerFormat()) "onBannerViewClicked" else "onNativeAdViewClicked"} returned. adnetworkKey: ${adNetworkKey}")
        MovieRewardManager.CoreInstance.mainHandler?.post {
            startLoadReport()
            AdEventTracker.trackAdClick(adController, adNetworkKey, customParams)
            primaryListener?.onAdClicked(placementId)
            trackingListener?.onRequested(placementId)
            adStateListener?.onDismissed(placementId)
            adEventListener?.onAdClicked(placementId)
        }
    }

    /**
     * Passes a null key. Controller reporting then uses this worker's key, while the AdResult2
     * posted to listeners carries null.
     */
    fun notifyMovieFailed(errorType: AdError2?, errorCode: Int = 0, errorMessage: String? = "", errorPosCode: Int = 100) {
        notifyMovieFailed(null, errorType, errorCode, errorMessage, errorPosCode)
    }

    /**
     * The result is delivered later on the main handler. It is dropped if either mainHandler or
     * workerListener is null at that time.
     */
    protected fun postResult(result: AdResult2?) {
        MovieRewardManager.CoreInstance.mainHandler?.post {
            workerListener?.onResult(result)
        }
    }

    /**
     * Same delivery rule as postResult: the data is lost when there is no main handler or worker
     * listener.
     */
    protected fun postInfo(info: NativeAdData) {
        MovieRewardManager.CoreInstance.mainHandler?.post {
            workerListener?.onInfo(info)
        }
    }

    override fun onPlay() {
        super.onPlay()
        DebugLogManager.addDebugLog(
            placementId,
            "${if (isRectangleFormat()) "rectangle" else if (isBannerFormat()) "banner" else "nativeAd"} worker play called. adNetworkKey: ${adNetworkKey}")
    }

    /**
     * Checking is stopped only before the first play start. After that the tracker is left running
     * across pauses.
     */
    override fun onPauseAd() {
        if (!played) {
            vimpTracker?.stopChecking()
        }
        super.onPauseAd()
    }

    /**
     * Re-attaching restarts checking only while played is false and a target view is set.
     */
    override fun onResumeAd() {
        super.onResumeAd()
        attachVimpView()
    }

    override fun onPreload() {
        super.onPreload()
        DebugLogManager.addDebugLog(
            placementId,
            "${if (isRectangleFormat()) "rectangle" else if (isBannerFormat()) "banner" else "nativeAd"} worker preload called. adNetworkKey: ${adNetworkKey}")
    }

    /**
     * Only stores the view. It takes effect at the next setupTracker or onResumeAd, and release
     * clears it.
     */
    fun setVimpTargetView(v: View?) {
        vimpView = v
    }

    private fun attachVimpView() {
        if (!played) {
            vimpView?.let {
                vimpTracker?.startChecking(it)
            }
        }
    }

    /**
     * Stops the tracker and drops both references. setupTracker must run again before viewability
     * checking can resume.
     */
    override fun release() {
        super.release()

        vimpTracker?.stopChecking()
        vimpTracker = null
        vimpView = null
    }
}
