/*
 * Base class for ad network adapters: it holds placement, format and request settings and shared
 * helpers. initCommon copies the settings from an AdController and an AdInfoDetail. Subclasses
 * then build their SDK objects in initialize, using extras, customEventsBundle and adFormat.
 * adFormat drives the format predicates and the log tag, and customParams is cleared by
 * initCommon, so setCustomParams has to run after it. onShow stamps the time that expireIfStale
 * checks, and the report helpers send placement data on their own threads.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import java.util.Locale
import java.util.UUID

abstract class AdNetworkAdapter {
    companion object {
        /**
         * Probes for an SDK by loading libraryName reflectively; an empty key or library name
         * returns false without probing, and only ClassNotFoundException is caught.
         */
        fun isSdkAvailable(adNetworkKey: String, libraryName: String): Boolean {
            if (adNetworkKey.isNotEmpty() && libraryName.isNotEmpty()) {
                return try {
                    Class.forName(libraryName)
                    true
                } catch (e: ClassNotFoundException) {
                    AdLog.logger.verbose("adfurikun", "$adNetworkKey: sdk not found.")
                    false
                }
            }
            return false
        }
    }

    protected var placementId = ""
    private var appId = ""
    protected var adFormat = 0
    protected var adNetworkAppKey = ""
    private var localWeight = 0

    var networkInfo: DeliveryWeightMode? = null
        private set

    var adSourceId: String? = null
        private set

    var isTestMode = false
        private set

    var isLoaded = false
    var isClicked = false
    var isVideo = false

    /**
     * Filled by initCommon from adInfo.toBundle(); subclasses read keys such as ad_unit_id from
     * it.
     */
    protected var extras: Bundle? = null
        private set
    private var adConfig: AdController? = null
    protected val adController: AdController? get() = adConfig

    abstract val adNetworkName: String

    abstract val adNetworkKey: String?

    val customParams = HashMap<String, String>()
    /**
     * Zero means onShow has not run; expireIfStale uses this to skip the check.
     */
    private var loadedAtMillis: Long = 0

    protected var customEventsBundle: Bundle? = null
        private set

    /**
     * The reference is stored as given, so release clearing it also empties the caller's Bundle
     * object.
     */
    open fun setAddCustomEventsBundle(bundle: Bundle?) {
        AdLog.logger.debug("adfurikun", "setAddCustomEventsBundle")
        customEventsBundle = bundle
    }

    private fun isValidParam(str: String?): Boolean {
        // A null string is checked as an empty string against the pattern.
        return AdUtils.matchesPattern(str ?: "", "[a-zA-Z0-9_-]*")
    }

    var requestId: String? = null
        private set

    var placementName = ""
    var mediationId = ""
    /**
     * Always reads mediationId, so it changes whenever a subclass assigns mediationId.
     */
    val mediationKey: String get() = mediationId

    protected var layoutType = 0

    var resolvedNetworkName: String? = null
        private set

    protected var priority = 0
        private set

    protected var packageName: String? = null

    open fun onResumeAd() {}
    open fun onPauseAd() {}
    open fun onShow() {
        loadedAtMillis = System.currentTimeMillis()
    }

    open fun onPlay2() {
        AdLog.logger.debug("adfurikun", "$logTag : play")
        isPlaying = false
    }

    open fun onActivityResumed(activity: Activity) {}
    open fun onActivityPaused(activity: Activity) {}

    abstract fun initialize()
    abstract fun isSupported(extras: Bundle?): Boolean
    abstract fun isReady(): Boolean

    val isPriorityWeight: Int
        get() = localWeight

    protected var isPlaying = false

    // A load older than one minute is treated as expired
    open fun expireIfStale() {
        val loadTime = loadedAtMillis
        // loadedAtMillis is set in onShow; if it was set at 1,000,000 ms, a call at 1,060,000 ms
        // or later clears isLoaded and sends an expired notice through the controller.
        if (loadTime > 0 && loadTime + 60_000L <= System.currentTimeMillis()) {
            isLoaded = false
            adConfig?.sendExpired(adNetworkKey)
        }
    }

    fun setCustomParams(params: Map<String, String?>?) {
        // Old entries are cleared first, so null params leave the map empty.
        customParams.clear()
        if (params == null) return

        var maxKeyLength = 50
        var maxValueLength = 100
        var maxKeyCount = 50

        // Without a controller or its session info, the limits stay at 50-character keys,
        // 100-character values and 50 entries.
        adConfig?.settingsSession?.adInfo?.let { adInfo ->
            maxKeyLength = adInfo.config.customMaxKeyLength
            maxValueLength = adInfo.config.customMaxValueLength
            maxKeyCount = adInfo.config.customMaxKeyNum
        }

        var validParams = true
        for ((k, v) in params) {
            // The limit counts stored entries only, so skipped keys do not use up slots.
            if (customParams.size >= maxKeyCount) break

            var key = k
            var value = v

            if (key.isEmpty()) {
                continue
            }

            // A key is checked before truncation; a failing key is skipped and only sets the flag
            // for the single log line after the loop.
            if (!isValidParam(key)) {
                validParams = false
                continue
            }

            if (key.length > maxKeyLength) {
                // Two keys that share their first maxKeyLength characters end up as one entry, and
                // the later one wins.
                key = key.substring(0, maxKeyLength)
            }

            // A value failing the pattern drops the whole pair, while a null or empty value is
            // kept and stored as "".
            if (!value.isNullOrEmpty() && !isValidParam(value)) {
                validParams = false
                continue
            }

            value?.let {
                value = if (it.length > maxValueLength) {
                    it.substring(0, maxValueLength)
                } else {
                    it
                }
            } ?: run { value = "" }

            customParams[key] = value ?: ""
        }

        if (!validParams) {
            AdLog.logger.info("adfurikun", "invalid params [a-zA-Z0-9_-]")
        }
    }

    protected fun initCommon(adInfo: AdInfoDetail?, ac: AdController? = null) {
        // Controller fields are copied only when one is given; a null ac leaves the earlier
        // values, including adConfig.
        ac?.let { adController ->
            placementId = adController.placementId ?: ""
            appId = adController.settingsSession?.adInfo?.alternate ?: ""
            adNetworkAppKey = adController.appId ?: ""
            adFormat = adController.loadType
            adConfig = adController
        }
        adInfo?.let { adInfo ->
            extras = adInfo.toBundle()
            adSourceId = adInfo.adSourceId
            // The weight is looked up in weightMap under the key from AdUtils.getLanguage2(); a
            // missing map, missing key or null value gives 0.
            localWeight =
                AdUtils.getLanguage2().let { key ->
                    adInfo.weightMap?.let { interconnectionWeight ->
                        var weight = 0
                        if (interconnectionWeight.containsKey(key)) {
                            interconnectionWeight[key]?.let { w ->
                                weight = w
                            }
                        }
                        weight
                    } ?: run { 0 }
                }
            // Uses the same lookup key as the weight; a missing entry leaves networkInfo null.
            networkInfo = AdUtils.getLanguage2().let { key ->
                if (adInfo.deliveryModes.containsKey(key)) adInfo.deliveryModes[key] else null
            }
            // Only the exact string "1" enables test mode.
            isTestMode = "1" == adInfo.testMode
            adRequest = adInfo
            AdEventTracker.recordAdapterCreateTime(adInfo.adNetworkKey, adInfo.adSourceId)
            resolvedNetworkName = AdNetworkNames.getNetworkName(adInfo.adNetworkKey)
        }
        // This reads adConfig, so it falls back to 3 only when no controller has ever been set.
        priority = adConfig?.retryCount ?: 3
        // Clears any params set before initialization, which is why setCustomParams must follow
        // this call.
        customParams.clear()
    }

    var adRequest: AdInfoDetail? = null

    protected open fun checkPackageName(configPackageName: String?): Boolean {
        var realPackage = ""
        MovieRewardManager.CoreInstance.appInfo?.packageName?.let {
            realPackage = it.lowercase(Locale.getDefault())
        }
        // A blank configured name is replaced with fixed text instead of "", so an empty real
        // package name (no appInfo) does not match it.
        val configPackageNameL: String =
            if (configPackageName != null && configPackageName.isNotBlank()) {
                configPackageName.lowercase(Locale.getDefault())
            } else "パッケージ名が未設定"

        // Both sides are lowercased with the default locale, so the comparison ignores case; a
        // mismatch logs the warning block and returns false.
        if (realPackage != configPackageNameL) {
            AdLog.logger.severe("It is different from the package name that is declared.(correct package name is $configPackageNameL)")
            AdLog.logger.warning("adfurikun", "*******************************************************")
            AdLog.logger.warning("adfurikun", "It is different from the package name that is declared.")
            AdLog.logger.warning("adfurikun", "Please AppID is sure not wrong.")
            AdLog.logger.warning("adfurikun", "アプリのパッケージ名が申告されているものと違うようです。")
            AdLog.logger.warning("adfurikun", "広告枠IDが間違っていないか確認してください。")
            AdLog.logger.warning("adfurikun", "アプリのパッケージ名: $realPackage")
            AdLog.logger.warning("adfurikun", "申請中のパッケージ名: $configPackageNameL")
            AdLog.logger.warning("adfurikun", "*******************************************************")
            return false
        }
        return true
    }

    protected val logTag: String
        get() {
            val r = StringBuilder()
            // Codes are grouped as in the is...Format helpers, so adFormat 12 gives "MovieReward_"
            // followed by the key. An unlisted code gives "Unknown" with no separator, and a null
            // key is appended as "null".
            when (adFormat) {
                0, 21 -> r.append("Banner_")
                7, 17, 26 -> r.append("Rectangle_")
                15, 24 -> r.append("Native_")
                12 -> r.append("MovieReward_")
                9, 14, 23 -> r.append("Inter_")
                27 -> r.append("AppOpenAd_")
                else -> r.append("Unknown")
            }

            r.append(adNetworkKey)
            return r.toString()
        }

    // -1: not set, 0: top left, 1: top right, 2: bottom right, 3: bottom left
    val adChoicesPlacement: Int
        get() {
            var result = -1
            try {
                // A per-network bundle under adnetwork_parameter takes precedence and returns its
                // int directly, which is 0 when the entry is absent.
                this.customEventsBundle?.let {
                    val bundle = it.getBundle("adnetwork_parameter")
                    if (null != bundle) {
                        bundle.getBundle(adNetworkKey).let { nwBundle ->
                            if (null != nwBundle) {
                                return nwBundle.getInt("adChoices_placement")
                            }
                        }
                    }
                }
                // Only the four listed strings change the result; any other string, a missing
                // extras or a thrown exception leaves -1.
                extras?.let {
                    when (it.getString("adChoices_placement")) {
                        "top_left" -> result = 0
                        "top_right" -> result = 1
                        "bottom_left" -> result = 3
                        "bottom_right" -> result = 2
                    }
                }
            } catch (e: Exception) {
            }
            return result
        }

    /**
     * Each report gets its own thread, keeping network I/O off the caller. The runnable reads
     * adapter fields when it runs, so it sends their values at that moment; custom params are
     * copied when the report is started.
     */
    protected fun startLoadReport() {
        val adapter = this
        val params = HashMap(customParams)
        val thread = Thread(Runnable {
            AdReporter.sendLoadReport(adapter.placementId, adapter.appId, adapter.adSourceId, adapter.adNetworkAppKey, params)
        })
        thread.start()
    }

    /**
     * Uses the same pattern as the load report: params are copied now and fields are read when the
     * thread runs.
     */
    protected fun startErrorReport() {
        val adapter = this
        val params = HashMap(customParams)
        val thread = Thread(Runnable {
            AdReporter.sendErrorReport(adapter.placementId, adapter.appId, adapter.adSourceId, adapter.adNetworkAppKey, params)
        })
        thread.start()
    }

    protected fun startShowReport() {
        val adapter = this
        val params = HashMap(customParams)
        val thread = Thread(Runnable {
            // The show report takes an extra string argument, which is always "" here.
            AdReporter.sendShowReport(adapter.placementId, adapter.appId, adapter.adSourceId, adapter.adNetworkAppKey, "", params)
        })
        thread.start()
    }

    fun generateRequestId() {
        // Each call replaces the previous id with a new random UUID.
        requestId = UUID.randomUUID().toString()
    }

    /**
     * The format codes in these predicates match the groups used for logTag; 27 has no predicate.
     */
    protected fun isBannerFormat(): Boolean {
        return 21 == adFormat || adFormat == 0
    }

    protected fun isInterstitialFormat(): Boolean {
        return 14 == adFormat || 23 == adFormat || 9 == adFormat
    }

    protected fun isNativeFormat(): Boolean {
        return 15 == adFormat || 24 == adFormat
    }

    protected fun isRectangleFormat(): Boolean {
        return 7 == adFormat ||
                17 == adFormat ||
                26 == adFormat
    }

    protected fun isMovieFormat(): Boolean {
        return 12 == adFormat
    }

    open fun release() {
        customParams.clear()
        // Clears the Bundle contents before dropping the reference, so anyone else holding the
        // same object sees it emptied.
        customEventsBundle?.clear()
        customEventsBundle = null
        System.gc()
    }

    enum class MediaType {
        Unknown,
        Movie,
        Image
    }
}
