/*
 * Connects one app-facing reward object to MovieRewardManager, which works by adnetworkKey.
 * setListener registers the object with the manager, load and start forward requests under that
 * key, and stop removes it. Callbacks from the manager are acted on only when their key equals
 * adnetworkKey. They are posted to the main handler before reaching the listener, so a null
 * handler drops them. loading is set by start and cleared by stop, close or a playback failure.
 */
package jp.tjkapp.adfurikunsdk.moviereward

open class MovieRewardDispatcher : RewardBase(){
    var adnetworkKey: String? = null
    var priority: Int = 0
    /**
     * Set by setListener and cleared by stop. Callbacks posted while it is null reach no listener
     * because of the safe call.
     */
    private var listener: AdEventListener<AdInfo2>? = null
    private var loading: Boolean = false

    /**
     * A missing listener is logged as severe and sent as an event, but the request that called
     * this still goes ahead.
     */
    private fun checkListener() {
        if (listener == null) {
            val message = "AdfurikunMovieRewardListener is null. Please call to setAdfurikunMovieRewardListener."
            AdLog.logger.severe(message)
            MovieRewardManager.sendEvent(adnetworkKey, message)
        }
    }

    /**
     * Null or blank keys never match, even when adnetworkKey is null too.
     */
    private fun isMatchingKey(key: String?) : Boolean {
        return !key.isNullOrBlank() && key == adnetworkKey
    }

    /**
     * onResume and onPause do nothing here.
     */
    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * start and startWithParams lock on this object; start plays with no extra parameters.
     */
    @Synchronized
    fun start() {
        startWithParams(null)
    }

    @Synchronized
    fun startWithParams(params : Map<String, Any>?) {
        loading = true
        checkListener()
        MovieRewardManager.playMovie(adnetworkKey, params)
    }

    /**
     * After stop the manager no longer holds this object, and any callback that still matches the
     * key finds no listener.
     */
    fun stop() {
        loading = false
        listener = null
        MovieRewardManager.removeMovieObject(this)
    }

    /**
     * Availability comes entirely from the manager's prepared state for this key.
     */
    fun isAvailable() : Boolean {
        return MovieRewardManager.isPrepared(adnetworkKey)
    }

    /**
     * Always requests the REWARD format.
     */
    @Synchronized
    fun load() {
        val message = "reward load called"
        DebugLogManager.addDebugLog(adnetworkKey, message)
        checkListener()
        MovieRewardManager.loadMovie(adnetworkKey, AdTypes.AdFormat.REWARD)
    }

    /**
     * Passes isClicked through to onRewardChanged on the main thread.
     */
    fun onPrepareSuccess(adnetworkKey: String?, isClicked: Boolean) {
        if (isMatchingKey(adnetworkKey)) {
            DebugLogManager.addDebugLog(adnetworkKey, "reward onPrepareSuccess returned")
            MovieRewardManager.mainHandler?.post { listener?.onRewardChanged(isClicked) }
        }
    }

    fun onPrepareResult(adnetworkKey: String?, error: AdError2?) {
        if (isMatchingKey(adnetworkKey)) {
            DebugLogManager.addDebugLog(adnetworkKey, "reward onPrepareSuccess returned. error: ${error?.errorType?.name}")
            MovieRewardManager.mainHandler?.post { listener?.onError(error) }
        }
    }

    /**
     * Matches adInfo.appId against adnetworkKey, while the log line shows adInfo.adNetworkKey.
     */
    fun onFinishedPlaying(adInfo: AdInfo2) {
        if (isMatchingKey(adInfo.appId)) {
            DebugLogManager.addDebugLog(adnetworkKey, "reward onFinishedPlaying returned. adnetworkKey: ${adInfo.adNetworkKey}")
            MovieRewardManager.mainHandler?.post { listener?.onPlayFinished(toRewardResult(adInfo)) }
        }
    }

    fun onFailedPlaying(adInfo: AdInfo2, error: AdError2?) {
        if (isMatchingKey(adInfo.appId)) {
            DebugLogManager.addDebugLog(adnetworkKey, "reward onFailedPlaying returned. adnetworkKey: ${adInfo.adNetworkKey}")
            loading = false
            MovieRewardManager.mainHandler?.post { listener?.onPlayFailed(toRewardResult(adInfo), error) }
        }
    }

    fun onAdClose(adInfo: AdInfo2) {
        if (isMatchingKey(adInfo.appId)) {
            DebugLogManager.addDebugLog(adnetworkKey, "reward onAdClose returned. adnetworkKey: ${adInfo.adNetworkKey}")
            loading = false
            MovieRewardManager.mainHandler?.post { listener?.onPlayStarted(toRewardResult(adInfo)) }
        }
    }

    fun onStartPlaying(adInfo: AdInfo2) {
        if (isMatchingKey(adInfo.appId)) {
            DebugLogManager.addDebugLog(adnetworkKey, "reward onStartPlaying returned. adnetworkKey: ${adInfo.adNetworkKey}")
            MovieRewardManager.mainHandler?.post { listener?.onAdLoaded(toRewardResult(adInfo)) }
        }
    }

    /**
     * Copies appId, adNetworkKey and adNetworkName into the result given to the listener.
     */
    private fun toRewardResult(adInfo: AdInfo2) : SizedAdResult {
        return SizedAdResult(adInfo.appId, adInfo.adNetworkKey, adInfo.adNetworkName)
    }

    /**
     * Each call registers this object with the manager again. Passing null keeps the registration
     * but drops the listener.
     */
    fun setListener(listener : AdEventListener<AdInfo2>?) {
        this.listener = listener
        MovieRewardManager.addMovieObject(this)
    }
}
