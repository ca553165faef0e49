/*
 * Drives one app-open ad network integration: the companion factory maps an ad network key to a
 * network name, checks that the network's SDK class can be loaded, and creates the matching
 * AppOpenAdWorker_ subclass by reflection. Once created, a worker needs initWorker before preload
 * or play, because initWorker stores the placement, app key, format and ad instance that every
 * tracking call reads. Preload start records a request id and a start time. The playback callbacks
 * (start, finish, fail, close) report events to AdEventTracker and forward results to the
 * listener, mostly posted to the main handler. destroy drops the listener, ad instance and session
 * info, so later callbacks reach no listener.
 */
package jp.tjkapp.adfurikunsdk.moviereward

/**
 * アプリ起動広告のワーカー基底クラス。
 * `AppOpenAdWorker_[AdNetworkName]` サブクラスは SDK が利用可能な場合に名前から生成される。
 */
internal abstract class AppOpenAdWorker : AdNetworkAdapter() {
    /**
     * Receiver of playback outcomes: onAdClosed, onPlayStarted and onPlayFailed are invoked
     * through the main handler, while onPlayFinished and onError are called directly on whatever
     * thread raised them.
     */
    interface AppOpenAdListener {
        fun onAdClosed(adInfo: RewardEvent)
        fun onPlayStarted(adInfo: RewardEvent)
        fun onPlayFailed(adInfo: RewardEvent, error: AdError2)
        fun onPlayFinished(key: String)
        fun onError(error: AdResult2)
    }

    /**
     * Filled by initWorker from the ad instance's adnwTimeout config, or 3 when any link of that
     * chain is null.
     */
    var priority2 = 0
        private set
    var adConfig2: AdInstance? = null
        private set
    /**
     * Set when preload starts and read by onPlayFinished, so the reported play time counts from
     * preload start, not from playback start.
     */
    private var startTimeMillis = 0L
    var listener: AppOpenAdListener? = null
    /**
     * Session info built once in initWorker; it is null before that and after destroy.
     */
    private var adInfo: RewardEvent? = null

    var displayOrder: Int? = null
        private set

    /**
     * Returns the cached session info, or builds a fresh one from the current placement id and key
     * when initWorker has not run or destroy has cleared it, so listeners never receive null.
     */
    private fun createAdSessionInfo(): RewardEvent {
        return adInfo ?: RewardEvent(placementId, adNetworkKey, adNetworkName)
    }

    /**
     * Called from initPreload after the base class step, so the request id and start time are
     * renewed on every preload.
     */
    private fun onPreloadStarted() {
        generateRequestId()
        startTimeMillis = System.currentTimeMillis()
        AdEventTracker.trackPreloadStart(adNetworkKey = adNetworkKey, adInstance = adConfig2)
    }

    /**
     * ワーカーの初期化処理
     */
    fun initWorker(
        adRequest: AdInfoDetail?,
        adInstance: AdInstance?,
        adPlacementId: String?,
        appKey: String?,
        format: Int,
        order: Int?
    ) {
        DebugLogManager.addDebugLog(
            placementId,
            "appopenad worker init called. adNetworkKey: $adNetworkKey"
        )
        initCommon(adRequest)
        this.adRequest = adRequest
        this.adConfig2 = adInstance
        priority2 = adInstance?.adInfo?.config?.adnwTimeout ?: 3
        this.placementId = adPlacementId ?: ""
        adNetworkAppKey = appKey ?: ""
        adFormat = format
        // Uses the raw adPlacementId, which may be null, while placementId above has been
        // normalised to an empty string.
        adInfo = RewardEvent(adPlacementId, adNetworkKey, adNetworkName)
        displayOrder = order
        // Runs last so that initialize can read every field assigned above.
        initialize()
    }

    /**
     * 広告を閉じた時に呼ばれる。
     */
    open fun onAdClose() {
        AdLog.logger.info(
            "adfurikun",
            "onAdClose: [コールバック]広告を閉じた(アドネットワーク:$parsedParams, アドネットワークキー:$adNetworkKey)"
        )
        AdEventTracker.trackAdClose(
            adNetworkKey = adNetworkKey,
            customParams = customParams,
            adInstance = adConfig2,
            placementName = placementName
        )
        // Tracking runs synchronously on the caller's thread; only the listener notification is
        // posted, and it is skipped silently when the main handler is null.
        MovieRewardManager.CoreInstance.mainHandler?.post {
            listener?.onAdClosed(createAdSessionInfo())
        }
    }

    open fun onError2(
        code: Int?,
        message: String?
    ) {
        listener?.onError(
            AdResult2(
                adNetworkKey,
                code,
                message
            )
        )
    }

    open fun onPlayFinished() {
        // Integer division truncates, so 4,999 ms gives 4 seconds.
        val durationSec = (System.currentTimeMillis() - startTimeMillis) / 1000
        AdEventTracker.trackFinishedPlaying(
            adNetworkKey = adNetworkKey,
            playStatus = 0,
            playTimeSec = durationSec,
            adInstance = adConfig2
        )
        AdEventTracker.trackPlaybackComplete(adInstance = adConfig2)
        listener?.onPlayFinished(adNetworkKey)
    }

    open fun notifyPlayFail(errorCode: Int = 0, message: String? = "") {
        muted = true
        val errorInfo = EventErrorInfo(
            errorType = "play_error",
            code = errorCode,
            message = message
        )
        AdEventTracker.trackPlayError(
            adNetworkKey = adNetworkKey,
            error = errorInfo,
            adInstance = adConfig2,
            requestId = requestId
        )
        MovieRewardManager.CoreInstance.mainHandler?.post {
            listener?.onPlayFailed(
                createAdSessionInfo(),
                AdError2(
                    AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE,
                    arrayListOf(
                        AdResult2(adNetworkKey, errorCode, message)
                    )
                )
            )
        }
    }

    open fun onStartPlaying() {
        AdLog.logger.info(
            "adfurikun",
            "onStartPlaying: [コールバック]動画視聴開始(アドネットワーク:$parsedParams, アドネットワークキー:$adNetworkKey)"
        )
        // Copies the request id into placementName, which onAdClose later passes to trackAdClose.
        placementName = requestId
        startErrorReport()
        AdEventTracker.trackPlayStart(
            adNetworkKey = adNetworkKey,
            customParams = customParams,
            adInstance = adConfig2
        )
        MovieRewardManager.CoreInstance.mainHandler?.post {
            listener?.onPlayStarted(createAdSessionInfo())
        }
    }

    override fun isAppOpenAd(): Boolean {
        return true
    }

    override fun initPlay() {
        super.initPlay()
        DebugLogManager.addDebugLog(
            placementId,
            "appopenad play init called. adNetworkKey: $adNetworkKey"
        )
    }

    override fun initPreload() {
        super.initPreload()
        DebugLogManager.addDebugLog(
            placementId,
            "appopenad preload init called. adNetworkKey: $adNetworkKey"
        )
        onPreloadStarted()
    }

    /**
     * Clears these after the base cleanup; a callback arriving later finds no listener, and
     * tracking receives a null ad instance.
     */
    override fun destroy() {
        super.destroy()
        listener = null
        adConfig2 = null
        adInfo = null
    }


    companion object AppOpenAdWorkerFactory {
        /**
         * アドネットワークキーに対応するアドネットワーク名を返す
         */
        fun getAdNetworkName(adNetworkKey: String): String {
            // Several keys share one network name; any other key yields an empty string, which
            // resolveWorkerClassName treats as unsupported.
            return when (adNetworkKey) {
                "6090",
                "6091",
                "6092",
                "6093",
                "6094" -> "Pangle"
                "6120",
                "6121",
                "6122",
                "6123",
                "6124",
                "6125" -> "Mintegral"
                "6160",
                "6161",
                "6162",
                "6163",
                "6164" -> "AdMob"
                "6019" -> "AdMob"
                "6017" -> "Pangle"
                else -> ""
            }
        }

        /**
         * 対応する `AppOpenAdWorker_[AdNetworkName]` クラスのワーカーを生成する。
         * 生成できない場合は null を返す。
         */
        fun createWorker(adNetworkKey: String): AppOpenAdWorker? {
            return try {
                val workerName = resolveWorkerClassName(adNetworkKey)
                if (workerName.isBlank()) {
                    AdLog.logger.debug("adfurikun", "createWorker $adNetworkKey: sdk not found.")
                    return null
                }
                AdLog.logger.verbose("adfurikun", "AppOpenAdWorker_ workerName[$workerName]")
                // Needs a public constructor taking the key as a String; a missing class or
                // constructor throws and is caught below, and a class that is not an
                // AppOpenAdWorker yields null through the safe cast.
                Class.forName(workerName)
                    .getConstructor(String::class.java)
                    .newInstance(adNetworkKey) as? AppOpenAdWorker
            } catch (e: Exception) {
                AdLog.logger.debug("adfurikun", "createWorker failed. $adNetworkKey")
                null
            }
        }

        /**
         * @param adNetworkKey アドネットワークキー
         * @return SDK が利用可能であればワーカークラスの完全パス名、不可であれば空文字列
         */
        private fun resolveWorkerClassName(adNetworkKey: String): String {
            val adNetworkName = getAdNetworkName(adNetworkKey)
            // Each supported network is paired with one class from its SDK, whose presence is
            // checked before a worker class name is built.
            val (sdkName, sdkTestClassName) = when (adNetworkName) {
                "AdMob" -> Pair(
                    "AdMob",
                    "com.google.android.gms.ads.admanager.AdManagerAdView"
                )
                "Mintegral" -> Pair(
                    "Mintegral",
                    "com.mbridge.msdk.MBridgeSDK"
                )
                "Pangle" -> Pair(
                    "Pangle",
                    "com.bytedance.sdk.openadsdk.api.init.PAGSdk"
                )
                else -> Pair("", "")
            }
            // The availability check runs even for an unknown network with an empty test class
            // name; the blank sdkName then still forces an empty result.
            if (!AdNetworkAdapter.isSdkAvailable(adNetworkKey, sdkTestClassName) || sdkName.isBlank()) {
                return ""
            }
            // For example, key 6160 maps to AdMob and, when its test class is present, resolves to
            // AppOpenAdWorker_AdMob in this class's own package.
            return "${AppOpenAdWorker::class.java.`package`?.name}.AppOpenAdWorker_$sdkName"
        }
    }
}
