/*
 * Keeps process-wide state for the ad SDK: a map from app ID to AdPlayer, the listeners and
 * dispatcher sets that the two relay classes notify, device and app snapshots, and a guard that
 * stops overlapping plays. Callers initialize once with an Activity or Context, which sets up the
 * handler, preferences and lifecycle tracking; loadMovie then creates one player per app ID, and
 * playMovie, pauseMovie, isPrepared and releaseMovie act on it. An ActivityLifecycleCallbacks
 * tracker counts started activities so it can pause and resume every player as the app leaves and
 * returns to the foreground, and it shifts the play timeout across that gap. Play state is set
 * here and cleared by the relays, the tracker and a 60-second timeout.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.util.Collections
import jp.tjkapp.adfurikunsdk.moviereward.AdPlayer.PlayListener
import jp.tjkapp.adfurikunsdk.moviereward.AdPlayer.RewardListener
import jp.tjkapp.adfurikunsdk.moviereward.AdTypes.AdFormat

object MovieRewardManager {

    /** The name under which the SDK's classes reach this object. */
    @JvmField
    val CoreInstance = this

    enum class ToggleState {
        OTHER,
        ENABLE,
        DISABLE
    }

    enum class Gender {
        OTHER,
        MALE,
        FEMALE
    }

    enum class Region {
        DEVICE,
        JAPAN,
        FOREIGN
    }

    /**
     * Class names of live activities: added on creation and, once initialized, by
     * setCurrentActivity, removed on destroy, and emptied by initialize.
     */
    val activityNames = Collections.synchronizedSet(mutableSetOf<String>())

    @JvmStatic
    private val activityHashes = Collections.synchronizedList(mutableListOf<Int>())

    @JvmStatic
    private var currentActivity = WeakReference<Activity>(null)

    /**
     * One player per app ID; addMovieAd only inserts when the key is absent, so a second loadMovie
     * for the same ID reuses the first player.
     */
    val movieMap: MutableMap<String, AdPlayer> = Collections.synchronizedMap(HashMap())

    /**
     * Dispatchers notified by MovieRewardObjectRelay; membership is changed through addMovieObject
     * and removeMovieObject.
     */
    val movieObjectSet = Collections.synchronizedSet(HashSet<MovieRewardDispatcher>())

    @JvmStatic
    internal val adfurikunObjectSet = Collections.synchronizedSet(HashSet<InterstitialAdWrapper>())

    @JvmStatic
    private val lifecycleObserverSet = Collections.synchronizedSet(HashSet<BaseAdView2>())

    @JvmStatic
    private var lifecycleCallbacks: ActivityLifecycleCallbacks? = null

    @JvmStatic
    internal var objectListener: MovieRewardAdListener<AdInfo2>? = null
        private set

    @JvmStatic
    internal var movieObjectListener: MovieRewardAdListener<AdInfo2>? = null
        private set

    @JvmStatic
    var playing = false
        internal set

    @JvmStatic
    private var playingAppId: String? = null

    @JvmStatic
    private var playTimeoutAt: Long = 0

    @JvmStatic
    private var pausedPlayTime: Long = 0

    @JvmStatic
    var initialized = false
        private set

    @JvmStatic
    var adTrackingLimited = false
        private set

    @JvmStatic
    var deviceId: String? = null
        private set

    var mainHandler: Handler? = null
        private set

    var connectivityManager: ConnectivityManager? = null
        private set

    var settingsPrefs: SharedPreferences? = null
        private set

    var adPrefs: SharedPreferences? = null
        private set

    var appInfo: AppInfo? = null
        private set

    var deviceInfo: DeviceInfo? = null
        private set

    @JvmStatic
    private var settingsLoaded = false

    var appContext: Context? = null
        private set

    var currentActivityName: String? = null

    @JvmStatic
    var publisherId: String? = null
        private set

    @JvmStatic
    var mediationId: String? = null
        private set

    @JvmStatic
    var appKey: String? = null
        internal set

    @JvmStatic
    var appSecret: String? = null
        private set

    @JvmStatic
    val sdkVersion: String
        get() = "3.23.0"

    @JvmStatic
    fun setCurrentActivity(activity: Activity?) {
        activity?.also {
            currentActivity = WeakReference(it)
            appContext = it.applicationContext
            mainHandler = Handler(it.mainLooper)
            if (initialized) {
                it.javaClass.name?.let { name -> addActivityName(name) }
            }
        }
    }

    @JvmStatic
    fun initializeWithActivity(activity: Activity?) {
        activity?.let {
            setCurrentActivity(it)
            initialize(it)
        }
    }

    @JvmStatic
    fun initializeWithContext(context: Context?) {
        context?.let { initialize(it) }
    }

    @JvmStatic
    fun setDebugLevel(level: Int) {
        AdNetworkRegistry.updateInitState(level)
    }

    @JvmStatic
    fun setSdkEnabled(enabled: Boolean) {
        RewardConfig.mode = if (enabled) ToggleState.ENABLE else ToggleState.DISABLE
    }

    fun setTestMode(enabled: Boolean) {
        RewardConfig.setTestMode(enabled)
    }

    @JvmStatic
    val isTestModeEnabled: Boolean
        get() = AdNetworkRegistry.isEnabled()

    /**
     * Runs its body once per process: later calls return at once, even with a different context,
     * so nothing set here is refreshed.
     */
    private fun initialize(context: Context) {
        if (!initialized) {
            // appContext must be set before loadDeviceId below, which does nothing without it.
            appContext = context.applicationContext
            mainHandler = Handler(context.mainLooper)

            val svcConnectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            connectivityManager = svcConnectivity as? ConnectivityManager
            settingsPrefs = SharedPrefsUtil.getDefaultPrefs(context)
            adPrefs = SharedPrefsUtil.getPrefs(context, "adfurikun_adpref.dat")
            appInfo = createAppInfo(context)
            // Device info is a snapshot: network type, screen size and the other values are read
            // once here.
            deviceInfo = createDeviceInfo(context)

            MovieRewardPrefs.resetStates()
            activityNames.clear()

            AdLog.logger.initFromContext(context)
            loadDeviceId()

            // Manifest meta-data may switch on staging logging and turn off the ad network info
            // cache.
            AdUtils.getMetaData(context)?.let { meta ->
                if (meta.getBoolean("adfurikun_staging_server", false)) {
                    DebugSettings.logLevel = 3
                    AdLog.logger.info("adfurikun", "Adfurikun SDK staging server")
                }
                val disableCache = meta.getBoolean("disable_adnetwork_info_cache", false)
                RewardConfig.setAdnetworkInfoCacheDisabled(disableCache)
            }

            CrashReporter.install()
            // Players added by loadMovie before initialization are destroyed here, and all
            // dispatcher and observer sets are emptied.
            clearAll()
            AdLog.logger.info("adfurikun", "Adfurikun SDK version : $sdkVersion")

            if (!settingsLoaded) {
                AdNetworkChecks.runCheck(context)
            }
            EventSender.setRequestMethod("POST")
            AdEventTracker.sendCrashReport()
            PlayedPointManager.flushPlayedPoint(false)
            resetPlayState()

            // Listeners set before initialization are dropped, so they must be set again
            // afterwards.
            objectListener = null
            movieObjectListener = null
            if (context is Activity) {
                registerLifecycleCallbacks(context.application)
            } else if (context is Application) {
                registerLifecycleCallbacks(context)
            }
            // Set last, so the lifecycle tracker and setCurrentActivity skip their
            // initialized-only steps until setup is complete.
            initialized = true
        }
    }

    fun loadDeviceId() {
        // Uses the stored ID at once, then asks again in the background; DeviceIdListener replaces
        // it when a different, non-blank ID arrives.
        appContext?.let { ctx ->
            deviceId = DeviceInfoUtils.getStoredIdfa(ctx)
            DeviceInfoUtils.fetchIdfa(0, DeviceIdListener())
        }
    }

    private fun clearAll() {
        try {
            // Copy the keys so entries can be removed while looping
            synchronized(movieMap) {
                // Iterates over a copy of the keys so that removing from movieMap does not break
                // the loop; a player that throws while being destroyed ends the loop early.
                for (key in ArrayList(movieMap.keys)) {
                    val removedPlayer: AdPlayer? = movieMap.remove(key)
                    removedPlayer?.destroy()
                }
            }
        } catch (ex: Exception) {
            // no-op
        }
        movieObjectSet.clear()
        adfurikunObjectSet.clear()
        lifecycleObserverSet.clear()
    }

    @JvmStatic
    private fun registerLifecycleCallbacks(application: Application?) {
        // Registers at most once, whatever Application a later call passes.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = ActivityTracker()
            application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    @JvmStatic
    fun clearCurrentActivity() {
        // Only clears when an activity is still held; afterwards updateCurrentActivity will not
        // set a new one, since it replaces only a non-null reference.
        getCurrentActivity()?.let {
            currentActivity = WeakReference(null)
        }
    }

    fun getCurrentActivity(): Activity? = currentActivity.get()

    fun resetPlayState() {
        playing = false
        playingAppId = null
        playTimeoutAt = 0
        pausedPlayTime = 0
    }

    @JvmStatic
    private fun registerActivity(activity: Activity): Boolean {
        try {
            activityHashes.add(activity.hashCode())
            if (activityHashes.size == 1) return true
        } catch (ex: Exception) {
            // no-op
        }
        return false
    }

    @JvmStatic
    private fun unregisterActivity(activity: Activity): Boolean {
        try {
            if (activityHashes.size == 0) return false
            activityHashes.remove(activity.hashCode())
            if (activityHashes.size == 0) return true
        } catch (ex: Exception) {
            // no-op
        }
        return false
    }

    @JvmStatic
    private fun createAppInfo(context: Context) = AppInfo(
        DeviceInfoUtils.getPackageName(context),
        DeviceInfoUtils.getAppName(context),
        DeviceInfoUtils.getAppVersionName(context),
        context.cacheDir?.path,
        context.filesDir?.path
    )

    @JvmStatic
    private fun createDeviceInfo(context: Context) = DeviceInfo(
        DeviceInfoUtils.getScreenSizeType(context),
        DeviceInfoUtils.getNetworkType(context),
        DeviceInfoUtils.getCountryCode(context),
        DeviceInfoUtils.getLanguage(context),
        DeviceInfoUtils.getSimOperator2(context),
        AdUtils2.getDisplayMetrics2(context),
        MovieRewardPrefs.diskspace
    )

    @JvmStatic
    private fun updateCurrentActivity(activity: Activity) {
        try {
            // Switches only from one held activity to another; if nothing is held, the resumed
            // activity is not stored.
            if (getCurrentActivity() != null && getCurrentActivity() != activity) {
                currentActivity = WeakReference(activity)
            }
        } catch (ex: Exception) {
            // no-op
        }
    }

    @JvmStatic
    fun getDeviceIdType(): Int {
        // 3 when a usable advertising ID exists, else 2; limited ad tracking counts as no ID.
        return if (getValidDeviceId().isNotBlank()) 3 else 2
    }

    @JvmStatic
    private fun createMovieListener(): PlayListener<AdInfo2> {
        return MovieRewardObjectRelay()
    }

    @JvmStatic
    private fun createMovieDispatcher(): RewardListener<AdInfo2> {
        return MovieRewardEventRelay()
    }

    class DeviceIdListener internal constructor() : DeviceInfoUtils.IdfaCallback {
        override fun onResult(adId: String?, limited: Boolean) {
            // A blank result keeps the previous ID, but the tracking-limited flag is always
            // updated.
            if (!adId.isNullOrBlank() && adId != MovieRewardManager.deviceId) {
                MovieRewardManager.deviceId = adId
                AdLog.logger.info("adfurikun", "this deviceId : ${MovieRewardManager.deviceId}")
            }
            MovieRewardManager.adTrackingLimited = limited
        }
    }

    @JvmStatic
    fun getValidDeviceId(): String {
        return if (adTrackingLimited) {
            ""
        } else {
            deviceId ?: ""
        }
    }

    @JvmStatic
    private fun toAdTypeCode(type: AdFormat): Int {
        return when (type) {
            AdFormat.REWARD -> 12
            AdFormat.INTERSTITIAL -> 14
            AdFormat.NATIVE_AD, AdFormat.BANNER_NATIVE_PANEL -> 15
            AdFormat.RECTANGLE -> 17
            AdFormat.BANNER_INTERSTITIAL -> 23
            AdFormat.BANNER -> 21
            AdFormat.APP_OPEN_AD -> 27
        }
    }

    @JvmStatic
    fun adTypeName(typeCode: Int): String {
        return when (typeCode) {
            0 -> "Banner"
            7 -> "Rectangle"
            9 -> "Interstitial"
            12 -> "MovieReward"
            14, 15 -> "NativeAd"
            17 -> "Rectangle"
            21 -> "Banner"
            23 -> "Interstitial"
            24 -> "NativeAd"
            26 -> "Rectangle"
            27 -> "AppOpenAd"
            else -> "Unknown"
        }
    }

    @JvmStatic
    private fun addActivityName(name: String?) {
        try {
            if (!name.isNullOrBlank()) {
                activityNames.add(name)
            }
        } catch (ex: Exception) {
            // no-op
        }
    }

    @JvmStatic
    private fun removeActivityName(name: String?) {
        try {
            if (!name.isNullOrBlank()) {
                activityNames.remove(name)
            }
        } catch (ex: Exception) {
            // no-op
        }
    }

    @JvmStatic
    fun addLifecycleObserver(adView: BaseAdView2?) {
        try {
            adView?.let { lifecycleObserverSet.add(it) }
        } catch (ex: Exception) {
            // no-op
        }
    }

    @JvmStatic
    fun removeLifecycleObserver(adView: BaseAdView2?) {
        try {
            adView?.let {
                if (lifecycleObserverSet.contains(it)) {
                    lifecycleObserverSet.remove(it)
                }
            }
        } catch (ex: Exception) {
            // no-op
        }
    }

    @JvmStatic
    fun addMovieObject(dispatcher: MovieRewardDispatcher?) {
        try {
            dispatcher?.let {
                movieObjectSet.add(it)
                notifyMovieObject(it)
            }
        } catch (ex: Exception) {
            // no-op
        }
    }

    @JvmStatic
    fun removeMovieObject(dispatcher: MovieRewardDispatcher?) {
        try {
            dispatcher?.let {
                resetPlayState()
                if (movieObjectSet.contains(it)) {
                    movieObjectSet.remove(it)
                }
            }
        } catch (ex: Exception) {
            // no-op
        }
    }

    @JvmStatic
    fun setObjectListener(listener: MovieRewardAdListener<AdInfo2>?, notify: Boolean) {
        objectListener = listener
        if (notify) {
            dispatchPendingEvents()
        }
    }

    @JvmStatic
    private fun dispatchPendingEvents() {
        for (entry in movieMap) {
            val player = entry.value
            if (player.hasItems()) {
                objectListener?.onAdMessage(player.adId)
                objectListener?.onAdStateChanged(
                    player.adId,
                    player.worker?.primaryType == 2
                )
                player.setMuted(false)
            } else {
                player.setMuted(true)
            }
        }
    }

    @JvmStatic
    fun setMovieObjectListener(listener: MovieRewardAdListener<AdInfo2>?, notify: Boolean) {
        movieObjectListener = listener
        if (notify) {
            dispatchPendingMovieEvents()
        }
    }

    @JvmStatic
    private fun dispatchPendingMovieEvents() {
        for (entry in movieMap) {
            val player = entry.value
            if (player.hasItems()) {
                movieObjectListener?.onAdMessage(player.adId)
                movieObjectListener?.onAdStateChanged(
                    player.adId,
                    player.worker?.primaryType == 2
                )
                player.setMuted(false)
            } else {
                player.setMuted(true)
            }
        }
    }

    @JvmStatic
    fun playMovie(appId: String?, customParams: Map<String, Any>? = null) {
        DebugLogManager.addDebugLog(
            appId,
            if (customParams.isNullOrEmpty())
                "play called"
            else
                "play called, customParams: $customParams"
        )

        // Example: play starts at t=0, so playTimeoutAt=60000; a call at t=61000 while
        // playingAppId is still blank resets the state and this play proceeds.
        if (playing &&
            (playingAppId.isNullOrBlank()) &&
            playTimeoutAt > 0 &&
            System.currentTimeMillis() > playTimeoutAt
        ) {
            resetPlayState()
        }

        if (!playing) {
            // An unknown or null appId does nothing and leaves playing unchanged.
            movieMap[appId]?.let { player ->
                playing = if (player.isLoaded) {
                    AdLog.logger.verboseError("adfurikun", "Playの静止画面")
                    false
                } else {
                    AdLog.logger.verboseError("adfurikun", "Playの動画画面")
                    true
                }
                if (playing) {
                    playTimeoutAt = System.currentTimeMillis() + 60_000L
                }
                player.play(customParams)
            }
        } else {
            AdLog.logger.verboseError("adfurikun", "Playの連続実行は禁止！")
        }
    }

    @JvmStatic
    fun pauseMovie(appId: String?) {
        if (initialized) {
            movieMap[appId]?.pause()
        }
    }

    @JvmStatic
    fun isPrepared(appId: String?): Boolean {
        DebugLogManager.addDebugLog(
            appId,
            "isPrepared called, result: ${movieMap[appId]?.worker?.pendingWorkers?.size ?: 0}"
        )
        val player = movieMap[appId] ?: return false
        val prepared = player.hasItems()
        if (!prepared) {
            AdEventTracker.trackPrepareFail(player.worker)
        }
        player.worker?.resumeAd()
        return prepared
    }

    fun postDelayed(runnable: Runnable, delayMs: Long) {
        // Dropped silently if no handler has been set by initialization or setCurrentActivity.
        mainHandler?.postDelayed(runnable, delayMs)
    }

    @JvmStatic
    fun setVolume(appId: String?, volume: Float = 0.0f) {
        movieMap[appId]?.setVolume(volume)
    }

    @JvmStatic
    fun resetPlaying() {
        playing = false
        objectListener = null
    }

    @JvmStatic
    fun getAdNetworks(appId: String?): List<String>? = AdNetworkRegistry.getAdNetworks(appId)

    @JvmStatic
    fun isNetworkAvailable(): Boolean =
        AdUtils2.isNetworkConnected(appContext)

    @JvmStatic
    fun hasAdNetworkKey(appId: String, adNetworkKey: String): Boolean =
        AdNetworkRegistry.isNetworkEnabled(appId, adNetworkKey)

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun checkAlgorithm(): Boolean =
        AdNetworkRegistry.isHashValid()

    @JvmStatic
    fun loadMovie(appId: String?, type: AdFormat, autoReload: Boolean = true) {
        addMovieAd(appId, toAdTypeCode(type), autoReload)
        AdEventTracker.sendExceptionLogs(appId)
    }

    @JvmStatic
    private fun addMovieAd(appId: String?, typeCode: Int, autoReload: Boolean) {
        appId?.let {
            if (!movieMap.containsKey(it)) {
                val player = AdPlayer(it, typeCode, autoReload)
                // Type codes 9 and 23 route events through MovieRewardEventRelay to objectListener
                // and adfurikunObjectSet; every other code routes through MovieRewardObjectRelay
                // to movieObjectListener and movieObjectSet.
                if (typeCode == 9 || typeCode == 23) {
                    player.setLoadListener(createMovieDispatcher())
                } else {
                    player.setShowListener(createMovieListener())
                }
                movieMap[it] = player
                AdLog.logger.debug(
                    "adfurikun",
                    "Add ${adTypeName(typeCode)} appId : $it"
                )
            }
        }
    }

    @JvmStatic
    fun sendEvent(appId: String?, eventType: String?) {
        AdEventTracker.sendEventLog(movieMap[appId]?.worker, eventType, appId = appId)
    }

    @JvmStatic
    fun releaseMovie(appId: String?) {
        try {
            // Before initialization nothing is released; once removed, the app ID needs loadMovie
            // again.
            if (initialized && movieMap.containsKey(appId)) {
                val player = movieMap.remove(appId)
                if (player != null) {
                    player.destroy()
                }
            }
        } catch (ex: Exception) {
            // no-op
        }
    }

    @JvmStatic
    fun notifyAdTypeMismatch(appId: String, requestedAdType: Int, correctAdType: Int) {
        // Removes and destroys the player whether or not initialization has happened, then warns
        // the developer and reports the mismatch.
        movieMap.remove(appId)?.destroy()
        AdLog.logger.developerWarning(
            "It is different from the ad type that is declared.(correct ad type is ${adTypeName(correctAdType)})"
        )
        AdLog.logger.warning("adfurikun", "*******************************************************")
        AdLog.logger.warning("adfurikun", "It is different from the adType that is declared.")
        AdLog.logger.warning("adfurikun", "Please make sure AppID is not wrongg.")
        AdLog.logger.warning("adfurikun", "広告枠の種類が申告されているものと違うようです。")
        AdLog.logger.warning("adfurikun", "広告枠IDが間違っていないか確認してください。")
        AdLog.logger.warning("adfurikun", "アプリの広告枠の種類: ${adTypeName(requestedAdType)}")
        AdLog.logger.warning("adfurikun", "申請中の広告枠の種類: ${adTypeName(correctAdType)}")
        AdLog.logger.warning("adfurikun", "*******************************************************")
        AdTypeErrorReporter.report(appId, requestedAdType, correctAdType)
    }

    @JvmStatic
    fun handleAppId(appId: String?) {
        // Intentionally does nothing.
    }

    @JvmStatic
    private fun notifyMovieObject(dispatcher: MovieRewardDispatcher) {
        val player = movieMap[dispatcher.adnetworkKey]
        if (player?.hasItems() == true) {
            dispatcher.onPrepareSuccess(player.adId, player.worker?.primaryType == 2)
            player.setMuted(false)
        } else {
            player?.setMuted(true)
        }
    }

    /**
     * Built once during initialization; the paths are null when the context returns no directory.
     */
    data class AppInfo(
        val packageName: String?,
        val appName: String?,
        val appVersionName: String?,
        val cachePath: String?,
        val filesPath: String?
    )

    data class DeviceInfo(
        val deviceType: Int,
        val connectionType: Int,
        val country: String?,
        val language: String?,
        val carrier: String?,
        val screenSize: DisplayMetrics?,
        val diskspace: String?
    )

    /**
     * Process-wide activity callbacks: creation and destruction track names and the activity that
     * owns a play, while start and stop counts drive the background and foreground handling of
     * every player.
     */
    class ActivityTracker internal constructor() : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            MovieRewardManager.apply {
                currentActivityName = activity.javaClass.name
                addActivityName(currentActivityName)

                if (playing) {
                    // Ties the current play to the activity created while it runs, so destroying
                    // that activity ends the play state.
                    playingAppId = currentActivityName
                }

                if (initialized) {
                    val iterator = movieMap.values.iterator()
                    while (iterator.hasNext()) {
                        // Players are told onActivityStart when an activity is created, not when
                        // it starts.
                        iterator.next().onActivityStart(activity)
                    }
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            MovieRewardManager.apply {
                val activityName = activity.javaClass.name
                if (currentActivityName == activityName) {
                    currentActivityName = ""
                }

                removeActivityName(activityName)
                PlaybackTracker.scheduleClosingEvent(activityName)

                // Only the activity recorded during play can clear the play state this way;
                // destroying any other activity leaves it alone.
                if (
                    playing &&
                    !playingAppId.isNullOrBlank() &&
                    playingAppId == activityName
                ) {
                    resetPlayState()
                }

                if (initialized) {
                    val iterator = movieMap.values.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onActivityStop(activity)
                    }
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            PlayedPointManager.onAppBackground(activity.javaClass.name)
        }

        override fun onActivityResumed(activity: Activity) {
            MovieRewardManager.apply {
                updateCurrentActivity(activity)
            }
            PlayedPointManager.onAppForeground(activity.javaClass.name)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // no-op
        }

        override fun onActivityStarted(activity: Activity) {
            MovieRewardManager.apply {
                // Only the first started activity counts, so moving between activities inside the
                // app does not resume players again.
                if (registerActivity(activity) && initialized) {
                    AdEventTracker.recordResume()
                    val iterator = movieMap.values.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().resume()
                    }
                    val observerIterator = lifecycleObserverSet.iterator()
                    while (observerIterator.hasNext()) {
                        observerIterator.next().onStart()
                    }

                    // Shifts the timeout by the time left when the app went to the background:
                    // 40000 ms left, returning at T, gives T+40000. If the timeout had already
                    // passed, the saved value is not positive and nothing changes.
                    if (playing && playTimeoutAt > 0 && pausedPlayTime > 0) {
                        playTimeoutAt = System.currentTimeMillis() + pausedPlayTime
                    }
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            MovieRewardManager.apply {
                if (unregisterActivity(activity) && initialized) {
                    AdEventTracker.recordPause()
                    val iterator = movieMap.values.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().pause()
                    }
                    val observerIterator = lifecycleObserverSet.iterator()
                    while (observerIterator.hasNext()) {
                        observerIterator.next().onStop()
                    }

                    if (playing && playTimeoutAt > 0) {
                        // Can come out negative when the timeout has already passed;
                        // onActivityStarted then leaves the timeout as it is.
                        pausedPlayTime = playTimeoutAt - System.currentTimeMillis()
                    }
                }
            }
        }
    }
}
