/*
 * Builds ad-network workers by reflection and turns each network's load and playback events into
 * tracking calls, saved playback state and listener callbacks. A worker must go through initWorker
 * before it plays. initWorker creates the MovieRewardController, and most notify methods pass
 * their work through that controller, which decides whether their callbacks run. Subclasses call
 * the protected notify methods as their network reports load, start, finish, failure and close.
 * Each worker also keeps two time-based states: a retry backoff driven by counted load failures,
 * and a play-error window that can suspend the worker.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Handler
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor is protected, so instances come from subclasses; createWorker loads those
 * subclasses by class name.
 */
abstract class MovieRewardWorker protected constructor() : AdNetworkAdapter() {

    /**
     * onPrepared and onError come from notifyPrepareSuccess and notifyAdNetworkError, and only
     * while isCallbackEnabled is true. onFinished comes from notifyWorkerEvent with no such check.
     */
    interface WorkerListener {
        fun onPrepared(worker: AdNetworkAdapter?, adInfo: AdInfo2?)
        fun onError(worker: AdNetworkAdapter?, adInfo: AdInfo2?, adNetworkError: AdResult2?)
        fun onFinished(worker: AdNetworkAdapter?, adInfo: AdInfo2?)
    }

    /**
     * Cached in initWorker; adInfoObject falls back to a fresh AdInfo2 while this is null.
     */
    private var adInfo: AdInfo2? = null
    /**
     * Created in initWorker and nulled in release, so every player?. call does nothing before init
     * and after release.
     */
    private var player: MovieRewardController? = null

    /**
     * retryCount cycles from 1 to 5 only under failover setting 2. retryWaitUntil is an
     * epoch-millisecond deadline, and retryInterval is the last wait, which later cycles double.
     */
    private var retryCount: Int = 0
    private var retryWaitUntil: Long = 0
    private var retryInterval: Long = 0

    /**
     * errorCount counts play failures inside the window ending at errorWindowEnd; suspendedUntil
     * is the epoch-millisecond end of a suspension.
     */
    private var errorCount: Int = 0
    private var errorWindowEnd: Long = 0
    private var suspendedUntil: Long = 0

    /**
     * Set by notifyPrepareSuccess and cleared by onPlay2.
     */
    var isPrepared: Boolean = false
        private set
    /**
     * Armed when checkPlayErrors suspends the worker; the next onShow consumes it by tracking
     * resume_adnetwork once.
     */
    private var resumePending: Boolean = false
    /**
     * Set by notifyFailedPlaying and cleared by onPlay2. While it is true, the impression, finish
     * and close notifications are dropped.
     */
    var isFailed: Boolean = false
        private set

    /**
     * Gates only the workerListener onPrepared and onError calls.
     */
    var isCallbackEnabled: Boolean = false

    private var eventListener: AdPlayer.RewardListener<AdInfo2>?   = null
    private var statusListener: AdPlayer.PlayListener<AdInfo2>? = null
    private var workerListener: WorkerListener? = null

    ////////////////////////////////////////////////////////////////////////////////////////////////

    companion object {

        /**
         * Maps a network key to a worker class name in this package, or returns "" when the key is
         * unknown or its SDK check fails. Each key group pairs a worker suffix with an SDK class
         * that isSdkAvailable tests; for the Mintegral group, the class tested depends on whether
         * adType is 12. For example, key "6006" gives the package name plus
         * ".AdNetworkWorker_Vungle" when the Vungle check passes.
         */
        private fun getWorkerClassName(adNetworkKey: String, adType: Int): String {
            val sb = StringBuilder()
            val (workerName, libName) = when (adNetworkKey) {
                "6019", "6060", "6160", "6161", "6162", "6163", "6164" ->
                    "AdMob" to "com.google.android.gms.ads.rewarded.RewardedAd"
                "6016", "6040", "6041" ->
                    "Fan" to "com.facebook.ads.AdSettings"
                "6000", "6011", "6012", "6013", "6014", "6015" -> "AppLovin" to "com.applovin.sdk.AppLovinSdk"
                "6001", "6030", "6031", "6032", "6033", "6034" ->
                    "UnityAds" to "com.unity3d.ads.UnityAds"
                "6008",
                "6070", "6071", "6072", "6073", "6074", "6075", "6076", "6077", "6078", "6079" -> "Five" to "com.five_corp.ad.FiveAd"
                "6006" -> "Vungle" to "com.vungle.ads.VungleAds"
                "6004", "6100", "6101", "6102", "6103", "6104" -> "Maio" to "jp.maio.sdk.android.MaioAds"
                "6140", "6141", "6142", "6143", "6144", "6145" -> "Fyber" to "com.fyber.inneractive.sdk.external.InneractiveAdManager"
                "6010", "6180", "6181", "6182", "6183", "6184" ->
                    "AmoAd" to "com.amoad.AMoAdInterstitialVideo"
                "6017", "6090", "6091", "6092", "6093", "6094" ->
                    "Pangle" to "com.bytedance.sdk.openadsdk.api.init.PAGSdk"
                "6120", "6121", "6122", "6123", "6124", "6125" ->
                    "Mintegral" to if (12 == adType) {
                        "com.mbridge.msdk.out.MBRewardVideoHandler"
                    } else {
                        "com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler"
                    }
                "6110", "6111", "6112", "6113", "6114", "6115" ->
                    "IronSource" to "com.ironsource.mediationsdk.IronSource"
                "9998" -> {
                    // This key skips the SDK check and returns its worker name at once.
                    sb.append( MovieRewardWorker::class.java.`package`?.name ).append(".AdNetworkWorker_9998")
                    return sb.toString()
                }
                else -> "" to ""
            }

            // Unknown keys arrive here with an empty class name; whatever isSdkAvailable answers,
            // the empty workerName check below returns "" for them.
            if (!AdNetworkAdapter.isSdkAvailable(adNetworkKey, libName)) {
                return ""
            }

            if (workerName.isEmpty()) {
                return ""
            }

            sb.append( MovieRewardWorker::class.java.`package`?.name )
            sb.append(".AdNetworkWorker_")
            sb.append(workerName)
            return sb.toString()
        }

        /**
         * Builds a worker and stamps adFormat with adType. Only types 14, 12, 23 and 9 are
         * accepted; any other type is logged and null is returned. Any reflection exception, or a
         * loaded class that is not a MovieRewardWorker, also yields null.
         */
        fun createWorker(adNetworkKey: String,
                         adType: Int,
                         detail: AdInfoDetail?): MovieRewardWorker? {
            try {
                if (adType != 14 &&
                    adType != 12 &&
                    adType != 23 &&
                    adType != 9) {
                    AdLog.logger.error("adfurikun",
                                   "Setting AdNetwork Type Error AdNetworkKey=" + adNetworkKey + ", adType=" + adType)
                    return null
                }

                val worker: Any
                // Type 12, or any key not starting with "1" or "9", is resolved through
                // getWorkerClassName; keys starting with "8" are rejected here without a log.
                if (adType == 12 ||
                    (!adNetworkKey.startsWith("1") && !adNetworkKey.startsWith("9"))) {
                    if (adNetworkKey.startsWith("8")) {
                        return null
                    }

                    val workerName = getWorkerClassName(adNetworkKey, adType)
                    if (workerName.isEmpty()) {
                        AdLog.logger.error("adfurikun", "createWorker $adNetworkKey: sdk not found.")
                        return null
                    }
                    AdLog.logger.debug("adfurikun", "AdNetworkWorker_ workerName[$workerName]")

                    // Network workers take the key as their single String constructor argument;
                    // the 9998 worker uses its no-argument constructor.
                    worker = if ("9998" != adNetworkKey) {
                        Class.forName(workerName).getConstructor(String::class.java).newInstance(adNetworkKey)
                    } else {
                        Class.forName(workerName).newInstance()
                    }

                } else {
                    // A "1" key always gets the Banner worker. A "9" key also gets it unless
                    // detail is present and its bundle contains is_image_contents; in that case
                    // the class AdNetworkWorker_ plus the key itself is loaded with no arguments.
                    if (!adNetworkKey.startsWith("9") || detail?.toBundle()?.containsKey("is_image_contents") != true) {
                        val sb = StringBuilder()
                        val workerName = sb.append(MovieRewardWorker::class.java.`package`?.name).append(".AdNetworkWorker_Banner").toString()
                        AdLog.logger.debug("adfurikun", "AdNetworkWorker_ workerName[$workerName]")
                        worker = Class.forName(workerName).getConstructor(String::class.java).newInstance(adNetworkKey)

                    } else {
                        val sb = StringBuilder()
                        val workerName = sb.append( MovieRewardWorker::class.java.`package`?.name ).append(".AdNetworkWorker_").append(adNetworkKey).toString()
                        AdLog.logger.debug("adfurikun", "AdNetworkWorker_ workerName[$workerName]")
                        worker = Class.forName(workerName).newInstance()
                    }
                }

                // A class of another type falls through to return null.
                if (worker is MovieRewardWorker) {
                    worker.adFormat = adType
                    return worker
                }

            } catch (e: Exception) {
                // Covers missing classes, missing constructors and constructor failures alike.
                AdLog.logger.error("adfurikun", "createWorker failed. $adNetworkKey")
            }

            return null
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun updateRetryWait() {
        // Sets the next retry deadline under the instance lock, and does nothing while a wait is
        // still active or when primaryType is not 1. The base wait is configRetryCount, or one
        // minute when settings are missing. Under failover setting 2, every step after 1 doubles
        // the previous wait. Example: a base of 60000 gives waits of 60000, 120000, 240000,
        // 480000, 960000, and then 60000 again.
        synchronized(this@MovieRewardWorker) {
            if (isInRetryWait) {
                return
            }

            val adController = adController
            if (adController != null && adController.primaryType == 1) {
                var interval = adController.settingsSession?.adInfo?.configRetryCount ?: (1 * 60L * 1000L)
                val alterInterval = adController.settingsSession?.adInfo
                if (alterInterval != null && alterInterval.configFailoverCount == 2) {
                    if (retryCount == 5) {
                        retryCount = 1
                    } else {
                        retryCount++
                    }
                    if (retryCount != 1) {
                        interval = retryInterval * 2
                    }
                }
                retryInterval = interval
                retryWaitUntil = System.currentTimeMillis() + retryInterval
            }
        }
    }

    /**
     * Ends any active wait and restarts the cycle at the base wait; it runs on prepare success, on
     * playback start and on release.
     */
    private fun resetCounters() {
        retryCount = 0
        retryWaitUntil = 0
        retryInterval = 0
    }

    /**
     * This is false once the counters are reset, because a zero deadline is always in the past.
     */
    val isInRetryWait: Boolean get() = retryWaitUntil > System.currentTimeMillis()

    ////////////////////////////////////////////////////////////////////////////////////////////////

    val playerListeners: MovieRewardController? get() = player

    /**
     * initCommon runs first. adInfo is then cached from adInfoObject, which builds a new AdInfo2
     * from placementId, the key and the name while adInfo is still null. Next comes the subclass's
     * initialize(), and finally the controller is built with its impression, finish and close
     * callbacks, each skipped while isFailed is true.
     */
    fun initWorker(adInfoDetail: AdInfoDetail?, adController: AdController?) {
        DebugLogManager.addDebugLog(placementId, "worker init called. adNetworkKey: $adNetworkKey")
        initCommon(adInfoDetail, adController)

        adInfo = adInfoObject

        initialize()

        // A missing key becomes "", and missing controller types become 0.
        player = MovieRewardController(adNetworkKey ?: "",
                                       adController?.secondaryType ?: 0,
                                       adController?.tertiaryType ?: 0,
                                       { -> if (!isFailed) notifyImpression() },
                                       { -> if (!isFailed) {
                                           notifyFinishPlaying()
                                           AdEventTracker.trackCallbackLog( this@MovieRewardWorker.adController, adNetworkKey, "make finish-callback: current_activity[${player?.activeNetworkKey ?: ""}]" )
                                       } },
                                       { -> if (!isFailed) {
                                           notifyClose()
                                           AdEventTracker.trackCallbackLog( this@MovieRewardWorker.adController, adNetworkKey, "make close-callback: current_activity[${player?.activeNetworkKey ?: ""}]" )
                                       } }
        )
    }

    /** @suppress */
    override fun onShow() {
        // Resets the controller's start flags and sets isClicked before the ad is shown.
        super.onShow()

        DebugLogManager.addDebugLog(placementId, "worker preload called. adNetworkKey: $adNetworkKey")

        this.isClicked = true

        player?.resetStartFlags()

        // Only the first show after a suspension reports the resume.
        if (resumePending) {
            resumePending = false

            val adController = adController
            AdEventTracker.trackInformation(adController, "resume_adnetwork", JSONArray())
        }
    }

    /** @suppress */
    override fun onPlay2() {
        // Saves PLAYING as the playback state, resets the controller and begins playback tracking
        // for this key.
        super.onPlay2()

        DebugLogManager.addDebugLog(placementId, "worker play called. adNetworkKey: $adNetworkKey")

        MovieRewardPrefs.setPlaybackState(
            placementId, adNetworkKey,
            MovieRewardPrefs.PlaybackState.PLAYING
        )

        // Only a RewardAdController records the last ad; other controller types skip this step.
        adController?.let { it as? RewardAdController }?.setLastAd(this)

        player?.initialize()

        adController?.removeReadyInfo(adNetworkKey)

        PlaybackTracker.onBeforePlaying(adController, adNetworkKey, adSourceId, requestId)
        PlaybackTracker.schedulePlayingCheck()

        // Clearing isFailed reopens the guards in notifyFinishPlaying, notifyClose and the
        // initWorker callbacks for this play.
        this.isPrepared = false
        this.isFailed = false
    }

    /** @suppress */
    override fun onPauseAd() {
        super.onPauseAd()

        player?.stopIfActive()
    }

    /** @suppress */
    override fun onResumeAd() {
        super.onResumeAd()

        player?.resume()
    }

    /** @suppress */
    override fun release() {
        // Drops the controller and clears the retry backoff; the play-error counters and
        // suspendedUntil are left as they are.
        super.release()

        player?.reset()
        player = null

        resetCounters()
        PlayedPointManager.reset()
    }

    /**
     * While adInfo is null, each read builds a new object, so listeners may receive different
     * instances.
     */
    val adInfoObject: AdInfo2
        get() = adInfo ?: AdInfo2(placementId, adNetworkKey, adNetworkName)

    fun setEventListener(listener: AdPlayer.RewardListener<AdInfo2>?) {
        this.eventListener = listener
    }

    fun setWorkerListener(listener: WorkerListener?) {
        this.workerListener = listener
    }

    fun setStatusListener(listener: AdPlayer.PlayListener<AdInfo2>?) {
        this.statusListener = listener
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun notifyImpression() {
        // Runs from the controller's impression callback and as the first callback of complete and
        // onLoadResult. It copies requestId into placementName, also onto the reward controller's
        // last ad, then tracks the impression and calls onAdLoaded on both listeners.
        this.startErrorReport()

        this.isClicked = false
        this.placementName = requestId ?: ""

        (adController as? RewardAdController)?.lastAd()?.let { last ->
            last.placementName = this.placementName
        }

        AdEventTracker.trackImpression(adController, adNetworkKey, customParams, null, requestId)

        statusListener?.onAdLoaded( adInfoObject )
        eventListener?.onAdLoaded( adInfoObject )

        AdEventTracker.trackCallbackLog( adController, adNetworkKey, "make impression-callback: current_activity[${player?.activeNetworkKey ?: ""}]" )
    }

    /**
     * The playback state and the retry backoff are reset right away; everything else waits on
     * player.onReady. The second lambda only logs when a start is reported twice. The first one
     * tracks the start, updates placementName as notifyImpression does, tracks an impression with
     * packageName, calls onAdLoaded on both listeners and starts played-point tracking.
     */
    protected fun notifyStartPlaying() {

        MovieRewardPrefs.setPlaybackState(placementId,
                                          adNetworkKey,
                                          MovieRewardPrefs.PlaybackState.NOTHING)

        player?.onReady( { ->
            AdLog.logger.info("adfurikun", "onStartPlaying: [コールバック]動画視聴開始(アドネットワーク:${adNetworkName}, アドネットワークキー:${adNetworkKey})")

            PlaybackTracker.startPlaying(adController, adNetworkKey, adSourceId, requestId)

            this.isClicked = false
            this.placementName = requestId ?: ""

            (adController as? RewardAdController)?.lastAd()?.let { last ->
                last.placementName = this.placementName
            }

            this.startErrorReport()

            AdEventTracker.trackImpression(
                adController, adNetworkKey, customParams, null,
                requestId, packageName)

            statusListener?.onAdLoaded( adInfoObject )
            eventListener?.onAdLoaded( adInfoObject )

            PlayedPointManager.start(placementId, adNetworkKey ?: "", adController)
        } , { -> AdEventTracker.trackCallbackLog( adController, adNetworkKey, "The playback start callback has been duplicated." ) } )

        this.resetCounters()
    }

    // 再生開始を記録し、RewardListener にはメインスレッドで通知する
    protected fun notifyStartPlayingOnMainThread() {
        // This leaves playback state, placementName, PlayedPointManager and the backoff untouched
        // and skips statusListener; if mainHandler is null, eventListener is not called at all.
        player?.onReady( { ->
            this.startErrorReport()

            AdEventTracker.trackImpression(adController, adNetworkKey, customParams, null, requestId)

            val handler: Handler? = MovieRewardManager.mainHandler
            handler?.post { eventListener?.onAdLoaded( adInfoObject ) }
        } , { -> AdEventTracker.trackCallbackLog( adController, adNetworkKey, "The playback start callback has been duplicated." ) } )
    }

    /**
     * Counts one play failure and suspends the worker when the limit is reached inside a window
     * opened by the first failure. The window length, limit and suspension length come from
     * configLoadTimeout, configLoadLimit and configShowInterval; if any of them is zero or
     * negative, nothing is counted. Example: with a window of 60000, a limit of 3 and a suspension
     * of 300000, three failures within a minute set suspendedUntil to now + 300000.
     */
    private fun checkPlayErrors() {
        val adController = adController ?: return
        val adInfo = adController.settingsSession?.adInfo ?: return

        val errorWindowMs = adInfo.configLoadTimeout
        val errorLimit = adInfo.configLoadLimit
        val suspendMs = adInfo.configShowInterval

        if (errorWindowMs <= 0 || errorLimit <= 0 || suspendMs <= 0) {
            return
        }

        val now = System.currentTimeMillis()
        var currentCount = errorCount + 1

        // 集計期間を過ぎていれば集計をリセット
        if (errorWindowEnd < now) {
            // resetErrorCounters also zeroes suspendedUntil, so the first failure after an expired
            // window lifts any remaining suspension.
            resetErrorCounters()
            currentCount = errorCount + 1
        }

        errorCount = currentCount

        // The window end is fixed by the first failure and does not move; e.g. a first failure at
        // t and a 60000 window close it at t + 60000.
        if (currentCount == 1) {
            errorWindowEnd = now + errorWindowMs
        }

        val windowActive = errorWindowEnd > now

        if (errorCount >= errorLimit && windowActive) {
            // The window start in epoch seconds, recovered by subtracting the window length from
            // its end.
            val windowStart = (errorWindowEnd - errorWindowMs) / 1000
            val windowStartSec = windowStart
            val nowSec = now / 1000
            val resumeAtMs = now + suspendMs

            val count = errorCount
            // The count is captured before the reset; suspendedUntil is set after it, because the
            // reset zeroes it.
            resetErrorCounters()
            suspendedUntil = resumeAtMs
            resumePending = true

            // Each entry is a key/value pair; the values are epoch seconds or the count, written
            // as strings.
            val events = JSONArray()
            events.put(
                JSONObject()
                    .put("key", "play_error_start_time")
                    .put("value", windowStartSec.toString())
            )
            events.put(
                JSONObject()
                    .put("key", "play_error_count")
                    .put("value", count.toString())
            )
            events.put(
                JSONObject()
                    .put("key", "suspend_adnetwork_time")
                    .put("value", nowSec.toString())
            )
            events.put(
                JSONObject()
                    .put("key", "resume_adnetwork_time")
                    .put("value", (resumeAtMs / 1000).toString())
            )

            AdEventTracker.trackSuspendAdnetwork(adController, events)
        }
    }

    /**
     * Also called after a finished or closed playback, so a good play wipes the failure count and
     * any suspension.
     */
    fun resetErrorCounters() {
        errorCount = 0
        errorWindowEnd = 0
        suspendedUntil = 0
    }

    fun isSuspended(): Boolean {
        return suspendedUntil > System.currentTimeMillis()
    }

    /**
     * Calls only eventListener, and does not pass through the controller or check isFailed.
     */
    protected fun notifyPlayDone() {
        this.startLoadReport()

        AdEventTracker.trackPlayDone(adController, adNetworkKey, customParams)

        eventListener?.onRewardCompleted( adInfoObject )
    }

    /**
     * Unlike onPrepared and onError, this ignores isCallbackEnabled.
     */
    protected fun notifyWorkerEvent() {
        workerListener?.onFinished( this, adInfoObject )
    }

    /**
     * The controller's complete picks which of two callbacks runs. The first is notifyImpression.
     * The second starts the show report, tracks the finish under placementName, calls
     * onPlayFinished on both listeners, clears the error window and flushes the played point.
     */
    protected fun notifyFinishPlaying() {
        if (isFailed) return

        player?.complete( { -> notifyImpression() } , { ->
            AdLog.logger.info("adfurikun", "onFinishedPlaying: [コールバック]動画視聴完了(アドネットワーク:${adNetworkName}, アドネットワークキー:${adNetworkKey})")

            this.startShowReport()

            AdEventTracker.trackFinish(
                adController, adNetworkKey, customParams, null,
                placementName, packageName)

            statusListener?.onPlayFinished(adInfoObject)

            eventListener?.onPlayFinished(adInfoObject)

            resetErrorCounters()

            PlayedPointManager.flushPlayedPoint()
        } )
    }

    protected fun notifyFailedPlaying(errCode: Int = -1,
                                      errMessage: String = "",
                                      failoverLimit: Int = 100) {
        // Set first so that later finish and close notifications for this play are dropped.
        isFailed = true

        // Inside onShown, the error goes to the controller with failoverLimit and to both
        // listeners as a single-entry PLAYER_ITEM_PLAY_FAILURE. The failure is then counted toward
        // suspension. The defaults are code -1, an empty message and a limit of 100.
        player?.onShown( { ->
            AdLog.logger.info("adfurikun", "onFailedPlaying: [コールバック]動画視聴失敗(アドネットワーク:${adNetworkName}, アドネットワークキー:${adNetworkKey})")

            this.isVideo = false

            adController?.sendPlayError(adNetworkKey,
                                        errCode,
                                        errMessage,
                                        requestId,
                                        failoverLimit,
                                        packageName)

            val errList: MutableList<AdResult2> = ArrayList<AdResult2>()
            errList.add(AdResult2(adNetworkKey, errCode, errMessage))
            val adError = AdError2(AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE, errList)

            statusListener?.onPlayFailed(adInfoObject, adError)
            eventListener?.onPlayFailed(adInfoObject, adError)

            checkPlayErrors()

            PlayedPointManager.flushPlayedPoint()
        } )
    }

    /**
     * onLoadResult is given three callbacks: impression, finish and close. The finish callback
     * reuses notifyFinishPlaying, clears the error window and logs. The close callback marks the
     * tracker as closed, tracks the close, calls onPlayStarted on both listeners and flushes the
     * played point.
     */
    protected fun notifyClose() {
        if (isFailed) return

        player?.onLoadResult( { ->
            notifyImpression()
        }, { ->
            notifyFinishPlaying()
            resetErrorCounters()

            AdEventTracker.trackCallbackLog( adController, adNetworkKey, "make finish-callback: current_activity[${player?.activeNetworkKey ?: ""}]" )
        }, { ->
            AdLog.logger.info("adfurikun", "onAdClose: [コールバック]広告を閉じた(アドネットワーク:${adNetworkName}, アドネットワークキー:${adNetworkKey})")

            PlaybackTracker.setAfterClosing(true)

            this.isVideo = false
            AdEventTracker.trackClose(
                adController, adNetworkKey, customParams, null,
                placementName, packageName)

            statusListener?.onPlayStarted(adInfoObject)
            eventListener?.onPlayStarted(adInfoObject)

            PlayedPointManager.flushPlayedPoint()
        } )
    }

    /**
     * Callers may pass false to record a load without marking the worker prepared. The backoff is
     * cleared even if the controller never runs the onStart callback.
     */
    protected fun notifyPrepareSuccess(isPrepared: Boolean = true) {
        MovieRewardPrefs.setPlaybackState(placementId,
                                          adNetworkKey,
                                          MovieRewardPrefs.PlaybackState.NOTHING)

        this.isPrepared = isPrepared

        player?.onStart({ ->
            this@MovieRewardWorker.isClicked = false
            if (isCallbackEnabled) {
                workerListener?.onPrepared(this, adInfoObject)
            }
        })

        this.resetCounters()
    }

    /**
     * Load-side error; unlike sendLoadFail, it never advances the retry backoff.
     */
    protected fun notifyAdNetworkError(adNetworkError: AdResult2) {

        MovieRewardPrefs.setPlaybackState(placementId,
                                          adNetworkKey,
                                          MovieRewardPrefs.PlaybackState.NOTHING)

        player?.onSkip ( { ->
            this@MovieRewardWorker.isClicked = false
            if (this.isCallbackEnabled) {
                workerListener?.onError( this, adInfoObject, adNetworkError )
            }
        } )
    }

    /**
     * With both defaults, code -1 and an empty message, the short sendLoadError overload is used.
     * needsCount advances the backoff, but failures during an active wait leave it unchanged;
     * under setting 2, the third counted failure sets a wait of four times the base.
     */
    protected fun sendLoadFail(adNetworkKey: String,
                               errCode: Int = -1,
                               errMessage: String = "",
                               needsCount: Boolean = false) {
        if (errMessage == "" && errCode == -1) {
            adController?.sendLoadError(adNetworkKey, requestId)
        } else {
            adController?.sendLoadError(adNetworkKey, errCode, errMessage, requestId)
        }

        if (needsCount) {
            updateRetryWait()
        }
    }

    /**
     * Lets subclasses send messages to the tracker's error log for this controller.
     */
    protected fun logMessage(message: String) {
        AdEventTracker.trackErrorLog(adController, message)
    }

}
